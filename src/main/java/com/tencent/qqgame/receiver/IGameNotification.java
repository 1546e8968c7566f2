package com.tencent.qqgame.receiver;

import android.content.Intent;

/**
 * 游戏与大厅广播交互接口
 *
 */
public interface IGameNotification {
	/**
	 * 接收游戏与大厅的广播
	 * @param id  广播中的KEY_ID
	 * @param intent
	 */
	public void onGameNotificationReceive(int id, Intent intent);
}
