package com.tencent.qqgame.ui.util;

/**
 * 界面：公共输入界面<br>
 * 6个场景[横屏输入字母,横屏输入字符,横屏输入数字,竖屏输入字母,竖屏输入字符,竖屏输入数字]
 * 5个布局[地图元件，地图精灵，地图事件，天空，控制器] **/
public class CommKeyboard {

	/** 布局：地图元件  */
	public static final int LayoutMapClip = 0;
	/** 布局：地图精灵*/
	public static final int LayoutSprite = 1;
	/** 布局：地图事件  */
	public static final int LayoutEvent = 2;
	/** 布局：天空*/
	public static final int LayoutSky = 3;
	/** 布局：控制器  */
	public static final int LayoutCtrlItem = 4;

	/** 场景：横屏输入数字     */
	public static final int IDX_Scene_横键盘数字 = 2;
	/** 场景：横屏输入字符     */
	public static final int IDX_Scene_横键盘字符 = 1;
	/** 场景：横屏输入字母     */
	public static final int IDX_Scene_横键盘字母 = 0;
	/** 场景：竖屏输入数字     */
	public static final int IDX_Scene_竖键盘数字 = 5;
	/** 场景：竖屏输入字符     */
	public static final int IDX_Scene_竖键盘字符 = 4;
	/** 场景：竖屏输入字母     */
	public static final int IDX_Scene_竖键盘字母 = 3;

}
