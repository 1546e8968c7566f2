/*
 * Keeps request and response pairs from decode in a queue and, on each handleHttpMessage call,
 * sends the oldest pair's body to a decoder chosen by the request's protocolType. JCE results go
 * to the game system, JSON results to the open message manager, and WUP results to the weibo
 * manager. start also copies the network name and APN details into Common. The static URLs are
 * shared with Common, which reads FIRST_URL while it initializes and replaces both URLs in
 * setTStartInfo.
 */
package com.tencent.qqgame.core.communicator;

import android.content.Context;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.core.jbrowser.net.HttpCommunicator;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IProcessor;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocolopen.protocoljson.JsonHallMsgManager;
import com.tencent.qqgame.core.protocolwup.WupMsgManager;
import com.tencent.qqgame.module.weibo.WeiBoLogicManager;
import com.tencent.qqgame.open.QQGameOpenMessageManager;
import com.tencent.qqgame.ui.util.Logger;

import java.util.Vector;

public class HttpCommunicatorCenter extends HttpCommunicator implements IProcessor {
    /**
     * Holds two-element arrays of request and response in a queue. decode appends at the end and
     * fetchResponse takes index 0, so pairs are handled in arrival order.
     */
    private final Vector<Object> responseList = new Vector<Object>();
    /**
     * Both URLs start at this default until Common.setTStartInfo replaces them. Common reads
     * FIRST_URL while it initializes. The setting qqgame.server (host:port) replaces the host.
     */
    public static String FIRST_URL_DEFAULT = "http://" + System.getProperty("qqgame.server", "portal.example") + "/m/";
    public static String FIRST_URL = FIRST_URL_DEFAULT;
    public static String GAME_HALL_URL = FIRST_URL_DEFAULT;
    public HttpCommunicatorCenter(int maxConn, int maxStartWorker) {
        super(maxConn, maxStartWorker);
    }
    /**
     * handle error
     */
    @Override
    public void handleError(HttpMsg request, HttpMsg response) {
        System.out.println("handleError request:" + request 
                + ", response:" + response 
                + ",responseCode=" + response.responseCode);
        
        // The request's own error processor runs only when the request has error processing on and
        // a processor is set. Otherwise the error is only printed.
        if (request.isProcessingError() && request.getErrorProcessor() != null) {
            request.getErrorProcessor().handleError(request, response);
        }
    }

    /**
     * @param hmsg Input Message
     * @param rmsg Receive Message
     */
    @Override
    public void decode(HttpMsg hmsg, HttpMsg rmsg) {
        HttpMsg[] item = new HttpMsg[]{hmsg, rmsg};
        responseList.addElement(item);
    }

    /**
     * Returns null when the queue is empty, so handleHttpMessage does nothing then.
     */
    private HttpMsg[] fetchResponse() {
        if (responseList.size() > 0) {
            HttpMsg[] item = (HttpMsg[])responseList.elementAt(0);
            responseList.removeElementAt(0);
            return item;
        }

        return null;
    }

    /**
     * Handles at most one pair per call, so the caller must call it again to drain a longer queue.
     */
    public void handleHttpMessage() {
        HttpMsg[] item = fetchResponse();

        if (item != null) {
            execute(item[0], item[1].getData());
        }
    }

    @Override
    public void start(Context context) {
        super.start(context);
        Common.NetworkName = APNUtil.getNetWorkName(context);

        Common.APNName = APNUtil.getApnName(context);

        Common.APNType = APNUtil.getJceApnType(context);
        Logger.debug("", "NetworkName:" + Common.NetworkName 
                + " APNName:" + Common.APNName + " APNType:" + Common.APNType);
    }

    private static final String[] TEXT_STATUS = new String[] { "STATUS_ADD", "STATUS_OPEN",
                    "STATUS_OPENED", "STATUS_GOT_HEAD", "STATUS_GOT_DATA", "STATUS_END" };

    @Override
    public boolean statusChanged(HttpMsg request, HttpMsg response, int status) {
        // status indexes TEXT_STATUS directly, so it must be 0 to 5. For example, 4 prints
        // STATUS_GOT_DATA, and any other value throws.
        System.out.println("statusChanged status:" + TEXT_STATUS[status] + ",request:" 
                + request + ", response:" + response + " data:"
                + (response != null ? response.getData() : null));
        return true;
    }

    /**
     * Execute
     * @param hmsg HttpMsg
     * @param data byte[]
     */
    public void execute(HttpMsg hmsg, byte data[]) {
        Logger.debug("Alex", ">>execute_HTTP receiveData=" + ((data != null) ? data.length : 0));
        // A null or empty body is dropped without reaching any decoder.
        if (data == null || data.length == 0)
            return;
        Object[] pBacks = null;
        try {
            // protocol type: 0 JCE, 1 JSON, 2 WUP
            if (hmsg.protocolType == 0) {
                pBacks = JceHallMsgManager.decode(data);
                if (pBacks != null) {
                    Logger.debug("", "HttpCommunicatorCenter.execute() obj=" + pBacks.length);
                    // Each decoded element is itself an Object[] whose slot 0 is the Integer
                    // message ID. The whole element is passed along with that ID.
                    for (int i = 0; i < pBacks.length; i++) {
                        QQGameSystem.getQQGameInstance().execute(
                                        (Integer)((Object[])pBacks[i])[0], pBacks[i]);
                    }
                }
            } else if (hmsg.protocolType == 1) {
                // The JSON decoder needs the request's message ID, and the result is passed on
                // even when it is null.
                Object back = JsonHallMsgManager.decode(hmsg.getMSGID(), data);
                QQGameOpenMessageManager.getInstance()
                    .execute(hmsg.getMSGID(), hmsg.getGAMEID(), back);
            } else if (hmsg.protocolType == 2) {
                Object back = WupMsgManager.decode(data);
                if (back != null) {
                    WeiBoLogicManager.getInstance().execute(back);
                }
            }
        } catch (Exception e) {
            // Exceptions from decoders and handlers are only logged, so a bad body does not reach
            // the caller of handleHttpMessage.
            Logger.debug("", "HttpCommunicatorCenter >>execute err=" + e);
        }
    }
}
