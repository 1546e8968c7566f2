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
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.tencent.qqgame.client.QQGameHallActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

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
 * events), {@code restart} (the process ends and the hall is started again). After each step the
 * screen goes to target/screens/NN.png (00 is the start), each toast shown is printed, and the
 * app's log goes to the console.
 * <p>
 * It plays the host's part only: the launcher intent, the activity's life cycle and window focus,
 * an SD card (target/device/sdcard) that allows packages from outside the market, the surface of
 * the SurfaceView (created at the view's size after layout, a bitmap under lockCanvas), the clock
 * and the looper, touches and keys to the window on top, after each step the system's part of the
 * activities and services the app starts, finishes and stops, and the end of the app's process.
 * The PNG shows the activity on top and the dialogs over it. A new process is a new JVM running
 * this class from the restart step on, with the app's private files kept; the stand-in server
 * stays in the first one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallStart {
	/** After a tap, a key or text, the time the app is given before the screen is taken. */
	private static final int SETTLE = 1000;
	/** The device's storage that outlives the app's process: its private files, the SD card. */
	private static final File DEVICE = new File("target/device");
	/** The services' start ids so far. */
	private static int starts;
	/** The toasts printed so far. */
	private static int toasts;

	@Test
	public void run() throws Exception {
		String setting = System.getProperty("qqgame.server");
		// the step this process starts with; none for the first, which runs the server
		int from = Integer.getInteger("hallstart.from", -1);
		HallServer server = from >= 0 ? null
				: HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
						new File("stubs/standin/hall/data.txt"));
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		toasts = 0;
		// windows sit as on a device: at the size they ask for, placed by their gravity
		System.setProperty("robolectric.windowManager.useRequestedSize", "true");
		try {
			File dir = new File("target/screens");
			File data = RuntimeEnvironment.getApplication().getDataDir();
			if (from < 0) {
				// a fresh install
				delete(dir.toPath());
				delete(DEVICE.toPath());
			} else {
				copy(new File(DEVICE, "data").toPath(), data.toPath());
			}
			dir.mkdirs();
			ShadowEnvironment.setExternalStorageDirectory(new File(DEVICE, "sdcard").getAbsoluteFile().toPath());
			Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
					Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
			String[] steps = System.getProperty("steps", "wait 3000").split(";");
			if (from >= 0) {
				System.out.println("== step " + (from + 1) + ": restart");
			}
			ArrayList<ActivityController<?>> stack = new ArrayList<ActivityController<?>>();
			stack.add(launch());
			HashMap<ComponentName, ServiceController<?>> services = new HashMap<ComponentName, ServiceController<?>>();
			system(stack, services);
			toasts();
			shoot(top(stack), new File(dir, String.format("%02d.png", from + 1)));
			for (int i = from + 1; i < steps.length; i++) {
				String step = steps[i].trim();
				if (step.equals("restart")) {
					// the process ends as a device ends it, and a new one starts the hall
					end(before, data);
					restart(i, setting);
					return;
				}
				if (stack.isEmpty()) {
					continue;
				}
				System.out.println("== step " + (i + 1) + ": " + step);
				step(step);
				system(stack, services);
				toasts();
				if (!stack.isEmpty()) {
					shoot(top(stack), new File(dir, String.format("%02d.png", i + 1)));
				} else {
					end(before, data);
				}
			}
		} finally {
			System.clearProperty("robolectric.windowManager.useRequestedSize");
			if (server != null) {
				server.stop();
			}
		}
	}

	/** A new process, a JVM running this class from step number from on. */
	public static void main(String[] args) {
		System.exit(new JUnitCore().run(HallStart.class).wasSuccessful() ? 0 : 1);
	}

	/**
	 * The end of the app's process: its threads stop where they are, and its private files are
	 * kept for the next process.
	 */
	@SuppressWarnings("removal")
	private static void end(Set<Thread> before, File data) throws IOException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread != Thread.currentThread()) {
				thread.setUncaughtExceptionHandler((t, e) -> {
				});
				thread.stop();
			}
		}
		delete(new File(DEVICE, "data").toPath());
		copy(data.toPath(), new File(DEVICE, "data").toPath());
	}

	/** Starts the next process at the restart step and gives its console to this one's. */
	private static void restart(int from, String setting) throws Exception {
		ArrayList<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
		command.add("-Dqqgame.server=" + setting);
		command.add("-Dsteps=" + System.getProperty("steps"));
		command.add("-Dhallstart.from=" + from);
		command.add("-cp");
		command.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		command.add(HallStart.class.getName());
		Process next = new ProcessBuilder(command).redirectErrorStream(true).start();
		try (BufferedReader out = new BufferedReader(new InputStreamReader(next.getInputStream(), "UTF-8"))) {
			for (String line; (line = out.readLine()) != null;) {
				System.out.println(line);
			}
		}
		if (next.waitFor() != 0) {
			throw new AssertionError("the process started at step " + (from + 1) + " failed");
		}
	}

	private static void delete(Path path) throws IOException {
		if (Files.exists(path)) {
			try (Stream<Path> all = Files.walk(path)) {
				all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> all = Files.walk(from)) {
			for (Path p : (Iterable<Path>) all::iterator) {
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(target);
				} else {
					Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/** Starts the launcher activity as the launcher does and lets it come up. */
	public static ActivityController<QQGameHallActivity> launch() {
		return Device.launch(new Intent());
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
	 * of, as no other app is installed. When the last activity finishes, it is destroyed and the
	 * process ends.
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
						System.out.println("== the app's last activity finished: its process ends; steps up to the next restart are skipped");
						stack.clear();
						quit(gone);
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

	/**
	 * The last activity destroyed; where the hall ends its process there (System.exit after a
	 * quit) the call ends as the process does, and the JVM stays.
	 */
	@SuppressWarnings("removal")
	private static void quit(ActivityController<?> last) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new Device.Exit());
		try {
			last.pause().stop().destroy();
		} catch (SecurityException e) {
			// the process ended
		} finally {
			System.setSecurityManager(before);
		}
	}

	/** Prints the toasts the app showed since the last call. */
	private static void toasts() {
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			Object text = ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text");
			System.out.println("== toast: " + text);
		}
	}

	/** The window on top: the last one shown, a dialog over its activity or the activity. */
	private static View window() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		String[] names = windows.getViewRootNames();
		for (int i = names.length - 1; i >= 0; i--) {
			View root = windows.getRootView(names[i]);
			if (root.getVisibility() == View.VISIBLE
					&& (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
				return root;
			}
		}
		return null;
	}

	private static void step(String step) {
		String[] w = step.split(" ", 2);
		String arg = w.length > 1 ? w[1].trim() : "";
		View window = window();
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

	/**
	 * Writes what the screen shows: the activity on top, and over it each window shown after it
	 * (its dialogs), where that window sits, the screen dimmed behind it where it asks for that.
	 */
	private static void shoot(Activity top, File png) throws Exception {
		View window = top.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		boolean over = false;
		for (String name : windows.getViewRootNames()) {
			View root = windows.getRootView(name);
			over |= root == window;
			if (over && root.getVisibility() == View.VISIBLE) {
				WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
				if (root != window && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
					canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
				}
				int[] at = new int[2];
				root.getLocationOnScreen(at);
				canvas.drawBitmap(draw(root), at[0], at[1], null);
			}
		}
		try (OutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen: " + png);
	}

	/** What a window shows: its surfaces, and the window's own views over them. */
	private static Bitmap draw(View window) {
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
		return shot;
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
