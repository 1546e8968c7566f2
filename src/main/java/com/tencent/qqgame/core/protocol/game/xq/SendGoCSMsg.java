/*
 * Builds a move request from the moving piece, the captured piece and the from and to coordinates,
 * sent with CID_REQ_MOVE and length 16.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 象棋向服务器发送走棋的消息
 * 
 */
public class SendGoCSMsg extends XqCSMsg {

	/** 应答消息长度 */
	private short nDataLen = -1;

	/** 应答消息命令id */
	private byte cCmdID = -1;

	/** 移动的棋子 */
	private byte sourceChess;

	/** 吃的棋子 */
	private byte target;

	/** 移前的x */
	private byte x;

	/** 移前的y */
	private byte y;

	/** 移后的x */
	private byte xTo;

	/** 移后的y */
	private byte yTo;

	public SendGoCSMsg(byte sourceChess, byte target, byte x, byte y,
			byte xTo, byte yTo) {
		super();
		this.nDataLen = 16;
		this.cCmdID = XqConst.CID_REQ_MOVE;
		this.sourceChess = sourceChess;
		this.target = target;
		this.x = x;
		this.y = y;
		this.xTo = xTo;
		this.yTo = yTo;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		this.makeplayMsgHead(writer, this.cCmdID, this.nDataLen);
		// A fixed short 8 opens the body. The six bytes then follow as moving piece, captured
		// piece, x, y, xTo and yTo, and swapping any two writes changes what the packet says.
		writer.writeCShort((short) 8);
		writer.writeByte(sourceChess);
		writer.writeByte(target);
		writer.writeByte(x);
		writer.writeByte(y);
		writer.writeByte(xTo);
		writer.writeByte(yTo);
		return writer.toByteArray();
	}
}
