/*
 * Sends payment, account-pay, balance and order-search requests as UniPacket-encoded buffers
 * through an MSF BusinessHelper, and turns the replies back into Android Messages. Each request
 * method stores the caller's Handler in a shared field, encodes its argument under a fixed key and
 * calls sendSsoMsg. Its boolean therefore only tells whether sending threw. The anonymous listener
 * later receives the reply or a channel event, branches on serviceCmd, decodes the buffer and
 * posts a Bundle to handler, or to chargeResultHandler for SearchOrder replies. Because handler
 * and tipMsg are shared fields, a later request redirects the reply of an earlier one that is
 * still pending.
 */
package com.tencent.mpay.common;

import KQQConfig.SignatureResp;

import TMPS.OrderReq;
import TMPS.OrderRsp;
import TMPS.SearchReq;
import TMPS.SearchRsp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.LoginHelper;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps MSF business calls for payment. Results reach the caller as Messages whose Bundle "result"
 * key is 0 or a result code for success, -1 to -5 for channel events, -6 for an unknown command,
 * -7 for a parse error and -8 for a reply whose result code is not 1000.
 */
public class MSFApplication {

	/**
	 * Log tag used only by the QLog line that reports the signature status.
	 */
	private static String tag = "MpayLogin";
	// MSF app id (placeholder)
	static int appid = 0;
	/**
	 * Set only by the constructor that takes a LoginActionListener; nothing else in this class
	 * reads it.
	 */
	LoginHelper helper;
	/**
	 * Set only by the Context-only constructor, and every request method sends through it.
	 */
	BusinessHelper businessHelper;
	/**
	 * Target for replies and channel events. getAccPay, getPayServer and getQB overwrite it on
	 * each call, so a reply goes to whichever handler was set last, not necessarily to the one
	 * that made the request.
	 */
	Handler handler;
	/**
	 * Receives only SearchOrder replies, whether successful or failed; only searchOrder sets it.
	 */
	Handler chargeResultHandler;
	/**
	 * Last status text shared by all callbacks: onRecvBusinResp resets it for each reply and its
	 * branches append to it, while sendFailure and the error paths copy it into resultMsg.
	 */
	String tipMsg = "";
	/**
	 * Only getAccPay reads and increments this; getQB and searchOrder send the fixed request id
	 * 100, and getPayServer sets no id.
	 */
	int requestCounter = 0;
	Context cnxThis = null;
	
