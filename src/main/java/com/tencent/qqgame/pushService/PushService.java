/*
 * Runs as a started Android service that polls the game server for system messages on a background
 * thread and turns them into status-bar notifications. onCreate builds a QQGameSystem, starts its
 * HTTP communicator, reads the poll interval from saved start info and launches a loop that sends
 * a request, then sleeps sleepIntervel seconds. Each request carries the last saved timestamp. The
 * response is decoded in executeHttp and routed by command id through execute to handle_SysMsg,
 * which posts notifications, sets the BootReceiver flag and stores the new timestamp. onDestroy
 * interrupts the loop and closes the communicator.
 */
package com.tencent.qqgame.pushService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import com.tencent.qqgame.R;
import com.tencent.qqgame.activity.AskBootActivity;
import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.jbrowser.net.IProcessor;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodySysMsgResp;
import com.tencent.qqgame.core.protocoljce.hall.TStartInfo;
import com.tencent.qqgame.core.protocoljce.hall.TSysMsgInfo;
import com.tencent.qqgame.receiver.BootReceiver;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ServiceProviderUtil;

/**
 * 推送消息服务
 *
 */
public class PushService extends Service {
    /**
     * Bundle keys under which each message's title, content and left-button text are passed to
     * AskBootActivity.
     */
    public static final String PUSHMSG_KEY_TITLE = "PUSH_MSG_TITLE";
    public static final String PUSHMSG_KEY_CONTENT = "PUSH_MSG_CONTENT";
    public static final String PUSHMSG_KEY_LBTN = "PUSH_MSG_LBTN";
    /**
     * Every message uses this one notification id, so each new notification replaces the one
     * before.
     */
    public static final int PUSHMSG_NOTIFY_ID = 313;
    /**
     * Poll interval in seconds, shared by all instances; the default 1200 gives 1200 * 1000 =
     * 1,200,000 ms, i.e. 20 minutes between requests.
     */
    private static int sleepIntervel = 1200;
    private QQGameSystem qgmSystemInstance;
    private Thread subThread;
    /**
     * Name of the private SharedPreferences file that holds the last server timestamp.
     */
    public static String RMS_PUSHMSG_TIMESTAMP = "PUSH MSG TIMESTAMP";

    /**
     * Dispatches one decoded message by command id. Only the system-message command is handled and
     * returns true; any other id returns false and does nothing.
     */
    private boolean execute(int msgType, Object obj) {
        Logger.debug("", "--------PushService msgType--" + msgType);
        boolean flag = false;
        switch (msgType) {
            case CMDID._CMDID_GETSYSMSG:
                handle_SysMsg(obj);
                flag = true;
                break;
            default:
                break;
        }

        return flag;
    }

