/*
 * Decodes a win notice in wire order. It reads count, flag, three winner seats and the discarder,
 * then three 128-byte fan tables and their count tables. Three rows of per-seat score and money
 * follow, then three hands and meld sets, and finally the last and nextTurn bytes. All three entry
 * rows are read regardless of count.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

// 胡牌信息
public class GetChengduXueZhanHuSCMsg extends GameSCMsg {
	
	public GetChengduXueZhanHuSCMsg() {
		super();
	}
	
	public GetChengduXueZhanHuSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetChengduXueZhanHuSCMsg) {
		}
	}
	
	public byte count = 0;// 胡牌的个数，一炮单响时1个，一炮双响等2、3个
	public byte flag = 0;// 胡牌标志
	public byte whoHu[] = new byte[3];// 胡牌的家的位置
	public byte whoGun = -1;
	public byte fan[][] = new byte[3][128];// 番数
	public byte fanNumber[][] = new byte[3][128];// 番数个数
	public int score[][] = new int[3][4];
	public int money[][] = new int[3][4];
	
	public byte tile[][] = new byte[3][17]; // 每家手里的牌
	public byte tSet[][] = new byte[3][4]; // 副露牌
	public byte last = -1;
	public byte nextTurn = -1;
	
	
	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8); // 固定帧头长度
			
			count = br.readByte();
			flag = br.readByte();
			br.read(whoHu, 0, 3);
			whoGun=br.readByte();
			for (int i = 0; i < 3; i++) {
				br.read(fan[i], 0, 128);
			}
			for (int i = 0; i < 3; i++) {
				br.read(fanNumber[i], 0, 128);
			}
			// Bytes before this skip: 1+1+3+1+384+384 = 774; the two skipped bring it to 776
			// before the score ints.
			br.skip(2);
			for(int i=0; i<3; i++){
				for(int j=0; j<4; j++){
					score[i][j] = br.readIntC();
				}
			}
			for(int i=0; i<3; i++){
				for(int j=0; j<4; j++){
					money[i][j] = br.readIntC();
				}
			}	
			
			// Three hand and meld rows here, not four as in the settlement message.
			for(int i=0; i<3; i++){
				br.read(tile[i], 0, 17); //手牌
			}
			for(int i=0; i<3; i++){
				br.read(tSet[i], 0, 4); //副露牌
			}
			// These are the final two bytes; a frame too short to reach them leaves both at -1.
			last = br.readByte();
			nextTurn = br.readByte();
			
		} catch (Exception e) {
		}
		return this;
	}

}
