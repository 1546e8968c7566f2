/*
 * Finds, lists and deletes a game's files under the folder ResManager gives for its game id, and
 * starts its download through TaskManager. startDownload builds the URL from the start info's
 * resource base plus the game's sUnitDownUrl, then reuses or adds a task keyed by the game id. It
 * counts a grid download in Report only when it adds a new task. getHttpConnection is a separate
 * static helper: it opens a GET, routes it through the APN proxy when one is set, follows
 * redirects and returns only a connection whose response is download content.
 */
package com.tencent.qqgame.client.scene.model;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

import java.io.File;
import java.io.FileFilter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * 游戏下载管理单元,管理下载游戏的所有功能<br>
 * 不仅有下载功能,也有删除游戏的功能,内部使用HttpURLConnection实现
 */
public class DownloadManager {
	/**
	 * Holds one result code. A new instance holds 0, which matches none of the three constants, so
	 * isSucc and isInterrupted both return false until setResult is called.
	 */
	public static class Result {
		/**
		 * 下载成功的例子
		 */
		public static final int RESULT_SUCC = 1;
		/**
		 * 下载中断的例子
		 */
		public static final int RESULT_INTERRUPTE = 2;
		/**
		 * 其他情况的例子
		 */
		public static final int RESULT_OTHERS = 3;

		/**
		 * 结果码
		 */
		private int result;

		/**
		 * @return 结果码
		 */
		public int getResult() {
			return result;
		}

		/**
		 * @return 此下载是否中断
		 */
		public boolean isInterrupted() {
			return (result == RESULT_INTERRUPTE);
		}

		/**
		 * @return 此下载是否成功
		 */
		public boolean isSucc() {
			return (result == RESULT_SUCC);
		}

		/**
		 * 设置结果
		 * 
		 * @param result
		 *            结果值
		 */
		public void setResult(int result) {
			this.result = result;
		}
	}

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static DownloadManager downloader = null;

	private static final String TAG = "DownloadManager";

	private DownloadManager() {
	}

	/**
	 * Closes a connection, ignoring null and only logging any exception, so the error paths can
	 * call it on whatever they hold.
	 */
	private static void disConnect(HttpURLConnection conn) {
		if (conn != null) {
			try {
				conn.disconnect();
			} catch (Exception e) {
				Logger.error("", "", e);
			}
		}
	}

