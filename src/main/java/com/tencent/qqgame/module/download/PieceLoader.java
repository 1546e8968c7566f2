/*
 * Downloads byte ranges of one file on a worker thread and writes them into the shared process
 * file at each piece's current position. It takes Piece entries from a task list shared with other
 * loaders and sends an HTTP Range request for each one. It reconnects from the saved position
 * after errors or an early end of stream, and stops after three failures in a row. The Downloader
 * is told when this loader becomes busy or free, and gets its byte count as data arrives. A paused
 * loader blocks on its own monitor until toContinue is called.
 */
package com.tencent.qqgame.module.download;

import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ThreadProxy;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

public class PieceLoader extends ThreadProxy {

	private static final String TAG = "PieceLoader";

	/**
	 * 最大容错次数
	 */
	private static final byte MAX_TRY_TIMES = 3;

	/**
	 * Failures in a row, capped by MAX_TRY_TIMES; connect and every successful read set it back to
	 * 0.
	 */
	private byte tryTimes;

	private Downloader downloader;

	private HttpURLConnection connection;

	private Piece piece;

	private List<Piece> tasks;

	/**
	 * Each read asks for at most this many bytes, so one loop pass adds at most 4096 to the
	 * counters.
	 */
	private byte[] buffer = new byte[4096];

	private BufferedInputStream input;

	private RandomAccessFile output;

	/**
	 * Bytes this loader has counted across all its pieces; the total for the whole download is
	 * kept by downloader.growReadBytes.
	 */
	private long readBytes;

	// 分块上花费的时间
	private long timeUsed;

	private byte ERROR_TYPE_NETWORK = 1;
	private byte ERROR_TYPE_NOT_RESOURCE = 2;

	public PieceLoader(Downloader downloader, List<Piece> tasks) {
		this.downloader = downloader;
		this.tasks = tasks;
	}

	/**
	 * Closes any earlier stream and connection first, so each call starts a fresh request from
	 * piece.getPos(). A null connection is turned into a generic Exception, which run counts as a
	 * network failure.
	 */
	private void connect(Piece piece) throws ConnectException, SocketException, IOException, Exception {
		if (input != null) {
			input.close();
			input = null;
		}
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}

		// The Range header ends at piece.getEnd(), so the end byte is inclusive; the two 120000
		// arguments are 120 seconds in milliseconds.
		connection = DownloadManager.getHttpConnection(downloader.getURL(), true, true, 120 * 1000, 120 * 1000,
				"bytes=" + piece.getPos() + "-" + piece.getEnd());

		if (connection == null) {
			// 当获取HttpConnection出错时候，抛出Exception
			throw new Exception("Erorr when create connection.");
		}

		input = new BufferedInputStream(connection.getInputStream(), 8192);

