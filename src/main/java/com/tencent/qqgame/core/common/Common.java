package com.tencent.qqgame.core.common;

import android.os.Build;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.hall.TStartInfo;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ServiceProviderUtil;

/**
 * Class loading runs field initializers and static blocks in textual order. The second block reads
 * Channel, so Channel must stay declared above that block.
 */
public class Common {
    public static short ProtocolVer = 1;

    public static final int hallVersion = 10009;

    public static final int PLATFORM_ID = 12;

    public static final short pVision = 1608;

    public static byte Platform = 5;

    public static final short iMobileTypeID = 21172; // client type ID,do not
    // modify

    public static int getUserTypeId() {
        // Same value as userTypeID, kept as an int. 147 does not fit a signed byte and wraps to
        // -109.
        return 147;
    }

    /**
     * Byte form of getUserTypeId(): 147 - 256 = -109.
     */
    public static final byte userTypeID = -109;

    /** the network name, CDMA,GPRS... */
    public static String NetworkName = "MOBILE";

    /** the APN name */
    public static String APNName = "cmnet";

    /** the APN type */
    public static int APNType = 1;

    public static int entendFlag = 7;

    /** login type */
    public static final short LOGIN_NORMAL = 0;

    /** one key login */
    public static final short LOGIN_QUICKPLAY = 1; // first time one key login

    public static final short LOGIN_REPLAY = 2; // reconnect login

    /** the current login type */
    public static short loginFlag;

    /** the hello packet interval */
    public static final int HELLO_SPEED = 10000;

    /** the test interval */
    public static final int TEST_SPEED = 1000 * 30;

    /** the user agent name */
    public static String UA_deviceName = Build.MODEL;

    /** the SDK version */
    public static String SDK_Version = Build.VERSION.SDK;

    //===================WUP===================

    public static final String WEIBO_FILEUPLOAD_URL = "http://" + System.getProperty("qqgame.server", "upload.example:8080") + "/fileupload/api";

    public static final String WEIBO_SEND_URL = "http://" + System.getProperty("qqgame.server", "send.example") + "/g/api";

    public static final String WEIBO_KEY = "REPLACE_WITH_KEY";

    public static final String WEIBO_licence = "123";

    public static final String WEIBO_QUA = "MQQGAME/2011BETA2&NA/NA&NA&NA&NA&NA&NA&NA&V3"; // http
    // header
    // QUA

    private static TStartInfo tStartInfo = null;

    static {
        // The URLs read the setting qqgame.server, so they must stay declared above this block.
        WupCommonData.FILEUPLOAD_URL = WEIBO_FILEUPLOAD_URL;
        WupCommonData.SEND_URL = WEIBO_SEND_URL;
        WupCommonData.QUA = WEIBO_QUA;
        WupCommonData.KEY = WEIBO_KEY;
        WupCommonData.licence = WEIBO_licence;
    }

    /** the channel ID, need to send to server */
    public static String Channel = Integer.toString(1200000000 + getUserTypeId() * 100000 + iMobileTypeID);

    /** client key */
    public static String KEY = "";

    /** game free flag,  0 free game*/
    public static short gameid = 0;

    /** Server access type, 0 direct telecom WAP connection, 1 telecom WAPv2 connection, 2 ignore access*/
    public static int SevGuessAccessType = 0;

    /** local process time */
    public static int iNativeStartTime;

    /**the server time seconds */
    public static int iSvrTimeStamp;

    static {
        // Channel is 1200000000 + 147 * 100000 + 21172 = 1214721172, which is still below
        // Integer.MAX_VALUE.
        Logger.debug("", "ChannelID =" + Channel);
        CommonData.hallVersion = Common.hallVersion;
        CommonData.gameid = Common.gameid;
        CommonData.Channel = Common.Channel;
        CommonData.Platform = Platform;

        CommonData.UA_deviceName = Common.UA_deviceName;
        CommonData.SDK_Version = Common.SDK_Version;

        // Produces "width_height", for example "480_800".
        CommonData.screenSize = SystemManager.getPhysicalWidth() + "_" + SystemManager.getPhysicalHeight();

        CommonData.iMobileTypeID = Common.iMobileTypeID;
        CommonData.userTypeID = Common.userTypeID;
        CommonData.strDeviceID = ServiceProviderUtil.getDeviceId();
        ServiceProviderUtil.showInfo();
        //============================Jce===========================
        JceCommonData.ProtocolVer = ProtocolVer;
        JceCommonData.hallVersion = Common.hallVersion;
        JceCommonData.Platform = Platform;

        JceCommonData.Channel = Common.Channel;

        JceCommonData.UA_deviceName = Common.UA_deviceName;
        JceCommonData.SDK_Version = Common.SDK_Version;

        // Copied from CommonData rather than recomputed, so the CommonData assignments above must
        // run first. DeviceID below works the same way.
        JceCommonData.screenSize = CommonData.screenSize;

        JceCommonData.gameid = Common.gameid;

        JceCommonData.userTypeID = Common.userTypeID;
        JceCommonData.iMobileTypeID = Common.iMobileTypeID;
        JceCommonData.entendFlag = Common.entendFlag;
        JceCommonData.pkFlag = 0;
        JceCommonData.zoneType = 0;
        JceCommonData.DeviceID = CommonData.strDeviceID;
        // Must stay in this block, after Channel is set, because the resource URL is built from
        // Channel. The "= null" declaration of tStartInfo must also stay above this block, or its
        // initializer would overwrite the object built here.
        initStartInfo();
    }

