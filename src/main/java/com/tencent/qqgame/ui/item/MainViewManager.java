/*
 * RelativeLayout that hosts a MainView filling the whole area and lets overlay views be added on
 * top of it or removed. Most add and remove calls post their work to the main looper, so they can
 * be called from any thread and take effect later. The work acts on the layout returned by
 * SystemManager's getViewManager(). Overlays are aligned to the top-left of the main view through
 * its id, with the given margins.
 */
package com.tencent.qqgame.ui.item;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

public class MainViewManager extends RelativeLayout
{
	private final static String KEY_MARGIN = "margin";
	private final static int MAINVIEW_ID = 1;

	/**
	 * The main view gets a fixed id so overlays can align to it and removal calls can skip it.
	 */
	public MainViewManager(Activity ctx, MainView mainview)
	{
		super(ctx);
		setBackgroundDrawable(null);
		LayoutParams mainViewLP = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		mainview.setId(MAINVIEW_ID);
		addView(mainview, mainViewLP);

	}

	public void appendView(View view, int left, int top)
	{
		appendView(view, left, top, 0, 0);
	}

	public void appendView(View view, int left, int top, int right, int bottom)
	{
		// The margins travel in a Bundle because the view is added when the main looper handles
		// the message, not during this call.
		Handler handle = new Handler(Looper.getMainLooper())
		{

			public void handleMessage(Message msg)
			{
				View view = (View) msg.obj;
				LayoutParams layoutParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.ALIGN_TOP, MAINVIEW_ID);
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, MAINVIEW_ID);

				int[] ms = msg.getData().getIntArray(KEY_MARGIN);

				layoutParams.leftMargin = ms[0];
				layoutParams.topMargin = ms[1];
				layoutParams.rightMargin = ms[2];
				layoutParams.bottomMargin = ms[3];
				SystemManager.getInstance().getViewManager().addView(view, layoutParams);

			}

		};

		Message msg = new Message();
		msg.obj = view;
		Bundle bundle = new Bundle();
		bundle.putIntArray(KEY_MARGIN, new int[] { left, top, right, bottom });
		msg.setData(bundle);
		handle.sendMessage(msg);

	}

	public void appendView(final View[] view, final int[] left,
			final int[] top, final int[] right, final int[] bottom)
	{
		// Every array must be at least as long as view, since all of them are indexed by its
		// positions.
		Handler handler = new Handler(Looper.getMainLooper())
		{

			public void handleMessage(Message msg)
			{
				for (int i = 0; i < view.length; i++)
				{
					LayoutParams layoutParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.ALIGN_TOP, MAINVIEW_ID);
					layoutParams.addRule(RelativeLayout.ALIGN_LEFT, MAINVIEW_ID);
					layoutParams.leftMargin = left[i];
					layoutParams.topMargin = top[i];
					layoutParams.rightMargin = right[i];
					layoutParams.bottomMargin = bottom[i];
					SystemManager.getInstance().getViewManager().addView(view[i], layoutParams);
				}
			}

		};
		handler.sendMessage(new Message());
	}

	/**
	 * Runs synchronously, so it must be called on the UI thread; it centres the view, and right
	 * and bottom are used as width and height instead of margins.
	 */
	public void appendViewX(View view, int left, int top, int right, int bottom)
	{
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		layoutParams.width = right;
		layoutParams.height = bottom;
		SystemManager.getInstance().getViewManager().addView(view, layoutParams);
	}

	/**
	 * The main view itself is never removed through this method.
	 */
	public void removeViewFromMainview(View v)
	{
		if (v.getId() != MAINVIEW_ID)
		{
			Handler handler = new Handler(Looper.getMainLooper())
			{
				public void handleMessage(Message msg)
				{
					SystemManager.getInstance().getViewManager().removeView((View) msg.obj);
				}
			};
			Message msg = new Message();
			msg.obj = v;
			handler.sendMessage(msg);
		}
	}

	public void removeViewFromMainviewAt(int index)
	{
		// Index 0 is skipped because the main view was added first.
		if (index != 0)
		{
			Handler handler = new Handler(Looper.getMainLooper())
			{
				public void handleMessage(Message msg)
				{
					SystemManager.getInstance().getViewManager().removeViewAt(msg.arg1);
				}
			};
			Message msg = new Message();
			msg.arg1 = index;
			handler.sendMessage(msg);
		}
	}
}
