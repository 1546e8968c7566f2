/*
 * Holds integer indexes for the common resource project: image file slots, the five layout-array
 * offsets, scene numbers, and the map clip, sprite, action, frame and clip indexes inside those
 * scenes. Each group counts from its own zero, so the same value in two groups does not clash.
 */
package com.tencent.qqgame.client.scene.ID;

public class Comm {

	/**
	 * File slots run 0 to 8 with no gaps, so each constant is a direct position in the file table.
	 */
	public static final int IDX_FILE_RoomRes_PaperBig_png = 0;
	public static final int IDX_FILE_game03_png = 1;
	public static final int IDX_FILE_亮度_png = 2;
	public static final int IDX_FILE_PaperSmall_png = 3;
	public static final int IDX_FILE_queding_png = 4;
	public static final int IDX_FILE_游戏菜单1_png = 5;
	public static final int IDX_FILE_是否_png = 6;
	public static final int IDX_FILE_game005_png = 7;
	public static final int IDX_FILE_返回退出_png = 8;
	/**
	 * The same five offsets, 0 to 4, are declared in CommSplash and CommStart, so layout lookups
	 * use one numbering in every project.
	 */
	public static final int LayoutMapClip = 0;// MapClip数组的偏移
	public static final int LayoutSprite = 1;// Sprite数组的偏移
	public static final int LayoutEvent = 2;// Event数组的偏移
	public static final int LayoutSky = 3;// Sky数组的偏移
	public static final int LayoutCtrlItem = 4;// CtrlItem数组的偏移
	/**
	 * Scene numbers are 0 to 5, but the setting scene's map clips start at 1, not 0.
	 */
	public static final int IDX_Scene_Setting = 0;//设置界面
	public static final int IDX_Scene_Setting_MapClip_Sound_Area = 1;//声
	public static final int IDX_Scene_Setting_MapClip_Effect_Area = 2;//效
	/**
	 * These are declared out of numeric order: Sound is 0 and Effect is 1, then each checkbox has
	 * an unselected index followed by its selected index one higher, from 2 up to 7.
	 */
	public static final int IDX_Scene_Setting_Sprite_Setting_Sound = 0;
	public static final int IDX_Scene_Setting_Sprite_Setting_CheckBox_Vibrate_UnSelect = 2;
	public static final int IDX_Scene_Setting_Sprite_Setting_CheckBox_Vibrate_Select = 3;//振动
	public static final int IDX_Scene_Setting_Sprite_Setting_Effect = 1;
	public static final int IDX_Scene_Setting_Sprite_Setting_CheckBox_PowerSave_UnSelect = 4;
	public static final int IDX_Scene_Setting_Sprite_Setting_CheckBox_PowerSave_Select = 5;//节电
	public static final int IDX_Scene_Setting_Sprite_Setting_AutoRoom_UnSelect = 6; //自动进入牌局
	public static final int IDX_Scene_Setting_Sprite_Setting_AutoRoom_Select = 7;
	/**
	 * These repeat the values 0 to 7 of the IDX_Scene_Setting_Sprite_ constants above, one for
	 * one.
	 */
	public static final int IDX_SPRITE_Setting_Sound = 0; //设置界面声音音乐
	public static final int IDX_SPRITE_Setting_Effect = 1; //设置界面
	public static final int IDX_SPRITE_Setting_CheckBox_Vibrate_UnSelect = 2;
	public static final int IDX_SPRITE_Setting_CheckBox_Vibrate_Select = 3;//振动
	public static final int IDX_SPRITE_Setting_CheckBox_PowerSave_UnSelect = 4;
	public static final int IDX_SPRITE_Setting_CheckBox_PowerSave_Select = 5;//节电
	public static final int IDX_SPRITE_Setting_AutoRoom_UnSelect = 6; //自动进入牌局
	public static final int IDX_SPRITE_Setting_AutoRoom_Select = 7;
	public static final int IDX_Scene_box = 1;
	public static final int IDX_Scene_box_MapClip_文字提示 = 0;
	public static final int IDX_Scene_box_Sprite_确定 = 0;
	public static final int IDX_Scene_box_Sprite_取消 = 1;
	public static final int IDX_Scene_换桌 = 2;
	public static final int IDX_Scene_换桌_MapClip_文字提示 = 0;
	public static final int IDX_Scene_换桌_Sprite_换桌 = 0;
	public static final int IDX_Scene_换桌_Sprite_离开 = 1;
	public static final int IDX_Scene_退出 = 3;
	public static final int IDX_Scene_退出_MapClip_文字提示 = 0;
	public static final int IDX_Scene_退出_Sprite_是 = 0;
	public static final int IDX_Scene_退出_Sprite_否 = 1;
	public static final int IDX_Scene_系统消息 = 5;
	public static final int IDX_Scene_系统消息_MapClip_文字提示 = 0;
	public static final int IDX_Scene_系统消息_Sprite_空按钮左 = 0;
	public static final int IDX_Scene_系统消息_Sprite_空按钮右 = 1;
	/**
	 * box2 takes scene number 4 even though it is declared after the scene numbered 5.
	 */
	public static final int IDX_Scene_box2 = 4;
	public static final int IDX_Scene_box2_MapClip_文字提示 = 0;
	public static final int IDX_Scene_box2_Sprite_确定 = 0;
	/**
	 * In each sprite, Normal is action 0 and Highlight is action 1, each with a single frame 0.
	 * Clip numbers differ: both Sound clips are 2, while Effect uses clip 1 when highlighted and
	 * clip 2 when normal.
	 */
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Highlight = 1;
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Highlight_FRAME_音乐高亮 = 0; //动画
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Highlight_FRAME_音乐高亮_CLIP_音乐高亮 = 2; //图片
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Normal = 0;
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Normal_FRAME_音乐正常 = 0; //动画
	public static final int IDX_SPRITE_Setting_Sound_ACTION_Sound_Normal_FRAME_音乐正常_CLIP_音乐正常 = 2; //图片
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Highlight = 1;
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Highlight_FRAME_亮度高亮 = 0;
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Highlight_FRAME_亮度高亮_CLIP_亮度高亮 = 1;
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Normal = 0;
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Normal_FRAME_亮度正常 = 0; //动画
	public static final int IDX_SPRITE_Setting_Effect_ACTION_Effect_Normal_FRAME_亮度正常_CLIP_亮度正常 = 2; //图片
	
	/**
	 * These continue the sprite numbering from 8 to 15 after the setting sprites' 0 to 7, so no
	 * two sprite-level IDX_SPRITE_ constants share a value.
	 */
	public static final int IDX_SPRITE_确定 = 8;
	public static final int IDX_SPRITE_取消 = 9;
	public static final int IDX_SPRITE_换桌 = 10;
	public static final int IDX_SPRITE_是 = 11;
	public static final int IDX_SPRITE_否 = 12;
	public static final int IDX_SPRITE_空按钮左 = 13;
	public static final int IDX_SPRITE_空按钮右 = 14;
	public static final int IDX_SPRITE_离开 = 15;
}
