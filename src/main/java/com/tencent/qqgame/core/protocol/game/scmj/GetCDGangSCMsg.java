/*
 * Decodes a gang settlement frame: three single-byte fields, four per-seat fan bytes, one spare
 * byte, then a block of four ints for each seat's score and another for each seat's money.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GetCDGangSCMsg extends GameSCMsg{
	
	public GetCDGangSCMsg() {
		super();
	}
	
	public GetCDGangSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetCDGangSCMsg) {
		}
	}
	
	/**
	 * The -1 defaults remain if the frame ends before these bytes are reached.
	 */
	public byte gangType = -1;// 杠的类型
	public byte chairGang = -1;// 杠所在位置
	public byte chairGive = -1;// 放杠/点杠所在位置
	public byte[] fan = new byte[4];// 每人番数
	public int[] nScore = new int[4]; // 每人输赢分
	public int[] nMoney = new int[4]; // 每人输赢钱

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			gangType = br.readByte();
			chairGang = br.readByte();
			chairGive = br.readByte();
			br.read(fan, 0, 4);
			// This spare byte brings the body after the head to eight bytes (3+4+1), so the score
			// ints begin sixteen bytes into the frame.
			br.skip(1);
			for(int i=0; i<4; i++){
				nScore[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				nMoney[i] = br.readIntC();
			}
		} catch (Exception e) {
		}
		return this;
	}

}
