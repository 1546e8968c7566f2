/*
 * Decodes the table snapshot frame. It reads table and room details and item IDs, then each seat's
 * hand and discards as Vectors of Integer. Melds, dice, tiles left, the seat on turn, flower
 * counts and the ting and hu flags follow. Many values are read only to advance the reader and are
 * not stored, so removing any of those reads shifts every later field. Fields that read never
 * assigns keep their declared defaults.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.util.Vector;

// 回放信息
public class GetReplaySCMsg extends GameSCMsg {
	
	public GetReplaySCMsg() {
		super();
	}
	
	public GetReplaySCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg != null && msg instanceof GetReplaySCMsg) {
		}
	}
	
	public int gameStyle=0;        //桌子类型
	public byte roomType = 0;      //房间类型
	/**
	 * Allocated in read as 32 raw bytes; no text decoding is done.
	 */
	public byte[] roomName = null; //桌子名称
	public short tilesNumber = 0;  //总牌数
	public byte[] playerStatus = new byte[4]; //玩家状态
	public int nMinFan = 0;        //最低胡牌番数
	public int[] itemID = new int[20]; // 道具ID
	public int[] nItemPrice = new int[20]; // 道具价格
	public byte allowWatch = 0;    //是否允许旁观
	public Vector[] hand = new Vector[4]; // 每家手里的牌
	public Vector[] give = new Vector[4]; // 每家出的牌
	public byte[] setCount = new byte[4];//副露牌个数	
	public byte[][][] set = new byte[4][4][3]; // 副露牌
	public byte[] dice = new byte[2];	//骰子点数
	public int tileLeft = 0; // 剩下牌的数量
	public byte whoIsOnTurn = 0;   //轮到哪个位置摸牌
	public byte[] flower = new byte[8];//花牌数
	public byte[] ting = new byte[4];	//是否听牌
	public byte[] bHu = new byte[4];	//是否胡牌
	public byte[] bOffLine = new byte[4];	//是否掉线
	public int nTimerReady = 0;   //准备时间
	public int nTimerBlock = 0;   //出牌时间
	public int nTimerGive = 0;   //碰/杠时间
	public byte bUseItem = 0;
	public int nItemNumber = 0;
	public int nItemUseCount = 0;
	public int nItemUseMoney = 0;
	

	public Object read(Object obj) {
		BytesReader br = (BytesReader)obj;
		try {
			br.skip(8);//固定帧头长度
			
			gameStyle = br.readIntC();
  	        roomType = br.readByte();
  	        roomName = new byte[32];
  	        for (int i = 0; i < 32; i++) {
  	        	roomName[i] = br.readByte();
  	        }
  	        // The count arrives as a signed byte and is widened to unsigned; for example, a byte
  	        // of -112 becomes -112 + 256 = 144.
  	        byte num = br.readByte();
  	        tilesNumber = (short) num;
  	        if (tilesNumber < 0) tilesNumber += 256;
  	        for(int i = 0; i < 4; i++) {
  	        	playerStatus[i] = br.readByte();
  	        } 
  	        // These reads and skips drop the values between playerStatus and nMinFan. The int
  	        // after nMinFan is dropped too.
  	        br.readByte();
  	        br.skip(1);
  	        br.readIntC();
  	        br.readIntC();
  	        nMinFan = br.readIntC();       //最低胡牌番数
  	        br.readIntC();
  	        for (int i = 0; i < 20; i++) {
  	        	itemID[i] = br.readIntC();
  	        }
  	        // The prices must be consumed to reach the three dropped ints and allowWatch.
  	        // nItemPrice keeps its initial zeros.
  	        int[] itemPrice = new int[20]; // 读出但不保存
  	        for (int i = 0; i < 20; i++) {
  	        	itemPrice[i] = br.readIntC();
  	        }
  	        br.readIntC();
  	        br.readIntC();
  	        br.readIntC();
  	        allowWatch = br.readByte();
  	        
  	        
  	        // Each count says how many of the fixed slots that follow hold real cards.
  	        byte[] handCount = new byte[4]; //手牌数
  	        for (int i = 0; i < 4; i++) {
  	        	handCount[i] = br.readByte();
  	        }
  	        // Each seat always has 14 slots on the wire, and only the first handCount[i] are kept.
  	        // For example, a count of 5 keeps j = 0..4 and drops nine bytes, while a count of 0 or
  	        // below keeps none.
  	        for(int i = 0; i < 4; i++) {
  	        	hand[i] = new Vector();
  	        	for (int j = 0; j < 14; j++) { 
  	        		byte b = br.readByte();
  	        		if (j < handCount[i]) {
  	        			// Values are boxed signed bytes, so a card byte above 127 comes out
  	        			// negative.
  	        			hand[i].addElement(new Integer(b));
  	        		}
  	        	} 
  	        } 
  	        byte[] giveCount = new byte[4];//出牌数
  	        for (int i = 0; i < 4; i++) {
  	        	giveCount[i] = br.readByte();
  	        }
  	        for(int i = 0; i < 4; i++) {
  	        	give[i] = new Vector();
  	        	// Discards use 40 fixed slots per seat, trimmed the same way by giveCount[i].
  	        	for (int j = 0; j < 40; j++) {
  	        		byte b = br.readByte();
  	        		if (j < giveCount[i]) {
  	        			give[i].addElement(new Integer(b));
  	        		}
  	        	} 
  	        } 
  	        // 副露牌
  	        for (int i = 0; i < 4; i++) {
  	        	setCount[i] = br.readByte();
  	        }
  	        // All 4x4x3 = 48 meld bytes are stored whatever setCount holds, so set[i] has to be
  	        // read together with setCount[i].
  	        for(int i = 0; i < 4; i++) {
  	        	for (int j = 0; j < 4; j++) {
  	        		for (int k = 0; k < 3; k++) {
  	        			set[i][j][k] = br.readByte();
  	        		}
  	        	}
  	        }      
  	        dice[0] = br.readByte();
  	        dice[1] = br.readByte();
  	        // One byte sits between the dice and tileLeft.
  	        br.skip(1);
  	        tileLeft = br.readIntC(); //剩余牌数
  	        // This int and byte are dropped before whoIsOnTurn.
  	        br.readIntC();
  	        br.readByte();
  	        whoIsOnTurn = br.readByte();        //该谁摸牌
  	        for (int i = 0; i < 8; i++) {
  	        	flower[i] = br.readByte();   //花牌数
  	        } 
  	        // Two more bytes are dropped between the flower counts and the ting flags.
  	        br.readByte();
  	        br.readByte();
  	        for (int i = 0; i < 4; i++) {
  	        	ting[i] = br.readByte();
  	        } // 玩家是否听牌
  	        for (int i = 0; i < 4; i++) {
  	        	bHu[i] = br.readByte();
  	        } // 玩家是否胡牌

		} catch (Exception e) {
		}
		return this;
	}

}