		// 连接成功后重置容错次数
		tryTimes = 0;
		Logger.debug(TAG, "connect Range:" + piece.getPos() + "-" + piece.getEnd());
	}

	/**
	 * Reports to the listener only when the count equals MAX_TRY_TIMES exactly, so the third
	 * failure in a row raises one prompt and earlier failures are only logged.
	 */
	private void handleError(int tryTimes, byte ERROR_TYPE) {
		if (tryTimes == MAX_TRY_TIMES && downloader.getListener() != null) {
			String errorStr = "未找到错误类型，是否继续下载？";
			if (ERROR_TYPE == ERROR_TYPE_NETWORK) {
				errorStr = "网络异常, 是否继续下载？";
			} else if (ERROR_TYPE == ERROR_TYPE_NOT_RESOURCE) {
				errorStr = "未找到服务器资源, 是否继续下载？";
			}
			downloader.getListener().onDownloadError(downloader.getTaskid(), errorStr);
		}
	}

	private boolean isPausingDownload() {
		return (downloader.isPaused() || downloader.isMaxTaskWait() || downloader.isMaxTaskPause());
	}

	/**
	 * 获取已下载字节数
	 * 
	 * @return
	 */
	public long getReadBytes() {
		return readBytes;
	}

	/**
	 * 获取下载速度 byte/ms(毫秒)
	 * 
	 * @return
	 */
	public long getSpeed() {
		// Integer bytes per millisecond over read and write time only: 8192 bytes in 4 ms gives
		// 2048. Returns 0 before any time has been measured.
		return timeUsed <= 0 ? 0 : readBytes / timeUsed;
	}

	/**
	 * 返回分块花费的时间,单位毫秒
	 */
	public long getTimeUsed() {
		return timeUsed;
	}

	@Override
	public void run() {
		tryTimes = 0;

		// Ends when the download is complete or after three failures in a row.
		while (!downloader.isOk() && tryTimes < MAX_TRY_TIMES) {
			Logger.debug(TAG, "==getPieces,threadid: " + getId() + ",readBytes: " + getReadBytes() + ",url="
					+ downloader.getURL());

			// Waits here until toContinue calls notifyAll; an interrupt is kept as the flag and
			// checked just below.
			synchronized (this) {
				if (isPausingDownload()) {
					try {
						this.wait();
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
					}
				}
			}

			if (Thread.interrupted() || downloader.isStopped()) {
				Logger.debug(TAG, "thread " + getId() + " finish1...,readBytes=" + readBytes);
				return;
			}

			// 如果任务为空，则从队列中等待分配piece
			if (piece == null || piece.getPos() >= piece.getEnd()) {
				synchronized (tasks) {
					while (tasks.isEmpty()) {
						if (downloader.isOk()) {
							Logger.debug(TAG, "thread " + getId() + " finish2...,readBytes=" + readBytes);
							return;
						}
						try {
							// Timed wait, so isOk is checked again at least once a second even if
							// no producer notifies the list.
							tasks.wait(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					piece = tasks.remove(0);
					Logger.debug(TAG, "thread " + getId() + ", piece:start=" + piece.getStart() + ",end="
							+ piece.getEnd());
					// Marks this loader as busy while it holds the lock on the shared list.
					downloader.removeFreeLoader(this);
				}
			}

			try {
				// 根据断点重新获取连接
				connect(piece);

				// 每次重新获取连接都是从断点处开始，所以每次要重新定位文件位置
				output = new RandomAccessFile(downloader.getFileProcess(), "rw");

				// 定位开始写入文件位置
				output.seek(piece.getPos());

				int n = -1;

				while (piece.getPos() < piece.getEnd()) {
					long tmpStart = System.currentTimeMillis();
					n = input.read(buffer, 0, buffer.length);

					// An early end of stream reconnects from the current pos. It is counted as a
					// failure; the count is kept across the reconnect and cleared by a successful read.
					if (n == -1) {
						// End of the stream, reconnect from the current position
						Logger.debug(TAG, "read the end of the stream");
						if (tryTimes + 1 >= MAX_TRY_TIMES) {
							throw new IOException("Stream ended before the piece was complete.");
						}
						// connect sets tryTimes back to 0, so the count is saved before the call
						// and put back after it.
						byte failedTimes = (byte) (tryTimes + 1);
						connect(piece);
						tryTimes = failedTimes;
						continue;
					}

					output.write(buffer, 0, n);
					tryTimes = 0;

					// Only the time spent in read and write is added, so pauses and connecting do
					// not lower getSpeed.
					timeUsed = timeUsed + System.currentTimeMillis() - tmpStart;

					long tmpPos = piece.getPos() + n;
					if (tmpPos > piece.getEnd()) {
						piece.setPos(piece.getEnd());
						// Counts only the bytes up to the inclusive end. With pos 100, end 103 and
						// 10 bytes read, tmpPos is 110, the overrun is 7, and 10 - 7 + 1 = 4 bytes
						// (100 to 103) are counted.
						n = (int) (n - (tmpPos - piece.getEnd())) + 1;
						downloader.growReadBytes(n);
						readBytes = readBytes + n;
					} else {
						downloader.growReadBytes(n);
						piece.setPos(piece.getPos() + n);
						readBytes = readBytes + n;
					}

					// 判断是否需要暂停
					synchronized (this) {
						if (isPausingDownload()) {
							try {
								this.wait();
							} catch (InterruptedException ie) {
								Thread.currentThread().interrupt();
							}
						}
					}

					if (Thread.interrupted() || downloader.isStopped()) {
						if (input != null)
							input.close();
						if (connection != null)
							connection.disconnect();
						if (output != null)
							output.close();
						Logger.debug(TAG, "thread " + getId() + " finish3...,readBytes=" + readBytes);
						return;
					}
				}// end while,over one block

				// With no pieces left, the retry count is set to the maximum so the outer loop
				// ends instead of waiting for more work.
				if (tasks.isEmpty()) {
					/*
					 * 将容错次数设3，这样在下载队列完全为空的情况，直接退出下载线程，不再下载
					 */
					tryTimes = MAX_TRY_TIMES;
				}

				// 该线程下载完毕，标示 该线程空闲了
				downloader.addFreeLoader(this);

				Logger.debug(TAG, "thread " + getId() + " exit...,readBytes=" + readBytes + ",start="
						+ piece.getStart() + ",pos=" + piece.getPos() + ",end=" + piece.getEnd());

				if (downloader.isOk()) {
					Logger.debug(TAG, "==download isOk==,readBytes: " + downloader.getReadBytes()
							+ ",totalBytes: " + downloader.getTotalBytes());
					downloader.processWhenOk();
				}
			} catch (FileNotFoundException e) {
				// Each catch adds one to the failure count and the outer loop reconnects from the
				// saved position, up to three times.
				tryTimes++;
				Logger.debug(TAG, "retry connect... FileNotFoundException");
				handleError(tryTimes, ERROR_TYPE_NOT_RESOURCE);
			} catch (ConnectException e) {
				tryTimes++;
				Logger.debug(TAG, "retry connect... ConnectException");
				handleError(tryTimes, ERROR_TYPE_NETWORK);
			} catch (SocketException e) {
				tryTimes++;
				Logger.debug(TAG, "retry connect... SocketException");

				handleError(tryTimes, ERROR_TYPE_NETWORK);
			} catch (UnknownHostException e) {
				tryTimes++;
				Logger.debug(TAG, "retry connect... UnknownHostException");
				handleError(tryTimes, ERROR_TYPE_NETWORK);
			} catch (IOException e) {
				tryTimes++;
				Logger.error(TAG, "", e);
				handleError(tryTimes, ERROR_TYPE_NETWORK);

			} catch (Exception e) {
				tryTimes++;
				Logger.error(TAG, "", e);
				handleError(tryTimes, ERROR_TYPE_NETWORK);
			} finally {
				// Runs on every exit from the try, including the return on stop, so each round
				// opens the file and connection again.
				try {
					if (input != null) {
						input.close();
						input = null;
					}
					if (connection != null) {
						connection.disconnect();
						connection = null;
					}
					if (output != null) {
						output.close();
						output = null;
					}
				} catch (Exception e) {
					tryTimes++;
					Logger.error(TAG, "", e);
					handleError(tryTimes, ERROR_TYPE_NETWORK);
				}
			}
		}
		Logger.debug(TAG, "thread " + getId() + " finish4...,readBytes=" + readBytes
				+ ",tryTimes=" + tryTimes);
	}

	/**
	 * Wakes this loader if it is waiting on its own monitor at either pause point.
	 */
	public synchronized void toContinue() {
		this.notifyAll();
	}
}
