package com.tencent.qqgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.tencent.qqgame.client.QQGameHallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowUiAutomation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import standin.HallServer;

/**
 * The start: runs the hall under Robolectric as a device would, against the stand-in game server
 * (standin.HallServer on 127.0.0.1, serving stubs/standin/hall/data.txt), and takes steps:
 * <pre>
 * mvn -q -B test -Dtest=HallStart -Dsteps="wait 3000;swipe 400,400 60,400;swipe 400,400 60,400;tap 240,648;tap 180,755"
 * </pre>
 * Steps, split by ';': {@code wait N} (ms), {@code tap X,Y}, {@code longpress X,Y},
 * {@code swipe X0,Y0 X1,Y1}, {@code key NAME} (back, menu, or any KeyEvent.KEYCODE_ name),
 * {@code text WORDS} (committed as an input method does: into the focused text field, else as key
 * events). After each step the screen goes to target/screens/NN.png (00 is the start) and the
 * app's log goes to the console.
 * <p>
 * It plays the host's part only: the launcher intent, the activity's life cycle and window focus,
 * an SD card, the surface of the SurfaceView (created at the view's size after layout, a bitmap
 * under lockCanvas), the clock and the looper, touches and keys to the window on top, and after
 * each step the system's part of the activities and services the app starts, finishes and stops.
 * The PNG shows the activity on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallStart {
	/** After a tap, a key or text, the time the app is given before the screen is taken. */
	private static final int SETTLE = 1000;
	/** The services' start ids so far. */
	private static int starts;

	@Test
	public void run() throws Exception {
		String setting = System.getProperty("qqgame.server");
		HallServer server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
				new File("stubs/standin/hall/data.txt"));
		try {
			ArrayList<ActivityController<?>> stack = new ArrayList<ActivityController<?>>();
			stack.add(launch());
			HashMap<ComponentName, ServiceController<?>> services = new HashMap<ComponentName, ServiceController<?>>();
			File dir = new File("target/screens");
			dir.mkdirs();
			for (File old : dir.listFiles()) {
				old.delete();
			}
			String[] steps = System.getProperty("steps", "wait 3000").split(";");
			system(stack, services);
			shoot(top(stack), new File(dir, "00.png"));
			for (int i = 0; i < steps.length && !stack.isEmpty(); i++) {
				String step = steps[i].trim();
				System.out.println("== step " + (i + 1) + ": " + step);
				step(top(stack), step);
				system(stack, services);
				if (!stack.isEmpty()) {
					shoot(top(stack), new File(dir, String.format("%02d.png", i + 1)));
				}
			}
		} finally {
			server.stop();
		}
	}

	/** Starts the launcher activity as the launcher does and lets it come up. */
	public static ActivityController<QQGameHallActivity> launch() {
		ShadowLog.stream = System.out;
		// the device's SD card, and free room on it and in the phone's own storage (1 GB each)
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 262144, 262144);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<QQGameHallActivity> hall = Robolectric.buildActivity(QQGameHallActivity.class, intent);
		hall.setup().windowFocusChanged(true);
		pass(100);
		return hall;
	}

	/** Lets time pass: the clock moves on with real time, the looper runs what falls due. */
	public static void pass(long ms) {
		for (long t = 0; t < ms; t += 10) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	private static Activity top(ArrayList<ActivityController<?>> stack) {
		return (Activity) stack.get(stack.size() - 1).get();
	}

	/**
	 * The system's part after a step, as a device does it: each activity the app started, if this
	 * app's manifest has it, comes on top and the one below it stops; a finished activity is
	 * destroyed and the one below comes back; each service of this app the app started is created
	 * once and started, and destroyed when the app stops it. Intents for other apps are only told
	 * of, as no other app is installed. When the last activity finishes, the device would go home:
	 * the run ends there (that activity is not destroyed, as the hall's onDestroy after a quit ends
	 * the process, which Maven takes for a crash).
	 */
	private static void system(ArrayList<ActivityController<?>> stack, HashMap<ComponentName, ServiceController<?>> services)
			throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		for (boolean again = true; again;) {
			again = false;
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedService()) != null) {
				ResolveInfo to = pm.resolveService(intent, 0);
				if (to == null || !to.serviceInfo.packageName.equals(app.getPackageName())) {
					System.out.println("== intent for another app: " + intent);
					continue;
				}
				ComponentName name = new ComponentName(to.serviceInfo.packageName, to.serviceInfo.name);
				if (!services.containsKey(name)) {
					Class<? extends Service> type = Class.forName(name.getClassName()).asSubclass(Service.class);
					services.put(name, Robolectric.buildService(type, intent).create());
				}
				services.get(name).withIntent(intent).startCommand(0, ++starts);
			}
			while ((intent = shadowOf(app).getNextStoppedService()) != null) {
				ResolveInfo to = pm.resolveService(intent, 0);
				ServiceController<?> service = to == null ? null
						: services.remove(new ComponentName(to.serviceInfo.packageName, to.serviceInfo.name));
				if (service != null) {
					service.destroy();
				}
			}
			while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
				ResolveInfo to = pm.resolveActivity(intent, 0);
				if (to == null || !to.activityInfo.packageName.equals(app.getPackageName())) {
					System.out.println("== intent for another app: " + intent);
					continue;
				}
				ActivityController<?> below = stack.get(stack.size() - 1);
				below.windowFocusChanged(false).pause();
				Class<? extends Activity> type = Class.forName(to.activityInfo.name).asSubclass(Activity.class);
				stack.add(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
				below.stop();
				again = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<?> gone = stack.get(i);
				if (((Activity) gone.get()).isFinishing()) {
					if (stack.size() == 1) {
						System.out.println("== the app's last activity finished: the run ends");
						stack.clear();
						return;
					}
					stack.remove(i);
					if (i == stack.size()) {
						gone.windowFocusChanged(false).pause();
						stack.get(i - 1).restart().resume().windowFocusChanged(true);
						gone.stop();
					}
					gone.destroy();
					again = true;
				}
			}
			if (again) {
				pass(SETTLE);
			}
		}
	}

	private static void step(Activity top, String step) {
		String[] w = step.split(" ", 2);
		String arg = w.length > 1 ? w[1].trim() : "";
		View window = top.getWindow().getDecorView();
		if (w[0].equals("wait")) {
			pass(Long.parseLong(arg));
			return;
		} else if (w[0].equals("tap") || w[0].equals("longpress") || w[0].equals("swipe")) {
			// a finger: down, held (tap 100 ms, long press 1.5 s) or moved (swipe, 300 ms), up
			String[] n = arg.split("[, ]+");
			float x0 = Float.parseFloat(n[0]), y0 = Float.parseFloat(n[1]);
			float x1 = n.length > 3 ? Float.parseFloat(n[2]) : x0, y1 = n.length > 3 ? Float.parseFloat(n[3]) : y0;
			int moves = w[0].equals("swipe") ? 10 : 1;
			long down = SystemClock.uptimeMillis();
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
			for (int i = 1; i <= moves; i++) {
				pass(w[0].equals("tap") ? 100 : w[0].equals("longpress") ? 1500 : 30);
				ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
						i < moves ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
						x0 + (x1 - x0) * i / moves, y0 + (y1 - y0) * i / moves, 0));
			}
		} else if (w[0].equals("key")) {
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg.toUpperCase());
			ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			pass(100);
			ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else if (w[0].equals("text")) {
			// to the focused text field, else as key events to the focused view
			View target = window.findFocus() != null ? window.findFocus() : window;
			InputConnection input = target.onCheckIsTextEditor() ? target.onCreateInputConnection(new EditorInfo())
					: new BaseInputConnection(target, false);
			input.commitText(arg, 1);
		} else {
			throw new IllegalArgumentException("unknown step: " + step);
		}
		pass(SETTLE);
	}

	/** Writes what the screen shows: the surface, and the window's own views over it. */
	private static void shoot(Activity top, File png) throws Exception {
		View window = top.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		for (Screen screen : Screen.screens) {
			if (screen.pixels != null && screen.view().getRootView() == window) {
				int[] at = new int[2];
				screen.view().getLocationInWindow(at);
				canvas.drawBitmap(screen.pixels, at[0], at[1], null);
			}
		}
		Bitmap views = Bitmap.createBitmap(shot.getWidth(), shot.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(views));
		canvas.drawBitmap(views, 0, 0, null);
		try (OutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen: " + png);
	}

	/**
	 * The device's part of a SurfaceView: after the view is laid out its surface is created at the
	 * view's size and the holder's callbacks hear of it; lockCanvas draws on a bitmap.
	 */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		static final ArrayList<Screen> screens = new ArrayList<Screen>();
		Bitmap pixels;

		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return lockCanvas(null);
			}

			@Override
			public Canvas lockCanvas(Rect dirty) {
				if (pixels == null) {
					return null;
				}
				Canvas canvas = new Canvas(pixels);
				if (dirty != null) {
					canvas.clipRect(dirty);
				}
				return canvas;
			}

			@Override
			public Rect getSurfaceFrame() {
				return pixels == null ? new Rect() : new Rect(0, 0, pixels.getWidth(), pixels.getHeight());
			}
		};

		View view() {
			return realView;
		}

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		@Override
		@Implementation
		protected void onAttachedToWindow() {
			screens.add(this);
			realView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
					if (r - l != or - ol || b - t != ob - ot) {
						boolean created = pixels != null;
						pixels = Bitmap.createBitmap(r - l, b - t, Bitmap.Config.ARGB_8888);
						for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
							if (!created) {
								callback.surfaceCreated(holder);
							}
							callback.surfaceChanged(holder, PixelFormat.RGBA_8888, r - l, b - t);
						}
					}
				}
			});
		}
	}
}
