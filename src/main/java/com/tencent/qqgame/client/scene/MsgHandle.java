/*
 * Handles the hall's start-up and system-message responses, keeps per-command sync timestamps on
 * the device, and sends the follow-up HTTP requests. execute routes a decoded response to
 * handle_StartResp or handle_SystemMsg; each reads an Object[] whose index 1 is an Integer result
 * code and index 2 the decoded body. The static arrays cmdList, stampList and needSendReq are
 * parallel by index. loadStampInfoFromRMS has to fill them before sendMsg_StartReq reports each
 * command's stored stamp. handle_StartResp then flags commands whose server stamp is newer, and
 * notifyStartResp calls sendMsg_getOtherConfig to request those. The remaining methods persist
 * start info, server lists, the UUID, messages and timestamps, and a main-looper Handler keeps
 * keep-alive requests repeating.
 */
package com.tencent.qqgame.client.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.client.scene.model.MsgInfo;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodySysMsgResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdTimeStampInfo;
import com.tencent.qqgame.core.protocoljce.hall.TMProxyInfo;
import com.tencent.qqgame.core.protocoljce.hall.TOnlineGameInfo;
import com.tencent.qqgame.core.protocoljce.hall.TReportData;
import com.tencent.qqgame.core.protocoljce.hall.TStartInfo;
import com.tencent.qqgame.core.protocoljce.hall.TSysMsgInfo;
import com.tencent.qqgame.core.sharedata.ServerListUtil;
import com.tencent.qqgame.pushService.PushService;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;

public class MsgHandle {
    private final static String TAG = "MsgHandle";
	/**
	 * Every store name gets ResManager.getPathFlag() appended, so data saved under one path flag
	 * is kept apart from data saved under another.
	 */
	private final static String RMS_CMDSTAMP = "RMS_HALL_CMDSTAMP" + ResManager.getPathFlag();	
	private final static String RMS_NONCMDSTAMP = "RMS_HALL_NONCMDSTAMP" + ResManager.getPathFlag();    
	private final static String RMS_UUID = "RMS_HALL_UUID" + ResManager.getPathFlag();
	private final static String RMS_MESSAGE = "RMS_HALL_MESSAGE" + ResManager.getPathFlag();
	/**
	 * Used as a file name in three places: the app's private files, a .config folder under the
	 * hall resource path, and the bundled assets read by loadStartInfo.
	 */
	public final static String RMS_LOACL_START_INFO = "RMS_HALL_STARTINFO"
			+ ResManager.getPathFlag();
	private final static String RMS_SVRTIMESTAMP = "RMS_HALL_SVRTIMESTAMP" + ResManager.getPathFlag();
	/**
	 * 存储的时间戳信息列表
	 */
    public static int[] stampList;
    /**
     * 存储的命令列表
     */
    public static short[] cmdList;
    /**
     * 命令列表是否需要发送对应请求的信息
     */
    public static boolean[] needSendReq;

    /**
     * Created lazily by sendTBodyKeepAliveReq on the main looper; a message with what == 1
     * triggers the next keep-alive, so at most one such Handler exists.
     */
    private static android.os.Handler heartSender;

    /**
     * Returns true only for the system-message and start commands it handles; any other id returns
     * false and nothing is processed.
     */
    public static boolean execute(int msg, Object data) {
        Logger.debug(TAG, "--msgType--" + msg);
        boolean exe = true;
        switch (msg) {
            case CMDID._CMDID_GETSYSMSG:
                handle_SystemMsg(data);
                break;
            case CMDID._CMDID_START2:
                handle_StartResp(data);
                break;
            default:
                exe = false;
                break;
        }
        return exe;
    }


    private static String getRealUrl(String adr) {
        String url = "";
        if (adr != null && adr.trim().length() > 0) {
            int pos = adr.toLowerCase().indexOf("http://");
            url = (pos == -1) ? adr : adr.substring(pos);
        }
        return url;
    }

