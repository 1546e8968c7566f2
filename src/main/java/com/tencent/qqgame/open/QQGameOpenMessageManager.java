/*
 * Keeps access tokens per account and per game app, and relays open-API requests from games to the
 * server and the results back as SDK broadcasts. Tokens sit in a map from account number to a list
 * of per-app records. The singleton loads that map from file storage when it is built and rewrites
 * it after each accepted token refresh. Every outgoing request arms a delayed message on a
 * main-looper Handler, keyed by its message id. A response handler acts only while that message is
 * still pending, then removes it. If 15 seconds pass with no answer, the Handler sends an error
 * broadcast or a listener notification instead.
 */
package com.tencent.qqgame.open;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.scene.MainHallScene;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TAccessTokenInfo;
import com.tencent.qqgame.core.protocoljce.hall.TMsgGetAccessTokenRsp;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.BalanceInfoDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.FrendListDeocde;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.PrivateMeassageCountDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.SelfInfoDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.WapPageDecode;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.Const;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.FrendslistReqUrl;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.InvitePageReqUrl;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.PayPageReqUrl;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.PrivateMessageReqUrl;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst.SelfInfoReqUrl;
import com.tencent.qqgame.module.download.resDownLoad.FileDownLoad;
import com.tencent.qqgame.open.receiver.SDKBroadcastReceiverManager;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * 开放对应的管理类
 */
