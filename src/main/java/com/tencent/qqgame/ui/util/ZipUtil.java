/*
 * Extracts every entry of a zip archive into a folder, either a given one or the archive's own
 * folder. Each entry's path is checked by entryFile before anything is created. The first failing
 * entry ends the run with false and leaves files already written in place.
 */
package com.tencent.qqgame.ui.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 压缩文件处理工具
 */
public class ZipUtil {

	/**
	 * 解压文件
	 * @param file 已经存在的压缩文件路径
	 * @return true 成功 false 失败
	 */
	public static boolean unzip(String file){
		Logger.debug("ZipUtil", "unzip file=" + file);
		File _file = new File(file);
		if (!_file.exists() || !_file.isFile()) {
			return false;
		}
		// The absolute form is taken so that a bare name such as "a.zip" still yields a parent
		// folder rather than null.
		String parentPath = _file.getAbsoluteFile().getParent();

		return unzip(file, parentPath);
	}

	/**
	 * 解压文件
	 * @param file 指定的压缩文件路径
	 * @param dirPath_ 存放解压后的文件的文件夹路径，如果不存在可以自动创建
	 * @return true 成功 false 失败
	 */
	public static boolean unzip(String file, String dirPath_) {
		ZipInputStream in = null;
		try {
			File f = new File(file);

			if (!f.exists() || !f.isFile()) {
				return false;
			}
			in = new ZipInputStream(new FileInputStream(f));
			ZipEntry entry = null;
			File dir = new File(dirPath_);
			if (!dir.exists())
				dir.mkdirs();
			while ((entry = in.getNextEntry()) != null) {
				if (entry.isDirectory()) {
					File f2 = entryFile(dir, entry.getName());
					if ((!f2.exists()) && (!f2.mkdirs()))
						Logger.debug("", "Create foler in "
								+ f2.getAbsolutePath() + " failed");
					in.closeEntry();
				} else {
					DataOutputStream out = null;
					FileOutputStream outs = null;
					try {
						File file_ = entryFile(dir, entry.getName());
						File parentFile = file_.getParentFile();
						// An archive may hold file entries without separate folder entries, so
						// parent folders are made here when needed.
						if(parentFile != null){
							if(!parentFile.exists()){
								parentFile.mkdirs();
							}
						}
						outs = new FileOutputStream(file_);
						out = new DataOutputStream(outs);
						byte[] buffer = new byte[1024];
						int numberOfBytesRead;
						while ((numberOfBytesRead = in.read(buffer)) != -1) {
							out.write(buffer, 0, numberOfBytesRead);
						}
						in.closeEntry();

					} catch (Exception ee) {
						// Any failure on one entry, including a path rejected by entryFile,
						// returns false at once.
						Logger.debug("", "unzip error. file:"
								+ entry.getName());
						Logger.error("", "", ee);
						return false;

					} finally {
						if (outs != null)
							try {
								outs.close();
							} catch (Exception ex) {
							}
						if (out != null)
							try {
								out.close();
							} catch (Exception ex) {
							}
					}
				}
			}
			return true;
		} catch (IOException e) {

			Logger.debug("", "unzip error.");
			Logger.error("", "", e);

		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return false;
	}

	/**
	 * 解压条目在目标文件夹中的文件，条目必须位于目标文件夹内
	 */
	private static File entryFile(File dir, String name) throws IOException {
		// Both paths go through getCanonicalPath, so ".." parts are resolved. With target "/out",
		// the entry "../x" resolves to "/x" and throws.
		File f = new File(dir.getAbsolutePath(), name);
		String base = dir.getCanonicalPath();
		String path = f.getCanonicalPath();
		// The trailing separator stops a sibling such as "/outdir" from passing the prefix test
		// for "/out".
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!path.equals(base) && !path.startsWith(prefix)) {
			throw new IOException("Entry is outside of the target dir: " + name);
		}
		return f;
	}

}
