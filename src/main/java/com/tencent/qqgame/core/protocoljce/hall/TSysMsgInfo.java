/*
 * Describes one system message. Type, title, content, URL, game id, left-button text and a delay
 * in seconds sit at tags 0 to 6 and are required on read; an attached game id and a message id sit
 * at tags 7 and 8 and are optional. writeTo writes all nine tags without any check, in the same
 * order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 动态公告
 */
public final class TSysMsgInfo extends JceStruct {

	public short nMsgType;
	public String sTitle;
	public String sContent;
	public String sUrl;
	public int iGameId;
	public String sLeftButton;
	public int iDelaySecond;
	public int iAttachGameId;
	public int iMsgId;

	/**
	 * The four strings begin empty, not null, so a new instance has a value for each string
	 * writeTo sends.
	 */
	public TSysMsgInfo() {
		sTitle = "";
		sContent = "";
		sUrl = "";
		sLeftButton = "";
	}

	public String className() {
		return "hall.TSysMsgInfo";
	}


	public void readFrom(JceInputStream jceinputstream)
			throws IOException {
		nMsgType = jceinputstream.read(nMsgType, 0, true);
		sTitle = jceinputstream.read(sTitle, 1, true);
		sContent = jceinputstream.read(sContent, 2, true);
		sUrl = jceinputstream.read(sUrl, 3, true);
		iGameId = jceinputstream.read(iGameId, 4, true);
		sLeftButton = jceinputstream.read(sLeftButton, 5, true);
		iDelaySecond = jceinputstream.read(iDelaySecond, 6, true);
		// Tags 7 and 8 are read with false, so a stream that ends after tag 6 still decodes.
		iAttachGameId = jceinputstream.read(iAttachGameId, 7, false);
		iMsgId = jceinputstream.read(iMsgId, 8, false);
	}


	public void writeTo(JceOutputStream jceoutputstream)
			throws IOException {
		jceoutputstream.write(nMsgType, 0);
		jceoutputstream.write(sTitle, 1);
		jceoutputstream.write(sContent, 2);
		jceoutputstream.write(sUrl, 3);
		jceoutputstream.write(iGameId, 4);
		jceoutputstream.write(sLeftButton, 5);
		jceoutputstream.write(iDelaySecond, 6);
		jceoutputstream.write(iAttachGameId, 7);
		jceoutputstream.write(iMsgId, 8);
	}

}
