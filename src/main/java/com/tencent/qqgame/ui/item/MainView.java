/*
 * SurfaceView that runs the UI frame loop for a root Component tree. Touch and key input arrive on
 * the UI thread and are buffered (a touch queue and a single pending key code). run(), rescheduled
 * through RefreshHandler, then feeds them to the root one at a time, lets the root update,
 * converts the root's dirty bounds into freshRect, and repaints only that region while in the
 * foreground. start() and exit() begin and end the loop. maskUserEvent can suppress input for a
 * number of frames, and lifecycle callbacks forward to SystemManager and mark the whole root dirty
 * when the surface or window comes back.
 */
package com.tencent.qqgame.ui.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SoundPlayer;
import com.tencent.qqgame.ui.util.SysSetting;

import java.util.Vector;

public class MainView extends SurfaceView implements Runnable, SurfaceHolder.Callback
{
	private static final String TAG = "MainView";
	private int surfaceWidth;
	private int surfaceHeight;
	/**
	 * Holds only the most recent key press; a second press before the next frame overwrites the
	 * first.
	 */
	private int keyCodeEvent;
	private boolean exit;
	private boolean requestUpdateUI;
	/**
	 * Frame period in milliseconds; it is static, so setFreshFrequency affects every instance.
	 */
	private static long FLUSHSCREEN_TIME = 50;

	/**
	 * 多点触摸事件队列
	 */
	private Vector<MotionEvent> eventVector;

	/**
	 * 画笔
	 */
	private Paint mPaint;

	/**
	 * Dirty region for the next frame in surface coordinates, rebuilt by each handle() call.
	 */
	private Rect freshRect; // 节点需要更新的区域.

	private Paint paint = new Paint();

	/**
	 * 是否需要缩放屏幕
	 */
	public boolean needZoom;
	/**
	 * Number of upcoming frames whose input is skipped; handle() decrements it once per frame, and
	 * input handlers reject events while it is positive.
	 */
	public int maskUserEvent;
	private boolean forground;
	private RefreshHandler mRedrawHandler;
	GestureDetector mGestureDetector = null;

	/**
	 * 主界面节点
	 */
	private Component systemInstance;

	private long currentTime = System.currentTimeMillis();

	private static int MAINVIEW_CLIP_FLAG = 31;

	private int FPSCount;
	private long FPSStartTime;
	private int FPS;
	private SurfaceHolder surfaceHolder;

	public static long getFreshFrequency()
	{
		return FLUSHSCREEN_TIME;
	}

	/**
	 * Created on the calling thread's looper, so every frame of run() executes on the thread that
	 * called start().
	 */
	private class RefreshHandler extends Handler
	{

		@Override
		public void handleMessage(Message msg)
		{
			MainView.this.run();
		}

		public void requestRunAfter(long delayMillis)
		{
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

	};

	public void clearEventVector()
	{
		eventVector.removeAllElements();
	}

	public void clearGestureDetector()
	{
		if (mGestureDetector != null)
		{
			mGestureDetector = null;
		}

	}

	/**
	 * Free and used memory are padded with zeros to the digit count of total; for example, total
	 * 8192 KB and free 512 KB give "M:0512/7680/8192", and an FPS of 9 adds " F:09".
	 */
	public String createRunTimeInfo()
	{
		long m = Runtime.getRuntime().freeMemory();

		String total = "" + Runtime.getRuntime().totalMemory() / 1024;
		String free = "" + Runtime.getRuntime().freeMemory() / 1024;
		String used = "" + (Runtime.getRuntime().totalMemory() - m) / 1024;
		for (int i = free.length(); i < total.length(); i++)
		{
			free = "0" + free;
		}
		for (int i = used.length(); i < total.length(); i++)
		{
			used = "0" + used;
		}
		String memoryStr = "M:" + free + "/" + used + "/" + total;

		if (FPS < 10)
		{
			memoryStr += " F:" + "0" + FPS;
		}
		else
		{
			memoryStr += " F:" + FPS;
		}
		return memoryStr;
	}

	/**
	 * 退出主界面
	 */
	public void exit()
	{
		// Removing pending messages and dropping the handler stops rescheduling, and start()
		// creates a new handler afterwards.
		exit = true;
		if (mRedrawHandler != null)
		{
			mRedrawHandler.removeMessages(0);
			mRedrawHandler = null;
		}
	}

	public long getCurrentTime()
	{
		return currentTime;
	}

	public int getFPS()
	{
		return this.FPS;
	}

