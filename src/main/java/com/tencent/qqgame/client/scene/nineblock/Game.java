/*
 * Wraps one catalogue entry (UnitInfo) and its local state (RunningInfo) for the game hall. From
 * the entry's type code, update type and flag bits it decides whether the game can be shown, is
 * installed, needs a forced or optional update, and fits in storage. startGame builds a launch
 * Intent and starts it. For system-installed types that Intent is the package's own launcher;
 * otherwise it opens one of two in-hall activities pointed at the downloaded APK.
 * StartGameRunnable then re-sends the Intent once a second while the hall view stays in the
 * foreground. The static startGameID, startGameSucFlag and hallOnlinePlayers are shared by all
 * instances.
 */
package com.tencent.qqgame.client.scene.nineblock;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.game.LandScapeGameActivity;
import com.tencent.qqgame.client.game.PortraitGameActivity;
import com.tencent.qqgame.client.scene.GameBoxScene;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.model.FileExtNameFilter;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.module.install.PackageList;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SystemUtil;

import java.io.File;
import java.util.List;

/**
 * 游戏管理类
 * 
 */
public class Game {
	/**
	 * Extras read by the activity that startGame opens; the dex path is the startup APK, and the
	 * output path and resource base come from DownloadManager for this game.
	 */
	public static final String KEY_INTENT_DEX_PATH = "dexpath";
	public static final String KEY_INTENT_DEX_OUTPUT_PATH = "dexoutputpath";
	public static final String KEY_INTENT_RES_BASE = "resBase";
	public static final String KEY_INTENT_SERGUESSACCESSTYPE = "serguessaccesstype";
	public static final String KEY_INTENT_FEED_URL = "feedUrl";
	public static final String KEY_INTENT_GAME_VERSION = "gameversion";
	public static final String KEY_INTENT_GAME_DOWNURL = "downurl";
	
	/**MSF**/
	public static final String KEY_INTENT_MSF_SID = "sid";
	/**
	 * Each MSF key carries one session value copied from MSFManager at the moment startGame builds
	 * the Intent.
	 */
	public static final String KEY_INTENT_MSF_A8 = "a8";
	public static final String KEY_INTENT_MSF_D3_GTKEY_ST = "d3_gtkey_st";
	public static final String KEY_INTENT_MSF_D3_ST = "d3_st";
	public static final String KEY_INTENT_MSF_D3A_GTKEY_ST = "d3a_gtkey_st";
	public static final String KEY_INTENT_MSF_D3A_ST = "d3a_st";
	public static final String KEY_INTENT_MSF_ENCRYPT_D3_AUTH = "encrypt_d3_auth";

	//当前启动的游戏ID
	public static int startGameID = -1;
	
	private RunningInfo runningInifo;

	private UnitInfo unitInfo;

	private String errorString;
	
	private String startUpApkName;
	
	private String packageName;
	
	/**
	 * Stays -1 until setOnLinePlayers is called; getOnLinePlayers returns it as is.
	 */
	private int onLinePlayers = -1;

	public static final int KEY_GAME_OBJECT = 0;
	public int cpID;
	public int cpGameID;
	public short cpSevID;
	public int sdkVersion = -1;
	public boolean uninstallManual;
	//开放平台
	public String consumerKey;
	public String consumerSecret;
	//是否刚启动游戏
	public static boolean startGameSucFlag = false;
	//当前大厅共多少人在线
	public static int hallOnlinePlayers = -1;

	/**
	 * 启动游戏的重试次数
	 */
	private int startGameCounter;

	/**
	 * Retry budget for StartGameRunnable: checks run at 1, 2 and 3 seconds and re-send the Intent,
	 * and the check at 4 seconds gives up if the hall is still in front.
	 */
	private static final int MAX_START_GAME = 3;

	/**
	 * A current version of 0 counts as unset and becomes the entry's minimum version, so a new
	 * record is not forced to update unless the minimum exceeds the maximum.
	 */
	public Game(UnitInfo unitInfo, RunningInfo runningInifo) {
		this.unitInfo = unitInfo;
		this.runningInifo = runningInifo;

		// 当版本号为0的时候进行初始化
		if (this.runningInifo.getCurVersion() == 0) {
			this.runningInifo.setCurVersion(unitInfo.iMinVersion);
		}
	}

