/*
 * Thread subclass whose constructors register every new instance with ResourceViewer.
 */
package com.tencent.qqgame.ui.util;

public class ThreadProxy extends java.lang.Thread {
	public ThreadProxy() {
		ResourceViewer.addReference(this);
	}

	public ThreadProxy(Runnable job) {
		super(job);
		ResourceViewer.addReference(this);
	}

}