    //处理启动命令
    public static void handle_StartResp(Object Obj) {
        Logger.debug(TAG, "--receive Start_JCE--");
        // Index 1 of the array holds the Integer result code and index 2 the decoded start body;
        // index 0 is not read here.
        Object data[] = (Object[]) Obj;
        TBodyStartResp resp = (TBodyStartResp) data[2];
        Logger.debug(TAG, "--handle_StartResp-- iResultID=" + data[1]);
        int retCode = ((Integer) data[1]).intValue();
        // A non-zero result or a missing body returns before any shared state, stored stamp or
        // server list changes.
        if (retCode != 0 || resp == null) {
            return;
        }
        try {
            if (resp.vecCmdTimeStampInfo != null) {
                TCmdTimeStampInfo info;
                short cmd;
                int cmdIdx, timeStamp;
                // Each entry pairs a command id with the server's current timestamp for that
                // command's data.
                for (int i = 0; i < resp.vecCmdTimeStampInfo.size(); i++) {
                    info = (TCmdTimeStampInfo) resp.vecCmdTimeStampInfo.elementAt(i);
                    cmd = info.nCmd;
                    // Commands the device does not track in cmdList are skipped, so the server
                    // cannot add new entries to the three arrays.
                    cmdIdx = UtilTools.findIndexInArray(cmd, cmdList);
                    if (cmdIdx < 0) {
                        continue;
                    }
                    // The start info is applied, saved to the private file and used for the push
                    // refresh interval whenever the START2 entry appears, before and regardless of
                    // the timestamp comparison below.
                    if (cmd == CMDID._CMDID_START2) {
                        Common.setTStartInfo(resp.tStartInfo);
                        saveStartInfo(resp.tStartInfo, true);
                        PushService.setSleepIntervel(resp.tStartInfo.iMsgRefreshInterval);
                    }
                    timeStamp = info.iTimeStamp;
                    Logger.debug(TAG, "cmd:timestamp=" + cmd + ":" + timeStamp);
                    // Only a strictly newer, non-negative server stamp counts. With a local 5, a
                    // server 5 is skipped and a server 7 goes on. A negative server stamp is
                    // always skipped.
                    if (stampList[cmdIdx] >= timeStamp || timeStamp < 0) {
                        continue;
                    }
                    Logger.debug(TAG, "needSendReq " + cmdIdx
                            + ",cmd = 0x" + Integer.toHexString(cmd)
                            + "," + stampList[cmdIdx] + "<" + timeStamp);
                    // The start data has already arrived in this response, so its new stamp is
                    // stored and saved at once. Other commands keep their old stamp here;
                    // handle_SystemMsg, for example, stores the system-message stamp only after
                    // that reply arrives.
                    if (cmd == CMDID._CMDID_START2) {
                        int startIdx = UtilTools.findIndexInArray(CMDID._CMDID_START2, cmdList);
                        if (startIdx >= 0) {
                            Logger.debug("", "saveStampInfo CMDID_START2");
                            stampList[startIdx] = timeStamp;
                            saveStampInfoToRMS();
                        }
                    }
                    // The flag is read by sendMsg_getOtherConfig, which notifyStartResp calls at
                    // the end of this method.
                    needSendReq[cmdIdx] = true;
                }
            }
            Common.SevGuessAccessType = resp.iAccessType;
            // 服务器时间戳
            Common.iSvrTimeStamp = resp.iSvrTimeStamp;
            saveSvrTimestamp(Common.iSvrTimeStamp);
            // Local wall-clock time in whole seconds since the epoch, recorded right after the
            // server timestamp so the two are captured together.
            Common.iNativeStartTime = (int) (System.currentTimeMillis() / 1000);
            Logger.debug(TAG, "SevGuessAccessType=" + Common.SevGuessAccessType +
                    "iSvrTimeStamp=" + Common.iSvrTimeStamp);
            // server list in the start
            if (resp.vecMProxyInfo != null)
            {
            	// Three pairs of lists, one pair per iExtendFlag value. Main entries are
            	// "ip:port;supportedType" and CDMA entries are "ip:port".
            	Vector vec = new Vector(5);
                Vector vecCdma = new Vector(5);
                Vector vecJceServerListCo = new Vector(5);
                Vector vecJceServerListCo_cdma = new Vector(5);
                Vector vecJceServerListOpen = new Vector(5);
                Vector vecJceServerListOpen_cdma = new Vector(5);
                TMProxyInfo serverInfo;
                for (int i = 0; i < resp.vecMProxyInfo.size(); i++)
                {
                    serverInfo = (TMProxyInfo) resp.vecMProxyInfo
                            .elementAt(i);
                    if (serverInfo != null)
                    {
                    	Logger.debug("Benson", "==sSvrIP: ==" + serverInfo.sSvrIP + ",nSvrPort="+serverInfo.nSvrPort +",iSupportedType="+ serverInfo.iSupportedType
                        		+ ",vecMProxyInfo_sCDMAIP="+serverInfo.sCDMAIP + ",nSvrPort="+serverInfo.nCDMAPort+
                        		",iExtendFlag="+serverInfo.iExtendFlag);
                    	// Flag 1 goes to the own list, 2 to the co list and 4 to the open list.
                    	// Entries with any other flag, and null entries, are dropped.
                    	if(serverInfo.iExtendFlag == 1) // own JCE server list
                    	{
                    	vec.add(serverInfo.sSvrIP + ":" + serverInfo.nSvrPort+";"+serverInfo.iSupportedType);
                    	vecCdma.add(serverInfo.sCDMAIP + ":" + serverInfo.nCDMAPort);
                    	}else if(serverInfo.iExtendFlag == 2) // JCE server list co
                    	{
                    	vecJceServerListCo.add(serverInfo.sSvrIP + ":" + serverInfo.nSvrPort+";"+serverInfo.iSupportedType);
                    	vecJceServerListCo_cdma.add(serverInfo.sCDMAIP + ":" + serverInfo.nCDMAPort);
                    	}else if(serverInfo.iExtendFlag == 4)// JCE open server list
                    	{
                    		vecJceServerListOpen.add(serverInfo.sSvrIP + ":" + serverInfo.nSvrPort+";"+serverInfo.iSupportedType);
                    		vecJceServerListOpen_cdma.add(serverInfo.sCDMAIP + ":" + serverInfo.nCDMAPort);
                    	}
                    	
                    }
                }
                // 保存
                saveServerAdr(vecJceServerListCo, vecJceServerListCo_cdma, CommonKey.RMS_ServerList);
                // All three lists are saved, even when empty. A saved Count of 0 makes
                // loadServerAdr fall back to the ServerListUtil defaults for that store.
                saveServerAdr(vec, vecCdma, CommonKey.RMS_ServerList_Own);
                saveServerAdr(vecJceServerListOpen, vecJceServerListOpen_cdma, CommonKey.RMS_ServerList_Open);
            }
            // 检查更新

            Logger.debug(TAG, ",iMaxVersion: " + Common.getTStartInfo().iMaxVersion
                    + ",iMinVersion: " + Common.getTStartInfo().iMinVersion);
            //需要不需要弹更新提示框  showUpdate值：1 强制更新  2可更新  0不需要更新 
            int showUpdate = 10009 < Common.getTStartInfo().iMinVersion ?
                    1 : (10009 >= Common.getTStartInfo().iMinVersion
                    && 10009 < Common.getTStartInfo().iMaxVersion ? 2 : 0);
            // The UUID is replaced and persisted only when the server sends a non-empty value that
            // differs from the current one; an empty or equal value leaves both memory and storage
            // untouched.
            Logger.debug(TAG, "==UUID_JCE==" + resp.sUUID);
            //uuid存储到rms中
            if (resp.sUUID != null && resp.sUUID.length() > 0
            		&& !resp.sUUID.equals(JceCommonData.UUID)){
            	JceCommonData.UUID = resp.sUUID;
            	saveUUIDToRMS();
            }
            // showUpdate was derived above from the constant 10009. A minimum of 10010 gives 1. A
            // minimum of 10000 with a maximum of 10020 gives 2. A maximum of 10009 or lower gives
            // 0. The last argument is always 0 here.
            notifyStartResp(showUpdate, resp.tStartInfo.sUpgradeMsg,
                    resp.tStartInfo.sHallVisitUrl, resp.tStartInfo.sMgHallDownUrl,
                    resp.tStartInfo.sResBaseUrl, resp.tStartInfo.sInnerImageUrl,
                    (byte) resp.iAccessType,
                    0);
        } catch (Exception ex) {
        	// An exception ends processing, but stamps, server lists or start info already written
        	// before it stay saved.
        	Logger.error("", "", ex);
        }
    }
    /**
     * Turns each received system message into a MsgInfo, adds it to MessageManager and saves the
     * whole message list. It then stores the response timestamp so the next start request reports
     * it.
     */
    public static void handle_SystemMsg(Object msg) {
        Logger.debug("Benson", "--receive GetSysMsg--");
        Object data[] = (Object[]) msg;
        TBodySysMsgResp resp = (TBodySysMsgResp) data[2];
        int retCode = ((Integer) data[1]).intValue();
        Logger.debug("Benson", "--handle_SystemMsg-- iResultID=" + retCode);
        // A missing message vector returns before the stamp is updated, so the old system-message
        // stamp is kept and reported again.
        if (retCode != 0 || resp == null || resp.vecSysMsg == null) {
            return;
        }
        TSysMsgInfo info;
        int size = resp.vecSysMsg.size();
        Logger.debug("Benson", ">>handle_SystemMsg, get current Time = " + resp.iCurrentTime);
        MsgInfo msgInfo;
        for (int i = 0; i < size; i++) {
            info = (TSysMsgInfo) resp.vecSysMsg.elementAt(i);
            msgInfo = new MsgInfo();
            msgInfo.cMsgType = info.nMsgType;
            msgInfo.sTitle = info.sTitle;
            msgInfo.sContent = info.sContent;
            msgInfo.sUrl = info.sUrl;
            msgInfo.sLeftButton = info.sLeftButton;
            msgInfo.iDelaySecond = info.iDelaySecond;
            msgInfo.iGameId = info.iGameId;
            // The cast to long comes before the multiply. A seconds value like 1,500,000,000 times
            // 1000 would overflow int arithmetic, but as a long it gives the correct milliseconds.
            msgInfo.lCurrentTime = (long)resp.iCurrentTime * 1000;
            msgInfo.iTimeStamp = resp.iTimeStamp;
            msgInfo.iAttachGameId = info.iAttachGameId;
            msgInfo.iMsgId = info.iMsgId;
            // 类型为77和109的消息不处理url
            if(msgInfo.cMsgType != 77 && msgInfo.cMsgType != 109)
            {
            	msgInfo.sUrl = getRealUrl(msgInfo.sUrl);
            }
            if ((msgInfo.cMsgType == 108)
                    | (msgInfo.cMsgType == 116)
                    || msgInfo.cMsgType == 109) 
            { // 这几类消息的延迟固定为2秒
                msgInfo.iDelaySecond = 2;
            }
            Logger.debug(TAG, msgInfo.toString());
            // Messages from the network are added with true, while loadMessageFromRMS re-adds
            // stored ones with false.
            MessageManager.getInstance().addMessage(msgInfo, true);
        }
        // Saves once after the loop, so the stored list holds every message MessageManager has,
        // including those loaded earlier.
        saveMessageToRMS();
        // save the stamp
        int cmdIdx = UtilTools.findIndexInArray(CMDID._CMDID_GETSYSMSG, cmdList);
        if (cmdIdx >= 0) {
            stampList[cmdIdx] = resp.iTimeStamp;
            Logger.debug(TAG, "sysMsg timeStamp="
                    + stampList[cmdIdx]);
            saveStampInfoToRMS();
        }
    }

