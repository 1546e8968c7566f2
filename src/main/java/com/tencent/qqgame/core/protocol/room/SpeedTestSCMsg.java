/*
 * Decodes the speed-test reply: two server time values, a player count, then one pair of ints per
 * player stored in a long[count][2] table. An IOException stops reading silently and keeps
 * whatever was already filled.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

/**
 * 获得坐桌用户测速信息的返回消息
 * <br>
 * 
 */
public class SpeedTestSCMsg extends Msg {
	public int sec = 0;
	// echo_sec命令是server原样回发的值，sec是server端生成的值
	public int usec = 0;
	// echo_usec命令是server原样回发的值，usec是server端生成的值

	public short tablePlayerNums = 0;
	// 每个玩家两项：第一项按无符号整数读取
	public long playerSpeedInfos[][] = null;

	public SpeedTestSCMsg() {

	}

	public SpeedTestSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);
		if (msg == null || !(msg instanceof SpeedTestSCMsg)) {
			return;
		}

	}

	public Object read(Object msg_data) {
		BytesReader in = (BytesReader) msg_data;
		protocolTools.debug("SpeedTestSCMsg.read");
		try {

			sec = in.readInt();
			usec = in.readInt();
			tablePlayerNums = in.readShort();
			protocolTools.debug("speedTestInfo.tablePlayerNums="
					+ tablePlayerNums);
			// A count of 0 or less leaves playerSpeedInfos null.
			if (tablePlayerNums > 0) {
				playerSpeedInfos = new long[tablePlayerNums][2];
				for (int i = 0; i < tablePlayerNums; i++) {
					// Masking with 0xffffffffL keeps the first value unsigned, so a raw -1 becomes
					// 4294967295. The second value is sign-extended, so a raw -1 stays -1.
					playerSpeedInfos[i][0] = in.readInt() & 0xffffffffL;
					playerSpeedInfos[i][1] = in.readInt();
				}
			}
		} catch (IOException e) {
		}
		return this;

	}

	/**
	 * Shows sec, usec and the count only; the per-player table is left out.
	 */
	public String toString() {
		return "SpeedTestSCMsg" + getClass().getName() + "[" + "sec ="
				+ sec 
				 + ",usec = " + usec 
				+ ",tablePlayerNums = " + tablePlayerNums 
				
				+ "]";

	}

}
