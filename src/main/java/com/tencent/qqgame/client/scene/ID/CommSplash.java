/*
 * Index constants for the splash scene: scene 0, two image files at 0 and 1, and the same
 * layout-array offsets 0 to 4 used in Comm.
 */
package com.tencent.qqgame.client.scene.ID;

public class CommSplash {

	public static final int IDX_Scene_闪屏 = 0;
	public static final int IDX_FILE_splash1_png = 0;
	public static final int IDX_FILE_splash2_png = 1;
	public static final int LayoutMapClip = 0;// MapClip数组的偏移
	public static final int LayoutSprite = 1;// Sprite数组的偏移
	public static final int LayoutEvent = 2;// Event数组的偏移
	public static final int LayoutSky = 3;// Sky数组的偏移
	public static final int LayoutCtrlItem = 4;// CtrlItem数组的偏移
}
