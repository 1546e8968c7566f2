package com.tencent.qqgame.ui.util;

import android.util.Log;

/**
 * The app's log, written to android.util.Log.
 */
public class Logger {
	/** Tag of the messages that debugFilterAfeng writes, so that they can be filtered alone. */
	private static final String FILTER_TAG = "afeng";

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debugFilterAfeng(String msg) {
		Log.d(FILTER_TAG, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Throwable e) {
		Log.e(tag, String.valueOf(msg), e);
	}
}
