/*
 * Decodes both verify-code server messages into one object, and read picks the layout from
 * getMsgType(). Type 12 reads a dialog id, a flag, a char count and the image bytes; type 11 reads
 * a result and optional error text. isSucc is reset to true on every read and cleared by the type
 * 11 path, while other types read nothing.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

/**
 * <br>
 * 验证码通知（图片）及验证结果返回消息
 */
public class VerifyCodeSCMsg extends Msg {

	public byte[] imgBytes = null;
	/**
	 * MAX_VALUE marks that no type 11 reply has filled result yet.
	 */
	public int result = Integer.MAX_VALUE;
	public short charNums = 0;
	public short codeFlag = 0;// 2 申请验证码成功, 3 提交验证码成功
	public String error_msg;//仅当验证失败时
	public boolean isSucc = true;

	public VerifyCodeSCMsg()
	{
		
	}
	public VerifyCodeSCMsg(AbstractMsg msg)
	{
		copyFrom(msg);
	}

	public void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof VerifyCodeSCMsg)) {
			return;
		}

		// Copies only the image, result and char count, and the image array is shared by
		// reference.
		imgBytes = ((VerifyCodeSCMsg) msg).imgBytes;
		result = ((VerifyCodeSCMsg) msg).result;
		charNums = ((VerifyCodeSCMsg) msg).charNums;
	}

	public Object read(Object msg_data)
	{
		BytesReader in = (BytesReader)msg_data;
		isSucc = true;
		if (this.getMsgType() == 12) {
			try {
				short idialog_id = in.readShort();
				setIDialogID(idialog_id);
				codeFlag = in.readShort();
				charNums = in.readShort();
				in.skip(2l);//0x0 待定
				
				short imageFormat = in.readShort();
				short imageSize = in.readShort();
				protocolTools.debug("reading verify code: imageFormat="
						+ imageFormat + ", imageSize=" + imageSize);
				// A non-positive size skips the image, leaving imgBytes at its earlier value,
				// which is null on a fresh object.
				if (imageSize > 0 && imageSize < 800 * 1024) {
					imgBytes = new byte[imageSize];
					for (int i = 0; i < imageSize; i++) {
						imgBytes[i] = in.readByte();
					}
				}
			} catch (IOException e) {
				protocolTools.debug("reading data from NOTIFY message");
			}
		} else if (this.getMsgType() == 11) {
			try {
				result = in.readShort();
				short error_len = in.readShort();
				if(error_len > 0){
					error_msg = GameMsgData.getString(in, error_len);
					protocolTools.debug("reading data from RESPONSE message: result="
							+ result + ", error_msg="+error_msg);
				}
			} catch (IOException e) {
				protocolTools.debug("reading data from RESPONSE message");
			}
			// This is set whether or not the reads above succeeded, so false only means a type 11
			// reply arrived, not what result holds.
			isSucc = false;
		}
		protocolTools.debug("read verify code: codeFlag=" + codeFlag + ", result="
				+ result);
		return this;
	}

	public String toString() {
		return "Msg" + getClass().getName() + "[" + "imgBytes =" + imgBytes
				+ ",charNums = " + charNums + ",result = " + result + "]";
	}

}
