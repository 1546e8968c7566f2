/*
 * Runs the hall self-update screen, which downloads the upgrade package and hands it to the
 * installer. The constructor only loads scene 0, clears popups and stores the URL and mode;
 * `handle` counts frames and on the third call runs `initUpdate`. `initUpdate` builds the labels
 * and progress bar, checks for an SD card, and then either installs a package already on disk or
 * starts the single download task under id "0". After that, every frame reads the task's columns
 * to refresh the size label and the bar. The download callbacks install the file when it ends or
 * offer a retry dialog on error. `itemAction` and `keyPressed` route the dialog buttons: force
 * mode quits the app when the update is abandoned, and recommend mode returns to the previous UI.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.Downloader;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;

import java.io.File;

public class UpdateScene extends StudioWindow implements DownloadListener{
	private static final String TAG = "UpdateScene";

	/**
	 * Task id used with the task manager and also as the last folder of the save path, so only one
	 * update task exists at a time.
	 */
	public static final String UPDATEID = "0";

	/**
	 * Chooses how an abandoned update ends: force mode quits the app and recommend mode shows the
	 * back UI.
	 */
	public static final int UPDATE_MODE_FORCE = 1;
	public static final int UPDATE_MODE_RECOMMEND = 2;

	/**
	 * Null while no download runs; `clearUpdate` and `onDownloadEnd` stop it and reset it to null.
	 */
	TaskModel task = null;
	private FillComponent progress;
	/**
	 * Counts `handle` calls up to 3, then holds -1 once `initUpdate` has run.
	 */
	private int frameCounter = 0;

	private int updateMode;
	private StringItem info1, info2;

	/**
	 * Local path of the package, built in `initUpdate` from the last URL segment and read by the
	 * install calls.
	 */
	private String updateFile;

	private String downloadUrl;

	private StudioDialog cancelUpdateDialog;
	private StudioDialog checkUpdateDialog;
	private StudioDialog connExceptionDialog;
	private StudioDialog installErrorDialog;

	public UpdateScene(String url, int mode) {
		Logger.debug("", "----UpdateScene MgHallDownUrl---------:" + url);
		setProject(ResManager.getcommHallProject());
		loadMapScene(0);
		// Drops popups left by earlier screens so they cannot cover the update dialogs.
		SystemManager.getInstance().removeAllPopComponent();
		updateMode = mode;
		this.setDownloadUrl(url);
	}

	/**
	 * Returns false after showing a one-button dialog when no SD card is accessible; that button
	 * is handled together with the install error dialog in `itemAction`.
	 */
	private boolean checkUpdateDeviceState() {
		boolean result = true;
		if (!FileUtil.hasSDCardAcessed()) {
			checkUpdateDialog = DialogUtil
					.showComfirmTipsDialog(
							"\u7531\u4e8e\u60a8\u7684\u624b\u673a\u672a\u88c5\u6709sd\u5361\uff0c\u65e0\u6cd5\u76f4\u63a5\u5347\u7ea7\uff0c\u8bf7\u624b\u52a8\u4e0b\u8f7d\u5b89\u88c5\u5305\u66f4\u65b0\uff0c\u4e0b\u8f7d\u8bf7\u767b\u5f55http://hall-download.example/",
							project, this);
			checkUpdateDialog.setCloseDialogKeyEventBack(false);
			checkUpdateDialog.setActionListener(this);
			checkUpdateDialog.setActionSprite(checkUpdateDialog.getBaseInLayout(1,0));
			result = false;
		}
		return result;
	}

	/**
	 * Undoes `initUpdate` and stops the task. Resetting `frameCounter` to 0 means `handle` would
	 * run `initUpdate` again three frames later if the scene keeps being handled.
	 */
	private void clearUpdate() {
		if (info1 != null) {
			remove(info1);
			info1 = null;
		}

		if (info2 != null) {
			remove(info2);
			info2 = null;
		}

		if (progress != null) {
			remove(progress);
			progress = null;
		}
		if (task != null) {
			task.toStop();
			task = null;
		}
		updateFile = null;
		frameCounter = 0;

		addToFreshRect(x, y, width, height);
	}

	/**
	 * For example, a base path "base" gives "base/0" on a platform whose separator is '/'.
	 */
	public static String getSavePath() {

		return ResManager.getHallResBasePath() + File.separator + UPDATEID;
	}

	/**
	 * The labels and bar are built before the device check, so the screen layout is complete even
	 * when the update cannot proceed.
	 */
	private void initUpdate() {

		info1 = new StringItem();
		info1.unfoucsableColor = 0xffffffff;
		info1.frontColor = 0xffffffff;
		info1.setFontSize(18);
		info1.setString("\u5927\u5385\u5347\u7ea7\u4e2d    \u5f53\u524d\u5df2\u4e0b\u8f7d");
		Base b = getBaseInLayout(0, 1);
		info1.setPosition(b.getX() + b.getWidth() - info1.actWidth, b.getY());
		append(info1);

		info2 = new StringItem();
		info2.unfoucsableColor = 0xffffffff;
		info2.frontColor = 0xfffff785;
		info2.setFontSize(18);

		b = getBaseInLayout(0, 2);

		info2.setPosition(b.getX(), b.getY());
		append(info2);

		b = getBaseInLayout(0, 0);
		progress = new FillComponent((Sprite) getBaseInChipSet(1, 1), b.getWidth(), 0);
		progress.setPosition(b.getX(), b.getY());
		append(progress);
		// Does nothing yet because `task` is still null here; the size label stays empty until
		// `handle` refreshes it.
		updateProgressStatus(0, 0);

		boolean canUpdate = checkUpdateDeviceState();
		if (!canUpdate)
			return;

		Logger.debug("UpdateScene", "getSavePath():" + getSavePath());

		// The URL is split on `File.separator`; for example ".../pkg/Hall.apk" gives the save path
		// + "/Hall.apk".
		updateFile = getSavePath()
		+ File.separator
		+ downloadUrl.substring(downloadUrl.lastIndexOf(File.separator) + 1, downloadUrl.length());
		Logger.debug("UpdateScene", "updateFile:" + updateFile);

		// an already downloaded package is installed directly
		if (!Downloader.isNeedDownload(updateFile)) {
			if (!UtilTools.installApk(updateFile)) {
				installErrorDialog = DialogUtil
				.showComfirmTipsDialog(
						"\u5b89\u88c5\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5?",
						project, this);
				installErrorDialog.setCloseDialogKeyEventBack(false);
				installErrorDialog.setActionListener(this);
				installErrorDialog.setActionSprite(installErrorDialog.getBaseInLayout(1,0));
			} else {
				quitApp();
			}

		} else {
			TaskManager manager = TaskManager.getInstance();
			task = manager.getTask(UPDATEID);
			Logger.debug("UpdateScene", "startDownload... downloadUrl="
					+ downloadUrl + ",task=" + task);
			// An existing task for a different URL is removed and its stored config deleted, so a
			// partial file of another package is never resumed.
			if (task != null && downloadUrl != null) {
				if (!downloadUrl.equals(task.getUrl())) {
					manager.removeByTaskid(task.getTaskid());
					manager.deleteConfig(task.getTaskid());
					task = null;
				}
			}

			if (task == null) {
				task = manager.addTask(UPDATEID, downloadUrl.substring(downloadUrl.lastIndexOf(File.separator) + 1, downloadUrl.length()), downloadUrl, getSavePath(), -1L, false);
			}

			// The listener is set on reused tasks too, so the callbacks always reach this scene
			// before the start.
			task.setListener(this);
			task.toStart();
		}
	}

	private void quitApp(){
		((QQGameHallActivity) QQGameSystem.getInstance().getActivity()).quitApp();
	}

	private void showCancelUpdateDialog() {
		/**
		 * 是否取消更新
		 */
		cancelUpdateDialog = DialogUtil.showAskTipsDialog("\u662f\u5426\u53d6\u6d88\u66f4\u65b0?", project, this, this);
		cancelUpdateDialog.setCloseDialogKeyEventBack(false);
		cancelUpdateDialog.setActionSprite(cancelUpdateDialog.getBaseInLayout(1, 0));
	}

	private void updateProgressStatus(int currentSize, float percent) {
		// The guard means nothing is drawn before `initUpdate` or after `clearUpdate`.
		if (info2 == null || progress == null || task == null)
			return;
		info2.frontColor = 0xfffff785;
		info2.setFontSize(18);
		// Column 2 is read as a Long and shown in K after the slash; for example 2097152 gives
		// "2048K".
		info2.setString(currentSize + "K/" + ((Long) task.getColumnValue(2)).longValue() / 1024L + "K");
		Base b = getBaseInLayout(0, 2);
		info2.setPosition(b.getX(), b.getY());

		Base progressB = getBaseInLayout(0, 0);

		// `percent` runs from 0 to 100; a 300-wide box at 45 percent gives a bar 135 long.
		progress.setLength((int) (progressB.getWidth() * (percent / 100.0F)));
		addToFreshRect(progress.getX(), progress.getY(), progress.getX() + progress.getWidth(), progress.getY() + progress.getHeight());
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	@Override
	public void handle() {
		super.handle();
		// the update starts a few frames after the scene is shown
		if (frameCounter != -1)
			frameCounter++;
		// Setting -1 stops the counter, so `initUpdate` runs exactly once, on the third frame.
		if (frameCounter == 3) {
			initUpdate();
			frameCounter = -1;
		}
		// Each frame passes column 5 divided by 1024 as the current size and column 3 as the
		// percent.
		if (task != null && info2 != null) {
			updateProgressStatus((int) (((Long) task
					.getColumnValue(5)).longValue() / 1024L),
					((Integer) task.getColumnValue(3)).intValue());
		}

	}

	@Override
	public boolean itemAction(Object item, Component con) {
		if (super.itemAction(item, con))
			return true;
		if (con instanceof StudioWindow) {
			StudioWindow sw = (StudioWindow) con;
			if (sw.getScene() != null) {
				int sceneId = sw.getScene().id;
				if (item instanceof Sprite) {
					Sprite sp = (Sprite) item;
					if (sw.getPath() != "/CommHall.pak") {
						return false;
					}
					// Scene 0 is this screen with its cancel sprite; scene 25 holds the two-button
					// dialogs (cancel and connection error); scene 26 holds the one-button dialogs
					// (SD card and install error).
					switch (sceneId) {
					case 0:
						switch (sp.id) {
						case 0:
							showCancelUpdateDialog();
							return true;
						default:
							break;
						}
						break;
					case 25:
						switch (sp.id) {
						case 0:
							// Button 0 on the cancel dialog only dismisses it and keeps
							// downloading, but on the error dialog it abandons the update. Button
							// 1 does the reverse: it abandons from the cancel dialog and retries
							// the stopped task from the error dialog.
							if (sw == cancelUpdateDialog) {
								((StudioDialog) con).dispose();
							} else if (sw == connExceptionDialog) {
								clearUpdate();
								if (updateMode == UPDATE_MODE_FORCE) {
									quitApp();
								} else {
									showBackUI();
								}
							}
							return true;
						case 1:
							if (sw == cancelUpdateDialog) {
								clearUpdate();
								if (updateMode == UPDATE_MODE_FORCE) {
									quitApp();
								} else {
									showBackUI();
								}
							} else if (sw == connExceptionDialog) {
								if (task != null) {
									task.setListener(this);
									task.toStart();
								}
								((StudioDialog) con).dispose();
							}
							return true;
						}
						break;
					case 26:
						switch (sp.id) {
						case 0:
							if (sw == checkUpdateDialog
									|| sw == installErrorDialog) {
								if (updateMode == UPDATE_MODE_FORCE) {
									quitApp();

								} else {
									showBackUI();
								}
							}
							return true;
						}
						break;
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode))
			return true;
		switch (keyCode) {
		// Code 4 is Android's back key. With no popup it asks whether to cancel; with the SD card
		// or install error dialog it acts like that dialog's button; with any other popup it falls
		// through to false.
		case 4:
			Component popComponent = getPopComponent();
			if (popComponent == null) {
				showCancelUpdateDialog();
				return true;
			} else if (checkUpdateDialog == popComponent || installErrorDialog == popComponent) {
				if (updateMode == UPDATE_MODE_FORCE) {
					quitApp();
				} else {
					showBackUI();
				}
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * Only end and error need handling here, since progress is polled in `handle`.
	 */
	@Override
	public void onDownloadContinue(String taskId) {

	}

	@Override
	public void onDownloadEnd(String taskId) {
		// Installs the file whose path `initUpdate` set; the task is stopped and released
		// afterwards whether or not the install succeeds.
		if (!UtilTools.installApk(updateFile)) {
			installErrorDialog = DialogUtil
			.showComfirmTipsDialog(
					"\u5b89\u88c5\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5?",
					project, this);
			installErrorDialog.setCloseDialogKeyEventBack(false);
			installErrorDialog.setActionListener(this);
			installErrorDialog.setActionSprite(installErrorDialog.getBaseInLayout(1,0));
		} else {
			quitApp();
		}

		if (task != null) {
			task.toStop();
			task = null;
		}
	}

	@Override
	public void onDownloadError(String taskId, String msg) {
		// The task is stopped but kept, so the retry button can restart the same task.
		if (task != null) {
			task.toStop();
		}
		// A new error dialog is created only while the current one is not popped up, so repeated
		// errors do not stack dialogs.
		if (!hasPopComponent(connExceptionDialog)) {
			//更新异常,msg
			connExceptionDialog = DialogUtil.showAskTipsDialog(msg, project,
					this, this);
			connExceptionDialog.setCloseDialogKeyEventBack(false);
			connExceptionDialog.setActionSprite(connExceptionDialog.getBaseInLayout(1,0));

			addToFreshRect(x, y, width, height);
		}
	}

	@Override
	public void onDownloadMaxTaskPause(String taskId) {

	}

	@Override
	public void onDownloadMaxTaskWait(String taskId) {

	}

	@Override
	public void onDownloadPause(String taskId) {

	}

	@Override
	public void onDownloadStart(String taskId) {

	}

	@Override
	public void onDownloadUpdate(String taskId) {

	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