	/**
	 * @param onLinePlayers
	 */
	public void setOnLinePlayers(int onLinePlayers) {
		this.onLinePlayers = onLinePlayers;
	}

	public boolean canPlay() {
		return true;
	}

	/**
	 * Flash (7) and HTML5 (8) entries need API level 8 or higher, and Flash also needs
	 * flashHardwareSatisfied; a try-play entry shows only once its install file exists, and every
	 * other entry is shown.
	 */
	public boolean canShow() {
		if (isFlashGame() || isHtml5Game()) {
			if (Build.VERSION.SDK_INT < 8) {
				return false;
			}
			if (isFlashGame() && !flashHardwareSatisfied()) {
				return false;
			}
		}

		if (isTryPlayGame()
				&& !FileUtil.exists(DownloadManager.getInstance()
						.getInstallFilename(this))) {
			return false;
		}

		return true;
	}

	/**
	 * The task is looked up by the game id as a string. The result is true when the game is
	 * installed with no task, or when a task exists whose size or name differs from iGameSize or
	 * sUnitDownUrl. Example: task size 5000 against iGameSize 6000 gives true even if nothing is
	 * installed, while a task matching both gives false.
	 */
	public boolean canUpdate() {
		TaskModel task = TaskManager.getInstance().getTask(
				String.valueOf(getUnitInfo().iGameId));
		boolean result = (isInstalled() && task == null)
				|| (task != null && (getUnitInfo().iGameSize != task.getSize() || !getUnitInfo().sUnitDownUrl
						.equals(task.getName())));

		if (result && task != null) {
			Logger.debug("Chris", "gameSize=" + getUnitInfo().iGameSize + ","
					+ "taskSize=" + task.getSize() + "," + "name1="
					+ getUnitInfo().sUnitDownUrl + "," + "name2="
					+ task.getName());
		}
		return result;
	}

	/**
	 * Example with min 3 and max 5: current 2 or 6 forces an update, 3 or 4 is optional by
	 * isOptionUpdate, and 5 needs neither.
	 */
	public boolean isForceUpdate() {
		return getRunningInfo().getCurVersion() < getUnitInfo().iMinVersion
				|| getRunningInfo().getCurVersion() > getUnitInfo().iMaxVersion;
	}

	public boolean isOptionUpdate() {
		return getRunningInfo().getCurVersion() >= getUnitInfo().iMinVersion
				&& getRunningInfo().getCurVersion() < getUnitInfo().iMaxVersion;
	}

	public boolean checkForceUpdate() {
		return isForceUpdate() && canUpdate();
	}

	public boolean checkOptionUpdate() {
		return isOptionUpdate() && canUpdate();
	}

	public boolean checkGameUpdate() {
		// Either kind of update counts, but only when canUpdate agrees; otherwise the version
		// range is logged.
		if ((isOptionUpdate() || isForceUpdate()) && canUpdate()) {
			return true;
		} else {
			Logger.debug("", "gameName=" + getUnitInfo().sGameName
					+ ",curVersion=" + getRunningInfo().getCurVersion()
					+ ",minVersion=" + getUnitInfo().iMinVersion
					+ ",maxVersion=" + getUnitInfo().iMaxVersion);
			return false;
		}
	}

	/**
	 * 是否是WEB游戏
	 * 
	 * @return
	 */
	public boolean isWap() {
		return unitInfo.nUnitType == 3;
	}
	
	/**
	 * 是不是下载游戏
	 * 
	 * @return
	 */
	public boolean isDown() {
		return unitInfo.nUnitType == 2;
	}
	
	/**
	 * 是否是目录视图
	 * @return
	 */
	public boolean isFolder() {
		// Both 10 (isCategory) and 11 (isTopic) count as folder views.
		return unitInfo.nUnitType == 11
			||unitInfo.nUnitType == 10;
	}

	
	/**
	 * 是不是文件夹类型
	 * @return
	 */
	public boolean isCategory() {
		return unitInfo.nUnitType == 10;
	}

	/**
	 * 是否是FLASH游戏
	 * 
	 * @return
	 */
	public boolean isFlashGame() {
		return unitInfo.nUnitType == 7;
	}

	/**
	 * 是否是HTML5游戏
	 * 
	 * @return
	 */
	public boolean isHtml5Game() {
		return unitInfo.nUnitType == 8;
	}

