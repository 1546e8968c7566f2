/*
 * Serializes a play-cards request: command byte 0x03, the card count as a compact int, then two
 * fixed 20-byte slots for card numbers and card weights padded with zeros, and two trailing zero
 * bytes.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * <p>
 * Title: OutCardsCSMsg
 * </p>
 * <p>
 * Description: 出牌请求消息
 * </p>
 */
public class OutCardsCSMsg extends Msg {
	
	/** 牌号 */
	private byte[] cardNumber;
	
	/** 牌的大小 */
	private byte[] cardWeight;
	
	public OutCardsCSMsg(byte[] cardNumber, byte[] cardWeight) {
		super((short) 123,
				(short) 10);
		this.cardNumber = cardNumber;
		this.cardWeight = cardWeight;
	}

	protected byte[] writeMsgData() {
		byte[] bytes;
		// If either array is missing, a null body is returned instead of a message.
		if (cardNumber==null || cardWeight==null) {
			return null;
		}
		else{
			
			BytesWriter writer = new BytesWriter();
			
			//设置数据长度的写位
			writer.writeSizeFlag();
			/*
			 添加要传送的数据
			 the command id
			 */
			writer.writeByte(0x03); // command id: CMD_REQUEST_GIVE

			int cardNum = cardNumber.length;
			writer.writeCInt(cardNum);
			
			/* 牌号,固定20个字节 */
			for(byte i=0; i < 20; i++){
				if (i<cardNum) {
					writer.writeByte(cardNumber[i]);
				} else {
					writer.writeByte(0);
				}
			}
			
			/* 牌的大小,固定20个字节 */
			for(byte i=0; i < 20; i++){
				if (i<cardNum) {
					writer.writeByte(cardWeight[i]);
				} else {
					writer.writeByte(0);
				}
			}
			writer.writeByte(0);		
			writer.writeByte(0);
			
			//序列化完成
			writer.fillSizeFlag(false);
			bytes = writer.toByteArray();
		}	
		return bytes;
	}
}
