/*
 * Gives names to int index numbers grouped by prefix: resource files (IDX_FILE_), one path, global
 * sprites (IDX_SPRITE_), each sprite's actions and, for two sprites, their frames and clips
 * (_ACTION_, _FRAME_, _CLIP_), tables and their columns (IDX_TABLE_, _Col_), scenes (IDX_Scene_),
 * the clip and sprite slots inside each scene, and layout layers. The class holds no state and no
 * logic; every member is a public static final int. Each prefix group is a separate numbering
 * space, so one value can mean different things in different groups, and a sprite's global number
 * has no link to its slot number inside a scene. Many constants are written as another constant
 * plus an offset, so changing the base of such a chain moves every member that is built on it.
 */
package com.tencent.qqgame.client.scene.ID;

/**
 * No instances or methods are involved; each member is a static final int set from a constant
 * expression, which makes it a compile-time constant that javac copies into every class reading
 * it, so a changed value reaches another class only once that class is recompiled as well.
 */
public class CommHall {
	/**
	 * 文件索引:下标IDX_FILE_前缀
	 */
	public static final int IDX_FILE_feed01_png = 0;
	/**
	 * File indices start at 0 with feed01 just above and rise by exactly one per line down to 100
	 * at IDX_FILE_4_png, so 101 slots are named with no gap and no repeat; keeping that run
	 * contiguous means a file inserted in the middle shifts every constant after it by one.
	 */
	public static final int IDX_FILE_fenxiangweibo_png = 1;
	public static final int IDX_FILE_shuaxindengdai_png = 2;
	public static final int IDX_FILE_shuaxinzi_png = 3;
	public static final int IDX_FILE_menu_anzhuang3_png = 4;
	/**
	 * Names such as this mix Chinese characters with ASCII, which Java allows because any Unicode
	 * letter may appear in an identifier; the source must be compiled with the same character
	 * encoding it was saved in, or these names no longer match the places that use them.
	 */
	public static final int IDX_FILE_闪光_png = 5;
	public static final int IDX_FILE_menu_haoyou_png = 6;
	public static final int IDX_FILE_zi等级_png = 7;
	public static final int IDX_FILE_gaoguang_png = 8;
	public static final int IDX_FILE_bar5_png = 9;
	public static final int IDX_FILE_splash1_png = 10;
	public static final int IDX_FILE_splash2_png = 11;
	public static final int IDX_FILE_touxiang50_png = 12;
	public static final int IDX_FILE_touxiang70_png = 13;
	public static final int IDX_FILE_CQ_png = 14;
	public static final int IDX_FILE_设置调节_png = 15;
	public static final int IDX_FILE_playbox_S02s_png = 16;
	/**
	 * The entries whose names start with 90 are not one block: they occupy 17 through 23 here,
	 * while IDX_FILE_90欢乐斗_png sits apart at 86, so code cannot reach all of them by stepping
	 * through one numeric range.
	 */
	public static final int IDX_FILE_90五子棋_png = 17;
	public static final int IDX_FILE_90升级_png = 18;
	public static final int IDX_FILE_90斗地主_png = 19;
	public static final int IDX_FILE_90未加载_png = 20;
	public static final int IDX_FILE_90血战麻将_png = 21;
	public static final int IDX_FILE_90象棋_png = 22;
	public static final int IDX_FILE_90连连看_png = 23;
	public static final int IDX_FILE_loading_donghua2_png = 24;
	public static final int IDX_FILE_menu_anzhuang2_png = 25;
	public static final int IDX_FILE_menu_xiaoxi_png = 26;
	public static final int IDX_FILE_bg2_png = 27;
	public static final int IDX_FILE_menu_anzhuang_png = 28;
	public static final int IDX_FILE_menu_yianzhuang_png = 29;
	public static final int IDX_FILE_bar1_png = 30;
	public static final int IDX_FILE_caidan_png = 31;
	public static final int IDX_FILE_caidanline_png = 32;
	public static final int IDX_FILE_caidanline2_png = 33;
	public static final int IDX_FILE_QQPassport_png = 34;
	public static final int IDX_FILE_lineshen_png = 35;
	public static final int IDX_FILE_kongjian_png = 36;
	public static final int IDX_FILE_menu_xuanxiang03_png = 37;
	public static final int IDX_FILE_loading_donghua_png = 38;
	/**
	 * Numbered names in a series do not follow the index order: feed01 is 0, feed02 is 39 and
	 * feed03 is 41, and splash1 and splash2 are 10 and 11 while the shanping320 variants are 47 to
	 * 49. Only the value decides which slot a name refers to.
	 */
	public static final int IDX_FILE_feed02_png = 39;
	public static final int IDX_FILE_newzi_png = 40;
	public static final int IDX_FILE_feed03_png = 41;
	public static final int IDX_FILE_touxiangon2_png = 42;
	public static final int IDX_FILE_dengdai_png = 43;
	public static final int IDX_FILE_chacha_png = 44;
	public static final int IDX_FILE_newbox_png = 45;
	public static final int IDX_FILE_ziOftenplay_png = 46;
	public static final int IDX_FILE_shanping320_png = 47;
	public static final int IDX_FILE_shanping3203_png = 48;
	public static final int IDX_FILE_shanping320_2_png = 49;
	public static final int IDX_FILE_stop_png = 50;
	public static final int IDX_FILE_new_png = 51;
	public static final int IDX_FILE_Download_png = 52;
	public static final int IDX_FILE_Download2_png = 53;
	public static final int IDX_FILE_bar_png = 54;
	public static final int IDX_FILE_tape_png = 55;
	public static final int IDX_FILE_bar2_png = 56;
	public static final int IDX_FILE_bar3_png = 57;
	public static final int IDX_FILE_bg_png = 58;
	public static final int IDX_FILE_pagebutton_png = 59;
	public static final int IDX_FILE_menu_xuanxiang01_png = 60;
	public static final int IDX_FILE_bar6_png = 61;
	public static final int IDX_FILE_BGdenglu_png = 62;
	public static final int IDX_FILE_BGyouxi_png = 63;
	public static final int IDX_FILE_line_png = 64;
	public static final int IDX_FILE_BGdenglu2_png = 65;
	public static final int IDX_FILE_box_shurukuang_png = 66;
	public static final int IDX_FILE_zi账号密码_png = 67;
	public static final int IDX_FILE_fenxiang_png = 68;
	public static final int IDX_FILE_kafei_png = 69;
	public static final int IDX_FILE_zi_mima_png = 70;
	public static final int IDX_FILE_xialajiantou_png = 71;
	public static final int IDX_FILE_menubox_png = 72;
	public static final int IDX_FILE_degnlvmeun01_png = 73;
	public static final int IDX_FILE_menu_xuanxiang02_png = 74;
	public static final int IDX_FILE_menubox_gaoliang_png = 75;
	public static final int IDX_FILE_playbox_S02_png = 76;
	public static final int IDX_FILE_zhezhao_png = 77;
	public static final int IDX_FILE_zi_04_png = 78;
	public static final int IDX_FILE_zi_05_png = 79;
	public static final int IDX_FILE_bar4_png = 80;
	public static final int IDX_FILE_touxiang2_png = 81;
	public static final int IDX_FILE_touxiang1_1_png = 82;
	public static final int IDX_FILE_touxiangon_png = 83;
	public static final int IDX_FILE_zi_lv_png = 84;
	public static final int IDX_FILE_allgameline_png = 85;
	public static final int IDX_FILE_90欢乐斗_png = 86;
	public static final int IDX_FILE_weiboshurukuang_png = 87;
	public static final int IDX_FILE_zhengzaifasong_png = 88;
	public static final int IDX_FILE_youxifenlei_png = 89;
	public static final int IDX_FILE_xinyouxishuzi_png = 90;
	public static final int IDX_FILE_youxifenleijiantou_png = 91;
	public static final int IDX_FILE_youxifenleiicon_png = 92;
	public static final int IDX_FILE_shezhiicon_png = 93;
	public static final int IDX_FILE_shezhiwenzi_png = 94;
	/**
	 * The six purely numeric names run 02, 01, 3, 2, 1, 4 and hold 95 through 100 in that order,
	 * so the digit in a name is neither the index nor an offset from 95; for example
	 * IDX_FILE_1_png is 99 while IDX_FILE_4_png is 100.
	 */
	public static final int IDX_FILE_02_png = 95;
	public static final int IDX_FILE_01_png = 96;
	public static final int IDX_FILE_3_png = 97;
	public static final int IDX_FILE_2_png = 98;
	public static final int IDX_FILE_1_png = 99;
	public static final int IDX_FILE_4_png = 100;

	/**
	 * 路径索引:下标IDX_PATH_前缀
	 */
	public static final int IDX_PATH_旋转 = 0;
	