	/**
	 * 是否话题分类
	 * 
	 * @return
	 */
	public boolean isTopic() {
		return unitInfo.nUnitType == 11;
	}

	/**
	 * 是否虚拟游戏
	 * 
	 * @return
	 */
	public boolean isNonInstalledGame() {
		return unitInfo.nUnitType == 1
				|| unitInfo.nUnitType == 4
				|| unitInfo.nUnitType == 6;
	}

	/**
	 * 是否CP游戏
	 * 
	 * @return
	 */
	public boolean isCPGame() {
		return unitInfo.nUnitType == 5;
	}

	/**
	 * 是否开放平台游戏
	 * 
	 * @return
	 */
	public boolean isOpenGame() {
		return unitInfo.nUnitType == 9;
	}

	/**
	 * 是否系统安装的游戏
	 * 
	 * @return
	 */
	public boolean isSysInstallGame() {
		return isCPGame() || isOpenGame();
	}

	/**
	 * 是否需要下载
	 * 
	 * @return
	 */
	public boolean needDownload() {
		// Every type except web (3) needs a download, folder types included.
		return unitInfo.nUnitType != 3;
	}

	/**
	 * 设置是否已经玩过
	 */
	public void setGamePlayed() {
		// This flag lets played Flash, web and HTML5 entries count as installed in isInstalled.
		unitInfo.isGamePlayed = 1;
	}

	/**
	 * 是否玩过
	 * 
	 * @return
	 */
	public boolean isGamePlayed() {
		return unitInfo.isGamePlayed == 1;
	}

	/**
	 * 获取运行时信息
	 * 
	 * @return
	 */
	public RunningInfo getRunningInfo() {
		return runningInifo;
	}

	/**
	 * 是否是删除状态
	 * 
	 * @return
	 */
	public boolean isDelete() {
		return getUnitInfo().cUpdateType == 1;
	}

	/**
	 * 是否是关闭状态
	 * 
	 * @return
	 */
	public boolean isClose() {
		return getUnitInfo().cUpdateType == 4;
	}

	/**
	 * 是不是暂停状态
	 * 
	 * @return
	 */
	public boolean isPause() {
		return getUnitInfo().cUpdateType == 3;
	}

	/**
	 * 是不是试玩游戏
	 * @return
	 */
	public boolean isTryPlayGame() {
		return getUnitInfo().cUpdateType == 5;
	}

	/**
	 * 判断游戏是否已经安装
	 * 
	 * @return
	 */
	public boolean isInstalled() {
		// System-installed types count only when the package launcher resolves. Played Flash, web
		// or HTML5 entries count without files. All other cases need both AndroidManifest.xml and
		// META-INF/MANIFEST.MF under this game's install location.
		if (isSysInstallGame()) {
			return PackageList.getLauncher(this) != null;
		}
		if (isFlashGame() || isWap() || isHtml5Game()) {
			if (isGamePlayed()) {
				return true;
			}
		}

		return FileUtil.exists(DownloadManager.getInstance().getInstallFilename(this, "AndroidManifest.xml"))
				&& FileUtil.exists(DownloadManager.getInstance()
						.getInstallFilename(this, "META-INF/MANIFEST.MF"));
	}

