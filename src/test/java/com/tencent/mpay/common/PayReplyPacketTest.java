package com.tencent.mpay.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import TMPS.OrderRsp;

import com.qq.jce.wup.UniPacket;

import org.junit.Test;

/**
 * A payment reply in its WUP packet. ChargeStepActivityTest sees, through MSFApplication, only the
 * result code of the OrderRsp; this checks that the rest of it comes back whole, and that a value
 * the reply does not hold reads as null (MSFApplication's GetBalance branch shows it as "null").
 */
public class PayReplyPacketTest {

	@Test
	public void orderReplyComesBackWholeAndAMissingValueReadsNull() {
		OrderRsp sent = new OrderRsp("order-1", 0, 500, "2", "支付成功");
		UniPacket reply = new UniPacket(true);
		reply.setServantName("Tmps.MSFServer.MSFPayObj");
		reply.setFuncName("RequestPay");
		reply.put("OrderRsp", sent);

		// as MSFApplication decodes it
		UniPacket packet = new UniPacket(true);
		packet.setEncodeName("UTF-8");
		packet.decode(reply.encode());

		assertEquals(sent, packet.get("OrderRsp"));
		assertNull(packet.get("QBCnt"));
	}
}
