/*
 * Holds the game client's user-facing Chinese text as public static final constants, grouped by
 * the screen or component whose name prefixes them, plus a table of 54 emoticon names. Every
 * String field here is a compile-time constant, so the Java compiler copies its value into each
 * class that reads it, and an edited value only shows up in those classes after they are
 * recompiled too. Some constants are partial fragments that only read correctly when joined with a
 * runtime value, and several different constants carry identical text so that each screen can be
 * reworded on its own.
 */
package com.tencent.qqgame.ui.util;

/**
 * 文字配置资源
 */
public class WordingRes {
	// 通用
	public static final String CONTINUE = "继续";
	public static final String LOGIN = "登陆";
	public static final String LoginOut = "注销";
	public static final String RETRY = "重试";
	public static final String RETURN = "返回";
	/**
	 * Differs from RETURN only by the two spaces between its characters, which widen the label, so
	 * the two are not interchangeable where layout depends on text width.
	 */
	public static final String Window_Str_RETURN = "返  回";
	public static final String SELECT = "选择";
	/**
	 * Same text as Dialog_Str_Know below; they are separate constants, so changing one leaves the
	 * other untouched.
	 */
	public static final String KnowIt = "知道了";
	public static final String MENU = "菜单";
	public static final String QUIT = "退出";
	public static final String CONFIRM = "确认";
	public static final String CANCEL = "取消";
	public static final String YES = "是";
	public static final String NO = "否";
	public static final String KickFail = "踢人失败！";
	public static final String Switch_Table = "换桌";
	public static final String Trustship_TuoGuan = "托管";
	public static final String CancelTrustship_TuoGuan = "取消托管";
	public static final String Hands_Up = "举手";
	/**
	 * The key hint in the parentheses is literal text, like the one in Chat, so it must be edited
	 * here if the key changes.
	 */
	public static final String Message = "信息(*键)";
	public static final String Chat = "聊天(0键)";
	public static final String HELP = "帮助";
	public static final String GameSetting = "游戏设置";
	public static final String SettingScene_Str_1 = "音乐";
	public static final String SettingScene_Str_2 = "音效";
	public static final String SettingScene_Str_3 = "振动";
	public static final String SettingScene_Str_4 = "登陆后手动选择分区";
	public static final String SettingScene_Str_5 = "编辑快捷聊天语句";
	public static final String SettingScene_Str_6 = "完成";
	/**
	 * Spaced the same way as Window_Str_RETURN, unlike the unspaced CONFIRM.
	 */
	public static final String List_Str_CONFIRM = "确  定";
	public static final String Dialog_Str_Know = "知道了";

	// QQGameSystem
	public static final String QQGameSystem_Str_1 = "网络连接已断开，请重新登录。";
	public static final String QQGameSystem_Str_2 = "由于您所在地当前的网络信号不好，重连多次未成功，请稍后尝试！";

	// SocketCommunicator
	public static final String SocketCommunicatorCenter_Str_1 = "网络异常，请尝试重新登录！";
	public static final String SocketCommunicatorCenter_Str_2 = "程序无法获得访问网络的权限，请退出程序后在系统中设置允许程序访问网络，重新启动程序，看到允许访问网络的提示时选择“确认”。";
	public static final String SocketCommunicatorCenter_Str_3 = "网络异常！";
	public static final String SocketCommunicatorCenter_Str_4 = "系统异常！";
	public static final String SocketCommunicatorCenter_Str_5 = "网络异常，请重新连接！";
	/**
	 * Opens a bracket that Str_7 closes, so the pair reads correctly only with a value between
	 * them and another after " at ", for example Str_6 + "X" + Str_7 + "Y" gives "消息处理异常[ X ] at
	 * Y".
	 */
	public static final String SocketCommunicatorCenter_Str_6 = "消息处理异常[ ";
	public static final String SocketCommunicatorCenter_Str_7 = " ] at ";
	public static final String MSF_TIMEOUT_STR = "认证超时,请稍候再试!";
	/**
	 * Same text as GameMsgData_EMP_Err_SignExpired further down, held in a separate constant.
	 */
	public static final String MSF_OLD_STR = "签名验证失败,请重新登录!";
	public static final String MSF_DATA_STR = "读取数据出错,请重新登录!";
	public static final String MSF_LOGOUT_STR = "网络出错,请重新登录!";

