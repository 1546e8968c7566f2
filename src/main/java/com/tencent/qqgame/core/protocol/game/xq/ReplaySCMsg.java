/*
 * Rebuilds a full board snapshot for spectators, room joins and reconnects. After the area byte
 * and three skipped bytes, read consumes 201 ints: the 11 by 12 board row by row, 32 coordinate
 * pairs, two box points and the side to move. It then reads two shorts and three bytes, of which
 * only startSeat is kept.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 1.	观战时，重播消息
 * 2.	加入房间，重播消息
 * 3.	断线重连，重播消息
 * 
 */
public class ReplaySCMsg extends GameSCMsg {
	
	/** 象棋盘上全部的棋子状况*/
	public byte[][] chessmanMap = new byte[11][12];

	/** 对方目前还在象棋盘上面的棋子*/
	public int[][] pointChessman = new int[32][2];
	
	/** 棋盒里面的棋子*/
	public int[] pointBoxFrom = new int[2];
	
	/** 棋子现在停的位置*/
	public int[] pointBoxTo = new int[2];
	/**
	 * Side to move, narrowed to a byte from an int on the wire and logged through
	 * protocolTools.debug when read.
	 */
	public byte talk_side = 0;
	
	/**开始那个玩家先下棋（1：表示玩家下棋 0：幽灵 下棋）*/
	public byte startSeat = 0;
	
	public ReplaySCMsg() {
		super();
	}

	public ReplaySCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof ReplaySCMsg))return;
	}
	
	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			// 读缓冲区中的内容，构造msg属性
			reader.readByte();//取出AreaID;;
			reader.skip(3);
			// The outer index runs over the 11 rows of the array and the inner over 12, so the
			// wire order must match this nesting.
			for (int i = 0; i < 11; i++) {
				for (int j = 0; j < 12; j++) {
					chessmanMap[i][j] = (byte) reader.readIntC();
				}
			}
			for (int i = 0; i < 32; i++) {
				// Values pass through a byte cast before they land in the int arrays, so 200 on
				// the wire is stored as -56.
				pointChessman[i][0] = (byte) reader.readIntC();
				pointChessman[i][1] = (byte) reader.readIntC();
			}
			pointBoxFrom[0] = (byte) reader.readIntC();
			pointBoxFrom[1] = (byte) reader.readIntC();
			pointBoxTo[0] = (byte) reader.readIntC();
			pointBoxTo[1] = (byte) reader.readIntC();
			talk_side = (byte) reader.readIntC();
			protocolTools.debug("Replay.read() ----talk_side>>>"+talk_side);
			
			// These two shorts are read and dropped to keep the reader aligned for startSeat.
			reader.readShortC();
			reader.readShortC();
			
			startSeat = reader.readByte();
			reader.readByte();
			reader.readByte();
		} catch (Exception ex) {
		}
		return this;
	}
}
