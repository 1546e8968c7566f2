/*
 * Decodes the round settlement frame into parallel arrays. First come three winning-entry slots,
 * each with fan tables, a winner and a discarder, and per-seat score and money. Four-seat blocks
 * follow for gang amounts, huazhu and ting flags, totals and amounts due, then remaining tile
 * counts, hands and melds. All three entry slots are read whatever count holds. read fills fields
 * strictly in wire order, so any layout change must be mirrored here field by field.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

// 成都麻将结算信息
public class GetChengduFinishSCMsg extends GameSCMsg {

	public GetChengduFinishSCMsg() {
		super();
	}

	public GetChengduFinishSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetChengduFinishSCMsg) {
		}
	}
	
	public byte count = 0;// 点炮为1个, 一炮双响等为2、3个
	public byte[] flag = new byte[3];//输赢标志

	public byte fan[][] = new byte[3][32];// 番数
	public byte fanNumber[][] = new byte[3][32];// 番数个数
	
	public byte winWho[] = new byte[3];// 胡牌玩家（数组，一炮多响时有多个）
	public byte gunWho[] = new byte[3];// 玩家放炮
	
	public int nScore[][] = new int[3][4]; // 每人番数分
	public int nMoney[][] = new int[3][4]; // 每人番数钱

	public int[] nScoreGang = new int[4]; // 杠分
	public int[] nMoneyGang = new int[4]; // 杠钱
	
	public int[] bHuaZhu = new int[4];// 是否花猪
	public int[] bTing = new int[4];// 是否叫牌
	public byte cFanTing[] = new byte[4]; //玩家叫牌时自身的番数
	
	public int[] nScoreTotal = new int[4]; // 总分
	public int[] nMoneyTotal = new int[4]; // 总钱
	public int[] nScoreLast = new int[4]; // 应付分
	public int[] nMoneyLast = new int[4]; // 应付钱

	public byte[] tLast = new byte[3];// 胡牌剩余的张数
	/**
	 * Four hand rows here, one per seat, unlike the three winning-entry rows above.
	 */
	public byte[][] tile = new byte[4][17]; // 每家手里的牌
	public byte[][] tSet = new byte[4][4]; // 副露牌

	public Object read(Object obj) {
		BytesReader br = (BytesReader) obj;
		try {
			br.skip(8); // 固定帧头长度

			count = br.readByte();

			br.read(flag, 0, 3); // 每家的胡牌情况
			// Each of the three rows takes 32 bytes, 96 in all; fanNumber below has the same
			// shape.
			for (int i = 0; i < fan.length; i++) {
				br.read(fan[i], 0, 32);
			}
			
			for (int i = 0; i < fanNumber.length; i++) {
				br.read(fanNumber[i], 0, 32);
			}
			br.read(winWho, 0, 3);
			br.read(gunWho, 0, 3);
			// Bytes consumed after the head so far: 1+3+96+96+3+3 = 202. These two bring the total
			// to 204 before the first score int.
			br.skip(2);// 对齐补齐
			
			// Filled entry by entry: nScore[0][0..3] first, then nScore[1], then nScore[2]. nMoney
			// follows the same order.
			for(int i=0; i<3; i++){
				for(int j=0; j<4; j++){
					nScore[i][j] = br.readIntC();
				}	
			}
			for(int i=0; i<3; i++){
				for(int j=0; j<4; j++){
					nMoney[i][j] = br.readIntC();
				}
			}
			for(int i=0; i<4; i++){
				nScoreGang[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				nMoneyGang[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				bHuaZhu[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				bTing[i] = br.readIntC();
			}
			// Four fan bytes sit between the ting flags and the totals, so they must be read here
			// to keep the total ints in place.
			br.read(cFanTing, 0, 4);
			for(int i=0; i<4; i++){
				nScoreTotal[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				nMoneyTotal[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				nScoreLast[i] = br.readIntC();
			}
			for(int i=0; i<4; i++){
				nMoneyLast[i] = br.readIntC();
			}

			// The tail is all bytes: 3 for tLast, 4x17 = 68 for hands and 4x4 = 16 for melds, 87
			// in all.
			br.read(tLast, 0, 3); //胡牌剩余的张数
			
			for(int i=0; i<4; i++){
				br.read(tile[i], 0, 17); //每家手牌
			}
			
			for(int i=0; i<4; i++){
				br.read(tSet[i], 0, 4); //副露牌
			}

		} catch (Exception e) {
		}
		return this;
	}

}
