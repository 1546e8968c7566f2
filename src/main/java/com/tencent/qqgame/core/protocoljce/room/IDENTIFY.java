/*
 * Three named identity flags as singletons, each pairing an int code with its name. Construction
 * in declaration order fills __values, and convert scans it by code or name, returning null on no
 * match.
 */
package com.tencent.qqgame.core.protocoljce.room;

	public final class IDENTIFY
	{
		/**
		 * The size must equal the number of constants, because convert reads every slot and an
		 * empty slot would throw when value() is called on it.
		 */
		private static IDENTIFY[] __values = new IDENTIFY[3];
		// next free slot in __values, filled in declaration order
		private static int __count;
		
		// 红名单
		public static final int _IDENTIFY_ADMIN = 0x00000001;
		 public static final IDENTIFY IDENTIFY_ADMIN = new IDENTIFY(_IDENTIFY_ADMIN, "IDENTIFY_ADMIN");
		
		 // QQ超级会员
		public static final int _IDENTIFY_SUPERQQ_VIP = 0x20000000;
		public static final IDENTIFY IDENTIFY_SUPERQQ_VIP = new IDENTIFY(_IDENTIFY_SUPERQQ_VIP, "IDENTIFY_SUPERQQ_VIP");
				
		// QQ游戏大厅月会员
		public static final int _IDENTIFY_MBGAME_VIP = 0x40000000;
	 	public static final IDENTIFY IDENTIFY_MBGAME_VIP = new IDENTIFY(_IDENTIFY_MBGAME_VIP, "IDENTIFY_MBGAME_VIP");

	  
	 	public String toString()
	   	{
	   		return __T;
	   	}
	    private String __T = new String();
	    private int __value;
	    private IDENTIFY(int value, String s)
	    {
	    	__T = s; __value = value; __values[__count++] = this;
		}
		public int value()
		{
			return __value;
		}
	
		/**
		 * The codes are single bits, 0x1, 0x20000000 and 0x40000000, and are matched as whole
		 * values. A mask with two bits set, such as 0x60000000, therefore returns null.
		 */
		public static IDENTIFY convert(int value)
			{
			 for (int i = 0; i < __values.length; i++)
			 {
				if (__values[i].value() == value)
				   return __values[i];
			 }
			  return null;
			  }
	
			  public static IDENTIFY convert(String s)
			  {
				 for (int i = 0; i < __values.length; i++)
				 {
					if (__values[i].toString().equals(s))
					   return __values[i];
				 }
				  return null;
				  }
		
		}