	/**
	 * 精灵属性表索引:下标IDX_SPRITE_前缀,但是IDX_SPRITE_FriendList_Button这样的菜单位控件类型索引用下下划线分割
	 */
	public static final int IDX_SPRITE_消息选择区 = 0;
	/**
	 * Global sprite numbers start at 0 just above and rise by one with no gap or repeat up to 171
	 * at IDX_SPRITE_滑动槽3, even though action constants are interleaved further down. They form a
	 * different space from the per-scene slots: 信息提示 is global sprite 125 but slot 0 inside
	 * MainHallScene.
	 */
	public static final int IDX_SPRITE_刷新好友信息 = 1;
	public static final int IDX_SPRITE_好友在线 = 2;
	public static final int IDX_SPRITE_图标闪光 = 3;
	public static final int IDX_SPRITE_好友详情按钮 = 4;
	public static final int IDX_SPRITE_等级框 = 5;
	public static final int IDX_SPRITE_等级详情设置条 = 6;
	public static final int IDX_SPRITE_等级方向箭头 = 7;
	public static final int IDX_SPRITE_好友高光 = 8;
	/**
	 * A file number and a sprite number that happen to be equal are not linked. Both bar5
	 * constants are 9, but QQPassport is file 34 and sprite 25, and kafei is file 69 and sprite
	 * 11.
	 */
	public static final int IDX_SPRITE_bar5 = 9;
	public static final int IDX_SPRITE_人在线 = 10;
	public static final int IDX_SPRITE_kafei = 11;
	public static final int IDX_SPRITE_62高亮 = 12;
	public static final int IDX_SPRITE_操作选项1 = 13;
	public static final int IDX_SPRITE_操作选项2 = 14;
	public static final int IDX_SPRITE_new = 15;
	public static final int IDX_SPRITE_newgengxin = 16;
	public static final int IDX_SPRITE_滑动槽1 = 17;
	public static final int IDX_SPRITE_滑动槽2 = 18;
	public static final int IDX_SPRITE_shuaxin = 19;
	public static final int IDX_SPRITE_gengxin = 20;
	public static final int IDX_SPRITE_anzhuang = 21;
	public static final int IDX_SPRITE_zanting = 22;
	public static final int IDX_SPRITE_jixu = 23;
	public static final int IDX_SPRITE_yianzhuang = 24;
	public static final int IDX_SPRITE_QQPassport = 25;
	public static final int IDX_SPRITE_消息圆点 = 26;
	/**
	 * The three newbox pieces take consecutive global numbers in top, middle, bottom order (27,
	 * 28, 29), while the 系统提示 scenes give them slots in the opposite order, bottom first, so their
	 * slot numbers cannot be derived from these.
	 */
	public static final int IDX_SPRITE_newbox_shang = 27;
	public static final int IDX_SPRITE_newbox_zhong = 28;
	public static final int IDX_SPRITE_newbox_xia = 29;
	public static final int IDX_SPRITE_滑动钮 = 30;
	public static final int IDX_SPRITE_声音设置 = 31;
	public static final int IDX_SPRITE_亮度设置 = 32;
	public static final int IDX_SPRITE_设置条 = 33;
	/**
	 * The mupai_ sprites run from 34 to 40 as one block, with shang first and xia last; several
	 * scenes each place mupai_shang at a slot of their own, such as 0 in 设置 and 10 in
	 * Frienddongtai.
	 */
	public static final int IDX_SPRITE_mupai_shang = 34;
	public static final int IDX_SPRITE_mupai_xitognxiaoxi = 35;
	public static final int IDX_SPRITE_mupai_fenxiangdaoweibo = 36;
	public static final int IDX_SPRITE_mupai_xiaoxi = 37;
	public static final int IDX_SPRITE_mupai_Friend = 38;
	public static final int IDX_SPRITE_mupai_game = 39;
	public static final int IDX_SPRITE_mupai_xia = 40;
	public static final int IDX_SPRITE_等级详情 = 41;
	public static final int IDX_SPRITE_好友荣誉 = 42;
	public static final int IDX_SPRITE_好友动态 = 43;
	/**
	 * The three xiala sprites are split by two settings sprites: xiala_1 is 44, but xiala_2 and
	 * xiala_3 are 47 and 48. The 下拉号码 scene lists them in reverse, with xiala_3 in slot 0 and
	 * xiala_1 in slot 4.
	 */
	public static final int IDX_SPRITE_xiala_1 = 44;
	public static final int IDX_SPRITE_设置选择深 = 45;
	public static final int IDX_SPRITE_设置选择浅 = 46;
	public static final int IDX_SPRITE_xiala_2 = 47;
	public static final int IDX_SPRITE_xiala_3 = 48;
	public static final int IDX_SPRITE_动态 = 49;
	public static final int IDX_SPRITE_帮助_ = 50;
	public static final int IDX_SPRITE_关于 = 51;
	public static final int IDX_SPRITE_声音与亮度 = 52;
	public static final int IDX_SPRITE_登录中 = 53;
	public static final int IDX_SPRITE_设置 = 54;
	public static final int IDX_SPRITE_魔钻 = 55;
	public static final int IDX_SPRITE_详细 = 56;
	public static final int IDX_SPRITE_意见反馈 = 57;
	public static final int IDX_SPRITE_好友详情 = 58;
	public static final int IDX_SPRITE_我 = 59;
	public static final int IDX_SPRITE_成就 = 60;
	public static final int IDX_SPRITE_登录 = 61;
	public static final int IDX_SPRITE_验证 = 62;
	public static final int IDX_SPRITE_登录数字 = 63;
	/**
	 * Sprites 64 and 65 are the ones the later //64号精灵 and //65号精灵 headings refer to; their level
	 * actions, 0 to 6, are declared near the end of the class rather than here.
	 */
	public static final int IDX_SPRITE_lv = 64;
	public static final int IDX_SPRITE_lv_f = 65;
	/**
	 * The action numbers of this message-count sprite are declared further down and do not equal
	 * the digit they show; see the note beside IDX_SPRITE_消息条数_ACTION_00.
	 */
	public static final int IDX_SPRITE_消息条数 = 66;
	public static final int IDX_SPRITE_loading动画 = 67;
	public static final int IDX_SPRITE_loading验证 = 68;
	public static final int IDX_SPRITE_正在登录请稍候 = 69;
	public static final int IDX_SPRITE_正在验证 = 70;
	public static final int IDX_SPRITE_登录圆 = 71;
	public static final int IDX_SPRITE_确定圆 = 72;
	public static final int IDX_SPRITE_分享提示 = 73;
	public static final int IDX_SPRITE_分享到微博 = 74;
	public static final int IDX_SPRITE_刷新圆 = 75;
	public static final int IDX_SPRITE_取消圆 = 76;
	public static final int IDX_SPRITE_关闭圆 = 77;
	public static final int IDX_SPRITE_发送圆 = 78;
	public static final int IDX_SPRITE_我的详情圆 = 79;
	public static final int IDX_SPRITE_设置圆 = 80;
	public static final int IDX_SPRITE_返回2圆 = 81;
	public static final int IDX_SPRITE_返回圆 = 82;
	public static final int IDX_SPRITE_Friend_all =83;
	public static final int IDX_SPRITE_xitognxiaoxi_ = 84;
	public static final int IDX_SPRITE_Friend_ziliao = 85;
	public static final int IDX_SPRITE_遮罩上 = 86;
	public static final int IDX_SPRITE_叉叉 = 87;
	public static final int IDX_SPRITE_下拉箭头 = 88;
	public static final int IDX_SPRITE_右边箭头 = 89;
	public static final int IDX_SPRITE_滚动箭头左 = 90;
	public static final int IDX_SPRITE_滚动箭头右 = 91;
	/**
	 * 启动图标 is sprite 92; the action constants just below count from 0 inside this sprite's own
	 * action list, so action 0 to 9 there has nothing to do with sprites 0 to 9.
	 */
	public static final int IDX_SPRITE_启动图标 = 92;
	/**
	 * 动作索引:下标IDX_SPRITE_[自定义精灵命名]_ACTION_[精灵动作命名]
	 */
	public static final int IDX_SPRITE_启动图标_ACTION_高亮 = 0;
	/**
	 * All ten actions, 0 through 9, belong to the single sprite 92, so which picture is shown is
	 * chosen by action number; for instance the 象棋 action is 3 and the 文件夹 action is 9.
	 */
	public static final int IDX_SPRITE_启动图标_ACTION_斗地主 = 1;
	public static final int IDX_SPRITE_启动图标_ACTION_连连看 = 2;
	public static final int IDX_SPRITE_启动图标_ACTION_象棋 = 3;
	public static final int IDX_SPRITE_启动图标_ACTION_血战麻将 = 4;
	public static final int IDX_SPRITE_启动图标_ACTION_五子棋 = 5;
	public static final int IDX_SPRITE_启动图标_ACTION_升级 = 6;
	public static final int IDX_SPRITE_启动图标_ACTION_未加载 = 7;
	public static final int IDX_SPRITE_启动图标_ACTION_欢乐斗 = 8;
	public static final int IDX_SPRITE_启动图标_ACTION_文件夹 = 9;
	
	/**
	 * The download-animation actions are declared out of numeric order (下载 0, loading 4, 暂停 1, 等待
	 * 3, 错误 2); only the value selects the action, and together they cover 0 to 4 once each, so
	 * the next free action number is 5.
	 */
	public static final int IDX_SPRITE_下载动画 = 93;//下载
	public static final int IDX_SPRITE_下载动画_ACTION_下载 = 0;//下载
	public static final int IDX_SPRITE_下载动画_ACTION_loading = 4;
	public static final int IDX_SPRITE_下载动画_ACTION_暂停 = 1;//暂停
	public static final int IDX_SPRITE_下载动画_ACTION_等待 = 3;//等待
	public static final int IDX_SPRITE_下载动画_ACTION_错误 = 2;//错误
	

	
	
	/**
	 * For sprite 94 each digit action equals its digit and the percent sign is 10, so the value
	 * 37% maps to actions 3, 7 and 10 in turn with no conversion.
	 */
	public static final int IDX_SPRITE_下载数字 = 94;
	public static final int IDX_SPRITE_下载数字_ACTION_0 = 0;
	public static final int IDX_SPRITE_下载数字_ACTION_1 = 1;
	public static final int IDX_SPRITE_下载数字_ACTION_2 = 2;
	public static final int IDX_SPRITE_下载数字_ACTION_3 = 3;
	public static final int IDX_SPRITE_下载数字_ACTION_4 = 4;
	public static final int IDX_SPRITE_下载数字_ACTION_5 = 5;
	public static final int IDX_SPRITE_下载数字_ACTION_6 = 6;
	public static final int IDX_SPRITE_下载数字_ACTION_7 = 7;
	public static final int IDX_SPRITE_下载数字_ACTION_8 = 8;
	public static final int IDX_SPRITE_下载数字_ACTION_9 = 9;
	public static final int IDX_SPRITE_下载数字_ACTION_百分号 = 10;
	/**
	 * Sprites 95 to 101 are written without a space after the equals sign, but the values still
	 * continue the run by one each, from huadong at 95 to bar at 101.
	 */
	public static final int IDX_SPRITE_huadong =95;
	public static final int IDX_SPRITE_huadong2 =96;
	public static final int IDX_SPRITE_cq1 =97;
	public static final int IDX_SPRITE_cq2 =98;
	public static final int IDX_SPRITE_mozuan =99;
	public static final int IDX_SPRITE_mozuan2 =100;
	public static final int IDX_SPRITE_bar =101;
	/**
	 * barziliao and barziliaohui are 102 and 103, directly after IDX_SPRITE_bar at 101, and the
	 * friend bar and game box bar pairs follow at 104 to 107.
	 */
	public static final int IDX_SPRITE_barziliao = 102;
	public static final int IDX_SPRITE_barziliaohui = 103;
	public static final int IDX_SPRITE_Friend_bar01 = 104;
	public static final int IDX_SPRITE_Friend_bar02 = 105;
	public static final int IDX_SPRITE_gamebox_bar01 = 106;
	public static final int IDX_SPRITE_gamebox_bar02 = 107;
	public static final int IDX_SPRITE_账号输入框 = 108;
	public static final int IDX_SPRITE_密码输入框 = 109;
	public static final int IDX_SPRITE_验证码 = 110;
	
	public static final int IDX_SPRITE_分享输入框 = 111;
	
	
	/**
	 * Each login checkbox takes two adjacent numbers, normal then checked: 记住密码 112 and 113, 自动登录
	 * 114 and 115. In the 登录面板 scene the 自动登录 pair keeps that order (slots 5, 6) but the 记住密码 pair
	 * is reversed (checked 7, normal 8).
	 */
	public static final int IDX_SPRITE_记住密码正常 = 112;
	public static final int IDX_SPRITE_记住密码勾选 = 113;
	public static final int IDX_SPRITE_自动登录正常 = 114;
	public static final int IDX_SPRITE_自动登录勾选 = 115;
	public static final int IDX_SPRITE_立即登录 = 116;
	