	/**
	 * 获取主画笔
	 * 
	 * @return 返回画笔引用
	 */
	public Paint getPaint()
	{
		return mPaint;
	}

	/**
	 * 获取屏幕偏移的x坐标
	 * 
	 * @return
	 */
	public int getScreenOffsetX()
	{
		return 0;
	}

	/**
	 * 获取屏幕偏移的y坐标
	 * 
	 * @return
	 */
	public int getScreenOffsetY()
	{
		return 0;
	}

	public int getSurfaceHeight()
	{
		return surfaceHeight;
	}

	public int getSurfaceWidth()
	{
		return surfaceWidth;
	}

	public long getThreadFreeTime()
	{
		return threadFreeTime;
	}

	private long threadFreeTime;

	public float getZoomX()
	{
		return 1;
	}

	public float getZoomY()
	{
		return 1;
	}

	public void handle()
	{
		Component rootUI = systemInstance;
		if (!exit && rootUI != null)
		{
			// While masked, no queued key or touch is consumed, but the root still updates and may
			// repaint.
			if (maskUserEvent > 0)
			{
				maskUserEvent--;
			}
			else
			{
				keyHandle();
				touchHandle();
			}

			rootUI.handle();
			// Clamps the root's dirty extents to its own bounds and offsets them by its position;
			// a negative start becomes 0 and an end past the width or height becomes that size.
			freshRect = new Rect(rootUI.x + (rootUI.freshSX < 0 ? 0 : rootUI.freshSX), rootUI.y + (rootUI.freshSY < 0 ? 0 : rootUI.freshSY), rootUI.x + (rootUI.freshEX > rootUI.width ? rootUI.width : rootUI.freshEX), rootUI.y + (rootUI.freshEY > rootUI.height ? rootUI.height : rootUI.freshEY));
			rootUI.clearFreshRect();
		}

		handleFPS();
	}

	public void handleFPS()
	{

		FPSCount++;
		// Averages over the frames since the last reset, which happens after 11 frames; for
		// example, 11 frames in 550 ms give 20.
		FPS = (int) (FPSCount * 1000 / (System.currentTimeMillis() - FPSStartTime));
		if (FPSCount > 10)
		{
			FPSCount = 0;
			FPSStartTime = System.currentTimeMillis();
		}
	}

	public void hideNotify()
	{
	}

	public boolean isForground()
	{
		return forground;
	}

