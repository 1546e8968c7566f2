/*
 * Runs one HTTP download, either resumed from a saved Config or started fresh, by splitting the
 * file into byte-range Pieces that several PieceLoader threads take from a shared pending vector
 * and write into a "_" temp file. toStart or toRestart posts to a main-looper Handler, which
 * either fetches the content length on a worker thread or goes straight to splitting, saving the
 * config and starting loaders. A Timer saves piece progress every 10 seconds, and processWhenOk
 * renames the temp file, deletes the config and removes the task from TaskManager. The state field
 * moves between the STATE_* values on these calls and is read by the is* methods.
 */
package com.tencent.qqgame.module.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ThreadProxy;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Download Manager
 * 
 * 
 */
public class Downloader {

	private static final String TAG = "Downloader";
	public static final String TASKID_KEY = "TASKID";
	public static final String ERRORMSG_KEY = " ERRORMSG";

	/** init. */
	public static final int STATE_INIT = 0;
	/** waiting the pending task. */
	public static final int STATE_READY = 1;
	/** loading. */
	public static final int STATE_LOADING = 2;
	/** paused. */
	public static final int STATE_PAUSED = 3;
	/** stopped. */
	public static final int STATE_STOPPED = 4;
	/** pending the task. . */
	public static final int STATE_MAXTASK_WAIT = 5;
	/** user paused when note enough. */
	public static final int STATE_MAXTASK_PAUSE = 6;
	/** finished. */
	public static final int STATE_FINISHED = 7;
	/** get download size. */
	public static final int STATE_GETSIZE = 8;

	/**
	 * Messages for the main-looper handler: GETSIZE starts a length fetch, and SUCC and ERROR
	 * carry its outcome; SUCC is also posted directly when pieces are already initialised.
	 */
	private static final int MSG_ID_GETSIZE = 1;
	private static final int MSG_ID_GETSIZE_SUCC = 2;
	private static final int MSG_ID_GETSIZE_ERROR = 3;

	/**
	 * Period in milliseconds between piece saves done by MyTimerTask.
	 */
	private static final int DOWNLOAD_SAVE_INTERVAL = 10000;

	/** is modify one time. */
	private boolean isFirst = true;
	/** is modify init ok. */
	private boolean isInit = false;

	/** the pending piece vector. */
	private Vector<Piece> peddingPieces = new Vector<Piece>();
	/** all Piece vector. */
	private Vector<Piece> allPieces = new Vector<Piece>();
	/** the FREE thread . */
	private Vector<PieceLoader> idleLoaders = new Vector<PieceLoader>();
	/** all the thread. */
	private Vector<PieceLoader> allLoaders = new Vector<PieceLoader>();
	/** configuration. */
	private Config config;
	/** down process file. */
	private File fileProcess;
	/** down save file. */
	private File fileSave;

	/** the download task ID. */
	private String taskid;
	/** file name. */
	private String name;
	/** download URL. */
	private String url;
	/** download save path. */
	private String save;
	/** thread nums. */
	private int threadNums;
	/** download listener. */
	private DownloadListener listener;
	/** download total size. */
	private long totalBytes;
	/** read size. */
	private long readBytes;
	/** now read size. */
	private long readBytesNow;
	/** useed timer. */
	private Timer timer;
	/** download state. */
	private int state = STATE_INIT;
	/** is pause and continue download. */
	private boolean interrupted;

	/**
	 * Passed to ConfigFactory, and makes a negative content length acceptable when the handler
	 * splits the file.
	 */
	private boolean blocking;