	/**
	 * Button sprites 117 to 124 are in one block, with IDX_SPRITE_取消2 at 120 sitting between the
	 * 按钮_ names without that prefix.
	 */
	public static final int IDX_SPRITE_按钮_确定 = 117;
	public static final int IDX_SPRITE_按钮_xiaoxi = 118;
	public static final int IDX_SPRITE_按钮_取消 = 119;
	public static final int IDX_SPRITE_取消2 = 120;
	public static final int IDX_SPRITE_按钮_是 = 121;
	public static final int IDX_SPRITE_按钮_否 = 122;
	public static final int IDX_SPRITE_按钮_空白左 = 123;
	public static final int IDX_SPRITE_按钮_空白右 = 124;
	public static final int IDX_SPRITE_信息提示 = 125;
	public static final int IDX_SPRITE_feed背景板 = 126;
	public static final int IDX_SPRITE_MainHall_Button = 127;
	public static final int IDX_SPRITE_GameBox_Button = 128;
	public static final int IDX_SPRITE_FriendList_Button = 129;
	public static final int IDX_SPRITE_Setting_Button = 130;

	/**
	 * The wap pieces are numbered L, R, M as 131, 132, 133, but the Toolbar2 scene gives them
	 * slots M 1, R 2, L 3, so the two orders have to be maintained separately.
	 */
	public static final int IDX_SPRITE_wap_L = 131;
	public static final int IDX_SPRITE_wap_R = 132;
	public static final int IDX_SPRITE_wap_M = 133;
	/**
	 * Login avatar frames come as large and small pairs, logged in at 134 and 135 and not logged
	 * in at 136 and 137; 登录前 uses only the small not-logged-in frame and 登录后 uses both small
	 * frames.
	 */
	public static final int IDX_SPRITE_登录头像框大 = 134;
	public static final int IDX_SPRITE_登录头像框小 = 135;
	public static final int IDX_SPRITE_未登录头像框大 = 136;
	public static final int IDX_SPRITE_未登录头像框小 = 137;
	public static final int IDX_SPRITE_Empty_HeadIcon = 138;
	public static final int IDX_SPRITE_frdHeadBack = 139;
	public static final int IDX_SPRITE_frdHeadBack2 = 140;
	public static final int IDX_SPRITE_按钮_登录大 = 141;
	public static final int IDX_SPRITE_Login_button = 142;
	
	/**
	 * Menu button sprites run 推荐, 帮助, 退出, 关于, 官网, 注销 as 143 to 148, but the menubox scene lists
	 * them as 退出 0, 注销 1, 官网 2, 关于 3, 帮助 4, 推荐 5, which is a different order from the global one.
	 */
	public static final int IDX_SPRITE_按钮_推荐 = 143;
	public static final int IDX_SPRITE_按钮_帮助 = 144;
	public static final int IDX_SPRITE_按钮_退出 = 145;
	public static final int IDX_SPRITE_按钮_关于 = 146;
	public static final int IDX_SPRITE_按钮_官网 = 147;
	public static final int IDX_SPRITE_按钮_注销 = 148;
	public static final int IDX_SPRITE_头像栏底板 = 149;
	public static final int IDX_SPRITE_遮罩下 = 150;
	public static final int IDX_SPRITE_zhengzaifasong = 151;
	public static final int IDX_SPRITE_btn_allgames = 152;
	public static final int IDX_SPRITE_btn_jingpingames = 153;
	public static final int IDX_SPRITE_btn_mygames = 154;
	/**
	 * Sprite 155 is the last sprite before its own action list below.
	 */
	public static final int IDX_SPRITE_未安装新游戏数字 = 155;
	/**
	 * Here digit d maps to action (d + 9) mod 10: digit 0 uses action 9 and digits 1 to 9 use
	 * actions 0 to 8, so showing 4 takes action 3. This differs from 下载数字, where the action equals
	 * the digit.
	 */
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_0 = 9;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_1 = 0;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_2 = 1;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_3 = 2;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_4 = 3;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_5 = 4;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_6 = 5;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_7 = 6;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_8 = 7;
	public static final int IDX_SPRITE_未安装新游戏数字_ACTION_0_9 = 8;
	/**
	 * 游戏分类箭头, 换号登录 and 退出 take 156 to 158; 退出 here is a separate sprite from 按钮_退出 at 145.
	 */
	public static final int IDX_SPRITE_游戏分类箭头 = 156;
	public static final int IDX_SPRITE_换号登录 = 157;
	public static final int IDX_SPRITE_退出= 158;
	
	/**
	 * The settings-item sprites 159 to 165 fill slots 4 to 8 of the 设置 scene in the order 关于_, 官网,
	 * 帮助_2, 推荐给好友, 意见反馈_, which is not their global order.
	 */
	public static final int IDX_SPRITE_声音 = 159;
	public static final int IDX_SPRITE_亮度 = 160;
	public static final int IDX_SPRITE_意见反馈_ = 161;
	public static final int IDX_SPRITE_推荐给好友 = 162;
	public static final int IDX_SPRITE_帮助_2 = 163;
	public static final int IDX_SPRITE_官网 = 164;
	public static final int IDX_SPRITE_关于_ = 165;
	
	/**
	 * 166 to 171 close the sprite numbering; 滑动槽3 at 171 is the highest global sprite number, and
	 * the 设置, 帮助 and 关于 scenes each reference it in a slot of their own.
	 */
	public static final int IDX_SPRITE_充值 = 166;
	public static final int IDX_SPRITE_等级进度条 = 167;
	public static final int IDX_SPRITE_新特性展示 = 168;
	public static final int IDX_SPRITE_返回 = 169;
	public static final int IDX_SPRITE_页码 = 170;
	public static final int IDX_SPRITE_滑动槽3 = 171;
	
	
	
	/***************动作索引 end***************/
	/**
	 * 表格索引:表格的一行成员为了方便在原有索引上加Col值
	 */
	/**gameIcon*/
	public static final int IDX_TABLE_gameIcon = 0;
	/**
	 * Table numbers run 0 to 6 across this block and SpritePublicPropTable at 1 further down, each
	 * used once. Column numbers start again at 0 in every table, so a column constant only has
	 * meaning when paired with its own table's number.
	 */
	public static final int IDX_TABLE_gameIcon_Col_x_int_ = 0;//int
	/**Text*/
	public static final int IDX_TABLE_Text = 2;
	/**
	 * Each column name ends in the type its trailing comment gives, so reading Text column 2 as
	 * anything but a String would not match the declared layout.
	 */
	public static final int IDX_TABLE_Text_Col_About_String_ = 0;//String
	public static final int IDX_TABLE_Text_Col_Help_String_ = 1;//String
	public static final int IDX_TABLE_Text_Col_Sms_String_ = 2;//String
	/**XY*/
	public static final int IDX_TABLE_XY = 3;
	public static final int IDX_TABLE_XY_Col_x_int_ = 0;//int
	public static final int IDX_TABLE_XY_Col_y_int_ = 1;//int
	/**WH*/
	public static final int IDX_TABLE_WH = 4;
	/**
	 * In the WH table the homepage column is 1, not 0, so any code reading it must pass exactly
	 * this constant rather than assume the first column.
	 */
	public static final int IDX_TABLE_WH_Col_homepage_int_ = 1;//int
	/**URL*/
	public static final int IDX_TABLE_URL = 5;
	/**
	 * The URL table has banner at column 0 and homepage at column 1; homepage is column 1 in both
	 * URL and WH, which makes paired lookups use the same column number in both tables.
	 */
	public static final int IDX_TABLE_URL_Col_banner_String_ = 0;//String
	public static final int IDX_TABLE_URL_Col_homepage_String_ = 1;//String
	/**UserLvTip*/
	public static final int IDX_TABLE_UserLvTip = 6;
	/**
	 * UserLvTip is table 6, the highest table number, with a single String column at 0.
	 */
	public static final int IDX_TABLE_UserLvTip_Col_tipTxt_String_ = 0;//String
	
	
	/**
	 * SpritePublicPropTable
	 */
	public static final int IDX_TABLE_SpritePublicPropTable = 1;
	/**
	 * The Path column is defined as Sprite plus one, so with Sprite at 0 it is 1, and the two
	 * columns stay next to each other if the Sprite column is ever renumbered.
	 */
	public static final int IDX_TABLE_SpritePublicPropTable_Col_Sprite_Sprite_  = 0;
	public static final int IDX_TABLE_SpritePublicPropTable_Col_Path_Path_      = IDX_TABLE_SpritePublicPropTable_Col_Sprite_Sprite_  + 1;
	
	/**
	 * 场景索引:每个场景都有一个索引号,下标为IDX_Scene_[场景名字]
	 */
	public static final int IDX_Scene_MainHallScene    = 1;
	/**
	 * Scene numbers 0 to 38 are each used by exactly one name once IDX_Scene_Toolbar (6) and
	 * IDX_Scene_Toolbar2 (7), declared much further down, are counted; the declaration order here
	 * does not follow the numbers.
	 */
	public static final int IDX_Scene_登录面板       = 10;
	public static final int IDX_Scene_登录后       = 3;
	public static final int IDX_Scene_操作选项       = 17;
	/**
	 * 版本升级 holds scene 0, the lowest scene number, even though MainHallScene is declared first
	 * with 1.
	 */
	public static final int IDX_Scene_版本升级       = 0;
	public static final int IDX_Scene_验证码         = 13;
	public static final int IDX_Scene_下拉号码       = 12;
	public static final int IDX_Scene_登录前         = 2;
	public static final int IDX_Scene_登录中         = 4;
	public static final int IDX_Scene_系统消息标题     = 5;
	public static final int IDX_Scene_常玩游戏       = 9;
	public static final int IDX_Scene_menubox        = 14;
	public static final int IDX_Scene_xitongxiaoxi   = 15;
	public static final int IDX_Scene_xiaoxi         = 16;
	public static final int IDX_Scene_游戏盒子       = 18;
	public static final int IDX_Scene_设置           = 19;
	public static final int IDX_Scene_声音与亮度   = 20;
	public static final int IDX_Scene_游戏区域       = 8;
	public static final int IDX_Scene_按钮选项       = 21;
	public static final int IDX_Scene_关于         = 22;
	public static final int IDX_Scene_帮助         = 23;
	public static final int IDX_Scene_等级详情       = 24;
	public static final int IDX_Scene_正在登录面板   = 11;
	/**
	 * The three 系统提示 scenes take consecutive numbers 25 to 27, and each keeps its own slot
	 * numbering for buttons and newbox pieces.
	 */
	public static final int IDX_Scene_系统提示1        = 25;
	public static final int IDX_Scene_系统提示2        = 26;
	public static final int IDX_Scene_系统提示3        = 27;
	/**
	 * The friend scenes take 28, 29 and 30 in the order list, detail, feed.
	 */
	public static final int IDX_Scene_FriendListScene        = 28;
	public static final int IDX_Scene_Friendxiangqing        = 29;
	public static final int IDX_Scene_Frienddongtai          = 30;

	public static final int IDX_Scene_好友登录          = 31;

	public static final int IDX_Scene_wap          = 32;

	public static final int IDX_Scene_wap2          = 33;

