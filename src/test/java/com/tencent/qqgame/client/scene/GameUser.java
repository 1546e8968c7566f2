package com.tencent.qqgame.client.scene;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.nineblock.AdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.open.QQGameOpenMessageManager;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.UtilTools;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUiAutomation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HallServer;

/**
 * The user's and the device's part in the tests of the game jobs (the main page, the game box,
 * downloads, installs and starts of games): the stand-in serving a test's own records, the hall
 * started and the first-start guide gone through, a finger on the screen (taps, long presses, a
 * menu's items), what a screen shows (its texts, its pop-ups, where a part of it lies), packages
 * the device installs and removes with the system's broadcasts, the activities the app starts, a
 * sign-in.
 */
public final class GameUser {
	private GameUser() {
	}

	/**
	 * Starts the stand-in server at the port the build reserves, serving the given records (lines
	 * of its data file, see stubs/standin/hall/data.txt) written to dir/data.txt; the files of
	 * dir are its resource root.
	 */
	public static HallServer serve(File dir, String... records) throws IOException {
		File data = new File(dir, "data.txt");
		Files.write(data.toPath(), Arrays.asList(records), StandardCharsets.UTF_8);
		String setting = System.getProperty("qqgame.server");
		return HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)), data);
	}

	/**
	 * Starts the hall as after a new start of its process (the singletons a process keeps are
	 * dropped) as HallStart.launch does, lets the start replies fill the game list, and goes
	 * through the guide of a first start (if it shows) to the main hall.
	 */
	public static ActivityController<QQGameHallActivity> start() {
		newProcess();
		ActivityController<QQGameHallActivity> hall = HallStart.launch();
		waitFor("the grid", 20000, () -> stamp(3) > 0 && stamp(24) > 0 && root() != null
				&& GameManager.getInstance().getGameList().size() > 0);
		HallStart.pass(1000);
		if (popups().size() == 1 && popups().get(0) instanceof GuideScene) {
			swipe(400, 400, 60, 400);
			HallStart.pass(700);
			swipe(400, 400, 60, 400);
			HallStart.pass(700);
			tap(240, 648);
			waitFor("the end of the guide", 5000, () -> popups().isEmpty());
		}
		return hall;
	}

	/** The SD card of the device of the test that ran last. */
	private static File device;

	/**
	 * Drops what only lives as long as the app's process: what Device.newProcess drops, and the
	 * downloads, the ads, the access tokens, the sign-in framework and the key of a sign-in, the
	 * flag of a game just started. (The ads' folder is a path the app keeps for the whole run;
	 * where it lies on an earlier test's SD card, what is there is no part of a new test's device.)
	 */
	public static void newProcess() {
		Device.newProcess();
		File sd = Environment.getExternalStorageDirectory();
		File ads = new File(AdManager.ADFILE_SAVEPATH);
		if (!sd.equals(device) && !ads.getPath().startsWith(sd.getPath())) {
			delete(ads);
		}
		device = sd;
		drop(TaskManager.class, "instance");
		drop(AdManager.class, "instance");
		drop(QQGameOpenMessageManager.class, "instance");
		MSFManager.instance = null;
		Common.KEY = "";
		Game.startGameSucFlag = false;
	}

	private static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	private static void drop(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The stamp the hall keeps for a command. */
	public static int stamp(int cmd) {
		int i = UtilTools.findIndexInArray(cmd, MsgHandle.cmdList);
		return i < 0 ? -1 : MsgHandle.stampList[i];
	}

	/** The hall's root scene, null before the splash has built it. */
	public static RootComponent root() {
		QQGameSystem system = QQGameSystem.getQQGameInstance();
		return system == null || SystemManager.getRoot() != system.getRootScene() ? null : system.getRootScene();
	}

	/** Lets the app run until the condition holds, at most ms. */
	public static void waitFor(String what, long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what);
			}
			HallStart.pass(50);
		}
	}

	/** A finger down and up, 100 ms apart; then 300 ms pass. */
	public static void tap(int x, int y) {
		touch(x, y, x, y, 1, 100);
	}

	/** A finger held 1.5 s. */
	public static void longPress(int x, int y) {
		touch(x, y, x, y, 1, 1500);
	}

	/** A 300 ms drag. */
	public static void swipe(int x0, int y0, int x1, int y1) {
		touch(x0, y0, x1, y1, 10, 30);
	}

	private static void touch(float x0, float y0, float x1, float y1, int moves, long step) {
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= moves; i++) {
			HallStart.pass(step);
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
					i < moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
					x0 + (x1 - x0) * i / moves, y0 + (y1 - y0) * i / moves, 0));
		}
		HallStart.pass(300);
	}

	/** A key pressed and let go. */
	public static void key(int code) {
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		HallStart.pass(100);
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		HallStart.pass(300);
	}

	/** Taps the middle of a part of a window's layout (a button). */
	public static void tap(Component window, Base part) {
		int[] at = at(window);
		tap(at[0] + part.x + part.width / 2, at[1] + part.y + part.height / 2);
	}

	/** Where a component lies on the screen, found from the top through children, pop-ups and rows. */
	public static int[] at(Component target) {
		int[] at = at(SystemManager.getInstance(), target, 0, 0);
		if (at == null) {
			fail(target + " is not on the screen");
		}
		return at;
	}

	private static int[] at(Component c, Component target, int x, int y) {
		if (c == null) {
			return null;
		}
		x += c.getX();
		y += c.getY();
		if (c == target) {
			return new int[] { x, y };
		}
		for (int i = 0; i < c.getComponentsCount(); i++) {
			int[] at = at(c.getComponent(i), target, x, y);
			if (at != null) {
				return at;
			}
		}
		for (int i = 0; i < c.getPopComponentsCount(); i++) {
			int[] at = at(c.getPopComponent(i), target, x, y);
			if (at != null) {
				return at;
			}
		}
		// the rows of a list, placed where its view shows them
		if (c instanceof com.tencent.qqgame.ui.item.List) {
			for (Component row : ((com.tencent.qqgame.ui.item.List) c).getList()) {
				int[] at = at(row, target, x, y);
				if (at != null) {
					return at;
				}
			}
		}
		return null;
	}

	/** Taps an item of an open menu (a list in a pop-up). */
	public static void choose(String item) {
		for (Component popup : popups()) {
			for (int i = 0; i < popup.getComponentsCount(); i++) {
				if (popup.getComponent(i) instanceof com.tencent.qqgame.ui.item.List) {
					com.tencent.qqgame.ui.item.List list = (com.tencent.qqgame.ui.item.List) popup.getComponent(i);
					for (Component row : list.getList()) {
						if (texts(row).contains(item)) {
							int[] at = at(row);
							tap(at[0] + row.getWidth() / 2, at[1] + row.getHeight() / 2);
							return;
						}
					}
				}
			}
		}
		fail(item + " is not in the menu");
	}

	/** The pop-ups open on the screen (dialogs, menus), the last opened last. */
	public static List<Component> popups() {
		List<Component> list = new ArrayList<Component>();
		popups(SystemManager.getInstance(), list);
		return list;
	}

	private static void popups(Component c, List<Component> list) {
		if (c == null) {
			return;
		}
		for (int i = 0; i < c.getComponentsCount(); i++) {
			popups(c.getComponent(i), list);
		}
		for (int i = 0; i < c.getPopComponentsCount(); i++) {
			list.add(c.getPopComponent(i));
			popups(c.getPopComponent(i), list);
		}
	}

	/** The texts a component and its children show, without the spaces around them. */
	public static List<String> texts(Component c) {
		List<String> list = new ArrayList<String>();
		texts(c, list);
		return list;
	}

	private static void texts(Component c, List<String> list) {
		if (c instanceof StringItem) {
			// the lines of a text that wraps, joined again
			String[] lines = ((StringItem) c).getStringList();
			String text = lines != null && lines.length > 1 ? String.join("", lines) : ((StringItem) c).getString();
			if (text != null) {
				list.add(text.trim());
			}
		}
		for (int i = 0; i < c.getComponentsCount(); i++) {
			texts(c.getComponent(i), list);
		}
		if (c instanceof com.tencent.qqgame.ui.item.List) {
			for (Component row : ((com.tencent.qqgame.ui.item.List) c).getList()) {
				texts(row, list);
			}
		}
	}

	/** The texts of the pop-ups open on the screen. */
	public static List<String> popupTexts() {
		List<String> list = new ArrayList<String>();
		for (Component p : popups()) {
			list.addAll(texts(p));
		}
		return list;
	}

	/**
	 * The device installs a package with a launcher activity and tells the apps, as the system
	 * does: PACKAGE_ADDED to the receivers that the apps' manifests declare for it.
	 */
	public static void install(String pkg) {
		addPackage(pkg);
		systemBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
	}

	/** A package with a launcher activity that the device holds (installed before the app ran). */
	public static void addPackage(String pkg) {
		Context app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
	}

	/** The device removes a package and tells the apps (PACKAGE_REMOVED). */
	public static void uninstall(String pkg) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(pkg);
		systemBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
	}

	/**
	 * A broadcast as the system delivers it: a new instance of each receiver that the manifest
	 * declares for it gets it on the main thread. (Robolectric's own sendBroadcast leaves out the
	 * data part of a manifest's intent filter, so a package broadcast would reach none.)
	 */
	public static void systemBroadcast(Intent intent) {
		Context app = RuntimeEnvironment.getApplication();
		for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			try {
				BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(r.activityInfo.name)
						.getDeclaredConstructor().newInstance();
				receiver.onReceive(app, intent);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		HallStart.pass(100);
	}

	/** The activity the app started last, null when it started none since the last call. */
	public static Intent startedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Signs in: the main hall's Login button unless the login dialog is open already, the account
	 * and password (put into the fields as the app's keypad would), the dialog's Login button;
	 * waits until the hall is signed in.
	 */
	public static void signIn(String uin, String password) {
		if (loginDialog() == null) {
			tap(230, 60);
		}
		waitFor("the login dialog", 5000, () -> loginDialog() != null);
		LoginRootScene login = loginDialog();
		HallStart.pass(1000);
		login.loginGame.getUidEditField().setString(uin);
		login.loginGame.setPwdEditFieldStr(password);
		tap(240, 485);
		waitFor("the sign-in", 20000, () -> Common.isLogin);
		HallStart.pass(500);
	}

	private static LoginRootScene loginDialog() {
		for (Component p : popups()) {
			if (p instanceof LoginRootScene) {
				return (LoginRootScene) p;
			}
		}
		return null;
	}
}
