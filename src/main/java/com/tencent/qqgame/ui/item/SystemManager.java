/*
 * Acts as the root component and process-wide singleton, tying the Android activity to a 480x800
 * logical screen. init configures the window, reads the display metrics and creates the MainView
 * and MainViewManager. The static show/setUI methods replace child 0, which is the current screen,
 * and can route the change through an Effect transition. Work from other threads is queued with
 * addTaskToMainThread and run during handle. lock/unlock keep a counter around deferred shows. The
 * class also wraps shake detection, notifications, vibration and window flags, and most of these
 * require init to have set the activity first.
 */
package com.tencent.qqgame.ui.item;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.qqgame.R;
import com.tencent.qqgame.ui.effect.Effect;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResourceViewer;
import com.tencent.qqgame.ui.util.SysSetting;

import java.util.Vector;

/**
 * 顶层控制类，包括setFullScreen设置全屏等系统操作
 */
public class SystemManager extends Component {

	public static final float MIN_LIGHT = 0.1F;

	public static final byte ORIENTATION_PORTRAIT = 0;
	public static final byte ORIENTATION_LANDSCAPE = 1;

	public static final int NOTIFICATION_ID_GAME = 1;
	private static final String TAG = "SystemManager";

	/**
	 * System实例
	 */
	private static SystemManager systemInstance;
	private static DisplayMetrics displayMetrics = new DisplayMetrics();

	private static boolean effect = true;
	public static void enableEffect(boolean e){
		effect = e;
	}
	
	/**
	 * These defaults are replaced in init by the size of the window's visible display frame.
	 */
	private static int physicalWidth = 480;
	private static int physicalHeight = 800;
	/**
	 * @return the displayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	/**
	 * Set by adjScreenSize and subtracted from the longer side in setWinMiddleAlie.
	 */
	private static int systemStateBarHeight = 0; // 顶端状态栏高度

	public SystemManager() {
	}

	public SystemManager(Activity a) {
		init(a);
	}

	private void setWinMiddleAlie() {
		// The shorter side of the display is treated as the width, whatever the orientation. Both
		// branches place the 480-wide logical screen at x equal to (shorter side - 480) / 2 and y
		// 0. For example, 720x1280 gives x 120.
		int physicalWidth = displayMetrics.widthPixels,
		physicalHeight = displayMetrics.heightPixels;
		if (physicalWidth >= physicalHeight) {
			physicalWidth = displayMetrics.heightPixels;
			physicalHeight = displayMetrics.widthPixels;
		}
		if ((physicalHeight - systemStateBarHeight) > 800) {// 如果>800，则水平居中
			int x =((physicalHeight - systemStateBarHeight) - 800) / 2;
			setPosition(( physicalWidth - 480) / 2,0);
		} else {
			int x =(physicalHeight - 800) / 2;
			setPosition((physicalWidth - 480) / 2,0);
		}

		System.out.println("setWinMiddleAlie x:" + x);
		System.out.println("setWinMiddleAlie y:" + y);
	}
	
	public  void adjScreenSize(int vporiginX, int vporiginY, int widthPixels,
			int heightPixels) {
		// In portrait, the bar height is the part of heightPixels below vporiginY, for example 854
		// - 800 = 54, and is taken only when the origin's Y exceeds its X. Landscape uses the
		// widths instead. It requires the singleton and its activity to be set.
		if (SystemManager.getInstance().getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

			if (vporiginX < vporiginY && heightPixels > vporiginY) {
				setSysStateBarHeight(heightPixels - vporiginY);
			}

		} else if (SystemManager.getInstance().getActivity()
				.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

			if (vporiginX > vporiginY && widthPixels > vporiginX) {
				setSysStateBarHeight(widthPixels - vporiginX);
			}

		}
		setWinMiddleAlie();
	}

	/**
	 * @param systemStateBarHeight
	 *            the systemStateBarHeight to set
	 */
	public static void setSysStateBarHeight(int systemStateBarHeight) {
		SystemManager.systemStateBarHeight = systemStateBarHeight;
	}