	// HttpCommunicator
	public static final String HttpCommunicatorCenter_Str_1 = "消息处理异常[ ";
	/**
	 * Same fragments as SocketCommunicatorCenter_Str_6 and Str_7, kept as separate constants so
	 * the two pairs can diverge.
	 */
	public static final String HttpCommunicatorCenter_Str_2 = " ] at ";

	// 消息处理
	public static final String MsgHandle_Str_1 = "您的版本过旧，是否立即更新？";
	public static final String MsgHandle_Str_2 = "发现游戏新版本，是否立即更新？";
	/**
	 * Ends with a trailing space, so text appended directly after it stays separated.
	 */
	public static final String MsgHandle_Str_11 = "网络不好，重连失败，请重新登录! ";
	public static final String MsgHandle_Str_12 = "房间已满，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_13 = "没有找到空桌，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_14 = "进入超时，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_15 = "系统错误，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_16 = "速配失败，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_17 = "所选分区已满，请重新选择分区进入或稍后再试.";
	public static final String MsgHandle_Str_18 = "由于网络问题速配失败,请稍后再试.";
	public static final String MsgHandle_Str_19 = "对不起,您的号码在别处登录,您被迫下线!";
	public static final String MsgHandle_Str_20 = "您的号码可能有重复登录情况,建议退出游戏重新登录.";
	public static final String MsgHandle_Str_21 = "您上一个游戏局意外中断,时间太久已不能继续游戏！";
	/**
	 * Paired with MsgHandle_Str_23 around an error id, for example "(错误ID:" + 42 + ")" gives
	 * "(错误ID:42)".
	 */
	public static final String MsgHandle_Str_22 = "(错误ID:";
	public static final String MsgHandle_Str_23 = ")";

	/*------------ GameWindow -----------------*/
	public static final String GameWindow_Str_1 = "对不起，由于您长时间没有开始，服务器请您离开座位";
	public static final String GameWindow_Str_2 = "你已经超时两次，将被系统托管至游戏结束。";
	public static final String GameWindow_Str_3 = "是否退出游戏？";
	/**
	 * Wraps an account number: Str_4 + number + Str_5 forms one sentence telling the player that
	 * the player with that number kicked them from the table.
	 */
	public static final String GameWindow_Str_4 = "您被QQ号为";
	public static final String GameWindow_Str_5 = "的玩家踢出桌子!";
	/**
	 * Str_6, Str_7, Str_8, Str_10 and Str_11 each begin with "due to" and name a reason; only
	 * Str_6 to Str_8 end in a comma, and Str_14 reads as the closing clause asking the player to
	 * leave.
	 */
	public static final String GameWindow_Str_6 = "由于系统升级,";
	public static final String GameWindow_Str_7 = "由于重复登陆,";
	public static final String GameWindow_Str_8 = "由于游戏长时间未开始,";
	public static final String GameWindow_Str_9 = "竞技活动专用";
	public static final String GameWindow_Str_10 = "由于掉线";
	public static final String GameWindow_Str_11 = "由于财富值不够";
	/**
	 * Str_12 and Str_13 wrap an unknown reason id the same way MsgHandle_Str_22 and Str_23 wrap an
	 * error id, for example "未知原因(ID:7)".
	 */
	public static final String GameWindow_Str_12 = "未知原因(ID:";
	public static final String GameWindow_Str_13 = ")";
	public static final String GameWindow_Str_14 = "系统请您离开!";
	/**
	 * Contains a newline between its two sentences, so it spans two lines wherever line breaks are
	 * honoured.
	 */
	public static final String GameWindow_Str_15 = "游戏延迟异常,请注意!\n如果长时间无反应,请退出后重新登录.";

