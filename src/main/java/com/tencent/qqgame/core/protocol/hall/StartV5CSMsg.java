/*
 * Sends the same body layout as StartV4CSMsg (a count, command and timestamp pairs, then
 * CommonData.MProxyType), but with a different HallMsg value and with each pair logged.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 类名称:StartV5CS-请求最新配置信息
 */
public class StartV5CSMsg extends HallMsg {

	private short[] cmdList = null;

	private int[] stampList = null;

	private boolean[] needSendReq = null;

	/**
	 * 构造一个StartV5CSMsg实例。请求最新配置信息
	 * 
	 * @param playerID
	 *            QQ号
	 * @param cmdList
	 *            命令号列表
	 * @param stampList
	 *            时间戳列表
	 */
	public StartV5CSMsg(long playerID, short[] cmdList, int[] stampList,
			boolean[] needSendReq) {
		super((short) 30);
		setPlayerID(playerID);
		this.cmdList = cmdList;
		this.stampList = stampList;
		this.needSendReq = needSendReq;
	}

	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();

		// 写出命令周期信息
		writer.writeShort(cmdList.length);
		// stampList is read at every index of cmdList, so it must be at least as long. The pairs
		// go out in cmdList order.
		for (int i = 0; i < cmdList.length; i++) {
			writer.writeShort(cmdList[i]);
			writer.writeInt(stampList[i]);
			  protocolTools.debug("cmd:"+ cmdList[i] +",time:"+ stampList[i]);
		}
		writer.writeInt(CommonData.MProxyType);
		return writer.toByteArray();
	}

}
