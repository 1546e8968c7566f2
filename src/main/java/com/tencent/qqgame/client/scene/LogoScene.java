/*
 * Drives the startup splash: a frame counter advanced in handle triggers setup steps at fixed
 * counts and, at 12, builds the RootComponent hall and shows it. The counter advances only while
 * the view is in the foreground and no installer prompt is open. The prompt's listeners clear
 * isInstallerExit to let counting resume, and setting count to 12 skips the remaining steps.
 */
package com.tencent.qqgame.client.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.model.SplashFileDownLoader;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.hall.TStartInfo;
import com.tencent.qqgame.module.install.PackageList;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.effect.Effect;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;

import java.io.File;
import java.util.List;
import java.util.Vector;

public class LogoScene extends StudioWindow {
	private int count;
	private final String TAG = "LogoScene";
	/**
	 * Set while the installer-deletion prompt is open, pausing the startup counter.
	 */
	private boolean isInstallerExit;

	/**
	 * Prefers a downloaded CommSplash.pak in the splash save path, falling back to the bundled one
	 * when that file is missing or lacks the .pak extension.
	 */
	public LogoScene() {
		setCmdSize(-1, -1);
		String file = SplashFileDownLoader.SPLASHFILE_SAVEPATH
				+ "CommSplash.pak";
		if (FileUtil.exists(file) && (FileUtil.getExtension(file).equals(".pak"))) {
			loadPakProject(file);
		} else {
			loadPakProject("/CommSplash.pak");
		}
		initWhenLoad = false;
		loadMapScene(0);

		isInstallerExit = false;
	}

	/**
	 * When the stored list has no Count key, the default list for that name is loaded and saved
	 * back, row 0 as addresses and row 1 as ports; nothing is written when row 0 is null or empty.
	 */
	private void checkDefaultSvrListRMS(String rmsName) {
		SharedPreferences prefer = SystemManager.getInstance().getContext()
				.getSharedPreferences(rmsName, Context.MODE_PRIVATE);
		Logger.debug("", "-----checkDefaultSvrListRMS " + rmsName
				+ " prefer.contains(count)----:" + prefer.contains("Count"));
		// 不存在"Count"这个count关键字，说明存在的是初始化默认地址列表
		if (!prefer.contains("Count")) {
			String[][] _defaultSvrList = MsgHandle.loadServerAdr(rmsName);
			if (_defaultSvrList[0] != null && _defaultSvrList[0].length > 0) {

				Vector<String> lanIPs = new Vector<String>();
				for (String lanIP : _defaultSvrList[0]) {
					lanIPs.add(lanIP);
					
				}
				Vector<String> portList = new Vector<String>();
				for (String port : _defaultSvrList[1]) {
					portList.add(port);
				}
				MsgHandle.saveServerAdr(lanIPs, portList, rmsName);
			}
		}
	}

