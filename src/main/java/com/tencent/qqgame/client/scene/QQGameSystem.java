/*
 * Acts as the application-wide system manager: it extends SystemManager, owns one
 * HttpCommunicatorCenter and ties activity lifecycle events to the hall's RootComponent. The HTTP
 * center is created lazily by startHttpCommunicatorCenter, drained on each handle() call while the
 * system is unlocked, and torn down by closeHttpCommunicatorCenter, which exit() also calls.
 * Commands passed to execute are offered to pop-up components from the topmost down, then to the
 * root, and last to MsgHandle. The root scene is not created here; RootComponent registers itself
 * through setRootScene, and the lifecycle callbacks reach it only once that has happened.
 */
package com.tencent.qqgame.client.scene;

import android.app.Activity;
import android.content.Context;

import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SysSetting;

public class QQGameSystem extends SystemManager {
    private static final String TAG = "QQGameSystem";
    private HttpCommunicatorCenter httpCommunicatorCenter;
    /**
     * Static and final, so one credentials holder is shared by every user of this class for the
     * life of the process.
     */
    public static final UinPwd currUinPwd = new UinPwd();
    private RootComponent rootScene;

    /**
     * Set only by reConnectTimerStart, which also resets startTime to 0 when a reconnect begins.
     */
    private short loginFlag = 0;
    private long startTime = 0;
    private long currTime = 0;

    public static String getErrorString(int kind) {
        return null;
    }

    public static final QQGameSystem getQQGameInstance() {
        // Casts the shared SystemManager singleton, so it throws ClassCastException if that
        // singleton is some other SystemManager subclass.
        return (QQGameSystem) SystemManager.getInstance();
    }

    public QQGameSystem() {
        super();
    }

    public QQGameSystem(Activity act) {
        super(act);
    }

    private void initDataToLoginGameScene(MainHallScene mainScene) {
        Common.initReConnectData();
        Common.initHelloData(false);
    }

    /**
     * Cancels pending requests before closing, and swallows any exception from either call, so the
     * field is always cleared; a later startHttpCommunicatorCenter then builds a fresh center.
     */
    public void closeHttpCommunicatorCenter() {
        if (httpCommunicatorCenter != null) {
            try {
                httpCommunicatorCenter.cancelAll();
                httpCommunicatorCenter.close();
            } catch (Exception e) {
            }
            httpCommunicatorCenter = null;
            Logger.debug(TAG, "closeHttpCommunicatorCenter()");
        }
    }

    /**
     * A null payload is rejected without dispatch; otherwise the first handler that returns true
     * stops the chain, e.g. with two pop-ups index 1 is tried, then index 0, then the root, then
     * MsgHandle.
     */
    public boolean execute(int type, Object o) {
        if (o != null) {
            for (int i = getPopComponentsCount() - 1; i >= 0; i--) {
                Component com = getPopComponent(i);
                if (com != null) {
                    if (com.execute(type, o)) {
                        System.out.println("execute at PopComponent:" + com);
                        return true;
                    }
                }
            }
            if (getRoot().execute(type, o)) {
                System.out.println("execute at getRoot:" + getRoot());
                return true;
            }
            return MsgHandle.execute(type, o);
        }
        return false;
    }

    public void exit() {
        // The superclass exits first, then pending HTTP traffic is cancelled, and the usage report
        // is saved last.
        super.exit();

        closeHttpCommunicatorCenter();

        Report.saveReport();
    }

    public static void openWapExplorerScene(String sURL) {
    }

    public static void platformRequest(String strUrl, boolean isOpen) {
    }


    public RootComponent getRootScene() {
        return rootScene;
    }

    public void handle() {
        // HTTP responses are pumped on this thread only while the system is unlocked, but
        // super.handle() below runs in either case.
        if (!isLock()) {
            // poll pending HTTP responses
            if (httpCommunicatorCenter != null) {
                httpCommunicatorCenter.handleHttpMessage();
            }

            getRoot();

            if (Common.isLogin) {
            }
        }

        super.handle();
    }

