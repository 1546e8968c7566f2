package com.tencent.qphone.base.util;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): the Application an app of
 * the framework extends, with the hooks it implements. The service runs in-process, so there is no
 * test or validation environment to switch to.
 */
public abstract class BaseApplication extends Application {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public abstract int getAppid();

	public abstract HelperCallbacker getHelpCallbacker();

	public abstract ArrayList<String> needInitSubServie();

	public void setValidateMode(boolean validateMode) {
	}

	public void setTestMode(boolean testMode) {
	}
}