	/*----------------- HelpScene --------------------------------*/
	public static final String HelpScene_Str_1 = "解除防沉迷";

	/*----------------------- ListZoneScene --------------*/
	public static final String ListZoneScene_Str_1 = "是否退出游戏？";

	/*----------------------- MainMenuScene --------------*/
	public static final String MainMenuScene_Str_1 = "是否退出游戏？";

	/*----------------------- LoginGameScene --------------*/
	public static final String LoginGameScene_Str_1 = "对不起，账户不能为空!";
	public static final String LoginGameScene_Str_2 = "QQ号不合法,请输入正确的QQ号!";
	public static final String LoginGameScene_Str_3 = "对不起，密码不能为空!";
	public static final String LoginGameScene_ERRInvalidUin = "身份非法";
	// ERROR INFO
	public static final String LoginGameScene_errLoginUinError = "号码错误";
	public static final String LoginGameScene_errLoginSidError = "sid码错误";
	public static final String LoginGameScene_errLoginFrequenceLimit = "频率限制";
	public static final String LoginGameScene_errLoginPassWordError = "密码错误";
	public static final String LoginGameScene_errLoginVerifyCodeNeeded = "需要下发验证码";
	public static final String LoginGameScene_errLoginSessionTimeOut = "会话超时";
	public static final String LoginGameScene_errLoginFobiden = "禁止登录";
	public static final String LoginGameScene_errLoginPwdVerifyError = "密码验证失败";
	public static final String LoginGameScene_errLoginCommonError = "网络故障，登录失败";
	public static final String LoginGameScene_errVerifyCodeTimeOut = "验证码超时,请重试!";

	public static final String LoginGameScene_Str_4 = "没有账号历史记录";
	/**
	 * Wraps an account: Str_5 + account + Str_6 asks whether to clear that account and its linked
	 * password information.
	 */
	public static final String LoginGameScene_Str_5 = "是否清除";
	public static final String LoginGameScene_Str_6 = "及其关联的密码信息？";
	public static final String LoginGameScene_Str_7 = "是否删除";
	public static final String LoginGameScene_Str_8 = "输入号码";
	/**
	 * Same exit question as GameWindow_Str_3, ListZoneScene_Str_1, MainMenuScene_Str_1 and
	 * TableZoneScene_Str_1, in its own constant.
	 */
	public static final String LoginGameScene_Str_9 = "是否退出游戏？";
	public static final String LoginGameScene_Str_10 = "登录超时";
	public static final String LoginGameScene_Str_11 = "网络连接超时，请尝试重新登录。";
	/**
	 * Ends with a trailing space like MsgHandle_Str_11.
	 */
	public static final String LoginGameScene_Str_12 = "速配失败! ";
	public static final String LoginGameScene_Str_13 = "断线重玩失败!";
	public static final String LoginGameScene_Str_14 = "清除此QQ号";
	public static final String LoginGameScene_Str_15 = "申请QQ号";

	/**
	 * Holds 54 labels at indices 0 to 53; the same laughing-face label appears at indices 6 and
	 * 28, so a lookup by text cannot recover a unique index, and position rather than text
	 * identifies each entry.
	 */
	public static final String[] FaceWindow_Str_FaceMsg = {"微笑", "撇嘴", "色",
			"发呆", "得意", "流泪", "憨笑", "闭嘴", "睡", "大哭", "尴尬", "愤怒", "调皮", "呲牙",
			"惊讶", "难过", "酷", "非典", "抓狂", "吐", "偷笑", "可爱", "白眼", "傲慢", "饥饿", "困",
			"惊恐", "流汗", "憨笑", "大兵", "奋斗", "咒骂", "疑问", "嘘", "晕", "折磨", "衰", "骷髅",
			"敲打", "再见", "闪人", "发抖", "爱情", "跳", "找", "美眉", "炸弹", "刀", "强", "弱",
			"握手", "胜利", "飞吻", "窝火"};

	// chatgame
	public static final String GameChatWindow_Str_1 = "请把聊天语句放到CommGame.prj中";