	/**
	 * Registered with BusinessHelper by the Context constructor; its methods run once per reply or
	 * channel event and report only through the handler fields.
	 */
	BusinessActionListener businessCallbacker = new BusinessActionListener() {
		
		// Works in two stages: a result-code check that may already post -8, then a dispatch on
		// serviceCmd. With a non-1000 code the matching branch still runs and appends a failure
		// text to tipMsg after the message has gone, so that text is not in the posted Bundle. An
		// unknown command posts -6 whatever its code.
		@Override
		public void onRecvBusinResp(ToServiceMsg to, FromServiceMsg from) {
			Bundle resultBundle = new Bundle();
			tipMsg = "收到回应 " + from;
			// Only result code 1000 leads to parsing. For balance, pay and order requests any other
			// code is sent as "result" -8; the remaining commands just append to tipMsg.
			if (from.getResultCode() != 1000)
			{
				// SearchOrder failures go to chargeResultHandler and the three pay and balance
				// commands to handler; PhSigLcId.Check and SearchPayer failures post nothing.
				if (from.serviceCmd.equals("MPaySvc.SearchOrder"))
					sendFailure(chargeResultHandler, resultBundle);
				else if (from.serviceCmd.equals("MPaySvc.GetBalance") || from.serviceCmd.equals("MPaySvc.RequestPay") || from.serviceCmd.equals("MPaySvc.RequestPayAccount"))
					sendFailure(handler, resultBundle);
			}
			System.out.println("tipMsg :"+tipMsg);
			System.out.println("receive :" + from.serviceCmd + "~~~~" + from.getResultCode());
			System.out.println("from.getWupBuffer() :"+from.getWupBuffer());
			System.out.println("receive buffer size:"+from.getWupBuffer().length);
			
			
			// Signature check: decodes the "res" SignatureResp and records status 1 as valid and
			// anything else as invalid, but only in tipMsg; this command posts no Message.
			if  (from.serviceCmd.equals("PhSigLcId.Check"))
			{
				if (from.getResultCode() == 1000)
				{
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.decode(packetBuffer);

						
						SignatureResp resp = (SignatureResp)packet.getByClass("res",new SignatureResp());
						
						
						QLog.d(tag, "...role# " + resp.status);
						
						if (resp.status == 1)
						{
							tipMsg +=  " 签名合法";
						}
						else
						{
							tipMsg +=  " 签名非法";					
						}
					
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else if  (from.serviceCmd.equals("MPaySvc.SearchPayer"))
			{
				if (from.getResultCode() == 1000)
				{
						
						HexUtil.bytes2HexStr(from.getWupBuffer());
						System.out.println("receive buffer:"+HexUtil.bytes2HexStr(from.getWupBuffer()));
						
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.setEncodeName("UTF-8");
						packet.decode(packetBuffer);
						
						new ArrayList();

						// 用于按类型解析返回结果的样例对象
						ArrayList list = new ArrayList();
						// The single String-to-String entry gives getByClass the element type, so
						// SearchRspMap is decoded as a list of such maps.
						HashMap map = new HashMap();
						map.put("", "");
						list.add(map);
						
						// The decoded list is only printed; no Message is posted, so a SearchPayer
						// caller receives no result.
						Object result = packet.getByClass("SearchRspMap", list, null);
		
						System.out.println(result);
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else if  (from.serviceCmd.equals("MPaySvc.GetBalance"))
			{
				if (from.getResultCode() == 1000)
				{
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.setEncodeName("UTF-8");
						// Decoding happens before the try, so an exception thrown here leaves the
						// callback instead of becoming -7.
						packet.decode(packetBuffer);

						System.out.println("receive buffer:"+HexUtil.bytes2HexStr(from.getWupBuffer()));
						
						try
						{
							OrderRsp rsportuserinfo = new OrderRsp();
							rsportuserinfo = (OrderRsp)packet.get("OrderRsp");
							
							 System.out.println("Q币余额：");
							System.out.println(packet.get("QBCnt"));
							System.out.println(packet.get("QDCnt"));
							
							System.out.println("~~~~");
							
							// Balance replies carry 0 as result and are tagged with busiflow
							// "balance", so a handler shared with pay replies can tell them apart.
							// String.valueOf turns a null count into the text "null" rather than
							// failing.
							resultBundle.putInt("result", 0); 
							resultBundle.putString("QB", String.valueOf(packet.get("QBCnt"))); 
							resultBundle.putString("QD", String.valueOf(packet.get("QDCnt")));
							resultBundle.putString("busiflow", "balance");
							
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 
						}
						catch(Exception e)
						{
							tipMsg = e.toString();
							resultBundle.putInt("result", -7); 
							resultBundle.putString("resultMsg", tipMsg); 
							System.out.println("~~~~~~~~~~~" + tipMsg);
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 

						}
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else if  (from.serviceCmd.equals("MPaySvc.RequestPay"))
			{
				if (from.getResultCode() == 1000)
				{
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.setEncodeName("UTF-8");
						packet.decode(packetBuffer);

						System.out.println("receive buffer:"+HexUtil.bytes2HexStr(from.getWupBuffer()));
						
						try
						{
							OrderRsp rsportuserinfo = new OrderRsp();
							rsportuserinfo = (OrderRsp)packet.get("OrderRsp");
							System.out.println("~~~~");
							System.out.println(rsportuserinfo.result);
							System.out.println(rsportuserinfo.orderid);
							System.out.println(rsportuserinfo.cash+"~~~~");
							
							// The result is the server's own code from OrderRsp, passed through
							// unchanged, unlike the fixed 0 of the balance branch.
							resultBundle.putInt("result", rsportuserinfo.result); 
							resultBundle.putString("orderid", rsportuserinfo.orderid); 
							resultBundle.putInt("cash", rsportuserinfo.cash);
							resultBundle.putString("busiflow", rsportuserinfo.busiflow);
							
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 
						}
						catch(Exception e)
						{
							tipMsg = e.toString();
							resultBundle.putInt("result", -7); 
							resultBundle.putString("resultMsg", tipMsg); 
							System.out.println("~~~~~~~~~~~" + tipMsg);
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 

						}
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else if  (from.serviceCmd.equals("MPaySvc.RequestPayAccount"))
			{
				if (from.getResultCode() == 1000)
				{
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.setEncodeName("UTF-8");
						packet.decode(packetBuffer);

						System.out.println("receive buffer:"+HexUtil.bytes2HexStr(from.getWupBuffer()));
						
						try
						{
							HashMap rsportuserinfo = new HashMap();
							HashMap map1 = new HashMap();
							map1.put("", "");

							rsportuserinfo = (HashMap)packet.get("RequestpayRsp");
							
							// RequestpayRsp arrives as a map of strings, so result and cash are
							// parsed: "150" becomes 150, while a missing or non-numeric value
							// throws NumberFormatException and the caller gets -7 instead.
							resultBundle.putInt("result", Integer.parseInt((String) rsportuserinfo.get("result"))); 
							resultBundle.putString("tenpayurl", (String) rsportuserinfo.get("tenpayurl")); 
							resultBundle.putInt("cash", Integer.parseInt((String) rsportuserinfo.get("cash")));
							resultBundle.putString("busiflow", (String) rsportuserinfo.get("busiflow"));
							resultBundle.putString("orderid", (String) rsportuserinfo.get("orderid"));
							
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 
						}
						catch(Exception e)
						{
							tipMsg = e.toString();
							resultBundle.putInt("result", -7); 
							resultBundle.putString("resultMsg", tipMsg); 
							System.out.println("~~~~~~~~~~~" + tipMsg);
							Message msg = handler.obtainMessage();  
							msg.setData(resultBundle);  
							msg.sendToTarget(); 

						}
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else if  (from.serviceCmd.equals("MPaySvc.SearchOrder"))
			{
				if (from.getResultCode() == 1000)
				{
						byte[] packetBuffer = from.getWupBuffer();
						UniPacket packet = new UniPacket(true);
						packet.setEncodeName("UTF-8");
						packet.decode(packetBuffer);
						
						// This branch has no try, so a decode or cast failure is not reported as
						// -7, and chargeResultHandler then receives nothing.
						SearchRsp rsportuserinfo = new SearchRsp();							
						rsportuserinfo = (SearchRsp)packet.get("SearchRsp");
						System.out.println("~~~~~~~~~~~" + rsportuserinfo);
						resultBundle.putInt("result", rsportuserinfo.result); 
						resultBundle.putString("orderid", rsportuserinfo.orderid); 
						Message msg = chargeResultHandler.obtainMessage();  
						msg.setData(resultBundle);  
						msg.sendToTarget(); 
				}
				else
				{
					tipMsg +=  " 验证失败";					
				}
				
			}
			
			else
			{
				// Any serviceCmd not matched above lands here, including one with a non-1000 code,
				// which already skipped the -8 path.
				tipMsg = "服务无法解析 " + from;
				resultBundle.putInt("result", -6); 
				resultBundle.putString("resultMsg", tipMsg); 
				System.out.println("~~~~~~~~~~~" + tipMsg);
				Message msg = handler.obtainMessage();  
				msg.setData(resultBundle);  
				msg.sendToTarget(); 

			}


		}

		// Posts -2 to handler; error_code and errment are not passed on, so resultMsg only carries
		// the fixed text.
		@Override
		public void onSendMsgError(ToServiceMsg to, int error_code, String errment) {
			Bundle resultBundle = new Bundle();
			tipMsg = "发送信息失败";
			resultBundle.putInt("result", -2); 
			resultBundle.putString("resultMsg", tipMsg); 
			System.out.println("~~~~~~~~~~~" + tipMsg);
			Message msg = handler.obtainMessage();  
			msg.setData(resultBundle);  
			msg.sendToTarget(); 
		}

		@Override
		public void onUserNoLogin(String sOpenid, ToServiceMsg to, FromServiceMsg from) {
			Bundle resultBundle = new Bundle();
			tipMsg = "用户身份失效，需要重新登录 " + from;
			resultBundle.putInt("result", -4); 
			resultBundle.putString("resultMsg", tipMsg); 
			System.out.println("~~~~~~~~~~~" + tipMsg);
			Message msg = handler.obtainMessage();  
			msg.setData(resultBundle);  
			msg.sendToTarget(); 
		}

		@Override
		public void onWaiteRespTimeout(ToServiceMsg to) {
			Bundle resultBundle = new Bundle();
			tipMsg = "信息超时";
			resultBundle.putInt("result", -3); 
			resultBundle.putString("resultMsg", tipMsg); 
			System.out.println("~~~~~~~~~~~" + tipMsg);
			Message msg = handler.obtainMessage();  
			msg.setData(resultBundle);  
			msg.sendToTarget(); 
		}

		// The command, code, cookie and buffer are dropped; only -5 and the fixed text reach the
		// caller.
		@Override
		public void onRecvBusinCode(int nCmd, int error_code, String errment, int cookie, byte[] businbuf, String sOpenid) {
			Bundle resultBundle = new Bundle();
			tipMsg = "收到业务验证码";
			resultBundle.putInt("result", -5); 
			resultBundle.putString("resultMsg", tipMsg); 
			System.out.println("~~~~~~~~~~~" + tipMsg);
			Message msg = handler.obtainMessage();  
			msg.setData(resultBundle);  
			msg.sendToTarget(); 
		}

		@Override
		public void onRecvBusinCodeTimeout(FromServiceMsg from) {
			Bundle resultBundle = new Bundle();
			tipMsg = "验证码超时";
			resultBundle.putInt("result", -1); 
			resultBundle.putString("resultMsg", tipMsg); 
			System.out.println("~~~~~~~~~~~" + tipMsg);
			Message msg = handler.obtainMessage();  
			msg.setData(resultBundle);  
			msg.sendToTarget(); 

		}

	};

	/**
	 * Login-only instance: businessHelper stays null, so each request method hits a
	 * NullPointerException, catches it and returns false.
	 */
	public MSFApplication(Context cnx, LoginActionListener listener) {
		cnxThis = cnx;
		helper = new LoginHelper(cnx, appid, listener);
	}
	
	/**
	 * Business instance used for all requests; it registers businessCallbacker, so replies come
	 * back through that listener.
	 */
	public MSFApplication(Context cnx) {
		cnxThis = cnx;
		businessHelper = new BusinessHelper(cnx,appid,businessCallbacker);
	}

	/**
	 * Fills the caller's still-empty Bundle with -8 and the current tipMsg, which at that point is
	 * the received-reply text built at the start of onRecvBusinResp.
	 */
	private void sendFailure(Handler target, Bundle bundle) {
		bundle.putInt("result", -8);
		bundle.putString("resultMsg", tipMsg);
		Message msg = target.obtainMessage();
		msg.setData(bundle);
		msg.sendToTarget();
	}

	/**
	 * Sends the account-pay map under "RequestPayReq". True only means that encoding and handing
	 * off did not throw; the outcome arrives later on mhandler as a Message.
	 */
	public boolean getAccPay(Handler mhandler,	HashMap<String, String> orderParam) {
		boolean bResult = true;
		try 
		{
			System.out.print("运行的服务是：个帐支付");
			// Set before sendSsoMsg so that a reply or error callback has a target.
			handler = mhandler;
			
			// 构建请求包
			UniPacket packet = new UniPacket(true);
			// Post-increment: this instance's first call sends id 0, the next 1, and so on.
			packet.setRequestId(requestCounter++);
			packet.setServantName("Tmps.MSFServer.MSFPayObj");
			packet.setFuncName("RequestPayAccount");
			
			packet.put("RequestPayReq", orderParam);
				
			byte[] buffer = packet.encode();

			System.out.println("buffer size:" + buffer.length);

			// 调用MSF接口发送请求
			businessHelper.sendSsoMsg("0", "MPaySvc.RequestPayAccount", buffer, 30000);
		} catch (Exception e) {
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
		
	}

	/**
	 * Changes the caller's OrderReq in place before encoding it under "OrderReq"; the reply comes
	 * later on mhandler.
	 */
	public boolean getPayServer(Handler mhandler, OrderReq orderParam) {

		boolean bResult = true;
		try 
		{
			System.out.print("支付服务");
			handler = mhandler;
			// 构建请求包
			UniPacket packet = new UniPacket(true);
			packet.setServantName("Tmps.MSFServer.MSFPayObj");
			packet.setFuncName("RequestPay");
			orderParam.version  = "1.0";
			// A null or empty busiext is replaced with a fixed default; a non-empty one is sent as
			// given.
			if (orderParam.busiext == null || orderParam.busiext.length() == 0)
				orderParam.busiext  = "12321";
			

			
			packet.put("OrderReq", orderParam);
			
			
			byte[] buffer = packet.encode();

			System.out.println("buffer size:" + buffer.length);

			// 调用MSF接口发送请求
			businessHelper.sendSsoMsg("0", "MPaySvc.RequestPay", buffer, 30000);

		} catch (Exception e) {
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
	}

	// 查询Q币余额
	public boolean getQB(Handler mhandler, String openid) {
		boolean bResult = true;
		try 
		{
			System.out.print("运行的服务是：查询开通的服务");
			handler = mhandler;
			// 构建请求包
			UniPacket packet = new UniPacket(true);
			packet.setRequestId(100);
			packet.setServantName("Tmps.MSFServer.MSFPayObj");
			packet.setFuncName("GetBalance");
			// The openid is sent both as the Uin field and as the first sendSsoMsg argument, where
			// the other requests pass "0".
			packet.put("Uin",openid);
			byte[] buffer = packet.encode();

			System.out.println("buffer size:" + buffer.length);

			// 调用MSF接口发送请求
			businessHelper.sendSsoMsg(openid, "MPaySvc.GetBalance",
					buffer, 30000);
		} catch (Exception e) {
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
	}

	/**
	 * Registers chargeResult for the SearchOrder reply, encodes param under "SearchReq" and sends
	 * it; the boolean again reflects only the send.
	 */
	public boolean searchOrder(SearchReq param, Handler chargeResult) {
		boolean bResult = true;
		try 
		{
			System.out.print("运行的服务是：查询订单的服务");
			// Only SearchOrder replies use this handler. Channel errors go to handler, which is set
			// to chargeResult if no other request set it.
			chargeResultHandler = chargeResult;
			if (handler == null)
				handler = chargeResult;
			// 构建请求包
			UniPacket packet = new UniPacket(true);
			packet.setRequestId(100);
			packet.setServantName("Tmps.MSFServer.MSFPayObj");
			packet.setFuncName("SearchOrder");
			packet.put("SearchReq", param);
			byte[] buffer = packet.encode();

			System.out.println("buffer size:" + buffer.length);

			// 调用MSF接口发送请求
			businessHelper.sendSsoMsg("0", "MPaySvc.SearchOrder", buffer,
					30000);
		} catch (Exception e) {
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
	}
}
