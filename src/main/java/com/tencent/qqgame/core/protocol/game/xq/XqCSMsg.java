package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋客户端消息
 * 游戏内消息头结构如下：
 * 前两个字节为消息长度。
 * 第三个字节为消息id。
 * 第四个字节为玩家的座位号。
 * 第五个，第六个字节为0。
 * 后四个字节为消息长度。
 * 
 */
public class XqCSMsg extends Msg {

	/**消息命令id*/
	protected byte cCmdID = -1;
	
	/**用户在游戏的座位号*/
	public static byte mySeat;

	public XqCSMsg() {
		super((short) 123, (short) 10);
	}
	
	/**
	 * 构造游戏内消息头数据包
	 * 
	 * @param head
	 *            BytesWriter对象
	 * @param cid
	 *            消息id
	 * @param msgLen
	 *            消息体长度
	 */
	public BytesWriter makeplayMsgHead(BytesWriter head, byte cid, int msgLen) {
		byte order = 0;
		byte area = 0;

		head.writeShort((short) msgLen);
		head.writeByte(cid);
		// mySeat is static, so it must be set before any message is built, and all instances share
		// it.
		head.writeByte(mySeat);
		head.writeByte(order);
		head.writeByte(area);
		// msgLen is written twice, as a short first and as an int last.
		head.writeInt(msgLen);
		return head;
	}
}
