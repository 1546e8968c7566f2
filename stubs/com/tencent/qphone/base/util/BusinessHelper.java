package com.tencent.qphone.base.util;

import TMPS.OrderReq;
import TMPS.OrderRsp;
import TMPS.SearchReq;
import TMPS.SearchRsp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): its business channel, run
 * in-process, answering the payment service (MPaySvc). It is a billing stand-in and answers
 * unpaid: a charge is refused, the balance is 0, an order search finds the order not paid. Each
 * answer is a WUP packet of the request's servant and function, with result code 1000, handed to
 * the listener on the main thread.
 */
public class BusinessHelper {
	private static final int RESULT_OK = 1000;
	private static final int ERR_UNKNOWN_CMD = -1;
	/** Answer to a card charge (Check.getErrMsg): the deal failed. */
	private static final int PAY_REFUSED = 3;
	/** Answer to an account charge (Check.getErrMsg): the balance is too low. */
	private static final String ACCOUNT_PAY_REFUSED = "301";
	/** Order states (Check.getStatueMsg): no such order; charging failed. */
	private static final int ORDER_INVALID = 0;
	private static final int ORDER_NOT_PAID = 8;

	/** The orders the service was asked for, shared by every helper of the process; none is paid. */
	private static final HashSet<String> orders = new HashSet<String>();
	private static int seq;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final BusinessActionListener listener;

	public BusinessHelper(Context context, int appid, BusinessActionListener listener) {
		this.listener = listener;
	}

	public void sendSsoMsg(String uin, String serviceCmd, byte[] wupBuffer, int timeout) {
		final ToServiceMsg to = new ToServiceMsg(uin, serviceCmd, wupBuffer);
		UniPacket request = new UniPacket(true);
		request.setEncodeName("UTF-8");
		request.decode(wupBuffer);
		UniPacket reply = new UniPacket(true);
		reply.setEncodeName("UTF-8");
		reply.setRequestId(request.getRequestId());
		reply.setServantName(request.getServantName());
		reply.setFuncName(request.getFuncName());

		if ("MPaySvc.GetBalance".equals(serviceCmd)) {
			reply.put("QBCnt", 0);
			reply.put("QDCnt", 0);
		} else if ("MPaySvc.RequestPay".equals(serviceCmd)) {
			OrderReq order = (OrderReq) request.getByClass("OrderReq", new OrderReq());
			reply.put("OrderRsp", new OrderRsp(newOrder(), PAY_REFUSED, 0, order.busiflow, null));
		} else if ("MPaySvc.RequestPayAccount".equals(serviceCmd)) {
			HashMap<String, String> order = (HashMap<String, String>) request.get("RequestPayReq");
			HashMap<String, String> answer = new HashMap<String, String>();
			answer.put("result", ACCOUNT_PAY_REFUSED);
			answer.put("tenpayurl", "");
			answer.put("cash", "0");
			answer.put("busiflow", order.get("busiflow"));
			answer.put("orderid", newOrder());
			reply.put("RequestpayRsp", answer);
		} else if ("MPaySvc.SearchOrder".equals(serviceCmd)) {
			SearchReq search = (SearchReq) request.getByClass("SearchReq", new SearchReq());
			boolean known;
			synchronized (orders) {
				known = orders.contains(search.orderid);
			}
			reply.put("SearchRsp", new SearchRsp(search.orderid, known ? ORDER_NOT_PAID : ORDER_INVALID, null));
		} else {
			mainHandler.post(() -> listener.onSendMsgError(to, ERR_UNKNOWN_CMD, "unknown service command " + serviceCmd));
			return;
		}
		final FromServiceMsg from = new FromServiceMsg(nextSeq(), serviceCmd, RESULT_OK, reply.encode());
		mainHandler.post(() -> listener.onRecvBusinResp(to, from));
	}

	private static String newOrder() {
		String id = String.valueOf(System.currentTimeMillis()) + nextSeq();
		synchronized (orders) {
			orders.add(id);
		}
		return id;
	}

	private static synchronized int nextSeq() {
		return ++seq;
	}
}
