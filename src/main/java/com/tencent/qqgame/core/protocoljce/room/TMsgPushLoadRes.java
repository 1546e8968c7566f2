package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * Push telling the client to load its resources (message 17). It carries no field the client
 * reads, so nothing is read or written; the fields of the body are skipped.
 */
public final class TMsgPushLoadRes extends JceStruct {

	public TMsgPushLoadRes() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgPushLoadRes";
	}

	public void readFrom(JceInputStream _is) throws IOException {
	}

	public void writeTo(JceOutputStream _os) throws IOException {
	}
}
