/*
 * Shows a scene where the user writes a short message to post with a screenshot through
 * WeiBoLogicManager, then reports the outcome in a dialog. The constructor loads map scene 35,
 * takes the screen capture, builds a text editor and a JPEG preview, and registers the scene as
 * the message listener. hideNotify clears that listener, frees the bitmaps and keeps unsent text
 * in a static field for the next instance; showNotify registers the scene again. Sending starts a
 * countdown that handle() decrements, and the post, upload and register callbacks, or the
 * countdown reaching zero, all go through clearRefreshTip and showDialogTip.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.module.weibo.IWeiBoMsgListener;
import com.tencent.qqgame.module.weibo.WeiBoLogicManager;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.ResFile;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.TextEdit;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;

public class WeiBoShareScene extends StudioWindow implements IWeiBoMsgListener {
	private static final String TAG = WeiBoShareScene.class.getSimpleName();
	/**
	 * Ticks left before a send times out. It is set to TIMEOUT_COUNT on send, decremented in
	 * handle(), and reset to 0 by clearRefreshTip.
	 */
	private int count = 0;//避免连不上服务器一直转圈圈

	/**
	 * Static, so text the user typed but did not send outlives this instance and is put back in
	 * the editor by initScene.
	 */
	private static String inputText = "";
	private Bitmap bitmap;
	private byte[] bitmapToBytes;
	private ImageItem image;
	private TextEdit chatEdit;// 编辑框
	private StudioDialog refreshTip = null; // 发消息时的"正在刷新！"提示

	/**
	 * Becomes true only when a post callback reports result 0. hideNotify reads it to decide
	 * whether to clear or keep inputText.
	 */
	private boolean postMsgSuccess = false;
	private boolean isSendingMsg;//发微博的过程中，该值为true

	/**
	 * Weighted budget for the whole message. Characters accepted by UtilTools.ifChineseChar count
	 * 2 and all others count 1; the editor gets what is left after the fixed text.
	 */
	private static final int TEXT_MAX_LENGTH = 280;
	/**
	 * 30 * 30 = 900 handle() ticks, so the real time depends on how often handle() runs. User
	 * events are masked for half of it, 450.
	 */
	private static final int TIMEOUT_COUNT = 30 * 30;//超时时间
	private static final String CONTENT = "  @samplex我正在用手机QQ游戏大厅玩游戏哦！和电脑玩家实时对战，休闲游戏一网打尽，一起来玩吧！http://x.example";
	
	/**
	 * The project must be set before loadMapScene. The capture must be taken before initScene,
	 * which builds the preview from this.bitmap.
	 */
	public WeiBoShareScene() {
		this.setProject(ResManager.getcommHallProject());
		this.loadMapScene(35);
		this.bitmap = WeiBoLogicManager.screenCaptureData();
		initScene();
		WeiBoLogicManager.getInstance().setWeiBoMsgListener(this);
	}

	public void setText(TextEdit textEdit, String text) {
		if (textEdit != null) {
			textEdit.setText(text);
		}
	}

	/**
	 * Never returns null: gives an empty string when the editor or its text is null.
	 */
	public String getText(TextEdit textEdit) {
		String text = null;
		if (textEdit != null) {
			text = textEdit.getText();
		}
		return (text != null) ? text : "";
	}

	public void initScene() {
		// Layout slot (0,2) gives the editor's bounds, slot (0,1) the preview's, and slot (0,3)
		// the send spinner's position.
		Base childSpr1 = this.getBaseInLayout(0, 2);
		this.chatEdit = new TextEdit(true, 20);
		this.chatEdit.mapFireToAction = true;
		this.chatEdit.setParent(this);
		this.chatEdit.setPosition(childSpr1.getX(), childSpr1.getY());
		this.chatEdit.setSize(childSpr1.getWidth(), childSpr1.getHeight());
		this.chatEdit.setEnabled(true);
		final int maxSpace = this.getChatEditMaxLength();
		// The editor's own cap is one character above the weighted budget. The weighted trim in
		// afterTextChanged enforces the real limit.
		this.chatEdit.setMaxLength(maxSpace + 1);
		this.chatEdit.setTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				Logger.debug(TAG, "onTextChanged,s=" + s + ",start="
						+ start + ",before=" + before + ",count=" + count);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				Logger.debug(TAG, "beforeTextChanged,s=" + s + ",start="
						+ start + ",after=" + after + ",count=" + count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				Logger.debug(TAG, "afterTextChanged,s=" + s);
				// Example with maxSpace 10: "ab" followed by five characters that count 2 gives
				// the running totals 1, 2, 4, 6, 8, 10, 12. The fifth wide character pushes the
				// total past 10, so the text is cut to "ab" plus four wide characters and the
				// toast is shown.
				int count = 0;
				StringBuffer temp = new StringBuffer();
				boolean larger = false;
				for (int index = 0; s != null && index < s.length(); index++) {
					char character = s.charAt(index);
					if (UtilTools.ifChineseChar(character)) {
						count += 2;
					} else {
						count += 1;
					}
					if (count <= maxSpace) {
						temp.append(character);
					} else {
						larger = true;
						break;
					}
				}
				if (larger) {
					// If this setText fires the watcher again, the cut text fits the budget, so
					// there is no second cut and no second toast.
					setText(chatEdit, temp.toString());
					Toast toast = Toast.makeText(QQGameSystem.getQQGameInstance().getContext(),
									"字符的长度超过了微博消息内容的最大限制！",
									Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});
		append(this.chatEdit);
		// Runs after the watcher is attached, so saved text goes through the same length check as
		// typed text.
		this.setText(this.chatEdit,inputText);
		
		// 截屏图片显示
		Base cutPos = this.getBaseInLayout(0, 1);
		// In the constructor image is still null, so a new item is made. If initScene is called
		// again, the old preview is removed and its bitmap recycled before the item is reused.
		if (this.image != null) {
			this.remove(this.image);
			this.image.recycleBmp();
		} else {
			this.image = new ImageItem();
		}

		// With no capture, no preview is added and bitmapToBytes keeps its earlier value, which is
		// null on a new instance.
		if (this.bitmap != null) {
			// Quality 15 JPEG. The same bytes feed the preview and are sent with the post, so they
			// are kept while the scene is hidden and shown again.
			this.bitmapToBytes = UtilTools.bitmapToBytes(this.bitmap,
					CompressFormat.JPEG, 15);
			this.image.setPosition(cutPos.getX(), cutPos.getY());
			this.image.setSize(cutPos.getWidth(), cutPos.getHeight());
			// The preview is decoded from the compressed bytes and scaled to slot (0,1), so it
			// shows the same image quality that is sent.
			ResFile imageFile = new ResFile(0);
			imageFile.setFileData(this.bitmapToBytes, false);
			imageFile.setZoomImage(cutPos.getWidth(), cutPos.getHeight());
			this.image.initImage(imageFile.getImage(), 1);
			this.append(image);
		}
	}

	@Override
	public void showNotify() {
		// hideNotify cleared the message listener, so it must be set again here or callbacks would
		// not reach this scene after it comes back.
		super.showNotify();
		Logger.debug(TAG, "showNotify");
		if (this.chatEdit != null) {
			this.chatEdit.show();
		}
		WeiBoLogicManager.getInstance().setWeiBoMsgListener(this);
	}


	@Override
	public void hideNotify() {
		super.hideNotify();
		Logger.debug(TAG, "hideNotify");
		// Frees both the capture and the preview bitmap. Only bitmapToBytes is left for a later
		// send.
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}

		// 释放图片内存
		if (this.image != null && this.image.getImage() != null) {
			Logger.debug(TAG, "hideNotify----------");
			this.remove(this.image);
			this.image.getImage().recycle();
			this.image = null;
		}
		if (this.chatEdit != null) {
			//记住输入框的文本内容
			if(this.postMsgSuccess){ //清空文本，表明发微博成功
				this.inputText = "";
			}else{ //未发成功，这记住
				this.inputText = getText(this.chatEdit);
			}
			Logger.debug(TAG, "hideNotify.inputText=" + this.inputText);
			this.chatEdit.hide();
		}
		// Callbacks that arrive while the scene is hidden are not delivered here.
		WeiBoLogicManager.getInstance().setWeiBoMsgListener(null);
	}

	@Override
	public void notifyLoginSC(int result, String errorInfo) {
	}
	@Override
	public void notifyPostMsgSC(int result, String errorInfo) {
		Logger.debug(TAG, "notifyPostMsgSC,result=" + result + ",info="
				+ errorInfo);
		this.clearRefreshTip();
		// errorInfo is shown as the dialog text whatever the result is. Only result 0 counts as
		// success.
		showDialogTip(errorInfo);
		if (result == 0) { // 成功退出
			this.postMsgSuccess = true;
		}
	}

	@Override
	public void notifyRegisterWeiBo() {
		this.clearRefreshTip();
		showDialogTip("您尚未开通腾讯微博，请开通后再试试吧！");
	}

	@Override
	public void notifyUploadPicSC(int result, String picId) {
		Logger.debug(TAG, "notifyUploadPicSC,result=" + result + ",info="
				+ picId);
		this.clearRefreshTip();
		// The picId string is shown as the dialog text.
		showDialogTip(picId);
	}

	public void showDialogTip(String tips){
		StudioDialog studioDiag = DialogUtil.showComfirmTipsDialog(tips, this.getProject(),
				this);
		studioDiag.setCloseDialogKeyEventBack(false);
		// Sprite (1,0) of the dialog layout is its action sprite. Sprite id 0 returns to the
		// previous UI and disposes the dialog; other ids are left unhandled.
		studioDiag.setActionSprite(studioDiag.getBaseInLayout(1, 0));
		studioDiag.setActionListener(new Component() {
			// Keeps the dialog reference so the listener can dispose the dialog it belongs to.
			final StudioDialog dialog = studioDiag;
			public boolean itemAction(Object sender, Component item) {
				if (super.itemAction(sender, item)) {
					return true;
				}
				if (sender instanceof Sprite) {
					Sprite actionSp = (Sprite) sender;
					switch (actionSp.id) {
					case 0:
						if (WeiBoShareScene.this.getBackUI() != null) {
							QQGameSystem.show(WeiBoShareScene.this.getBackUI());
						}
						dialog.dispose();
						return true;
					default:
						return false;
					}
				}
				return false;
			}
		});
	}

	@Override
	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode)) {
			return true;
		}
		switch (keyCode) {
		// 4 is Android's back key code. It is consumed even when there is no back UI, but the
		// editor is closed only when the scene actually leaves.
		case 4:
			if (getBackUI() != null) {
				QQGameSystem.show(getBackUI());
				this.chatEdit.close();
			}
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean itemAction(Object sender, Component item) {
		if (super.itemAction(sender, item)) {
			return true;
		}
		if (item instanceof StudioWindow) {
			StudioWindow scene = (StudioWindow) item;
			if (scene.getScene() != null) {
				Sprite actionSp = (Sprite) sender;
				switch (actionSp.id) {
				case 0:
					Logger.debugFilterAfeng("back ");
					if (getBackUI() != null) {
						QQGameSystem.show(getBackUI());
						this.chatEdit.close();
					}
					return true;
				case 1:
					Logger.debugFilterAfeng("send ");
					if (this.chatEdit != null) {
						String msg = getText(this.chatEdit);
						// bitmapToBytes is null when no screenshot was captured. It is passed on
						// unchanged.
						WeiBoLogicManager.getInstance().sendWeiBo(this.bitmapToBytes, msg);
						// Resets the success flag, marks a send in progress, starts the 900-tick
						// countdown and masks user events for 450 ticks.
						this.postMsgSuccess = false;
						this.isSendingMsg = true;
						this.count = TIMEOUT_COUNT;
						QQGameSystem.getInstance().getView().maskUserEvent = TIMEOUT_COUNT / 2;
						// Only one spinner is created per send, and it is placed at layout slot
						// (0,3).
						if (this.refreshTip == null) {
							createRefreshTip();
							Base pos = this.getBaseInLayout(0, 3);
							refreshTip.setPosition(pos.getX(), pos.getY());
							Logger.debugFilterAfeng("pos.getX()=" + pos.getX()
									+ ",pos.getY()=" + pos.getY());
							this.append(refreshTip);
						}
					}
					return true;
				default:
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public void handle() {
		super.handle();
		//实现超时机制
		if(this.count > 0){
			this.count--;
			if(this.count <= 0&&this.isSendingMsg){
				this.clearRefreshTip();
				this.showDialogTip("连接出错，请稍候再试！");
			}
		}
	}

	private void createRefreshTip() {
		StudioDialog tmp = new StudioDialog(this.project);
		tmp.loadMapScene(36, true);
		Logger.debugFilterAfeng("sWin.w=" + tmp.getWidth() + ",sWin.h="
				+ tmp.getHeight());
		this.refreshTip = tmp;
	}
	public void clearRefreshTip() {
		// Every callback and the timeout call this. It ends the send state, stops the countdown
		// and unmasks user events.
		this.isSendingMsg = false;
		this.count = 0;
		this.remove(this.refreshTip);
		this.refreshTip = null;
		QQGameSystem.getInstance().getView().maskUserEvent = 0;
	}
	

	/**
	 * Weighted size of the fixed parts "#", "手机QQ游戏", "#" and CONTENT, which are added to every
	 * message.
	 */
	public int getUsedByteSpace() {
		int count = 0;
		count += this.getCharByteSpace("#");
		count += this.getCharByteSpace("手机QQ游戏");
		count += this.getCharByteSpace("#");
		count += this.getCharByteSpace(WeiBoShareScene.CONTENT);
		Logger.debugFilterAfeng("getUsedByteSpace().count="+count);
		return count;
	}

	public int getChatEditMaxLength(){
		// The space left for the user's own text, which is 280 minus the fixed parts.
		return TEXT_MAX_LENGTH - this.getUsedByteSpace();
	}
	
	/**
	 * Returns 0 for null or empty text. For example, "ab" plus two characters that count 2 gives 1
	 * + 1 + 2 + 2 = 6.
	 */
	public int getCharByteSpace(String contentText) {
		int charCount = 0;
		if (contentText == null) {
			return 0;
		}

		for (int index = 0; index < contentText.length(); index++) {
			char character = contentText.charAt(index);
			if (UtilTools.ifChineseChar(character)) {
				charCount += 2;
			} else {
				charCount += 1;
			}
		}
		return charCount;
	}
}