	/**
	 * Returns a connected GET whose status is 200 or 206 and whose content type contains no
	 * "text". It returns null on any other status, on a redirect without Location, on a text
	 * response or on any exception. The caller owns the returned connection and must disconnect
	 * it. doUserInput goes to setDoInput and doIO to setAllowUserInteraction. When failPos is not
	 * null, it is sent verbatim as the Range header value.
	 */
	public static HttpURLConnection getHttpConnection(String url,
			boolean doUserInput, boolean doIO, int timeout, int readTimeout,
			String failPos) {
		HttpURLConnection uc = null;
		String urlDir = "";
		String hostDir = "";
		try {
			if (APNUtil.hasProxy(SystemManager.getInstance().getContext())
					&& !url.regionMatches(true, 0, "https://", 0, 8)) {
				// 通过APN代理转发请求,原主机放在X-Online-Host头中
				int start = "http://".length();
				String host = APNUtil.getApnProxy(SystemManager.getInstance()
						.getContext());
				String port = APNUtil.getApnPort(SystemManager.getInstance()
						.getContext());
				int end = url.indexOf('/', start);
				if (end < 0) {
					hostDir = url.substring(start);
					urlDir = "";
				} else {
					hostDir = url.substring(start, end);
					urlDir = url.substring(end);
				}
				Logger.debug(TAG, "http://" + host + ":" + port + urlDir);
				uc = (HttpURLConnection) (new URL("http://" + host + ":" + port
						+ urlDir)).openConnection();
				uc.setRequestProperty("X-Online-Host", hostDir);
			} else if (APNUtil.hasProxy(SystemManager.getInstance().getContext())) {
				// https 经代理隧道连接
				uc = (HttpURLConnection) new URL(url).openConnection(new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress(APNUtil.getApnProxy(SystemManager.getInstance().getContext()),
								Integer.parseInt(APNUtil.getApnPort(SystemManager.getInstance().getContext())))));
			} else {
				uc = (HttpURLConnection) (new URL(url)).openConnection();
			}
			uc.setRequestMethod("GET");
			uc.setDoInput(doUserInput);
			uc.setAllowUserInteraction(doIO);
			uc.setConnectTimeout(timeout);
			uc.setReadTimeout(readTimeout);
			if (failPos != null) {
				uc.setRequestProperty("Range", failPos);
			}

			// The connect timeout stays the one the caller passed.
			uc.setConnectTimeout(timeout);

			// getResponseCode sends the request and waits within the connect and read timeouts.
			// The code is checked before any body is read.
			int reponseCode = uc.getResponseCode();
			Logger.debug("", "--getHttpConnection-- reponseCode=" + reponseCode);

			// A 301 or 302 is followed by calling this method again on the Location URL with the
			// same arguments, so the Range header and the timeouts carry over to each hop. The
			// current connection is closed before the next one opens.
			boolean bRedirect = ((reponseCode == HttpURLConnection.HTTP_MOVED_PERM) || (reponseCode == HttpURLConnection.HTTP_MOVED_TEMP));
			if (bRedirect) {
				// redirect
				String loc = uc.getHeaderField("Location");
				Logger.debug("", "--getHttpConnection-- loc=" + loc);
				disConnect(uc);

				if (loc != null) {
					uc = getHttpConnection(loc, doUserInput, doIO, timeout,
							readTimeout, failPos);
				} else {
					uc = null;
				}
			} else {
				// Only 200 and 206 can yield a connection. 206 is the answer to a request that
				// carried a Range.
				boolean bItemInfo = ((reponseCode == HttpURLConnection.HTTP_OK) || (reponseCode == HttpURLConnection.HTTP_PARTIAL));
				if (bItemInfo) {
					// 文本类型的响应不是下载内容
					String contentType = uc.getContentType();
					contentType = contentType == null ? "" : contentType
							.toLowerCase();
					// Any content type containing "text" (for example text/html or
					// text/vnd.wap.wml), or the WMLC type, is treated as a page rather than a
					// file, so the connection is closed and null is returned.
					boolean isTxtType = ((contentType.indexOf("text/vnd.wap.wml") != -1)
							|| (contentType.indexOf("application/vnd.wap.wmlc") != -1) || (contentType
								.indexOf("text") != -1));

					Logger.debug("", "--getHttpConnection-- isTxtType="
							+ isTxtType + ",contentType=" + contentType);
					if (isTxtType) {
						disConnect(uc);
						uc = null;
					}
				} else {
					disConnect(uc);
					uc = null;
				}
			}
			Logger.debug("", "--getHttpConnection-- uc=" + uc);
			return uc;
		} catch (Exception e) {
			Logger.debug(TAG, "--getHttpConnection-- Exception!!!" + e);
			disConnect(uc);
			uc = null;
		}
		return null;
	}

	public static DownloadManager getInstance() {
		if (downloader == null) {
			downloader = new DownloadManager();
		}
		return downloader;
	}

	/**
	 * 删除安装目录
	 * 
	 * @param game
	 *            游戏信息
	 */
	public void deleteDir(Game game) {
		// A null game is ignored. Otherwise the whole install folder for its game id is removed,
		// including the folder itself.
		Logger.debug("", "--deleteDir--" + game);
		if (game != null) {
			File dir = new File(getInstallPath(game));
			deleteDir(dir);
		}
	}

	/**
	 * 删除一个目录以及其中的文件
	 * 
	 * @param dir
	 *            目录
	 */
	public boolean deleteDir(File dir) {
		// Deletes depth first, with children removed before the folder, because File.delete does
		// not remove a non-empty directory. A plain file passed here is removed by the final
		// delete. Returns true whatever the individual deletes did.
		if (dir.isDirectory()) {
			// recursive for delete of sub-file
			File[] children = dir.listFiles();
			// listFiles gives null when the folder can't be read, and the loop treats that as no
			// children.
			for (int i = 0; children != null && i < children.length; i++) {
				File tempFile = children[i];
				if (tempFile.isDirectory()) {
					deleteDir(tempFile);
				} else if (tempFile.isFile()) {
					deleteFile(tempFile);
				}
			}
		}
		dir.delete();
		return true;
	}

	/**
	 * 删除符合过滤器条件的文件
	 * 
	 * @param game
	 *            游戏信息
	 * @param nameFilter
	 *            文件过滤器
	 * @return boolean 如果删除成功则返回TRUE,否则返回FALSE
	 */
	public boolean deleteFile(Game game, FileFilter nameFilter) {
		// Deletes only the top-level entries of the install folder that the filter accepts;
		// accepted directories are removed recursively through deleteFile. Returns true once this
		// finishes without an exception and false for a null game or an exception. It does not
		// check each delete.
		Logger.debug("", "--deleteFile--" + game);
		boolean flag = false;
		if (game != null) {
			try {
				File dir = new File(getInstallPath(game));
				File[] arrFiles = dir.listFiles(nameFilter);
				if (arrFiles != null && arrFiles.length > 0) {
					for (File fileObj : arrFiles)
						deleteFile(fileObj);
				}
				flag = true;
			} catch (Exception e) {
				Logger.error(TAG, "--deleteFile--", e);
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 删除一个文件
	 * 
	 * @param file
	 *            文件
	 */
	public boolean deleteFile(File file) {
		// Works in mutual recursion with deleteDir: files are deleted directly and directories are
		// handed over to deleteDir. A path that is neither, such as one that no longer exists, is
		// left alone.
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			deleteDir(file);
		}

		return true;
	}

	/**
	 * 判断是否存在安装包
	 * 
	 * @param game
	 *            游戏信息
	 * @return boolean 如果存在则为TRUE,否则为FALSE
	 */
	public boolean existApkFile(Game game) {
		// Looks only at the top level of the install folder and matches ".apk" case-sensitively,
		// returning true on the first hit. A null game, a missing folder or an exception gives
		// false.
		Logger.debug("", "--existFile--" + game);
		boolean boolResult = false;

		if (game != null) {
			try {
				File dir = new File(getInstallPath(game));
				File[] arrFiles = dir.listFiles();
				if (arrFiles != null && arrFiles.length > 0) {
					for (File fileObj : arrFiles) {
						if (fileObj != null && fileObj.getName() != null
								&& fileObj.getName().endsWith(".apk")) {
							return true;
						}
					}
				}
			} catch (Exception e) {
				Logger.error(TAG, "--existApkFile--", e);
			}
		}
		return boolResult;
	}

	/**
	 * 获得安装文件名
	 * 
	 * @param game
	 *            游戏信息
	 * @return String 安装文件名
	 */
	public String getInstallFilename(Game game) {
		// Builds the same path that startDownload gives TaskManager: the hall resource base, a
		// separator, then sUnitDownUrl as the file name. game must not be null.
		return ResManager.getHallResBasePath() + File.separator
				+ game.getUnitInfo().sUnitDownUrl;
	}

	/**
	 * 获得安装文件名
	 * 
	 * @param game
	 *            游戏信息
	 * @param type
	 *            追加在安装目录后的字符串
	 * @return String 安装文件名
	 */
	public String getInstallFilename(Game game, String type) {
		// type is appended right after the install path with no separator added.
		return new StringBuffer().append(getInstallPath(game)).append(type)
				.toString();
	}

	/**
	 * 获得安装目录
	 * 
	 * @param game
	 *            游戏信息
	 * @return String 安装目录
	 */
	public String getInstallPath(Game game) {

		// The install folder depends only on the game's iGameId, and every Game-based file helper
		// here resolves its folder through this method.
		return ResManager.getGamePath(game.getUnitInfo().iGameId);
	}

	/**
	 * 获得安装目录下资源目录
	 * 
	 * @param game
	 *            游戏信息
	 * @return String 安装目录
	 */
	public String getInstallResBase(Game game) {
		// "assets/" is appended directly, with no separator added here.
		return getInstallPath(game) + "assets/";
	}

	/**
	 * 按文件过滤器搜索相应的文件
	 * 
	 * @param game
	 *            游戏信息
	 * @param nameFilter
	 *            文件过滤器
	 * @return File[] 返回文件数组
	 */
	public File[] searchFiles(Game game, FileFilter nameFilter) {
		// Returns the filter's matches in the top level of the install folder and logs each name.
		// A null game, an unreadable folder or an exception gives null rather than an empty array.
		File[] arrFiles = null;
		if (game != null) {
			try {
				File dir = new File(getInstallPath(game));
				arrFiles = dir.listFiles(nameFilter);
				if (arrFiles != null) {
					int arrLen = arrFiles.length;
					for (int i = 0; i < arrLen; i++)
						Logger.debug("", "--searchFiles-- fileName="
								+ arrFiles[i].getName());
				}
			} catch (Exception e) {
				Logger.error(TAG, "--searchFiles--", e);
				arrFiles = null;
			}
		}
		return arrFiles;
	}

	/**
	 * Synchronized on this instance, so the task lookup and addTask for a game run as one step
	 * among calls made through here. An existing task with the same id is reused: it gets the new
	 * listener and is started again.
	 */
	public synchronized void startDownload(Game game, DownloadListener listener) {

		if (game != null) {
			String gameName = game.getUnitInfo().sUnitDownUrl;
			// sUnitDownUrl is appended directly to sResBaseUrl, with no separator added.
			String url = Common.getTStartInfo().sResBaseUrl + gameName;

			Logger.debug("Alden", "startDownload...url=" + url + ",game:" + game.toString() +" listener = " + listener);

			TaskModel multiTask = null;
			TaskManager taskManager = TaskManager.getInstance();
			multiTask = taskManager.getTask(String.valueOf(game.getUnitInfo().iGameId));
			if (multiTask == null) {

				// The grid download count rises only when a new task is created, so starting an
				// existing task again does not count twice.
				Report.bolckReportAdd(game.getUnitInfo().iGameId, Report.BLOCK_DOWNLOAD);
				// The file is saved under the hall resource base with sUnitDownUrl as its name,
				// the same path getInstallFilename(Game) returns.
				multiTask = taskManager.addTask(String.valueOf(game.getUnitInfo().iGameId), 
					  game.getUnitInfo().sUnitDownUrl, url, ResManager.getHallResBasePath() + File.separator, game.getUnitInfo().iGameSize, true); 
			}			
			multiTask.setListener(listener);
			multiTask.toStart();
		}
	}
}
