package com.tencent.qqgame.core.protocol.hall;

public class MsgInfo {

    /** ID */
    public int ID;

    /** 消息类型 */
    public byte Type;

    /** 内容 */
    public String Content;
    
	/** 链接地址 */
	public String Url;
    
	/** 左键显示文字 */
	public String LeftButton;
    
	/** 消息倒计时后自动消失，显示该消息的时长 */
	public int DelaySecond;

	/** 游戏Id */
	public int GameId;
	
	/** 公告栏标题 */
	public String Title;
	
    /** 获取的时间 */
    public String theTime = "";
    /** 创建时间 */
    public long creatTime = System.currentTimeMillis();    
}
