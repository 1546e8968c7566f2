/*
 * Shares a screenshot and text to a microblog. screenCaptureData renders a half-size capture, and
 * sendWeiBo stores the picture bytes and composed text, then sends the upload request. execute
 * receives each server response and advances the chain: a successful upload triggers the text post
 * with the returned picture URL, and a successful login stores the session id and retries the
 * pending upload. The picData and content fields carry state between these asynchronous steps, so
 * sendWeiBo must run before execute sees the responses, and results reach the registered
 * IWeiBoMsgListener.
 */
package com.tencent.qqgame.module.weibo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.core.protocolwup.WupMsgManager;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoLoginSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoPostMsgSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoUploadPicSCMsg;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 微博分享逻辑（截图、上传图片、发微博）
 * 
 */
public class WeiBoLogicManager {

	public static final String TAG = WeiBoLogicManager.class.getSimpleName();

	private IWeiBoMsgListener msgListener;

	/**
	 * Lazily creates the shared instance on the first call.
	 */
	public static WeiBoLogicManager getInstance() {
		if (instance == null) {
			instance = new WeiBoLogicManager();
		}
		return instance;
	}

	public static void paint(Bitmap buffImg, Canvas painter) {
		Component systemManager = SystemManager.getInstance();
		// Does nothing unless the SystemManager, the bitmap and the canvas all exist.
		if (systemManager != null && buffImg != null && painter != null) {
			painter.save(Canvas.ALL_SAVE_FLAG);
			Matrix matrix = new Matrix();
			// The 0.5 scale lets the full logical screen fit the half-size bitmap created in
			// screenCaptureData.
			matrix.setScale(0.5f, 0.5f);
			painter.setMatrix(matrix);
			systemManager.draw(painter);
			painter.restoreToCount(Canvas.ALL_SAVE_FLAG);

		}
	}

	/** 截图 */
	public synchronized static Bitmap screenCaptureData() {
		Bitmap buffImg = null;
		Canvas painter = null;
		View view = null;

		Bitmap layoutImage = null;
		Paint paint = null;
		view = SystemManager.getInstance().getViewManager();
		try {
			System.gc();
			// Half the logical width and height in RGB_565; for example, a 480x800 logical screen
			// gives a 240x400 bitmap.
			buffImg = BitmapProxy
					.createBitmap(SystemManager.getLogicalWidth() / 2,
							SystemManager.getLogicalHeight() / 2,
							Bitmap.Config.RGB_565);
			painter = new Canvas(buffImg);
			paint = QQGameSystem.getInstance().getView().getPaint();

			paint(buffImg, painter);

			// 当前View缓存截图,包括虚拟键盘
			view.setDrawingCacheEnabled(true);
			layoutImage = view.getDrawingCache();
			// A null drawing cache aborts the capture: the cache is turned off, the partial bitmap
			// is recycled and null is returned.
			if (layoutImage == null) {
				view.setDrawingCacheEnabled(false);
				if (buffImg != null) {
					buffImg.recycle();
				}
				return null;
			}
			Log.d(TAG, "layoutImage.w=" + layoutImage.getWidth()
					+ ",layoutImage.h=" + layoutImage.getHeight());
			// The view cache is drawn over the painted scene at the origin.
			painter.drawBitmap(layoutImage, 0, 0, paint);

			if (layoutImage != null) {
				// layoutImage is recycled once it has been drawn into buffImg.
				layoutImage.recycle();
				layoutImage = null;
			}

		} catch (Exception e) {
			System.gc();
			Log.d(TAG, "screenCaptureData exception=" + e.getMessage());
			e.printStackTrace();
			// Any exception discards the bitmap, so null is returned.
			buffImg = null;
		} finally {
			Log.d(TAG, "screenCaptureData finally=");
			// Runs on every exit, including the early null return, so the drawing cache is turned
			// off each time.
			view.setDrawingCacheEnabled(false);
		}

		return buffImg;
	}

	private static WeiBoLogicManager instance;

	/** 发送微博内容 */
	public String content = null;

	/**
	 * Picture bytes kept until an upload succeeds or a login-triggered retry is sent; both paths
	 * clear them.
	 */
	public byte[] picData = null;

	/**
	 * Promotional suffix appended after the user's text in sendWeiBo.
	 */
	public final static String tqqgameUrl = "  @mqqgame我正在用手机QQ游戏大厅玩游戏哦！和电脑玩家实时对战，休闲游戏一网打尽，一起来玩吧！http://mg.qq.com";

	public final static String tipText = "手机QQ游戏";
	public final static String tag = "#";
	
	

	public WeiBoLogicManager() {
		
	}

