package com.tencent.qqgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.GameBoxScene;
import com.tencent.qqgame.client.scene.GuideScene;
import com.tencent.qqgame.client.scene.PkgChecker;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUiAutomation;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The device's part in the job tests, beside {@link HallStart}: a launch with the extras another
 * app puts in, a finger on what the hall shows (a component or a sprite of a window, found where
 * the hall drew it), keys, and the end of the process when the hall quits. Nothing here calls a
 * scene: the hall gets touches and keys as the window does.
 */
public final class Device {
	private Device() {
	}

	/**
	 * Starts the hall as the launcher does, on a device with an SD card and free room on it and in
	 * the phone's own storage (1 GB each), from an intent that may carry extras.
	 */
	public static ActivityController<QQGameHallActivity> launch(Intent intent) {
		ShadowLog.stream = System.out;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 262144, 262144);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
		intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<QQGameHallActivity> hall = Robolectric.buildActivity(QQGameHallActivity.class, intent);
		hall.setup().windowFocusChanged(true);
		HallStart.pass(100);
		return hall;
	}

	/**
	 * What a new process starts with, where an earlier test in this JVM left the hall's static
	 * state otherwise: no screen-fit check made, no games or accounts known, no clicks counted,
	 * nobody logged in, no game started or installing.
	 */
	public static void newProcess() {
		try {
			for (Class<?> single : new Class<?>[] { PkgChecker.class, GameManager.class, UinPwdManager.class }) {
				Field instance = single.getDeclaredField("instance");
				instance.setAccessible(true);
				instance.set(null, null);
			}
			for (String counts : new String[] { "menuData", "BlockData" }) {
				Field table = Report.class.getDeclaredField(counts);
				table.setAccessible(true);
				((Map<?, ?>) table.get(null)).clear();
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		Common.isLogin = false;
		QQGameSystem.currUinPwd.reset();
		Game.startGameID = -1;
		GameBoxScene.isInstaller = false;
	}

	/** The text a component shows: that of the text items in it, one a line. */
	public static String text(Component c) {
		StringBuilder sb = new StringBuilder();
		if (c instanceof StringItem && ((StringItem) c).getString() != null) {
			sb.append(((StringItem) c).getString()).append('\n');
		}
		for (int i = 0; i < c.getComponentsCount(); i++) {
			sb.append(text(c.getComponent(i)));
		}
		return sb.toString();
	}

	/** Lets time pass until the condition holds, at most ms; tells whether it held. */
	public static boolean until(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			HallStart.pass(50);
		}
		return true;
	}

	/** The first component of a type the hall shows, pop-ups on top first; null when none. */
	public static <T> T find(Class<T> type) {
		return type.cast(find(SystemManager.getInstance(), type));
	}

	private static Component find(Component c, Class<?> type) {
		if (type.isInstance(c)) {
			return c;
		}
		for (int i = c.getPopComponentsCount() - 1; i >= 0; i--) {
			Component found = find(c.getPopComponent(i), type);
			if (found != null) {
				return found;
			}
		}
		for (int i = c.getComponentsCount() - 1; i >= 0; i--) {
			Component found = find(c.getComponent(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Where c is in the hall's view (its top left corner), summed down from the hall's root. */
	private static int[] at(Component c) {
		int[] where = new int[2];
		if (!search(SystemManager.getInstance(), c, 0, 0, where)) {
			throw new AssertionError("the hall does not show " + c);
		}
		return where;
	}

	private static boolean search(Component in, Component c, int x, int y, int[] where) {
		x += in.getX();
		y += in.getY();
		if (in == c) {
			where[0] = x;
			where[1] = y;
			return true;
		}
		for (int i = in.getPopComponentsCount() - 1; i >= 0; i--) {
			if (search(in.getPopComponent(i), c, x, y, where)) {
				return true;
			}
		}
		for (int i = in.getComponentsCount() - 1; i >= 0; i--) {
			if (search(in.getComponent(i), c, x, y, where)) {
				return true;
			}
		}
		return false;
	}

	/** A tap in the middle of what the hall shows of c. */
	public static void tap(Component c) {
		int[] where = at(c);
		tap(where[0] + c.getWidth() / 2, where[1] + c.getHeight() / 2);
	}

	/** A tap on the sprite with this id in the action layer of a window the hall shows. */
	public static void tap(StudioWindow window, int spriteId) {
		int[] where = at(window);
		Base sprite = window.getBaseInLayout(1, spriteId);
		tap(where[0] + sprite.getX() + sprite.getWidth() / 2, where[1] + sprite.getY() + sprite.getHeight() / 2);
	}

	/** A finger down at x,y of the hall's view, held 100 ms, and up; then a second passes. */
	public static void tap(int x, int y) {
		swipe(x, y, x, y);
	}

	/** A finger moved from x0,y0 to x1,y1 of the hall's view in 300 ms; then a second passes. */
	public static void swipe(int x0, int y0, int x1, int y1) {
		int[] view = new int[2];
		SystemManager.getInstance().getView().getLocationInWindow(view);
		int moves = x0 == x1 && y0 == y1 ? 1 : 10;
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
				view[0] + x0, view[1] + y0, 0));
		for (int i = 1; i <= moves; i++) {
			HallStart.pass(moves == 1 ? 100 : 30);
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
					i < moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
					view[0] + x0 + (x1 - x0) * i / moves, view[1] + y0 + (y1 - y0) * i / moves, 0));
		}
		HallStart.pass(1000);
	}

	/** A key pressed and let go (KeyEvent.KEYCODE_BACK, KEYCODE_MENU, ...); then a second passes. */
	public static void key(int code) {
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		HallStart.pass(100);
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		HallStart.pass(1000);
	}

	/**
	 * The guide a new install shows over the hall, read to its last page and left with its
	 * button, as a new user does.
	 */
	public static void passGuide() {
		GuideScene guide = find(GuideScene.class);
		int w = guide.getWidth();
		swipe(w * 5 / 6, 400, w / 8, 400);
		swipe(w * 5 / 6, 400, w / 8, 400);
		tap(guide.getBaseInChipSet(1, 1));
	}

	/**
	 * The system's part once the hall has finished itself: the activity is paused, stopped and
	 * destroyed, and the process ends where the hall ends it (the next launch is a new process).
	 * Gives the exit status the hall asked for, or -1 when it did not end the process.
	 */
	public static int destroy(ActivityController<QQGameHallActivity> hall) {
		SecurityManager before = System.getSecurityManager();
		Exit exit = new Exit();
		System.setSecurityManager(exit);
		try {
			hall.pause().stop().destroy();
		} catch (RuntimeException e) {
			// the process ends here (the call to System.exit, maybe wrapped)
			if (exit.status < 0) {
				throw e;
			}
		} finally {
			System.setSecurityManager(before);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (exit.status >= 0) {
			newProcess();
		}
		return exit.status;
	}

	/** Turns System.exit into an exception that ends the activity's call, noting the status. */
	static final class Exit extends SecurityManager {
		int status = -1;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("the process ends with " + status);
		}
	}
}