	public static final int IDX_Scene_好友刷新提示          = 34;

	public static final int IDX_Scene_分享到微博          = 35;

	public static final int IDX_Scene_发送微博提示          = 36;

	/**
	 * AdScene at 37 and GuideScene at 38 are the highest scene numbers.
	 */
	public static final int IDX_Scene_AdScene = 37;
	
	public static final int IDX_Scene_GuideScene = 38;


	
	/**
	 * 切片/位置索引:下标IDX_Scene_场景名_MapClip或Sprite_对象命名
	 * 全局控件中的块在每个场景中保持固定的对应关系
	 */
	public static final int IDX_Scene_MainHallScene_MapClip_系统消息位置切片  = 0;
	/**
	 * Clip slots and sprite slots are counted separately within one scene, so MainHallScene can
	 * have clip 登录面板 at 1 and sprite 人在线 at 1 at the same time without conflict.
	 */
	public static final int IDX_Scene_MainHallScene_MapClip_登录面板           = 1;
	public static final int IDX_Scene_MainHallScene_Sprite_信息提示        = 0;
	public static final int IDX_Scene_MainHallScene_Sprite_人在线              = 1;
	public static final int IDX_Scene_MainHallScene_Sprite_消息条数          = 2;
	public static final int IDX_Scene_MainHallScene_Sprite_遮罩上          = 3;
	/**
	 * The chain continues from 遮罩上 = 3, giving wap_R 3 + 1 = 4 and feed背景板 4 + 1 = 5; moving 遮罩上
	 * shifts both.
	 */
	public static final int IDX_Scene_MainHallScene_Sprite_wap_R  = IDX_Scene_MainHallScene_Sprite_遮罩上 + 1;
	public static final int IDX_Scene_MainHallScene_Sprite_feed背景板  = IDX_Scene_MainHallScene_Sprite_wap_R + 1;
	/**
	 * 登录面板 sprite slots here cover 3 to 11, and the block near the end of the class adds 0 to 2,
	 * so together each slot from 0 to 11 is used once.
	 */
	public static final int IDX_Scene_登录面板_MapClip_登录面板上移         = 0;
	public static final int IDX_Scene_登录面板_Sprite_密码输入框         = 3;
	public static final int IDX_Scene_登录面板_Sprite_登录数字         = 4;
	public static final int IDX_Scene_登录面板_Sprite_自动登录正常         = 5;
	public static final int IDX_Scene_登录面板_Sprite_自动登录勾选         = 6;
	public static final int IDX_Scene_登录面板_Sprite_记住密码正常         = 8;
	public static final int IDX_Scene_登录面板_Sprite_记住密码勾选         = 7;
	public static final int IDX_Scene_登录面板_Sprite_叉叉         = 9;
	public static final int IDX_Scene_登录面板_Sprite_下拉箭头         = 10;
	public static final int IDX_Scene_登录面板_Sprite_登录圆         = 11;

	
	/**
	 * The title scene's sprite slots 0 to 3 and clip slots 0 to 2 overlap in value; which list
	 * they index is told only by the _Sprite_ or _MapClip_ part of the name.
	 */
	public static final int IDX_Scene_系统消息标题_Sprite_mupai_xitognxiaoxi = 0;	
	public static final int IDX_Scene_系统消息标题_Sprite_mupai_xiaoxi = 1;	
	public static final int IDX_Scene_系统消息标题_Sprite_xitognxiaoxi_ = 2;	
	public static final int IDX_Scene_系统消息标题_Sprite_关闭圆 = 3;
	
	public static final int IDX_Scene_系统消息标题_MapClip_系统消息按钮切片 = 0;
	public static final int IDX_Scene_系统消息标题_MapClip_关闭按钮切片 = 1;
	public static final int IDX_Scene_系统消息标题_MapClip_系统消息标题切片 = 2;
	
	/**
	 * MainHallScene clip numbers are not declared in ascending order (12, 11, 9, 8, 6, then 14, 3,
	 * 2, 10), so the value, not the position in the source, is the slot that is read.
	 */
	public static final int IDX_Scene_MainHallScene_MapClip_在线人数   = 12;
	public static final int IDX_Scene_MainHallScene_MapClip_feed   = 11;
	public static final int IDX_Scene_MainHallScene_MapClip_信息提示面板   = 9;
	public static final int IDX_Scene_MainHallScene_MapClip_MainHall_StatusBarRect      = 8;
	public static final int IDX_Scene_MainHallScene_MapClip_MainHall_LoginBarRect       = 6;
	
	public static final int IDX_Scene_MainHallScene_MapClip_黑板= 14;

	
	public static final int IDX_Scene_MainHallScene_MapClip_MainHall_PromoteIconRect    = 3;
	public static final int IDX_Scene_MainHallScene_MapClip_MainHall_RecentIconRect     = 2;
	public static final int IDX_Scene_MainHallScene_MapClip_MainHall_MessageRect        = 10;
	
	//常玩游戏
	public static final int IDX_Scene_常玩游戏_MapClip_下载区域         = 0;
	/**
	 * Icon clips are numbered in reverse: icon n sits at clip 5 - n, so 图标1 is 4 and 图标4 is 1,
	 * with the 下载区域 clip at 0 before them.
	 */
	public static final int IDX_Scene_常玩游戏_MapClip_图标4   = 1;
	public static final int IDX_Scene_常玩游戏_MapClip_图标3   = 2;
	public static final int IDX_Scene_常玩游戏_MapClip_图标2   = 3;
	public static final int IDX_Scene_常玩游戏_MapClip_图标1   = 4;
	public static final int IDX_Scene_常玩游戏_MapClip_游戏名字1   = 5;

	/**
	 * 常玩游戏 has a single sprite slot, 0, for the launch-icon sprite; 游戏区域 likewise uses slot 0 for
	 * the same sprite.
	 */
	public static final int IDX_Scene_常玩游戏_Sprite_启动图标  = 0;
	
	
	//设置
	public static final int IDX_Scene_设置_Sprite_mupai_shang = 0;
	/**
	 * Later 设置 sprite slots are all built from this base of 1, giving 设置选择浅 2 and 设置选择深 3, and on
	 * through 滑动槽3 at 1 + 9 = 10.
	 */
	public static final int IDX_Scene_设置_Sprite_设置 = 1;
	public static final int IDX_Scene_设置_Sprite_设置选择浅 = IDX_Scene_设置_Sprite_设置 + 1;
	public static final int IDX_Scene_设置_Sprite_设置选择深 = IDX_Scene_设置_Sprite_设置 + 2;
	
	/**
	 * These clip slots reuse values already taken by sprite slots in the same scene, such as 2 for
	 * 设置选项切片 and for the sprite 设置选择浅, which is allowed because the two lists are separate.
	 */
	public static final int IDX_Scene_设置_MapClip_设置选项切片 = 2;
	public static final int IDX_Scene_设置_MapClip_设置选项区域切片 = 3;
	public static final int IDX_Scene_设置_MapClip_MainHall_StatusBarRect = 4;
	public static final int IDX_Scene_设置_MapClip_设置项精灵位置 = 5;
	/**
	 * Continuing from base 1: 关于_ 4, 官网 5, 帮助_2 6, 推荐给好友 7, 意见反馈_ 8, and 充值 1 + 8 = 9.
	 */
	public static final int IDX_Scene_设置_Sprite_关于_ = IDX_Scene_设置_Sprite_设置 + 3;
	public static final int IDX_Scene_设置_Sprite_官网 = IDX_Scene_设置_Sprite_设置 + 4;
	public static final int IDX_Scene_设置_Sprite_帮助_2 = IDX_Scene_设置_Sprite_设置 + 5;
	public static final int IDX_Scene_设置_Sprite_推荐给好友 = IDX_Scene_设置_Sprite_设置 + 6;
	public static final int IDX_Scene_设置_Sprite_意见反馈_ = IDX_Scene_设置_Sprite_设置 + 7;
	public static final int IDX_Scene_设置_Sprite_充值 = IDX_Scene_设置_Sprite_设置 + 8;
	
	
	public static final int IDX_Scene_设置_Sprite_滑动槽3 = IDX_Scene_设置_Sprite_设置 + 9;
	//游戏盒子
	public static final int IDX_Scene_游戏盒子_Sprite_图标闪光 = 0;
	public static final int IDX_Scene_游戏盒子_Sprite_gamebox_bar02 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 1;;
	public static final int IDX_Scene_游戏盒子_Sprite_jixu = IDX_Scene_游戏盒子_Sprite_图标闪光 + 2;;
	public static final int IDX_Scene_游戏盒子_Sprite_zanting = IDX_Scene_游戏盒子_Sprite_图标闪光 + 3;;
	public static final int IDX_Scene_游戏盒子_Sprite_gamebox_bar01 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 4;;
	public static final int IDX_Scene_游戏盒子_Sprite_huadong = IDX_Scene_游戏盒子_Sprite_图标闪光 + 5;;
	public static final int IDX_Scene_游戏盒子_Sprite_new = IDX_Scene_游戏盒子_Sprite_图标闪光 + 6;;
	public static final int IDX_Scene_游戏盒子_Sprite_yianzhuang = IDX_Scene_游戏盒子_Sprite_图标闪光 + 7;;
	public static final int IDX_Scene_游戏盒子_Sprite_anzhuang = IDX_Scene_游戏盒子_Sprite_图标闪光 + 8;;
	public static final int IDX_Scene_游戏盒子_Sprite_gengxin = IDX_Scene_游戏盒子_Sprite_图标闪光 + 9;;
	public static final int IDX_Scene_游戏盒子_Sprite_滑动槽2 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 10;;
	public static final int IDX_Scene_游戏盒子_Sprite_mupai_game = IDX_Scene_游戏盒子_Sprite_图标闪光 + 11;;
	public static final int IDX_Scene_游戏盒子_Sprite_btn_jingpingames = IDX_Scene_游戏盒子_Sprite_图标闪光 + 12;;
	public static final int IDX_Scene_游戏盒子_Sprite_btn_mygames = IDX_Scene_游戏盒子_Sprite_图标闪光 + 13;;
	public static final int IDX_Scene_游戏盒子_Sprite_btn_allgames = IDX_Scene_游戏盒子_Sprite_图标闪光 + 14;;
	public static final int IDX_Scene_游戏盒子_Sprite_返回2圆 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 15;;
	public static final int IDX_Scene_游戏盒子_Sprite_游戏分类箭头 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 16;;
	/**
	 * The final four slots are 操作选项1 at 17, 操作选项2 at 18, 下载动画 at 19 and 下载数字 at 20, which is the
	 * highest 游戏盒子 sprite slot.
	 */
	public static final int IDX_Scene_游戏盒子_Sprite_操作选项1 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 17;
	public static final int IDX_Scene_游戏盒子_Sprite_操作选项2 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 18;
	public static final int IDX_Scene_游戏盒子_Sprite_下载动画 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 19;
	public static final int IDX_Scene_游戏盒子_Sprite_下载数字 = IDX_Scene_游戏盒子_Sprite_图标闪光 + 20;
	
	
//游戏盒子mapclip
	public static final int IDX_Scene_游戏盒子_MapClip_下载区域  = 0;
	public static final int IDX_Scene_游戏盒子_MapClip_上部游戏条  = 1;
	public static final int IDX_Scene_游戏盒子_MapClip_盒子的游戏图标  = 2;
	public static final int IDX_Scene_游戏盒子_MapClip_盒子的游戏名称  = 3;
	public static final int IDX_Scene_游戏盒子_MapClip_游戏人数  = 8;
	public static final int IDX_Scene_游戏盒子_MapClip_游戏标签  = 9;
	public static final int IDX_Scene_游戏盒子_MapClip_更新安装  = 10;
	public static final int IDX_Scene_游戏盒子_MapClip_游戏盒子滑动区域  = 11;
	public static final int IDX_Scene_游戏盒子_MapClip_游戏一排  = 12;
	public static final int IDX_Scene_游戏盒子_MapClip_下载状态图标  = 13;
	public static final int IDX_Scene_游戏盒子_MapClip_下载数字切片  = 14;
	
