/*
 * Reply to an order query, holding an order id, an int result and a message, serialized by the JCE
 * library under tags 0 to 2. orderid and result are mandatory. msg is optional: writeTo skips it
 * when null and readFrom accepts its absence. Both name methods return the plain TMPS.SearchRsp.
 */
package TMPS;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SearchRsp extends JceStruct {
	public String orderid = "";
	public int result = 0;
	public String msg = "";

	public SearchRsp() {
		this.setOrderid(this.orderid);
		this.setResult(this.result);
		this.setMsg(this.msg);
	}
	public SearchRsp(String orderid, int result, String msg) {
		this.setOrderid(orderid);
		this.setResult(result);
		this.setMsg(msg);
	}

	/**
	 * Only msg is null-guarded, which matches its optional read in readFrom.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(orderid, 0);
		os.write(result, 1);
		if(msg != null){
			os.write(msg, 2);
		}
	}

	public void readFrom(JceInputStream is) {
		this.setOrderid(is.readString(0, true));
		// The current result is passed as the first argument together with tag 1 and the required
		// flag.
		this.setResult(is.read(this.result, 1, true));
		this.setMsg(is.readString(2, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.orderid, "orderid");
		_ds.display(this.result, "result");
		_ds.display(this.msg, "msg");
	}

	/**
	 * Equal only when all three fields match under JceUtil.equals, checked in tag order.
	 */
	public boolean equals(Object o) {
		SearchRsp _r = (SearchRsp) o;
		return (JceUtil.equals(this.orderid, _r.orderid))
				&& (JceUtil.equals(this.result, _r.result)) 
				&& (JceUtil.equals(this.msg, _r.msg));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public String fullClassName() {
		return "TMPS.SearchRsp";
	}

	public String className() {
		return "TMPS.SearchRsp";
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return this.msg;
	}
	
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderid() {
		return this.orderid;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return this.result;
	}
	
}
