/*
 * Accepts files whose absolute path has the given extension and ends with none of the excluded
 * names, and accepts directories only when incSubDir is set. It keeps only its three constructor
 * values and does not descend into directories itself, so any recursion is left to whoever lists
 * them.
 */
package com.tencent.qqgame.client.scene.model;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件过滤器
 */
public class FileExtNameFilter implements FileFilter {
	/**
	 * 文件扩展名,如".*"表示所有文件<br>
	 * 如".jpg"表示jpg的图片文件
	 */
	private String extName;
	/**
	 * 排除的文件名
	 */
	private String[] excludeFileName;
	/**
	 * 是否要包含子目录
	 */
	private boolean incSubDir;

	/**
	 * 构造函数
	 * 
	 * @param extName
	 *            文件扩展名
	 * @param excludeFileName
	 *            排除的文件名数组
	 * @param incSubDir
	 *            文件是否包含子目录
	 */
	public FileExtNameFilter(String extName, String[] excludeFileName,
			boolean incSubDir) {
		this.extName = extName;
		this.excludeFileName = excludeFileName;
		this.incSubDir = incSubDir;
	}

	/**
	 * 检查一个文件是否在被排除的文件名之中
	 * 
	 * @param fileName
	 *            文件的路径,如:"/res/map/map1.map1"
	 * @return boolean 如果在排除名单中返回TRUE,否则为FALSE
	 */
	private boolean checkInExcludeFileName(String fileName) {
		// Each excluded entry is a suffix test on the absolute path, so "map1.map" also excludes
		// "/res/xmap1.map". A null or empty list excludes nothing.
		if (this.excludeFileName != null && this.excludeFileName.length > 0) {
			for (String element : this.excludeFileName) {
				if (fileName.endsWith(element))
					return true;
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * 检测该文件是否是指定的文件类型
	 * 
	 * @param fileName
	 *            文件的路径,如:"/res/map/map1.map1"
	 * @return boolean 如果是制定的扩展名则返回TRUE,否则为FALSE
	 */
	private boolean checkInExtName(String fileName) {
		// ".*" accepts every file. Otherwise the text from the last '.' (char 46) is compared
		// case-sensitively with the dot included, so ".jpg" matches "/a/b.jpg" but not "/a/b.JPG",
		// and a path with no dot fails.
		if (".*".equals(this.extName)) {
			return true;
		} else {
			int dotPos = fileName.lastIndexOf(46);
			if (dotPos < 0) {
				return false;
			}
			String subFlagStr = fileName.substring(dotPos, fileName.length());
			return (subFlagStr != null && subFlagStr.equals(this.extName));
		}
	}

	/**
	 * 调用文件过滤器,判断文件是否可以被文件名过滤器过滤
	 * 
	 * @params file 文件
	 * @return 如果文件符合过滤器条件将返回true 否则返回false
	 */
	public boolean accept(File file) {
		if (file != null) {
			if (file.isFile()) {
				String fileName = file.getAbsolutePath();
				if (checkInExcludeFileName(fileName) == false
						&& checkInExtName(fileName)) {
					return true;
				}
			} else {
				// Directories skip both name checks.
				if (this.incSubDir && file.isDirectory()) {
					return true;
				}
			}

		}

		return false;
	}
}
