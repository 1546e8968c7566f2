package com.tencent.qqgame;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.ScrollPanel;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.UtilTools;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.HallServer;

/**
 * The user's part in tests of the running hall, beside {@link Device}: what the device holds from
 * earlier runs (a saved account, the guide seen), the stand-in serving a test's data, the start,
 * taps on what the screen shows wherever the hall keeps it (a sprite of a window's data-file
 * scene, a row of a list, under a list's scrolling), the web page over the hall.
 */
public final class HallUser {
	private HallUser() {
	}

	/** The stand-in game server serving a data file, on the port the build gives (qqgame.server). */
	public static HallServer serve(String dataFile) throws IOException {
		String setting = System.getProperty("qqgame.server");
		return HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)), new File(dataFile));
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/** The hall ran before on this device: the first-install guide was seen (GuideScene's store). */
	public static void sawGuide() {
		prefs("FirstInstallSign").edit().putInt("FirstInstallSign_HALLVERSION", Common.hallVersion)
				.putString("FirstInstallSign_CHANNAL", Common.Channel).commit();
	}

	/** An account signed in before with "save password" and "auto login" (UinPwdManager's store). */
	public static void savedAccount(long uin, String password) {
		prefs(CommonKey.RMS_UinPwd_Total).edit().putInt(UinPwdManager.KEY_Count, 1)
				.putLong(UinPwdManager.KEY_uin + 0, uin).putBoolean(UinPwdManager.KEY_savePwd + 0, true)
				.putBoolean(UinPwdManager.KEY_autoLogin + 0, true)
				.putBoolean(UinPwdManager.KEY_ifHasPwdBytes + 0, true)
				.putString(UinPwdManager.KEY_pwdBytes + 0, UtilTools.toHexString(MD5.toMD5(password))).commit();
	}

	/**
	 * Starts the hall as the launcher does, in a new process as far as the hall's own state goes
	 * (Device.newProcess, and no sign-in helper yet), and waits until the splash hands over to the
	 * hall.
	 */
	public static ActivityController<QQGameHallActivity> start() {
		Device.newProcess();
		MSFManager.instance = null;
		ActivityController<QQGameHallActivity> hall = HallStart.launch();
		assertTrue("the hall comes up", until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		return hall;
	}

	/**
	 * After a test: the hall's process ends, so what it held in memory is gone for what runs
	 * next (Device.newProcess, and no sign-in helper).
	 */
	public static void leave() {
		Device.newProcess();
		MSFManager.instance = null;
	}

	/** The hall's root scene. */
	public static RootComponent root() {
		return QQGameSystem.getQQGameInstance().getRootScene();
	}

	/** Lets time pass until the condition holds or the time is up (Device.until). */
	public static boolean until(BooleanSupplier condition, long ms) {
		return Device.until(condition, ms);
	}

	/** A tap at x,y of the screen (Device.tap). */
	public static void tap(int x, int y) {
		Device.tap(x, y);
	}

	/** A tap on the middle of what the screen shows of c. */
	public static void tap(Component c) {
		int[] at = at(c);
		assertTrue("on the screen: " + c, at != null);
		tap(at[0] + c.getWidth() / 2, at[1] + c.getHeight() / 2);
	}

	/** A key pressed and let go (Device.key). */
	public static void key(int code) {
		Device.key(code);
	}

	/** The first component of a kind the hall shows, the one on top first; null when none. */
	public static <T> T shown(Class<T> kind) {
		return kind.cast(first(SystemManager.getInstance(), kind));
	}

	private static Object first(Component in, Class<?> kind) {
		if (!in.visible) {
			return null;
		}
		Object found = null;
		for (int i = in.getPopComponentsCount() - 1; found == null && i >= 0; i--) {
			found = first(in.getPopComponent(i), kind);
		}
		for (int i = in.getComponentsCount() - 1; found == null && i >= 0; i--) {
			found = first(in.getComponent(i), kind);
		}
		Component[] rows = in instanceof List ? ((List) in).getList() : new Component[0];
		for (int i = 0; found == null && i < rows.length; i++) {
			found = rows[i] == null ? null : first(rows[i], kind);
		}
		return found == null && kind.isInstance(in) ? in : found;
	}

	/** The web page the hall shows over its surface (the last one shown), or null. */
	public static WebView webView() {
		ViewGroup views = SystemManager.getInstance().getViewManager();
		for (int i = views.getChildCount() - 1; i >= 0; i--) {
			if (views.getChildAt(i) instanceof WebView && views.getChildAt(i).getVisibility() == View.VISIBLE) {
				return (WebView) views.getChildAt(i);
			}
		}
		return null;
	}

	/** Where c is on the screen (its top left), or null when the hall does not show it. */
	public static int[] at(Component c) {
		return find(SystemManager.getInstance(), c, 0, 0);
	}

	private static int[] find(Component in, Component c, int x, int y) {
		x += in.x;
		y += in.y;
		if (in == c) {
			return new int[] { x, y };
		}
		if (!in.visible) {
			return null;
		}
		// the sprites of a window's data-file scene, placed in the window
		if (in instanceof StudioWindow && ((StudioWindow) in).getScene() != null) {
			for (com.tencent.qqgame.studio.Map layout : ((StudioWindow) in).getScene().getLayoutManager()) {
				if (layout != null && layout.getMapSprteList().contains(c)) {
					return new int[] { x + c.x, y + c.y };
				}
			}
		}
		if (in instanceof ScrollPanel) {
			x -= ((ScrollPanel) in).getViewPortX();
			y -= ((ScrollPanel) in).getViewPort();
		}
		int[] found = null;
		for (int i = 0; found == null && i < in.getComponentsCount(); i++) {
			found = find(in.getComponent(i), c, x, y);
		}
		for (int i = 0; found == null && i < in.getPopComponentsCount(); i++) {
			found = find(in.getPopComponent(i), c, x, y);
		}
		// the rows of a list, which it holds apart from its components
		Component[] rows = in instanceof List ? ((List) in).getList() : new Component[0];
		for (int i = 0; found == null && i < rows.length; i++) {
			found = rows[i] == null ? null : find(rows[i], c, x, y);
		}
		return found;
	}
}
