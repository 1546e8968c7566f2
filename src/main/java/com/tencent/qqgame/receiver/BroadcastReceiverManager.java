/*
 * Lazily created singleton that registers one receiver for the com.tencent.qqgame.gamenotification
 * action on SystemManager's context. Each broadcast's KEY_ID and intent go to a single listener.
 * Broadcasts are also sent on the same context.
 */
package com.tencent.qqgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 广播接受者管理器
 *
 */
public class BroadcastReceiverManager {

	private static BroadcastReceiverManager instance;

	/**
	 * Tracks registration so that unregisterReceiver is called only after a register.
	 */
	private boolean registeredGameNotificationReceiver;

	private IGameNotification gameNotificationListener;

	private BroadcastReceiverManager() {
	}

	public static BroadcastReceiverManager getInstance() {
		
		if (instance == null) {
			instance = new BroadcastReceiverManager();
		}
		return instance;
	}

	public IGameNotification getGameNotificationListener() {
		return gameNotificationListener;
	}

	/**
	 * 响应游戏与大厅的广播，进行消息解析
	 */
	private BroadcastReceiver gameNotificationReceiver = new BroadcastReceiver() {

		// KEY_ID defaults to 0 when absent; with no listener set, the broadcast is dropped.
		@Override
		public void onReceive(Context context, Intent intent) {
			int id = intent.getIntExtra("KEY_ID", 0);
			Logger.debug("", "--BroadcastReceiverManager-- id=" + id);
			if (gameNotificationListener != null) {
				gameNotificationListener.onGameNotificationReceive(id, intent);
			}
		}
	};

	/**
	 * 注册大厅与游戏的广播接收器
	 */
	public void registerGameNotificationReceiver() {

		SystemManager.getInstance()
				.getContext()
				.registerReceiver(gameNotificationReceiver,
						new IntentFilter("com.tencent.qqgame.gamenotification"));
		registeredGameNotificationReceiver = true;

	}

	public void sendBroadcastToGame(Intent intent) {
		SystemManager.getInstance().getContext().sendBroadcast(intent);
	}

	/**
	 * Replaces any previous listener, since only one is kept.
	 */
	public void setGameNotificationListener(IGameNotification gameNotificationListener) {
		this.gameNotificationListener = gameNotificationListener;
	}

	public void unRegisterGameNotificationReceiver() {

		Logger.debug("", "--unRegisterGameNotificationReceiver--");

		// A second call does nothing because the flag is already cleared. An exception is logged
		// and swallowed and leaves the flag unchanged.
		try {
			if (registeredGameNotificationReceiver) {
				SystemManager.getInstance().getContext()
						.unregisterReceiver(gameNotificationReceiver);

				registeredGameNotificationReceiver = false;
			}

		} catch (Exception e) {

			Logger.debug("", "--unRegisterGameNotificationReceiver-- exception");
		}

	}

}
