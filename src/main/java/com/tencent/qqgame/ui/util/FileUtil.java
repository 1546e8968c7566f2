/*
 * Static storage helpers: SD card state and free space through Environment and StatFs, creating a
 * file together with its missing parent directories, existence and extension checks on paths, and
 * the app's private files directory taken from the SystemManager context.
 */
package com.tencent.qqgame.ui.util;

import android.os.Environment;
import android.os.StatFs;

import com.tencent.qqgame.ui.item.SystemManager;

import java.io.File;
import java.io.IOException;

/** 工具类：文件操作 **/
public class FileUtil {

	private static final String TAG = "FileUtil";

	/** 是否存在SDCARD **/
	public static boolean hasSDCardAcessed() {
		boolean mounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// Free space is logged in whole MiB and is only queried when the card is mounted; for
		// example, 5,242,880 bytes gives 5.
		Logger.debug("SdCard State", Environment.getExternalStorageState()
				+ ",getSDCardAvailableCount=" + (mounted ? String.valueOf(
				getSDCardAvailableCount() / 1024 / 1024) : "n/a"));
		return mounted;
	}

	/** 创建文件 **/
	public static void createFile(File f) throws IOException {
		Logger.debug(TAG, "createFile: f=" + f);
		// A null file or one that already exists is left alone, with no error.
		if (f != null && !f.exists()) {
			if (f != null && f.getParentFile() != null
					&& !f.getParentFile().exists()) {
				// The result of mkdirs is not checked; if the directories are still missing,
				// createNewFile throws IOException.
				f.getParentFile().mkdirs();
			}

			if (!f.exists()) {
				f.createNewFile();
			}

		}
	}

	/** 文件是否存在 **/
	public static boolean exists(String path) {
		Logger.debug("FileUtil", "exists:" + path);
		return new File(path).exists();
	}

	/**
	 * Gets the extension of a file name, like ".png" or ".jpg".
	 * 
	 * @return Extension including the dot("."); null if there is no extension
	 *         or uri was null.
	 */
	public static String getExtension(String uri) {
		if (uri == null) {
			return null;
		}

		int dot = uri.lastIndexOf(".");
		// The last dot anywhere in the string counts, even one in a directory name: "a.tar.gz"
		// gives ".gz", "dir.v2/file" gives ".v2/file", and "name" gives null.
		return (dot >= 0) ? uri.substring(dot, uri.length()) : null;
	}

	/** 包处理：获得根目录 **/
	public static File getFileRoot() {
		return SystemManager.getInstance().getContext().getFilesDir();
	}

	/** 以byte为单位，获得可用内存大小 **/
	public static long getMemoryAvailableCount() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are long, so the product does not overflow int; for example, 4096-byte
		// blocks times 1,000,000 blocks gives 4,096,000,000 bytes.
		return availableBlocks * blockSize;
	}

	/** 以byte为单位，获得SDCARD可用空间大小 **/
	public static long getSDCardAvailableCount() {
		File path = FileUtil.getSDCardRoot();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize;
	}

	/** SDCARD 根目录 **/
	public static File getSDCardRoot() {
		return Environment.getExternalStorageDirectory();
	}
}
