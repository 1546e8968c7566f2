/*
 * Query message carrying an order id and a buyer, serialized by the JCE library under tags 0 and
 * 1. Both tags are written without null checks and read as required. Unlike OrderReq,
 * fullClassName and className both report the plain package-qualified name.
 */
package TMPS;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SearchReq extends JceStruct
{

    public String orderid = "";
    public String buyer = "";

    /**
     * Setters are handed the empty strings the field initializers already set.
     */
    public SearchReq()
    {
    	this.setOrderid(this.orderid);
    	this.setBuyer(this.buyer);
    }
    
    public SearchReq(String orderid, String buyer)
    {
        this.setOrderid(orderid);
        this.setBuyer(buyer);
    }

    
    /**
     * Both fields are written unconditionally, so neither has an optional encoding and readFrom
     * expects both tags.
     */
    public void writeTo(JceOutputStream os)
    {
        os.write(orderid, 0);
        os.write(buyer, 1);
    }
    
    public void readFrom(JceInputStream is)
    {
        setOrderid(is.readString(0, true));
        setBuyer(is.readString(1, true));
    }
    
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(orderid, "orderid");
        _ds.display(buyer, "buyer");
    }
    
    /**
     * Equal when both orderid and buyer match under JceUtil.equals; the argument is cast to
     * SearchReq directly.
     */
    public boolean equals(Object o)
    {
    	SearchReq _r = (SearchReq) o;
        return (
            JceUtil.equals(this.orderid, _r.orderid) && 
            JceUtil.equals(this.buyer, _r.buyer)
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
    
	public String fullClassName()
	{
		return "TMPS.SearchReq";
	}

	
    public String className()
    {
        return "TMPS.SearchReq";
    }
    
    public void setBuyer(String buyer)
    {
        this.buyer = buyer;
    }
    
    public String getBuyer()
    {
        return this.buyer;
    }
    
    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }
    
    public String getOrderid()
    {
        return this.orderid;
    }
    
}