	public boolean execute(Object uniResponse) {
		Logger.debug("", "--execute-- uniResponse=" + uniResponse);

		// Stays true for the three handled response types; any other object returns false.
		boolean info = true;
		if (uniResponse instanceof WeiBoLoginSCMsg) {
			WeiBoLoginSCMsg msg = (WeiBoLoginSCMsg) uniResponse;
			// Login succeeds only with ret 0 and a non-null sid; the sid is stored before the
			// upload retry is sent.
			if (msg.ret == 0 && msg.sid != null) {
				WupCommonData.weiboSid = msg.sid;
				sendWeiBoUploadPic(picData);
				Logger.debugFilterAfeng("WupCommonData.weiboSid="
						+ (WupCommonData.weiboSid != null ? "***" : null));
				Logger
						.debugFilterAfeng("picData="
								+ (picData != null ? picData.length : 0));
				picData = null;
				if (msgListener != null) {
					msgListener.notifyLoginSC(0, "");
				}
			} else if (msgListener != null) {
				// A ret of 0 with a null sid is reported as code 1, which maps to the expired or
				// empty sid message.
				int code = msg.ret != 0 ? msg.ret : 1;
				msgListener.notifyLoginSC(code, getIRetStr(code));
			}
		} else if (uniResponse instanceof WeiBoUploadPicSCMsg) {
			WeiBoUploadPicSCMsg msg = (WeiBoUploadPicSCMsg) uniResponse;
			Logger.debugFilterAfeng("msg.picUrl=" + msg.picUrl);
			if (msg.iRet == 0) {
				picData = null;
				// Posts when either the text or the picture URL exists, so a null URL still sends
				// the text.
				if (content != null || msg.picUrl != null) {
					sendWeiBoPostMsg(content, msg.picUrl);
				}
			} else {
				if (msgListener != null) {
					// Code 2 maps to the account-not-opened message, so the listener is asked to
					// register instead of being shown an error.
					if (msg.iRet == 2) {
						msgListener.notifyRegisterWeiBo();
					} else {						
						String retStr = getIRetStr(msg.iRet);						
						msgListener.notifyUploadPicSC(msg.iRet, retStr);
					}
				}
			}		
		} else if (uniResponse instanceof WeiBoPostMsgSCMsg) {
			WeiBoPostMsgSCMsg msg = (WeiBoPostMsgSCMsg) uniResponse;
			Logger.debugFilterAfeng("msg.ret=" + msg.ret);
			// The server's errorString, when present, is appended to the mapped text.
			String retStr = getPostMsgSCRetStr(msg.ret);
			if (msg.errorString != null) {
				retStr += msg.errorString;
			}
			if (msgListener != null) {				
				msgListener.notifyPostMsgSC(msg.ret, retStr);
			}
		} else {
			info = false;
		}

		return info;
	}
	
	/**
	 * Maps login and upload return codes to messages; codes not listed, such as 7, keep the
	 * generic verification-failure text.
	 */
	public String getIRetStr(int value){
		String retStr = "验证失败";
		switch (value) {
		case 0:
			retStr = "正常";
			break;
		case -1:
			retStr = "非法Version!";
			break;
		case -2:
			retStr = "非法Licence!";
			break;
		case -3:
			retStr = "WUP解包错误!";
			break;
		case -5:
			retStr = "服务器异常!";
			break;
		case 1:
			retStr = "sid过期或者为空需要重新登录，或者帐号异常需要登录!";
			break;
		case 2:
			retStr = "未开通微博帐号!";
			break;
		case 3:
			retStr ="身份验证失败!";		
			break;
		case 4:
			retStr ="该用户没有权限访问!";		
			break;
		case 5:
			retStr ="业务关闭!";
			break;
		case 6:
			retStr ="非法客户端!";
			break;
		case 10:
			retStr ="客户端需要强制升级!";
			break;
		default:
		}
		return retStr;
	}
	
	/**
	 * Only 0, 1, -1 and -4 have specific texts; any other code gives the generic share-error text.
	 */
	public String getPostMsgSCRetStr(int retCode){
		String retStr = "分享出错了！";
		if (retCode == 0) {
			retStr = "分享成功！";	
		} else if (retCode == 1) {
			retStr = "分享失败！";
		} else if (retCode == -1) {
			retStr = "分享出错了,参数错误!";
		} else if (retCode == -4) {
			retStr = "分享出错了,服务器内部错误!";
		}
		return retStr;
	}
	
	/** 发送图片到服务器*/
	private void sendWeiBoUploadPic(byte[] picData) {
		try {
			// Wraps the packed picture in a POST to the upload URL with the shared error handling
			// switched off; failures while building or sending are only printed.
			HttpMsg httpMsg = new HttpMsg(WupCommonData.FILEUPLOAD_URL, WupMsgManager
					.sendWeiBoUploadPicPacket(picData), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.requestContentType = "text/html";
			httpMsg.protocolType = 2;
			httpMsg.noUseQua = true;
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			Logger.debug("devlog", "sendWeiBoUploadPicMsg>>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 发送内容到服务器*/
	private void sendWeiBoPostMsg(String content, String fileId) {
		try {
			// Same request setup as the upload, but sent to the send URL with the text and the
			// picture URL from the upload response.
			HttpMsg httpMsg = new HttpMsg(WupCommonData.SEND_URL, WupMsgManager
					.sendWeiBoPostMsgPacket(content, fileId), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.requestContentType = "text/html";
			httpMsg.protocolType = 2;
			httpMsg.noUseQua = true;
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			Logger.debug("devlog", "sendWeiBoPostMsg>>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/** 发微博 */
	public void sendWeiBo(byte[] picData,String strWeiBo) {
		this.picData = picData;
		StringBuffer sb = new StringBuffer();
		// Content becomes tag, tip text, tag, user text, then the promotional suffix; for example,
		// user text "hi" gives #手机QQ游戏#hi followed by the suffix.
		sb.append(tag).append(tipText).append(tag).append(strWeiBo).append(
				tqqgameUrl);
		content = sb.toString();
		// The upload is sent immediately; its response, handled in execute, then triggers the
		// post.
		sendWeiBoUploadPic(this.picData);
		Logger.debugFilterAfeng("WupCommonData.weiboSid="
				+ (MSFManager.getSid() != null ? "***" : null));
		Logger
				.debugFilterAfeng("picData="
						+ (this.picData != null ? this.picData.length : 0));
	}

	public void setWeiBoMsgListener(IWeiBoMsgListener msgListener) {
		// Only one listener is held: a later call replaces it, and null stops the callbacks.
		this.msgListener = msgListener;
	}
}
