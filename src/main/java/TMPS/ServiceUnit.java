/*
 * Record of a service unit with a service id, an int payway, a pay number, and open and close
 * times kept as strings, serialized through the JCE library under tags 0 to 4. writeTo writes all
 * five tags unconditionally and readFrom marks each one as required, so the two methods must keep
 * the same tags and types. The times are stored and compared as plain text; no parsing or range
 * check happens here.
 */
package TMPS;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**号码服务单元*/
public final class ServiceUnit extends JceStruct {
	public String serviceid = "";
	public int payway = 0;
	public String paynum = "";
	public String opentime = "";
	public String closetime = "";

	/**
	 * Setters receive the defaults already set by the field initializers, leaving empty strings
	 * and a zero payway.
	 */
	public ServiceUnit() {
		this.setServiceid(this.serviceid);
		this.setPayway(this.payway);
		this.setPaynum(this.paynum);
		this.setOpentime(this.opentime);
		this.setClosetime(this.closetime);
	}
	public ServiceUnit(String serviceid, int payway, String paynum,String opentime,String closetime) {
		this.setServiceid(serviceid);
		this.setPayway(payway);
		this.setPaynum(paynum);
		this.setOpentime(opentime);
		this.setClosetime(closetime);
	}

	/**
	 * No null checks: unlike the message types with an optional trailing field, every field here
	 * belongs to the fixed layout.
	 */
	public void writeTo(JceOutputStream os) {
		os.write(serviceid, 0);
		os.write(payway, 1);
		os.write(paynum, 2);
		os.write(opentime, 3);
		os.write(closetime, 4);
	}

	/**
	 * Each read is required and mirrors writeTo tag for tag, from serviceid at 0 to closetime at
	 * 4.
	 */
	public void readFrom(JceInputStream is) {
		this.setServiceid(is.readString(0, true));
		this.setPayway(is.read(this.payway, 1, true));
		this.setPaynum(is.readString(2, true));
		this.setOpentime(is.readString(3, true));
		this.setClosetime(is.readString(4, true));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.serviceid, "serviceid");
		_ds.display(this.payway, "payway");
		_ds.display(this.paynum, "paynum");
		_ds.display(this.opentime, "opentime");
		_ds.display(this.closetime, "closetime");
	}

	/**
	 * Equal only when all five fields match under JceUtil.equals, compared in tag order.
	 */
	public boolean equals(Object o) {
		ServiceUnit _r = (ServiceUnit) o;
		return (JceUtil.equals(this.serviceid, _r.serviceid))
				&& (JceUtil.equals(this.payway, _r.payway)) 
				&& (JceUtil.equals(this.paynum, _r.paynum))
				&& (JceUtil.equals(this.opentime, _r.opentime))
				&& (JceUtil.equals(this.closetime, _r.closetime));
	}

	/**
	 * Returns null instead of a copy if the superclass refuses to clone and assertions are
	 * disabled.
	 */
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
		return "TMPS.ServiceUnit";
	}

	/**
	 * Same plain name as fullClassName, without the mpay prefix used by the order messages.
	 */
	public String className() {
		return "TMPS.ServiceUnit";
	}

	public void setPaynum(String paynum) {
		this.paynum = paynum;
	}

	public String getPaynum() {
		return this.paynum;
	}
	
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getServiceid() {
		return this.serviceid;
	}

	public void setPayway(int payway) {
		this.payway = payway;
	}

	public int getPayway() {
		return this.payway;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}
	
	public String getOpentime() {
		return this.opentime;
	}
	
	public void setClosetime(String closetime) {
		this.closetime = closetime;
	}
	
	public String getClosetime() {
		return this.closetime;
	}
}