	//帮助场景
	public static final int IDX_Scene_帮助_Sprite_mupai_shang = 0;
	/**
	 * 帮助 sprite slots are mupai_shang plus 0 to 3; the 帮助 clip slot 1 below lives in the clip list
	 * and does not clash with sprite slot 1.
	 */
	public static final int IDX_Scene_帮助_Sprite_返回2圆 = IDX_Scene_帮助_Sprite_mupai_shang + 1;
	public static final int IDX_Scene_帮助_Sprite_帮助_ = IDX_Scene_帮助_Sprite_mupai_shang + 2;
	public static final int IDX_Scene_帮助_Sprite_滑动槽3 = IDX_Scene_帮助_Sprite_mupai_shang + 3;
	public static final int IDX_Scene_帮助_MapClip_帮助 = 1;
	
	//游戏区域
	public static final int IDX_Scene_游戏区域_MapClip_游戏名字1   = 0;
	public static final int IDX_Scene_游戏区域_MapClip_游戏名字2   = 1;
	public static final int IDX_Scene_游戏区域_MapClip_游戏名字3   = 2;
	public static final int IDX_Scene_游戏区域_MapClip_推荐游戏1   = 3;
	public static final int IDX_Scene_游戏区域_MapClip_推荐游戏2   = 4;
	public static final int IDX_Scene_游戏区域_MapClip_推荐游戏3   = 5;
	public static final int IDX_Scene_游戏区域_MapClip_下载区域         = 6;
	public static final int IDX_Scene_游戏区域_MapClip_放大下载区域     = 7;
	public static final int IDX_Scene_游戏区域_MapClip_旋转 	       = 8;

	public static final int IDX_Scene_游戏区域_Sprite_启动图标  = 0;
	/**
	 * 按钮选项 has two sprite slots, 退出 at 0 and 换号登录 at 0 + 1 = 1.
	 */
	public static final int IDX_Scene_按钮选项_Sprite_退出 = 0;
	public static final int IDX_Scene_按钮选项_Sprite_换号登录 = IDX_Scene_按钮选项_Sprite_退出 + 1;
	
	/**
	 * 关于 has one clip slot, 0, which shares its value with sprite slot mupai_shang without
	 * conflict.
	 */
	public static final int IDX_Scene_关于_MapClip_关于2 = 0;

	
	public static final int IDX_Scene_关于_Sprite_mupai_shang = 0;
	/**
	 * Each 关于 sprite is built on the one before it rather than on a common base, giving 1, 2 and
	 * 3; changing any link moves every slot after it.
	 */
	public static final int IDX_Scene_关于_Sprite_关于 = IDX_Scene_关于_Sprite_mupai_shang + 1;
	public static final int IDX_Scene_关于_Sprite_返回2圆 = IDX_Scene_关于_Sprite_关于 + 1;
	public static final int IDX_Scene_关于_Sprite_滑动槽3 = IDX_Scene_关于_Sprite_返回2圆 + 1;

	
	//用户等级详情场景
	public static final int IDX_Scene_等级详情_Sprite_mupai_shang = 0;
	/**
	 * 等级详情 sprite slots are mupai_shang plus 0 to 6, so the progress bar is slot 5 and the
	 * settings bar slot 6.
	 */
	public static final int IDX_Scene_等级详情_Sprite_等级详情 = IDX_Scene_等级详情_Sprite_mupai_shang + 1;
	public static final int IDX_Scene_等级详情_Sprite_等级方向箭头 = IDX_Scene_等级详情_Sprite_mupai_shang + 2;
	public static final int IDX_Scene_等级详情_Sprite_等级框 = IDX_Scene_等级详情_Sprite_mupai_shang + 3;
	public static final int IDX_Scene_等级详情_Sprite_我的详情圆 = IDX_Scene_等级详情_Sprite_mupai_shang + 4;
	public static final int IDX_Scene_等级详情_Sprite_等级进度条 = IDX_Scene_等级详情_Sprite_mupai_shang + 5;  //进度条
	public static final int IDX_Scene_等级详情_Sprite_等级详情设置条 = IDX_Scene_等级详情_Sprite_mupai_shang + 6;
	
	/**
	 * 等级详情 clip slots are declared as 5, 6, 3, 4, 8, 9; LV等级 and UserLvProgress sit at 8 and 9.
	 */
	public static final int IDX_Scene_等级详情_MapClip_成长点数获得方法 = 5;
	public static final int IDX_Scene_等级详情_MapClip_成长点数获得内容 = 6;
	public static final int IDX_Scene_等级详情_MapClip_当前级 = 3;
	public static final int IDX_Scene_等级详情_MapClip_下一级 = 4;
	public static final int IDX_Scene_等级详情_MapClip_LV等级 = 8;
	public static final int IDX_Scene_等级详情_MapClip_UserLvProgress = 9;
	
	//系统提示1
	//场景1的确定取消精灵
	public static final int IDX_Scene_系统提示1_Sprite_按钮_否 = 0;
	/**
	 * In 系统提示1 the 否 button is slot 0 and 是 is 1, with the newbox pieces following bottom, middle,
	 * top at 2, 3, 4.
	 */
	public static final int IDX_Scene_系统提示1_Sprite_按钮_是 = IDX_Scene_系统提示1_Sprite_按钮_否 + 1;
	public static final int IDX_Scene_系统提示1_Sprite_newbox_xia = IDX_Scene_系统提示1_Sprite_按钮_否 + 2;
	public static final int IDX_Scene_系统提示1_Sprite_newbox_zhong = IDX_Scene_系统提示1_Sprite_按钮_否 + 3;
	public static final int IDX_Scene_系统提示1_Sprite_newbox_shang = IDX_Scene_系统提示1_Sprite_按钮_否 + 4;

	//切片
	public static final int IDX_Scene_系统提示1_MapClip_弹出提示 = 0;
	
	//系统提示2
	public static final int IDX_Scene_系统提示2_Sprite_按钮_确定 = 0;
	
	/**
	 * 系统提示2 has one button at slot 0, so its newbox pieces start one slot lower than in 系统提示1, at
	 * 1, 2, 3.
	 */
	public static final int IDX_Scene_系统提示2_Sprite_newbox_xia = IDX_Scene_系统提示2_Sprite_按钮_确定 + 1;
	public static final int IDX_Scene_系统提示2_Sprite_newbox_zhong = IDX_Scene_系统提示2_Sprite_按钮_确定 + 2;
	public static final int IDX_Scene_系统提示2_Sprite_newbox_shang = IDX_Scene_系统提示2_Sprite_按钮_确定 + 3;
	
	//切片
	public static final int IDX_Scene_系统提示2_MapClip_弹出提示 = 0;
	
	//系统提示3
	public static final int IDX_Scene_系统提示3_Sprite_按钮_确定 = 0;
	/**
	 * 系统提示3 matches 系统提示2 for slots 0 to 3 and adds the cancel button at 0 + 4 = 4.
	 */
	public static final int IDX_Scene_系统提示3_Sprite_newbox_xia = IDX_Scene_系统提示3_Sprite_按钮_确定 + 1;
	public static final int IDX_Scene_系统提示3_Sprite_newbox_zhong = IDX_Scene_系统提示3_Sprite_按钮_确定 + 2;
	public static final int IDX_Scene_系统提示3_Sprite_newbox_shang = IDX_Scene_系统提示3_Sprite_按钮_确定 + 3;
	public static final int IDX_Scene_系统提示3_Sprite_按钮_取消 = IDX_Scene_系统提示3_Sprite_按钮_确定 + 4;
	
	//切片
	public static final int IDX_Scene_系统提示3_MapClip_弹出提示 = 0;	
	
	//声音与亮度按钮场景
	
	public static final int IDX_Scene_声音与亮度_MapClip_声音位置 = 4;
	/**
	 * 声音与亮度 uses clip slots 4 and 5 for the sound and brightness positions.
	 */
	public static final int IDX_Scene_声音与亮度_MapClip_亮度位置 = 5;
	public static final int IDX_Scene_声音与亮度_Sprite_亮度设置 = 0;
	public static final int IDX_Scene_声音与亮度_Sprite_声音设置= 1;
	/**
	 * Built on 声音设置 = 1, the slots are 设置条 2, 滑动钮 3, 设置选择深 4, 亮度 5 and 声音 6, declared out of
	 * numeric order; with 亮度设置 at 0 the scene's sprite slots are 0 to 6.
	 */
	public static final int IDX_Scene_声音与亮度_Sprite_滑动钮 = IDX_Scene_声音与亮度_Sprite_声音设置 + 2;
	public static final int IDX_Scene_声音与亮度_Sprite_设置条 = IDX_Scene_声音与亮度_Sprite_声音设置 + 1;
	public static final int IDX_Scene_声音与亮度_Sprite_设置选择深 = IDX_Scene_声音与亮度_Sprite_声音设置 + 3;
	public static final int IDX_Scene_声音与亮度_Sprite_亮度 = IDX_Scene_声音与亮度_Sprite_声音设置 + 4;
	public static final int IDX_Scene_声音与亮度_Sprite_声音 = IDX_Scene_声音与亮度_Sprite_声音设置 + 5;
	
	//亮度设置精灵动作索引
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_N = 0;
	/**
	 * Indexing nests three levels below a sprite: action, then frame within the action, then clip
	 * within the frame; here the brightness sprite's first action has one named frame, 0.
	 */
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_N_FRAME_bright_N_1 = 0;
	
	/**
	 * Within that frame UserLvProgress is clip 0 and Slider is clip 3; the same clip numbers
	 * repeat for the highlighted action 1 below.
	 */
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_N_FRAME_bright_N_1_CLIP_UserLvProgress = 0;
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_N_FRAME_bright_N_1_CLIP_Slider = 3;
	
	
	/**
	 * Action 1 is the second state of the brightness sprite; its single named frame is again 0.
	 */
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_H = 1;
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_H_FRAME_bright_H_1 = 0;
	
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_H_FRAME_bright_H_1_CLIP_UserLvProgress = 0;
	public static final int IDX_SPRITE_亮度设置_ACTION_Bright_H_FRAME_bright_H_1_CLIP_Slider = 3;
	
