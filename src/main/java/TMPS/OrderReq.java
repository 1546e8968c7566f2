/*
 * Request message for an order, held as eleven public fields with bean-style accessors and
 * serialized through the JCE library. writeTo emits each field under a fixed numeric tag from 0 to
 * 10 and readFrom reads the same tags back, so tag numbers and types must stay in step between the
 * two methods and with any peer that decodes the message. Tags 0 to 7 are mandatory on read, while
 * 8 to 10 are optional and are skipped on write when null.
 */
package TMPS;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OrderReq extends JceStruct
{
	public String version = "";
	public int busiment = 0;
	public String busiflow = "";
	public int appid = 0;
	public int amount = 0;
	/**
	 * Plain int with no range check here; EPayType.convert can map it to a named type when it
	 * holds one of 0 through 14, for example 5 to QQCARD.
	 */
	public int paytype = 0;
	public String payer = "";
	public String buyer = "";
	public String paywd = "";
	public String ip = "";
	public String busiext = "";
	
	/**
	 * Field initializers have already run, so each setter is handed the field's own default,
	 * leaving empty strings and zeros.
	 */
	public OrderReq() {
		this.setVersion(this.version);
		this.setBusiment(this.busiment);
		this.setBusiflow(this.busiflow);
		this.setAppid(this.appid);
		this.setAmount(this.amount);
		this.setPaytype(this.paytype);
		this.setPayer(this.payer);
		this.setBuyer(this.buyer);
		this.setPaywd(this.paywd);
		this.setIp(this.ip);
		this.setBusiext(this.busiext);
	}
	
	/**
	 * Stores each argument through its setter as given; null strings are accepted here and only
	 * matter once writeTo runs.
	 */
	public OrderReq(String version,int busiment,String busiflow,int appid,int amount,int paytype,String payer,String buyer,String paywd,String ip,String busiext) {
		this.setVersion(version);
		this.setBusiment(busiment);
		this.setBusiflow(busiflow);
		this.setAppid(appid);
		this.setAmount(amount);
		this.setPaytype(paytype);
		this.setPayer(payer);
		this.setBuyer(buyer);
		this.setPaywd(paywd);
		this.setIp(ip);
		this.setBusiext(busiext);
	}
	
	public void setVersion(String version) {
		this.version = version;
	} 
	
	public String getVersion() {
		return this.version;
	}
	
	public void setBusiment(int busiment) {
		this.busiment = busiment;
	}
	
	public int getBusiment() {
		return this.busiment;
	}
	
	public void setBusiflow(String busiflow) {
	    this.busiflow = busiflow;
	}
	
	public String getBusiflow() {
		return this.busiflow;
	}
	
	public void setAppid(int appid) {
		this.appid = appid;
	}
	
	public int getAppid() {
		return this.appid;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public int getAmount() {
		return this.amount;
	}
	
	public void setPaytype(int paytype) {
		this.paytype = paytype;	
	}
	
	public int getPaytype() {
		return this.paytype;
	}
	
	public void setPayer(String payer) {
		this.payer = payer;
	}
	
	public String getPayer() {
	    return this.payer;	
	}
	
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	
	public String getBuyer() {
		return this.buyer;
	}
	
	public void setPaywd(String paywd) {
		this.paywd = paywd;
	}
	
	public String getPaywd() {
		return this.paywd;
	}
	
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public String getIp() {
		return this.ip;
	}
	
	public void setBusiext(String busiext) {
		this.busiext = busiext;
	}
	
	public String getBusiext() {
		return this.busiext;
	}
	
	
	/**
	 * Tag numbers and their order here define the wire layout; tags 0 to 7 are written
	 * unconditionally, whatever their value.
	 */
	public void writeTo(JceOutputStream _os)
	  {
	    _os.write(this.version, 0);
	    _os.write(this.busiment, 1);
	    _os.write(this.busiflow, 2);
	    _os.write(this.appid, 3);
	    _os.write(this.amount, 4);
	    _os.write(this.paytype, 5);
	    _os.write(this.payer, 6);
	    _os.write(this.buyer, 7);
	    // A null optional field is left out of the stream entirely, which readFrom tolerates
	    // because it reads tags 8 to 10 as not required.
	    if (this.paywd != null)
	    {
	      _os.write(this.paywd, 8);
	    }
	    if (this.ip != null)
	    {
	      _os.write(this.ip, 9);
	    }
	    if (this.busiext != null)
	    {
	      _os.write(this.busiext, 10);
	    }
	  }
	  
	  public void readFrom(JceInputStream _is)
	  {
	    // The boolean argument marks a tag as required; the int reads also pass the current field
	    // value as their first argument.
	    this.setVersion(_is.readString(0, true));
	    this.setBusiment(_is.read(this.busiment, 1, true));
	    this.setBusiflow(_is.readString(2, true));
	    this.setAppid(_is.read(this.appid, 3, true));
	    this.setAmount(_is.read(this.amount, 4, true));
	    this.setPaytype(_is.read(this.paytype, 5, true));
	    this.setPayer(_is.readString(6, true));
	    this.setBuyer(_is.readString(7, true));
	    // These optional reads pair with the null checks in writeTo, so a message whose writer
	    // omitted tags 8 to 10 still decodes.
	    this.setPaywd(_is.readString(8, false));
	    this.setIp(_is.readString(9, false));
	    this.setBusiext(_is.readString(10, false));
	  }
	  
	  /**
	   * Appends each field under its name, in tag order, at the given indentation level.
	   */
	  public void display(StringBuilder _os, int _level)
	  {
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
	    _ds.display(this.version, "version");
	    _ds.display(this.busiment, "busiment");
	    _ds.display(this.busiflow, "busiflow");
	    _ds.display(this.appid, "appid");
	    _ds.display(this.amount, "amount");
	    _ds.display(this.paytype, "paytype");
	    _ds.display(this.payer, "payer");
	    _ds.display(this.buyer, "buyer");
	    _ds.display(this.paywd, "paywd");
	    _ds.display(this.ip, "ip");
	    _ds.display(this.busiext, "busiext");
	  }
	  
	  /**
	   * Compares all eleven fields with JceUtil.equals in tag order and returns false at the first
	   * mismatch; the argument is cast to OrderReq directly.
	   */
	  public boolean equals(Object _o)
	  {
	    OrderReq _r = (OrderReq)_o;
	    return (JceUtil.equals(this.version, _r.version)) && 
	      (JceUtil.equals(this.busiment, _r.busiment)) && 
	      (JceUtil.equals(this.busiflow, _r.busiflow)) && 
	      (JceUtil.equals(this.appid, _r.appid)) && 
	      (JceUtil.equals(this.amount, _r.amount)) && 
	      (JceUtil.equals(this.paytype, _r.paytype)) && 
	      (JceUtil.equals(this.payer, _r.payer)) && 
	      (JceUtil.equals(this.buyer, _r.buyer)) && 
	      (JceUtil.equals(this.paywd, _r.paywd)) && 
	      (JceUtil.equals(this.ip, _r.ip)) &&
	      (JceUtil.equals(this.busiext, _r.busiext));
	  }
	  
	  /**
	   * Delegates to the superclass clone; if that throws CloneNotSupportedException and
	   * assertions are off, the method returns null.
	   */
	  public Object clone()
	  {
	    Object o = null;
	    try
	    {
	      o = super.clone();
	    }
	    catch (CloneNotSupportedException ex)
	    {
	      assert false;
	    }
	    return o;
	  }
	  
	  static int cache_paytype;
	  
	  /**
	   * The reported name carries an mpay prefix that the Java package TMPS lacks, so it cannot be
	   * rebuilt from getClass().
	   */
	  public String className()
	  {
	    return "mpay.TMPS.OrderReq";
	  }
}
