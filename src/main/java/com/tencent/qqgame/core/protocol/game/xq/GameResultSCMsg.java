/*
 * Decodes the game-end message into the end type, score changes, money values, winner and a
 * timeout flag. read skips four bytes, consumes ints in a fixed order and ends with a single
 * winner byte. Any read failure is swallowed, and the fields not yet reached keep their defaults.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 象棋游戏结束消息
 * 
 */
public class GameResultSCMsg extends GameSCMsg {

	/**游戏结束的类型
	1：下棋
	2：认输
	3：超时终盘
	4：悔棋
	5：断线
	6：同意和局
	7：非法数据包
	8：服务端投诉封装*/
	public int gameEndType = 0; 
	
	/**两方得分改变*/
	public int[] result_score = new int[2];
	
	/**两方得分*/
	public int[] result_money = new int[2];

	/**赢家*/
	public byte winer = 0;
	
	/**
	 * Not a field of its own on the wire: read derives it from the two end-reason ints.
	 */
	public boolean isTimeOut = false;
	public GameResultSCMsg() {
		super();
	}

	public GameResultSCMsg(AbstractMsg msg) {
		this();
		copyFrom(msg);
	}

	@Override
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg==null || !(msg instanceof GameResultSCMsg))return;
	}
	public Object read(Object pReader) {
		BytesReader reader = (BytesReader) pReader;
		try {
			reader.skip(4);
			try {
				gameEndType = reader.readIntC();
				// This flag comes before the scores and decides whether they are kept. Any value
				// other than 1 discards them below.
				boolean hasValue = reader.readIntC()==1;
				result_score[0] = reader.readIntC();
				result_score[1] = reader.readIntC();
				// For example, a flag of 0 with scores 5 and -5 leaves result_score as {0, 0}.
				if(!hasValue){
					result_score[0] = 0;
					result_score[1] = 0;
					result_money[0] = 0;
					result_money[1] = 0;
				}
				int readEndReasone = reader.readIntC();
				int readEndReasone2 = reader.readIntC();
				// True when either reason code is 3, the code the gameEndType doc lists for a
				// timeout ending. For example, reasons 1 and 3 give true, and 1 and 2 give false.
				isTimeOut = readEndReasone == 3 || readEndReasone2 == 3;
				result_money[0] = reader.readIntC();
				result_money[1] = reader.readIntC();
				winer = reader.readByte();
			} catch (Exception e) {
			}
		} catch (Exception ex) {
		}
		return this;
	}
}