	//声音设置精灵动作索引
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_N = 0;
	/**
	 * The sound sprite follows the same action, frame, clip nesting as the brightness sprite, with
	 * its first action at 0 and its first frame at 0.
	 */
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_N_FRAME_sound_N_1 = 0;
	
	/**
	 * Here UserLvProgress is clip 2, not 0 as in the brightness sprite, while Slider is 3 in both;
	 * code shared between the two sprites has to pick the clip number per sprite.
	 */
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_N_FRAME_sound_N_1_CLIP_UserLvProgress = 2;
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_N_FRAME_sound_N_1_CLIP_Slider = 3;
	
	
	/**
	 * Action 1 of the sound sprite mirrors action 0, with the same clip numbers 2 and 3.
	 */
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_H = 1;
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_H_FRAME_sound_H_1 = 0;
	
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_H_FRAME_sound_H_1_CLIP_UserLvProgress = 2;
	public static final int IDX_SPRITE_声音设置_ACTION_Sound_H_FRAME_sound_H_1_CLIP_Slider = 3;
	
	
	//64号精灵
	public static final int IDX_SPRITE_lv_ACTION_LV0 = 0;
	/**
	 * Actions 0 to 6 of sprite 64 (IDX_SPRITE_lv) map one to one, so the level number itself is
	 * the action index, e.g. LV3 is action 3.
	 */
	public static final int IDX_SPRITE_lv_ACTION_LV1 = 1;
	public static final int IDX_SPRITE_lv_ACTION_LV2 = 2;
	public static final int IDX_SPRITE_lv_ACTION_LV3 = 3;
	public static final int IDX_SPRITE_lv_ACTION_LV4 = 4;
	public static final int IDX_SPRITE_lv_ACTION_LV5 = 5;
	public static final int IDX_SPRITE_lv_ACTION_LV6 = 6;
	
	//65号精灵
	public static final int IDX_SPRITE_lv_f_ACTION_fLV0 = 0;
	/**
	 * Sprite 65 (IDX_SPRITE_lv_f) has the same one-to-one layout, fLV0 to fLV6 at actions 0 to 6.
	 */
	public static final int IDX_SPRITE_lv_f_ACTION_fLV1 = 1;
	public static final int IDX_SPRITE_lv_f_ACTION_fLV2 = 2;
	public static final int IDX_SPRITE_lv_f_ACTION_fLV3 = 3;
	public static final int IDX_SPRITE_lv_f_ACTION_fLV4 = 4;
	public static final int IDX_SPRITE_lv_f_ACTION_fLV5 = 5;
	public static final int IDX_SPRITE_lv_f_ACTION_fLV6 = 6;
	
	//登录数字精灵
	public static final int IDX_SPRITE_登录数字_ACTION_S0 = 0;
	/**
	 * Login digit actions equal their digit, so S7 is action 7.
	 */
	public static final int IDX_SPRITE_登录数字_ACTION_S1 = 1;
	public static final int IDX_SPRITE_登录数字_ACTION_S2 = 2;
	public static final int IDX_SPRITE_登录数字_ACTION_S3 = 3;
	public static final int IDX_SPRITE_登录数字_ACTION_S4 = 4;
	public static final int IDX_SPRITE_登录数字_ACTION_S5 = 5;
	public static final int IDX_SPRITE_登录数字_ACTION_S6 = 6;
	public static final int IDX_SPRITE_登录数字_ACTION_S7 = 7;
	public static final int IDX_SPRITE_登录数字_ACTION_S8 = 8;
	public static final int IDX_SPRITE_登录数字_ACTION_S9 = 9;
	
	//消息条数
	public static final int IDX_SPRITE_消息条数_ACTION_00 = 9;
	public static final int IDX_SPRITE_消息条数_ACTION_01 = 0;
	public static final int IDX_SPRITE_消息条数_ACTION_02 = 1;
	public static final int IDX_SPRITE_消息条数_ACTION_03 = 2;
	public static final int IDX_SPRITE_消息条数_ACTION_04 = 3;
	public static final int IDX_SPRITE_消息条数_ACTION_05 = 4;
	public static final int IDX_SPRITE_消息条数_ACTION_06 = 5;
	public static final int IDX_SPRITE_消息条数_ACTION_07 = 6;
	public static final int IDX_SPRITE_消息条数_ACTION_08 = 7;
	public static final int IDX_SPRITE_消息条数_ACTION_09 = 8;
	public static final int IDX_SPRITE_消息条数_ACTION_kuohaoL = 10;
	public static final int IDX_SPRITE_消息条数_ACTION_kuohaoR = 11;

	
	
	//场景索引:每个场景都有一个索引号
	//好友列表
	public static final int IDX_Scene_Toolbar2 = 7;
	public static final int IDX_Scene_Toolbar = 6;
	
	/**
	 * FriendListScene clip slots are assigned out of declaration order, e.g. frdListRect 16,
	 * frdItemRect 18 and 头像48 2; the number is the slot, not the line position.
	 */
	public static final int IDX_Scene_FriendListScene_MapClip_frdListRect = 16;
	public static final int IDX_Scene_FriendListScene_MapClip_frdItemRect = 18;
	public static final int IDX_Scene_FriendListScene_MapClip_好友在线切片 = 19;
	public static final int IDX_Scene_FriendListScene_MapClip_头像48 = 2;
	public static final int IDX_Scene_FriendListScene_MapClip_frdName = 8;
	public static final int IDX_Scene_FriendListScene_MapClip_frdLevel = 11;
	public static final int IDX_Scene_FriendListScene_MapClip_frdMozuan = 9; //魔钻
	
	public static final int IDX_Scene_FriendListScene_MapClip_MainHall_StatusBarRect = 1;
	
	/**
	 * FriendListScene sprite slots, here and a few lines down, together use each number from 0 to
	 * 16 once.
	 */
	public static final int IDX_Scene_FriendListScene_Sprite_frdHeadBack2 = 4;
	public static final int IDX_Scene_FriendListScene_Sprite_cq1 = 3;
	public static final int IDX_Scene_FriendListScene_Sprite_Friend_bar01 = 0;
	public static final int IDX_Scene_FriendListScene_Sprite_Friend_bar02 = 8;
	public static final int IDX_Scene_FriendListScene_Sprite_好友在线 = 1;
	public static final int IDX_Scene_FriendListScene_Sprite_好友高光 = 2;
	public static final int IDX_Scene_FriendListScene_Sprite_刷新圆 = 5;
	public static final int IDX_Scene_FriendListScene_Sprite_滑动槽1 = 6;
	public static final int IDX_Scene_FriendListScene_Sprite_huadong = 7;
	public static final int IDX_Scene_FriendListScene_Sprite_bar = 9;
	public static final int IDX_Scene_FriendListScene_Sprite_lv_f = 10;
	public static final int IDX_Scene_FriendListScene_Sprite_mupai_Friend = 11;
	public static final int IDX_Scene_FriendListScene_Sprite_mozuan = 12;
	public static final int IDX_Scene_FriendListScene_Sprite_lv = 14;
	public static final int IDX_Scene_FriendListScene_Sprite_barziliao = 15;
	public static final int IDX_Scene_FriendListScene_Sprite_loading动画 = 16;
	
	public static final int IDX_Scene_FriendListScene_MapClip_myName = 14;
	public static final int IDX_Scene_FriendListScene_MapClip_myQQ = 15;	
	public static final int IDX_Scene_FriendListScene_MapClip_frdHead = 5;
	
	public static final int IDX_Scene_FriendListScene_MapClip_frCQ = 10;
	
	public static final int IDX_Scene_FriendListScene_MapClip_frdFeed = 13;
	public static final int IDX_Scene_FriendListScene_MapClip_frdBar = 12;
	public static final int IDX_Scene_FriendListScene_Sprite_frdHeadBack = 13;
	
	public static final int IDX_Scene_FriendListScene_MapClip_CQqiepian = 0;
	
	//好友详情按钮场景
	public static final int IDX_Scene_Friendxiangqing_MapClip_CQqiepian = 0 ;
	public static final int IDX_Scene_Friendxiangqing_MapClip_F_youxi = 2;
	public static final int IDX_Scene_Friendxiangqing_MapClip_好友游戏图标0 = 3;
	public static final int IDX_Scene_Friendxiangqing_MapClip_好友游戏图标1 = 4;
	public static final int IDX_Scene_Friendxiangqing_MapClip_头像48 = 5;
	public static final int IDX_Scene_Friendxiangqing_MapClip_frdName = 8;
	public static final int IDX_Scene_Friendxiangqing_MapClip_frdFeed = 9;
	public static final int IDX_Scene_Friendxiangqing_MapClip_wap = 12;
	public static final int IDX_Scene_Friendxiangqing_MapClip_好友游戏图标区域 = 14;
	public static final int IDX_Scene_Friendxiangqing_MapClip_服务器忙请刷新 = 15;
	
	/**
	 * Every other Friendxiangqing sprite slot is bar plus an offset, running from 0 to 18.
	 */
	public static final int IDX_Scene_Friendxiangqing_Sprite_bar = 0;
	public static final int IDX_Scene_Friendxiangqing_Sprite_kafei = IDX_Scene_Friendxiangqing_Sprite_bar + 1;
	public static final int IDX_Scene_Friendxiangqing_Sprite_shuaxin = IDX_Scene_Friendxiangqing_Sprite_bar + 2;
	public static final int IDX_Scene_Friendxiangqing_Sprite_cq1 = IDX_Scene_Friendxiangqing_Sprite_bar + 3;
	public static final int IDX_Scene_Friendxiangqing_Sprite_frdHeadBack2 = IDX_Scene_Friendxiangqing_Sprite_bar + 4;
	public static final int IDX_Scene_Friendxiangqing_Sprite_62高亮 = IDX_Scene_Friendxiangqing_Sprite_bar + 5;
	public static final int IDX_Scene_Friendxiangqing_Sprite_滚动箭头右 = IDX_Scene_Friendxiangqing_Sprite_bar + 6;
	public static final int IDX_Scene_Friendxiangqing_Sprite_滚动箭头左 = IDX_Scene_Friendxiangqing_Sprite_bar + 7;
	public static final int IDX_Scene_Friendxiangqing_Sprite_Friend_all = IDX_Scene_Friendxiangqing_Sprite_bar + 8;
	
	public static final int IDX_Scene_Friendxiangqing_Sprite_lv_f = IDX_Scene_Friendxiangqing_Sprite_bar + 9;
	public static final int IDX_Scene_Friendxiangqing_Sprite_mupai_shang = IDX_Scene_Friendxiangqing_Sprite_bar + 10;
	public static final int IDX_Scene_Friendxiangqing_Sprite_我 = IDX_Scene_Friendxiangqing_Sprite_bar + 11;
	