    /**
     * 解析接收到的http数据
     *
     * @param msg
     * @param receiveData
     */
    private void executeHttp(HttpMsg msg, byte[] receiveData) {
        Logger.debug("Marlow", ">>PushService executeHttp receiveData="
                + (receiveData != null ? receiveData.length : 0));

        // Missing or empty bodies are dropped without decoding.
        if (receiveData == null || receiveData.length == 0) {

            return;
        }

        try {
            // Only protocol type 0 is decoded as JCE hall messages; other types are ignored.
            if (msg.protocolType == 0) {
                Object[] obj = JceHallMsgManager.decode(receiveData);
                if (obj != null) {
                    Logger.debug("", "PushService executeHttp() obj="
                            + obj.length);
                    for (int i = 0; i < obj.length; i++) {
                        // Each decoded element is itself an array whose first slot is the command
                        // id as an Integer. A cast failure here jumps to the catch below, so later
                        // elements in the same response are skipped.
                        Object[] arr = (Object[]) obj[i];
                        int msgType = ((Integer) arr[0]).intValue();
                        this.execute(msgType, obj[i]);
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("", "PushService >>executeHttp err=" + e);
        }

    }

    /**
     * Reads the timestamp stored by savePushMsgTimestamp. Returns 0 when none has been stored yet
     * or the read fails, and that 0 is what the first request sends.
     */
    private int getPushMsgTimestamp() {
        System.out
                .println("-----PushService getPushMsgTimestamp---:");
        int result = 0;
        try {
            SharedPreferences preferences = this
                    .getSharedPreferences(RMS_PUSHMSG_TIMESTAMP,
                            Context.MODE_PRIVATE);
            result = preferences.getInt("pushmsg_timestamp", 0);
        } catch (Exception e) {
            Logger.error("", "getPushMsgTimestamp", e);
        }

        System.out
                .println("-----PushService getPushMsgTimestamp---result:"
                        + result);
        return result;
    }

    private void handle_SysMsg(Object obj) {
        // Expects the array layout produced by executeHttp: slot 1 holds a result code and slot 2
        // the response body. Messages are processed only when the code is 0 and both the body and
        // its list are non-null.
        Object[] arr = (Object[]) obj;
        TBodySysMsgResp rp = (TBodySysMsgResp) arr[2];
        if (((Integer) arr[1]).intValue() == 0) {
            if (rp != null) {
                if (rp.vecSysMsg != null) {
                    int iCount = rp.vecSysMsg.size();
                    // Sets the BootReceiver flag whenever a message list arrives, even an empty
                    // one.
                    BootReceiver.produceBroadCastFlag(this);

                    NotificationManager notificationManager = (NotificationManager) this
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Clears this app's notifications before posting, so an empty list still
                    // removes earlier ones.
                    notificationManager.cancelAll();
                    for (int i = 0; i < iCount; i++) {
                        TSysMsgInfo tSysMsgInfo = (TSysMsgInfo) rp.vecSysMsg
                                .elementAt(i);
                        if (notificationManager != null) {
                            // 声明Notification
                            Notification notification = new Notification();
                            notification.icon = R.drawable.icon;
                            notification.tickerText = "QQ游戏大厅新消息...";
                            // Plays the default sound; FLAG_AUTO_CANCEL removes the notification
                            // when the user taps it.
                            notification.defaults = Notification.DEFAULT_SOUND;
                            notification.when = System.currentTimeMillis();
                            notification.flags = Notification.FLAG_AUTO_CANCEL;

                            Intent bootIntent = new Intent(this,
                                    AskBootActivity.class);
                            Bundle pushMsgBundle = new Bundle();
                            pushMsgBundle.putString(PUSHMSG_KEY_TITLE,
                                    tSysMsgInfo.sTitle);
                            pushMsgBundle.putString(PUSHMSG_KEY_CONTENT,
                                    tSysMsgInfo.sContent);
                            pushMsgBundle.putString(PUSHMSG_KEY_LBTN,
                                    tSysMsgInfo.sLeftButton);
                            bootIntent.putExtras(pushMsgBundle);

                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                            // overwrites its extras, so a tap opens AskBootActivity with the last
                            // message from the loop.
                            PendingIntent pi = PendingIntent.getActivity(this,
                                    0, bootIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                            notification.setLatestEventInfo(this,
                                    tSysMsgInfo.sTitle, tSysMsgInfo.sContent,
                                    pi);

                            // The id is the same on every pass: with three messages, the first two
                            // are replaced and only the third stays in the status bar.
                            notificationManager.notify(PUSHMSG_NOTIFY_ID,
                                    notification);
                        }
                        Logger.debug(
                                "",
                                "tSysMsgInfo.sTitle:" + tSysMsgInfo.sTitle
                                        + ",  tSysMsgInfo.sContent:"
                                        + tSysMsgInfo.sContent
                                        + ",  tSysMsgInfo.sLeftButton:"
                                        + tSysMsgInfo.sLeftButton);
                    }
                    // Saved only after all messages are posted, so the next request carries this
                    // response's timestamp.
                    this.savePushMsgTimestamp(rp.iTimeStamp);
                }
            }
        }
    }

    private void savePushMsgTimestamp(int newTimeStamp) {
        // Zero or negative timestamps are ignored, so the previously stored value is kept.
        if (newTimeStamp > 0) {
            System.out
                    .println("-----PushService savePushMsgTimestamp---newTimeStamp:"
                            + newTimeStamp);
            try {
                SharedPreferences preferences = this
                        .getSharedPreferences(RMS_PUSHMSG_TIMESTAMP,
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("pushmsg_timestamp", newTimeStamp);
                // commit writes synchronously, so the value is stored before this method returns.
                editor.commit();
            } catch (Exception e) {
                Logger.error("", "savePushMsgTimestamp", e);
            }
        }
    }

    private void sendGetSysMsgReq() {
        System.out.println("-----PushService sendGetSysMsgReq-------");
        // Builds a request to HttpCommunicatorCenter.FIRST_URL whose body carries the stored
        // timestamp. Its processor hands the response data to executeHttp.
        HttpMsg getsysmsghttpMsg = new HttpMsg(CMDID._CMDID_GETSYSMSG,
                HttpCommunicatorCenter.FIRST_URL,
                JceHallMsgManager.sendTBodySysMsgReq(2,
                        getPushMsgTimestamp()),
                new IProcessor() {

                    @Override
                    public void decode(HttpMsg msg, HttpMsg response) {
                        PushService.this.executeHttp(msg,
                                response.getData());
                    }

                    // Left empty; the IErrorProcessor attached below only prints a line.
                    @Override
                    public void handleError(HttpMsg request, HttpMsg response) {

                    }

                    @Override
                    public boolean statusChanged(HttpMsg request,
                                                 HttpMsg response, int status) {
                        // status is used directly as an index into these six names, so it must be
                        // 0 to 5.
                        String[] statusStrs = {"STATUS_ADD", "STATUS_OPEN",
                                "STATUS_OPENED", "STATUS_GOT_HEAD",
                                "STATUS_GOT_DATA", "STATUS_END"};
                        System.out.println("statusChanged status:"
                                + statusStrs[status] + ",request:" + request
                                + ", response:" + response + " data:"
                                + (response == null ? null : response.getData()));
                        return true;
                    }
                });
        getsysmsghttpMsg.setErrorProcessor(new IErrorProcessor() {

            @Override
            public void handleError(HttpMsg request, HttpMsg response) {
                System.out
                        .println("-----PushService sendGetSysMsgReq IErrorProcessor-------");
            }

        });
        getsysmsghttpMsg.setProcessingError(true);

        getsysmsghttpMsg.setRequestMethod("POST");
        System.out
                .println("-----PushService sendGetSysMsgReq sendHttpMsg-------");
        // Depends on onCreate having created qgmSystemInstance and started its communicator.
        qgmSystemInstance.sendHttpMsg(getsysmsghttpMsg);
        System.out
                .println("-----PushService sendGetSysMsgReq end-------");
    }

    /**
     * Values of zero or less are ignored, so a missing or zero interval from start info keeps the
     * current one. A running loop picks up a new value the next time it goes to sleep.
     */
    public static void setSleepIntervel(int iIntervel) {
        System.out
                .println("-----PushService setSleepIntervel iIntervel:"
                        + iIntervel);
        if (iIntervel > 0) {
            sleepIntervel = iIntervel;
        }
    }

    /**
     * Binding is not supported; returning null means clients can only start the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("-----PushService onBind-------");
        System.out
                .println("-----PushService onBind Thread id:"
                        + Thread.currentThread().getId());
        System.out.println("-----PushService onBind end-------");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化自己组建


        System.out.println("-----PushService onCreate-------");
        System.out
                .println("-----PushService onCreate Thread id:"
                        + Thread.currentThread().getId());

        // Each service instance owns its own QQGameSystem, and onDestroy closes the communicator
        // started here.
        qgmSystemInstance = new QQGameSystem();

        ServiceProviderUtil.initTm(this);
        qgmSystemInstance.startHttpCommunicatorCenter(this);

        // Loads the saved start info and retries with the flag set to true if the first load
        // returns null. If neither load finds any, the default interval stays.
        TStartInfo tStartInfo = MsgHandle.loadStartInfo(this, false);
        if (tStartInfo == null) {
            tStartInfo = MsgHandle.loadStartInfo(this, true);
        }
        if (tStartInfo != null) {
            setSleepIntervel(tStartInfo.iMsgRefreshInterval);
        }
        System.out
                .println("-----PushService onCreate sleepIntervel----:"
                        + sleepIntervel);

        // Polling loop: it sends a request at once, then sleeps. An exception from sending is
        // printed and the loop carries on. An InterruptedException during the sleep, as raised by
        // the interrupt in onDestroy, ends the loop.
        subThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        System.out
                                .println("-----PushService Thread id:"
                                        + Thread.currentThread().getId());
                        sendGetSysMsgReq();
                    } catch (Exception ex) {
                        System.out
                                .println("-----PushService Thread Exception ex:"
                                        + ex);
                    }

                    try {
                        System.out
                                .println("-----PushService Thread sleepIntervel----:"
                                        + sleepIntervel);
                        Thread.sleep(sleepIntervel * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        };
        subThread.start();
        System.out.println("-----PushService onCreate end-------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("-----PushService onDestroy-------");
        // Interrupts the loop so its sleep throws and the thread exits, then clears the reference
        // so onStart would build a new loop.
        if (subThread != null) {
            subThread.interrupt();
            subThread = null;
        }
        qgmSystemInstance.closeHttpCommunicatorCenter();
        System.out.println("-----PushService onDestroy end-------");
    }

    @Override
    public void onStart(Intent intent, int startId) {

        super.onStart(intent, startId);
        System.out.println("-----PushService onStart-------");
        System.out
                .println("-----PushService onStart Thread id:"
                        + Thread.currentThread().getId());
        System.out
                .println("-----PushService onStart (subThread == null):"
                        + (subThread == null));
        // onCreate runs before onStart and has already started a loop, so a new one is made only
        // when subThread is null. Repeated start requests therefore don't add threads.
        if (subThread == null) {
            // Same loop as in onCreate: send a request, then sleep, and stop on interrupt.
            subThread = new Thread() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            System.out
                                    .println("-----PushService onStart Thread id:"
                                            + Thread.currentThread().getId());
                            sendGetSysMsgReq();
                        } catch (Exception ex) {
                            System.out
                                    .println("-----PushService onStart Thread Exception ex:"
                                            + ex);
                        }
                        try {
                            System.out
                                    .println("-----PushService onStart Thread sleepIntervel----:"
                                            + sleepIntervel);
                            Thread.sleep(sleepIntervel * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            };
            subThread.start();
        }
        System.out.println("-----PushService onStart end-------");
    }
}