    /**
     * Rebuilds MessageManager from indexed preference keys written by saveMessageToRMS: a _SIZE
     * count, then one key per field with the index as suffix. Missing keys fall back to 0, "" or
     * false.
     */
    public static void loadMessageFromRMS() {
        try {
            Storage storage = StorageFactory.newPreferenceStorage();
            storage.open(RMS_MESSAGE, SystemManager.getInstance().getContext(), 0, 2);
            // Clearing first means a second call replaces the list instead of appending copies of
            // the stored messages.
            MessageManager.getInstance().removeAllMessage();
            int num = storage.getInt(RMS_MESSAGE + "_SIZE", 0);
            for (int i = 0; i < num; i++) {
                MsgInfo msg = new MsgInfo();
                // The type is stored as an int and narrowed back to byte here, matching the byte
                // written by saveMessageToRMS.
                msg.cMsgType = (byte) storage.getInt(RMS_MESSAGE + "_cMsgType_" + i, 0);
                msg.sTitle = storage.getString(RMS_MESSAGE + "_sTitle_" + i, "");
                msg.sContent = storage.getString(RMS_MESSAGE + "_sContent_" + i, "");
                msg.sUrl = storage.getString(RMS_MESSAGE + "_sUrl_" + i, "");
                msg.iGameId = storage.getInt(RMS_MESSAGE + "_iGameId_" + i, 0);
                msg.sLeftButton = storage.getString(RMS_MESSAGE + "_sLeftButton_" + i, "");
                msg.lCurrentTime = storage.getLong(RMS_MESSAGE + "_lCurrentTime_" + i, 0);
                msg.iTimeStamp = storage.getInt(RMS_MESSAGE + "_iTimeStamp_" + i, 0);
                msg.iAttachGameId = storage.getInt(RMS_MESSAGE + "_iAttachGameId_" + i, 0);
                msg.iMsgId = storage.getInt(RMS_MESSAGE + "_iMsgId_" + i, 0);
                // The read flag lives under the "_isReady_" suffix, the same key saveMessageToRMS
                // writes.
                msg.isRead = storage.getBoolean(RMS_MESSAGE + "_isReady_" + i, false);
                MessageManager.getInstance().addMessage(msg, false);
            }
            storage.close();
        } catch (Exception e) {
            // An exception part way through leaves MessageManager holding only the messages read
            // so far.
            e.printStackTrace();
        }
    }

    private static final String RMS_UPDATE_INFO = "RMS_UpdateInfo";//是否需要更新

    /**
     * 保存升级信息
     */
    private static void saveUpdateInfo(boolean reboot, int hallVersion, String build, String MgHallDownUrl, int updateMode, String updateMsg) {
        // Stores a pending-update record in the RMS_UpdateInfo preferences. showUpdate() reads it
        // back, and passing false with -1 and nulls clears it.
        SharedPreferences pre = SystemManager.getInstance().getContext().getSharedPreferences(RMS_UPDATE_INFO, 0);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean("UpdateInfo_updateflag", reboot);
        editor.putInt("UpdateInfo_hallVersion", hallVersion);
        editor.putString("UpdateInfo_build", build);
        editor.putString("UpdateInfo_MgHallDownUrl", MgHallDownUrl);
        editor.putInt("UpdateInfo_updateMode", updateMode);
        editor.putString("UpdateInfo_updateMsg", updateMsg);
        editor.commit();
    }

