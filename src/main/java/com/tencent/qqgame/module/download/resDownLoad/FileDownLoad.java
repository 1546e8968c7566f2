package com.tencent.qqgame.module.download.resDownLoad;

import com.tencent.qqgame.ui.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

/**
 * Small file downloader for face and icon images. Queued items are fetched one after another over
 * HTTP by one background thread, which then tells every registered listener, and the item's own,
 * about each item; a listener handles only the items it queued (item.listener == itself). The file
 * appears at filesSavePath only once it is complete: an item that failed is reported all the same,
 * with no file there, and the callers fall back to their default image.
 */
public class FileDownLoad {

	private static final String TAG = "FileDownLoad";

	/** 连接和读取超时(毫秒) */
	private static final int TIMEOUT = 30 * 1000;

	/**
	 * 下载完成(或失败)通知
	 */
	public interface DownLoadListener {
		/** Called on the download thread; the file is at item.filesSavePath unless the download failed. */
		public void fileDown(DownLoadItem item);
	}

	/**
	 * 下载项
	 */
	public static class DownLoadItem {
		String url;
		public String filesSavePath;
		/** 调用者附带的对象, 原样返回 */
		public Object listenerObject;
		/** 添加该项的监听者 */
		public DownLoadListener listener;
	}

	private final Vector<DownLoadItem> items = new Vector<DownLoadItem>();
	private final Vector<DownLoadListener> listeners = new Vector<DownLoadListener>();
	private Thread worker;

	public void addListener(DownLoadListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void addFile(String url, String savePath, Object listenerObject) {
		addFile(url, savePath, listenerObject, null);
	}

	public void addFile(String url, String savePath, Object listenerObject, DownLoadListener listener) {
		DownLoadItem item = new DownLoadItem();
		item.url = url;
		item.filesSavePath = savePath;
		item.listenerObject = listenerObject;
		item.listener = listener;
		synchronized (items) {
			items.add(item);
			// One thread serves the queue and ends when it is empty; the next addFile starts another.
			if (worker == null) {
				worker = new Thread(TAG) {
					public void run() {
						DownLoadItem next;
						while ((next = takeItem()) != null) {
							download(next);
							// The callers register after queueing, so the item's own listener is told even
							// if it is not registered yet.
							Vector<DownLoadListener> told = new Vector<DownLoadListener>(listeners);
							if (next.listener != null && !told.contains(next.listener)) {
								told.add(next.listener);
							}
							for (DownLoadListener l : told) {
								l.fileDown(next);
							}
						}
					}
				};
				worker.start();
			}
		}
	}

	private DownLoadItem takeItem() {
		synchronized (items) {
			if (items.isEmpty()) {
				worker = null;
				return null;
			}
			return items.remove(0);
		}
	}

	/**
	 * Writes the body of a 200 reply to a temporary file beside the target and renames it into
	 * place. Any other status or an I/O error leaves no new file.
	 */
	private void download(DownLoadItem item) {
		File file = new File(item.filesSavePath);
		File tmp = new File(item.filesSavePath + ".tmp");
		HttpURLConnection conn = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			conn = (HttpURLConnection) new URL(item.url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Logger.debug(TAG, "--download-- " + item.url + " responseCode=" + code);
				return;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			file.delete();
			if (!tmp.renameTo(file)) {
				throw new IOException("rename failed: " + file);
			}
			Logger.debug(TAG, "--download-- " + item.url + " -> " + item.filesSavePath);
		} catch (Exception e) {
			Logger.error(TAG, "--download-- " + item.url, e);
			tmp.delete();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
