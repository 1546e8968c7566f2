/*
 * Hosts the game hall screen. onCreate starts the push service, stores the installer package and
 * activity extras in static fields, and passes the visible window size to AndroidUtil. It then
 * registers a new scene system with SystemManager, and later lifecycle callbacks and key presses
 * are forwarded to that system's view. onDestroy releases sounds, receivers and the download task
 * manager. Only after quitApp has set exit and killProcess does it also call the system's exit and
 * end the process.
 */
package com.tencent.qqgame.client;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.util.AndroidUtil;
import com.tencent.qqgame.client.scene.util.StartGameData;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.open.receiver.SDKBroadcastReceiverManager;
import com.tencent.qqgame.pushService.PushService;
import com.tencent.qqgame.receiver.BroadcastReceiverManager;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SoundPlayer;

public class QQGameHallActivity extends Activity{
	// 大厅游戏界面
	private final static String KEY_STARTFROM_GAMEICON = "START_FROM_GAMEICON";
	private final String KEY_GAME_ID = "GAME_ID";
	private final static String TAG = QQGameHallActivity.class.getSimpleName();
	/**
	 * Set only by quitApp and read in onDestroy to decide whether to shut down the system as well.
	 */
	private boolean exit;
	private boolean killProcess;
	private final String KEY_INSTALL_PAK="INSTALL_PACK";
	private final String KEY_INSTALL_ACTIVITY="INSTALL_ACTIVITY";
	/**
	 * Static so other classes can read them; each onCreate resets both to empty, then replaces
	 * them from the launch extras, which gives null for a missing key.
	 */
	public static String installerPACK;
	public static String installerACTIVITY;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this,PushService.class);
		this.startService(intent);
		installerPACK="";
		installerACTIVITY="";
		// Defaults to false, so an ordinary launch skips preparing game start-up data.
		boolean startFromGIcon = this.getIntent().getBooleanExtra(
				KEY_STARTFROM_GAMEICON, false);

		if (startFromGIcon)// 如果是从游戏icon启动大厅，则准备启动游戏的数据
		{
			// -1 is the fallback when the launching intent carries no game id, and it is passed on
			// unchanged.
			int gameId = getIntent().getIntExtra(KEY_GAME_ID, -1);
			
			System.out.println("QQGameHallActivity onCreate() startFromGIcon:"
					+ startFromGIcon);
			System.out.println("QQGameHallActivity onCreate() gameId:"
					+ gameId);

			StartGameData.produceStartGameData(this, gameId);
		}
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){			
			installerPACK=bundle.getString(KEY_INSTALL_PAK);
			installerACTIVITY=bundle.getString(KEY_INSTALL_ACTIVITY);		
		}
		
		Logger.debug(TAG, "QQGameHallActivity onCreate()");
		Logger.debug(TAG, "taskID=" + getTaskId());

		// 获取窗口的实际像素，并设置AndroidUtil的内部参数
		Rect re = new Rect();
		// The visible display frame leaves out the area covered by system windows, so these are
		// usable sizes rather than full screen sizes.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(re);
		AndroidUtil.setPhysicalWidth(re.width());
		AndroidUtil.setPhysicalHeight(re.height());

		// 设置window视窗
		getWindow().setBackgroundDrawable(null);
		// 初始化SystemManager
		QQGameSystem system = new QQGameSystem(this);// 创建QQGameSystem类，给界面供数据
		// Registering here makes SystemManager.getInstance() available to the lifecycle callbacks
		// below, which check it for null before use.
		SystemManager.setInstance(system);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy()");
		if (SystemManager.getInstance() != null) {
			SystemManager.getInstance().cancelNotification();
		}
		SoundPlayer.releaseAll();
		BroadcastReceiverManager.getInstance().unRegisterGameNotificationReceiver();// 关闭通知广播接收器
		SDKBroadcastReceiverManager.getInstance().unRegisterReceiver();
		if (TaskManager.hasInstance()) {
			TaskManager.getInstance().recycle();
		}
		// exit and killProcess are set together only in quitApp, so a destroy with any other cause
		// skips this shutdown.
		if (this.exit) {
			Logger.debug(TAG, "exit");
			if (SystemManager.getInstance() != null) {
				SystemManager.getInstance().exit();
			}
		}
		if (killProcess) {
			Logger.debug(TAG, "killProcess");
			// Runs last so every release above has already happened before the process ends.
			System.exit(0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats from a held key are reported as unhandled, so one press reaches the view once.
		if (event.getRepeatCount() > 0) {
			return false;
		} else {
			// With no system instance the key is reported unhandled.
			return QQGameSystem.getInstance() != null ? QQGameSystem
					.getInstance().getView().onKeyDown(keyCode, event) : false;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.debug(TAG, "onNewIntent()");

	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, "onPause()");
		if (SystemManager.getInstance() != null) {
			if (SystemManager.getInstance().getView() != null) {
				SystemManager.getInstance().getView().onPause();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.debug(TAG, ">> QQGameHallActivity onRestart()");
		if (SystemManager.getInstance() != null) {
			SystemManager.getInstance().getView().onRestart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG, "onResume()");
		if (SystemManager.getInstance() != null) {
			SystemManager.getInstance().getView().onResume();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.debug(TAG, "onSaveInstanceState()");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart()");
		// The scene system is started before its view gets onStart.
		if (QQGameSystem.getInstance() != null) {
			QQGameSystem.getInstance().start();
		}
		if (SystemManager.getInstance() != null) {
			SystemManager.getInstance().getView().onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "onStop()");
	}
	
	public void quitApp(){
		// The notification service is reached through the activity held by SystemManager, so
		// SystemManager must hold an instance when quitApp is called.
		NotificationManager nm = (NotificationManager) SystemManager
				.getInstance().getActivity()
				.getSystemService(NOTIFICATION_SERVICE);
		if (nm != null) {
			// 取消游戏消息通知
			nm.cancel(321);
		}
		// onDestroy reads these flags when finish() leads to it.
		this.exit = true;
		this.killProcess = true;
		this.finish();
	}
}
