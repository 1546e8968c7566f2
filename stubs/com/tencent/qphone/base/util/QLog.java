package com.tencent.qphone.base.util;

import android.util.Log;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): its log, written to
 * android.util.Log.
 */
public class QLog {
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
