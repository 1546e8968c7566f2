/*
 * Wraps one download task as a table row: it keeps the task's identity and settings, owns a
 * Downloader, and turns that downloader's counters and state flags into column values and state
 * labels. Each constructor calls init, which builds the Downloader from a saved Config when
 * TaskManager holds one with a config path, or else from the task's own fields. Control methods
 * forward to the downloader and do nothing once toStop has cleared it, until toStart builds a new
 * one.
 */
package com.tencent.qqgame.module.download;

import com.tencent.qqgame.ui.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TaskModel {

	public static final int COLUMN_STATE = 0;
	public static final int COLUMN_NAME = 1;
	public static final int COLUMN_SIZE = 2;
	public static final int COLUMN_PROCESS = 3;
	public static final int COLUMN_SPEED = 4;
	public static final int COLUMN_LOADED = 5;
	public static final int COLUMN_LEAVE = 6;
	public static final int COLUMN_TYPE = 7;
	public static final int COLUMN_SAVE = 8;
	public static final int COLUMN_LEFT_SIZE = 9;

	/**
	 * Nine titles for columns 0 to 8, so COLUMN_LEFT_SIZE (9) has no title here.
	 */
	public static final String[] TITLES = { "状态", "文件", "大小", "进度", "速度",
			"已下载", "剩余时间", "类型", "下载目录" };

	public static final String STATE_NONE = "None";
	public static final String STATE_READY = "Ready";
	public static final String STATE_LOADING = "Loading";
	public static final String STATE_PAUSE = "Pause";
	public static final String STATE_OK = "Ok";
	public static final String STATE_STOP = "Stop";

	/**
	 * Shared by getLeaveTime to format the remaining time as minutes and seconds.
	 */
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat stf = new SimpleDateFormat("mm:ss");

	private String taskid;
	private String name;
	private String url;
	private String save;
	private long size;
	private boolean blocking;

	/**
	 * These fields cache the last values read in getColumnValue, and getLeaveTime reads them from
	 * there.
	 */
	private long process;
	private long speed;
	private String leave;
	private String type;
	private long loaded;
	private String state;

	private Downloader downloader;

	private DownloadListener listener;

	public TaskModel(String taskid, String name, String url, String save,
			long size, boolean blocking) {
		Logger.debug("Dana", "add a new task model taskid=" + taskid
				+ ",name=" + name + ",url=" + url + ",save=" + save
				+ " size = " + size);
		this.taskid = taskid;
		this.name = name;
		this.url = url;
		this.save = save;
		this.size = size;
		this.blocking = blocking;
		// Takes the text after the last dot as the type; a URL with no dot gives lastIndexOf -1,
		// so the whole URL becomes the type.
		type = url.substring(url.lastIndexOf(".") + 1);
		init();
	}

	public TaskModel(Config config) {
		this.taskid = config.getId();
		this.name = config.getName();
		// Only the first URL in the config is used, so the list needs at least one entry.
		this.url = config.getURLs().get(0);
		this.save = config.getSave();
		this.size = config.getLength();
		this.blocking = config.getBlocking();
		type = url.substring(url.lastIndexOf(".") + 1);
		init();
	}

	private void init() {
		Logger.debug("", "--init--");
		// Reuses an existing downloader, so calling init again only reapplies the listener.
		if (downloader == null) {
			Config c = TaskManager.getInstance().getConfig(taskid);
			if (c != null && c.getConfigPath() != null
					&& c.getConfigPath().length() > 0) {
				Logger.debug("", "--init--" + c.getConfigPath());
				downloader = new Downloader(c);
			} else {
				downloader = new Downloader(taskid, name, url, save, 1, size,
						blocking);
			}
		}
		// During construction the listener is still null, so a listener takes effect only once
		// setListener is called.
		downloader.setListener(listener);
	}

	public Object getColumnValue(int column) {
		Object obj = null;
		switch (column) {
		case COLUMN_STATE:
			obj = getState();
			break;
		case COLUMN_NAME:
			obj = name;
			break;
		case COLUMN_SIZE:
			if (downloader != null)
				size = downloader.getTotalBytes();
			obj = new Long(size);
			break;
		case COLUMN_PROCESS:
			if (downloader != null) {
				size = downloader.getTotalBytes();
				loaded = downloader.getReadBytes();
				if (size == 0) {
					obj = 0;
					break;
				}

				// Multiplies before dividing so integer division keeps precision: 250 loaded of
				// 1000 gives 25000 / 1000 = 25 percent.
				process = loaded * 100;
				process /= size;
				obj = new Integer((int) (process));
			} else {
				obj = 0;
			}
			break;
		case COLUMN_SPEED:
			if (downloader != null)
				speed = downloader.getSpeed();
			else
				speed = 0;
			obj = new Long(speed);
			break;
		case COLUMN_LEAVE:
			leave = getLeaveTime();
			obj = leave;
			break;
		case COLUMN_TYPE:
			obj = type;
			break;
		case COLUMN_SAVE:
			obj = save == null ? "" : save;
			break;
		case COLUMN_LOADED:
			if (downloader != null)
				loaded = downloader.getReadBytes();
			obj = new Long(loaded);
			break;
		case COLUMN_LEFT_SIZE:
			// Uses the cached size without refreshing it, and returns it unchanged when it is zero
			// or negative.
			long ss = size;
			if (downloader != null) {
				if(size > 0){
					ss = size - downloader.getReadBytes();
				}
			}
			obj = new Long(ss);
			break;
		default:
			break;
		}

		return obj;
	}

	/**
	 * Returns 0 when there is no downloader, for example after toStop.
	 */
	public int getDownloadState() {
		return downloader == null ? 0 : downloader
				.getState();
	}

	public String getLeaveTime() {
		if (speed <= 0) {
			return "";
		}

		// Relies on speed and loaded cached by earlier COLUMN_SPEED and COLUMN_LOADED or
		// COLUMN_PROCESS reads. For example, 6,000,000 bytes left at speed 1000 gives time 6000,
		// which is read as milliseconds: h is 0 and mm:ss of 6000 ms is 00:06, giving "00:00:06".
		long time = (size - loaded) / speed;
		long h = time / 1000 / 60 / 60;
		String t = h < 10 ? "0" + h : String.valueOf(h);
		cal.setTimeInMillis(time);

		return t + ":" + stf.format(cal.getTime());
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public String getState() {
		// Checks the flags in a fixed order and takes the first one that is true; if none match it
		// returns an empty string.
		return downloader == null ? STATE_NONE
				: downloader.isNone() ? STATE_NONE
						: downloader.isReady() ? STATE_READY
								: downloader.isLoading() ? STATE_LOADING
										: downloader.isPaused() ? STATE_PAUSE
												: downloader.isOk() ? STATE_OK
														: downloader
																.isStopped() ? STATE_STOP
																: "";
	}

	public String getTaskid() {
		return taskid;
	}

	public String getUrl() {
		return url;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public boolean isDownloadingState() {
		// Because && binds tighter than ||, states 2, 5 and 7 count on their own, while state 8
		// counts only when the task is not interrupted.
		return this.getDownloadState() == 2
				|| this.getDownloadState() == 5
				|| this.getDownloadState() == 7
				|| this.getDownloadState() == 8
				&& !isInterrupted();
	}

	public boolean isInterrupted() {
		return downloader != null ? downloader.isInterrupted() : false;
	}

	public boolean isLoading() {
		return downloader != null ? downloader.isLoading() : false;
	}

	public boolean isMaxTaskWait() {
		return downloader != null ? downloader.isMaxTaskWait() : false;
	}

	public boolean isNone() {
		return downloader != null ? downloader.isNone() : false;
	}

	public boolean isOk() {
		return downloader != null ? downloader.isOk() : false;
	}

	public boolean isPaused() {
		return downloader != null ? downloader.isPaused() : false;
	}

	public boolean isReady() {
		return downloader != null ? downloader.isReady() : false;
	}

	public boolean isStopped() {
		return downloader != null ? downloader.isStopped() : false;
	}

	/**
	 * Stops the timer and saves the config but keeps the downloader, so the task can still be used
	 * afterwards.
	 */
	public void recycle() {
		if (downloader != null) {
			downloader.stopTimer();
			downloader.saveConfig();
		}
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
		if (downloader != null) {
			downloader.setListener(listener);
		}
	}

	public void toContinue() {
		if (downloader != null) {
			downloader.toContinue();
		}
	}

	public boolean toDelete() {
		return downloader != null ? downloader.toDelete() : false;
	}

	public void toInterrupt() {
		if (downloader != null) {
			downloader.toInterrupt();
		}
	}

	public void toMaxTaskPause() {
		if (downloader != null) {
			downloader.toMaxTaskPause();
		}
	}

	public void toMaxTaskWait() {
		if (downloader != null) {
			downloader.toMaxTaskWait();
		}
	}

	public void toPause() {
		if (downloader != null) {
			downloader.toPause();
		}
	}

	public void toRestart() {
		if (downloader != null) {
			downloader.toRestart();
		}
	}

	/**
	 * This is the only control method that rebuilds a downloader cleared by toStop.
	 */
	public void toStart() {
		if (downloader == null) {
			init();
		}
		downloader.toStart();
	}

	public void toStop() {
		if (downloader != null) {
			downloader.toStop();
			// After this, every forwarding method is a no-op and every query reports defaults
			// until toStart calls init again.
			downloader = null;
		}
	}
}
