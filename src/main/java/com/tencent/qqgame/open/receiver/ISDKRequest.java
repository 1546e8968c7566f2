package com.tencent.qqgame.open.receiver;

import android.content.Intent;

/**
 * SDK请求监听: 每个游戏发来的广播处理完后通知
 */
public interface ISDKRequest {

    /**
     * @param gameID 游戏ID (GAME_ID)
     * @param msgID 请求ID (MSG_ID)
     * @param intent 游戏发来的广播
     */
    public void onSDKRequest(int gameID, int msgID, Intent intent);
}