	/**
	 * Local range building downloader
	 * 
	 * @param config
	 *            Configuration
	 */
	public Downloader(Config config) {
		// Resumes from a saved config: only the first URL is used, and the temp file is the save
		// file's path plus "_".
		this.config = config;
		this.taskid = config.getId();
		this.name = config.getName();
		this.url = config.getURLs().get(0);
		this.save = config.getSave();
		File processfile = new File(config.getSave(), name);
		this.fileSave = processfile;
		this.fileProcess = new File(processfile.getAbsolutePath() + "_");
		this.threadNums = config.getThreads();
		this.totalBytes = config.getLength();
		this.blocking = config.getBlocking();

		List<Piece> ps = this.config.loadPieces();

		modifyDownloadedSize(ps);

		for (Iterator<Piece> i = ps.iterator(); i.hasNext();) {
			Piece p = i.next();
			this.allPieces.add(p);
			this.peddingPieces.add(p);
		}
		for (Iterator<Piece> i = this.allPieces.iterator(); i.hasNext();) {
			Piece p = i.next();
			this.readBytes += (p.getPos() - p.getStart());
		}
		// Adds one per loaded piece to the summed progress; for example, two pieces with 100 and
		// 50 bytes done give readBytes 152.
		long t = this.readBytes;
		this.readBytes = t + ps.size();

		if ((this.fileProcess != null) && !this.fileProcess.exists()
				&& (this.readBytes > 0)) {
			// 如果保存的断点都异常,那么保存的断点就是无用数据. They are dropped, but the task stays
			// listed (this runs while TaskManager loads its tasks), and the next start splits anew.
			this.allPieces.clear();
			this.peddingPieces.clear();
			this.readBytes = 0;
		} else {
			// With isFirst false, checkAndCreateConfig will reuse this config instead of writing a
			// new one, and with isInit true the start path skips the size fetch.
			this.isInit = true;
			this.isFirst = false;
			this.state = STATE_READY;
		}
	}

	/**
	 * Has network range download the build
	 * 
	 * @param taskid
	 *            Download task ID
	 * @param name
	 *            Downloaded file name
	 * @param url
	 *            Download URL
	 * @param save
	 *            Download Save path
	 * @param threadNums
	 */
	public Downloader(String taskid, String name, String url, String save,
			int threadNums, long totalBytes, boolean blocking) {
		// A fresh task stays in STATE_INIT with isInit false, so toStart fetches the size and
		// splits first; fileProcess stays null until checkAndCreateConfig sets it, and toRestart
		// does nothing because it needs STATE_READY.
		this.taskid = taskid;
		this.name = name;
		this.url = url;
		this.save = save;
		this.fileSave = new File(save, name);
		// Piece Filesize
		this.totalBytes = totalBytes;
		// Thread count download
		this.threadNums = threadNums;
		this.blocking = blocking;
	}

	/**
	 * Runs on the handler's SUCC path before the loaders start. On first use it writes a new
	 * config holding the split pieces and registers its path with TaskManager; otherwise it only
	 * rebuilds the temp-file reference.
	 */
	private synchronized void checkAndCreateConfig() {
		try {
			if (this.isFirst) {
				String path = this.fileSave.getAbsolutePath();
				Logger.debug(TAG, "path=" + path);
				this.fileProcess = new File(path + "_");
				// 先创建文件，用于检查空间是否足够
				if ((this.fileProcess != null)
						&& (this.fileProcess.getParent() != null)
						&& !this.fileProcess.getParentFile().exists()) {
					this.fileProcess.getParentFile().mkdirs();
					if (!this.fileProcess.exists()) {
						this.fileProcess.createNewFile();
					}
				}
				this.isFirst = false;

				// 写入config文件，以便下次继续下载
				this.config = ConfigFactory.createConfig(this.taskid, this.name,
						this.url, this.save, this.totalBytes, this.threadNums,
						blocking);
				this.config.savePieces(this.allPieces);
				TaskManager.getInstance().updateConfigPath(this.config);
			} else {
				this.fileProcess = new File(this.fileSave.getAbsolutePath()
						+ "_");
			}
		} catch (Exception e) {
			Logger.error("", "error when creating config file!!!", e);
		}
	}

	/**
	 * 
	 * 获取已下载文件的大小
	 * 
	 * @return Return download file
	 * 
	 */
	private int getDownloadedSize() {
		// Measures the "_" temp file; a missing file gives 0, and lengths above the int range are
		// truncated by the cast.
		String path = fileSave.getAbsolutePath();
		File file = new File(path + "_");
		if (!file.exists()) {
			return 0;
		}
		return (int) file.length();
	}

	public static boolean isNeedDownload(String path) {
		try {
			File f = new File(path);
			File fp = new File(path + "_");
			// Returns false only when the final file exists, is non-empty and has no "_" temp file
			// beside it; any exception also counts as needing a download.
			return (f.exists() && (f.length() > 0) && !fp.exists()) ? false
					: true;
		} catch (Exception e) {
			Logger.error(TAG, "", e);
		}
		return true;
	}

