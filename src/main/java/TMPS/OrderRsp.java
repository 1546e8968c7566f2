/*
 * Response message for an order, with five public fields and accessors, written and read through
 * the JCE library under tags 0 to 4. Order id, result, cash and busiflow are mandatory in both
 * directions. msg is optional: writeTo skips it when null and readFrom accepts its absence.
 * writeTo and readFrom must keep the same tag numbers and types.
 */
package TMPS;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OrderRsp extends JceStruct {
    public String orderid = "";
    public int result = 0;
    public int cash = 0;
    public String busiflow = "";
    public String msg = "";
     
  	/**
  	 * Each setter receives the value its field initializer already set, so a fresh response holds
  	 * empty strings and zeros.
  	 */
  	public OrderRsp() {
  		this.setOrderid(this.orderid);
  		this.setResult(this.result);
  		this.setCash(this.cash);
  		this.setBusiflow(this.busiflow);
  		this.setMsg(this.msg);
  	}
  	public OrderRsp(String orderid,int result,int cash,String busiflow,String msg) {
  		this.setOrderid(orderid);
  		this.setResult(result);
  		this.setCash(cash);
  		this.setBusiflow(busiflow);
  		this.setMsg(msg);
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
	  
	  public void setCash(int cash) {
		  this.cash = cash;
	  }
	  public int getCash() {
		  return this.cash;
	  }
	  
	  public void setBusiflow(String busiflow) {
		  this.busiflow = busiflow;
	  }
	  public String getBusiflow() {
		  return this.busiflow;
	  }
	  
	  public void setMsg(String msg) {
		  this.msg = msg;
	  }
	  public String getMsg() {
		  return this.msg;
	  }
	  
    
    /**
     * Tags 0 to 3 are written whatever their value; only msg is guarded against null.
     */
    public void writeTo(JceOutputStream os)
    {
        os.write(orderid, 0);
        os.write(result, 1);
        os.write(cash, 2);
        os.write(busiflow, 3);
        if(msg != null){
        	os.write(msg, 4);
        }
    }
    
    /**
     * Reads mandatory tags 0 to 3 first, then msg as optional so a response without a message
     * still decodes.
     */
    public void readFrom(JceInputStream is)
    {
        setOrderid(is.readString(0, true));
        setResult(is.read(result, 1, true));
        setCash(is.read(cash, 2, true));
        setBusiflow(is.readString(3, true));
        setMsg(is.readString(4, false));
    }
    
    
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(orderid, "orderid");
        _ds.display(result, "result");
        _ds.display(cash, "cash");
        _ds.display(busiflow, "busiflow");
        _ds.display(msg, "msg");
    }
    
    /**
     * Compares all five fields with JceUtil.equals in tag order, returning false at the first
     * difference.
     */
    public boolean equals(Object o)
    {
    	OrderRsp _r = (OrderRsp) o;
        return (
            JceUtil.equals(this.orderid, _r.orderid) && 
            JceUtil.equals(this.result, _r.result) && 
            JceUtil.equals(this.cash, _r.cash) &&
            JceUtil.equals(this.busiflow, _r.busiflow) &&
            JceUtil.equals(this.msg, _r.msg)
        );
    }
    
    /**
     * Returns null instead of a copy if the superclass refuses to clone and assertions are
     * disabled.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }
    
    /**
     * Uses the mpay-prefixed name, like OrderReq, rather than the bare package name that SearchReq
     * and SearchRsp return.
     */
    public String className()
    {
        return "mpay.TMPS.OrderRsp";
    }
}
