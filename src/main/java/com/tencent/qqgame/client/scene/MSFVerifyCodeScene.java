/*
 * Runs the login verification-code screen. It decodes a code image from bytes, places it beside a
 * text field, and sends either the typed code or a refresh request through an MSFManager taken
 * from the listening scene. A new image arrives through updateMSFVerifyCode, which redraws it. One
 * counter, reVerityCount, is capped by MAX_VERIFY and counts empty submissions, image taps and
 * images that arrive while no refresh is pending. A 30-second timer, polled in handle, ends the
 * attempt with a dialog. The sendRefreshCodeing flag tells updateMSFVerifyCode whether the next
 * image answers a refresh, in which case it is not counted.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.TextEdit;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class MSFVerifyCodeScene extends StudioWindow {
	public static final String TAG = MSFVerifyCodeScene.class.getSimpleName();
	private LoginRootScene loginRoot;
	/* 验证码 */
	private short verifyNums;
	private ImageItem verifyItem;
	private Bitmap verifyImage;

	/* 是否验证中 */
	private boolean verifying;

	private boolean isCancelVerify;
	private Component msfListener;
	private MSFManager msfManager;

	private Sprite loading;
	/**
	 * The counter must exceed this value, so the seventh counted event fails: after six increments
	 * it is 6, which is not greater than 6, and the seventh makes it 7.
	 */
	private final int MAX_VERIFY = 6;
	/**
	 * Seconds; handle compares elapsed milliseconds against TIME_OUT * 1000, that is 30000.
	 */
	public static final int TIME_OUT = 30;
	private long startTime;
	private boolean isCheckTime;
	private int reVerityCount;

	/**
	 * initScene reads chip-set and layout entries of scene 13, so it runs after loadMapScene. The
	 * timer starts last, once the screen is built.
	 */
	public MSFVerifyCodeScene(Project project, byte[] buffer, LoginRootScene rp,
			Component listenerOfMSFResponse) {
		this.project = project;
		if (this.project == null) {
			this.setProject(ResManager.getcommHallProject());
		}
		this.loginRoot = rp;
		this.msfListener = listenerOfMSFResponse;

		initMSFManager(msfListener);

		this.loadMapScene(13);
		setFocusChgAction(0, 0);
		initScene(buffer);
		initCheckTime();
	}

	public TextEdit textEdit = null;

	/**
	 * Builds the field only once. It is offset by the login root's main panel and sized and placed
	 * from layout slot (0, 4).
	 */
	private void addTextEdit() {
		if (textEdit == null) {
			textEdit = new TextEdit();
			textEdit.setParent(this);
			textEdit.setOffset(loginRoot.getMainPanelX(), loginRoot
					.getMainPanelY());
			textEdit.setSize(getBaseInLayout(0, 4).getWidth(), getBaseInLayout(
					0, 4).getHeight());
			textEdit.setPosition(getBaseInLayout(0, 4).getX(), getBaseInLayout(
					0, 4).getY());
			textEdit.setTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Each text change marks the field's rectangle for redraw and repaints it.
					SystemManager.getInstance().addToFreshRect(textEdit.x,
							textEdit.y, textEdit.width, textEdit.height);
					textEdit.refresh();
				}
			});
			append(textEdit);
		}
	}

	/**
	 * Drops the current image item without recycling its bitmap and shows the loading sprite in
	 * slot (0, 0); setVerifyItem removes that sprite again.
	 */
	private void cleanVerifyCode() {
		if (verifyItem != null) {
			remove(verifyItem);
			verifyItem = null;
		}
		Base loadingbase = getBaseInLayout(0, 0);
		loading.setBound(loadingbase);
		append(loading);
	}

	private void initCheckTime() {
		startTime = System.currentTimeMillis();
		isCheckTime = true;
	}

	/**
	 * A buffer of 20 bytes or fewer is treated as no image. A decode failure is logged and leaves
	 * verifyImage null, so only the text field is added.
	 */
	private void initScene(byte[] data) {
		setCmdSize(-1, -1);
		loading = (Sprite) this.getBaseInChipSet(1, 1);
		if (data != null && data.length > 20) {
			verifyImage = null;
			try {
				verifyImage = BitmapProxy.decodeByteArray(data, 0, data.length);
			} catch (Exception e) {
				Logger.error(TAG, "decoding verify code image from byte[]", e);
			}
		}
		addTextEdit();
		if (verifyImage != null) {
			setVerifyItem(new ImageItem(verifyImage));
		}
		reVerityCount = 0;
	}

	/**
	 * 向MSF发送刷新验证码的请求
	 */
	private void sendMSFRefreshCodeReq() {
		// The account is the CT number when ifCTNumber is true, otherwise the numeric uin in
		// decimal. If msfManager is null nothing is sent, but the timer and pending-refresh flag
		// are still set. An exception thrown before them leaves them unchanged.
		String uin = null;
		try {
			if (QQGameSystem.currUinPwd.ifCTNumber()) {
				uin = QQGameSystem.currUinPwd.ctNumber;
			} else {
				uin = Long.toString(QQGameSystem.currUinPwd.uin);
			}

			if (msfManager != null)
				msfManager.MSFrefreshLoginVerifyCode(uin);
			Logger.debug("Morgan", "--sendMSFRefreshCodeReq--");

			this.isCancelVerify = false;
			initCheckTime();
			sendRefreshCodeing = true;
		} catch (Exception ex) {
			Logger.error("", "sendMSFRefreshCodeReq Error", ex);
		}
	}

	// 验证证验码
	private void sendMSFVerifyReq(String verify) {
		// Stops the timer once a code is submitted; updateMSFVerifyCode restarts it when the next
		// image arrives.
		String uin = null;
		try {
			if (QQGameSystem.currUinPwd.ifCTNumber()) {
				uin = QQGameSystem.currUinPwd.ctNumber;
			} else {
				uin = Long.toString(QQGameSystem.currUinPwd.uin);
			}

			if (msfManager != null) {
				msfManager.MSFsendLoginVerifyCode(uin, verify);
				Logger.debug("Morgan", "sendVerifyReq,uin=" + uin + ",code="
						+ verify);
			}
			this.isCancelVerify = false;
			isCheckTime = false;

		} catch (Exception ex) {
			Logger.error("", "sendVerifyReq Error", ex);
		}

	}

	/**
	 * Centering uses verifyImage's size, so callers must set verifyImage to the item's bitmap
	 * first. For example, a 200-wide slot with a 130-wide image gives an x offset of 35. The
	 * previous item's bitmap is recycled.
	 */
	private void setVerifyItem(ImageItem item) {
		this.remove(loading);
		if (verifyItem != null) {
			remove(verifyItem);
			verifyItem.recycleBmp();
			verifyItem = null;
		}
		verifyItem = item;
		Base verifyItembase = getBaseInLayout(0, 3);
		verifyItem.setPosition(verifyItembase.getX()
				+ (verifyItembase.width - verifyImage.getWidth()) / 2,
				verifyItembase.getY()
						+ (verifyItembase.height - verifyImage.getHeight()) / 2);

		// Mapping fire to action with this scene as listener makes a tap on the image reach the
		// ImageItem branch of itemAction.
		verifyItem.mapFireToAction = true;
		verifyItem.setActionListener(this);
		append(verifyItem);
	}

	private boolean sendRefreshCodeing = false;

	/**
	 * Also clears the pending-refresh flag, so the next image to arrive is counted.
	 */
	public void resetReVerityCount() {
		this.reVerityCount = 0;
		sendRefreshCodeing = false;
	}

	/**
	 * The text is read, cleared and hidden before the check. A non-empty code is sent and handed
	 * to the login root. An empty one is counted: past MAX_VERIFY it shows the failure dialog,
	 * stops the timer and resets the count; otherwise it shows a retry message. Both empty cases
	 * show the field again.
	 */
	private void verifyAction() {
		String code = textEdit.getText();
		textEdit.setText("");
		textEdit.hide();
		if (code != null && code.length() != 0) {
			sendMSFVerifyReq(code);
			loginRoot.setToMSFVerifyProcess(this);
		} else {
			reVerityCount++;
			if (reVerityCount > MAX_VERIFY) {
				DialogUtil.showComfirmTipsDialog("验证码输入有误,"
								+ "登录失败!", project, loginRoot, this);
				textEdit.show();
				isCheckTime = false;
				resetReVerityCount();
			} else {
				DialogUtil.showComfirmTipsDialog(
						"验证码输入错误,不能为空,请重新输入。", project, loginRoot);
				textEdit.show();
			}

		}
	}

	public boolean execute(int cmd, Object data) {
		Logger.debug("Morgan", "--Verify Scene msgType--" + cmd);
		return super.execute(cmd, data);
	}

	/**
	 * Polls the timer on every handle call. With startTime t, a call at t+30001 gives 30001 >
	 * 30000 and shows the timeout dialog; exactly 30000 does not.
	 */
	public void handle() {
		super.handle();
		if (isCheckTime) {
			long countTime = System.currentTimeMillis() - startTime;
			Logger
					.debug("Morgan",
							"MSFVerifyCodeScene, startTime = " + startTime
									+ " countTime = " + countTime
									+ ",reVerityCount=" + reVerityCount);
			if (countTime > (TIME_OUT * 1000)) {
				isCheckTime = false;
				DialogUtil.showComfirmTipsDialog("输入超时， 请重新登录",
						project, loginRoot, this);
				textEdit.setText("");
				textEdit.hide();
				resetReVerityCount();
			}
		}
	}

	/**
	 * Clears the input and frees the image bitmap when the scene is hidden.
	 */
	public void hideNotify() {
		Logger.debug("", "VerifyCodeScene hideNotify");
		super.hideNotify();

		textEdit.setText("");
		textEdit.hide();
		if (verifyItem != null) {
			remove(verifyItem);
			verifyItem.recycleBmp();
			verifyItem = null;
		}
	}

	/**
	 * Only these two listener types supply a manager. Any other type, or null, leaves msfManager
	 * as it was, which in the constructor means null, so requests are skipped.
	 */
	public void initMSFManager(Component listenerOfMSFResponse) {
		if (listenerOfMSFResponse instanceof PlayerInfoDeskTopScene) {
			msfManager = ((PlayerInfoDeskTopScene) listenerOfMSFResponse)
					.getMSFManager();
			Logger.debug(TAG, "initMSFManager PlayerInfoDeskTopScene");
		} else if (listenerOfMSFResponse instanceof LoginGameScene) {
			msfManager = ((LoginGameScene) listenerOfMSFResponse)
					.getMSFManager();
			Logger.debug(TAG, "initMSFManager LoginGameScene");
		}
	}

	/**
	 * In scene 13, sprite 2 submits the code. In scene 26, sprite 0 clears popups and returns the
	 * login root to MSF state 0.
	 */
	public boolean itemAction(Object item, Component sourceComponent) {
		if (super.itemAction(item, sourceComponent)) {
			Logger.debug("Morgan", "VerifyCodeScene itemAction !!");
			return true;
		}

		Logger.debug("Morgan", "VerifyCodeScene itemAction !!");
		if (sourceComponent != null) {
			Logger.debug("Morgan", "<<Container : "
					+ sourceComponent.getClass() + ">>");
		}
		Logger.debug("Morgan", "<< item:" + item.getClass() + ">>");

		if (sourceComponent instanceof StudioWindow) {
			StudioWindow window = (StudioWindow) sourceComponent;
			if (window.getScene() != null) {
				int sceneId = window.getScene().id;
				if (item instanceof Sprite) {
					Sprite bt = (Sprite) item;
					Logger.debug("Morgan", "VerifyCodeScene itemAction, sprite id = " + bt.id);
					switch (sceneId) {
					case 13:// VerifyCodeScene
						switch (bt.id) {
						case 2:
							verifyAction();
							return true;
						default:
							break;
						}
						break;
					case 26:
						if (bt.id == 0) {
							loginRoot.removeAllPopComponent();
							loginRoot
									.setStateMSF(0);
						}
						break;
					default:
						break;
					}
				}
			}
		} else if (item instanceof ImageItem) {
			// Reached only when the source is not a StudioWindow. Each image tap counts toward
			// MAX_VERIFY like an empty submission.
			ImageItem imageItem = (ImageItem) item;
			Logger.debug("Morgan",
					"VerifyCodeScene Image Item refresh code reVerityCount = "
							+ reVerityCount);
			reVerityCount++;
			if (reVerityCount > MAX_VERIFY) {
				DialogUtil.showComfirmTipsDialog("刷新次数过多，请重新登陆。",
						project, loginRoot, this);
				isCheckTime = false;
				resetReVerityCount();
				textEdit.setText("");
				textEdit.hide();
			} else {
				// The loading sprite replaces the image before the refresh request goes out.
				cleanVerifyCode();
				sendMSFRefreshCodeReq();
			}
		}
		// Returns false even after an image tap or the scene-26 button is handled.
		return false;
	}

	/**
	 * Back is consumed only if the base class did not handle it; it returns the login root to
	 * state 0 and hides the field.
	 */
	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode)) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			loginRoot.setStateMSF(0);

			textEdit.hide();
			return true;
		}

		return false;
	}

	/**
	 * Stops the timer and resets the count before showing a message supplied by the caller.
	 */
	public void showTipsDialog(String tips) {
		isCheckTime = false;
		resetReVerityCount();
		DialogUtil
				.showComfirmTipsDialog(tips, project, loginRoot, this);
	}

	/**
	 * A null buffer is ignored entirely. Otherwise the listener and manager are replaced from the
	 * given component and the timer restarts. The image is counted unless a refresh is pending:
	 * after six counted events, a seventh such image shows the failure dialog and returns without
	 * drawing.
	 */
	public void updateMSFVerifyCode(byte[] bmpBuf, Component component) {
		if (bmpBuf != null) {

			this.msfListener = component;

			initMSFManager(msfListener);
			initCheckTime();
			if (!sendRefreshCodeing) {
				reVerityCount++;
				if (reVerityCount > MAX_VERIFY) {
					DialogUtil.showComfirmTipsDialog(
									"验证码输入有误，登录失败",
									project, loginRoot, this);
					textEdit.setText("");
					textEdit.hide();
					isCheckTime = false;
					resetReVerityCount();
					return;
				}
			}
			
			// Clears the flag so the following image is counted.
			sendRefreshCodeing = false;
			// When the buffer is 20 bytes or fewer, or fails to decode, setVerifyItem is skipped
			// and the old item stays on screen.
			this.verifyImage = null;
			if (bmpBuf != null && bmpBuf.length > 20) {
				try {
					verifyImage = BitmapProxy.decodeByteArray(bmpBuf, 0, bmpBuf.length);
				} catch (Exception e) {
					Logger.error(TAG, "decoding verify code image from byte[]", e);
				}
			}

			if (verifyImage != null) {
				setVerifyItem(new ImageItem(verifyImage));
			}
		}
	}

}
