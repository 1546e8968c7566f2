/*
 * Enum-style set of payment types written as a final class with a private constructor, so the only
 * instances are the fifteen public constants. Each constructor call stores its instance into the
 * static __values array at the given index, and the two convert methods search that array by
 * numeric value or by name. Static fields initialize in textual order, so the array must exist
 * before the instance constants are built. The underscore-prefixed int constants repeat each
 * instance's number as a compile-time int.
 */
package TMPS;

/**充值方式*/
public final class EPayType
{
	  /**
	   * Registers the new instance in __values as a side effect; in every call below index equals
	   * _v, so slot n holds the type whose value() is n.
	   */
	  private EPayType(int index, int _v, String _n)
	  {
	    this.__T = _n;
	    this.__value = _v;
	    __values[index] = this;
	  }
	  
	  public String toString()
	  {
	    return this.__T;
	  }
	  
	  /**
	   * Linear scan comparing value() with _v, so convert(13) returns ALIPAY; because it scans
	   * rather than indexing __values directly, it would still work if index and value ever
	   * differed.
	   */
	  public static EPayType convert(int _v)
	  {
	    for (int i = 0; i < __values.length; i++) {
	      if (__values[i].value() == _v)
	      {
	        return __values[i];
	      }
	    }
	    // An unknown value falls through to a null return; the assert only throws when assertions
	    // are enabled.
	    assert false;
	    return null;
	  }
	  
	  /**
	   * Matches the exact, case-sensitive name given to the constructor, so convert("ALIPAY")
	   * returns ALIPAY while "alipay" or a null argument finds nothing and yields null.
	   */
	  public static EPayType convert(String _s)
	  {
	    for (int i = 0; i < __values.length; i++) {
	      if (__values[i].toString().equals(_s))
	      {
	        return __values[i];
	      }
	    }
	    assert false;
	    return null;
	  }
	  
	  public int value()
	  {
	    return this.__value;
	  }
	  
	  public static final int _PAYTYPE0 = 0;
	  
	  /**手机话费扣款*/
	  public static final int _MOBILE = 1;
	  
	  /**卡类扣款*/
	  public static final int _CARD = 2;
	  
	  /**银行扣款*/
	  public static final int _BANK = 3;
	  
	  /**移动梦网扣款*/
	  public static final int _MNET = 4;
	  
	  /**qq卡扣款*/
	  public static final int _QQCARD = 5;
	  
	  /**其他支付*/
	  public static final int _OTHER = 6;
	  
	  /**财付通*/
	  public static final int _TENPAY = 7;
	  
	  /**qq币*/
	  public static final int _QQACCT = 8;
	  
	  public static final int _YUANBAO = 9;
	  
	  public static final int _MOBACCT = 10;
	  
	  public static final int _TENPAYGAME = 11;
	  
	  public static final int _MOBEI = 12;
	  
	  /**支付宝*/
	  public static final int _ALIPAY = 13;
	  
	  /**最大的支付渠道值*/
	  public static final int _PAYTYPEOVER = 14;
	  
	  /** 必须在下面的实例之前初始化 */
	  private static EPayType[] __values = new EPayType[15];
	  
	  /**
	   * These declarations run in order during class initialization, after __values has been
	   * assigned; moving the array below them would leave it null when the constructor stores into
	   * it.
	   */
	  public static final EPayType PAYTYPE0 = new EPayType(0, 0, "PAYTYPE0");
	  
	  public static final EPayType MOBILE = new EPayType(1, 1, "MOBILE");
	  
	  public static final EPayType CARD = new EPayType(2, 2, "CARD");
	  
	  public static final EPayType BANK = new EPayType(3, 3, "BANK");
	  
	  public static final EPayType MNET = new EPayType(4, 4, "MNET");
	  
	  public static final EPayType QQCARD = new EPayType(5, 5, "QQCARD");
	  
	  public static final EPayType OTHER = new EPayType(6, 6, "OTHER");
	  
	  public static final EPayType TENPAY = new EPayType(7, 7, "TENPAY");
	  
	  public static final EPayType QQACCT = new EPayType(8, 8, "QQACCT");
	  
	  public static final EPayType YUANBAO = new EPayType(9, 9, "YUANBAO");
	  
	  public static final EPayType MOBACCT = new EPayType(10, 10, "MOBACCT");
	  
	  public static final EPayType TENPAYGAME = new EPayType(11, 11, "TENPAYGAME");
	  
	  public static final EPayType MOBEI = new EPayType(12, 12, "MOBEI");
	  
	  public static final EPayType ALIPAY= new EPayType(13, 13, "ALIPAY");
	  
	  /**
	   * Fills the last of the 15 slots, so every array entry is non-null by the time convert can
	   * run.
	   */
	  public static final EPayType PAYTYPEOVER = new EPayType(14, 14, "PAYTYPEOVER");
	  
	  /**
	   * The empty-string initializer runs before the constructor body, which always replaces it
	   * with the supplied name.
	   */
	  private String __T = new String();
	  private int __value;
}