	/**
	 * 安装文件是否存在且大小与游戏大小一致
	 * @return
	 */
	public boolean isTheSameSize() {
		// Needs an exact byte match with iGameSize; a missing file gives false.
		File file = new File(DownloadManager.getInstance().getInstallFilename(
				this));
		if (file.exists()) {
			if (getUnitInfo().iGameSize == file.length()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否有足够可以用的存储
	 * 
	 * @return
	 */
	public boolean hasEnoughStorage() {
		// Sums the Long value in column 9 of every non-null download task. Free SD space must then
		// be at least that sum plus this game's size plus 1 MiB. Example: tasks totalling 10 MiB
		// and a 5 MiB game need 16 MiB free.
		List<TaskModel> mTaskList = TaskManager.getInstance().getTaskList();

		long szie = 0;
		for (TaskModel task : mTaskList) {
			if (task != null) {
				szie += ((Long) (task.getColumnValue(9)))
						.longValue();
			}
		}

		Logger.debug("TAG", "szie= " + szie + ",getSDCardAvailableCount="
				+ FileUtil.getSDCardAvailableCount() / 1024 / 1024);
		return FileUtil.getSDCardAvailableCount() >= szie
				+ unitInfo.iGameSize + 1024 * 1024;
	}

	/**
	 * 是否有足够可以用的内存空间
	 * 
	 * @return
	 */
	public boolean hasEnoughMemory() {

		Logger.debug("TAG",
				"szie= getMemoryAvailableCount="
						+ FileUtil.getMemoryAvailableCount() / 1024 / 1024);
		// The threshold is 100 * 1024 = 102,400 in whatever units FileUtil.getMemoryAvailableCount
		// returns.
		return FileUtil.getMemoryAvailableCount() >= 100 * 1024;
	}

	public void startGame() {
		// Set before any Intent is built, so isInGame reports true even when nothing is started.
		startGameID = unitInfo.iGameId;

		Intent intent = null;
		if (isSysInstallGame()) {
			// The account uin and password bytes go as separate extras next to a flag marking the
			// launch as coming from the hall.
			intent = PackageList.getLauncher(this);
			if (intent != null) {
				intent.putExtra("KEY_START_FROM_HALL", true);
				intent.putExtra("KEY_CURACCOUNT", QQGameSystem.currUinPwd.uin);
				// 由于intent无法传对象，所以将CurUinPwd中的pwdBytes单独传过去
				intent.putExtra("KEY_CUR_PWD",
						QQGameSystem.currUinPwd.pwdBytes);
				Logger.debug("", "--startGame-- cpgame uin="
						+ QQGameSystem.currUinPwd.uin + ",pwdBytes="
						+ QQGameSystem.currUinPwd.pwdBytes);
			}
			
		} else {
			String filename = getStartUpApkName();
			// Without a startup APK the Intent stays null and nothing is started or retried.
			if (filename != null) {
				
				
				Class gameClass = PortraitGameActivity.class;
				PackageInfo packageInfo = SystemManager.getInstance().getContext().getPackageManager().getPackageArchiveInfo(filename, PackageManager.GET_ACTIVITIES);
				// Portrait is the default; landscape is used only when the first activity declared
				// in the archive asks for SCREEN_ORIENTATION_LANDSCAPE, and later activities are
				// not checked.
				if (packageInfo != null &&
						packageInfo.activities != null && 
						packageInfo.activities.length > 0 &&
						packageInfo.activities[0] != null &&
						packageInfo.activities[0].screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					gameClass = LandScapeGameActivity.class;
				}
				
				intent = new Intent(SystemManager.getInstance().getContext(),
						gameClass);
				intent.putExtra(KEY_INTENT_DEX_PATH, filename);
				intent.putExtra(KEY_INTENT_DEX_OUTPUT_PATH, DownloadManager
						.getInstance().getInstallPath(this));
				intent.putExtra(KEY_INTENT_RES_BASE, DownloadManager
						.getInstance().getInstallResBase(this));
				intent.putExtra(KEY_INTENT_SERGUESSACCESSTYPE,
						Common.SevGuessAccessType);
				intent.putExtra(KEY_INTENT_FEED_URL, getUnitInfo().sFeedBackUrl);
				intent.putExtra(KEY_INTENT_GAME_VERSION, runningInifo
						.getCurVersion());
				
				/**MSF**/
				intent.putExtra(KEY_INTENT_MSF_SID, MSFManager.getSid());
				intent.putExtra(KEY_INTENT_MSF_A8, MSFManager.getA8());
				intent.putExtra(KEY_INTENT_MSF_D3_GTKEY_ST, MSFManager.D3_GTKEY_ST);
				intent.putExtra(KEY_INTENT_MSF_D3_ST, MSFManager.D3_ST);
				intent.putExtra(KEY_INTENT_MSF_D3A_GTKEY_ST, MSFManager.D3A_GTKEY_ST);
				intent.putExtra(KEY_INTENT_MSF_D3A_ST, MSFManager.D3A_ST);
				intent.putExtra(KEY_INTENT_MSF_ENCRYPT_D3_AUTH, MSFManager.encryptD3AuthData);

			}
		}
		Logger.debug("Benson", "--startGame-- intent=" + intent);
		if (intent != null) {
			// KEY_HALL_FLAG is added to both kinds of Intent just before launch.
			intent.putExtra("KEY_HALL_FLAG", true);
			SystemManager.getInstance().getContext().startActivity(intent);
			
			startGameSucFlag = true;
			
			//检测当前游戏是否已开启，若失败，进行多次尝试
			startGameCounter = 0;
			Handler handlerStartGame = new Handler(Looper.getMainLooper());
			handlerStartGame.postDelayed(new StartGameRunnable(intent),
					1000l);
			
			SystemManager.getInstance().getView().clearEventVector();
		}
	}

	/**
	 * Each run schedules at most one successor, so only one check chain per launch is active at a
	 * time, sharing the enclosing game's startGameCounter.
	 */
	private class StartGameRunnable implements Runnable {

		private Intent intent;

		public StartGameRunnable(Intent intent) {
			this.intent = intent;
		}

		@Override
		public void run() {
			Logger.debug("Benson", "--startGame-- isForground="
					+ SystemManager.getInstance().getView().isForground()
					+ ",startGameCounter=" + startGameCounter);

			// A hall view still in the foreground means the game has not come up, so the Intent is
			// sent again. Once the budget is spent, GameBoxScene.isInstaller and startGameSucFlag
			// are cleared. If the hall has left the foreground, the chain simply ends without
			// touching any state.
			if (SystemManager.getInstance().getView().isForground()) {
				if (startGameCounter < MAX_START_GAME) {
					startGameCounter += 1;

					// 启动游戏一次
					if (intent != null) {
						SystemManager.getInstance().getContext().startActivity(
								intent);
					}

					// 1s后再次检测
					Handler handlerStartGame = new Handler(Looper
							.getMainLooper());
					handlerStartGame.postDelayed(new StartGameRunnable(intent),
							1000);
				} else {
					// 清除状态，取消启动游戏的框
					GameBoxScene.isInstaller = false;
					startGameSucFlag = false;
				}
			}
		}

	}

	/**
	 * 游戏对象深拷贝
	 * 
	 * @param game
	 */
	public void copy(Game game) {
		// Copies into the existing UnitInfo and RunningInfo through their own copy methods;
		// errorString is shared by reference, the cached package and APK names and the CP and
		// open-platform fields are left as they were, and null input changes nothing.
		if (game != null) {
			unitInfo.copy(game.unitInfo);
			runningInifo.copy(game.runningInifo);
			this.errorString = game.errorString;
		}
	}

	/**
	 * 获取FLASH运行硬件需求信息
	 * 
	 * @return
	 */
	public boolean flashHardwareSatisfied() {
		int f = SystemUtil.getCPUFrequencyWithFlash();
		int ramSize = SystemUtil.getRAMSize();
		Logger.debug("Chris", "--flashHardwareSatisfied-- f=" + f
				+ ",ramSize=" + ramSize);
		// A negative reading counts as unknown and passes; otherwise both limits must hold.
		// Example: f 600 with ramSize 512 fails, and f 800 with ramSize 256 passes.
		if (f < 0 || ramSize < 0 || (f >= 700 && ramSize >= 200)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object o) {
		// Two games are equal only when both iGameId and iUnitId match, the same pair hashCode
		// combines. Example: game 2, unit 5 hashes to 67.
		if (o != null && o instanceof Game) {
			return getUnitInfo().iGameId == ((Game) o).getUnitInfo().iGameId
					&& getUnitInfo().iUnitId == ((Game) o).getUnitInfo().iUnitId;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * getUnitInfo().iGameId + getUnitInfo().iUnitId;
	}

	public boolean isScreenMatched() {
		// cExtFalg bits used here: 1 new, 4 screen matched, 8 MSF; iVisibleFlag bits 1, 2 and 4
		// are tested the same way below.
		return (unitInfo.cExtFalg & 4) != 0;
	}

	public boolean isCanStartAll() {
		return (unitInfo.iVisibleFlag & 1) != 0;
	}

	public boolean isCanStartGameVip() {
		return (unitInfo.iVisibleFlag & 2) != 0;
	}

	public boolean isCanStartSuperQQ() {
		return (unitInfo.iVisibleFlag & 4) != 0;
	}

	public boolean isNew() {
		return ((unitInfo.cExtFalg & 1) != 0);
	}
	
	/**
	 * 展示未安装的游戏
	 * @return
	 */
	public boolean isUninstalledNew() {
		// The flag checks come first, so a false one short-circuits before isInstalled touches the
		// file system.
		return !isPause()&&!isClose()&&isNew()&&!isInstalled() && !isFolder();
	}

	public boolean isLord() {
		return unitInfo.iGameId == 0x45;
	}
	
	/**
	 * 从启动APK中读取包名，读取不到时返回游戏名
	 * @return
	 */
	public String getPackageName() {
		// The name read from the archive is cached. The fallback to sGameName is not cached, so
		// the archive is read again on the next call.
		if (packageName == null || packageName.length() == 0) {
			String apkFileName = getStartUpApkName();
			if (apkFileName != null) {
				PackageInfo packageInfo = SystemManager.getInstance().getContext().getPackageManager()
				.getPackageArchiveInfo(apkFileName, PackageManager.GET_ACTIVITIES);
				if (packageInfo != null && packageInfo.applicationInfo != null) {
					Logger.debug("TAG", "--getPackageName-- packageName="
							+ packageInfo.applicationInfo.packageName);
					packageName = packageInfo.applicationInfo.packageName;
				}
			}
		} 
		
		if (packageName == null || packageName.length() == 0) {
			return unitInfo.sGameName;
		}
		return packageName;
	}
	
	public String getStartUpApkName() {
		// A found path is cached. The install filename is preferred; otherwise the first result of
		// a .apk search filtered with sUnitDownUrl is used. When none is found, null is returned
		// and the search repeats next time.
		if (startUpApkName == null || startUpApkName.length() == 0) {
			if (FileUtil.exists(DownloadManager.getInstance().getInstallFilename(this))) {
				startUpApkName = DownloadManager.getInstance().getInstallFilename(this);
			} else {
				File[] files = DownloadManager.getInstance().searchFiles(this,
						new FileExtNameFilter(".apk", new String[]{getUnitInfo().sUnitDownUrl}, false));
				if (files != null && files.length > 0) {
					startUpApkName = files[0].getAbsolutePath();
				}
			}
		}
		return startUpApkName;
	}
	
	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public int getOnLinePlayers() {
		return onLinePlayers;
	}

	public boolean hasKeyAndSecret() {
		// Only open-platform entries (type 9) qualify, and both consumerKey and consumerSecret
		// must be non-empty.
		return isOpenGame() && consumerKey != null && consumerKey.length() > 0
				&& consumerSecret != null && consumerSecret.length() > 0;
	}

	public boolean isMSFGame() {
		return (unitInfo.cExtFalg & 8) != 0;
	}
	
	public static boolean isInGame() {
		// Nothing in this class sets startGameID back to -1, so this stays true once startGame has
		// run.
		return startGameID >= 0;
	}
	
	public UnitInfo getUnitInfo() {
		return unitInfo;
	}
	
	@Override
	public String toString() {
		// Prints every catalogue field followed by the storage type and current version from
		// RunningInfo.
		StringBuffer sb = new StringBuffer();
		sb.append("iUnitId=").append(unitInfo.iUnitId)
		.append(",iParentId=").append(unitInfo.iParentId)
		.append(",sUnitName=").append(unitInfo.sUnitName)
		.append(",nUnitType=").append(unitInfo.nUnitType)
		.append(",sUnitDownUrl=").append(unitInfo.sUnitDownUrl)
		.append(",sUnitIntroUrl=").append(unitInfo.sUnitIntroUrl)
		.append(",iUnitOrder=").append(unitInfo.iUnitOrder)
		.append(",iGameId=").append(unitInfo.iGameId)
		.append(",iMinVersion=").append(unitInfo.iMinVersion)
		.append(",iMaxVersion=").append(unitInfo.iMaxVersion)
		.append(",iMinMember=").append(unitInfo.iMinMember)
		.append(",iMaxMember=").append(unitInfo.iMaxMember)
		.append(",sImageUrl=").append(unitInfo.sImageUrl)
		.append(",iGameSize=").append(unitInfo.iGameSize)
		.append(",cUpdateType=").append(unitInfo.cUpdateType)
		.append(",cExtFalg=").append(unitInfo.cExtFalg)
		.append(",iRecommendOrder=").append(unitInfo.iRecommendOrder)
		.append(",iVisibleFlag=").append(unitInfo.iVisibleFlag)
		.append(",vecTopicList=").append(unitInfo.vecTopicList)
		.append(" RunningInfo:")
		.append("storageType=").append(runningInifo.getStorageType())
		.append(",curVersion=").append(runningInifo.getCurVersion());
		return sb.toString();
	}
}