    /**
     * 显示升级提示信息
     */
    public static boolean showUpdate() {
        // Shows a stored update prompt only if the flag is set, the saved version equals 10009,
        // the saved build equals the literal "build0028", a URL is present and the mode is not -1.
        // Only when the prompt is shown is the record reset, so a matching record is shown once; a
        // non-matching one is left as is.
        boolean ret = false;
        SharedPreferences pre = SystemManager.getInstance().getContext().getSharedPreferences(RMS_UPDATE_INFO, 0);
        boolean reboot = pre.getBoolean("UpdateInfo_updateflag", false);
        if (reboot) {
            int hallVersion = pre.getInt("UpdateInfo_hallVersion", -1);
            String build = pre.getString("UpdateInfo_build", null);
            String MgHallDownUrl = pre.getString("UpdateInfo_MgHallDownUrl", null);
            int updateMode = pre.getInt("UpdateInfo_updateMode", -1);
            String updateMsg = pre.getString("UpdateInfo_updateMsg", null);

            Logger.debug(TAG, "load update hallVersion:" + hallVersion
                    + " build:" + build
                    + " MgHallDownUrl:" + MgHallDownUrl);

            //保存的版本和构建号必须与当前一致才提示升级
            if (10009 == hallVersion
                    && "build0028".equals(build)
                    && MgHallDownUrl != null && updateMode != -1) {
                showUpdate(MgHallDownUrl, updateMode, updateMsg);
                saveUpdateInfo(false, -1, null, null, -1, null);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Same as the four-argument form with force false, so the prompt is deferred while the package
     * check has not finished.
     */
    public static void showUpdate(String MgHallDownUrl, int updateMode, String updateMsg) {
        showUpdate(MgHallDownUrl, updateMode, updateMsg, false);

    }

    /**
     * Without force, and before PkgChecker reports a finished check, the update details are handed
     * to PkgChecker instead of showing a dialog. Otherwise an ask dialog is shown whose action
     * sprite triggers the listener below.
     */
    public static void showUpdate(String MgHallDownUrl, int updateMode, String updateMsg, boolean force) {
        Logger.debug(TAG, "showUpdate MgHallDownUrl:" + MgHallDownUrl);
        //包未检查完成时先保存升级状态
        if (!force && !PkgChecker.getInstance().alreadyChecked()) {
            PkgChecker.getInstance().saveUpdateStatus(MgHallDownUrl, updateMode, updateMsg);
        } else {
            // A non-blank server message is shown as is. Otherwise mode 1 gets the "version too
            // old" text and any other mode gets the "new version found" text.
            StudioDialog askDialog = DialogUtil.showAskTipsDialog((updateMsg != null && updateMsg.trim().length() > 0 ? updateMsg :
                    updateMode == 1 ? "您的版本过旧，是否立即更新？" : "发现新版本大厅，是否立即更新？"),
                    ResManager.getcommHallProject(),
                    SystemManager.getInstance(),
                    null);
            askDialog.setCloseDialogKeyEventBack(false);
            // Final copies so the anonymous listener can use the URL and mode after this method
            // returns.
            final String adr = MgHallDownUrl;
            final int updateViewFlag = updateMode;

            // Sets the sprite from the dialog's base layout at (1, 0) as the action sprite, so its
            // actions reach the listener below.
            askDialog.setActionSprite(askDialog.getBaseInLayout(1, 0));
            askDialog.setActionListener(new Component() {
                @Override
                public boolean itemAction(Object item, Component c) {
                    boolean ret = false;
                    // The base Component handling runs first; only unhandled actions from a
                    // StudioWindow reach the scene checks.
                    if (super.itemAction(item, c)) {
                        ret = true;
                    } else if (c instanceof StudioWindow) {
                        StudioWindow window = (StudioWindow) c;
                        if (window.getScene() != null) {
                            int sceneId = window.getScene().id;
                            Sprite s = (Sprite) item;
                            Logger.debug("Benson", "Main Hall itemAction scene id = " + sceneId + " sprite id = " + s.id);
                            switch (sceneId) {
                                // Only scene id 25 is handled. Sprite 0 quits the app when the
                                // update is forced (mode 1) and otherwise just closes the dialog.
                                // Sprite 1 closes the dialog and opens the update scene.
                                case 25:
                                    if (item instanceof Sprite) {
                                        switch (((Sprite) item).id) {
                                            case 0:
                                                if (updateViewFlag == 1)    //强制升级的直接退出游戏
                                                    ((QQGameHallActivity) QQGameSystem.getInstance().getActivity()).quitApp();
                                                else
                                                    ((StudioDialog) c).dispose();
                                                return true;
                                            case 1:
                                            	((StudioDialog) c).dispose();
                                                // When the current root is not a RootComponent,
                                                // backToGameHall switches to the hall root scene
                                                // first. That switch happens before the update scene
                                                // reads the root for its back target.
                                                if (!(SystemManager.getRoot() instanceof RootComponent)) {
                                                	backToGameHall();
                                                }

                                                // UpdateScene gets the download address and the mode
                                                // chosen when the dialog was built, not values read
                                                // later.
                                                UpdateScene updateScene = new UpdateScene(adr, updateViewFlag);
                                                updateScene.setBackUI(QQGameSystem.getRoot());
                                                QQGameSystem.show(updateScene);
                                                return true;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    return ret;
                }
            });
        }
    }

    /**
     * Shows the root scene held by the game instance.
     */
    private static void backToGameHall(){
        QQGameSystem.show(QQGameSystem.getQQGameInstance().getRootScene());
    }

    /**
     * Applies non-empty URLs from the start reply to shared state, then either prompts for an
     * update or deletes a leftover downloaded package. After that it sends the config, nine-block
     * and game-info requests, in that order.
     */
    public static void notifyStartResp(int showUpdate, String upgradeMsg, String ServerVisitUrl, String MgHallDownUrl, String strResourceBaseUrl, String InnerImageResourceUrl, byte accessType, int serverTimeStamp) {

        // Empty or null values keep the URLs already in the shared start info.
        if (strResourceBaseUrl != null && strResourceBaseUrl.length() > 0) {
            Common.getTStartInfo().sResBaseUrl = strResourceBaseUrl;
            Logger.debug(TAG, "ResourceBaseUrl=" + Common.getTStartInfo().sResBaseUrl);
        }
        if (ServerVisitUrl != null && ServerVisitUrl.length() > 0) {
            // FIRST_URL is the address every request built in this class posts to, so a new visit
            // URL redirects all later requests.
            HttpCommunicatorCenter.GAME_HALL_URL = ServerVisitUrl;
            HttpCommunicatorCenter.FIRST_URL = ServerVisitUrl;
            Logger.debug(TAG, "GAME_HALL_URL=" + HttpCommunicatorCenter.GAME_HALL_URL);
        }
        if (MgHallDownUrl != null && MgHallDownUrl.length() > 0) {
            Common.getTStartInfo().sMgHallDownUrl = MgHallDownUrl;
        }
        //检查更新
        if (showUpdate > 0) {
            // An empty URL from the reply falls back to the one already held in the shared start
            // info.
            showUpdate(MgHallDownUrl != null && !MgHallDownUrl.equals("") ?
                    MgHallDownUrl : Common.getTStartInfo().sMgHallDownUrl, showUpdate, upgradeMsg);
        } else {
            //没有更新就去掉下载的软件包
            Logger.debug(TAG, "--updateMode <= 0----Common.HallDownLoadUrl--------:" + Common.getTStartInfo().sMgHallDownUrl);
            int sepIdx = Common.getTStartInfo().sMgHallDownUrl.lastIndexOf(File.separator);
            // A URL without a separator deletes nothing.
            if (sepIdx >= 0) {
            String fName = UpdateScene.getSavePath() + Common.getTStartInfo().sMgHallDownUrl.substring(
                    sepIdx,
                    Common.getTStartInfo().sMgHallDownUrl.length());
            File fPackage = new File(fName);
            Logger.debug(TAG, "--updateMode <= 0----fName--------:" + fName);
            if (fPackage.exists()) {
                fPackage.delete();
                Logger.debug(TAG, "--updateMode <= 0----updateFile.delete()--------:");
            }
            }
        }
        //请求其余配置信息
        sendMsg_getOtherConfig();
        //获取主界面九宫格的数据
        MainHallScene.send_NineBlockInfoReq(false);
        //请求游戏信息
        GameManager.sendGameInfoReq(false);
    }

    /*
     * 保存命令列表信息
     */
    public static void saveStampInfoToRMS() {
        // Saves both arrays and the version 10009, so loadStampInfoFromRMS can tell whether the
        // saved stamps came from this version.
        Logger.debug(TAG, "saveStampInfoToRMS...Common.hallVersion:10009");
        // File-backed storage; saving opens it with mode 1 and loading with mode 2.
        Storage storage = StorageFactory.newFileStorage();
        try {
            storage.open(RMS_CMDSTAMP, SystemManager.getInstance().getContext(),
                    0, 1);
            storage.putShortArray(RMS_CMDSTAMP + "_cmdList", cmdList);
            storage.putIntArray(RMS_CMDSTAMP + "_stampList", stampList);
            storage.putInt(RMS_CMDSTAMP + "_hallVersion", 10009);
            storage.close();
        } catch (Exception e) {
            Logger.error("", "saveStampInfoToRMS", e);
        }
    }

    /**
     * 读取命令列表信息
     */
    public static void loadStampInfoFromRMS() {
        // Fills cmdList, stampList and needSendReq. There are three cases: stored data from this
        // version, stored data from another version, and nothing stored, which creates the
        // defaults.
        Logger.debug(TAG, "loadStampInfoFromRMS..Common.hallVersion：10009");
        Storage storage = StorageFactory.newFileStorage();
        try {
            storage.open(RMS_CMDSTAMP, SystemManager.getInstance().getContext(),
                    0, 2);
            // A null command list means nothing was saved yet and leads to the default list below.
            cmdList = storage.getShortArray(RMS_CMDSTAMP + "_cmdList", null);
            if (cmdList != null) {
                stampList = storage.getIntArray(RMS_CMDSTAMP + "_stampList", null);
                int localHallVersion = storage.getInt(RMS_CMDSTAMP + "_hallVersion", 0);
                Logger.debug(TAG, "loadStampInfoFromRMS..RMS hallVersion：" + localHallVersion);
                // Same version: only the first old ad command, if present, is swapped for the new
                // one, with its stamp set to 0 and saved. All other stamps are kept.
                if (localHallVersion == 10009) {
                    for (int i = 0; i < cmdList.length; i++) {
                        if (cmdList[i] == CMDID._CMDID_GETAD) {
                            // 保存新广告命令0x1B
                            cmdList[i] = CMDID._CMDID_GETADNEW;
                            stampList[i] = 0;
                            saveStampInfoToRMS();
                            break;
                        }
                    }
                    // A fresh array starts all false, so no follow-up request is pending until a
                    // start response flags one.
                    needSendReq = new boolean[cmdList.length]; // 初始化是否需要发送Req状态
                } else {
                    // 版本不一致
                    stampList = new int[cmdList.length];
                    for (int i = 0; i < stampList.length; i++) {
                        if (cmdList[i] == CMDID._CMDID_GETAD) {
                            // 保存新广告命令0x1B
                            cmdList[i] = CMDID._CMDID_GETADNEW;
                        }
                        stampList[i] = 0;
                    }
                    needSendReq = new boolean[cmdList.length];
                    saveStampInfoToRMS();
                }
                storage.close();
            } else {
                Logger.debug(TAG, "create default stamp info...");
                // 创建默认的命令列表
                cmdList = new short[]{CMDID._CMDID_GETSPLASH, CMDID._CMDID_GETGRID, CMDID._CMDID_GETADNEW, CMDID._CMDID_GETSYSMSG, CMDID._CMDID_START2, CMDID._CMDID_GETCUSTOMFACE, CMDID._CMDID_GETGAMEINFO};
                stampList = new int[cmdList.length];
                needSendReq = new boolean[cmdList.length];
                storage.close();
            }
        } catch (Exception e) {
            // On an exception the arrays may stay null; sendMsg_StartReq checks cmdList for null,
            // but other readers index them directly.
            Logger.error("", "loadStampInfoToRMS", e);
        }
    }


    /*
     * 保存开机启动信息
     */
    public static void saveStartInfo(TStartInfo tStartInfo, boolean exitFlag) {
        // Writes the fields in a fixed order that loadStartInfo reads back one by one. Changing,
        // adding or reordering a field needs the same change in both methods.
        Logger.debug(TAG, "--saveStartInfo-- tStartInfo=" + tStartInfo);
        // A null start info writes nothing and leaves any earlier file untouched.
        if (tStartInfo == null) {
            return;
        }
        DataOutputStream os = null;
        try {
            // With exitFlag true the data goes to the app's private file, which loadStartInfo(…,
            // false) reads. With false it goes to .config under the hall resource base path.
            if (exitFlag) {
                os = new DataOutputStream(SystemManager.getInstance().getContext().openFileOutput(RMS_LOACL_START_INFO, Context.MODE_PRIVATE));
            } else {
                os = new DataOutputStream(new FileOutputStream(ResManager.getHallResBasePath() + File.separator + ".config/" + RMS_LOACL_START_INFO));
            }
            os.writeInt(tStartInfo.iMinVersion);
            os.writeInt(tStartInfo.iMaxVersion);
            // DataOutputStream.writeUTF throws on a null string. That exception is logged below
            // and leaves the file ending at the failing field.
            os.writeUTF(tStartInfo.sMgHallDownUrl);
            os.writeUTF(tStartInfo.sHallVisitUrl);
            os.writeUTF(tStartInfo.sResBaseUrl);
            os.writeUTF(tStartInfo.sInnerImageUrl);
            os.writeUTF(tStartInfo.sUserProfileUrl);
            os.writeUTF(tStartInfo.sHelpUrl);
            os.writeUTF(tStartInfo.sSaverUrl);
            os.writeInt(tStartInfo.iPkgSize);
            os.writeInt(tStartInfo.iExtFlag);
            os.writeUTF(tStartInfo.sUpgradeMsg);
            os.writeUTF(tStartInfo.sPkgScreen);
            os.writeUTF(tStartInfo.sGameVipUrl);
            os.writeInt(tStartInfo.iKeepAliveInterval);
            os.writeUTF(tStartInfo.sReserveAppName);
            os.writeUTF(tStartInfo.sSuperQQUrl);
            os.writeInt(tStartInfo.iMsgRefreshInterval);
            Logger.debug(TAG, "--saveStartInfo-- iMinVersion=" + tStartInfo.iMinVersion
                    + "iMaxVersion=" + tStartInfo.iMaxVersion
                    + "sMgHallDownUrl=" + tStartInfo.sMgHallDownUrl
                    + "sHallVisitUrl=" + tStartInfo.sHallVisitUrl
                    + "sResBaseUrl=" + tStartInfo.sResBaseUrl
                    + "sInnerImageUrl=" + tStartInfo.sInnerImageUrl
                    + "sUserProfileUrl=" + tStartInfo.sUserProfileUrl
                    + "sHelpUrl=" + tStartInfo.sHelpUrl
                    + "sSaverUrl=" + tStartInfo.sSaverUrl
                    + "iPkgSize=" + tStartInfo.iPkgSize
                    + "iExtFlag=" + tStartInfo.iExtFlag
                    + "sUpgradeMsg=" + tStartInfo.sUpgradeMsg
                    + "sPkgScreen=" + tStartInfo.sPkgScreen
                    + "sGameVipUrl=" + tStartInfo.sGameVipUrl
                    + "iKeepAliveInterval=" + tStartInfo.iKeepAliveInterval
                    + "sReserveAppName=" + tStartInfo.sReserveAppName
                    + "sSuperQQUrl=" + tStartInfo.sSuperQQUrl
                    + "iMsgRefreshInterval=" + tStartInfo.iMsgRefreshInterval
            );
        } catch (Exception e) {
            Logger.error(TAG, "", e);
        } finally {
            // The stream is closed in finally, whether or not a write failed.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取本地启动信息
     */
    public static TStartInfo loadStartInfo(boolean onlyAsserts) {
        // Uses the context from SystemManager; see the two-argument form.
        Logger.debug(TAG, "--loadStartInfo-- fromAssets=" + onlyAsserts);
        return loadStartInfo(SystemManager.getInstance().getContext(), onlyAsserts);
    }

    /**
     * With onlyAsserts true it reads the start info bundled in the assets under the pak path;
     * otherwise it reads the private file written by saveStartInfo(…, true). Returns null if the
     * file is missing or any field cannot be read.
     */
    public static TStartInfo loadStartInfo(Context ct, boolean onlyAsserts) {
        Logger.debug(TAG, "--loadStartInfo-- fromAssets=" + onlyAsserts);
        TStartInfo tStartInfo = new TStartInfo();
        DataInputStream isd = null;
        try {
            InputStream is;
            if (onlyAsserts) {
                is = ct.getAssets().open(
                        ResManager.getPakPath("/")
                                + RMS_LOACL_START_INFO);
            } else {
                is = ct.openFileInput(RMS_LOACL_START_INFO);
            }
            isd = new DataInputStream(is);
            // Read order must match the write order in saveStartInfo exactly. A shorter file
            // throws EOFException, which is caught below and gives null.
            tStartInfo.iMinVersion = isd.readInt();
            tStartInfo.iMaxVersion = isd.readInt();
            tStartInfo.sMgHallDownUrl = isd.readUTF();
            tStartInfo.sHallVisitUrl = isd.readUTF();
            tStartInfo.sResBaseUrl = isd.readUTF();
            tStartInfo.sInnerImageUrl = isd.readUTF();
            tStartInfo.sUserProfileUrl = isd.readUTF();
            tStartInfo.sHelpUrl = isd.readUTF();
            tStartInfo.sSaverUrl = isd.readUTF();
            tStartInfo.iPkgSize = isd.readInt();
            tStartInfo.iExtFlag = isd.readInt();
            tStartInfo.sUpgradeMsg = isd.readUTF();
            tStartInfo.sPkgScreen = isd.readUTF();
            tStartInfo.sGameVipUrl = isd.readUTF();
            tStartInfo.iKeepAliveInterval = isd.readInt();
            tStartInfo.sReserveAppName = isd.readUTF();
            tStartInfo.sSuperQQUrl = isd.readUTF();
            tStartInfo.iMsgRefreshInterval = isd.readInt();
            Logger.debug(TAG, "--loadStartInfo-- fromAssets=" + onlyAsserts
                    + "iMinVersion=" + tStartInfo.iMinVersion
                    + "iMaxVersion=" + tStartInfo.iMaxVersion
                    + "sMgHallDownUrl=" + tStartInfo.sMgHallDownUrl
                    + "sHallVisitUrl=" + tStartInfo.sHallVisitUrl
                    + "sResBaseUrl=" + tStartInfo.sResBaseUrl
                    + "sInnerImageUrl=" + tStartInfo.sInnerImageUrl
                    + "sUserProfileUrl=" + tStartInfo.sUserProfileUrl
                    + "sHelpUrl=" + tStartInfo.sHelpUrl
                    + "sSaverUrl=" + tStartInfo.sSaverUrl
                    + "iPkgSize=" + tStartInfo.iPkgSize
                    + "iExtFlag=" + tStartInfo.iExtFlag
                    + "sUpgradeMsg=" + tStartInfo.sUpgradeMsg
                    + "sPkgScreen=" + tStartInfo.sPkgScreen
                    + "sGameVipUrl=" + tStartInfo.sGameVipUrl
                    + "iKeepAliveInterval=" + tStartInfo.iKeepAliveInterval
                    + "sReserveAppName=" + tStartInfo.sReserveAppName
                    + "sSuperQQUrl=" + tStartInfo.sSuperQQUrl
                    + "iMsgRefreshInterval=" + tStartInfo.iMsgRefreshInterval
            );
        } catch (FileNotFoundException e) {
            // A missing file is an expected case: it is only logged at debug level and returns
            // null.
            Logger.debug(TAG, "--loadStartInfo--" + RMS_LOACL_START_INFO + "can't be found");
            return null;
        } catch (Exception ex) {
            Logger.error(TAG, "", ex);
            return null;
        } finally {
            if (isd != null) {
                try {
                    isd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tStartInfo;
    }

    /*
     * 保存服务器地址列表
     */
    public static void saveServerAdr(Vector<String> sIPList, Vector<String> sCDMAList, String rmsName) {
        // Key layout: "Count" and "serverList_i" for main entries, and "Count_cdma" and
        // "serverList_cdma" plus the index, with no underscore, for CDMA entries. A null list
        // writes none of its keys, so values saved earlier stay.
        Logger.debug("Benson", "Hall save serverList rmsName : " + rmsName);
        SharedPreferences pre = SystemManager.getInstance().getContext().getSharedPreferences(rmsName, 0);
        SharedPreferences.Editor editor = pre.edit();
        if (sIPList != null) {
            editor.putInt("Count", sIPList.size());
            for (int i = 0; i < sIPList.size(); i++) {
                editor.putString("serverList_" + i, sIPList.elementAt(i));
                Logger.debug("Benson", "Hall save serverList:" + sIPList.elementAt(i));
            }
        }
        if (sCDMAList != null) {
            editor.putInt("Count_cdma", sCDMAList.size());
            for (int i = 0; i < sCDMAList.size(); i++) {
                editor.putString("serverList_cdma" + i, sCDMAList.elementAt(i));
                Logger.debug("Benson", "Hall save serverList_cdma:" + sCDMAList.elementAt(i));
            }
        }
        editor.commit();
    }

    /**
     * 读取服务器地址列表
     */
    public static String[][] loadServerAdr(String rmsName) {
        // Reads both arrays for one store name, using the key layout from saveServerAdr; a null
        // name returns null.
        if (rmsName == null) {
            return null;
        }
        Logger.debug(TAG, "--loadServerAdr--" + rmsName);
        SharedPreferences pre = SystemManager.getInstance().getContext().getSharedPreferences(rmsName, 0);
        // A missing count gives an empty array, and a missing entry inside the count reads as "".
        String[] servIpArray = new String[pre.getInt("Count", 0)];
        for (int i = 0; i < servIpArray.length; i++) {
            servIpArray[i] = pre.getString("serverList_" + i, "");
            Logger.debug(TAG, "loadServerAdr--servIpArray:" + servIpArray[i]);
        }
        String[] serverList_cdma = new String[pre.getInt("Count_cdma", 0)];
        for (int i = 0; i < serverList_cdma.length; i++) {
            serverList_cdma[i] = pre.getString("serverList_cdma" + i, "");
            Logger.debug("Benson", "loadServerAdr--serverList_cdma:" + serverList_cdma[i]);
        }

        // Only an empty main list triggers the defaults, and then both arrays are replaced. The
        // CDMA list is not checked on its own. A name that is neither the co nor the own store
        // gets the open defaults.
        if (servIpArray == null || servIpArray.length == 0) {
            if (rmsName.equals(CommonKey.RMS_ServerList)) {
                servIpArray = ServerListUtil.getJceDefaultServerListCo();
                serverList_cdma = ServerListUtil.getJceDefaultServerListCDMACo();
            } else if (rmsName.equals(CommonKey.RMS_ServerList_Own)) {
                servIpArray = ServerListUtil.getJceDefaultServerListOwn();
                serverList_cdma = ServerListUtil.getJceDefaultServerListCDMAOwn();
            } else {
                servIpArray = ServerListUtil.getOpenDefaultServerList();
                serverList_cdma = ServerListUtil.getOpenDefaultServerListCDMA();
            }
        }
        return new String[][]{servIpArray, serverList_cdma};
    }


    /**
     * 请求各种配置信息
     */
    public static void sendMsg_getOtherConfig() {
        // For every flagged index it posts a request carrying that command's stored stamp. Only
        // system messages, splash and the new ad command are sent from here; other flagged
        // commands get no request in this method. The flags are not changed.
        Logger.debug(TAG, "sendMsg_getOtherConfig_JCE");
        int len = 0;
        try {
            // A null needSendReq, as when loading stamps failed, sends nothing.
            len = needSendReq == null ? 0 : needSendReq.length;
            
            HttpMsg msg;
            for (int i = 0; i < len; i++) {
                if (needSendReq[i]) {
                    Logger.debug(TAG, "sendMsg_getOtherConfig_JCE " +
                            "cmd: 0x" + Integer.toHexString(cmdList[i]));
                    if (cmdList[i] == CMDID._CMDID_GETSYSMSG) {
                        // The system-message reply comes back through execute to handle_SystemMsg,
                        // which stores the new stamp.
                        msg = new HttpMsg(CMDID._CMDID_GETSYSMSG,
                                HttpCommunicatorCenter.FIRST_URL,
                                JceHallMsgManager.sendTBodySysMsgReq(1, stampList[i]), null);
                        // Every request built in this class sets the error processor to null,
                        // turns processing errors off and uses POST before sending.
                        msg.setErrorProcessor(null);
                        msg.setProcessingError(false);
                        msg.setRequestMethod("POST");
                        QQGameSystem.getQQGameInstance().sendHttpMsg(msg);

                        Logger.debug(TAG, "--send getSysMsg timeStamp=" + stampList[i]);
                    } else if (cmdList[i] == CMDID._CMDID_GETSPLASH) {
                        msg = new HttpMsg(CMDID._CMDID_GETSPLASH,
                                HttpCommunicatorCenter.FIRST_URL,
                                JceHallMsgManager.sendTBodyGetSplashReq(stampList[i]), null);
                        msg.setErrorProcessor(null);
                        msg.setProcessingError(false);
                        msg.setRequestMethod("POST");
                        QQGameSystem.getQQGameInstance().sendHttpMsg(msg);

                        Logger.debug(TAG, "--send getSplashMsg timeStamp=" + stampList[i]);
                    } else if (cmdList[i] == CMDID._CMDID_GETADNEW) {
                        msg = new HttpMsg(CMDID._CMDID_GETADNEW,
                                HttpCommunicatorCenter.FIRST_URL,
                                JceHallMsgManager.sendTBodyAdExReq(stampList[i]), null);
                        msg.setErrorProcessor(null);
                        msg.setProcessingError(false);
                        msg.setRequestMethod("POST");
                        QQGameSystem.getQQGameInstance().sendHttpMsg(msg);

                        Logger.debug(TAG, "--send getAdNew timeStamp=" + stampList[i]);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a report whose body is the given string as bytes in the platform default charset. A
     * null string or any failure is swallowed, with nothing logged.
     */
    public static void sendMsg_Report(String adr) {
        try {
            HttpMsg msg = new HttpMsg(CMDID._CMDID_REPORT,
                    HttpCommunicatorCenter.FIRST_URL,
                    JceHallMsgManager.sendTBodyReportReq(adr.getBytes()), null);
            msg.setErrorProcessor(null);
            msg.setProcessingError(false);
            msg.setRequestMethod("POST");
            QQGameSystem.getQQGameInstance().sendHttpMsg(msg);
            Logger.debug("Benson", "sendMsg_Report>>");
        } catch (Exception e) {
        }

    }

    /**
     * Sends the given report records in one request; failures are swallowed silently, as in
     * sendMsg_Report.
     */
    public static void sendMsg_Report2(Vector<TReportData> vectReportReq) {
        try {
            HttpMsg msg = new HttpMsg(CMDID._CMDID_REPORT2,
                    HttpCommunicatorCenter.FIRST_URL,
                    JceHallMsgManager.sendTBodyReport2Req(vectReportReq), null);
            msg.setErrorProcessor(null);
            msg.setProcessingError(false);
            msg.setRequestMethod("POST");
            QQGameSystem.getQQGameInstance().sendHttpMsg(msg);
            Logger.debug("Benson", "sendMsg_Report2>>");
        } catch (Exception e) {
        }
    }

    // 定时发送心跳请求
    public static void sendTBodyKeepAliveReq() {
        // The Handler calls this method again when message 1 fires. It first removes any other
        // pending message 1, so extra direct calls collapse into one timer after the next tick.
        if (heartSender == null) {
            heartSender = new android.os.Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            removeMessages(1);
                            sendTBodyKeepAliveReq();
                    }
                }
            };
        }
        // A non-positive interval becomes 120 seconds and is written back into the shared start
        // info, so later calls and logs see 120.
        if (Common.getTStartInfo().iKeepAliveInterval <= 0) {
            Common.getTStartInfo().iKeepAliveInterval = 2 * 60;
        }
        // The next tick is scheduled before the request is built, so a failure while sending still
        // keeps the heartbeat going. For example, 120 seconds means a 120000 ms delay.
        heartSender.sendEmptyMessageDelayed(1,
                Common.getTStartInfo().iKeepAliveInterval * 1000);
        try {
            Vector vectGames = new Vector(1);
            // The current game is listed only when startGameID is 0 or more; otherwise an empty
            // game vector is sent.
            if (Game.startGameID >= 0) {
                TOnlineGameInfo tOnlineGameInfo = new TOnlineGameInfo();
                tOnlineGameInfo.iCpId = 0;
                tOnlineGameInfo.iGameId = Game.startGameID;
                vectGames.add(tOnlineGameInfo);
            }

            HttpMsg msg = new HttpMsg(CMDID._CMDID_KEEPALIVE,
                    HttpCommunicatorCenter.FIRST_URL,
                    JceHallMsgManager.sendTBodyKeepAliveReq(vectGames), null);
            msg.setErrorProcessor(null);
            msg.setProcessingError(false);
            msg.setRequestMethod("POST");
            QQGameSystem.getQQGameInstance().sendHttpMsg(msg);

            Logger.debug(TAG, "--sendTBodyKeepAliveReq-- startGameID=" + Game.startGameID + ",iKeepAliveInterval=" + Common.getTStartInfo().iKeepAliveInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored stamp of every tracked command except START2 itself, using the parallel
     * cmdList and stampList indexes. A null cmdList still sends a start request with an empty
     * list.
     */
    public static void sendMsg_StartReq() {
        try {
            TCmdTimeStampInfo info;
            Vector vectSync = new Vector();
            int i = 0;
            for (; (cmdList != null) && (i < cmdList.length); i++) {
                Logger.debug(TAG, "--sendMsg_StartReq cmdList " + i + ":" + cmdList[i]);
                Logger.debug(TAG, "--sendMsg_StartReq stampList " + i + ":" + stampList[i]);
                info = new TCmdTimeStampInfo();
                info.nCmd = cmdList[i];
                info.iTimeStamp = stampList[i];
                if (cmdList[i] != CMDID._CMDID_START2) {
                    vectSync.addElement(info);
                }
            }
            HttpMsg msg = new HttpMsg(CMDID._CMDID_START2,
                    HttpCommunicatorCenter.FIRST_URL,
                    JceHallMsgManager.sendTBodyStartReq(vectSync), null);
            msg.setErrorProcessor(null);
            msg.setProcessingError(false);
            msg.setRequestMethod("POST");
            QQGameSystem.getQQGameInstance().sendHttpMsg(msg);

            Logger.debug(TAG, "--sendStart_JCE new--FIRST_URL" + HttpCommunicatorCenter.FIRST_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stamp stored under "timeStamp_" plus the id in the RMS_NONCMDSTAMP file storage,
     * or 0 when missing or on error.
     */
    public static int loadNonCmdTimestamp(int id) {
        Logger.debug(TAG, "saveNonCmdTimestamp...");
        Storage storage = StorageFactory.newFileStorage();
        int timeStamp = 0;
        try {
            storage.open(RMS_NONCMDSTAMP, SystemManager.getInstance().getContext(), 0, 2);
            timeStamp = storage.getInt("timeStamp_" + id, 0);
            storage.close();
        } catch (Exception e) {
            Logger.error("", "saveNonCmdTimestamp", e);
        }
        return timeStamp;
    }

    /**
     * Stores one stamp per id under "timeStamp_" plus the id; other ids' stamps are left as they
     * are.
     */
    public static void saveNonCmdTimestamp(int id, int timeStamp) {
        Logger.debug(TAG, "loadNonCmdTimestamp...");
        Storage storage = StorageFactory.newFileStorage();
        try {
            storage.open(RMS_NONCMDSTAMP, SystemManager.getInstance().getContext(), 0, 1);
            storage.putInt("timeStamp_" + id, timeStamp);
            storage.close();
        } catch (Exception e) {
            Logger.error("", "loadNonCmdTimestamp", e);
        }
    }

    /**
     * Reads the server timestamp that handle_StartResp saved through saveSvrTimestamp, or 0 if
     * none was saved or reading fails.
     */
    public static int loadSvrTimestamp() {
        Logger.debug(TAG, "loadSvrTimestamp...");
        Storage storage = StorageFactory.newPreferenceStorage();
        int timeStamp = 0;
        try {
            storage.open(RMS_SVRTIMESTAMP, SystemManager.getInstance().getContext(), 0, 2);
            timeStamp = storage.getInt("timeStamp_server", 0);
            storage.close();
        } catch (Exception e) {
            Logger.error("", "loadSvrTimestamp", e);
        }
        return timeStamp;
    }

    /**
     * Uses preference storage under RMS_SVRTIMESTAMP with the single key "timeStamp_server"; each
     * call overwrites it.
     */
    public static void saveSvrTimestamp(int timeStamp) {
        Logger.debug(TAG, "saveSvrTimestamp...");
        Storage storage = StorageFactory.newPreferenceStorage();
        try {
            storage.open(RMS_SVRTIMESTAMP, SystemManager.getInstance().getContext(), 0, 1);
            storage.putInt("timeStamp_server", timeStamp);
            storage.close();
        } catch (Exception e) {
            Logger.error("", "loadNonCmdTimestamp", e);
        }
    }

	/**
	 * The current in-memory UUID is the default, so a missing key keeps it and an error leaves it
	 * untouched.
	 */
	public static void loadUUIDFromRMS() {
		try {
			Storage storage = StorageFactory.newPreferenceStorage();
			storage.open(RMS_UUID, SystemManager.getInstance().getContext(), 0, 2);
			JceCommonData.UUID = storage.getString(RMS_UUID + "_UUID", JceCommonData.UUID);
			storage.close();
			Logger.debug("MsgHandle", "loadUUIDFromRMS UUID:"+JceCommonData.UUID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 保存UUID
	 */
	public static void saveUUIDToRMS() {
		// Writes whatever JceCommonData.UUID holds now; handle_StartResp sets it before calling
		// this.
		try {
			Storage storage = StorageFactory.newPreferenceStorage();
			storage.open(RMS_UUID, SystemManager.getInstance().getContext(), 0, 1);
			storage.putString(RMS_UUID + "_UUID", JceCommonData.UUID);
			storage.close();
			Logger.debug("MsgHandle", "saveUUIDToRMS UUID:"+JceCommonData.UUID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the count, then each message's fields under index-suffixed keys that
	 * loadMessageFromRMS reads back. Keys from a longer earlier list stay stored, but only indexes
	 * below the new _SIZE are read.
	 */
	public static void saveMessageToRMS() {
		try {
			Storage storage = StorageFactory.newPreferenceStorage();
			storage.open(RMS_MESSAGE, SystemManager.getInstance().getContext(), 0,
					1);
			int num = MessageManager.getInstance().getMessageSize();
			storage.putInt(RMS_MESSAGE + "_SIZE", num);
			for (int i = 0; i < num; i++) {
				MsgInfo msg = MessageManager.getInstance().getMessage(i);
				// The byte type is widened to int for storage and narrowed back on load.
				storage.putInt(RMS_MESSAGE + "_cMsgType_" + i, msg.cMsgType);
				storage.putString(RMS_MESSAGE + "_sTitle_" + i, msg.sTitle);
				storage.putString(RMS_MESSAGE + "_sContent_" + i, msg.sContent);
				storage.putString(RMS_MESSAGE + "_sUrl_" + i, msg.sUrl);
				storage.putInt(RMS_MESSAGE + "_iGameId_" + i, msg.iGameId);
				storage.putString(RMS_MESSAGE + "_sLeftButton_" + i, msg.sLeftButton);
				storage.putLong(RMS_MESSAGE + "_lCurrentTime_" + i, msg.lCurrentTime);
				storage.putInt(RMS_MESSAGE + "_iTimeStamp_" + i, msg.iTimeStamp);
				storage.putInt(RMS_MESSAGE + "_iAttachGameId_" + i, msg.iAttachGameId);
				storage.putInt(RMS_MESSAGE + "_iMsgId_" + i, msg.iMsgId);
				storage.putBoolean(RMS_MESSAGE + "_isReady_" + i, msg.isRead);
			}
			storage.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