	/*--------------------------TableZoneScene-----------------*/
	public static final String TableZoneScene_Str_1 = "是否退出游戏？";

	/*----------------- UpdateScene --------------------------------*/
	public static final String UpdateScene_Str_1 = "安装失败，请退出重试?";
	public static final String UpdateScene_Str_2 = "正在下载最新版本，请稍候";
	/**
	 * The download address is part of this literal, so changing where players are sent means
	 * editing this text.
	 */
	public static final String UpdateScene_Str_3 = "由于您的手机未装有sd卡，无法直接升级，请手动下载安装包更新，下载请登录http://mobilegame.example/";
	public static final String UpdateScene_Str_4 = "是否取消游戏更新?";
	public static final String UpdateScene_Str_5 = "下载出错，是否重试?";
	public static final String UpdateScene_Str_6 = "网络异常，建议更换接入点!";
	/**
	 * Labels for download progress, one for the amount already downloaded and one for the total;
	 * this class holds no numbers or units to go with them.
	 */
	public static final String UpdateScene_Str_7 = "已下载";
	public static final String UpdateScene_Str_8 = "共";

	/*----------------- VerifyCodeScene --------------------------------*/
	public static final String VerifyCodeScene_Str_1 = "获取验证码失败";
	public static final String VerifyCodeScene_Str_2 = "验证码输入有误, 登录失败";
	public static final String VerifyCodeScene_Str_3 = "验证码输入超时, 请重新输入";
	public static final String VerifyCodeScene_Str_4 = "验证码输入错误, 请重新输入";

	/*----------------- WapExplorerScene --------------------------------*/
	public static final String WapExplorerScene_Str_1 = "浏览器";
	public static final String WapExplorerScene_Str_2 = "您有游戏尚未结束,无法下载应用.请游戏结束后再试.";
	public static final String WapExplorerScene_Str_3 = "下载应用需要调用手机浏览器,游戏大厅会被关闭,是否下载?";

	/*----------------- ZoneScene --------------------------------*/
	public static final String ZoneScene_Str_1 = "您之前的游戏意外掉线,是否继续之前的游戏?";

	/*----- 用来测试-------*/
	public static final String TEST_WORING = "this is a test wording";

	/**
	 * InvalidUin and VerifyFail share the same text, as do Invalid_Param and Refused, so those
	 * result kinds show the player identical messages.
	 */
	public final static String GameMsgData_EMP_Err_InvalidUin = "QQ密码错误,请检查密码与QQ号是否输入正确!";
	public final static String GameMsgData_EMP_ERR_NOPLATFORM = "游戏暂时不支持您的手机, 请留意我们的新版本发布!";
	public final static String GameMsgData_EMP_Err_VerifyFail = "QQ密码错误,请检查密码与QQ号是否输入正确!";
	public final static String GameMsgData_EMP_Err_Invalid_Param = "服务器拒绝该类用户访问,请咨询客服查询具体事项!";
	public final static String GameMsgData_EMP_Err_InvalidPlayer = "您的QQ号码没有权限使用手机游戏业务,请尽快开通!";
	public final static String GameMsgData_EMP_Err_Mutil_Login = "该用户正在游戏,您现在无法登录!";
	public final static String GameMsgData_EMP_Err_Refused = "服务器拒绝该类用户访问,请咨询客服查询具体事项!";
	/**
	 * SoftVision1 only urges an update, while SoftVision2 says login is impossible without the
	 * newest version.
	 */
	public final static String GameMsgData_EMP_Err_SoftVision1 = "您的软件版本有点旧,请及时更新!";
	public final static String GameMsgData_EMP_Err_SoftVision2 = "您的软件版本太旧,无法登录,请下载最新版本!";
	public final static String GameMsgData_UnKnown = "网络异常无法登录";
	public final static String GameMsgData_EMP_Err_SignExpired = "签名验证失败,请重新登录!";


