/*
 * Builds the request that either submits a typed verify code or asks for a fresh one, chosen by
 * type.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 发送或刷新验证码VERIFYCODE_CS_MSG
 * <br>
 * 
 */
public class VerifyCodeCSMsg extends Msg {
	private short type = 0;// 1 申请一个新验证码 //0 发送回去验证码字串
	private String code = null;// 当type＝0时，有验证码

	public VerifyCodeCSMsg(short type, String code) {
		super((short) 415, (short) 10);
		this.type = type;
		this.code = code;
	}

	protected byte[] writeMsgData() {
		BytesWriter out = new BytesWriter();
		out.writeShort(type);
		// Only type 0 carries the code, which must then be non-null. For example, "ab12" gives a
		// length short of 4 and four writeByte calls, one per char. Any other type writes a zero
		// length.
		if (type == 0) {
			char[] cs = new char[code.length()];
			code.getChars(0, code.length(), cs, 0);
			out.writeShort((short) cs.length);
			for (int idx = 0; idx < cs.length; idx++) {
				out.writeByte(cs[idx]);
			}
			protocolTools.debug("sending verify code: write " + (short) cs.length
					+ " bytes");
		} else {
			out.writeShort(0);
			protocolTools.debug("refresh verify code ...");
		}
		return out.toByteArray();
	}

}
