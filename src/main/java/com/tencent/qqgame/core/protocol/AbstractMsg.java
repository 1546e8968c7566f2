package com.tencent.qqgame.core.protocol;

/**
 * 所有消息结构的父类。<br>
 * 调用child.copyFrom(parent)时，将父类中得变量赋值给子类。<br>
 */
public abstract class AbstractMsg {
	/** 消息号 */
	public short CMD;

	/** 用户ID */
	private static int iPlayerID;

       public static long getLongPlayerID()
       {
           // Masks to the low 32 bits, so an ID with the high bit set reads as positive, e.g. int
           // -1 gives 4294967295.
           return ((long)iPlayerID) & 0xFFFFFFFFL;
       }
       
	public static int getPlayerID()
	{
		return iPlayerID;
	}

	/**
	 * 从消息对象里复制变量，到当前消息对象。
	 * 
	 * @param msg
	 *            消息对象。
	 */
	protected  abstract void copyFrom(AbstractMsg msg);

	/**
	 * 设置用户ID
	 * 
	 * @param id
	 *            用户ID
	 */
	public static void setPlayerID(long id) {
           // Only the low 32 bits are kept; getLongPlayerID restores them as an unsigned value.
           iPlayerID = (int)id;
	}

	/**
	 * 消息对象转换成字节数组。
	 * 
	 * @return 字节数组。
	 */
	public abstract byte[] toBytes();
	
	
	/**
	 * 解析消息<br><br>
	 * @param data
	 * @return
	 */
	public abstract Object read(Object data);
}
