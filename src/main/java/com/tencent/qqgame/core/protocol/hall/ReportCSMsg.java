/*
 * Carries one client run-report string to the server, written with writeUTF4 as the whole body.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

public class ReportCSMsg extends HallMsg {

	private String report;

	/**
	 * 构造一个ReportCSMsg实例。客户端上报运行信息
	 * 
	 * @param report
	 *            客户端上报运行信息
	 */
	public ReportCSMsg(String report) {
		super((short) 12);
		this.report = report;
	}
	protected byte[] writeMsgData() {
		BytesWriter out = new BytesWriter();
		out.writeUTF4(report);
		return out.toByteArray();
	}
}
