package com.tencent.qqgame.ui.item;

/**
 * 键盘的公共类库
 */
public class CommKeyboard {
    //键盘场景常量

    /**
     * 横键盘
     */
    public static final int IDX_Scene_横键盘字母 = 0;
    /**
     * 横键盘
     */
    public static final int IDX_Scene_横键盘字符 = 1;
    /**
     * 横键盘
     */
    public static final int IDX_Scene_横键盘数字 = 2;

    /**
     * 竖键盘
     */
    public static final int IDX_Scene_竖键盘字母 = 3;
    /**
     * 竖键盘
     */
    public static final int IDX_Scene_竖键盘字符 = 4;

    /**
     * 竖键盘
     */
    public static final int IDX_Scene_竖键盘数字 = 5;

    /**
     * 横键盘字母-大写切换
     */
    public static final int IDX_Scene_横键盘字母_大写切换 = 19;

    /**
     * 小写切换
     */
    public static final int IDX_Scene_横键盘字母_小写切换 = 37;

    /**
     * 竖键盘字母-大写切换
     */
    public static final int IDX_Scene_竖键盘字母_大写切换 = 19;

    /**
     * 小写切换
     */
    public static final int IDX_Scene_竖键盘字母_小写切换 = 37;
    //布局层常量
    /**
     * 地图裁剪层
     */
    public static final int LayoutMapClip = 0;
    /**
     * 精灵层
     */
    public static final int LayoutSprite = 1;
    /**
     * 事件层
     */
    public static final int LayoutEvent = 2;
    /**
     * 天空层
     */
    public static final int LayoutSky = 3;
    /**
     * 道具层
     */
    public static final int LayoutCtrlItem = 4;
}
