/*
 * Builds and parses the binary header that wraps every protocol message; subclasses supply the
 * body through writeMsgData. write() lays out a length slot, version, dialog ID, terminal and user
 * type, flag, player ID, optional bytes, CMD, message type and a sequence number, then a body
 * prefix and the body. read() consumes the same header fields in the same order, leaving the
 * reader at the body for a subclass to continue. The dialog ID, option data and sequence counter
 * are static, so every instance shares them and the last message read or configured affects all
 * later writes.
 */
package com.tencent.qqgame.core.protocol;

import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class Msg extends AbstractMsg {

	private short msgType;
	
	private short iBodyLength;

	private short iLength;
	
	private byte[] pMsgData;

	private static short pVision = 1608; 
	
	private static short iDialogID = (short) 0xffff;
	
	private static byte bFlag = 0x00;
	
	private static byte bOptLen = 0x00;
	
	private static byte[] pOptData = null; 
	
	/**
	 * Shared counter for all outgoing messages; it is reset on login and pre-incremented per
	 * write, so a login sends 20101 and the next message 20102.
	 */
	private static int iLastMsgSeqNo = 20100;
	
	private int timeStamp = 500;
	
	public boolean ifMarketMsgHead = false;
	
	public Msg(){
		super();
	}
	public Msg(short CMD,short msgType){
		this.CMD = CMD;
		this.msgType = msgType;
	}

	public short getMsgType() {
		return msgType;
	}

	private static int getNextILastMsgSeqNo(){
		return ++iLastMsgSeqNo;
	}

	protected static void setIDialogID(short iDialogID) {
		Msg.iDialogID = iDialogID;
	}

	protected void setPOptData(byte bOptLen, byte[] pOptData) {
		Msg.bOptLen = bOptLen;
		Msg.pOptData = pOptData;
	}
	protected void copyFrom(AbstractMsg msg) {
		if (msg != null && msg instanceof Msg) {
			Msg msgT = (Msg) msg;
			this.CMD = msgT.CMD;
			this.msgType = msgT.msgType;
		}
	}
	@Override
	public String toString() {
		return "Msg" + this.getClass().getName() + "[ CMD= 0x"
				+ Integer.toHexString(CMD) + "(" + CMD + ") msgType="
				+ msgType + ",msgiVersion=" + this.pVision + "iLastMsgSeqNo="
				+ iLastMsgSeqNo + "]";
	}

	@Override
	public Object read(Object data) {
		// The cast sits outside the try, so a non-BytesReader argument throws instead of being
		// logged.
		BytesReader reader = (BytesReader)data;
		try{
			iLength = (short) (reader.available() + 2);
			short msgiVersion = reader.readShort();
			short tempDialogID = reader.readShort();
			// Stores the server's dialog ID in the shared static, so later outgoing headers echo
			// it.
			setIDialogID(tempDialogID);
			short msgiMobileTypeID = reader.readShort();
			byte msgUserTypeID = reader.readByte();
			byte msgbFlag =  reader.readByte();
			int msgiPlayerID = reader.readInt();
			byte msgbOptLen = reader.readByte();
			// Option bytes are consumed and discarded only to advance the reader to CMD.
			reader.read(new byte[msgbOptLen],0,msgbOptLen);
			
			this.CMD = reader.readShort();
			this.msgType = reader.readShort();
			int iLastMsgSeqNo = reader.readInt();
			short iBodyLength = reader.readShort();
			// Marks the body start so the subclass built from this header can read from here.
			reader.mark();
			protocolTools.debug("[unpackage] " + " CMD= 0x" + Integer.toHexString(CMD)+ "(" + this.CMD + ")"
					+" iLength="+ this.iLength + ",msgiVersion=" + msgiVersion+" msgiDialogID = 0x" + Integer.toHexString(tempDialogID)
					+" msgiMobileTypeID=" + msgiMobileTypeID + " msgUserTypeID=" + msgUserTypeID + " msgbFlag:" + msgbFlag
					+" msgiPlayerID:" +msgiPlayerID + " msgbOptLen:" + msgbOptLen 
					+ " msgbFlag:" + msgbFlag);
		}catch(Exception e){
			// On any read error the partially filled message is still returned, so callers may see
			// a zero or stale CMD.
			protocolTools.debug("read(byte[] receiveData)  has a exception() !");
		}
		return this;
	}

	protected byte[] writeMsgData() {
		return null;
	}

	private byte[] write() {
		BytesWriter buffer = new BytesWriter();
		buffer.writeShort(0);// 临时增加长度
		buffer.writeShort(pVision); // 版本号
		buffer.writeShort(iDialogID); // DiaLogID
		buffer.writeShort(CommonData.iMobileTypeID); // 终端类型
		buffer.writeByte(CommonData.userTypeID); // 用户类型
		buffer.writeByte(bFlag);
		buffer.writeInt(getPlayerID());
		buffer.writeByte(bOptLen);
		if (bOptLen > 0 && pOptData != null) {
			buffer.write(pOptData);
		}

		buffer.writeShort(this.CMD); //CMD
		buffer.writeShort(this.msgType); // 消息类型
		//消息序列号
		if(this.CMD == GameMsgData.MSG_ID_LOGIN){ // 如果是登陆请求则复位消息序列号，否则递增
			// Reset happens before the increment below, so login always carries 20101.
			iLastMsgSeqNo = 20100;
		}
		buffer.writeInt(getNextILastMsgSeqNo());
		
		buffer.setBodyStartIndex();
		// Market-style messages skip the length, player ID and timestamp prefix and put the body
		// right after the header.
		if(!ifMarketMsgHead){
			buffer.writeShort((short) 0); //消息长度
			buffer.writeInt(this.getPlayerID());					
			buffer.writeInt(timeStamp);
		}
		pMsgData = writeMsgData();
		
		if (pMsgData!=null) {
			buffer.write(pMsgData);
		}
		return buffer.toSocketMsgByteArray();

	}
	@Override
	public byte[] toBytes() {
		return write();
	}
	
}
