/*
 * Builds the outgoing request that sets the bottom cards for a chair. writeMsgData emits the
 * length field, the CMD_REQUEST_SET_BENEATH command byte, the chair, the card count and a fixed
 * block of eight card slots.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class SetBeneathCSMsg  extends Msg
{	
	private short nDataLen = -1;	
	private byte cCmdID = -1;
	private byte[] dCards = null;
	private int chair = -1;

	public SetBeneathCSMsg(byte[] dCards,int chair){
		super((short)123, (short)0xa);
		//公共头的数据属性
		nDataLen=41;
		//协议自己的属性
		cCmdID = UpConst.CMD_REQUEST_SET_BENEATH;
		this.dCards  = dCards;
		this.chair   =   chair;	
	}
		
	protected byte[] writeMsgData() 
	{
		byte[] bArr = null;
		BytesWriter pw = new BytesWriter();
		pw.writeShort(nDataLen);		
		pw.writeByte(cCmdID);
		pw.writeCInt(chair);
		// The real array length is sent. Then eight slots are written: the first cards up to
		// eight, with zeros padding the rest. dCards must not be null.
		pw.writeCInt(dCards.length);
		
		for(int i = 0;i< 8; i++){
			if(i<dCards.length){
				pw.writeCInt((int)dCards[i]);
			}
			else{
				pw.writeCInt(0);
			}
		}
		bArr = pw.toByteArray();
		return bArr;
	}	
}