	/**
	 * These two clip slots sit between sprite lines, but they belong to the clip list and do not
	 * affect the sprite chain built on bar.
	 */
	public static final int IDX_Scene_Friendxiangqing_MapClip_haoyouqiepian = 10;
	public static final int IDX_Scene_Friendxiangqing_MapClip_anniuqiepian = 11;
	public static final int IDX_Scene_Friendxiangqing_Sprite_返回圆 = IDX_Scene_Friendxiangqing_Sprite_bar + 12;
	public static final int IDX_Scene_Friendxiangqing_Sprite_好友详情 = IDX_Scene_Friendxiangqing_Sprite_bar + 13;
	public static final int IDX_Scene_Friendxiangqing_Sprite_好友详情按钮 = IDX_Scene_Friendxiangqing_Sprite_bar + 14;
	public static final int IDX_Scene_Friendxiangqing_Sprite_mozuan = IDX_Scene_Friendxiangqing_Sprite_bar + 15;
	public static final int IDX_Scene_Friendxiangqing_Sprite_分享到微博 = IDX_Scene_Friendxiangqing_Sprite_bar + 16;
	public static final int IDX_Scene_Friendxiangqing_Sprite_分享提示 = IDX_Scene_Friendxiangqing_Sprite_bar + 17;
	public static final int IDX_Scene_Friendxiangqing_Sprite_barziliao = IDX_Scene_Friendxiangqing_Sprite_bar + 18;
	
	//好友动态按钮场景
	public static final int IDX_Scene_Frienddongtai_Sprite_bar = 0;
	
	/**
	 * Frienddongtai mixes two kinds of declaration: most slots are 好友高光 (1) plus an offset, giving
	 * 2 to 9, 11 and 13, while bar is 0 and mupai_shang and cq1 below are literal.
	 */
	public static final int IDX_Scene_Frienddongtai_Sprite_好友高光 = 1;
	public static final int IDX_Scene_Frienddongtai_Sprite_分享到微博 = IDX_Scene_Frienddongtai_Sprite_好友高光 + 1;
	public static final int IDX_Scene_Frienddongtai_Sprite_frdHeadBack2 = IDX_Scene_Frienddongtai_Sprite_好友高光 + 2;
	public static final int IDX_Scene_Frienddongtai_Sprite_kafei = IDX_Scene_Frienddongtai_Sprite_好友高光 + 3; 
	
	public static final int IDX_Scene_Frienddongtai_Sprite_shuaxin = IDX_Scene_Frienddongtai_Sprite_好友高光 + 4;
	
	
	public static final int IDX_Scene_Frienddongtai_Sprite_好友荣誉 = IDX_Scene_Frienddongtai_Sprite_好友高光 + 8;
	public static final int IDX_Scene_Frienddongtai_Sprite_好友动态 = IDX_Scene_Frienddongtai_Sprite_好友高光 + 7;
	//共用65精灵
	public static final int IDX_Scene_Frienddongtai_Sprite_lv_f = IDX_Scene_Frienddongtai_Sprite_好友高光 + 6;
	
	public static final int IDX_Scene_Frienddongtai_Sprite_Friend_ziliao = IDX_Scene_Frienddongtai_Sprite_好友高光 + 5;
	public static final int IDX_Scene_Frienddongtai_Sprite_mozuan = IDX_Scene_Frienddongtai_Sprite_好友高光 + 10;
	public static final int IDX_Scene_Frienddongtai_Sprite_barziliao = IDX_Scene_Frienddongtai_Sprite_好友高光 + 12;
	/**
	 * The literal values 10 and 12 fill the places the chain leaves between 11 and 13, so
	 * Frienddongtai's sprite slots 0 to 13 are each used once.
	 */
	public static final int IDX_Scene_Frienddongtai_Sprite_mupai_shang = 10;
	public static final int IDX_Scene_Frienddongtai_Sprite_cq1 = 12;
	
	
	/**
	 * Frienddongtai clip slots are 0, 10, 1, 2, 8, 4, 6, 7 in declaration order; the comment on
	 * 好友动态位置 labels slot 10.
	 */
	public static final int IDX_Scene_Frienddongtai_MapClip_CQqiepian = 0;
	public static final int IDX_Scene_Frienddongtai_MapClip_好友动态位置 = 10; //好友动态
	public static final int IDX_Scene_Frienddongtai_MapClip_服务器忙请刷新 = 1;
	public static final int IDX_Scene_Frienddongtai_MapClip_头像48 = 2;
	public static final int IDX_Scene_Frienddongtai_MapClip_waphaoyourdongtai = 8;
	public static final int IDX_Scene_Frienddongtai_MapClip_下部工具栏 = 4;
	public static final int IDX_Scene_Frienddongtai_MapClip_frdName = 6;
	public static final int IDX_Scene_Frienddongtai_MapClip_frdFeed = 7;

	/**
	 * The wap scene uses clip slots 1 to 4 and sprite slots 0 to 6.
	 */
	public static final int IDX_Scene_wap_MapClip_服务器忙请刷新 = 1;
	
	public static final int IDX_Scene_wap_MapClip_标题 = 2;
	public static final int IDX_Scene_wap_MapClip_下部工具栏 = 3;
	public static final int IDX_Scene_wap_MapClip_wap区域切片 = 4;
	
	public static final int IDX_Scene_wap_Sprite_kafei = 0;
	public static final int IDX_Scene_wap_Sprite_shuaxin = 1;
	public static final int IDX_Scene_wap_Sprite_Friend_ziliao = 2;
	public static final int IDX_Scene_wap_Sprite_成就 = 3;
	public static final int IDX_Scene_wap_Sprite_动态 = 4;
	public static final int IDX_Scene_wap_Sprite_分享到微博 = 5;
	public static final int IDX_Scene_wap_Sprite_mupai_shang = 6;
	
	/**
	 * wap2 numbers its clips differently from wap: 下部工具栏 is 1 here but 3 in wap, and 服务器忙请刷新 is 2
	 * here but 1 in wap, so the two scenes cannot share clip constants.
	 */
	public static final int IDX_Scene_wap2_MapClip_服务器忙请刷新 = 2;
	public static final int IDX_Scene_wap2_MapClip_下部工具栏 = 1;
	public static final int IDX_Scene_wap2_MapClip_标题 = 3;
	public static final int IDX_Scene_wap2_MapClip_wap区域切片 = 4;
	
	public static final int IDX_Scene_wap2_Sprite_kafei = 0;
	public static final int IDX_Scene_wap2_Sprite_shuaxin = 1;
	public static final int IDX_Scene_wap2_Sprite_返回2圆 = 2;
	public static final int IDX_Scene_wap2_Sprite_意见反馈 = 3;
	public static final int IDX_Scene_wap2_Sprite_详细 = 4;
	public static final int IDX_Scene_wap2_Sprite_魔钻 = 5;
	public static final int IDX_Scene_wap2_Sprite_mupai_shang = 6;
	
	/**
	 * 好友登录 has sprite slots 0 to 3 and clip slots 0, 4 and 5.
	 */
	public static final int IDX_Scene_好友登录_Sprite_mupai_Friend = 0;
	public static final int IDX_Scene_好友登录_Sprite_立即登录 = 1;
	public static final int IDX_Scene_好友登录_Sprite_loading动画 = 2;
	public static final int IDX_Scene_好友登录_Sprite_未登录头像框大 = 3;
	
	public static final int IDX_Scene_好友登录_MapClip_MainHall_StatusBarRect = 0;
	public static final int IDX_Scene_好友登录_MapClip_立即登录按钮切片 = 4;
	public static final int IDX_Scene_好友登录_MapClip_好友登录文字提示  = 5;
	
	/**
	 * 登录前 has sprite slots 0 to 4 and clip slots 0 to 2.
	 */
	public static final int IDX_Scene_登录前_Sprite_按钮_登录大 = 0;
	public static final int IDX_Scene_登录前_Sprite_登录中 = 1;
	public static final int IDX_Scene_登录前_Sprite_loading动画 = 2;
	public static final int IDX_Scene_登录前_Sprite_mupai_shang = 3;
	public static final int IDX_Scene_登录前_Sprite_未登录头像框小 = 4;
	
	
	public static final int IDX_Scene_登录前_MapClip_登录中 = 0;
	public static final int IDX_Scene_登录前_MapClip_loading切片 = 1;
	public static final int IDX_Scene_登录前_MapClip_未登录头像切片 = 2;
	
	/**
	 * 登录后 sprite slots are declared out of order but cover 0 to 7 once each; its clip slots run 0
	 * to 3.
	 */
	public static final int IDX_Scene_登录后_Sprite_barziliao = 1;
	public static final int IDX_Scene_登录后_Sprite_bar = 3;
	public static final int IDX_Scene_登录后_Sprite_mupai_shang = 0;
	public static final int IDX_Scene_登录后_Sprite_登录头像框小 = 2;
	public static final int IDX_Scene_登录后_Sprite_lv = 6;
	public static final int IDX_Scene_登录后_Sprite_mozuan2 = 5;
	public static final int IDX_Scene_登录后_Sprite_cq2 = 4;
	public static final int IDX_Scene_登录后_Sprite_未登录头像框小 = 7;
	
	public static final int IDX_Scene_登录后_MapClip_name = 0;
	public static final int IDX_Scene_登录后_MapClip_头像44 = 1;
	public static final int IDX_Scene_登录后_MapClip_进度条区域 = 2;
	public static final int IDX_Scene_登录后_MapClip_CQqiepian = 3;
	
