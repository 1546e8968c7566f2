package com.tencent.qqgame.client.scene.util;

/**
 * The physical size of the screen, as the activity measured its visible frame at start.
 */
public class AndroidUtil {
	private static int physicalWidth;
	private static int physicalHeight;

	public static int getPhysicalWidth() {
		return physicalWidth;
	}

	public static int getPhysicalHeight() {
		return physicalHeight;
	}

	public static void setPhysicalWidth(int width) {
		physicalWidth = width;
	}

	public static void setPhysicalHeight(int height) {
		physicalHeight = height;
	}
}
