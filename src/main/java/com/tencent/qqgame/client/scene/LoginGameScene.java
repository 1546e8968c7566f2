/*
 * Runs the game hall's login screen. It shows an account field with a drop-down list of saved
 * accounts, a masked password field, and remember-password and auto-login toggles. login() checks
 * the input, fills the shared QQGameSystem.currUinPwd through setLoginInfoToCurrUinPwd, and calls
 * sendMsfLoginOrChangeToken. That method asks MSFManager either for a full login or for fresh
 * tickets from an account that is already logged in. MSFManager answers through the
 * IHallLoginListener callbacks here; onChangeTokenSucc and an _CMDID_AUTH reply both reach
 * executeAuth, which calls finishLogin on result 0 to save the account through UinPwdManager. The
 * hasModifyPwd and static isCancelLogin flags decide whether a stored password hash is reused and
 * whether a late auth reply is dropped.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.msf.IHallLoginListener;
import com.tencent.msf.MSFManager;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyFBLoginResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdBodyResp;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.module.install.PackageList;
import com.tencent.qqgame.studio.AniItem;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Clip;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageText;
import com.tencent.qqgame.ui.item.InputField;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.SelectList;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.TextItem;
import com.tencent.qqgame.ui.item.VirtualKeyboard;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.io.File;

/**
 * Acts as window, keyboard-state listener, HTTP error processor for the auth request, and MSF
 * login listener, so every stage of a login reports back to this one object.
 */