	private void loading() {
		// Each loader shares the same pending vector, so threadNums threads compete for the
		// pieces.
		this.allLoaders.clear();
		for (int i = 0; i < this.threadNums; i++) {
			PieceLoader pl = new PieceLoader(this, this.peddingPieces);
			pl.start();
			this.allLoaders.add(pl);
		}
		// 保存断点用
		this.timer = new Timer();
		// The first save runs at once, then every DOWNLOAD_SAVE_INTERVAL ms until cancelled.
		this.timer.schedule(new MyTimerTask(), 0, DOWNLOAD_SAVE_INTERVAL);
	}

	private void modifyDownloadedSize(List<Piece> ps) {
	}

	private boolean splitFile() {
		this.allPieces.clear();
		this.peddingPieces.clear();
		int blockNum = 1;
		// The APN types in the first set get 300 KB blocks and those in the second set 800 KB
		// blocks; any other type downloads as one block.
		int networkAPN = APNUtil.getJceApnType(SystemManager.getInstance()
				.getContext());
		// block size depends on the APN type
		if (networkAPN == 4
				|| networkAPN == 32
				|| networkAPN == 128
				|| networkAPN == 512) {
			// For example, 1,000,000 bytes over 307,200-byte blocks gives ceil(3.26) = 4 blocks.
			blockNum = (int) Math.ceil((double) this.totalBytes
					/ (double) (1024 * 300));
		} else if (networkAPN == 2
				|| networkAPN == 16
				|| networkAPN == 64
				|| networkAPN == 256) {
			blockNum = (int) Math.ceil((double) this.totalBytes
					/ (double) (1024 * 800));
		} else {
			blockNum = 1;
		}
		Logger.debug(TAG, "blockNum=" + blockNum);
		// Continuing the example, blockSize = ceil(1,000,000 / 4) = 250,000, which gives pieces
		// 0–250000, 250001–500001, 500002–750002 and 750003–1000000.
		long blockSize = (long) Math.ceil((double) this.totalBytes
				/ (double) blockNum);
		long pStart = 0;
		long pEnd = 0;
		for (int i = 0; i < blockNum; i++) {
			if (i == 0) {
				pStart = 0;
			}

			if (i == (blockNum - 1)) { // 最后一段包含结尾
				pEnd = this.totalBytes;
			} else {
				pEnd = pStart + blockSize;
			}

			Piece piece = new Piece(pStart, pStart, pEnd);
			Logger.debug(TAG, "pStart=" + pStart + ",pEnd=" + pEnd);
			this.allPieces.add(piece);
			this.peddingPieces.add(piece);
			// The next piece begins one past this end, so adjacent pieces do not share a byte.
			pStart = pEnd + 1;
		}
		isInit = true;
		// isFirst true makes checkAndCreateConfig write a new config for these pieces.
		isFirst = true;
		state = STATE_READY;
		return true;

	}

	/**
	 * 
	 * 增加空闲线程
	 * 
	 * @param pl
	 *            增加一个等待队列
	 * 
	 */
	public synchronized void addFreeLoader(PieceLoader pl) {
		this.idleLoaders.add(pl);
	}

	/**
	 * 
	 * 增加新的任务（手动添加任务）
	 * 
	 * @param p
	 *            任务
	 * 
	 */
	public synchronized void addTask(Piece p) {
		this.allPieces.add(p);
		this.peddingPieces.add(p);
		// Saves at once so that the added piece is in the config if the download resumes later.
		config.savePieces(allPieces);
	}

	public Config getConfig() {
		return this.config;
	}

	/** 获取tmp文件 */
	public File getFileProcess() {
		return this.fileProcess;
	}

	/** 获取保存文件 */
	public File getFileSave() {
		return this.fileSave;
	}

	/**
	 * 
	 * 获取下载的句柄
	 * 
	 * @return 下载的句柄
	 * 
	 */
	public DownloadListener getListener() {
		return this.listener;
	}

	public long getReadBytes() {
		return this.readBytes;
	}

	/**
	 * 
	 * 获取当前读取的字节数,主要用于用了算平均速度（非继上一次，而是本次启动）
	 * 
	 * @return 当前字节数
	 * 
	 */
	public long getReadBytesNow() {
		return this.readBytesNow;
	}

	/**
	 * 
	 * 获取下载速度
	 * 
	 * @return 速度
	 * 
	 */
	public long getSpeed() {
		long speed = 0;
		for (Iterator<PieceLoader> i = this.allLoaders.iterator(); i.hasNext();) {
			speed += i.next().getSpeed();
		}
		return speed;
	}