	/**
	 * @return the systemStateBarHeight
	 */
	public static int getSysStateBarHeight() {
		return systemStateBarHeight;
	}

	/**
	 * 是否等待游戏的开始
	 */
	private static boolean waiting;

	private boolean isFullScreen = false;
	private Display display;
	private VelocityTracker velocityTracker;

	public void beginTrack(MotionEvent event) {
		// The tracker is obtained lazily on the first event and must be released with endTrack.
		// After that, getVelocityTracker returns null until tracking starts again.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	public void endTrack() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	public VelocityTracker getVelocityTracker() {
		return velocityTracker;
	}

	/**
	 * 设置等待启动标志
	 */
	public static final synchronized void waitGameStart() {
		// The synchronized static methods share the class lock, so the waiting flag is read and
		// written one thread at a time.
		clearWaitingGameStart();
		waiting = true;
	}

	/**
	 * 清除等待启动的标志
	 */
	public static final synchronized void clearWaitingGameStart() {
		waiting = false;
	}

	/**
	 * 取得等待启动的标志
	 */
	public static final synchronized boolean isWaitingGameStart() {
		return waiting;
	}

	/**
	 * 获取当前根节点
	 * 
	 * @return
	 */
	public final static Component getRoot() {
		Component ret = getUI();
		// During a transition, child 0 is the Effect itself, so its destination screen is returned
		// instead. This happens only while effects are enabled.
		if (effect && ret != null && ret instanceof Effect) {
			ret = ((Effect) ret).getNextScreen();
		}
		return ret;
	}

	/**
	 * 获取当前 Top
	 * 
	 * @return
	 */
	public final static Component getTop() {
		if (systemInstance != null) {
			return getInstance().getPopComponent();
		}
		return null;
	}

	/**
	 * 获取当前 UI
	 * 
	 * @return
	 */
	public final static Component getUI() {
		if (systemInstance != null) {
			return systemInstance.getComponent(0);
		}
		return null;
	}

	/**
	 * 获取当前 SystemManager
	 * 
	 * @return
	 */
	public static final SystemManager getInstance() {
		return systemInstance;
	}

	public static final void setInstance(SystemManager instance) {
		systemInstance = instance;
	}

	/**
	 * 设置当前根节点
	 * 
	 * @param ui
	 */
	public final static void setUI(Component ui) {
		// This requires setInstance or a constructor to have run and ui to be non-null. The whole
		// screen is marked for repaint, and the view takes the new screen's refresh frequency.
		systemInstance.setComponent(ui, 0);
		systemInstance.getView().setFreshFrequency(ui.freshFrequency);
		systemInstance.addToFreshRect(0, 0, systemInstance.width, systemInstance.height);
	}

	public final static void show(Object o) {
		show(o, Effect.EffectType.NONE);
	}

	/** 切换到某个节点，可以带动画效果
	 * 
	 * @param o
	 * @param effectType */
	public final static void show(Object o, Effect.EffectType effectType) {
		if (o instanceof Component) {
			Component ui = getUI();
			if (ui == o)
				return;
			Component next = (Component) o;
			// An Effect still running is asked to end, and the root is read again so that the
			// equality check sees whatever is current afterwards.
			if (ui != null && ui instanceof Effect) {
				((Effect) ui).requestEnd();
				ui = getUI();
				if (ui == o)
					return;
			}
			Effect effect = null;
			// An animation is used only when there is a current screen, effects are enabled and a
			// type other than NONE is asked for. If createEffect returns null, the switch happens
			// directly.
			if (ui != null && SystemManager.effect && Effect.EffectType.NONE != effectType) {
				effect = Effect.createEffect(effectType);
				if (effect != null) {
					effect.requestStart(ui, next);
				} else {
					showUI(ui, next);
				}
			} else {
				showUI(ui, next);
			}
		} else if (o instanceof View) {
			setContentView((View) o);
		}
	}

