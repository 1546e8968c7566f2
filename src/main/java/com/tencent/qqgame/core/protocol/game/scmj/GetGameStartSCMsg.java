/*
 * Decodes the game-start frame: the local hand, the dealer seat, round wind, sub-round and the two
 * dice, read in that order after the eight-byte head.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

//游戏开始信息
public class GetGameStartSCMsg extends GameSCMsg{
	
	public GetGameStartSCMsg() {
		super();
	}
	
	public GetGameStartSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetGameStartSCMsg) {
		}
	}
	
	/**
	 * Sized 14 because read keeps only the first fourteen of seventeen hand bytes.
	 */
	public byte[] cards = new byte[14];	//玩家手牌
	public byte zhuangSeat = 0;//庄家位置
	public byte ucRoundWind = 0;//圈风
	public byte ucSubRound = 0;//局数
	public  byte[] ucDice = new byte[2];//骰子点数
	

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			// All 17 slots must be consumed to reach zhuangSeat. For example, i = 13 is the last
			// stored card, while i = 14..16 are read and dropped.
			for(int i=0;i<17;i++){	//共17个字节，只保留前14张
				byte card = br.readByte();
				if(i<=13){
					cards[i]=card;
				}
			}
			zhuangSeat = br.readByte();
			ucRoundWind = br.readByte();
			ucSubRound = br.readByte();
			ucDice[0]=br.readByte();
			ucDice[1]=br.readByte();
		} catch (Exception e) {
		}
		return this;
	}

}