	/**
	 * 
	 * 获取下载状态
	 * 
	 * @return 下载状态
	 * 
	 */
	public int getState() {
		return this.state;
	}

	/** 获取任务ID */
	public String getTaskid() {
		return this.taskid;
	}

	/**
	 * 
	 * 获取下载的总字节数
	 * 
	 * @return 下载的总字节数
	 * 
	 */
	public long getTotalBytes() {
		return this.totalBytes;
	}

	/**
	 * 
	 * 获取URL
	 * 
	 * @return URL
	 * 
	 */
	public String getURL() {
		return this.url;
	}

	/**
	 * 
	 * 增加读取的字节数
	 * 
	 * @param bytes
	 *            增加的字节数
	 * 
	 */
	public synchronized void growReadBytes(long bytes) {
		// readBytesNow counts only this run, while readBytes also includes progress loaded from
		// the config.
		this.readBytesNow += bytes;
		this.readBytes += bytes;
		if (this.listener != null) {
			this.listener.onDownloadUpdate(this.taskid);
		}
	}

	/**
	 * 
	 * 判断是否有空闲线程
	 * 
	 * @return true：有，false:无
	 * 
	 */
	public synchronized boolean isFreeLoader() {
		return this.idleLoaders.size() > 0;
	}

	public boolean isGetingSize() {
		return state == STATE_GETSIZE;
	}

	/** 是否中断下载 */
	public boolean isInterrupted() {
		return this.interrupted;
	}

	public boolean isLoading() {
		return this.state == STATE_LOADING;
	}

	public boolean isMaxTaskPause() {
		return state == STATE_MAXTASK_PAUSE;
	}

	public boolean isMaxTaskWait() {
		return state == STATE_MAXTASK_WAIT;
	}

	public boolean isNone() {
		return this.state == STATE_INIT;
	}

	/**
	 * 
	 * 判断下载是否完成
	 * 
	 * @return true：完成，false:未完
	 * 
	 */
	public synchronized boolean isOk() {
		// Also returns true when totalBytes is 0, because readBytes starts at 0 or more.
		return (this.readBytes >= this.totalBytes) && (this.totalBytes >= 0);
	}

	/**
	 * 
	 * 判断是否暂停下载
	 * 
	 * @return true：暂停，false:否
	 * 
	 */
	public boolean isPaused() {
		return this.state == STATE_PAUSED;
	}

	public boolean isReady() {
		return state == STATE_READY;
	}

	public boolean isStopped() {
		return state == STATE_STOPPED;
	}

	/** 下载完成做的处理 */
	public synchronized void processWhenOk() {
		// Setting the state first makes isLoading false and stops the timer from saving again.
		state = STATE_FINISHED;
		if (timer != null)
			timer.cancel();
		if (fileProcess != null)
			fileProcess.renameTo(fileSave);
		// Wakes any thread waiting on each loader's monitor so the loaders can see the finished
		// state.
		for (PieceLoader pl : allLoaders) {
			synchronized (pl) {
				pl.notify();
			}
		}
		// The task is read here, before it is removed below, so that its blocking flag can still
		// decide whether to start a waiting task.
		TaskModel tm = TaskManager.getInstance().getTask(taskid);
		boolean b = config.delete();
		TaskManager.getInstance().deleteConfig(config.getId());
		TaskManager.getInstance().removeByTaskid(taskid);
		if (listener != null)
			listener.onDownloadEnd(taskid);

		if (tm != null && tm.isBlocking()) {
			TaskManager.getInstance().startWaitingTask();
		}
		Logger.debug(TAG, "isDeleteConfig: " + b);

	}

	/** 去除线程 */
	public synchronized void removeFreeLoader(PieceLoader pl) {
		this.idleLoaders.remove(pl);
	}

