package com.tencent.mpay.common;

import static org.junit.Assert.assertEquals;

import TMPS.OrderRsp;

import com.qq.jce.wup.UniPacket;

import org.junit.Test;

/**
 * A payment reply as the sign-in framework hands it to MSFApplication: a WUP packet that
 * MSFApplication decodes and reads by name.
 */
public class PayReplyPacketTest {

	@Test
	public void orderReplyRoundTripsAsMsfApplicationReadsIt() {
		OrderRsp sent = new OrderRsp("order-1", 0, 500, "2", "支付成功");
		UniPacket reply = new UniPacket(true);
		reply.setRequestId(7);
		reply.setServantName("Tmps.MSFServer.MSFPayObj");
		reply.setFuncName("RequestPay");
		reply.put("OrderRsp", sent);
		byte[] wupBuffer = reply.encode();

		// MSFApplication's MPaySvc.RequestPay branch
		UniPacket packet = new UniPacket(true);
		packet.setEncodeName("UTF-8");
		packet.decode(wupBuffer);
		OrderRsp rsp = (OrderRsp) packet.get("OrderRsp");

		assertEquals(sent, rsp);
		assertEquals("支付成功", rsp.msg);
		assertEquals(7, packet.getRequestId());
		assertEquals("Tmps.MSFServer.MSFPayObj", packet.getServantName());
		assertEquals("RequestPay", packet.getFuncName());
		// its GetBalance branch: a value the reply does not hold reads as null
		assertEquals("null", String.valueOf(packet.get("QBCnt")));
	}
}