	/**
	 * 触取事件
	 */
	public void keyHandle()
	{
		Component rootUI = systemInstance;
		// 按键事件
		if (keyCodeEvent != 0)
		{
			// Volume keys also cancel power-save mode before the root sees the key.
			if (keyCodeEvent == KeyEvent.KEYCODE_VOLUME_DOWN || keyCodeEvent == KeyEvent.KEYCODE_VOLUME_UP)
			{
				SysSetting.getInstance().cancelPowerSave();
			}
			if (rootUI != null)
			{
				rootUI.keyPressed(keyCodeEvent);
			}
			keyCodeEvent = 0;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		// Keys are refused while a touch velocity tracker is active or input is masked.
		if (SystemManager.getInstance().getVelocityTracker() != null)
		{
			ret = false;
		}
		else if (maskUserEvent > 0)
		{
			ret = false;
		}
		else
		{
			this.keyCodeEvent = keyCode;
			if (keyCode == KeyEvent.KEYCODE_MENU)
			{
				// Menu is always reported as handled; other keys still go through the default
				// handling after being stored.
				ret = true;
			}
			else
			{
				ret = super.onKeyDown(keyCode, event);

			}
		}
		return ret;
	}

	public void onPause()
	{
		Logger.debug(TAG, "onPause()");
		forground = false;
		System.gc();
		SoundPlayer.pauseBackgroundSound();
		SystemManager.getInstance().onPause();
	}

	public void onRestart()
	{
		SystemManager.getInstance().onRestart();
	}

	public void onResume()
	{
		Logger.debug(TAG, "onResume()");
		forground = true;
		System.gc();
		if (SysSetting.getInstance().isPowerSave())
		{
			SysSetting.getInstance().adjustVolumne(AudioManager.STREAM_MUSIC, 0);
		}

		SoundPlayer.resumeBackgroundSound();
		if (systemInstance != null)
		{
			// Posts to the calling thread's looper so the full-screen repaint is requested on a
			// later message.
			Handler handler = new Handler()
			{
				public void handleMessage(Message msg)
				{
					systemInstance.addToFreshRect(0, 0, systemInstance.width, systemInstance.height);
					this.removeMessages(0);
				}

			};
			handler.sendEmptyMessage(0);
		}
		SystemManager.getInstance().onResume();
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		Logger.debug(TAG, "rootcomponent mainview onSizeChanged(), w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh);
		Logger.debug(TAG, "rootcomponent mainview onSizeChanged(), SystemManager.getInstance().getActivity().getRequestedOrientation():" + SystemManager.getInstance().getActivity().getRequestedOrientation());
		super.onSizeChanged(w, h, oldw, oldh);
		// 调整一下坐标
		SystemManager.getInstance().adjScreenSize(w, h, oldw, oldh);
		// Expects show() to have set the root before any size change.
		systemInstance.onWinSizeChanged(w, h, oldw, oldh);
	}

	public void onStart()
	{
		SystemManager.getInstance().onStart();
	}

	/**
	 * 主界面构造函数
	 * 
	 * @param context
	 */
	public MainView(Context context)
	{
		super(context);
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		setFocusable(true);
		eventVector = new Vector<MotionEvent>();
		mPaint = new Paint();
		mPaint.setAntiAlias(true); // 设置消除锯齿
		mPaint.setDither(false);

	}

	/**
	 * Events are copied with obtain() because the framework recycles the original after this call
	 * returns.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean ret = true;
		if (maskUserEvent > 0)
		{
			ret = false;
			int maskedType = event.getAction();
			if ((maskedType == MotionEvent.ACTION_UP || maskedType == MotionEvent.ACTION_CANCEL) && SystemManager.getInstance().getVelocityTracker() != null)
			{
				SystemManager.getInstance().endTrack();
			}
		}
		else
		{
			int eventType = event.getAction();
			Logger.debug(TAG, "event=" + event);
			MotionEvent e = MotionEvent.obtain(event);
			SystemManager.getInstance().beginTrack(e);
			if (eventType == MotionEvent.ACTION_DOWN)
			{

				eventVector.add(e);
			}
			else if (eventType == MotionEvent.ACTION_MOVE)
			{

				// Consecutive moves are merged, so the queue holds only the latest position after
				// a down.
				if (eventVector.size() > 0 && eventVector.lastElement().getAction() == MotionEvent.ACTION_MOVE)
				{
					eventVector.set(eventVector.size() - 1, e);
				}
				else
				{
					eventVector.add(e);
				}
			}
			else if (eventType == MotionEvent.ACTION_UP)
			{

				eventVector.add(e);
			}
			else if (eventType == MotionEvent.ACTION_CANCEL)
			{
				SystemManager.getInstance().endTrack();
			}
		}
		return ret;
	}

	@Override
	/**
	 * 窗口焦点改变
	 * @param hasWindowFocus true 会用
	 * 	     false 切到后台
	 */
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		Logger.debug(TAG, "onWindowFocusChanged() hasWindowFocus=" + hasWindowFocus);
		SystemManager.getInstance().onWindowFocusChanged(hasWindowFocus);
	}

	/**
	 * 绘制主界面,调用android画布进行绘制
	 * 
	 * 
	 * @param canvas
	 *            androidCanvas对象
	 */
	protected void paint(Canvas canvas)
	{
		if (!exit && systemInstance != null)
		{
			systemInstance.draw(canvas);
		}
	}

	public void requestUpdateUI()
	{
		requestUpdateUI = true;
	}

	/**
	 * 线程执行
	 */
	public void run()
	{
		// One frame: consume input and update the root, draw the dirty region if there is one or
		// an update was forced, then schedule the next frame.
		if (!exit)
		{

			currentTime = System.currentTimeMillis();
			Canvas canvas = null;
			try
			{

				handle();

				// A region counts as empty only when both its width and its height are zero.
				if (forground && freshRect != null && (!(freshRect.left == freshRect.right && freshRect.top == freshRect.bottom) || requestUpdateUI))
				{
					requestUpdateUI = false;

					// Locking only freshRect limits drawing to the changed area;
					// unlockCanvasAndPost in finally releases the lock even if painting throws.
					canvas = surfaceHolder.lockCanvas(freshRect);

					if (canvas != null)
					{
						synchronized (surfaceHolder)
						{
							paint(canvas);
						}
					}
				}
			}
			catch (Throwable e)
			{
				Logger.error("Benson", "Main loop Exception", e);

			}
			finally
			{
				if (canvas != null)
				{

					// 释放锁

					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			threadFreeTime = (currentTime + FLUSHSCREEN_TIME) - System.currentTimeMillis();

			if (mRedrawHandler != null)
			{

				// Waits for the rest of the frame period, but at least 5 ms; for example, with a
				// 50 ms period a 30 ms frame waits 20 ms and a 60 ms frame waits 5 ms.
				mRedrawHandler.requestRunAfter(threadFreeTime < 5 ? 5 : threadFreeTime);
			}
		}
	}

	public void setForground(boolean forground)
	{
		this.forground = forground;
	}

	public void setFreshFrequency(int f)
	{
		System.out.println("setFreshFrequency:" + f);
		// Converts frames per second into a period; for example, 20 gives 50 ms, and any value of
		// 1 or less gives 1000 ms.
		FLUSHSCREEN_TIME = 1000 / (f <= 1 ? 1 : f);
	}

	public void setGestureDetector(final GestureDetector.OnGestureListener listener)
	{
		Logger.debug(TAG, "setGestureDetectorListener.listener=" + listener);
		// The detector is built on the main looper, so it is not available until that message
		// runs.
		Handler mhandler = new Handler(Looper.getMainLooper())
		{

			public void handleMessage(Message msg)
			{
				mGestureDetector = new GestureDetector(SystemManager.getInstance().getContext(), listener);

				this.removeMessages(0);
			}

		};
		mhandler.sendEmptyMessage(0);

	}

	public void setSurfaceHeight(int surfaceHeight)
	{
		this.surfaceHeight = surfaceHeight;
	}

	public void setSurfaceWidth(int surfaceWidth)
	{
		this.surfaceWidth = surfaceWidth;
	}

	/**
	 * 设置主界面节点
	 * 
	 */
	public void show(Component systemInstance)
	{
		this.systemInstance = systemInstance;
	}

	protected void showNotify()
	{
	}

	public void start()
	{
		exit = false;
		// Calling start twice does not start a second loop; only one handler is scheduled.
		if (mRedrawHandler == null)
		{
			mRedrawHandler = new RefreshHandler();

			mRedrawHandler.requestRunAfter(getFreshFrequency());
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		Logger.debug(TAG, "surfaceChanged() width=" + w + " height=" + h);
		// The size is recorded only once, on the first call that gives non-zero dimensions.
		if ((surfaceWidth == 0 || surfaceHeight == 0) && w != 0 && h != 0)
		{
			surfaceWidth = w;
			surfaceHeight = h;
		}
		if (systemInstance != null)
		{
			systemInstance.addToFreshRect(0, 0, systemInstance.getWidth(), systemInstance.getHeight());
		}

	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		Logger.debug(TAG, "surfaceCreated()");
		if (systemInstance != null)
		{
			systemInstance.addToFreshRect(0, 0, systemInstance.getWidth(), systemInstance.getHeight());
		}
	}

	/**
	 * 这个是直接继承下来,暂时不作处理
	 * 
	 * 
	 */
	public void surfaceDestroyed(SurfaceHolder holder)
	{

		Logger.debug(TAG, "surfaceDestroyed()");
	}

	public void touchHandle()
	{
		Component rootUI = systemInstance;
		// 触屏事件
		if (rootUI != null && eventVector.size() > 0)
		{

			MotionEvent e = eventVector.firstElement();
			// Only one touch event is consumed per frame, in arrival order.
			eventVector.removeElementAt(0);

			int x = (int) e.getX();
			int y = (int) e.getY();

			int type = e.getAction();
			Logger.debug(TAG, "touchHandle x=" + x + ",y=" + y);
			if (mGestureDetector != null)
			{
				Logger.debug(TAG, "mGestureDetector x=" + x + ",y=" + y + ",event=" + e.getAction());
				mGestureDetector.onTouchEvent(e);
			}
			if (type == MotionEvent.ACTION_MOVE)
			{
				// Coordinates are converted to the root's local space before dispatch.
				rootUI.touchEventMoved(x - rootUI.getX(), y - rootUI.getY());
			}
			else if (type == MotionEvent.ACTION_DOWN)
			{
				rootUI.touchEventDown(x - rootUI.getX(), y - rootUI.getY());

			}
			else if (type == MotionEvent.ACTION_UP)
			{

				rootUI.touchEventUp(x - rootUI.getX(), y - rootUI.getY());

				SystemManager.getInstance().endTrack();
			}

		}
	}
}
