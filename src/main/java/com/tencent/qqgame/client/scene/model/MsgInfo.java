/*
 * Holder for one message's fields, with creatTime stamped in milliseconds at construction and
 * isRead starting false.
 */
package com.tencent.qqgame.client.scene.model;

/**
 * 消息信息类<br>
 * 
 */
public class MsgInfo {

	public static final byte MSGTYPE_TEXT = 1;
	public static final byte MSGTYPE_LINK = 2;
	public static final byte MSGTYPE_GAME = 3;

	public static final byte MSGTYPE_TEXT_POP = 4;
	public static final byte MSGTYPE_LINK_POP = 5;
	public static final byte MSGTYPE_GAME_POP = 6;

	/**
	 * Holds one of the MSGTYPE values; those constants are byte and widen to this short without
	 * loss.
	 */
	public short cMsgType;
	public String sTitle;
	public String sContent;
	public long lCurrentTime;
	public String sUrl;
	public int iGameId;// 游戏ID
	public int iAttachGameId;
	public int iMsgId; // 消息ID
	public int iTimeStamp;
	public String sLeftButton;
	public int iDelaySecond;

	public boolean isRead = false;
	public long creatTime;

	public MsgInfo() {
		creatTime = System.currentTimeMillis();
	}

	/**
	 * Includes only the type, title, content, URL, game id, left button and delay; the times,
	 * other ids and read state are left out.
	 */
	public String toString() {
		StringBuffer buf_str = new StringBuffer();

		buf_str.append("cMsgType=" + cMsgType);
		buf_str.append(",sTitle=" + sTitle);
		buf_str.append(",sContent=" + sContent);
		buf_str.append(",sUrl=" + sUrl);
		buf_str.append(",iGameId=" + iGameId);
		buf_str.append(",sLeftButton=" + sLeftButton);
		buf_str.append(",iDelaySecond=" + iDelaySecond);

		return buf_str.toString();
	}

}
