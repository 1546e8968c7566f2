/*
 * Parses a full table snapshot in one fixed-layout pass. It reads the room settings ints, then the
 * game status and per-seat ready, offline and order values, then banker and turn data, the bottom
 * cards, the per-seat card counts and shared hands, this client's own 40 card bytes, the per-seat
 * played cards, and finally the multiple, doubling and trust values. Every per-seat card block
 * takes 40 bytes whether or not it holds cards, so later offsets stay aligned. Any exception makes
 * read return null instead of this.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.util.Vector;

public class ReplayGameSCMsg extends GameSCMsg{	
	
	public int nSetOfCards;
	public int nChargeMode;
	public int nIsAdvRoom;
	public int nRule; //2-3个赖子
	public int nMaxGameChip;
	public int nShowCardNumber;
	public int nSoVersion;
	public int nAutoDown;//定时自动下载底牌，设置为0就不下载，为1的话就下载
	public int nSaleDo; //1=可卖公倍，0=不可卖公倍
	public int nSaleUpScore;
	public int nSaleDownScore;
	public int nGiveTime;//扔2/10/20张牌的时间
	public int nSaleDouble; //1=可卖加倍 0=不可卖加倍
	public int nSaleDbmin;//卖加倍的最小局数
	public int nComp; //1=不会自动出牌
	public int nHideAll;
	public int nAutoStart;
	public int nForbidExit;
	public int nEnableBombDouble;
	
	public byte nGameStatus;
	/**
	 * The three-element arrays hold one entry per seat, filled in seat order by the loops in read.
	 */
	public boolean isPlayerReady[] = new boolean[3];
	public boolean isOffline[] = new boolean[3];
	public int nCurOrderValue[] = new int[3];
	
	public byte nWhoIsBanker;
	public byte nWhoIsOnTurn;
	public int nCurrentOrderValue;
	public int nMulity;

	public byte nWhoIsFirstToOrder;
	public int nIsShowBeneath;
	public int nBeneathLen;
	public byte cBeneachCard[] = new byte[3];
	
	public byte nNumOfPlayerCards[] = new byte[3];		
	public int nShared[] = new int[3];
	/**
	 * Each entry is a Vector of Byte, or stays null for a seat whose shared count is zero or less.
	 */
	public Vector sharedPlayerCards[] = new Vector[3];	
	public byte cMyCards[] = new byte[40];
	
	public int nIsPlayerGive[] = new int[3];
	public int nNumOFPlayerGive[] = new int[3];
	public Vector outCards[] = new Vector[3];	

	public int nDefaultMulity;
	public int nPlayerNum;
	public int nCanDouble;
	public int nDoubleInfo[] = new int[3];
	public boolean nIsTrustOnNow[] = new boolean[3];///是否自动代打标记
	
	public ReplayGameSCMsg(){
		
	}
	/**
	 * 复制构造函数
	 */
	public ReplayGameSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}
	/**
	 * 拷贝
	 */	
	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if(msg == null || !(msg instanceof ReplayGameSCMsg))
		    return;
		
		
	}
	/**
	 * 解析后台消息
	 */
	public Object read(Object protocolReader){
		BytesReader br=(BytesReader)protocolReader;
		try{	
						
			nSetOfCards=br.readIntC(); 
			nChargeMode=br.readIntC(); 
			nIsAdvRoom=br.readIntC(); 
			nRule=br.readIntC(); 
			nMaxGameChip=br.readIntC(); 
			nShowCardNumber=br.readIntC();
			nSoVersion=br.readIntC();//服务器的公式版本号

			
			nAutoDown=br.readIntC();//定时自动下载底牌，设置为0就不下载，为1的话就下载
			nSaleDo=br.readIntC(); //1=可卖公倍，0=不可卖公倍
			nSaleUpScore=br.readIntC();
			nSaleDownScore=br.readIntC();

			nGiveTime=br.readIntC();//扔2/10/20张牌的时间
			nSaleDouble=br.readIntC(); //1=可卖加倍 0=不可卖加倍
			nSaleDbmin=br.readIntC();//卖加倍的最小局数
			nComp=br.readIntC();

			nHideAll=br.readIntC();
			nAutoStart=br.readIntC();
			nForbidExit=br.readIntC();
			nEnableBombDouble=br.readIntC();
			
			
			nGameStatus=(byte)br.readIntC();
			// Each flag is true only when the int equals 1; any other value gives false.
			for(byte i=0;i<3;i++){
				isPlayerReady[i]=br.readIntC()==1?true:false;
			}
		
			for(byte i=0;i<3;i++){
				isOffline[i]=br.readIntC()==1?true:false;
			}
		
			for(byte i=0;i<3;i++){
				nCurOrderValue[i]=br.readIntC();
			}
			nWhoIsBanker=(byte)br.readIntC();
			nWhoIsOnTurn=(byte)br.readIntC();
			
			nCurrentOrderValue=br.readIntC();
			
			nMulity=br.readIntC();
			nWhoIsFirstToOrder=(byte)br.readIntC();			
			
			nIsShowBeneath=br.readIntC();
			nBeneathLen=br.readIntC();
			// The bottom-card area is 4 bytes wide: the first 3 are kept and the 4th is skipped so
			// the card counts that follow start in the right place.
			for(byte i=0;i<4;i++){
				if(i<3){
					cBeneachCard[i]=br.readByte();					
				}else{
					br.skip(1);
				}
			}
			
			for(byte i=0;i<3;i++){
				nNumOfPlayerCards[i]=(byte)br.readIntC();
			}
		
			for(byte i=0;i<3;i++){
				nShared[i]=br.readIntC();
			}

			// Each seat's shared block is 40 bytes. When nShared is zero or less, the whole block
			// is skipped. Otherwise the first nNumOfPlayerCards[i] bytes become Byte elements and
			// the rest are read and dropped; for example, a count of 17 gives 17 elements and
			// discards 23 bytes.
			for(byte i=0;i<3;i++){
				if(nShared[i]<=0){
					br.skip(40);
					continue;
				}
				Vector c=new Vector();
				for(byte j=0;j<40;j++){
					if(j<nNumOfPlayerCards[i]){
						c.addElement(new Byte(br.readByte()));					
					}else{
						br.readByte();
					}
				}
				sharedPlayerCards[i]=c;
			}	
									
			// The own hand is copied as all 40 bytes, including any unused trailing slots.
			for(byte i=0;i<40;i++){
				cMyCards[i]=br.readByte();
			}
			
			for(byte i=0;i<3;i++){
				nIsPlayerGive[i]=br.readIntC();
			}
		
			for(byte i=0;i<3;i++){
				nNumOFPlayerGive[i]=br.readIntC();
			}
			
			// The played-card blocks use the same 40-byte layout, but their length comes from
			// nNumOFPlayerGive. A seat with a count of zero or less keeps a null Vector.
			for(byte i=0;i<3;i++){
				if(nNumOFPlayerGive[i]<=0){
					br.skip(40);
					continue;
				}
				Vector c=new Vector();
				for(byte j=0;j<40;j++){
					if(j<nNumOFPlayerGive[i]){
						c.addElement(new Byte(br.readByte()));					
					}else{
						br.skip(1);
					}
				}
				outCards[i]=c;
			}
			
			
			nDefaultMulity=br.readIntC();
			nPlayerNum=br.readIntC();
			nCanDouble=br.readIntC();
			for(byte i=0;i<3;i++){
				nDoubleInfo[i] = br.readIntC();				
			}			
			for(byte i=0;i<3;i++){
				nIsTrustOnNow[i] = br.readIntC()==1?true:false;
			}
			
			
		}catch (Exception e) {
			// Returning null rather than this lets a caller tell a failed parse from a partly
			// filled snapshot.
			return null;
		}
        return this;
	}
}