public class QQGameOpenMessageManager implements FileDownLoad.DownLoadListener,
		IErrorProcessor {

	/**
	 * The storage name is this fixed prefix plus whatever ResManager.getPathFlag returns, so
	 * loadTokens and saveToken read and write the same record under the combined name.
	 */
	private static final String RMS_TOKEN = "RMS_HALL_TOKEN"
			+ ResManager.getPathFlag();

	private static final String TAG = "QQGameOpenMessageManager";

	/**
	 * Delay in milliseconds for every pending-request message armed by sendHandlerTimeout; a
	 * request not answered within it is reported as timed out.
	 */
	private static final int TIME_OUT = 15000;
	
	/**
	 * 28 days: 28*24*60*60 = 2,419,200 seconds. checkExpire compares this against a difference of
	 * second-based timestamps, so no millisecond values may be mixed in.
	 */
	private static final int TOKEN_EXPIRE_TIME = 28 * 24 * 60 * 60; // token expire time in seconds

	/**
	 * Receivers for notify. addListener rejects null and duplicates; the initial capacity of 3
	 * only sizes the Vector.
	 */
	private Vector<IStateListener> listeners = new Vector<IStateListener>(3);

	/**
	 * Handler "what" for a pending token refresh. The open-API requests use their own message ids
	 * (3, 4, 6, 7, 9, 11, 12, 13) as the "what", so this value must stay distinct from all of
	 * them.
	 */
	private static final int WHAT_GET_ACCESS = 0x01;

	/**
	 * Bumped before each token request is built. executeGetAccessToken accepts a response only if
	 * its iSeq equals this value, so only an answer to the latest request is used.
	 */
	private int seq;

	/**
	 * Created lazily by getInstance; every caller in this class reaches the shared state through
	 * it.
	 */
	private static QQGameOpenMessageManager instance;

	/**
	 * Built on first use by getTimeoutHandler on the main looper, so timeout handling always runs
	 * on the main thread.
	 */
	private Handler timeOutHandler;

	/**
	 * Game that asked for the latest single-game token refresh, or -1 when none is pending. It is
	 * put into listener notifications and the SDK broadcast, then reset to -1 after success,
	 * timeout or request error.
	 */
	private int curGameID = -1;

	/**
	 * Maps an account number (uin) to the token records it holds; each list has at most one entry
	 * per app id, because addToken replaces a match.
	 */
	private Map<Long, Vector<AccessTokenInfo>> tokens;

	/**
	 * The empty map made here is replaced at once by loadTokens. That method always returns a
	 * fresh map, empty if nothing is stored or reading fails.
	 */
	private QQGameOpenMessageManager() {
		if (tokens == null) {
			tokens = new HashMap<Long, Vector<AccessTokenInfo>>();
		}
		tokens = loadTokens();
	}
	
	/**
	 * check the token is expire or not 
	 * @param tokenInfo
	 * @return true it is expired ;false it is valid 
	 */
	private boolean checkExpire(AccessTokenInfo tokenInfo){
		// Prefers the server timestamp when one is known (greater than zero) and falls back to the
		// device clock in seconds. Example: token stamp 1,000,000 and now 3,419,201 give a
		// difference of 2,419,201, which is over 2,419,200, so the token is expired. Exactly 28
		// days old still counts as valid.
		int nowTime = Common.iSvrTimeStamp;
		if(nowTime <= 0){
			nowTime = (int) (System.currentTimeMillis()/1000);
		}
		return (nowTime-tokenInfo.iSvrTimeStamp)>TOKEN_EXPIRE_TIME;
	}

	/**
	 * Acts only while the WHAT_GET_ACCESS timeout is pending, so a response that arrives after the
	 * timeout fired is ignored. data is an Object[] carrying the result code at index 1 and the
	 * decoded response at index 2.
	 */
	private void executeGetAccessToken(int errorCode, Object data) {
		if (getTimeoutHandler().hasMessages(WHAT_GET_ACCESS)) {
			Object[] dataInfo = (Object[]) data;
			TMsgGetAccessTokenRsp tMsgGetAccessTokenRsp = null;
			if (dataInfo[2] != null) {
				tMsgGetAccessTokenRsp = (TMsgGetAccessTokenRsp) dataInfo[2];
			}

			int result = (Integer) dataInfo[1];
			Logger.debug(TAG, "--executeGetAccessToken-- executeGetAccessToken="
					+ tMsgGetAccessTokenRsp + ",result=" + result
					+ ",tMsgGetAccessTokenRsp.seq="
					+ (tMsgGetAccessTokenRsp != null ? tMsgGetAccessTokenRsp.iSeq : null)
					+ ",seq=" + seq);
			// A zero result clears the invalid-token tip counter before the other checks, even if
			// the response is later rejected for a stale seq.
			if(result == 0){
				MainHallScene.setTokenInvalidTipCount(0); // reset 
			}
			// Missing, failed or stale responses only show the hall tip. The timeout message stays
			// pending, so the Handler later notifies listeners with code 2 for curGameID.
			if (tMsgGetAccessTokenRsp == null || result != 0
					|| tMsgGetAccessTokenRsp.iSeq != seq) {
				MainHallScene.checkShowHallTokenInvalidTip(result);
				return;
			}
			// If the response carries no token list, nothing is stored and the timeout is left to
			// fire.
			if (tMsgGetAccessTokenRsp.vAccessTokenList != null) {
				TAccessTokenInfo tAccessTokenInfo;
				for (int i = 0; i < tMsgGetAccessTokenRsp.vAccessTokenList
						.size(); i++) {
					if (tMsgGetAccessTokenRsp.vAccessTokenList.elementAt(i) == null) {
						continue;
					}
					tAccessTokenInfo = (TAccessTokenInfo) tMsgGetAccessTokenRsp.vAccessTokenList
							.elementAt(i);
					AccessTokenInfo tokenInfo = new AccessTokenInfo();
					// Every token in one response gets that response's server timestamp;
					// checkExpire measures a token's age from this value.
					tokenInfo.copyPropFrom(tAccessTokenInfo).iSvrTimeStamp = tMsgGetAccessTokenRsp.iSvrTimeStamp;
					// Tokens are filed under the current default account. With no default account
					// they are dropped, but the map is still saved and listeners are still
					// notified below.
					UinPwd uinPwd = UinPwdManager.getInstance()
							.getDefaultUinPwd();
					if (uinPwd != null) {
						addToken(uinPwd.uin, tokenInfo);
					}
					Logger.debug(TAG,
							"--executeGetAccessToken-- TAccessTokenInfo="
									+ tokenInfo);
				}
				// The whole map is persisted, and then listeners get code 1. The broadcast must
				// read curGameID before it is reset to -1 on the last step.
				saveToken(tokens);
				// 通知游戏新的AccessToken已到达
				notify(1, curGameID, 0, null);
				getTimeoutHandler().removeMessages(WHAT_GET_ACCESS);
				//广播给SDK
				SDKBroadcastReceiverManager.getInstance().sendNewTokenToSDK(curGameID);
				curGameID = -1;
			}
		}
	}

	/**
	 * Balance response (id 12). It acts only while its timeout is pending. Null data returns early
	 * and leaves the timeout armed, so the game later gets error 1000 instead of a result.
	 */
	private void executeGetBalance(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(12)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetPayPage--");
			BalanceInfoDecode balanceInfoDecode = (BalanceInfoDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendBalanceToSDK(msgid,
					balanceInfoDecode.balanceStruct);
			getTimeoutHandler().removeMessages(12);
		}
	}

	/**
	 * Response for another user's info (id 9). It follows the same pending-check, null-data and
	 * timeout-removal pattern as the other open-API handlers.
	 */
	private void executeGetFrendInfoPage(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(9)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetFriendsInfo--");
			SelfInfoDecode selfInfoDecode = (SelfInfoDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendFriendInfoToSDK(
					msgid, selfInfoDecode.selfInfoStruct);
			getTimeoutHandler().removeMessages(9);
		}
	}

	/**
	 * Friend list response (id 3). Same pattern: it broadcasts friendsListStruct and then cancels
	 * the id-3 timeout.
	 */
	private void executeGetFriendsInfo(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(3)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetFriendsInfo--");
			FrendListDeocde frendListDeocde = (FrendListDeocde) data;
			SDKBroadcastReceiverManager.getInstance().sendFriendsToSDK(msgid,
					frendListDeocde.friendsListStruct);
			getTimeoutHandler().removeMessages(3);
		}
	}

	/**
	 * Invite page response (id 13). It broadcasts the decoded page struct and cancels the id-13
	 * timeout.
	 */
	private void executeGetInvitePage(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(13)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetInvitePage--");
			WapPageDecode wapPageDecode = (WapPageDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendInvitePageToSDK(
					msgid, wapPageDecode.pageStruct);
			getTimeoutHandler().removeMessages(13);
		}
	}

	/**
	 * Unread message count response (id 6); it carries messageCountStruct to the SDK.
	 */
	private void executeGetMessageCount(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(6)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetFriendsInfo--");
			PrivateMeassageCountDecode privateMeassageCountDecode = (PrivateMeassageCountDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendMessageCountToSDK(
					msgid, privateMeassageCountDecode.messageCountStruct);
			getTimeoutHandler().removeMessages(6);
		}
	}

	/**
	 * Message page response (id 7). It is decoded as a WapPageDecode, like the invite and pay
	 * pages.
	 */
	private void executeGetMessagePage(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(7)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetFriendsInfo--");
			WapPageDecode wapPageDecode = (WapPageDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendMessagePageToSDK(
					msgid, wapPageDecode.pageStruct);
			getTimeoutHandler().removeMessages(7);
		}
	}

	/**
	 * Own user info response (id 4); it uses the same SelfInfoDecode type as the id-9 handler.
	 */
	private void executeGetMyInfo(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(4)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetMyInfo--");
			SelfInfoDecode selfInfoDecode = (SelfInfoDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendMYInfoToSDK(msgid,
					selfInfoDecode.selfInfoStruct);
			getTimeoutHandler().removeMessages(4);
		}
	}

	/**
	 * Pay page response (id 11); it broadcasts the page struct and cancels the id-11 timeout.
	 */
	private void executeGetPayPage(int errorCode, int msgid, Object data) {
		if (getTimeoutHandler().hasMessages(11)) {
			if (data == null) {
				return;
			}
			Logger.debug(TAG, "--executeGetPayPage--");
			WapPageDecode wapPageDecode = (WapPageDecode) data;
			SDKBroadcastReceiverManager.getInstance().sendPayPageToSDK(msgid,
					wapPageDecode.pageStruct);
			getTimeoutHandler().removeMessages(11);
		}
	}

	/**
	 * Lazily creates the single instance. The first call also loads the stored tokens through the
	 * constructor.
	 */
	public static QQGameOpenMessageManager getInstance() {
		if (instance == null) {
			instance = new QQGameOpenMessageManager();
		}
		return instance;
	}

	/**
	 * The Handler's pending messages double as the table of requests still in flight. Each timeout
	 * it handles either notifies listeners (token refresh) or sends an SDK error broadcast
	 * (open-API ids).
	 */
	private Handler getTimeoutHandler() {
		if (timeOutHandler == null) {
			timeOutHandler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					// A token refresh timeout notifies listeners with code 2 for the waiting game
					// and then clears curGameID.
					if (msg.what == WHAT_GET_ACCESS) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_ACCESS TIMEOUT");
						QQGameOpenMessageManager.getInstance().notify(2,
								curGameID, 0, null);
						curGameID = -1;
					} else if (msg.what == 4) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_SELFINFO TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 4);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 3) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_FRIENDSLIST TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 3);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 6) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_MESSAGECOUNT TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 6);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 7) {
						Logger.debug(TAG,
								"--handleMessage-- MSG_ID_GETMESSAGEPAGE TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 7);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 9) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_FRIENDSINFO TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 9);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 11) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_PAYPAGE TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 11);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 12) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_BALANCE TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 12);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					} else if (msg.what == 13) {
						Logger.debug(TAG,
								"--handleMessage-- WHAT_GET_INVITEPAGE TIMEOUT");
						Bundle bundle = new Bundle();
						bundle.putInt("MSG_ID", 13);
						SDKBroadcastReceiverManager.getInstance()
								.sendErrorBroadcast(bundle, msg.arg1,
										1000);
					}
					// Removes every other pending message with the same what. If two balance
					// requests are in flight, the first timeout reports once and also cancels the
					// second one's timer.
					removeMessages(msg.what);
				}
			};
		}
		return timeOutHandler;
	}

	/**
	 * Linear search of the account's list for the first record with a matching app id. It returns
	 * -1 when the account has no list or no match.
	 */
	private int getTokenIndex(long uin, int appID) {
		Logger.debug(TAG, "getTokenIndex...tokens="+tokens+",appID="+appID);
		Vector<AccessTokenInfo> tokenInfos = tokens.get(uin);
		if (tokenInfos != null) {
			AccessTokenInfo tokenInfo;
			for (int i = 0; i < tokenInfos.size(); i++) {
				tokenInfo = tokenInfos.get(i);
				if (tokenInfo != null && tokenInfo.iAppId == appID) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * True while a request of this kind is still waiting for a response.
	 */
	private boolean hasTimeOut(int what) {
		return getTimeoutHandler().hasMessages(what);
	}

	/**
	 * Looks up the token for the current default account, or returns null when no default account
	 * exists.
	 */
	public AccessTokenInfo getDefaultToken(int appID) {
		UinPwd uinPwd = UinPwdManager.getInstance().getDefaultUinPwd();
		return uinPwd != null ? getToken(uinPwd.uin, appID) : null;
	}

	/**
	 * arg1 carries the game id, so the timeout broadcast can address the game that made the
	 * request.
	 */
	private void sendHandlerTimeout(int what, int gameID) {
		Message message = getTimeoutHandler().obtainMessage();
		message.what = what;
		message.arg1 = gameID;
		getTimeoutHandler().sendMessageDelayed(message, TIME_OUT);
	}

	public void addListener(IStateListener l) {
		if (l != null && !listeners.contains(l)) {
			listeners.add(l);
		}
	}

	/**
	 * Replaces the record for the same app id or appends a new one, creating the account's list on
	 * first use. It returns false only for a null token. It does not persist anything;
	 * executeGetAccessToken calls saveToken afterwards.
	 */
	public boolean addToken(long uin, AccessTokenInfo tokenInfo) {
		boolean ret = false;
		if (tokenInfo != null) {
			int index = getTokenIndex(uin,tokenInfo.iAppId);
			Vector<AccessTokenInfo> tokenInfos = tokens.get(uin);
			if (tokenInfos == null) {
				tokenInfos = new Vector<AccessTokenInfo>();
				tokens.put(uin, tokenInfos);
			}
			// The index was computed before any list was created. For a new account it is -1, so
			// the token is appended.
			if (index >= 0 && index < tokenInfos.size()) {
				tokenInfos.set(index, tokenInfo);
			} else {
				tokenInfos.add(tokenInfo);
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * 检测token是否合法
	 * 
	 * @param uin
	 * @param appID
	 */
	public boolean checkToken(long uin, int appID) {
		// True only when a token exists for this account and app and checkExpire finds it within
		// 28 days.
		boolean ret = false;
		Logger.debug(TAG, "--checkToken-- uin="+uin+",appID="+appID);
		AccessTokenInfo tokenInfo = getToken(uin, appID);
		if(tokenInfo != null && !checkExpire(tokenInfo)){
			ret = true;
		}
		return ret;
	}

	/**
	 * Dispatches on the first argument as a command id. It returns false only for ids not listed
	 * here; a handled id returns true whether or not its handler acted.
	 */
	public boolean execute(int errorCode, int msgid, Object data) {
		boolean ret = true;
		switch (errorCode) {
		case CMDID._CMDID_GETACCESSTOKEN:
			executeGetAccessToken(errorCode, data);
			break;
		case 3:
			executeGetFriendsInfo(errorCode, msgid, data);
			break;
		case 4:
			executeGetMyInfo(errorCode, msgid, data);
			break;
		case 9:
			executeGetFrendInfoPage(errorCode, msgid, data);
			break;
		case 11:
			executeGetPayPage(errorCode, msgid, data);
			break;
		case 12:
			executeGetBalance(errorCode, msgid, data);
			break;
		case 6:
			executeGetMessageCount(errorCode, msgid, data);
			break;
		case 7:
			executeGetMessagePage(errorCode, msgid, data);
			break;
		case 13:
			executeGetInvitePage(errorCode, msgid, data);
			break;
		default:
			ret = false;
			break;
		}
		return ret;
	}

	/**
	 * Called by the downloader. listenerObject is the {userID, userName} array built in
	 * requestHead, and data[0] is parsed back to the numeric id for the broadcast.
	 */
	@Override
	public void fileDown(FileDownLoad.DownLoadItem item) {
		Logger.debug(TAG, "--fileDown--");
		if (item != null && item.listener == this) {
			Logger.debug(TAG, "--fileDown-- userID=" + item.listenerObject
					+ ",headUrl=" + item.filesSavePath);
			String[] data = (String[]) item.listenerObject;
			if (data != null) {
				SDKBroadcastReceiverManager.getInstance().sendHeadInfoToSDK(
						Integer.parseInt(data[0]), data[1], item.filesSavePath);
			}
		}
	}

	/**
	 * 上报串的格式: Int Target|String OS|String Screen|String Ver <br>
	 * eg:1101491903|android|480x800|4.0
	 */
	public String getReportStr(int gameID) {
		// The screen field is fixed rather than read from the device. Example: gameID 42 produces
		// "42|android|480x800|" followed by the hall version.
		StringBuilder reportStr = new StringBuilder();
		reportStr.append(gameID);// Target
		reportStr.append("|android");// System
		reportStr.append("|480x800");// Screen
		reportStr.append("|" + JceCommonData.hallVersion);// Version
		Logger.debug(TAG, "--getReportStr--reportStr = " + reportStr);
		return reportStr.toString();
	}

	/**
	 * Returns null when the account has no list or no record for the app; expiry is not checked
	 * here.
	 */
	public AccessTokenInfo getToken(long uin, int appID) {
		AccessTokenInfo tokenInfo = null;
		int index = getTokenIndex(uin,appID);
		Vector<AccessTokenInfo> tokenInfos = tokens.get(uin);
		if (tokenInfos != null && index >= 0 && index < tokenInfos.size()) {
			tokenInfo = tokenInfos.get(index);
		} 
		return tokenInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.tencent.qqgame.core.jbrowser.net.IErrorProcessor#handleError(com.tencent
	 * .qqgame.core.jbrowser.net.HttpMsg,
	 * com.tencent.qqgame.core.jbrowser.net.HttpMsg)
	 */
	@Override
	public void handleError(HttpMsg msg, HttpMsg errmsg) {
		// Uses the failed message's id to find its pending timeout. Failures for requests that
		// already timed out or were answered are ignored.
		final int cmd = msg.getMSGID();
		Logger.debug(TAG, "--handleError-- CMD=" + cmd);
		if (getTimeoutHandler().hasMessages(cmd)) {
			Bundle bundle = new Bundle();
			bundle.putInt("MSG_ID", cmd);
			// Default code for any HTTP failure other than 401, 404 or 500.
			int errorV = 1001;
			switch (errmsg.responseCode) {
			// On 401 a token refresh is requested for the game, and control falls through so the
			// reported code is the HTTP code itself. For example, 401 reports 401, while 403
			// reports 1001.
			case 401:
				//try refresh the token if the http code is 401, then report the code
				int gameID = msg.getGAMEID();
				QQGameOpenMessageManager.getInstance()
				.sendTMsgGetAccessTokenReq(gameID);
			case 404:
			case 500:
				errorV = errmsg.responseCode;
				break;
			default:
				break;
			}
			// The timeout is removed before broadcasting, so the same request never also produces
			// a 1000 timeout error.
			getTimeoutHandler().removeMessages(cmd);
			SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(
					bundle, msg.getGAMEID(), errorV);
		}
	}

	/**
	 * Reads the layout written by saveToken. First a short account count, then for each account a
	 * long uin and a short token count, then for each token an int app id, three UTF strings and
	 * an int timestamp. On any exception the accounts completed so far are returned.
	 */
	public Map<Long, Vector<AccessTokenInfo>> loadTokens() {
		Logger.debug(TAG, "loadTokens...");
		Map<Long, Vector<AccessTokenInfo>> token = new HashMap<Long, Vector<AccessTokenInfo>>();
		DataInputStream in = null;
		short length = 0;
		try {
			Storage rs = StorageFactory.newFileStorage();
			if (rs.open(RMS_TOKEN, SystemManager.getInstance().getContext(),
					0, 10) == true) {
				in = new DataInputStream(rs.getInputStream());
				length = in.readShort();
				short tokenSize = 0;
				for (int i = 0; i < length; i++) {
					long uin = in.readLong();
					tokenSize = in.readShort();
					Vector<AccessTokenInfo> tokens = new Vector<AccessTokenInfo>();
					for (int k = 0; k < tokenSize; k++) {
						AccessTokenInfo accessTokenInfo = new AccessTokenInfo();
						accessTokenInfo.iAppId = in.readInt();
						accessTokenInfo.sAccessToken = in
								.readUTF();
						accessTokenInfo.sAccessTokenSecret = in
								.readUTF();
						accessTokenInfo.sOpenId = in.readUTF();
						accessTokenInfo.iSvrTimeStamp = in.readInt();
						tokens.add(accessTokenInfo);
						Logger.debug(TAG,
								"--loadTokens-- accessTokenInfo="
										+ accessTokenInfo);
					}
					token.put(uin, tokens);
				}
				rs.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
			}
		}
		return token;
	}

	/**
	 * Passes the code through unchanged. This class sends 1 after an accepted refresh, 2 on a
	 * refresh timeout and 3 on a failed refresh request.
	 */
	public void notify(int errorCode, int gameID, int opError, Bundle data) {
		Iterator<IStateListener> it = listeners.iterator();
		IStateListener lis = null;
		while (it.hasNext()) {
			lis = it.next();
			if (lis != null) {
				lis.notify(errorCode, gameID, opError, data);
			}
		}
	}

	/**
	 * Saves the avatar as <hall res base>/open/<userName><extension of headUrl>. The shared
	 * downloader on the quick-start scene is created on first use, and the id/name array travels
	 * with the download to fileDown.
	 */
	public void requestHead(final int userID, final String userName,
			String headUrl) {
		Logger.debug(TAG, "--requestHead-- userID=" + userName + ",headUrl="
				+ headUrl);
		final StringBuffer imgPath = new StringBuffer();
		imgPath.append(ResManager.getHallResBasePath() + File.separator)
				.append("open").append(File.separator).append(userName)
				.append(FileUtil.getExtension(headUrl));
		// A userName such as "../x" would resolve outside the open directory, so such requests are
		// dropped before any download starts.
		if (!isInsideDir(ResManager.getHallResBasePath() + File.separator
				+ "open", imgPath.toString())) {
			Logger.debug(TAG, "--requestHead-- invalid head path, userID="
					+ userName);
			return;
		}
		if (MainHallScene.getGameQuickStartScene().fileDownTools == null) {
			MainHallScene.getGameQuickStartScene().fileDownTools = new FileDownLoad();
		}
		MainHallScene.getGameQuickStartScene().fileDownTools
				.addFile(headUrl, imgPath.toString(), new String[]{String.valueOf(userID),userName},
						this);
		MainHallScene.getGameQuickStartScene().fileDownTools.addListener(this);
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved first. The trailing
	 * separator keeps a sibling from matching: base /a/open and target /a/open2/x give prefix
	 * "/a/open/", which does not match, so the result is false. An IOException also yields false.
	 */
	private static boolean isInsideDir(String baseDir, String path) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base
					: base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Copies every header property from the encoder onto the message and makes this class the
	 * error processor, so HTTP failures reach handleError. Exceptions here are only logged.
	 * Callers still arm their timeout afterwards, so the game then gets error 1000 after 15
	 * seconds.
	 */
	public void requstOpenAPI(final OauthUrlEncoder encoder,
			final String reqMethod, final int messageID, int gameID) {
		try {
			final HttpMsg msg = new HttpMsg(gameID,messageID, encoder.url, null, null);
			Hashtable<String, String> propertiesMap = encoder.getPropertiesMap();
			Enumeration<String> enumerations = propertiesMap.keys();
			String key;
			while(enumerations.hasMoreElements()){
				key=enumerations.nextElement();
				msg.setRequestProperty(key, propertiesMap.get(key));
			}
			msg.setProcessingError(true);
			msg.setErrorProcessor(this);
			msg.protocolType = 1;
			msg.setRequestMethod(reqMethod);
			QQGameSystem.getQQGameInstance().sendHttpMsg(msg);
		} catch (Exception e) {
			Logger.error("requstOpenAPI", "requstOpenAPI error", e);
		}
	}

	/**
	 * Writes the same layout that loadTokens reads, with token records in list order. Null token
	 * entries are skipped, and a null map writes nothing.
	 */
	public void saveToken(Map<Long, Vector<AccessTokenInfo>> token) {
		Logger.debug(TAG, "saveToken...");
		if (token != null) {
			DataOutputStream out = null;
			try {
				Storage rs = StorageFactory.newFileStorage();
				if (rs.open(RMS_TOKEN, SystemManager.getInstance()
						.getContext(), 0, 9) == true) {
					out = new DataOutputStream(rs.getOutputStream());
					out.writeShort(token.keySet().size());
					for (Long key : token.keySet()) {
						if (key != null) {
							Vector<AccessTokenInfo> tokenInfos = token.get(key);
							out.writeLong(key);
							out.writeShort(tokenInfos.size());
							for (AccessTokenInfo tokenInfo : tokenInfos) {
								if(tokenInfo != null){
									out.writeInt(tokenInfo.iAppId);
									out.writeUTF(tokenInfo.sAccessToken);
									out.writeUTF(tokenInfo.sAccessTokenSecret);
									out.writeUTF(tokenInfo.sOpenId);
									out.writeInt(tokenInfo.iSvrTimeStamp);
								}
							}
						}
					}
					rs.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception ex2) {
						ex2.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 获取帐户余额
	 * 
	 * @param appID
	 */
	public void sendGetBalanceReq(int appID) {
		// The game record supplies the consumer key and secret, and the token supplies the user
		// credentials. If either is missing, the method does nothing at all: no request, no
		// broadcast and no timeout.
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			StringBuilder balanceUrl = new StringBuilder();
			balanceUrl.append(Const.URL_GETBALANCE)
			 .append("?appid=" + appID);
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, balanceUrl.toString(), true),
					"GET", 12, appID);
			// Armed after the request is handed off. A response, HTTP error or timeout then
			// removes it.
			sendHandlerTimeout(12, appID);
		}
	}

	/**
	 * 获取他人信息
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetFrendInfoReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetFrendInfoReq--");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			// The friend id is required. A missing or blank one gets error 1002 at once, with no
			// request and no timeout.
			String friendID = intent.getStringExtra("FRIENDINFO_ID");
			if (friendID == null || friendID.trim().length() == 0) {
				Bundle bundle = new Bundle();
				bundle.putInt("MSG_ID", 9);
				SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(
						bundle, appID,
						1002);
				return;
			}
			FrendslistReqUrl urlEncoder = new FrendslistReqUrl(
					Const.URL_GETSELFINFO.replace("@me", friendID));
			urlEncoder.fields = "id,nickname,displayName,birthday,thumbnailUrl,bloodType,hasApp,gender,addresses,sqq,gamevip,yellow";
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, urlEncoder.getReqUrl(), true),
					"GET", 9, appID);
			sendHandlerTimeout(9, appID);
		}
	}

	public void sendGetFrendsListReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetFrendsInfoReq--");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			// Defaults to one entry from index 0. Negative values get error 1002 without sending,
			// and zero is passed through unchanged.
			int countPerPage = intent.getIntExtra("COUNTPERPAGE", 1);
			int startIndex = intent.getIntExtra("STARTINDEX", 0);
			if (countPerPage < 0 || startIndex < 0) {
				Bundle bundle = new Bundle();
				bundle.putInt("MSG_ID", 3);
				SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(
						bundle, appID,
						1002);
				return;
			}
			FrendslistReqUrl urlEncoder = new FrendslistReqUrl(
					Const.URL_GETFRENDSINFO);
			urlEncoder.count = Integer.toString(countPerPage);
			urlEncoder.startIndex = Integer.toString(startIndex);
			urlEncoder.fields = "id,nickname,displayName,birthday,thumbnailUrl,bloodType,hasApp,gender,addresses";
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, urlEncoder.getReqUrl(), true),
					"GET", 3, appID);
			sendHandlerTimeout(3, appID);
		}
	}

	/**
	 * 获取邀请页
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetInvitePageReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetFrendInfoReq--");
		// These checks run before the game and token lookup. So a missing user id with it == 2 is
		// reported as 1002 even when the game or token is absent.
		final int cid = intent.getIntExtra("USERINVITE_CID", -1);
		final String go_url = intent.getStringExtra("USERINVITE_GOURL");
		final int it = intent.getIntExtra("USERINVITE_IT", 1);
		String userID = intent.getStringExtra("USERINVITE_USERID");
		if (it == 2 && (userID == null || userID.trim().length() == 0)) {
			Bundle bundle = new Bundle();
			bundle.putInt("MSG_ID", 13);
			SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(
					bundle, appID,
					1002);
			return;
		}
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			InvitePageReqUrl userInvitePageReqUrl = new InvitePageReqUrl(
					Const.URL_GETINVITEPAGE);
			userInvitePageReqUrl.cid = Integer.toString(cid);
			userInvitePageReqUrl.go_url = go_url;
			userInvitePageReqUrl.tt = "0";
			userInvitePageReqUrl.it = Integer.toString(it);
			// The target user id is sent only when it is 2; for any other value the field is
			// cleared.
			if (it == 2) {
				userInvitePageReqUrl.userId = userID;
			} else {
				userInvitePageReqUrl.userId = null;
			}
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, userInvitePageReqUrl.getReqUrl(),
					true), "GET", 13, appID);
			sendHandlerTimeout(13, appID);
		}
	}

	/**
	 * 获取消息数
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetMessageCountReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetSelfInfoReq--");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			PrivateMessageReqUrl messageUrlEncoder = new PrivateMessageReqUrl(
					Const.URL_GETMESSAGEINFO);
			// Message count and message page share one endpoint; summary "true" here asks for the
			// count, and the page request sets it to "false".
			messageUrlEncoder.summary = "true";
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, messageUrlEncoder.getReqUrl(),
					true), "GET", 6, appID);
			sendHandlerTimeout(6, appID);
		}
	}

	/**
	 * 获取消息URL
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetMessagePageReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetMessageURLReq--");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			PrivateMessageReqUrl messageUrlEncoder = new PrivateMessageReqUrl(
					Const.URL_GETMESSAGEINFO);
			messageUrlEncoder.summary = "false";
			messageUrlEncoder.tt = "0";
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, messageUrlEncoder.getReqUrl(), true),
					"GET", 7, appID);
			sendHandlerTimeout(7, appID);
		}
	}

	/**
	 * 拉起充值界面
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetPayPageReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetFrendInfoReq--");
		String go_url = intent.getStringExtra("PAYMENT_GOURL");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			PayPageReqUrl userPayPageReqUrl = new PayPageReqUrl(
					Const.URL_GETPAYPAGE + "/" + appID);
			userPayPageReqUrl.go_url = go_url;
			userPayPageReqUrl.tt = "0";
			userPayPageReqUrl.ter_param = getReportStr(appID);
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, userPayPageReqUrl.getReqUrl(), true),
					"GET", 11, appID);
			sendHandlerTimeout(11, appID);
		}
	}

	/**
	 * 获取自己的信息
	 * 
	 * @param appID
	 * @param intent
	 */
	public void sendGetSelfInfoReq(int appID, Intent intent) {
		Logger.debug(TAG, "--sendGetSelfInfoReq--");
		Game game = GameManager.getInstance().searchGame(appID);
		AccessTokenInfo tokenInfo = getDefaultToken(appID);
		if (tokenInfo != null && game != null) {
			// Requests the same field list as the id-9 lookup of another user, against the
			// unmodified "@me" URL.
			SelfInfoReqUrl selfInfReqUrl = new SelfInfoReqUrl(
					Const.URL_GETSELFINFO);

			selfInfReqUrl.fields = "id,nickname,displayName,birthday,thumbnailUrl,bloodType,hasApp,gender,addresses,sqq,gamevip,yellow";
			requstOpenAPI(new OauthUrlEncoder(game.consumerSecret,
					tokenInfo.sAccessTokenSecret, game.consumerKey,
					tokenInfo.sAccessToken, selfInfReqUrl.getReqUrl(), true),
					"GET", 4, appID);
			sendHandlerTimeout(4, appID);
		}
	}

	/**
	 * Records the game whose refresh listeners will hear about, then wraps the id in a one-element
	 * list.
	 */
	public void sendTMsgGetAccessTokenReq(int gameID) {
		curGameID = gameID;
		Vector<Integer> gameIDs = new Vector<Integer>();
		gameIDs.add(gameID);
		sendTMsgGetAccessTokenReq(gameIDs);
	}

	/**
	 * 刷新TOken
	 * 
	 * @param gameIDs
	 *            游戏ID
	 */
	public void sendTMsgGetAccessTokenReq(Vector<Integer> gameIDs) {
		// A null or empty list returns before seq is bumped, so no request is sent and no timeout
		// is armed.
		if(gameIDs == null || gameIDs.isEmpty()){
			return;
		}
		try {
			byte[] sign_st = MSFManager.D3A_ST;
			byte[] sign_Pwd = MSFManager.encryptA8AuthData;
			// seq is incremented while the request is built, so only a response carrying this new
			// value passes the check in executeGetAccessToken.
			HttpMsg msg = new HttpMsg(CMDID._CMDID_GETACCESSTOKEN,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTMsgGetAccessTokenReq(
							(short) 3, "", sign_st, gameIDs, ++seq,
							sign_Pwd), null);
			msg.setProcessingError(true);
			// A failed refresh request cancels its timeout, notifies listeners with code 3 for
			// curGameID and clears it, but only while the refresh is still pending.
			msg.setErrorProcessor(new IErrorProcessor() {
				@Override
				public void handleError(HttpMsg msg, HttpMsg errmsg) {
					Logger.debug(TAG, "--handleError-- response="+errmsg);
					if (hasTimeOut(WHAT_GET_ACCESS)) {
						getTimeoutHandler().removeMessages(WHAT_GET_ACCESS);
						QQGameOpenMessageManager.getInstance().notify(3,
								curGameID, 0, null);
						curGameID = -1;
					}
				}
			});
			msg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(msg);
			StringBuffer sb = new StringBuffer();
			for(Integer gameID : gameIDs){
				sb.append(gameID).append(":");
			}
			Logger.debug(
					TAG,
					"--sendTMsgGetAccessTokenReq-- nSvcType = "
							+ 3 + " sAuthDataEx = "
							+ " vecSign_ST_MG = " + sign_st + " iSeq=" + seq + " gameIDs="+sb.toString());
			// Arms the WHAT_GET_ACCESS timeout after sending. If it fires before
			// executeGetAccessToken or the error processor removes it, listeners get code 2.
			sendHandlerTimeout(WHAT_GET_ACCESS, TIME_OUT);
		} catch (Exception e) {
			Logger.error("Benson", "sendTMsgGetAccessTokenReq error", e);
		}
	}

}