	//斗地主相关资源
	public final static String LORD_FORCE_LEAVE = "玩家强行离开,游戏结束!";
	public final static String LORD_LEAVE_GAME = "游戏正在进行中, 强行退出会被扣分, 确定要退出吗？";
	/**
	 * The count of three rounds is literal text here; nothing in this class ties it to a rule
	 * value.
	 */
	public final static String LORD_DISMISS_GAME = "连续3轮无人叫分，本局游戏解散。";
	public final static String LORD_REGIVE_CARD = "所有玩家都没叫牌，重新发牌。";
	
	public static final String DynamicDownManager_Str_1 = "正在下载数据...";
	public static final String DynamicDownManager_Str_2 = "正在下载资源...";
	public static final String DynamicDownManager_Str_3 = "正在下载游戏...";
	/**
	 * Has an embedded newline between the notice and the question.
	 */
	public static final String DynamicDownManager_Str_4 = "发现资源有可选更新\n是否下载？";
	
	public static final String MsgHandle_MagicDiamondAddress = "10660000";
	/**
	 * The prices and regional conditions are fixed inside this literal, so any change to them
	 * means editing this text.
	 */
	public static final String MsgHandle_MagicDiamondHintInfo = "魔钻，手机游戏VIP。尽享踢人，尊贵身份显示，高级场，丰富游戏道具等，更多游戏和特权不断开发中。（Q币10元/月；短信12元/月，广东、浙江10元，暂只支持移动用户）";
	public static final String MsgHandle_MagicDiamondSmsInfo = "23";

	public static final String MsgHandle_SIMUnavailable = "SIM卡异常，请检查SIM卡。或者通过魔钻网页开通特权。";
	
	
	// QuickPlay ERROR Message
	public static final String MsgHandle_QuickPlay_Err_System = "系统错误!";
	/**
	 * One message for each quick-play seating failure kind; this class holds no mapping from
	 * result codes to these texts.
	 */
	public static final String MsgHandle_QuickPlay_Err_RoomID = "房间号无效!";
	public static final String MsgHandle_QuickPlay_Err_InvalidSeat = "坐下时，指定的座位号非法!";
	public static final String MsgHandle_QuickPlay_Err_InvalidTableKey = "桌子被锁定，key无效!";
	public static final String MsgHandle_QuickPlay_Err_SitDownGameProxyFull = "坐下失败,请重试!";
	public static final String MsgHandle_QuickPlay_Err_QuickPlay_SelectZone = "进入分区失败，请重新坐下!";
	public static final String MsgHandle_QuickPlay_Err_SitDownRoomNoExist = "专区内找不到房间!";
	public static final String MsgHandle_QuickPlay_Err_SitDownAreaFull = "专区房间已满!";
	public static final String MsgHandle_QuickPlay_Err_QuickPlay_GameStarted = "游戏已开始，请重新坐下!";
	public static final String MsgHandle_QuickPlay_Err_RoomFull = "房间已满，无法进入!";
	public static final String MsgHandle_QuickPlay_Err_TableFull = "桌子已满 ，请重试!";
	public static final String MsgHandle_QuickPlay_Err_NoSeat = "指定座位已有人，请重试!";
	public static final String MsgHandle_QuickPlay_Err_StopJoin_OffRate = "桌上其他玩家不符合条件，请重试!";
	public static final String MsgHandle_QuickPlay_Err_RefuseJoin = "桌子其他玩家拒绝 ，请重试!";
	public static final String MsgHandle_QuickPlay_Err_RefuseJoin_InBlackList = "桌子其他玩家拒绝 ，原因：被加入黑名单!";
	public static final String MsgHandle_QuickPlay_Err_MoneyTooLow = "游戏币太少,不能进入房间!";
	public static final String MsgHandle_QuickPlay_Err_TimeOut = "坐下超时 ，请重试!";
	public static final String MsgHandle_QuickPlay_Err_InvalidSeat_RES = "指定座位号无效，请重试!";
	/**
	 * Generic retry text whose wording differs from SitDownGameProxyFull only in the width of the
	 * comma.
	 */
	public static final String MsgHandle_QuickPlay_Err_defult = "坐下失败，请重试!";
	// QuickPlay ERROR Message  end
}