	/**
	 * Deletes depth first; at the first child that cannot be deleted it stops, so the final delete
	 * of the still non-empty directory then returns false.
	 */
	private static boolean deleteFile(File dir) {
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteFile(children[i]);
				if (!success) {
					break;
				}
				Logger.debug("Benson", "delete exit QQgame file  = "
						+ children[i].getPath());
			}
		}
		return dir.delete();
	}

	/**
	 * Opens the system uninstall screen for the installer package; removal waits on the user's
	 * confirmation.
	 */
	private void deleteInstaller() {
		Uri packageURI = Uri.parse("package:"
				+ QQGameHallActivity.installerPACK);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		QQGameSystem.getInstance().getActivity()
				.startActivity(uninstallIntent);
	}

	/**
	 * Renames the SD card game folder without a leading dot to its dot-prefixed name, or deletes
	 * it recursively when the dot-prefixed folder already exists.
	 */
	private void repairPath() {
		if (FileUtil.hasSDCardAcessed()) {
			File outTimeFile = new File(FileUtil.getSDCardRoot().getPath()
					+ File.separator + "QQGame");
			File destFile = new File(FileUtil.getSDCardRoot().getPath()
					+ File.separator + ".QQGame");
			Logger.debug("Benson", "repairPath QQgame outTimeFile  = "
					+ outTimeFile.exists() + " destFile = " + destFile.exists());

			if (outTimeFile.exists()) {
				if (!destFile.exists()) {
					Logger.debug("Benson",
							"rename .QQgame file  = " + destFile.getPath());
					outTimeFile.renameTo(destFile);
				}else{
					deleteFile(outTimeFile);
				}
			}
		}
	}

	/**
	 * Both buttons and the back key clear isInstallerExit so handle resumes counting; the positive
	 * button also launches the uninstall, and back also sets count to 6. The key listener returns
	 * false, so the dialog still handles back itself.
	 */
	private void showDeleteTips() {
		DialogInterface.OnClickListener dialogOnclicListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					deleteInstaller();
					isInstallerExit = false;
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					isInstallerExit = false;
					break;
				}
			}
		};
		DialogInterface.OnKeyListener onkeylistener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isInstallerExit = false;
					count = 6;
				}
				return false;
			}
		};
		new AlertDialog.Builder(QQGameSystem.getInstance().getActivity())
				.setTitle("提示").setMessage("下载安装器已经不再需要, 是否删除?")
				.setOnKeyListener(onkeylistener)
				.setPositiveButton("是", dialogOnclicListener)
				.setNegativeButton("否", dialogOnclicListener).show();
	}

	@Override
	public void handle() {
		if (count < 12) {
			if (!isInstallerExit
					&& QQGameSystem.getInstance().getView().isForground()) {
				count++;
			}

			if (count == 1) {

				repairPath();

				TStartInfo startInfo = MsgHandle.loadStartInfo(false);
				if (startInfo == null) {
					startInfo = MsgHandle.loadStartInfo(true);
				}
				Logger.debug("", "LogoScene tStartInfo:" + startInfo);
				Common.setTStartInfo(startInfo);

				// Redirects only when the reserved package differs from this app's own package and
				// is installed.
				if (startInfo != null
						&& startInfo.sReserveAppName != null
						&& !PackageList.getPackage(
								QQGameSystem.getInstance().getContext()).equals(
								startInfo.sReserveAppName)
						&& PackageList.isPkgInstalled(QQGameSystem
								.getInstance().getContext(),
								startInfo.sReserveAppName)) {
					Intent i = SystemManager.getInstance().getContext()
							.getPackageManager()
							.getLaunchIntentForPackage(startInfo.sReserveAppName);
					Logger.debug("", "LogoScene i:" + i);
					if (i != null) {
						QQGameSystem.getInstance().getContext()
								.startActivity(i);
						((QQGameHallActivity) QQGameSystem.getInstance()
								.getActivity()).quitApp();
						count = 12;
					}
				}
			}
			if (count == 3) {
				UinPwdManager.getInstance().loadAllUinPwd();// 读取uin、pwd列表
				JceCommonData
						.setPlayerID(QQGameSystem.currUinPwd.uin);
				// The extra increment moves count past 3 at once, because showing the installer
				// prompt below sets isInstallerExit and stops normal counting.
				count++;

				if (isInstallerExit()) {
					isInstallerExit = true;
					showDeleteTips();
				}

				// 检查用户设置的服务器地址列表是否被默认列表覆盖
				checkDefaultSvrListRMS(CommonKey.RMS_ServerList);
				checkDefaultSvrListRMS(CommonKey.RMS_ServerList_Own);
				checkDefaultSvrListRMS(CommonKey.RMS_ServerList_Open);
			}
		} else if (count == 12) {

			// Loads stored stamps, timestamp and UUID, starts the HTTP communicator, then builds
			// the hall and sends the start, keep-alive and stat requests before showing it.
			MsgHandle.loadStampInfoFromRMS();
			Common.iSvrTimeStamp = MsgHandle.loadSvrTimestamp();
			MsgHandle.loadUUIDFromRMS();
			// 启动CommunicatorCenter线程
			QQGameSystem.getQQGameInstance().startHttpCommunicatorCenter();
			SystemManager.getInstance().setFullScreen(false);

			RootComponent rc = new RootComponent();
			MsgHandle.loadMessageFromRMS();
			MsgHandle.sendMsg_StartReq();
			PkgChecker pc = PkgChecker.getInstance();
			// The package checker is appended to the hall only when the app does not fit the
			// screen, but its check starts either way.
			if (!pc.checkAppIfFitScreen()) {
				rc.append(pc);
				pc.setAlreadyChecked(false);
			}
			pc.startCheck();

			MsgHandle.sendTBodyKeepAliveReq();
			rc.getGameBoxScene().sendTBodyGetStatDataReq();

			// Auto-login starts only when the current account allows auto-login and saved
			// passwords, has password bytes, and at least one account is stored.
			if (QQGameSystem.currUinPwd.autoLogin
					&& QQGameSystem.currUinPwd.savePwd
					&& QQGameSystem.currUinPwd.ifHasPwdBytes()
					&& UinPwdManager.getInstance().getUinPwdSize() != 0) {
				rc.getMainHallScene().playerInfoScene.tologiningScene();
				rc.getFriendListScene().initScene(9);
			}
			QQGameSystem.showWithEffect(rc, Effect.EffectType.NONE);
		}
		addToFreshRect(0, 0, width, height);
	}


	/**
	 * True when any activity answering ACTION_MAIN with CATEGORY_DEFAULT belongs to the installer
	 * package.
	 */
	protected boolean isInstallerExit() {
		PackageManager manager = QQGameSystem.getInstance().getActivity()
				.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> installerList = manager
				.queryIntentActivities(mainIntent, 0);
		for (int i = 0; i < installerList.size(); i++) {
			if (installerList.get(i).activityInfo.packageName
					.equals(QQGameHallActivity.installerPACK)) {
				return true;
			}
		}
		return false;
	}

}