	//底部工具条
	public static final int IDX_Scene_Toolbar_Sprite_MainHall_Button = 0;
	/**
	 * Toolbar sprite slots are MainHall_Button plus 0 to 6, so 未安装新游戏数字 ends at 6.
	 */
	public static final int IDX_Scene_Toolbar_Sprite_GameBox_Button = IDX_Scene_Toolbar_Sprite_MainHall_Button + 1;
	public static final int IDX_Scene_Toolbar_Sprite_mupai_xia = IDX_Scene_Toolbar_Sprite_MainHall_Button + 2;
	public static final int IDX_Scene_Toolbar_Sprite_FriendList_Button = IDX_Scene_Toolbar_Sprite_MainHall_Button + 3;
	public static final int IDX_Scene_Toolbar_Sprite_Setting_Button = IDX_Scene_Toolbar_Sprite_MainHall_Button + 4;
	public static final int IDX_Scene_Toolbar_Sprite_newgengxin = IDX_Scene_Toolbar_Sprite_MainHall_Button + 5;
	public static final int IDX_Scene_Toolbar_Sprite_未安装新游戏数字 = IDX_Scene_Toolbar_Sprite_MainHall_Button + 6;
	
	
	/**
	 * Toolbar clip slots 0 to 2 hold the touch area, the transparent area and the new-game count
	 * area.
	 */
	public static final int IDX_Scene_Toolbar_MapClip_底部按钮响应区 = 0;
	public static final int IDX_Scene_Toolbar_MapClip_toolbar透明区域 = 1;
	public static final int IDX_Scene_Toolbar_MapClip_未安装新游戏数字区域 = 2;

	
	/**
	 * Toolbar2 clicks are numbered in reverse: 点击1 is clip 2 and 点击3 is clip 0, with the
	 * transparent area at 3.
	 */
	public static final int IDX_Scene_Toolbar2_MapClip_点击1 = 2;
	public static final int IDX_Scene_Toolbar2_MapClip_点击2 = 1;
	public static final int IDX_Scene_Toolbar2_MapClip_点击3 = 0;
	public static final int IDX_Scene_Toolbar2_MapClip_toolbar透明区域 = 3;
	

/**
 * 操作选项 clip slots run 0 to 3, and its two sprite slots below are reversed, with 操作选项2 at 0 and
 * 操作选项1 at 1.
 */
public static final int IDX_Scene_操作选项_MapClip_title  = 0;
public static final int IDX_Scene_操作选项_MapClip_列表显示区域  = 1;
public static final int IDX_Scene_操作选项_MapClip_列表项区域  = 2;
public static final int IDX_Scene_操作选项_MapClip_操作选项  = 3;

public static final int IDX_Scene_操作选项_Sprite_操作选项2  = 0;
public static final int IDX_Scene_操作选项_Sprite_操作选项1 = 1;

/**
 * Toolbar2 sprite slots are mupai_xia 0, then the wap pieces M 1, R 2, L 3.
 */
public static final int IDX_Scene_Toolbar2_Sprite_wap_M  = 1;
public static final int IDX_Scene_Toolbar2_Sprite_wap_R = 2;
public static final int IDX_Scene_Toolbar2_Sprite_wap_L = 3;
public static final int IDX_Scene_Toolbar2_Sprite_mupai_xia = 0;

/**
 * 好友刷新提示 has two sprite slots, the loading animation at 0 and the refresh message at 1.
 */
public static final int IDX_Scene_好友刷新提示_Sprite_loading动画  = 0;
public static final int IDX_Scene_好友刷新提示_Sprite_刷新好友信息 = 1;

public static final int IDX_Scene_分享到微博_Sprite_返回2圆  = 0;
/**
 * 分享到微博 sprite slots are 返回2圆 plus 0 to 3; its clip slots below start at 1.
 */
public static final int IDX_Scene_分享到微博_Sprite_发送圆 = IDX_Scene_分享到微博_Sprite_返回2圆 + 1;
public static final int IDX_Scene_分享到微博_Sprite_分享输入框 = IDX_Scene_分享到微博_Sprite_返回2圆 + 2;
public static final int IDX_Scene_分享到微博_Sprite_mupai_fenxiangdaoweibo = IDX_Scene_分享到微博_Sprite_返回2圆 + 3;

public static final int IDX_Scene_分享到微博_MapClip_截图区域 = 1;
public static final int IDX_Scene_分享到微博_MapClip_文字输入区域 = 2;
public static final int IDX_Scene_分享到微博_MapClip_sendrect = 3;

/**
 * 发送微博提示 has two sprite slots, the sending message at 0 and the loading animation at 1.
 */
public static final int IDX_Scene_发送微博提示_Sprite_zhengzaifasong = 0;
public static final int IDX_Scene_发送微博提示_Sprite_loading动画 = 1;


//登录面板
public static final int IDX_Scene_登录面板_Sprite_QQPassport = 1;
public static final int IDX_Scene_登录面板_Sprite_loading动画 = 2;
public static final int IDX_Scene_登录面板_Sprite_账号输入框 = 0;

/**
 * 登录面板 clip slots here are 1 to 4 and 6, alongside 登录面板上移 at 0 declared earlier.
 */
public static final int IDX_Scene_登录面板_MapClip_登录账号 = 1;
public static final int IDX_Scene_登录面板_MapClip_登录密码 = 2;
public static final int IDX_Scene_登录面板_MapClip_下拉框位置 = 3;
public static final int IDX_Scene_登录面板_MapClip_弹出提示 = 4;

public static final int IDX_Scene_登录面板_MapClip_正在登录 = 6;


//正在登录面板
public static final int IDX_Scene_正在登录面板_Sprite_loading动画 = 0;
/**
 * 正在登录面板 sprite slots are the loading animation plus 0 to 3, with the close button at 3.
 */
public static final int IDX_Scene_正在登录面板_Sprite_正在登录请稍候 = IDX_Scene_正在登录面板_Sprite_loading动画 + 1;
public static final int IDX_Scene_正在登录面板_Sprite_正在验证 = IDX_Scene_正在登录面板_Sprite_loading动画 + 2;
public static final int IDX_Scene_正在登录面板_Sprite_叉叉 = IDX_Scene_正在登录面板_Sprite_loading动画 + 3;

/**
 * 正在登录面板 reuses the clip slot numbers 0 and 1 that 登录面板 gives to the same-named clips.
 */
public static final int IDX_Scene_正在登录面板_MapClip_登录面板上移 = 0;
public static final int IDX_Scene_正在登录面板_MapClip_登录账号 = 1;


//验证码
public static final int IDX_Scene_验证码_Sprite_验证码 = 0;
/**
 * 确定圆 is 验证码 + 2 and is declared before loading动画 (验证码 + 1); the slots are 0, 1, 2 by value.
 */
public static final int IDX_Scene_验证码_Sprite_确定圆 = IDX_Scene_验证码_Sprite_验证码 + 2;

public static final int IDX_Scene_验证码_Sprite_loading动画 = IDX_Scene_验证码_Sprite_验证码 + 1;

/**
 * 验证码 clip slots are 0, 1, 3 and 4.
 */
public static final int IDX_Scene_验证码_MapClip_loading切片 = 0;
public static final int IDX_Scene_验证码_MapClip_登录面板上移 = 1;

public static final int IDX_Scene_验证码_MapClip_验证码 = 4;
public static final int IDX_Scene_验证码_MapClip_验证图片 = 3;


/**
 * 下拉号码 sprite slots are xiala_3 plus 0 to 4, placing xiala_3 first and xiala_1 last.
 */
public static final int IDX_Scene_下拉号码_Sprite_xiala_3 = 0;
public static final int IDX_Scene_下拉号码_Sprite_登录数字 = IDX_Scene_下拉号码_Sprite_xiala_3 + 1;
public static final int IDX_Scene_下拉号码_Sprite_叉叉 = IDX_Scene_下拉号码_Sprite_xiala_3 + 2;
public static final int IDX_Scene_下拉号码_Sprite_xiala_2 = IDX_Scene_下拉号码_Sprite_xiala_3 + 3;
public static final int IDX_Scene_下拉号码_Sprite_xiala_1 = IDX_Scene_下拉号码_Sprite_xiala_3 + 4;

/**
 * 下拉号码 clip slots are the account field at 0 and the clear button at 1.
 */
public static final int IDX_Scene_下拉号码_MapClip_登录账号 = 0;
public static final int IDX_Scene_下拉号码_MapClip_chacha = 1;

//版本升级
public static final int IDX_Scene_版本升级_Sprite_取消2 = 0;
public static final int IDX_Scene_版本升级_Sprite_bar5 = 1;
public static final int IDX_Scene_版本升级_Sprite_等级进度条 = 2;

public static final int IDX_Scene_版本升级_MapClip_进度条 = 0;
public static final int IDX_Scene_版本升级_MapClip_下载说明1 = 1;
public static final int IDX_Scene_版本升级_MapClip_下载说明2 = 2;

//登录中
public static final int IDX_Scene_登录中_Sprite_mupai_shang = 0;
public static final int IDX_Scene_登录中_Sprite_登录 = 1;
public static final int IDX_Scene_登录中_Sprite_验证 = 2;
public static final int IDX_Scene_登录中_Sprite_取消圆 = 3;
public static final int IDX_Scene_登录中_Sprite_遮罩下 = 4;

//菜单
public static final int IDX_Scene_menubox_Sprite_按钮_退出 = 0;
public static final int IDX_Scene_menubox_Sprite_按钮_注销 = 1;
public static final int IDX_Scene_menubox_Sprite_按钮_官网 = 2;
public static final int IDX_Scene_menubox_Sprite_按钮_关于 = 3;
public static final int IDX_Scene_menubox_Sprite_按钮_帮助 = 4;
public static final int IDX_Scene_menubox_Sprite_按钮_推荐 = 5;

//系统消息列表
public static final int IDX_Scene_xitongxiaoxi_Sprite_消息选择区 = 0;
public static final int IDX_Scene_xitongxiaoxi_Sprite_huadong2 = 1;
public static final int IDX_Scene_xitongxiaoxi_Sprite_消息圆点 = 2;
public static final int IDX_Scene_xitongxiaoxi_Sprite_右边箭头 = 3;

public static final int IDX_Scene_xitongxiaoxi_MapClip_系统消息显示区域 = 0;
public static final int IDX_Scene_xitongxiaoxi_MapClip_系统消息一行 = 1;
public static final int IDX_Scene_xitongxiaoxi_MapClip_系统信息标题 = 2;
public static final int IDX_Scene_xitongxiaoxi_MapClip_系统消息时间 = 3;
public static final int IDX_Scene_xitongxiaoxi_MapClip_圆点 = 7;
public static final int IDX_Scene_xitongxiaoxi_MapClip_jiantouqiepian = 8;

//消息内容
public static final int IDX_Scene_xiaoxi_Sprite_按钮_xiaoxi = 0;
public static final int IDX_Scene_xiaoxi_Sprite_huadong2 = 1;

public static final int IDX_Scene_xiaoxi_MapClip_系统信息标题 = 0;
public static final int IDX_Scene_xiaoxi_MapClip_弹出信息内容区域 = 2;
public static final int IDX_Scene_xiaoxi_MapClip_弹出信息内容区域2 = 3;
public static final int IDX_Scene_xiaoxi_MapClip_系统消息时间 = 4;
public static final int IDX_Scene_xiaoxi_MapClip_消息页面按钮 = 8;

//广告
public static final int IDX_Scene_AdScene_MapClip_adTipRect = 1;

//新特性展示
public static final int IDX_Scene_GuideScene_Sprite_页码 = 0;
/**
 * GuideScene sprite slots run 0 to 2, and its clip slots below run 0 to 2.
 */
public static final int IDX_Scene_GuideScene_Sprite_返回 = 1;
public static final int IDX_Scene_GuideScene_Sprite_新特性展示 = 2;

public static final int IDX_Scene_GuideScene_MapClip_Guide_Area = 0;
public static final int IDX_Scene_GuideScene_MapClip_Back_Area = 1;
public static final int IDX_Scene_GuideScene_MapClip_Scroll_Area = 2;

/**
 * 布局层索引
 */
public static final int LayoutMapClip = 0;
/**
 * Layout layer numbers run 0 to 4, one per layer kind; they are a numbering space of their own,
 * separate from scene, sprite and clip indices.
 */
public static final int LayoutSprite = 1;
public static final int LayoutEvent = 2;
public static final int LayoutSky = 3;
public static final int LayoutCtrlItem = 4;


}