	private final static void showUI(Component ui, Component next) {
		// Both screens are hidden while child 0 changes, so neither is drawn half-switched. next
		// is made visible only after its showNotify.
		if (next != ui) {
			if (ui != null) {
				ui.visible = false;
			}
			next.visible = false;
			SystemManager.setUI(next); // 当前面板更新频率为next的频率
			if (ui != null) {
				ui.hideNotify();
			}
			next.showNotify();
			next.visible = true;
		}
		// With no earlier screen this is the first show, so the activity's content is set to the
		// view manager.
		if (ui == null) {
			setContentView(getInstance().viewManager);
		}
		// 清理内存
		System.gc();
	}

	public final static void showWithEffect(Object o, Effect.EffectType effectType) {
		show(o, effectType);
	}

	public final static void invokedShowAfter(final Object ui) {
		SystemManager sm = SystemManager.getInstance();
		// The lock stays held until the queued show has run on the next handle pass.
		sm.lock();
		sm.addTaskToMainThread(new Runnable() {

			@Override
			public void run() {
				show(ui);
				SystemManager.getInstance().unlock();
			}
		});
	}

	public static void setContentView(final View ui) {
		// The Handler is bound to the main looper, so activity.setContentView always runs on the
		// UI thread, whatever thread called this.
		Handler mainHandler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				SystemManager.getInstance().activity.setContentView(ui);
			}
		};
		mainHandler.sendEmptyMessage(0);
	}

	private Vector<Runnable> taskList = new Vector<Runnable>();

	public void addTaskToMainThread(Runnable task) {
		ResourceViewer.addReference(task);
		taskList.add(task);
	}

	public void handle() {
		super.handle();
		// Only the s tasks present at the start are run and then removed from the front. Tasks
		// added while they run stay queued for the next call.
		int s = taskList.size();
        if (s > 0) {
            for (int i = 0; i < s; i++) {
            	taskList.elementAt(i).run();
            }
            for (int i = 0; i < s; i++) {
            	taskList.remove(0);
            }
        }
	}
	
	private Activity activity;
	public String resBase;

	private android.content.res.Resources res;

	/** 返回资源文件
	 * 
	 * @return */
	public final android.content.res.Resources getResources() {
		return res;
	}

	protected MainView view;
	protected MainViewManager viewManager;

	public void setActivity(Activity a) {
		activity = a;
	}

	public Context getContext() {
		return activity;
	}

	private int lockCount = 0;

	public void init(Activity a) {
		activity = a;
		
		// Requesting the feature can fail if the content is already set, and that failure is
		// ignored on purpose.
		try {
			a.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		} catch (Throwable t) {
		}
		res = a.getResources();
		
		// The order matters: the window flags come first, then metrics and the visible frame fill
		// the physical sizes. The logical size 480x800 must be set before setWinMiddleAlie centers
		// it, and the view manager wraps the view made here.
		setOrientation(SystemManager.ORIENTATION_PORTRAIT);
		setFullScreen(true);
		setKeepScreenOn(true);
		setClipRectSetting(true);

		// 通知消息
		mNM = (NotificationManager) getContext().getSystemService(
				Context.NOTIFICATION_SERVICE);

		if (display == null) {
			display = a.getWindowManager().getDefaultDisplay();
		}
		display.getMetrics(displayMetrics);
		
		Rect frame = new Rect();
		a.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		setPhysicalWidth(frame.width());
		setPhysicalHeight(frame.height());

		view = new MainView(a);

		 setSize(480, 800);

		setWinMiddleAlie();
		
		setFocus(true);

		viewManager = new MainViewManager(a, view);

		com.tencent.qqgame.ui.util.Logger.debug(TAG, "defaultWidth=480 defaultHeight:800"
				+ ",physicalWidth=" + physicalWidth + ",physicalHeight="
				+ physicalHeight + ",widthPixels=" + displayMetrics.widthPixels
				+ ",heightPixels=" + displayMetrics.heightPixels + ",density=" + displayMetrics.density);
		com.tencent.qqgame.ui.util.Logger.debug(TAG, "x=" + x + ", y:" + y + ",frame: " + frame);
		com.tencent.qqgame.ui.util.Logger.debug(TAG, "display Width:" + display.getWidth()
				+ ",Height:" + display.getHeight() + " view.getZoomX()=" + view.getZoomX() + ", view.getZoomY():"+view.getZoomY());

	}

	private SensorEventListener sensorEventListener;

	public void registerShakeListener(final ShakeListener listener) {
		sensorEventListener = new SensorEventListener() {

			// lastUpdate starts at 0, so the first event always passes the 100 ms gap check.
			long lastUpdate;
			float x;
			float y;
			long lastShakeTime = 0;

			static final int SHAKE_THRESHOLD = 1800;
			float last_x = 0, last_y = 0;

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				long curTime = System.currentTimeMillis();
				if ((curTime - lastUpdate) > 100.0) {
					long diffTime = (curTime - lastUpdate);
					lastUpdate = curTime;
					x = event.values[SensorManager.DATA_X];
					y = event.values[SensorManager.DATA_Y];

					float speed = 0;
					// The first sample only records values, so no speed is computed from a zero
					// baseline.
					if (last_x != 0) {
						// The speed is the change of x + y per millisecond, times 10000. For
						// example, a change of 20 over 110 ms gives about 1818, which is over the
						// threshold of 1800.
						speed = Math.abs(x + y - last_x - last_y) / diffTime * 10000;
					}

					if (speed > SHAKE_THRESHOLD) {
						// A shake is reported at most once every 2000 ms.
						if ((curTime - lastShakeTime) > 2000.0) {
                            lastShakeTime = curTime;
							listener.onShake();
						}
					}
					last_x = x;
					last_y = y;
				}

			}
		};
		SensorManager sm = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
		sm.registerListener(sensorEventListener,
				sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

	}

	public void unregisterShakeListener() {
		if (sensorEventListener != null) {
			SensorManager sm = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
			sm.unregisterListener(sensorEventListener);
		}
	}

	public interface ShakeListener {
		public void onShake();
	}

	public Activity getActivity() {
		return activity;
	}

	public Display getDisplay() {
		return display;
	}

	public boolean isFullScreen() {
		return isFullScreen;
	}

	public boolean isLock() {
		return lockCount > 0;
	}

	public void lock() {
		lockCount++;
	}

	public void unlock() {
		// The counter never drops below zero, so extra unlock calls do nothing.
		if (isLock()) {
			lockCount--;
		}
	}

	// 状态
	public void onRestart() {
		cancelNotification();
	}

	public void onStart() {

	}

	public void onResume() {

	}

	public void onWindowFocusChanged(boolean hasFocus) {

	}

	public void pause() {

	}

	public void onPause() {

	}

	/**
	 * 设置显示状态条，设置是否全屏
	 * 
	 * @param isVisible
	 */
	public void setStatusBar(boolean isVisible) {
		Window window = activity.getWindow();
		if (isVisible) {
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * 设置是否显示title，需要注意的是，必须在setContentView调用之前
	 * 
	 * @param isVisible
	 */
	public void setTitleBar(boolean isVisible) {
		if (activity != null) {
			if (!isVisible) {
				activity.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
			}
		}
	}

	/**
	 * 设置屏幕常亮
	 * 
	 * @param isKeepScreenOn
	 */
	public void setKeepScreenOn(boolean isKeepScreenOn) {
		if (activity != null) {
			if (isKeepScreenOn) {
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}

	}

	/**
	 * 设置是否全屏
	 * 
	 * @param isFullScreen
	 */
	public void setFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
		if (activity != null) {
			if (isFullScreen) {
				Window window = activity.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				Window window = activity.getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			}
		}
	}

	public void setOrientation(byte orientation) {
		if (activity != null) {
			if (orientation == ORIENTATION_PORTRAIT) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	/**
	 * 保存resbase的变量，只是一个扩展
	 * 
	 * @return the resBase
	 */
	public String getResBase() {
		return resBase;
	}

	/**
	 * @param resBase
	 *            the resBase to set
	 */
	public void setResBase(String resBase) {
		this.resBase = resBase;
	}

	public  String getString(int id) {
		return activity.getResources().getString(id);
	}

	public int getZoomX(int x) {
		return (int) (x * view.getZoomX());
	}

	public int getZoomY(int y) {
		return (int) (y * view.getZoomY());
	}

	public int getPreZoomY(int y) {
		return (int) (y / view.getZoomY());
	}

	public int getScreenOffsetX() {
		return view.getScreenOffsetX();
	}

	public int getScreenOffsetY() {
		return view.getScreenOffsetY();
	}

	public final MainView getView() {
		return view;
	}

	public final MainViewManager getViewManager() {
		return viewManager;
	}

	public void start() {
		view.show(this);
		view.start();
		ResourceViewer.addReference(Thread.currentThread());
	}

	public void finish() {
		activity.finish();
	}

	/**
	 * 退出系统
	 */
	public void exit() {
		Logger.debug(TAG, "exit()");
		if (view != null) {
			view.exit();
		}
	}

	public String getScreenType() {
		return width + "x" + height;
	}

	/**
	 * 
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	public static int getLogicalHeight() {
		return getInstance().getView().getHeight();
	}

	public static int getLogicalWidth() {
		return getInstance().getView().getWidth();
	}

	/**
	 * @return the physicalWidth
	 */
	public static int getPhysicalWidth() {
		return physicalWidth;
	}

	/**
	 * @param physicalWidth
	 *            the physicalWidth to set
	 */
	public void setPhysicalWidth(int physicalWidth) {
		SystemManager.physicalWidth = physicalWidth;
	}

	/**
	 * @return the physicalHeight
	 */
	public static int getPhysicalHeight() {
		return physicalHeight;
	}

	/**
	 * @param physicalHeight
	 *            the physicalHeight to set
	 */
	public void setPhysicalHeight(int physicalHeight) {
		SystemManager.physicalHeight = physicalHeight;
	}

	private NotificationManager mNM;

	public void cancelNotification() {
		// mNM is assigned only in init, so this and showNotification require init to have run.
		mNM.cancel(NOTIFICATION_ID_GAME);
	}

	public void showNotification(String desc)
	{
		// Notifies only while the view is in the background. The fixed ID means each new
		// notification replaces the last, and onRestart cancels it.
		if (desc == null || getView().isForground()) {
			return;
		}
		CharSequence ticketText = desc;
		long when = System.currentTimeMillis();
		Notification n = new Notification(R.drawable.icon, ticketText, when);
	
		// Tapping the notification reopens an activity of the running activity's class, and
		// FLAG_UPDATE_CURRENT reuses the same pending intent.
		Intent intent = new Intent(getContext(), getActivity().getClass());
		PendingIntent contentIntent = PendingIntent.getActivity(getContext(), 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		n.setLatestEventInfo(getContext(), "QQ游戏提示", desc, contentIntent);
		
		mNM.notify(NOTIFICATION_ID_GAME, n);
	}

	public boolean startFromHall;

	/**
	 * @return the isStartFromHall
	 */
	public boolean isStartFromHall() {
		return startFromHall;
	}

	/**
	 * @param startFromHall
	 *            the isStartFromHall to set
	 */
	public void setStartFromHall(boolean startFromHall) {
		this.startFromHall = startFromHall;
	}

	/**
	 * 判断当前触摸事件操作是否事在屏幕左上角，若是，则显示能量表
	 */
	@Override
	public boolean touchEventDown(int x, int y) {

		// The region is scaled from a 320x480 reference. On a 480x800 screen a touch below x 45
		// and y 83 opens the resource viewer, and the event is still passed on.
		if (x < getWidth() * 30 / 320 && y < getHeight() * 50 / 480) {
			ResourceViewer.showView();
		}

		System.out.println("System this:" + this);
		System.out.println("System this getRoot:" + getRoot());
		
		return super.touchEventDown(x, y);
	}
	   /** @param duration 振动时长 */
    public boolean vibrate(int duration) {
	    // Vibrates only when the setting allows it and the view is in the foreground. The result
	    // tells the caller whether it vibrated.
	    if(SysSetting.getInstance().isVibrate() && getView().isForground()){
	        final Vibrator v = (Vibrator) getContext().getSystemService(
					Context.VIBRATOR_SERVICE);
	        v.vibrate(duration);
            return true;
	    }
	    return false;

    }
}
