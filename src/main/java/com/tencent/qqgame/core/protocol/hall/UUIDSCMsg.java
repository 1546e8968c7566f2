/*
 * Reads the UUID reply, a single string read with readUTF2.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

import java.io.IOException;

public class UUIDSCMsg extends HallMsg {

	/**
	 * 用户的UUID
	 */
	public String uuid;

	/**
	 * 构造一个UUIDSCMsg实例。UUID服务器回复
	 */
	public UUIDSCMsg() {
	}

	public UUIDSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);

		if (msg != null && msg instanceof UUIDSCMsg) {
		}
	}

	public Object read(Object in) {
		BytesReader reader = (BytesReader) in;
		try {
			// Only IOException is caught, so any other exception from the reader reaches the
			// caller. On IOException, uuid keeps its prior value.
			this.uuid = reader.readUTF2();
		} catch (IOException e) {
		}
		return this;
	}

}