    public static volatile boolean hasSendHello = false;

    public static volatile boolean hasSendQuickPlay = false;

    public static volatile boolean isLogin = false;

    public static volatile boolean reConnectState = false;
    
    public static byte sendCount = 0;

    /**max send times*/
    public static final byte MAX_SEND_NUM = 6;

    /**
     * max keep life period
     * if pass the period, no hello packet, will disconnect the server
     */
    public static final long MAX_PERIOD = 20 * 1000;

    public static boolean hasSendLogout = false;

    public static long startHelloTime = 0;

    public static long currHelloTime = 0;

    /**
     * does ignore error ?
     * 
     * @return whether errors are ignored
     */
    public static boolean ifIgnoreError() {
        // Once a logout has been sent, later errors are ignored.
        return hasSendLogout;
    }

    /**
     * init something,(if there are some data not cleared)
     * use to re-connect
     */
    public static void initReConnectData() {
        // Clears only the reconnect flags and the send counter. Login state and hello timing are
        // left as they are.
        Common.reConnectState = false;
        Common.hasSendQuickPlay = false;
        Common.sendCount = 0;
    }

    /**
     * init the hello data,
     */
    public static void initHelloData(boolean r) {
        // When r is true, the hello window restarts from the last recorded hello time instead of
        // from now.
        if (r) {
            startHelloTime = currHelloTime;
        } else {
            startHelloTime = System.currentTimeMillis();
        }
        Common.hasSendHello = false;
    }

    /**
     * for test,disconnect
     */
    public static boolean testNetDrop(short reconnectDelay) {
        boolean r = false;
        // Starts a reconnect only when none is in progress. Returns true only if the timer was
        // started.
        if (Common.reConnectState == false) {
            r = true;
            initHelloData(false);
            QQGameSystem.getQQGameInstance().reConnectTimerStart(reconnectDelay);
        }
        return r;
    }

    /** get start info **/
    public static TStartInfo getTStartInfo() {
        return tStartInfo;
    }

    private static void initStartInfo() {
        tStartInfo = new TStartInfo();
        tStartInfo.iMinVersion = 0;
        tStartInfo.iMaxVersion = 0;
        tStartInfo.sMgHallDownUrl = "";
        tStartInfo.sHallVisitUrl = HttpCommunicatorCenter.FIRST_URL;
        // With the channel above, the path ends in minihall/1214721172/10009/480_800/.
        tStartInfo.sResBaseUrl = "http://" + System.getProperty("qqgame.server", "203.0.113.53:8899") + "/resource/minihall/" + Channel + "/" + 10009
                + "/480_800/";
        tStartInfo.sInnerImageUrl = "";
        tStartInfo.sUserProfileUrl = "";
        tStartInfo.sHelpUrl = "";
        tStartInfo.sSaverUrl = "";
        tStartInfo.iPkgSize = 0;
        tStartInfo.iExtFlag = 0;
        tStartInfo.sUpgradeMsg = "";
        tStartInfo.sPkgScreen = "";
        tStartInfo.sGameVipUrl = "";
        tStartInfo.iKeepAliveInterval = 120;
    }

    /** set tStartInfo **/
    public static void setTStartInfo(TStartInfo tStartInfo) {
        // A null argument keeps the current info and URLs unchanged.
        if (tStartInfo != null) {
            Common.tStartInfo = tStartInfo;
            // Both the first URL and the hall URL follow the hall address sent by the server.
            HttpCommunicatorCenter.FIRST_URL = HttpCommunicatorCenter.GAME_HALL_URL = Common.tStartInfo.sHallVisitUrl;
        }
    }
}
