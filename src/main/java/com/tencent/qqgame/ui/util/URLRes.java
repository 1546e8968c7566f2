/*
 * Holds string constants for remote addresses: hall base URLs in test, pre-release and live
 * variants, a resource directory base, profile and help defaults, and several page links. Some
 * links carry an @{MGHALLGID} or @{SID} token, which UtilTools.encodeUrlWithCommonKey replaces
 * with the caller's key or session id before the link is opened.
 */
package com.tencent.qqgame.ui.util;

/**
 * @ClassName: URLRes 
 * @Description: URL资源
 */
public class URLRes {
    
    /**
     * mini游戏大厅url默认地址
     */
    public static final String URL_HallUrl_CapTest_Str = "http://gamehalltest.example/ghall/m/";
    public static final String URL_HallUrl_CapPRE_Str = "http://gamehallpre.example/ghall/m/";
    public static final String URL_HallUrl_CapOK_Str = "http://gamehall.example/ghall/m/";
    
    /**
     * Second set of the same three tiers as the set above, differing only in the path segment.
     */
    public static final String URL_HallUrl_JceTEST_Str = "http://gamehalltest.example/minigamehall/m/";
    public static final String URL_HallUrl_JcePRE_Str = "http://gamehallpre.example/minigamehall/m/";
    public static final String URL_HallUrl_JceOK_Str = "http://gamehall.example/minigamehall/m/";
    
    /**
     * 游戏基础目录文件URL默认地址
     */
    public static final String URL_ResBaseDelault_Str = "http://203.0.113.10/mobile/data/";

    /**
     * 用户信息URL默认地址
     */
    public static final String URL_UserProfileDefault_Str = "http://user_profile_url";

    /**
     * Every member is a static constant, so an instance holds no state.
     */
    public URLRes() {
        super();
    }
    
    /**
     * 帮助URL默认地址
     */
    public static final String URL_HelpUrlDefault_Str = "http://help_url";
    
    /**
     * 更多游戏URL
     */
    public static final String URL_MoreGame_Str = "http://csg5.example/g/s?cid=mqsy&aid=g_customPage&pageid=1252";
    
    /**
     * The @{MGHALLGID} token is swapped for the caller's key by encodeUrlWithCommonKey, which
     * checks this token before @{SID}, so a link should carry only one of the two.
     */
    public static final String URL_MagicDiamond_Str =
        "http://pt.example/i/262/@{MGHALLGID}?paychannel=60104025";  // 购买魔钻上m版
    
    /**
     * Carries @{SID} instead, so the same substitution puts a session id in its place.
     */
    public static final String MSF_MagicDiamond_URL =
        "http://csg.example/g/gameVip.q?sid=@{SID}&paychannel=60104025"; // 购买魔钻msf接口
    
    public static final String URL_PlayerInformation_Str = "http://pt.example/i/214/@{MGHALLGID}";
    
    public static final String MSF_PlayerInformation_URL = "http://mginfo.example/ghall/s?sid=@{SID}&aid=g_userInfo"; // 个人信息msf接口
    
    public static final String URL_StopSink_Str = "http://pt.example/i/226/@{MGHALLGID}";
    
    public static final String MSF_StopSink_URL = "http://csg.example/g/s?sid=@{SID}&aid=g_fcm"; // 防沉迷msf接口
    
    // 注册账号:
    public static final String URL_RegisterQQ_Str = "http://register.example/g/s?aid=getAccount";

}