public class LoginGameScene extends StudioWindow implements VirtualKeyboard.OnStateListener, IErrorProcessor,
		IHallLoginListener {
	private static final String TAG = LoginGameScene.class.getSimpleName();
	/**
	 * Account field; its drop-down list holds one row per saved account, built in showHistoryList.
	 */
	private SelectList uidEditField;
	private InputField pwdEditField;
	private LoginRootScene loginRoot;
	/**
	 * Position of the history row whose account is staged for deletion; -1 means nothing is
	 * staged, and both answers of the confirmation dialog restore -1.
	 */
	private int deleteAccountIndex = -1;
	/**
	 * Account text of the staged deletion, parsed back to a number when the user confirms.
	 */
	private String deleteAccountUin;
	/**
	 * Becomes true when password text arrives while the keyboard is open; login() then ignores the
	 * stored hash and sendMsfLoginOrChangeToken forces a full login. Cleared by
	 * updatePwdFieldAndLoginItemsByUin and finishLogin.
	 */
	private boolean hasModifyPwd;// 控制清空了密码栏的密码修改后快速登录无效
	private boolean noInput;

	/**
	 * Passing a null project makes the scene load its own resources before it reads any layout.
	 */
	public LoginGameScene(Project project) {
		super();
		this.project = project;
		if (project == null)
			loadPakProject("/CommHall.pak");

		// Map scene 10 must be loaded before initScene, which reads its layout placeholders;
		// itemAction also routes sprites of map 10 to loginItemAction.
		this.loadMapScene(10);
		this.setFocusChgAction(0, 0);

		initScene();

		// The sprite at layout (1,1) is shown only when the named package is installed on the
		// device, and stays hidden otherwise.
		Sprite optBtn = (Sprite) getBaseInLayout(1, 1);
		if (optBtn != null) {
			// 查看手Q中心是否安装
			if (PackageList.isPkgInstalled(SystemManager.getInstance()
					.getContext(), "com.tencent.qphone.sub")) {
				optBtn.visible = true;
			} else {
				optBtn.visible = false;
			}
		}
	}

	/**
	 * Picks a tip by result code: LOGIN_RET_ACCTPWDERR (200) gives the wrong-password text,
	 * LOGIN_RET_FORBID (202) the refused-access text, and any other code the generic retry text.
	 * The dialog is parented to loginRoot.
	 */
	private void ComfirmErrorCode(int errorCode) {
		String tip;
		if (errorCode == LOGIN_RET_ACCTPWDERR) {
			tip = "QQ密码错误,请检查密码与QQ号是否输入正确!";
		} else if (errorCode == LOGIN_RET_FORBID) {
			tip = "服务器拒绝该类用户访问,请咨询客服查询具体事项!";
		} else {
			tip = "连接出错了,再试一次吧!";
		}
		DialogUtil.showComfirmTipsDialog(tip, project, loginRoot);
	}

	/**
	 * 组装History 放入Select and ShowList
	 * 
	 * @param pUinList
	 */
	private void showHistoryList(String pUinList[]) {
		if (uidEditField != null) {
			Base uinBase = this.getBaseInLayout(1, 10);
			Base selectListBaseFrame = this.getBaseInLayout(0, 3);

			if (pUinList != null) {

				// One row per account, each as wide as the list frame at layout (0,3) and 4 pixels
				// taller than the placeholder at (1,10).
				Component selectList[] = new Component[pUinList.length];

				uidEditField.getList().setBorder(0, 2);

				for (int i = 0; i < selectList.length; i++) {
					// 添加显示Label
					selectList[i] = new Component();
					selectList[i].setSize(selectListBaseFrame.getWidth(),
							uinBase.getHeight() + 4);

					StringItem uinItem = new StringItem();
					uinItem.focusFrontColor = 0xFF422100;
					uinItem.setFontColor(0xFF000000);
					uinItem.setBold(true);
					uinItem.setString(pUinList[i], 30);
					// Vertical centring with a shift by one: a 64-pixel row with a 30-pixel label
					// gives y = 17.
					uinItem.setPosition(6,
							(selectList[i].getHeight() - uinItem.getHeight()) >> 1);

					// 添加删除图片
					Sprite delUinImg = (Sprite) getBaseInChipSet(1, 9);
					AniItem delImg = delUinImg.toAniItem(true);
					// The icon sits at the right edge. With a 400-pixel frame and a 60-pixel
					// placeholder, the icon x is 400 - 60 - 2 = 338 and the label width becomes
					// 340, so the two never overlap.
					delImg.setPosition(selectListBaseFrame.getWidth()
							- uinBase.getWidth() - 2,
							(selectList[i].getHeight() - delImg.getHeight()) >> 1);
					delImg.setPadding((short) 20, (short) 20);
					// 重设大小删除图片和显示label
					uinItem.setSize(selectListBaseFrame.getWidth()
							- uinBase.getWidth(), uinItem.getHeight());
					delImg.setSize(uinBase.getWidth(), uinBase.getHeight());
					selectList[i].append(delImg);
					selectList[i].append(uinItem);
				}
				uidEditField.setSelect(uidEditField.getString(), selectList,
						this);
			} else {
				// 显示一个空的图像防止显示面板sybmal数组越界
				Component newSize[] = new Component[1];
				newSize[0] = new Component();
				newSize[0].setSize(selectListBaseFrame.getWidth(),
						uinBase.getHeight() + 4);
				uidEditField.setSelect("", newSize, this);
			}
			// The field takes focus before the list opens, and the list is then moved onto the
			// frame at layout (0,3) with the frame's width.
			this.setFocusItem(uidEditField);

			uidEditField.openList();
			uidEditField.getList().setPosition(selectListBaseFrame.getX(),
					selectListBaseFrame.getY());
			uidEditField.getList().setSize(selectListBaseFrame.getWidth(),
					uidEditField.getList().getHeight());
		}
	}

	/**
	 * Builds both input fields over the layout placeholders (0,1) and (0,2) and registers this
	 * scene as their listener. Fields are created only when null, so a second call restyles and
	 * re-places the same objects.
	 */
	private void initScene() {
		this.circleFocus = true;

		this.setCmdSize(-1, -1);

		Base b = this.getBaseInLayout(0, 1);

		if (uidEditField == null) {
			uidEditField = new SelectList("", 0, 11);
		}

		uidEditField.getStringItem().setFontColor(0xff000000);
		uidEditField.getStringItem().setFontSize(30);
		uidEditField.getStringItem().setBold(true);
		uidEditField.setRemoveListListener(this);
		uidEditField.setMotherWindow(this);
		uidEditField.setStateListener(this);

		uidEditField.setInputListener(this);
		uidEditField.touchIntercept = false;

		uidEditField.setBorder(0, 0);
		uidEditField.setPosition(b.getX(), b.getY());
		uidEditField.setSize(b.getWidth(), uidEditField.getHeight());

		Logger.debug("Benson", "Login Acount x = " + uidEditField.getX()
				+ " y = " + uidEditField.getY() + " w = "
				+ uidEditField.getWidth() + " h = " + uidEditField.getHeight());

		// The placeholder at layout (1,10) is padded, and the background at (1,0) is shortened by
		// its width plus 10 pixels, so the two sit side by side.
		Sprite msfHead = (Sprite) getBaseInLayout(1, 10);
		msfHead.setPadding((short) 20, (short) 20, (short) 20, (short) 20);

		Sprite bg = (Sprite) getBaseInLayout(1, 0);
		bg.setSize(bg.getWidth() - msfHead.getWidth() - 10, bg.getHeight());

		b = (Clip) this.getBaseInLayout(0, 2);

		if (pwdEditField == null) {
			pwdEditField = new InputField("", 2, 16);
		}
		pwdEditField.getStringItem().setFontColor(0xff000000);
		pwdEditField.getStringItem().setFontSize(30);
		pwdEditField.getStringItem().setBold(true);
		pwdEditField.setMotherWindow(this);

		pwdEditField.setStateListener(this);
		pwdEditField.setInputListener(this);
		pwdEditField.touchIntercept = false;
		pwdEditField.setBorder(0, 0);
		pwdEditField.setPosition(b.getX(), b.getY());
		pwdEditField.setSize(b.getWidth(), pwdEditField.getHeight());

		Logger.debug("Benson", "Login Password x = " + pwdEditField.getX()
				+ " y = " + pwdEditField.getY() + " w = "
				+ pwdEditField.getWidth() + " h = " + pwdEditField.getHeight());

		// updateInputFieldAndList writes into both fields, so it runs only after they are built
		// and appended.
		append(uidEditField);
		append(pwdEditField);
		updateInputFieldAndList();

	}

	public void setLoginSceneRoot(LoginRootScene root) {
		loginRoot = root;
	}

	/**
	 * Open pop-ups get the command first, from the last-added down, and the first one that
	 * consumes it ends dispatch. Only the FBLOGIN and AUTH replies are handled here; every other
	 * id goes to the superclass.
	 */
	public boolean execute(int id, Object para) {
		Logger.debug("Benson", "--LoginGameScene execute--, cmd = " + id);
		for (int i = getPopComponentsCount() - 1; i >= 0; i--) {
			Component c = getPopComponent(i);
			if (c != null && c.execute(id, para)) {
				Logger.debug("Benson", "execute at PopComponent : "
						+ c.getClass().getSimpleName());
				return true;
			}
		}
		switch (id) {
		// 已接收FaceBook登陆数据
		case CMDID._CMDID_FBLOGIN:
			executeFBLogin(para);
			return true;
		case CMDID._CMDID_AUTH:
			executeAuth(para);
			return true;
		default:
			return super.execute(id, para);
		}
	}

	/**
	 * Expects para to be an Object[] with the response body at index 2; a wrong shape or type is
	 * caught and logged.
	 */
	public void executeFBLogin(Object para) {
		System.out.println("--executeFBLogin--");
		try {
			TBodyFBLoginResp rspData = (TBodyFBLoginResp) (((Object[]) para)[2]);
		} catch (Exception e) {
			Logger.error("", "", e);
		}
	}

	/**
	 * Sends the FBLOGIN request as a POST to HttpCommunicatorCenter.FIRST_URL. With no error
	 * processor and error processing off, transport failures are not reported back to this scene.
	 */
	public static void sendFBLoginReq(String sFBAccount, String sFBUid, String sFBName,
			String sFBAccessToken) {
		try {
			HttpMsg httpMsg = new HttpMsg(
					CMDID._CMDID_FBLOGIN,
					HttpCommunicatorCenter.FIRST_URL, JceHallMsgManager
							.sendTBodyFBLoginReq(sFBAccount, sFBUid, sFBName,
									sFBAccessToken), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			System.out.println("--send_FBLoginReq--sFBAccount=" + sFBAccount
					+ ",sFBUid=" + sFBUid + ",sFBName=" + sFBName);
		} catch (Exception e) {
			Logger.error("", "", e);
		}
	}

	/**
	 * Sends a logout POST carrying the current MSF tickets (MSFManager.D3A_ST and
	 * encryptA8AuthData), then clears isCancelLogin. Any exception is only logged.
	 */
	public static void sendLogOutReq() {
		try {
			byte[] encryptLogoutD3A = MSFManager.D3A_ST;
			byte[] encryptLogoutA8 = MSFManager.encryptA8AuthData;

			HttpMsg httpMsg = new HttpMsg(
					CMDID._CMDID_LOGOUT,
					HttpCommunicatorCenter.FIRST_URL, JceHallMsgManager
							.sendTBodyLogoutReq((short) 3, "", encryptLogoutD3A,
									encryptLogoutA8), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			LoginGameScene.isCancelLogin = false;
		} catch (Exception e) {
			Logger.error("", "send_LoginReq Error", e);
		}
	}

	/**
	 * Clears the hall's player info only when the reply's iResultID is 0; any other result is
	 * ignored.
	 */
	public static void executeLogoutResp(Object response, MainHallScene root) {
		Logger.debug("Benson", "--executeGetUserInfoResp--");
		if (((TCmdBodyResp) response).iResultID == 0) {
			// 退出成功
			root.logoutPlayerInfo();
		}
	}

	/**
	 * Handles actions in this order: the superclass first; then sprites of map 10 (login controls)
	 * and map 25 (the deletion confirmation); then password text typed while the keyboard is open;
	 * then taps on the account drop-down list.
	 */
	public boolean itemAction(Object target, Component source) {
		if (super.itemAction(target, source))
			return true;
		else {
			Logger.debug("Benson", "LoginGameScene itemAction !!");
			if (source != null) {
				Logger.debug("Benson", "<<Container : "
						+ source.getClass() + ">>");
			}

			if (target != null) {
				Logger
						.debug("Benson", "<< item:" + target.getClass() + ">>");
			}
			if (source instanceof StudioWindow) {
				StudioWindow w = ((StudioWindow) source);
				if (w.getScene() != null) {
					int mapId = w.getScene().id;
					if (target instanceof Sprite) {
						Sprite s = (Sprite) target;
						switch (mapId) {
						case 10:
							loginItemAction(s.id);
							return true;
						case 25:
							// Sprite 0 cancels the staged deletion and closes the dialog without
							// touching any data.
							if (s.id == 0) {
								deleteAccountIndex = -1;
								deleteAccountUin = null;
								removePopComponent(this.getPopComponent());
							} else if (s.id == 1) {
								// Confirming first removes the face files, friend database and MSF
								// record for the account, and only then removes its saved entry.
								long deleteUin = UinPwdManager.getInstance().getUinPwd(Long.parseLong(deleteAccountUin)).uin;
								clearUserInfo(deleteUin);

								// 删除消息通道里面的该帐号信息
								clearMSFInfo(deleteUin);

								if (deleteAccountUin != null
										&& deleteAccountUin.length() > 0) {
									UinPwdManager.getInstance()
											.removeUinPwdByUin(
													Long
															.parseLong(deleteAccountUin));
								}
								// currUinPwd is reset before the refresh because
								// updateInputFieldAndList falls back to it when no saved accounts
								// remain, and it would otherwise show the deleted account again.
								QQGameSystem.currUinPwd.reset();

								updateInputFieldAndList();

								deleteAccountIndex = -1;
								deleteAccountUin = null;
								removePopComponent(this.getPopComponent());
							}
							return true;
						}
					}
				}
			} else if (target instanceof String && source == pwdEditField) {
				if (pwdEditField.getVirtualKeyboard() != null) {
					if (pwdEditField.getVirtualKeyboard().isOpen()) {
						hasModifyPwd = true;
					}
				}
			} else if (source == uidEditField.getList()) {

				Component tmpAC = (Component) target;
				// History rows have exactly two children: the delete icon and the account label.
				// Focus on the icon stages a deletion behind a confirmation dialog; focus on the
				// label loads that account into the fields.
				if (tmpAC.getComponentsCount() == 2) {
					Component pDelImg = tmpAC.getComponent(0);
					Component tmpUinFront = tmpAC.getComponent(1);

					if (pDelImg.haveFocus()) {
						deleteAccountIndex = uidEditField.getList()
								.getFocusIndex();
						if (deleteAccountIndex >= 0) {
							deleteAccountUin = ((StringItem) tmpUinFront)
									.getString();
							if (deleteAccountUin != null
									&& deleteAccountUin.length() > 0) {

								StudioDialog mesDialog = DialogUtil
										.showAskTipsDialog(
												"是否删除"
														+ deleteAccountUin
														+ "及其关联的密码信息?",
												project, this, this);
								// Turns off closing the confirmation with the back key, so the
								// user has to choose one of the dialog's answers.
								mesDialog
										.setCloseDialogKeyEventBack(false);
								mesDialog.setActionSprite(mesDialog
										.getBaseInLayout(1, 1));
							}
						}
					} else if (tmpUinFront.haveFocus()) {
						String uinStr = ((StringItem) tmpUinFront)
								.getString();

						updatePwdFieldAndLoginItemsByUin(UtilTools
								.strToLong(uinStr));
					}
				}

				// The list closes after any tap, whether or not a row matched.
				uidEditField.closeList();

				return true;
			}
			return false;
		}

	}

	public SelectList getUidEditField() {
		return uidEditField;
	}

	/**
	 * Sends the auth request with the current MSF tickets and sets this scene as the error
	 * processor, so failures reach handleError. isCancelLogin is cleared so that the reply is
	 * processed; if a player is already logged in, that player is logged out first.
	 */
	public void sendTBodyAuthReq() {
		try {
			Logger.debug(TAG, ">>sendTBodyAuthReq,uin="
					+ QQGameSystem.currUinPwd.uin);

			byte[] encryptLogoutD3A = MSFManager.D3A_ST;
			byte[] encryptLogoutA8 = MSFManager.encryptA8AuthData;

			HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_AUTH,
					HttpCommunicatorCenter.FIRST_URL, JceHallMsgManager
							.sendTBodyAuthReq((short) 3, encryptLogoutD3A,
									encryptLogoutA8), null);
			httpMsg.setErrorProcessor(this);
			httpMsg.setProcessingError(true);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			LoginGameScene.isCancelLogin = false;

			if (Common.isLogin) {
				// 登陆前先退登陆
				loginRoot.mainHall.logoutPlayerInfo();
			}

		} catch (Exception e) {
			Logger.error("", "sendTBodyAuthReq Error", e);
		}

	}

	/**
	 * Does nothing when handleError has cancelled the login or the loading screen has timed out. A
	 * null para, as passed by onChangeTokenSucc, counts as result 0; otherwise the result is the
	 * Integer at index 1 of an Object[].
	 */
	public void executeAuth(Object para) {
		if (LoginGameScene.isCancelLogin) {
			return;
		}
		if (!LoadingScene.isTimeOut) {
			removeAllPopComponent();

			int iResultID = 0;
			if (para != null) {
				iResultID = ((Integer) (((Object[]) para)[1])).intValue();

				if (iResultID == 0) {
					// A successful result resets the count kept by MainHallScene for token-invalid
					// tips.
					MainHallScene.setTokenInvalidTipCount(0);
				}
			}

			Logger.debug("Benson", "executeAuth cmdResultID =" + iResultID);

			// Result 0 finishes the login; any other result goes to MainHallScene, which decides
			// whether to show a token-invalid tip.
			if (iResultID == 0) {
				// 登陆成功
				finishLogin();
			} else {
				// 判断是否忽略以及显示AlertLogout
				MainHallScene.checkShowHallTokenInvalidTip(iResultID);
			}
		}
	}

	/**
	 * 比较本地已存储的uinpwd中，是否包括当前用户, 包括则更新输入框和登录选项
	 */
	private boolean updatePwdFieldAndLoginItemsByUin(long uin) {

		// Cleared before the lookup, so selecting an unknown account still forgets a typed
		// password.
		hasModifyPwd = false;

		UinPwd uinpwd = UinPwdManager.getInstance().getUinPwd(uin);
		if (uinpwd != null) {

			// Copies the saved entry, stored hash included, into currUinPwd and then syncs the
			// toggle sprites. Sprite 7 shows remember-password on and 8 shows it off; sprite 6
			// shows auto-login on and 5 shows it off, matching the ids handled in loginItemAction.
			copyUinPwdToCurr(uinpwd);
			if (QQGameSystem.currUinPwd.savePwd) {
				replaceBaseInLayout(1, 8, 7);
			} else {
				replaceBaseInLayout(1, 7, 8);
			}

			if (QQGameSystem.currUinPwd.autoLogin) {
				replaceBaseInLayout(1, 5, 6);
			} else {
				replaceBaseInLayout(1, 6, 5);
			}

			// The password field shows the mask only when the entry keeps both the password
			// setting and a stored hash. A positive uin without a hash shows an empty password,
			// and a uin of 0 or less clears both fields.
			if (uinpwd.savePwd && uinpwd.uin > 0 && uinpwd.ifHasPwdBytes()) {
				setInputFieldStr(uin + "", "******");
			} else if (uinpwd.uin > 0) {
				setInputFieldStr(uin + "", "");
			} else {
				setInputFieldStr("", "");
			}

			System.out.println("update.uin=" + uin + ",savePwd="
					+ uinpwd.savePwd + ",hasPwdBytes="
					+ uinpwd.ifHasPwdBytes());
			return true;
		} else {
			return false;
		}

	}

	public static void sendLoginMsg(long uin, byte[] pwdBytes, short loginType) {
	}

	/**
	 * Handles the login screen's sprite ids. The toggles keep a rule: turning auto-login on (5)
	 * also turns remember-password on, and turning remember-password off (7) also turns auto-login
	 * off. Ids 8 and 6 change only their own flag. Each toggle is saved at once.
	 */
	private void loginItemAction(int id) {
		switch (id) {
		case 11:
			login();
			// Re-initializes the friend list scene with mode 9 right after the login request
			// starts, then reports the button press with the channel id.
			loginRoot.mainHall.getRoot().getFriendListScene().initScene(9);
			Report.menuReportSet(Report.KEY_LOGINBTN,UtilTools.getChannelID());
			break;
		case 10:
			String[] pUinList = UinPwdManager.getInstance()
					.getAllUinFromList();
			if (pUinList != null && pUinList.length > 0) {

				LoginListScene sl = new LoginListScene(project, this, pUinList);
				// Centres the history dialog. With y = 0, height 800 and a 400-pixel dialog, the y
				// position is (0 + 400) >> 1 = 200.
				sl.setPosition((this.width - sl.width) >> 1, (this.y
						+ (this.height - sl.height)) >> 1);
				sl.show(this);
			} else {
				// With no saved accounts, only a tip dialog is shown.
				DialogUtil.showComfirmTipsDialog("没有账号历史记录", project, this);
			}
			break;
		case 5:
			replaceBaseInLayout(1, 5, 6);
			replaceBaseInLayout(1, 8, 7);
			QQGameSystem.currUinPwd.savePwd = true;
			QQGameSystem.currUinPwd.autoLogin = true;
			saveLoginItem(uidEditField.getString(),
					QQGameSystem.currUinPwd.savePwd,
					QQGameSystem.currUinPwd.autoLogin);
			break;
		case 8:
			replaceBaseInLayout(1, 8, 7);
			QQGameSystem.currUinPwd.savePwd = true;
			saveLoginItem(uidEditField.getString(),
					QQGameSystem.currUinPwd.savePwd,
					QQGameSystem.currUinPwd.autoLogin);
			break;
		case 7:
			replaceBaseInLayout(1, 7, 8);
			replaceBaseInLayout(1, 6, 5);
			QQGameSystem.currUinPwd.savePwd = false;
			QQGameSystem.currUinPwd.autoLogin = false;
			saveLoginItem(uidEditField.getString(),
					QQGameSystem.currUinPwd.savePwd,
					QQGameSystem.currUinPwd.autoLogin);
			break;
		case 6:
			replaceBaseInLayout(1, 6, 5);
			QQGameSystem.currUinPwd.autoLogin = false;
			saveLoginItem(uidEditField.getString(),
					QQGameSystem.currUinPwd.savePwd,
					QQGameSystem.currUinPwd.autoLogin);
			break;
		}
	}

	/**
	 * 保存当前输入信息到配置文件
	 */
	private void saveLoginItem(String qqNumber, boolean ifSave, boolean ifAuto) {
		Logger.debug(TAG, "saveLoginItem, account =" + qqNumber + " savePwd ="
				+ ifSave + "autoLogin =" + ifAuto);
		if (qqNumber != null && qqNumber.length() > 0) {
			long uin = -1;
			try {
				uin = Long.parseLong(qqNumber);
			} catch (Exception e) {
				Logger.error(TAG, "", e);
			}
			UinPwd pUinPwd = UinPwdManager.getInstance().getUinPwd(uin);
			if (pUinPwd != null) {

				pUinPwd.savePwd = ifSave;
				pUinPwd.autoLogin = ifAuto;

				UinPwdManager.getInstance().saveAllUinPwd();
			}

		}
	}

	/**
	 * A saved entry for which ifCTNumber() is true shows its ctNumber in the account field instead
	 * of the numeric uin. A non-empty account must parse as a long.
	 */
	private void setInputFieldStr(String account, String pwdStr) {
		if (account != null && account.length() > 0) {
			long uin = Long.parseLong(account);
			UinPwd uinpwd = UinPwdManager.getInstance().getUinPwd(uin);
			if (uinpwd != null) {
				if (uinpwd.ifCTNumber()) {
					account = uinpwd.ctNumber;
					Logger.debug(TAG, "uinpwd.ctNumber=" + uinpwd.ctNumber);
				}
			}
		}
		uidEditField.setString(account);

		setPwdEditFieldStr(pwdStr);
	}

	public void setPwdEditFieldStr(String string) {
		pwdEditField.setString(string);
	}

	/**
	 * Validation runs in order and stops at the first failure with a tip dialog: empty account,
	 * then an account shorter than 4 characters, not numeric, or not above 10000.
	 */
	private void login() {

		String uin_str = uidEditField.getString();
		long uin = 0;

		if (uin_str == null || uin_str.length() <= 0) {
			DialogUtil.showComfirmTipsDialog("对不起，账户不能为空!", project, this);
			return;
		}

		// uin is assigned only when the earlier checks pass. "10000" fails because it is not above
		// 10000, while "10001" passes.
		if (uin_str == null || uin_str.length() < 4 || UtilTools.isNum(uin_str) == false || (uin = UtilTools.strToLong(uin_str)) <= 10000) {
			DialogUtil.showComfirmTipsDialog("QQ号不合法,请输入正确的QQ号!", project, this);
			return;
		}

		// The real typed password lives in currUinPwd.password, because the field itself shows
		// only the mask; the field text is used only when memory holds nothing.
		String pwd_str = QQGameSystem.currUinPwd.password;
		if (pwd_str == null || pwd_str.length() <= 0) {
			pwd_str = this.pwdEditField.getString();
		}

		if (pwd_str == null || pwd_str.length() == 0) {
			DialogUtil.showComfirmTipsDialog("对不起，密码不能为空!", project, this);
			return;
		}

		loginRoot.setToLoginProcess(uin_str);

		byte[] pwdBytes = null;
		// A password equal to the mask means "use the stored hash", as long as the saved entry has
		// one. A typed change (hasModifyPwd) drops it again, and the text is then hashed with MD5
		// instead.
		if (pwd_str.length() == STAR_STR.length() && pwd_str.startsWith(STAR_STR)) {
			UinPwd uinPwd = UinPwdManager.getInstance().getUinPwd(uin);
			if (uinPwd != null && uinPwd.ifHasPwdBytes()) {
				pwdBytes = uinPwd.pwdBytes;
				Logger.debug(TAG, "MD5Pwd," + pwdBytes.length);

				Logger.debug(TAG, "uin=" + uinPwd.uin + ",savePwd="
						+ uinPwd.savePwd);
			}
		}

		Logger.debug(TAG, "hasModifyPwd," + hasModifyPwd);
		if (hasModifyPwd) {
			pwdBytes = null;
		}
		if (pwdBytes == null || pwdBytes.length == 0) {
			pwdBytes = MD5.toMD5(pwd_str);
		}

		// Rebuilds currUinPwd from the parsed number and the hash, keeping the current toggles,
		// before the MSF request reads it.
		setLoginInfoToCurrUinPwd(uin, QQGameSystem.currUinPwd.password,
				pwdBytes, QQGameSystem.currUinPwd.savePwd,
				QQGameSystem.currUinPwd.autoLogin,
				QQGameSystem.currUinPwd.autoSelectZone);
		sendMsfLoginOrChangeToken(false);
		Logger.debug("Benson", "LoginMsg QQ = " + uin_str + " , "
				+ QQGameSystem.currUinPwd);
	}

	/**
	 * Resets currUinPwd and keeps only display data (nickname, head, zone, first-login flag) from
	 * any saved entry. For a telecom-operator number, the typed number goes into ctNumber and the
	 * uin comes from the saved entry if there is one; onLoginSucc later replaces it with the
	 * account's numeric uin.
	 */
	public static void setLoginInfoToCurrUinPwd(long uin, String password,
			byte[] pwdBytes, boolean savePwd, boolean autoLogin,
			boolean autoSelect) {
		QQGameSystem.currUinPwd.reset();
		UinPwd bakuinpwd = UinPwdManager.getInstance().getUinPwd(uin);
		if (bakuinpwd != null) {
			QQGameSystem.currUinPwd.nickName = bakuinpwd.nickName;
			QQGameSystem.currUinPwd.headID = bakuinpwd.headID;
			QQGameSystem.currUinPwd.recordZoneID = bakuinpwd.recordZoneID;
			QQGameSystem.currUinPwd.firstTimeLogin = bakuinpwd.firstTimeLogin;
		}
		QQGameSystem.currUinPwd.password = password;
		QQGameSystem.currUinPwd.ctNumber = "";
		if (MSFManager.ifTelecomsOperatorUin(uin)) {
			QQGameSystem.currUinPwd.ctNumber = uin + "";
			if (bakuinpwd != null) {
				QQGameSystem.currUinPwd.uin = bakuinpwd.uin;
			} else {
				QQGameSystem.currUinPwd.uin = uin;
			}
		} else {
			QQGameSystem.currUinPwd.uin = uin;
		}
		Logger.debug(TAG, "uin=" + QQGameSystem.currUinPwd.uin + ",ctNumber="
				+ QQGameSystem.currUinPwd.ctNumber);
		QQGameSystem.currUinPwd.pwdBytes = pwdBytes;
		QQGameSystem.currUinPwd.savePwd = savePwd;
		QQGameSystem.currUinPwd.autoLogin = autoLogin;
		QQGameSystem.currUinPwd.autoSelectZone = autoSelect;
	}

	/**
	 * Re-registers this scene as the hall login listener on each call, so every MSF callback that
	 * follows comes here.
	 */
	public MSFManager getMSFManager() {
		MSFManager msfManager = MSFManager.getMSFManager(QQGameSystem
				.getQQGameInstance().getContext());
		msfManager.setHallLoginListener(this);
		return msfManager;
	}

	/**
	 * 对弹出框是否修改密码过滤
	 */
	public void onVirtualKeyboardClose(TextItem c) {
		if (c == pwdEditField) {
			if (pwdEditField != null) {
				String s = pwdEditField.getString();
				if (s != null && s.length() >= 0 && !s.equals("******")) {
					QQGameSystem.currUinPwd.password = s;
					if (s.length() > 0) {
						this.setPwdEditFieldStr("******");
					}
				}

			}
		}
	}

	public void onVirtualKeyboardClosed(TextItem c) {
		if (c == pwdEditField) {
			if (pwdEditField != null) {
				pwdEditField.closeVirtualKeyboard();
			}
		} else if (c == uidEditField) {
			if (uidEditField != null) {
				uidEditField.closeVirtualKeyboard();
			}
		}
	}

	/**
	 * Resets the sub-index of the sprites at layout (1,0) and (1,3) to 0. Opening the password
	 * keyboard puts the real typed text back into the field for editing; opening the account
	 * keyboard clears the password both in the field and in memory.
	 */
	public void onVirtualKeyboardOpen(TextItem c) {
		Logger.debug("Benson", "onVirtualKeyboardOpen");
		getBaseInLayout(1, 0).setSubIndex(0);
		getBaseInLayout(1, 3).setSubIndex(0);
		noInput = true;

		if (c == pwdEditField) {
			String pwd = QQGameSystem.currUinPwd.password;
			if (pwd != null && pwd.length() > 0) {
				setPwdEditFieldStr(pwd);
			}
		} else if (c == uidEditField) {
			setPwdEditFieldStr("");
			QQGameSystem.currUinPwd.password = "";
		}
	}

	/**
	 * Reacts only to auth failures. isCancelLogin is set first so that a later executeAuth call
	 * returns at once; then the player is logged out, pop-ups are cleared, the MSF state is reset
	 * to 0, and the server's error text is shown.
	 */
	public void handleError(HttpMsg httpMsg, HttpMsg errorMsg) {
		Logger.debug("Benson", ">> LoginGameScene --handleError msgid = "
				+ httpMsg.getMSGID() + " error msg = " + errorMsg.getErrorString());
		if (httpMsg.getMSGID() == CMDID._CMDID_AUTH) {
			// 鉴权时的错误处理

			isCancelLogin = true;
			// 清除退出数据
			loginRoot.mainHall.logoutPlayerInfo();

			removeAllPopComponent();
			loginRoot.setStateMSF(0);

			DialogUtil.showComfirmTipsDialog(
					errorMsg.getErrorString(), getProject(), loginRoot, null);

		}
	}
	
	public static final short HALL_PROTO_VER = 1;
	
	/**
	 * Static, so it is shared by every instance and by the static send methods; handleError sets
	 * it, and each new request clears it.
	 */
	private static boolean isCancelLogin;
	
	public static final short LOGIN_RET_VERIFYCODE = 201;						// 需要验证码

	public static final short LOGIN_RET_FORBID = 202;							// 访问敏感领域，被封号
	
	public static final short LOGIN_RET_FAIL = 203;							// 登陆失败
	
	public static final short LOGIN_RET_SIDERR = 204;							// D3a suid验证失败
	
	/**
	 * Mask shown in place of a stored or typed password; login() and onVirtualKeyboardClose
	 * compare the field against it.
	 */
	public static final String STAR_STR = "******";
	
	public static final short LOGIN_RET_ACCTPWDERR = 200;
	
	public void msfLogoutReq() {
		
	}

	/**
	 * Hides the verification input box first. Code 229 takes the A2-invalid path, which also
	 * clears the password. Code 33 supplies its own default text when extraInfo is null, and any
	 * other code falls back to a generic failure text.
	 */
	public void onLoginFailed(String uin, int ret, String extraInfo) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onLoginFailed.sid=").append(MSFManager.getSid())
				.append(",uin=").append(uin).append(",errorCode=").append(ret)
				.append(",errorMsg=").append(extraInfo);
		Logger.debug(TAG,uinSB.toString());

		setVerifySceneTextEditHide();

		if (ret == 229) {
			showA2InvalidTip();
		} else if (ret == 33) {
			if (extraInfo == null) {
				extraInfo = "您的帐号由于存在安全风险,已启用临时登陆限制,解除限制后即可正常登陆。解除地址：http://aq.qq.com/xz";
			}
			loginFailedAlert(ret, extraInfo);
		} else {
			extraInfo = getErrorTip(extraInfo,"登录失败,请稍后再试!");
			loginFailedAlert(ret, extraInfo);
		}
	}
	
	private void setVerifySceneTextEditHide() {
		if (loginRoot != null && loginRoot.msfVerifyScene != null
				&& loginRoot.msfVerifyScene.textEdit != null) {
			loginRoot.msfVerifyScene.textEdit.hide();
			Logger.debug(TAG, "setVerifySceneTextEditHide()");
		}
	}
	
	/**
	 * For a telecom-operator number, currUinPwd.uin becomes the numeric uin that MSF returned,
	 * replacing the number stored by setLoginInfoToCurrUinPwd.
	 */
	public void onLoginSucc(SimpleAccount account) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onLoginSucc.Sid=").append(account.getSid()).append(
				",account.getUin()=").append(account.getUin()).append(
				",QQGameSystem.currUinPwd.uin=").append(
				QQGameSystem.currUinPwd.uin);
		Logger.debug(TAG,uinSB.toString());
		setVerifySceneTextEditHide();
		long uin = UtilTools.strToLong(account.getUin());
		if(QQGameSystem.currUinPwd.ifCTNumber()){
			QQGameSystem.currUinPwd.uin = uin;
		}
		loginRoot.mainHall.judgeIfCopyBakUinPwdToCurr();
	}
	
	/**
	 * 登录直接验证通过, 不需要二级密码
	 */
	public void onChangeTokenSucc() {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onChangeTokenSucc.sid=").append(MSFManager.getSid())
				.append(",currUinPwd.uin=")
				.append(QQGameSystem.currUinPwd.uin);
		Logger.debug(TAG,uinSB.toString());

		loginRoot.mainHall.judgeIfCopyBakUinPwdToCurr();
		JceCommonData.setPlayerID(QQGameSystem.currUinPwd.uin);
		executeAuth(null);
	}

	/**
	 * 登录失败: 帐号或密码不正确
	 */
	public void onLoginPassError(String uin, String extraInfo) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onLoginPassError.sid=").append(MSFManager.getSid())
				.append(",uin=").append(uin).append(",errorMsg=").append(
						extraInfo);
		Logger.debug(TAG,uinSB.toString());

		setVerifySceneTextEditHide();
		extraInfo = getErrorTip(extraInfo, "QQ密码错误,请检查密码与QQ号是否输入正确!");
		// A wrong password is shown with code 0 in the alert.
		loginFailedAlert(0, extraInfo);
	}
	
	/**
	 * 登录发送失败
	 */
	public void onSendLoginMsgError(String uin, int errorCode, String extraInfo) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onSendLoginMsgError.sid=").append(MSFManager.getSid())
				.append(",uin=").append(uin).append(",errorCode=").append(
						errorCode).append(",errorMsg=").append(extraInfo);
		Logger.debug(TAG,uinSB.toString());
		// The alert uses the code that MSF supplied.
		extraInfo = getErrorTip(extraInfo,"发送登录信息失败,请确保网络是否正常!");
		loginFailedAlert(errorCode, extraInfo);
	}
	
	/**
	 * 发送获取身份信息请求失败
	 */
	public void onSendChangeTokenException(String uin) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onSendChangeTokenException.sid=")
				.append(MSFManager.getSid()).append(",uin=").append(uin);
		Logger.debug(TAG,uinSB.toString());
		loginFailedAlert(0, "发送获取身份信息请求失败,请稍后再试!");
	}
	
	/**
	 * 登录接收超时
	 */
	public void onLoginTimeout(String uin) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onLoginTimeout.sid=").append(MSFManager.getSid())
				.append(",uin=").append(uin);
		Logger.debug(TAG,uinSB.toString());
		// The timeout alert appears only while loginRoot.stateScene is non-zero; otherwise the
		// timeout is only logged.
		if(loginRoot.stateScene != 0){
			setVerifySceneTextEditHide();
			loginFailedAlert(0, "登录超时,请稍后再试!");
		}
	}
	
	/**
	 * 获取身份信息返回内容错误
	 */
	public void onChangeTokenContentError(String errorMsg) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onChangeTokenContentError.sid=")
				.append(MSFManager.getSid()).append(",errorMsg=").append(
						errorMsg);
		Logger.debug(TAG,uinSB.toString());
		errorMsg = getErrorTip(errorMsg,"当前服务繁忙,请退出程序后重试!");
		loginFailedAlert(0, errorMsg);
		
	}
	
	/**
	 * Only null is replaced by the default; an empty string is kept.
	 */
	public String getErrorTip(String errorTip, String defaultTip) {
		return errorTip == null ? defaultTip : errorTip;
	}

	/**
	 * 刷新sid
	 */
	public void onRefreshSidSucc(String sid) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onRefreshSidSucc,sid=").append(sid);
		Logger.debug(TAG,uinSB.toString());
		// A null sid is ignored, leaving the previous sid in place.
		if(sid != null){
			MSFManager.setSid(sid);
		}

	}
	
	/**
	 * 收到验证码, 显示验证页面
	 */
	public void onLoginRecvVerifyCode(String uin, byte[] verifyContent,
			String extraInfo) {
		StringBuffer uinSB = new StringBuffer();
		uinSB.append("onLoginRecvVerifyCode.sid=").append(MSFManager.getSid())
				.append(",uin=").append(uin).append(",image.length=").append(
						verifyContent != null ? verifyContent.length : 0)
				.append(",notestr=").append(extraInfo);
		Logger.debug(TAG,uinSB.toString());
		// Copies the backed-up account into currUinPwd through mainHall before switching to the
		// verification page with the received image bytes.
		loginRoot.mainHall.judgeIfCopyBakUinPwdToCurr();
		showMSFVerifyPage(verifyContent);
	}

	/**
	 * Resets the MSF state to 0, re-initializes the friend list scene with mode 1, and shows the
	 * text followed by the code in brackets, for example a timeout text followed by "(0)".
	 */
	public void loginFailedAlert(int ret, String extraInfo) {
		loginRoot.setStateMSF(0);
		loginRoot.mainHall.getRoot().getFriendListScene().initScene(1);

		StringBuffer msg = new StringBuffer();
		msg.append(extraInfo).append("(").append(ret).append(")");
		DialogUtil.showComfirmTipsDialog(msg.toString(), project, loginRoot);
	}
	
	/**
	 * Does nothing when loginRoot has not been set.
	 */
	public void showMSFVerifyPage(byte[] verifyContent) {
		if (loginRoot != null) {
			loginRoot.setToMSFVerify(verifyContent, this);
		}
		Logger.debug(TAG, "loginRoot==" + (loginRoot == null));
	}

	/**
	 * Runs the same reset as loginFailedAlert, shows the A2-invalid tip, and then clears the
	 * password in memory and in the field so that it has to be typed again.
	 */
	public void showA2InvalidTip() {
		loginRoot.setStateMSF(0);
		loginRoot.mainHall.getRoot().getFriendListScene().initScene(1);
		loginRoot.mainHall.showA2InvalidTip(false,project,loginRoot);
		QQGameSystem.currUinPwd.password = "";
		setPwdEditFieldStr("");
	}
	
	/**
	 * 更新输入框 如果历史帐号为空，显示当前帐号
	 */
	private void updateInputFieldAndList(){
		try {
			String[] uinList = UinPwdManager.getInstance().getAllUinFromList();
			int len = 0;
			if (uinList != null) {
				len = uinList.length;
			}
			String[] uinList2 = new String[len];

			if (len > 0) {
				// show the first uin
				System.arraycopy(uinList, 0, uinList2, 0, len); 
				updatePwdFieldAndLoginItemsByUin(UtilTools.strToLong(uinList2[0]));
			} else {
				// 显示当前帐户
				if(QQGameSystem.currUinPwd.uin > 0){
					if (QQGameSystem.currUinPwd.savePwd) {
						setInputFieldStr(QQGameSystem.currUinPwd.uin + "", "******");
					}else{
						setInputFieldStr(QQGameSystem.currUinPwd.uin + "", "");
					}
				}else{
					deleteAllInputFieldStr();
				}
				// 记住密码
				if (QQGameSystem.currUinPwd.savePwd) {
					replaceBaseInLayout(1, 8, 7);
				} else {
					replaceBaseInLayout(1, 7, 8);
				}						

				// 自动登陆
				if (QQGameSystem.currUinPwd.autoLogin) {
					replaceBaseInLayout(1, 5, 6);
				} else {
					replaceBaseInLayout(1, 6, 5);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dialog listing saved accounts. Rows are built from a top sprite (chip set 1,4) for the first
	 * account, a copied middle sprite (1,3) for each further account, and a footer (1,0), giving
	 * one more row than there are accounts.
	 */
	class LoginListScene extends StudioDialog{
		List qqList;
		ImageText []imgUin;
		LoginGameScene login;
		public LoginListScene(Project project ,LoginGameScene login, String[] pUinList){
			super(project);
			loadMapScene(12,true);
			this.login = login;
			initScene(pUinList);
		}
		private void initScene(String[] pUinList){
			Base pItemBase = getBaseInLayout(0, 0);
			Base pItemAvatar = getBaseInLayout(0, 1);
			imgUin = new ImageText[pUinList.length];
			Sprite digitSpriteList = (Sprite)getBaseInChipSet(1, 1);
			// Maps each character of "0123456789" to its frame in the digit sprite.
			int []num = new int[]{0,1,2,3,4,5,6,7,8,9};
			this.removeAll();
			Component []butList = new Component[pUinList.length + 1];
			Sprite []userHeadZoom = new Sprite[pUinList.length];
			Sprite s0 = (Sprite)getBaseInChipSet(1, 4);
			Sprite s1 = (Sprite)getBaseInChipSet(1, 3);
			Sprite s2 = (Sprite)getBaseInChipSet(1, 0);
			Sprite userHeadZoomTemp = (Sprite)getBaseInChipSet(1, 2);
			int appendY = 0;
			// Empties layout 1 so that only the list built here is shown.
			this.getScene().getLayoutMap(1).getMapSprteList().removeAllElements();
			qqList = new List();
			// List height for n accounts is top + (n - 1) × middle + footer: with 3 accounts and
			// heights 80, 60 and 40, that is 80 + 120 + 40 = 240.
			qqList.setSize(s0.width, s0.height + (pUinList.length - 1)*s1.height + s2.height);
			
			//S0
			imgUin[0] = new ImageText("0123456789", digitSpriteList, num);
			imgUin[0].focusable = false;
			// The digits show UinPwdManager's display form of the number, not the raw string.
			String showUin = UinPwdManager.getInstance().getUIShowUin(Long.parseLong(pUinList[0]));

			imgUin[0].setString(showUin);
			imgUin[0].setBound(pItemBase);

			butList[0] = new Component();
			butList[0].append(s0);
			userHeadZoom[0] = new Sprite();
			userHeadZoom[0].copyFrom(userHeadZoomTemp);
			userHeadZoom[0].setBound(pItemAvatar);
			butList[0].append(userHeadZoom[0]);
			butList[0].append(imgUin[0]);
			
			butList[0].setPosition(0, appendY);
			butList[0].setSize(s0.width, s0.height);
			appendY += s0.getHeight();
			for(int i = 1;i < pUinList.length;i++){
				Sprite s = new Sprite();
				s.copyFrom(s1);
				Logger.debug("Benson", "Dialog, remakeScene, set mid ,appendY = " + appendY);
				butList[i] = new Component();
				butList[i].append(s);
				userHeadZoom[i] = new Sprite();
				userHeadZoom[i].copyFrom(userHeadZoomTemp);
				userHeadZoom[i].setBound(pItemAvatar);
				butList[i].append(userHeadZoom[i]);
				imgUin[i] = new ImageText("0123456789", digitSpriteList, num);
				imgUin[i].focusable = false;
				String uin = UinPwdManager.getInstance().getUIShowUin(Long.parseLong(pUinList[i]));
				imgUin[i].setString(uin);
				imgUin[i].setBound(pItemBase);
				butList[i].append(imgUin[i]);
				butList[i].setPosition(0, appendY);
				butList[i].setSize(s.width, s.height);
				appendY += s1.height;
			}
			//S2
			butList[pUinList.length] = new Component();
			butList[pUinList.length].append(s2);
			butList[pUinList.length].setPosition(0, appendY);
			butList[pUinList.length].setSize(s2.width, s2.height);
			qqList.borderH = 0;
			qqList.borderV = 0;
			qqList.setList(0, butList);
			qqList.setActionListener(this);
			qqList.itemFocusBackColor = null;
			this.setSize(qqList.getX() + qqList.getWidth(), qqList.getY() + qqList.getHeight());
			append(qqList);
			
		}
		/**
		 * Acts only on rows with three children. When child 1 has focus, a deletion is staged and
		 * confirmed through a dialog whose listener is the outer scene; otherwise the account in
		 * child 2 is loaded. The dialog is disposed after any list action, yet false is returned.
		 */
		public boolean itemAction(Object target, Component source){
			if(super.itemAction(target, source))
				return true;
			
			if (source == qqList) {

				Component tmpAC = (Component) target;
				Logger.debug("Benson", "qqList press, select index = " + qqList.getSelectedFocus() 
						+ " focus : " + tmpAC.getFocusIndex());
				
				if (tmpAC.getComponentsCount() == 3) {
					Component pDelImg = tmpAC.getComponent(1);
					Component tmpUinFront = tmpAC.getComponent(2);

					if (pDelImg.haveFocus()) {
						deleteAccountIndex = qqList.getSelectedFocus();
						if (deleteAccountIndex >= 0) {
							deleteAccountUin = ((StringItem) tmpUinFront)
									.getString();
							if (deleteAccountUin != null
									&& deleteAccountUin.length() > 0) {

								StudioDialog mesDialog = DialogUtil
										.showAskTipsDialog(
												"是否删除"
														+ deleteAccountUin
														+ "及其关联的密码信息?",
												project, login, login);
								mesDialog
										.setCloseDialogKeyEventBack(false);
							}
						}
					} else {
						String uinStr = ((StringItem) tmpUinFront)
								.getString();

						updatePwdFieldAndLoginItemsByUin(UtilTools
								.strToLong(uinStr));
					}
				}

				dispose();
			}
			return false;
		}
	}
	
	/**
	 * deleteAllInputField's String but not delete inputField
	 */
	private void deleteAllInputFieldStr(){
		setInputFieldStr("","");
	}
	
	/**
	 * Copies every field, the password hash included, so currUinPwd matches the saved entry; a
	 * null entry changes nothing.
	 */
	private void copyUinPwdToCurr(UinPwd uinpwd){
		if(uinpwd != null){
			QQGameSystem.currUinPwd.uin = uinpwd.uin;
			QQGameSystem.currUinPwd.savePwd = uinpwd.savePwd;
			QQGameSystem.currUinPwd.password = uinpwd.password;
			QQGameSystem.currUinPwd.autoLogin = uinpwd.autoLogin;
			QQGameSystem.currUinPwd.pwdBytes = uinpwd.pwdBytes;
			QQGameSystem.currUinPwd.autoSelectZone = uinpwd.autoSelectZone;
			QQGameSystem.currUinPwd.hasPwdBytes = uinpwd.hasPwdBytes;
			QQGameSystem.currUinPwd.firstTimeLogin = uinpwd.firstTimeLogin;
			QQGameSystem.currUinPwd.recordZoneID = uinpwd.recordZoneID;
			QQGameSystem.currUinPwd.headID = uinpwd.headID;
			QQGameSystem.currUinPwd.nickName = uinpwd.nickName;
			QQGameSystem.currUinPwd.ctNumber = uinpwd.ctNumber;
		}
	}
	
	/**
	 * Deletes the files inside the per-account face directory and then the directory itself,
	 * followed by the account's friend database; for uin 12345 that database is
	 * "friendlist_12345.db". Missing files are skipped.
	 */
	private void clearUserInfo(long uin){
		File f = new File(FriendListScene.USERFACEFILE_DIRECTORY
				+ File.separator + uin);
		Logger.debug(TAG, "LoginGameScene  clearUserInfo------uin--:" + uin);

		if (f.exists() && f.isDirectory()) {
			File[] names = f.listFiles();
			for (File name : names) {
				name.delete();
			}
			f.delete();
		}
		File dataBase = QQGameSystem.getInstance().getContext().getDatabasePath(
				"friendlist_" + uin + ".db");
		
		Logger.debug(TAG, "LoginGameScene  clearUserInfo------dataBase.getPath--:" + dataBase.getPath());
		if (dataBase.exists()) {
			dataBase.delete();
		}
	}
	
	/**
	 * Removes the account from MSF; the lookups before and after only log whether the account
	 * existed.
	 */
	private void clearMSFInfo(long uin) {
		SimpleAccount tmpSimpleAccount = this.getMSFManager().getSimpleAccount(uin);
		Logger.debug(TAG,"clearMSFInfo.before.uin="+uin+""+(tmpSimpleAccount != null));
		this.getMSFManager().delUser(uin+"");
		tmpSimpleAccount = this.getMSFManager().getSimpleAccount(uin);
		Logger.debug(TAG,"clearMSFInfo.after.uin="+uin+""+(tmpSimpleAccount != null));
	}

	/**
	 * Calls MSFManager.init() first. A full login with the stored hash is sent when the password
	 * changed or ifLoginReq is true, using ctNumber for operator numbers. Otherwise an MSF account
	 * that is already logged in is reused by refetching its sid and tickets. When that account is
	 * missing or logged out, the method calls itself once with true, which cannot recurse again.
	 */
	public void sendMsfLoginOrChangeToken(boolean ifLoginReq) {
		try {
			MSFManager.init();
			if (hasModifyPwd || ifLoginReq) {
				String uin = QQGameSystem.currUinPwd.ifCTNumber() ? QQGameSystem.currUinPwd.ctNumber
						: (QQGameSystem.currUinPwd.uin + "");
				this.getMSFManager().changeUinAndLogin(uin,
						QQGameSystem.currUinPwd.pwdBytes);
			} else {
				MSFManager.myAccount = getMSFManager().getSimpleAccount(QQGameSystem.currUinPwd.uin);
				Logger.debug(TAG, "myAccount=" + (MSFManager.myAccount != null));
				if (MSFManager.myAccount != null) {
					Logger.debug(TAG, "isLogined=" + MSFManager.myAccount.isLogined());
				}
				if (MSFManager.myAccount != null
						&& MSFManager.myAccount.isLogined()) {
					this.getMSFManager().refetchSid(
							QQGameSystem.currUinPwd.uin + "");
					this.getMSFManager().getD3A8AfterLogin(
							QQGameSystem.currUinPwd.uin + "");
				} else {
					sendMsfLoginOrChangeToken(true);
					return;
				}
			}
			LoginGameScene.isCancelLogin = false;
			StringBuffer uinSB = new StringBuffer();
			uinSB.append("sendMsfLoginOrChangeToken,uin=").append(
					QQGameSystem.currUinPwd.uin).append(",ifLoginReq=").append(
					ifLoginReq).append(",hasModifyPwd=").append(hasModifyPwd);
			Logger.debug(TAG,uinSB.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The order matters: saveUserData needs pwdBytes and the toggles before the plaintext password
	 * is cleared. The hall then reloads the user info, shows state 7, re-initializes the friend
	 * list with mode 10, sends the report, and checks whether to start a game.
	 */
	protected void finishLogin() {
		Logger.debug("Benson", "====finishLogin ======== ");

		Common.isLogin = true;
		hasModifyPwd = false;
		LoginGameScene.saveUserData();
		QQGameSystem.currUinPwd.password = "";

		loginRoot.mainHall.myInfo = null;

		loginRoot.mainHall.initLoginUserInfo();
		Logger.debug("Benson", "====finishLogin dispose login=====");
		loginRoot.setShowState(7);
		loginRoot.mainHall.getRoot().getFriendListScene().initScene(10);
		
		Report.sendReport();
		
		loginRoot.checkStartGame();
	}
	
	/**
	 * hasPwdBytes is true only when remember-password is on and a hash exists. The hash is stored
	 * only when remember is on, so turning it off drops the stored hash at the next save.
	 */
	public static void saveUserData() {
		if (QQGameSystem.currUinPwd.savePwd
				&& QQGameSystem.currUinPwd.pwdBytes != null) {
			QQGameSystem.currUinPwd.hasPwdBytes = true;
		} else {
			QQGameSystem.currUinPwd.hasPwdBytes = false;
		}

		UinPwdManager.getInstance().addUinPwd(QQGameSystem.currUinPwd.uin,
				QQGameSystem.currUinPwd.savePwd,
				QQGameSystem.currUinPwd.autoLogin,
				QQGameSystem.currUinPwd.hasPwdBytes,
				(QQGameSystem.currUinPwd.savePwd) ? QQGameSystem.currUinPwd.pwdBytes
						: null, QQGameSystem.currUinPwd.headID,
				QQGameSystem.currUinPwd.nickName,
				QQGameSystem.currUinPwd.autoSelectZone,
				QQGameSystem.currUinPwd.recordZoneID,
				QQGameSystem.currUinPwd.firstTimeLogin,
				QQGameSystem.currUinPwd.ctNumber);
	}
}
