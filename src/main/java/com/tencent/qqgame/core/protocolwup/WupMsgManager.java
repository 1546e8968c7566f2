/*
 * Encodes outgoing requests and decodes replies for the packet protocol. Each send method puts its
 * fields into a UniAttribute body, takes the next request id from WupCommonData and hands both to
 * writeWeiBoPacketHead, which wraps the encrypted body in a UniPacket with the servant, function
 * name and common header fields and returns the bytes; nothing is sent over the network here.
 * decode reads a reply packet and picks the reply class by its function name. Every method catches
 * any exception, logs it and returns null.
 */
package com.tencent.qqgame.core.protocolwup;

import com.qq.jce.wup.UniAttribute;
import com.qq.jce.wup.UniPacket;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoLoginSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoPostMsgSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoUploadPicSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoVerifyCodeSCMsg;
import com.tencent.qqgame.core.protocolwup.util.Tools;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class WupMsgManager {
	/**
	 * Returns null for an unknown function name, a packet that fails to decode, or a read that
	 * throws; result is set only after read succeeds, so a partly read message is never returned.
	 */
	public static Object decode(byte[] unpackBuff) {
		Object result = null;

		try {
			com.qq.jce.wup.UniPacket uniResponse = new com.qq.jce.wup.UniPacket();
			uniResponse.setEncodeName("utf-8");
			uniResponse.decode(unpackBuff);

			protocolTools.debug("uniResponse.getRequestId()="
					+ uniResponse.getRequestId());
			protocolTools.debug("uniResponse.getServantName()="
					+ uniResponse.getServantName());
			protocolTools.debug("uniResponse.getFuncName()="
					+ uniResponse.getFuncName());

			WeiBoMsg msg = null;
			// Reply function names match the request names, so a reply to a login packet is read
			// as WeiBoLoginSCMsg.
			if (uniResponse.getFuncName().equals(WupCommonData.loginFuncName)) {
				msg = new WeiBoLoginSCMsg();
				msg.read(uniResponse);
				result = msg;
			} else if (uniResponse.getFuncName().equals(
					WupCommonData.postMsgFuncName)) {
				msg = new WeiBoPostMsgSCMsg();
				msg.read(uniResponse);
				result = msg;
			} else if (uniResponse.getFuncName().equals(
					WupCommonData.uploadPicFuncName)) {
				msg = new WeiBoUploadPicSCMsg();
				msg.read(uniResponse);
				result = msg;
			} else if (uniResponse.getFuncName().equals(
					WupCommonData.verifyCodeFuncName)) {
				msg = new WeiBoVerifyCodeSCMsg();
				msg.read(uniResponse);
				result = msg;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools.debug("decode>>" + ex.getMessage());
		}

		return result;
	}

	/**
	 * The password bytes go through MD5.md5BytesTOHexStr and only that string is put under pwd;
	 * the raw bytes are not placed in the body.
	 */
	public static byte[] sendWeiBoLoginPacket(long uin, byte[] pwdBytes) {
		byte[] data = null;

		try {
			UniAttribute out = new UniAttribute();
			out.setEncodeName("utf-8");

			out.put("uin", uin);
			String pwdHexStr = MD5.md5BytesTOHexStr(pwdBytes);
			out.put("pwd", pwdHexStr);

			// The id is taken before the packet is built, so it is used up even when encoding
			// later fails.
			int requestId = WupCommonData.getNextRequestId();
			data = writeWeiBoPacketHead(out, requestId,
					WupCommonData.loginFuncName);
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools.debug("sendWeiBoLoginPacket>>" + ex.getMessage());
		}

		return data;
	}

	public static byte[] sendWeiBoPostMsgPacket(String content, String picUrl) {
		byte[] data = null;

		try {
			UniAttribute out = new UniAttribute();
			out.setEncodeName("utf-8");

			out.put("postType", (byte) 0);
			// Nulls become empty strings so content and picURL are always present in the body.
			out.put("content", content == null ? "" : content);
			out.put("picURL", picUrl == null ? "" : picUrl);

			int requestId = WupCommonData.getNextRequestId();
			data = writeWeiBoPacketHead(out, requestId,
					WupCommonData.postMsgFuncName);
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools.debug("sendWeiBoPostMsgPacket>>" + ex.getMessage());
		}

		return data;
	}

	public static byte[] sendWeiBoUploadPicPacket(byte[] imageData) {
		byte[] data = null;

		try {
			UniAttribute out = new UniAttribute();
			out.setEncodeName("utf-8");

			// A null image is sent as an empty byte array rather than left out.
			out.put("picData", imageData == null ? new byte[0] : imageData);

			int requestId = WupCommonData.getNextRequestId();
			data = writeWeiBoPacketHead(out, requestId,
					WupCommonData.uploadPicFuncName);
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools
					.debug("sendWeiBoUploadPicPacket>>" + ex.getMessage());
		}

		return data;
	}

	public static byte[] sendWeiBoVerifyCodePacket(String verifyKey,
			String verifyInputStr) {
		byte[] data = null;

		try {
			UniAttribute out = new UniAttribute();
			out.setEncodeName("utf-8");

			// Unlike the other senders, these values are not null-checked and reach put as given.
			out.put("verifyKey", verifyKey);
			out.put("verifyCode", verifyInputStr);
			out.put("returnType", (byte) 0);

			int requestId = WupCommonData.getNextRequestId();
			data = writeWeiBoPacketHead(out, requestId,
					WupCommonData.verifyCodeFuncName);
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools.debug("sendWeiBoVerifyCodePacket>>" + ex.getMessage());
		}

		return data;
	}

	/**
	 * Returns null if any step throws, and each send method passes that null on unchanged.
	 */
	private static byte[] writeWeiBoPacketHead(UniAttribute out, int requestId,
			String funcName) {
		byte[] data = null;

		try {
			UniPacket outPkg = new UniPacket();
			outPkg.setEncodeName("utf-8");

			outPkg.setRequestId(requestId);
			outPkg.setServantName(WupCommonData.servantName);
			outPkg.setFuncName(funcName);

			outPkg.put("version", WupCommonData.version);

			// Sent as bytes of the string in the platform default charset, unlike the string
			// header fields beside it.
			outPkg.put("licence", WupCommonData.licence.getBytes());
			outPkg.put("Q-UA", WupCommonData.QUA);
			outPkg.put("gzip", false);
			// Added only once a session id exists, so a login before one is set carries no sid; an
			// empty string is still sent, although ifHasValidSid would treat it as invalid.
			if (WupCommonData.weiboSid != null) {
				outPkg.put("sid", WupCommonData.weiboSid);
			}
			// the request body travels encrypted with the shared key
			outPkg.put("cannon", Tools.encrypt(WupCommonData.KEY, out.encode()));

			data = outPkg.encode();
			protocolTools.debug("funcName=" + funcName);
		} catch (Exception ex) {
			ex.printStackTrace();
			protocolTools.debug("writeWeiBoPacketHead>>" + ex.getMessage());
		}

		return data;
	}
}
