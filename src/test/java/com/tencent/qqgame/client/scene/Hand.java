package com.tencent.qqgame.client.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Beside Device, for the login jobs: the device's state before the hall starts (saved accounts,
 * the sign-in framework's accounts, a hall that ran before), the user's typing on the hall's own
 * keypads and in the code field (places as in the README's table, at 480x800), and what the
 * hall shows of the sign-in.
 */
final class Hand {
	/** The test data of the stand-in game server. */
	static final String DATA = "src/test/resources/standin/data.txt";

	private Hand() {
	}

	/**
	 * Accounts a sign-in on this device kept earlier (as LoginGameScene.saveUserData keeps them),
	 * oldest first, each with its password saved; the hall is not started yet.
	 */
	static void savedAccounts(boolean autoLogin, String password, long... uins) {
		device();
		UinPwdManager.getInstance().loadAllUinPwd();
		for (long uin : uins) {
			LoginGameScene.setLoginInfoToCurrUinPwd(uin, "", MD5.toMD5(password), true, autoLogin, false);
			LoginGameScene.saveUserData();
		}
	}

	/** Whether the device's sign-in framework still has uin signed in from an earlier run. */
	static void signedInBefore(String uin, boolean signedIn) throws Exception {
		MSFManager.instance = null;
		MSFManager msf = MSFManager.getMSFManager(RuntimeEnvironment.getApplication());
		msf.delUser(uin);
		if (signedIn) {
			msf.changeUinAndLogin(uin, MD5.toMD5("pw"));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The device's storage, for what the hall stored on it before it starts. */
	private static void device() {
		SystemManager device = new SystemManager();
		device.setActivity(Robolectric.buildActivity(Activity.class).get());
		SystemManager.setInstance(device);
	}

	/**
	 * Puts back what a new process has of the hall's static state (HallUser.leave, and also: no
	 * token tips counted, no command stamps), for this test and those after.
	 */
	static void tidy() {
		HallUser.leave();
		MainHallScene.showingInvalidTip = false;
		MainHallScene.setTokenInvalidTipCount(0);
		MainHallScene.setGameTokenInvalidTipCount(0);
		MsgHandle.cmdList = null;
		MsgHandle.stampList = null;
		MsgHandle.needSendReq = null;
	}

	/**
	 * Starts the hall as a new process would (no one signed in) on a device it ran on before (no
	 * first-start guide), and lets the splash run until the hall is shown.
	 */
	static void startHall() {
		tidy();
		HallUser.sawGuide();
		HallUser.start();
		HallStart.pass(500);
	}

	/** A finger on x,y held 100 ms (Device.tap with less time after it, for the keypads). */
	static void tap(int x, int y) {
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		HallStart.pass(100);
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, x, y, 0));
		HallStart.pass(300);
	}

	/** Text an input method commits into the focused Android text field (the code field). */
	static void type(String text) {
		View focus = SystemManager.getInstance().getActivity().getWindow().getDecorView().findFocus();
		focus.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
		HallStart.pass(200);
	}

	/**
	 * Digits on the app's number keypad ('<' is its Delete), lower-case letters on its letter
	 * keyboard, then Close.
	 */
	static void keypad(String text) {
		boolean letters = false;
		for (char c : text.toCharArray()) {
			if (c >= '1' && c <= '9') {
				tap(80 + 160 * ((c - '1') % 3), new int[] { 567, 633, 698 }[(c - '1') / 3]);
			} else if (c == '0') {
				tap(240, 764);
			} else if (c == '<') {
				tap(400, 764);
			} else {
				letters = true;
				int k = "qwertyuiopasdfghjklzxcvbnm".indexOf(c);
				tap(k < 10 ? 24 + 48 * k : k < 19 ? 47 + 48 * (k - 10) : 96 + 48 * (k - 19),
						k < 10 ? 567 : k < 19 ? 633 : 698);
			}
		}
		tap(letters ? 36 : 80, 764);
	}

	/** Opens the login dialog from the main hall, types the account and password, taps Login. */
	static void logIn(String uin, String password) {
		tap(230, 60);
		HallStart.pass(1000);
		tap(185, 202);
		keypad(uin);
		tap(240, 306);
		keypad(password);
		tap(240, 485);
	}

	/**
	 * Lets the hall run until it is signed in and no login dialog is open any more (at most 10 s),
	 * as a user waits before the next step.
	 */
	static void waitForLogin() {
		until(() -> Common.isLogin && loginDialog() == null);
		HallStart.pass(300);
	}

	/** Lets the hall run until what the server sends has brought it about, at most 10 s. */
	static void until(BooleanSupplier done) {
		Device.until(done, 10000);
	}

	/** The nickname the player panel shows, once the server's user info has come. */
	static String nickname(String expected) {
		until(() -> expected.equals(mainHall().playerInfoScene.nickName.getString()));
		return mainHall().playerInfoScene.nickName.getString();
	}

	static MainHallScene mainHall() {
		return QQGameSystem.getQQGameInstance().getRootScene().getMainHallScene();
	}

	/** The login dialog over the hall, or null. */
	static LoginRootScene loginDialog() {
		return Device.find(LoginRootScene.class);
	}

	/** The messages of the tip dialogs (ask and confirm) open anywhere over the hall. */
	static List<String> tips() {
		List<String> tips = new ArrayList<String>();
		tips(QQGameSystem.getQQGameInstance().getRootScene(), tips);
		return tips;
	}

	private static void tips(Component c, List<String> tips) {
		if (c instanceof StudioDialog && ((StudioDialog) c).getScene() != null
				&& (((StudioDialog) c).getScene().id == 25 || ((StudioDialog) c).getScene().id == 26)) {
			for (int i = 0; i < c.getComponentsCount(); i++) {
				if (c.getComponent(i) instanceof StringItem) {
					tips.add(String.join("", ((StringItem) c.getComponent(i)).getStringList()));
				}
			}
		}
		for (int i = 0; i < c.getPopComponentsCount(); i++) {
			tips(c.getPopComponent(i), tips);
		}
		for (int i = 0; i < c.getComponentsCount(); i++) {
			tips(c.getComponent(i), tips);
		}
	}
}
