/*
 * Implements ISDKRequest with an empty callback, so forwarded SDK requests are simply ignored.
 */
package com.tencent.qqgame.open.receiver;

import android.content.Intent;

/**
 * ISDKRequest的空实现
 */
public class SDKRequest implements ISDKRequest{

    @Override
    public void onSDKRequest(int gameID, int msgID, Intent intent) {
    }

}
