/*
 * Builds the speed-test request: the constructor stores two timing values, a cost value, the net
 * type and a machine id, and writeMsgData writes them in that fixed order.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * <br>
 * 测网速信息
 * 
 */
public class SpeedTestCSMsg extends Msg {

	private int sec = 0;
	private int uSec = 0;
	private int termCost = 0;
	private byte netType = 0;//test_request = 0; // 0 与命令同步，server原样返回echo_reply = 1; // 1与命令同步，server原样返回empty = 2; // 2为侦听试探，不占起始命令字，server不应处理该值
	private int machineUid = 0;// 主机唯一串号

	public SpeedTestCSMsg(int sec, int uSec, int termCost, byte netType,
			int machineUid) {
		super((short) 416, (short) 13);
		this.sec = sec;
		this.uSec = uSec;
		this.termCost = termCost;
		this.netType = netType;
		this.machineUid = machineUid;
	}

	protected byte[] writeMsgData() {
		BytesWriter out = new BytesWriter();
		// The order of these writes is the wire order, and netType is the only single-byte field.
		out.writeInt(sec);
		out.writeInt(uSec);
		out.writeInt(termCost);
		out.writeByte(netType);
		out.writeInt(machineUid);
		return out.toByteArray();
	}

}
