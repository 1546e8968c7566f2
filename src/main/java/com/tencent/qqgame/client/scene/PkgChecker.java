/*
 * Checks with the server whether the installed package suits this device and, if it does not,
 * offers to download and install one that does. startCheck sends a download-info request, and the
 * response comes back through execute. There the first entry is saved to preferences, keyed to the
 * current hall version and channel, and then read back to decide the outcome. A mismatch opens a
 * confirmation dialog whose positive button appends an AppUpdate child, which downloads through
 * TaskManager and drives its dialogs from a Handler. stopCheck ends a check: it marks it done and
 * shows any update prompt deferred by saveUpdateStatus.
 */
package com.tencent.qqgame.client.scene;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.util.AndroidUtil;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyDownInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TDownInfo;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.Downloader;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;

import java.io.File;
import java.util.Vector;

/**
 * A zero-sized component used as a shared instance; it receives server responses through execute
 * and hosts the AppUpdate child.
 */
public class PkgChecker  extends Component{
	
	/**
	 * Created lazily by getInstance on its first call.
	 */
	private static PkgChecker instance = null;
	
	private final String TAG = "PkgChecker";
	/**
	 * Set by loadTBodyDownInfoFromRMS; stays null until a stored entry with the current hall
	 * version and channel has been read.
	 */
	private TDownInfo downInfo = null;
	/**
	 * Together with the three fields below, holds an update prompt deferred by saveUpdateStatus;
	 * stopCheck shows it with these values and clears this flag.
	 */
	private boolean needShowUpdateScene = false;
	private String MgHallDownUrl = null;
	private int updateMode = -1;
	private String updateMsg = null;
	/**
	 * Starts true, is set false only through setAlreadyChecked, and stopCheck sets it back to
	 * true.
	 */
	private boolean checked = true;
	
	/**
	 * Takes no screen space and no focus, so it can sit among components just to receive execute
	 * calls and host AppUpdate.
	 */
	public PkgChecker(){
		this.setSize(0, 0);
		focusable = false;
	}
	
	public static PkgChecker getInstance(){
		if(null == instance)
			instance = new PkgChecker();

		return instance;
	}
	