    public void onPause() {
        super.onPause();

        if (rootScene != null) {
            // The current root scene is told it is hidden; nothing happens if RootComponent has
            // not registered yet.
            rootScene.hideNotify();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clears the installer flag and sets the start-game id to -1 each time the activity
        // restarts.
        GameBoxScene.isInstaller = false;
        Game.startGameID = -1;
        Logger.debug("HallDebug", "onRestart isStart=" + GameBoxScene.isInstaller + ",startGameID=" + Game.startGameID);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootScene != null) {
            rootScene.showNotify();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SysSetting sysSetting = SysSetting.getInstance();
        sysSetting.loadNormalSetting();
        // Settings are loaded first so that the brightness applied comes from the freshly loaded
        // values.
        sysSetting.adjustBright(SysSetting.getInstance().getBright());
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus is what triggers startUpGameSuc on the main hall; both the root
        // scene and its main hall must already exist.
        if (!hasFocus) {
            if (getRootScene() != null && getRootScene().getMainHallScene() != null) {
                getRootScene().getMainHallScene().startUpGameSuc();
            }
        }
    }


    //==================请求重连信令状态==================
    public void reConnectTimerStart(short loginFlag) {
        // Only starts a reconnect when none is in progress, so repeated calls while one is running
        // do not reset the send count or replace loginFlag.
        if (Common.reConnectState == false) {
            Common.reConnectState = true;
            Common.sendCount = 0;//第一次发请求，置为0
            startTime = 0;
            this.loginFlag = loginFlag;
        }
    }

    public void sendHttpMsg(HttpMsg msg) {
        System.out.println("-----QQGameSystem sendHttpMsg----(httpCommunicatorCenter != null):" + (httpCommunicatorCenter != null));
        System.out.println("-----QQGameSystem sendHttpMsg----(msg.getProcessor() == null):" + (msg.getProcessor() == null));
        System.out.println("-----QQGameSystem sendHttpMsg----(msg.getErrorProcessor() == null):" + (msg.getErrorProcessor() == null));
        // Messages are silently dropped if the HTTP center has not been started.
        if (httpCommunicatorCenter != null) {
            // Defaults are filled in only where the caller left a processor null, so
            // caller-supplied processors are kept.
            if (msg.getProcessor() == null) {
                msg.setProcessor(httpCommunicatorCenter);
            }
            if (msg.getErrorProcessor() == null) {
                msg.setErrorProcessor(new IErrorProcessor() {
                    @Override
                    public void handleError(
                            HttpMsg srcMsg, HttpMsg destMsg) {
                        Logger.debug("HallDebug", ">> HttpCommunicatorCenter handleError request:" + srcMsg + ", response:" + destMsg);
                        // Falls back to a fixed network-error text when the response carries no
                        // error string of its own.
                        String action = destMsg.getErrorString() != null ? destMsg.getErrorString() : "无法连接网络，请检查网络接入点后重试。";
                        final StudioDialog tipsDialog = DialogUtil.showComfirmTipsDialog(action, ((StudioWindow) SystemManager.getRoot()).getProject(), SystemManager.getRoot(), null);
                        tipsDialog.setCloseDialogKeyEventBack(false);
                        tipsDialog.setActionSprite((Sprite) tipsDialog.getBaseInLayout(1, 0));
                        tipsDialog.setActionListener(new Component() {
                            @Override
                            public boolean itemAction(Object obj, Component com) {
                                if (super.itemAction(obj, com)) return true;
                                if (obj instanceof Sprite) {
                                    // Only the button with sprite id 0 closes the dialog; clicks
                                    // on any other sprite return false.
                                    switch (((Sprite) obj).id) {
                                        case 0:
                                            if (com instanceof StudioDialog) {
                                                ((StudioDialog) com).dispose();
                                                return true;
                                            }
                                            break;

                                    }
                                }
                                return false;
                            }
                        });
                    }
                });
            }
            // Priority is forced to 5, overriding whatever the caller set.
            msg.setPriority(5);
            httpCommunicatorCenter.sendMsg(msg);
        }
    }

    public void setRootScene(RootComponent r) {
        rootScene = r;
    }

    public void start() {
        super.start();

        // The logo scene is shown only when no root exists yet, so a second start keeps the
        // current scene.
        if (getRoot() == null) {
            SystemManager.show(new LogoScene());
        }
    }

    public void startHttpCommunicatorCenter() {
        // Does nothing while a center already exists; the overload below differs only in taking
        // the Context from its argument.
        if (httpCommunicatorCenter == null) {
            httpCommunicatorCenter = new HttpCommunicatorCenter(0, 80);
            httpCommunicatorCenter.setUserAgent("MQH2009(Java)_beta1", "40.00.00", Common.UA_deviceName);
            httpCommunicatorCenter.start(getContext());
        }
    }

    public void startHttpCommunicatorCenter(Context ctx) {
        if (httpCommunicatorCenter == null) {
            httpCommunicatorCenter = new HttpCommunicatorCenter(0, 80);
            httpCommunicatorCenter.setUserAgent("MQH2009(Java)_beta1", "40.00.00", Common.UA_deviceName);
            httpCommunicatorCenter.start(ctx);
        }
    }
}