	/** 保存配置文件 */
	public synchronized void saveConfig() {
		if (this.config != null) {
			this.config.savePieces(this.allPieces);
		}
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void stopTimer() {
		if (this.timer != null)
			this.timer.cancel();
	}

	/**
	 * 
	 * 开始下载
	 * 
	 */
	public void toContinue() {
		// Resumes only from STATE_PAUSED or STATE_MAXTASK_WAIT; any other state leaves the loaders
		// as they are.
		if (isLoading() || isOk())
			return;
		Logger.debug(TAG, "--toContinue-- ,taskID=" + taskid);
		if (isPaused() || isMaxTaskWait()) {
			this.state = STATE_LOADING;
			for (PieceLoader pl : this.allLoaders) {
				pl.toContinue();
			}
			if (this.listener != null) {
				this.listener.onDownloadContinue(this.taskid);
			}
		}
	}

	/**
	 * 删除已下载的任务
	 * 
	 * @return true为删除成功，false失败
	 */
	public boolean toDelete() {
		toStop();
		if (this.fileProcess != null && this.fileProcess.exists())
			this.fileProcess.delete();
		if (this.config != null) {
			this.config.delete();
			TaskManager.getInstance().deleteConfig(this.config.getId());
		}
		TaskManager.getInstance().removeByTaskid(this.taskid);
		return true;
	}

	/** 中断下载 */
	public synchronized void toInterrupt() {

		Logger.debug(TAG, "--toInterrupt-- isInit=" + isInit
				+ ",isGetingSize=" + this.isGetingSize() + ",listener="
				+ listener);
		// Acts only while a first-time size fetch is pending; each call flips the flag, so two
		// calls pause and then resume.
		if (!this.isInit && this.isGetingSize()) {
			this.interrupted = !(this.interrupted);
			if (!this.interrupted) {
				// Wakes the fetch thread blocked in wait() inside the handler's worker loop.
				this.notify();
			}
			if (this.listener != null) {
				if (this.interrupted) {
					this.listener.onDownloadPause(this.taskid);
				} else {
					this.listener.onDownloadContinue(this.taskid);
				}
			}
		}
	}

	public void toMaxTaskPause() {
		this.state = STATE_MAXTASK_PAUSE;
		if (this.listener != null) {
			this.listener.onDownloadMaxTaskPause(this.taskid);
		}
	}

	public void toMaxTaskWait() {
		this.state = STATE_MAXTASK_WAIT;
		// If TaskManager has room, toContinue moves this task from STATE_MAXTASK_WAIT straight to
		// STATE_LOADING.
		if (!TaskManager.getInstance().isMaxTask()) {
			toContinue();
		} else {
			if (this.listener != null) {
				this.listener.onDownloadMaxTaskWait(this.taskid);
			}
		}
	}

	public void toPause() {
		// When the task limit is reached, pausing this task frees a slot for a waiting task.
		if (TaskManager.getInstance().isMaxTask()) {
			state = STATE_MAXTASK_PAUSE;
			TaskManager.getInstance().startWaitingTask();
		} else {
			state = STATE_PAUSED;
		}
		if (this.listener != null) {
			this.listener.onDownloadPause(this.taskid);
		}
	}

	public void toRestart() {
		Logger.debug(TAG, "--toRestart-- state=" + state + ",isOK=" + isOk()
				+ readBytes + ":" + totalBytes);
		if (isLoading() || isOk()) {
			return;
		}
		if (this.isGetingSize()) {
			return;
		}

		// Unlike toStart, this acts only in STATE_READY.
		if (isReady()) {
			if (!this.isInit) {
				this.state = STATE_GETSIZE;
				this.handler.sendEmptyMessage(MSG_ID_GETSIZE);
			} else {
				this.handler.sendEmptyMessage(MSG_ID_GETSIZE_SUCC);
			}
			if (this.listener != null) {
				this.listener.onDownloadContinue(this.taskid);
			}
		}
	}

	/**
	 * 启动下载
	 * */
	public void toStart() {
		Logger.debug(TAG, "--toStart-- state=" + state + ",isOK=" + isOk()
				+ readBytes + ":" + totalBytes);
		if (isLoading() || isOk()) {
			return;
		}
		if (this.isGetingSize()) {
			return;
		}
		Logger.debug(TAG, "--toStart-- isInit=" + isInit + ",taskID=" + taskid);
		// Without initialised pieces the length is fetched over the network first; otherwise the
		// handler goes straight to the split-and-load path.
		if (!this.isInit) {
			this.state = STATE_GETSIZE;
			this.handler.sendEmptyMessage(MSG_ID_GETSIZE);
		} else {
			this.handler.sendEmptyMessage(MSG_ID_GETSIZE_SUCC);
		}
		if (this.listener != null) {
			this.listener.onDownloadStart(this.taskid);
		}

	}

	public synchronized void toStop() {
		try {
			// Tasks that are in other states are left as they are; exceptions are swallowed so
			// stopping never throws to callers.
			if (isLoading() || isPaused()) {
				Logger.debug(TAG, "Stop Download...");
				if (this.timer != null)
					this.timer.cancel();
				try {
					saveConfig();
				} catch (Exception e) {
					Logger.error(TAG, "", e);
				}
				this.state = STATE_STOPPED;
				for (PieceLoader pl : this.allLoaders) {
					pl.interrupt();
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Bound to the main looper, so the state changes and listener callbacks below run on the main
	 * thread, while the blocking HTTP call runs on a ThreadProxy worker.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_ID_GETSIZE) {
				state = STATE_GETSIZE;
				new ThreadProxy() {
					@Override
					public void run() {
						HttpURLConnection conn = null;
						try {
							Logger.debug(TAG, "--fetchDownloadSize-- ");
							conn = DownloadManager.getHttpConnection(url, true,
									true, 2 * 60 * 1000, 2 * 60 * 1000, null);
							// Holds the worker after connecting for as long as toInterrupt has set
							// interrupted; a second toInterrupt notifies this monitor.
							synchronized (Downloader.this) {
								while (interrupted) {
									Logger.debug(TAG,
											"--fetchDownloadSize-- wait...");
									Downloader.this.wait();
								}
							}
							int size = -1;
							if (conn != null) {
								size = conn.getContentLength();
							}
							Logger.debug(TAG, "--fetchDownloadSize-- size="
									+ size);
							// 如果任务都被删除了，取消操作
							if (TaskManager.getInstance().getTask(taskid) != null) {
								if (conn != null) {
									Message msg = handler
											.obtainMessage(MSG_ID_GETSIZE_SUCC);
									// getContentLength returns -1 when the length is unknown; that
									// value reaches the SUCC branch through arg1.
									msg.arg1 = size;
									handler.sendMessage(msg);
								} else {
									handler.sendEmptyMessage(MSG_ID_GETSIZE_ERROR);
								}

							}
						} catch (Exception e) {
							Logger.debug(TAG, "--fetchDownloadSize-- Exception!!!"
									+ e.getMessage());
							handler.sendEmptyMessage(MSG_ID_GETSIZE_ERROR);
						} finally {
							Logger.debug(TAG, "--fetchDownloadSize-- finally!!!");
							if (conn != null) {
								try {
									conn.disconnect();
								} catch (Exception e) {
									Logger.error("", "", e);
								}
							}
						}
					}
				}.start();
			} else if (msg.what == MSG_ID_GETSIZE_ERROR) {
				Logger.debug(TAG, "--handleMessage MSG_ID_GETSIZE_ERROR- error, blocking="
						+ blocking + ",listener=" + listener);
				// Going back to STATE_INIT lets a later toStart repeat the fetch.
				state = STATE_INIT;
				if (listener != null) {
					listener.onDownloadError(taskid,
							"网络异常，是否继续下载？");
				}
			} else if (msg.what == MSG_ID_GETSIZE_SUCC) {
				// arg1 is 0 when SUCC was posted with sendEmptyMessage; it is read only when
				// isInit is false.
				int size = msg.arg1;
				if (!isInit) {
					// A missing length is treated as an error only for non-blocking tasks that
					// have a listener; in other cases the split uses the totalBytes already known.
					if (size < 0 && !blocking && listener != null) { // 非网关文件中途出现网络异常
						handler.sendEmptyMessage(MSG_ID_GETSIZE_ERROR);
						return;
					} else if (size > 0) {
						totalBytes = size;
					}

					// A size of 0 leaves totalBytes unchanged; splitFile then sets isInit and
					// isFirst for checkAndCreateConfig.
					splitFile();
				}
				Logger.debug(TAG, "--handleMessage-- size=" + size
						+ ",totalByte=" + totalBytes + ",url=" + url + ",listern="
						+ listener + ",isInit=" + isInit);
				checkAndCreateConfig();
				// The loaders are started after this in both branches, including the
				// STATE_MAXTASK_WAIT one.
				if (TaskManager.getInstance().isMaxTask()) {
					state = STATE_MAXTASK_WAIT;
					if (listener != null) {
						listener.onDownloadMaxTaskWait(taskid);
					}
				} else {
					state = STATE_LOADING;
					if (listener != null) {
						listener.onDownloadStart(taskid);
					}
				}
				// 加载线程
				loading();
			}
		}
	};

	/**
	 * Cancels itself once the download is complete; otherwise each run saves the piece progress.
	 */
	private class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			try {
				if (Downloader.this.isOk()) {
					this.cancel();
				} else {
					Downloader.this.saveConfig();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

}