	/**
	 * Acts on the server's first entry. A null entry or a matching package ends the check at once;
	 * a mismatch asks the user, and the dialog cannot be dismissed without pressing a button.
	 */
	private void handleDownLoadInfoMsg(final TDownInfo tDownInfo){
		
		if(null == tDownInfo){
			stopCheck();
			return;
		}
		if(!tDownInfo.bPkgMatch){
			AlertDialog.Builder builder = new AlertDialog.Builder(SystemManager.getInstance().getContext());
			builder.setMessage("\u68c0\u6d4b\u5230\u60a8\u5b89\u88c5\u7684QQ\u6e38\u620f\u5927\u5385\u7248\u672c\u4e0d\u9002\u7528\u4e8e\u60a8\u76ee\u524d\u7684\u673a\u578b\uff0c\u662f\u5426\u4e0b\u8f7d\u5e76\u5b89\u88c5\u9002\u914d\u7248\u672c\uff1f");
			builder.setCancelable(false);			
			builder.setPositiveButton("\u786e\u5b9a",
					new DialogInterface.OnClickListener(){

						public void onClick(DialogInterface dialog, int which) {
							// Appending makes the updater a child of this component; its
							// constructor starts the download straight away.
							AppUpdate appUpdate = new AppUpdate(tDownInfo.sDownUrl);
							append(appUpdate);
						}
					}
				);
			builder.setNegativeButton("\u53d6\u6d88",
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
							stopCheck();
						}
					}
				);
			builder.create().show();
		}else{
			stopCheck();
		}
	}
	
	/**
	 * If saveUpdateStatus ran earlier, shows the deferred update with its saved url, mode and
	 * message, then clears the flag so each save is shown once.
	 */
	private void stopCheck(){
		Logger.debug(TAG, "----stopCheck-----");
		checked = true;
		if(needShowUpdateScene){
			MsgHandle.showUpdate(MgHallDownUrl, updateMode, updateMsg,true);
			needShowUpdateScene = false;
		}
	}
	
	public boolean alreadyChecked(){
		return checked;
	}
	
	/**
	 * Reads the stored entry rather than the live response, so the result is true only when an
	 * entry stored for the current hall version and channel says the package matches.
	 */
	public boolean checkAppIfFitScreen(){
		boolean returnValue = false;
		loadTBodyDownInfoFromRMS();
		if(null != downInfo && downInfo.bPkgMatch){
			returnValue = true;
		}
		Logger.debug(TAG, "checkAppIfFitScreen:returnValue = " + returnValue);
		return returnValue;
	}

	
	/**
	 * Deletes every entry under the hall resource base directory except its child named "0", which
	 * is AppUpdate's save path, so a downloaded package survives. It then deletes the start-info
	 * file from app-private storage. AppUpdate calls it just before installing.
	 */
	public void clearUserData() {
		Logger.debug(TAG, "----clearUserData-----");
		DownloadManager downloadManager = DownloadManager.getInstance();
		File baseDir = new File(ResManager.getHallResBasePath() + File.separator);
		if (baseDir.isDirectory()) {
			File[] files = baseDir.listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				// The comparison is between path strings, so the skip relies on getPath yielding
				// exactly base + separator + "0".
				if(files[i].getPath().equals(ResManager.getHallResBasePath() + File.separator + "0")){
					continue;
				}else if(files[i].isDirectory()) {
					downloadManager.deleteDir(files[i]);
				} else if (files[i].isFile()) {
					downloadManager.deleteFile(files[i]);
				}
			}
		}
		File rmsFile = SystemManager.getInstance().getContext().getFileStreamPath(MsgHandle.RMS_LOACL_START_INFO);
		Logger.debug(TAG, "----clearUserData  rmsFile-----" + rmsFile.getPath());
		boolean returnValue = downloadManager.deleteFile(rmsFile);
		Logger.debug(TAG, "----clearUserData  returnValue-----" + returnValue);
	}
	
	/**
	 * Component gets the command first; a download-info response is processed only when it
	 * declines. data is an Object array: index 1 holds the Integer return code and index 2 the
	 * response body.
	 */
	public boolean execute(int cmd, Object data){
		boolean returnValue = false;
		Logger.debug(TAG,"execute:cmd = " + cmd + ", data = " + data);
		if(super.execute(cmd, data)){
			returnValue = true;
		}else{
			switch(cmd){
			case CMDID._CMDID_GETDOWNINFO:
			{
				Object[] objs = (Object[])data;
				int retCode = ((Integer)objs[1]).intValue();
				TBodyDownInfoResp tBodyDownInfoResp = (TBodyDownInfoResp)objs[2];
				
				
				if (null != tBodyDownInfoResp) {
					TDownInfo tDownInfo = null;
					// Only a zero return code with a non-empty list yields an entry. Otherwise
					// null is saved, which still records the version and channel.
					if (retCode == 0 && tBodyDownInfoResp.vecDownInfo.size() > 0)
					{
						tDownInfo = (TDownInfo) tBodyDownInfoResp.vecDownInfo.get(0);
					}
					
					// Saving and then reloading through checkAppIfFitScreen means the decision
					// uses the values as stored, not the object just received.
					saveTBodyDownInfoToRMS(tDownInfo);
					// Example: if the stored entry has bPkgMatch false, this returns false and the
					// mismatch dialog opens; if it has bPkgMatch true, the check ends through
					// stopCheck.
					if(!checkAppIfFitScreen()){
						handleDownLoadInfoMsg(tDownInfo);
					}else{
						stopCheck();
					}
				}else{
					stopCheck();
				}
			}
				break;
			} 
		}
		return returnValue;
	}
	
	/**
	 * Opens the preference store and accepts its contents only when the recorded hall version and
	 * channel equal the current ones; otherwise it returns without touching downInfo. Missing keys
	 * fall back to -1, null or false, so an entry lacking bPkgMatch reads as not matching.
	 */
	public void loadTBodyDownInfoFromRMS() {
		try{
			Storage storage = StorageFactory.newPreferenceStorage();
			storage.open(RMS_TBodyDownInfo, SystemManager.getInstance().getContext(), 0, 2);
			//检查数据正确性
			int hallVersion = storage.getInt(RMS_TBodyDownInfo + "_HALLVERSION", -1);
			String channel = storage.getString(RMS_TBodyDownInfo + "_CHANNAL", "");
			// A null channel, or one that differs from JceCommonData.Channel, counts as a mismatch
			// just as a different version does.
			if(hallVersion != JceCommonData.hallVersion || !(channel != null && channel.equals(JceCommonData.Channel))){
				storage.close();
				return;
			}
			downInfo = new TDownInfo();
			downInfo.iGameId = storage.getInt(RMS_TBodyDownInfo + "_iGameId", -1);
			downInfo.sDownUrl = storage.getString(RMS_TBodyDownInfo + "_sDownUrl", null);
			downInfo.iPkgSize = storage.getInt(RMS_TBodyDownInfo + "_iPkgSize", -1);
			downInfo.bScrMatch = storage.getBoolean(RMS_TBodyDownInfo + "_bScrMatch", false);
			downInfo.bPkgMatch = storage.getBoolean(RMS_TBodyDownInfo + "_bPkgMatch", false);
			
			storage.close();
			Logger.debug(TAG, "loadTBodyDownInfoFromRMS:hallVersion = " + hallVersion + ", Channel = " + channel);
			Logger.debug(TAG, "loadTBodyDownInfoFromRMS:iGameId = " + downInfo.iGameId + ", sDownUrl = " + downInfo.sDownUrl + 
					",_iPkgSize="+downInfo.iPkgSize+",bScrMatch="+downInfo.bScrMatch+",bPkgMatch="+downInfo.bPkgMatch);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the current hall version and channel so a later load can tell whether the entry
	 * belongs to this build; the entry fields are written only for a non-null argument.
	 */
	public void saveTBodyDownInfoToRMS(TDownInfo downInfo) {
		try{
			Storage storage = StorageFactory.newPreferenceStorage();
			storage.open(RMS_TBodyDownInfo, SystemManager.getInstance().getContext(), 0, 1);
			storage.putInt(RMS_TBodyDownInfo + "_HALLVERSION", JceCommonData.hallVersion);
			storage.putString(RMS_TBodyDownInfo + "_CHANNAL", JceCommonData.Channel);
			
			if (downInfo != null) {
				storage.putInt(RMS_TBodyDownInfo + "_iGameId", downInfo.iGameId);
				storage.putString(RMS_TBodyDownInfo + "_sDownUrl", downInfo.sDownUrl);
				storage.putInt(RMS_TBodyDownInfo + "_iPkgSize", downInfo.iPkgSize);
				storage.putBoolean(RMS_TBodyDownInfo + "_bScrMatch", downInfo.bScrMatch);
				storage.putBoolean(RMS_TBodyDownInfo + "_bPkgMatch", downInfo.bPkgMatch);
			}
			storage.close();
			Logger.debug(TAG, "saveTBodyDownInfoToRMS:hallVersion = " + JceCommonData.hallVersion + ", Channel = " + JceCommonData.Channel);
			if (downInfo != null)
			Logger.debug(TAG, "saveTBodyDownInfoToRMS:iGameId = " + downInfo.iGameId + ", sDownUrl = " + downInfo.sDownUrl + 
					",_iPkgSize="+downInfo.iPkgSize+",bScrMatch="+downInfo.bScrMatch+",bPkgMatch = " + downInfo.bPkgMatch);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Defers an update prompt until the check finishes, where stopCheck shows it.
	 */
	public void saveUpdateStatus(String MgHallDownUrl, int updateMode, String updateMsg){
		needShowUpdateScene = true;
		this.MgHallDownUrl = MgHallDownUrl;
		this.updateMode = updateMode;
		this.updateMsg = updateMsg;
	}
		
	private static final String RMS_TBodyDownInfo = "TBodyDownInfo";
	
	/**
	 * Builds a request for game id 0 and includes the physical resolution as "width_height", for
	 * example 720_1280. The message is tagged with _CMDID_GETDOWNINFO, the command execute
	 * handles, and goes to the first communicator URL.
	 */
	public void sendTBodyDownInfoReq(){
		Vector gameIdVec 			= new Vector();			
		int os = 0;
		int screenWidth = AndroidUtil.getPhysicalWidth();
		int screenHeight = AndroidUtil.getPhysicalHeight();
		String screenSize = screenWidth+"_"+screenHeight;
		
		gameIdVec.add(Integer.valueOf(0));
		HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_GETDOWNINFO, HttpCommunicatorCenter.FIRST_URL,
				JceHallMsgManager.sendTBodyDownInfoReq(gameIdVec, JceCommonData.Channel, JceCommonData.screenSize, 
				JceCommonData.ProtocolVer, 10002, (short) JceCommonData.Platform, "1214721999", JceCommonData.UUID, 
				JceCommonData.UA_deviceName, screenSize, JceCommonData.getPlayerID(), os, JceCommonData.SDK_Version, JceCommonData.DeviceID), null);
		// Turns off the message's own error handling, then sends it by POST.
		httpMsg.setErrorProcessor(null);
		httpMsg.setProcessingError(false);
		httpMsg.setRequestMethod("POST");
		QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
		Logger.debug(TAG, "sendTBodyDownInfoReq:");
	}
	
	public void setAlreadyChecked(boolean checked){
		this.checked = checked;
	}
	
	/**
	 * Only sends the request; the result arrives later through execute.
	 */
	public void startCheck() {
		Logger.debug(TAG, "startCheck:");
		sendTBodyDownInfoReq();
	}
	
	/**
	 * Downloads the package at the given URL into the save path and then offers to install it. The
	 * task is kept in TaskManager under the fixed id UPDATEID, so an existing task for the same
	 * URL is reused.
	 */
	private class AppUpdate extends Component implements DownloadListener{

		private static final String TAG = "AppUpdate";
		private static final int HANDLER_DIALOG_ERROR = 1;
		private static final int HANDLER_DIALOG_DOWNLOADPROCESS = 2;
		private static final int HANDLER_DIALOG_SDCARDERROR = 3;
		private static final int HANDLER_DIALOG_INSTALLFAILED = 4;
		private static final int HANDLER_DIALOG_FINISHDOWNLOAD = 5;

		private String updateFile;
		TaskModel task = null;
		public static final String UPDATEID = "0";
		private String downloadUrl;
		
		/**
		 * The Handler is created on the thread that constructs AppUpdate, so download callbacks
		 * post here and the dialogs are built on that thread. Each what code maps to one dialog.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				AlertDialog.Builder dialog;
				switch (msg.what) {
				case HANDLER_DIALOG_DOWNLOADPROCESS:
					showDownloadProgressDialog();
					break;
				// The positive button reruns initUpdate from the SD card check onward; the
				// negative button abandons the update and ends the check.
				case HANDLER_DIALOG_ERROR:
					dialog = new AlertDialog.Builder(SystemManager
							.getInstance().getContext());
					dialog.setMessage((String) msg.obj);
					dialog.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									initUpdate();
								}
							});
					dialog.setNegativeButton("\u53d6\u6d88",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									stopCheck();
									cancelDownloadProgressDialog();
									dialog.cancel();
								}
							});
					dialog.setCancelable(false);
					dialog.show();
					break;
				// SD card not accessible: the only button quits the app.
				case HANDLER_DIALOG_SDCARDERROR:
					dialog = new AlertDialog.Builder(SystemManager
							.getInstance().getContext());
					
                    dialog.setCancelable(false);
					dialog.setMessage("     \u8bf7\u68c0\u67e5SD\u5361\uff01    ");
					dialog.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									quitApp();
								}
							});
					dialog.show();
					break;
				case HANDLER_DIALOG_INSTALLFAILED:
					dialog = new AlertDialog.Builder(SystemManager
							.getInstance().getContext());
					dialog.setCancelable(false);
					dialog.setMessage("\u5b89\u88c5\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5!");
					dialog.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									quitApp();
								}
							});
					dialog.create().show();
					break;
				// Shown when the file is complete, whether it was just downloaded or was already
				// present.
				case HANDLER_DIALOG_FINISHDOWNLOAD:
					dialog = new AlertDialog.Builder(SystemManager
							.getInstance().getContext());
					dialog.setCancelable(false);
					dialog.setMessage("文件下载完成，是否安装？");
					dialog.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Locks the system and clears user data before installing;
									// clearUserData spares the save directory, so updateFile still
									// exists. A failed install posts the install-failed dialog and
									// a successful one quits; in both cases the task is stopped
									// afterwards.
									SystemManager.getInstance().lock();
									clearUserData();
									if(!UtilTools.installApk(updateFile)){
										handler.sendEmptyMessage(HANDLER_DIALOG_INSTALLFAILED);
									}else{
										quitApp();
									}
									if (task != null) {
										task.toStop();
										task = null;
									}
								}
							});
					dialog.setNegativeButton("\u53d6\u6d88",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									quitApp();
								}
							});
					dialog.create().show();
					break;
				}
			}
		};

		private void quitApp() {
			((QQGameHallActivity)QQGameSystem.getInstance().getActivity()).quitApp();
		}

		private ProgressDialog downloadProgressDialog = null;

		/**
		 * Creates the dialog on first use and syncs its bar with the task before showing it.
		 */
		private void showDownloadProgressDialog() {
			Logger.debug(TAG, "showDownloadProgressDialog");
			if (downloadProgressDialog == null) {
				createDownloadProgressDialog();
			}
			if (task != null)
				updateProgressStatus((Integer) (task.getColumnValue(3)));
			downloadProgressDialog.show();
		}

		public AppUpdate(String mgHallDownUrl) {
			Logger.debug(TAG, "----AppUpdate MgHallDownUrl---------:" + mgHallDownUrl);
			setDownloadUrl(mgHallDownUrl);
			initUpdate();
		}


		public boolean keyPressed(int keycode) {
			return super.keyPressed(keycode);
		}

		private void initUpdate() {
			if (checkUpdateDeviceState()) {
				Logger.debug(TAG, "getSavePath():" + getSavePath());
				// Uses the text after the last File.separator as the file name, so a URL ending in
				// a/b/hall.apk gives <save path>/hall.apk. A URL with no separator keeps its whole
				// text, because lastIndexOf returns -1 and the substring starts at 0.
				updateFile = getSavePath() + File.separator+ downloadUrl.substring(downloadUrl.lastIndexOf(File.separator)+1, downloadUrl.length());
				Logger.debug(TAG, "updateFile:" + updateFile);
				
				// A file that needs no download skips the task and goes straight to the install
				// prompt.
				if (!Downloader.isNeedDownload(updateFile)) {
					handler.sendEmptyMessage(HANDLER_DIALOG_FINISHDOWNLOAD);
				} else {
					TaskManager taskManager = TaskManager.getInstance();
					task = taskManager.getTask(UPDATEID);
					Logger.debug(TAG, "startDownload... downloadUrl="+downloadUrl + ",task=" + task);
					// A stored UPDATEID task for a different URL is removed together with its
					// config, so after this block the id refers only to the current URL.
					if (task != null && downloadUrl != null && !(downloadUrl.equals(task.getUrl()))) {
						taskManager.removeByTaskid(task.getTaskid());
						taskManager.deleteConfig(task.getTaskid());
						task = null;
					}
					
					if (task == null) {
						task = taskManager.addTask(UPDATEID,
								downloadUrl.substring(downloadUrl.lastIndexOf(File.separator)+1, downloadUrl.length()),
								downloadUrl,
								getSavePath(), -1L, false);
					}
					// The listener is attached every time, including for a reused task, so
					// callbacks reach this instance.
					task.setListener(this);
					task.toStart();
					// The progress dialog is queued after the task starts; it reads the task's
					// progress when shown.
					handler.sendEmptyMessage(HANDLER_DIALOG_DOWNLOADPROCESS);
				}
			}
		}

		/**
		 * When storage is not accessible, posts the SD card dialog and returns false, which makes
		 * initUpdate do nothing more.
		 */
		private boolean checkUpdateDeviceState() {
			if (!FileUtil.hasSDCardAcessed()) {
				handler.sendEmptyMessage(HANDLER_DIALOG_SDCARDERROR);
				return false;
			}
			return true;
		}

		public String getDownloadUrl() {
			return this.downloadUrl;
		}

		public void setDownloadUrl(String url) {
			this.downloadUrl = url;
		}

		/**
		 * The same directory that clearUserData skips.
		 */
		public String getSavePath() {
			return ResManager.getHallResBasePath() + File.separator + UPDATEID;
		}

		/**
		 * Does nothing until both a task and the dialog exist.
		 */
		private void updateProgressStatus(int status) {
			if (task != null) {
				if (downloadProgressDialog != null) {
					downloadProgressDialog.setProgress(status);
				}
			}
		}

		/**
		 * cancel() here also runs the override in createDownloadProgressDialog, which stops the
		 * task and calls stopCheck.
		 */
		private void cancelDownloadProgressDialog() {
			if (downloadProgressDialog != null) {
				downloadProgressDialog.cancel();
				if (task != null) {
					task.toStop();
				}
			}
		}
		private void clearUpdate() {
			if (task != null) {
				task.toStop();
				task = null;
			}
			updateFile = null;
		}
		
		public void onDownloadContinue(String taskid) {
		}

		/**
		 * Posting instead of building the dialog here moves the UI work onto the handler's thread.
		 */
		public void onDownloadEnd(String taskid) {
			Logger.debug(TAG, "---onDownloadEnd---");
			handler.sendEmptyMessage(HANDLER_DIALOG_FINISHDOWNLOAD);
		}

		/**
		 * Stops the task, then passes the error text as msg.obj to the retry dialog.
		 */
		public void onDownloadError(String taskid, String errorMsg) {
			Logger.debug(TAG, "onDownloadError:errorMsg = " + errorMsg);
			if (task != null) {
				task.toStop();
			}
			Message msg = new Message();
			msg.what = HANDLER_DIALOG_ERROR;
			msg.obj = errorMsg;
			handler.sendMessage(msg);
		}

		public void onDownloadMaxTaskPause(String taskid) {
		}

		public void onDownloadMaxTaskWait(String taskid) {
		}

		public void onDownloadPause(String taskid) {
		}

		public void onDownloadStart(String taskid) {
		}

		public void onDownloadUpdate(String taskid) {
		}
		
		/**
		 * Refreshes the bar from the task's column 3 value each time handle is invoked.
		 */
		public void handle() {
			if (task != null)
				updateProgressStatus((Integer) task.getColumnValue(3));	
		}
		/**
		 * The subclass overrides cancel, so the back key, the cancel button and
		 * cancelDownloadProgressDialog all stop the task and end the check.
		 */
		private void createDownloadProgressDialog() {
			Logger.debug(TAG, "createDownloadProgressDialog:");
			if (downloadProgressDialog == null) {
				downloadProgressDialog = new ProgressDialog(SystemManager.getInstance().getContext()) {
					public void cancel() {
						super.cancel();
						if (task != null) {
							task.toStop();
						}
						stopCheck();
					}
				};
				downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				downloadProgressDialog.setMessage("正在下载，请稍候...");
				// Progress uses a 0 to 100 scale, and the task's column 3 value is set directly
				// against it.
				downloadProgressDialog.setMax(100);
				downloadProgressDialog.setProgress(0);
				downloadProgressDialog.setSecondaryProgress(5);
				downloadProgressDialog.setIndeterminate(false);
				downloadProgressDialog.setCancelable(true);
				downloadProgressDialog.setButton("取消", 
						new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						downloadProgressDialog.cancel();
					}
				});
			}
		}
	}
}
