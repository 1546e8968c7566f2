/*
 * Runs HTTP requests for queued HttpMsg objects on a fixed pool of worker threads and reports
 * progress, errors and bodies to each message's IProcessor. sendMsg puts messages into a shared
 * Vector guarded by the locker monitor; priority-5 messages are kept in a front block whose size
 * higQueueLength tracks. HttpThread workers take the head of the queue under the same lock and
 * call send. send opens the connection through getConnection, optionally via an APN proxy, follows
 * up to 16 redirects, filters the content type and reads the body into memory or into the
 * message's own stream. It then ends with handleError or decode. start must be called once to read
 * the proxy settings and start the threads; close and the cancel methods empty the queue and raise
 * per-thread cancel flags that the body-reading loops check.
 */
package com.tencent.qqgame.core.jbrowser.net;

import android.content.Context;
import android.util.Log;

import com.tencent.qqgame.ui.util.ThreadProxy;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

// / <summary>
// / http协议发送接收
// / </summary>
public class HttpCommunicator {
	/**
	 * Status codes go to IProcessor.statusChanged in this order: ADD from sendMsg, then OPEN,
	 * OPENED, GOT_HEAD, GOT_DATA and END from send.
	 */
	public static final int NUM_STATUS = 5;
	public static final int STATUS_ADD = 0;
	public static final int STATUS_OPEN = 1;
	public static final int STATUS_OPENED = 2;
	public static final int STATUS_GOT_HEAD = 3;

	public static final int STATUS_GOT_DATA = 4;
	public static final int STATUS_END = 5;
	public static final int ERROR_PARSE_UNKNOWN = 0x02000000;
	public static final int ERROR_DRAW_UNKNOWN = 50331648;
	public static final int ERROR_CONTROL_UNKNOWN = 83886080;
	public static final int ERROR_NET_UNSUPPORT = 0x1040000;
	/**
	 * When send catches an exception, it stores one of these ERROR_NET_ codes in resp.responseCode
	 * in place of an HTTP status.
	 */
	public static final int ERROR_NET_ILLEGAL_ARGUMENT = 0x1010002;
	public static final int ERROR_NET_NOT_FOUND = 0x1010001;
	public static final int ERROR_NET_SECURITY = 0x1010003;
	public static final int ERROR_EVENT_UNKNOWN = 67108864;
	// 未知错误
	public static final int ERROR_NET_UNKNOWN = 0x1000000;

	/**
	 * This field is static, so a device name set through setUserAgent also becomes the default in
	 * the Q-UA of any HttpCommunicator built afterwards.
	 */
	static private String deviceName = "Nokia5300";

	static private String coreName = "KMTT";

	static private String coreVer = "01.02.00";

	/**
	 * Counts the 301/302 hops followed for one message. Once this many have been followed, the
	 * next redirect ends the loop and is reported as an error.
	 */
	public static final int MAX_REDIRECT_NUM = 16;

	// / <summary>
	// / 最大线程数
	// / </summary>
	private final int maxThread;
	// / 最大队列长度
	private final int maxQueueLength;
	// / 发送序列号
	private int seed = 0;

	// / <summary>
	// / 发送队列
	// / </summary>
	private Vector<HttpMsg> sendQueue = new Vector<HttpMsg>();
	// / <summary>
	// / 队列中高优先级个数
	// / </summary>
	private int higQueueLength = 0;

	// / <summary>
	// / 线程运行标志
	// / </summary>
	private volatile boolean bRun = false;

	// / <summary>
	// / 释放标志
	// / </summary>
	private boolean bDispose = false;

	// / <summary>
	// / 互斥锁
	// / </summary>
	private int[] locker = new int[0];
	// / <summary>
	// / 线程池
	// / </summary>
	private HttpThread[] threadPool;

	private String appName = "KMTT";
	private String appVer = "01.00.00";
	/**
	 * Built as app-device/appVer core/coreVer, for example "KMTT-<device>/01.00.00 KMTT/01.02.00".
	 * It is sent as the Q-UA header unless the message sets noUseQua.
	 */
	private String qUa = appName + "-" + deviceName + "/" + appVer + " "
			+ coreName + "/" + coreVer;

	// / <summary>
	// / 构造函数
	// / </summary>
	// / <param name="maxThread">最大线程数</param>
	// / <param name="maxQueueLength">最大队列长度</param>
	public HttpCommunicator(int maxThread, int maxQueueLength) {
		// The pool holds HIGHT_THREAD extra threads on top of maxThread. For example, maxThread 3
		// gives 5 threads: indices 0-1 get NORM_PRIORITY and 2-4 get MIN_PRIORITY. The run loop
		// reads that priority back to decide which messages a thread may take.
		this.maxThread = maxThread;
		this.maxQueueLength = maxQueueLength;
		higQueueLength = 0;
		threadPool = new HttpThread[maxThread + HIGHT_THREAD];
		for (int i = 0; i < HIGHT_THREAD; i++) {
			threadPool[i] = new HttpThread();
			threadPool[i].setPriority(Thread.NORM_PRIORITY);
		}
		for (int i = HIGHT_THREAD; i < maxThread + HIGHT_THREAD; i++) {
			threadPool[i] = new HttpThread();
			threadPool[i].setPriority(Thread.MIN_PRIORITY);
		}
	}

	/**
	 * Stored by start and passed to APNUtil in send. If a message is sent before start, the
	 * network check receives a null context.
	 */
	private Context context;
	private String proxyIP;
	private String proxyPort;
	private boolean useProxy;
	/**
	 * This is the number of pool slots at the front of threadPool that refuse priority-1 messages.
	 * cancelLow skips these slots when it sets cancel flags.
	 */
	private static final int HIGHT_THREAD = 2;

	/**
	 * Builds and connects one HttpURLConnection for the message's current real URL, which can
	 * change between redirect iterations. Any exception propagates to send's catch blocks.
	 */
	private HttpURLConnection getConnection(HttpMsg msg, boolean useProxy)
			throws Throwable {
		HttpURLConnection conn;

		int perffixLength = "http://".length();
		String url = msg.getRealUrl();
		if (useProxy && !url.regionMatches(true, 0, "https://", 0, 8)) {
			String urlHost;
			String urlfile;
			int indexOfFileSplit = url.indexOf('/', perffixLength);
			if (indexOfFileSplit < 0) {
				urlHost = url.substring(perffixLength);
				urlfile = "";
			} else {
				urlHost = url.substring(perffixLength, indexOfFileSplit);
				urlfile = url.substring(indexOfFileSplit);
			}
			// 经代理连接, 原主机放在 X-Online-Host 中
			url = "http://" + proxyIP + ":" + proxyPort + urlfile;
			URL realURL = new URL(url);
			conn = (HttpURLConnection) realURL.openConnection();
			conn.setRequestProperty("X-Online-Host", urlHost);
		} else if (useProxy) {
			// https 经代理隧道连接
			URL realURL = new URL(url);
			// HTTPS keeps its own URL and is routed through a java.net.Proxy. A non-numeric
			// proxyPort makes parseInt throw NumberFormatException, which send records as
			// ERROR_NET_ILLEGAL_ARGUMENT.
			conn = (HttpURLConnection) realURL.openConnection(new Proxy(
					Proxy.Type.HTTP, new InetSocketAddress(proxyIP, Integer.parseInt(proxyPort))));
		} else {
			URL realURL = new URL(url);
			conn = (HttpURLConnection) realURL.openConnection();
		}

		conn.setRequestMethod(msg.getRequestMethod());
		if (!msg.noUseQua) {
			conn.setRequestProperty("Q-UA", qUa);
		System.out.println("\nsetProperty:\t"
				+ "Q-UA" + "\t=\t" + qUa);
		}
		// The message's own headers are applied after Q-UA, so a message header with the same key
		// replaces it.
		Enumeration<String> RequestHeads = msg.keys();
		while (RequestHeads.hasMoreElements()) {
			String key = RequestHeads.nextElement();
			String value = msg.getRequestProperty(key);
			conn.setRequestProperty(key, value);
		System.out.println("\nsetProperty:\t"
				+ key + "\t=\t" + value);
		}
		// A POST with null data throws here. send catches that as a Throwable and reports
		// ERROR_NET_UNKNOWN.
		if (msg.getRequestMethod().equals("POST")) {
			String length = String.valueOf(msg.getData().length);
			conn.setRequestProperty("Content-Length", length);
		}
		conn.setDoInput(true);
		conn.setDoOutput(msg.getRequestMethod().equals("POST"));
		// 180 seconds for the connect phase and for each read.
		conn.setConnectTimeout(180 * 1000);
		conn.setReadTimeout(180 * 1000);

		// This is set after the message headers, so it replaces a message "accept" header with the
		// same key.
		conn.setRequestProperty("accept", "*/*");
		conn.connect();

		return conn;
	}

	/**
	 * During the verification re-send, request_vericode is true and the OPEN and OPENED callbacks
	 * are suppressed. The later GOT_HEAD, GOT_DATA and END callbacks go straight to the processor
	 * and are still reported.
	 */
	private void statusChanged(HttpMsg msg, HttpMsg resp, int status, boolean request_vericode) {
		if (!request_vericode) {
			msg.getProcessor().statusChanged(msg, resp, status);
		}
	}

	/**
	 * Runs one message from start to finish on the calling worker thread. On success the processor
	 * receives decode(msg, resp) with resp carrying the copied headers and the body. On failure it
	 * receives handleError with an error string and responseCode. The request_vericode flag marks
	 * the single re-send made when the server answers with a text-type body.
	 */
	private void send(HttpMsg msg, HttpThread thread, boolean request_vericode) {
		HttpURLConnection conn = null;
		int redirectCount = 0;
		IProcessor processor = msg.getProcessor();
		boolean berr = false;
		String exStr = "";
		int responseCode = 0;

		HttpMsg resp = new HttpMsg(null, null, null);

		DataInputStream is = null;
		ByteArrayOutputStream baos = null;
		OutputStream os = null;

		// When no network is available, handleError is called at once and no status callbacks are
		// reported, not even STATUS_END.
		if (!APNUtil.isNetworkAvailable(context)) {
			resp.responseCode = android.R.attr.label;
			resp.setErrorString("没有发现网络, 请检查网络设置.");
			processor.handleError(msg, resp);
			return;
		}

		Log.d("HttpCommunicator", "== HttpCommuicator begin to send url ="
				+ msg.getUrl() + " RequestMethod =   "
				+ msg.getRequestMethod());

		try {
			statusChanged(msg, null, STATUS_OPEN, request_vericode);
			boolean b = true;

			// Each pass opens a fresh connection. A pass ends with b still false unless a 301/302
			// supplied a Location to follow.
			while (b) { // 重定向时重新连接
				b = false;

				conn = getConnection(msg, useProxy);
				if (msg.getRequestMethod().equals("POST")) {
					byte[] sendData = msg.getData();
					os = conn.getOutputStream();
					os.write(sendData);
					os.flush();
					os.close();

					Log.d("HttpCommunicator", "==sendData.length=="
							+ sendData.length);
				}
				// Reading the headers completes the request, so getResponseCode below reflects the
				// final server reply.
				conn.getHeaderFields();
				responseCode = conn.getResponseCode();

				Log.d("HttpCommunicator",
						">>**>> HttpCommunicator responseCode=" + responseCode);
				String responseProperty = "\n";
				for (int loop = 0;; loop++) {
					String headKey = conn.getHeaderFieldKey(loop);
					if (headKey == null) {
						break;
					} else {
						String headProperty = conn.getHeaderField(loop);
						responseProperty += "ResponseProperty : \t" + headKey
								+ "\t=\t" + headProperty + "\n";
					}
				}
				Log.d("HttpCommunicator", responseProperty);

				// Only 301 and 302 are followed. Other 3xx codes fall through to the non-200 error
				// branch.
				if (responseCode == 302 || responseCode == 301) {
					if (redirectCount < MAX_REDIRECT_NUM) {
						String loc = conn.getHeaderField("Location"); // 提取重定向得URL地址

						if (loc != null) {
							// 关闭旧连接时的异常被忽略
							try {
								if (os != null) {
									os.close();
								}

								conn.disconnect();
								// Errors while closing the old connection or during this short
								// pause are ignored, so that a failed cleanup does not stop the
								// redirect.
								Thread.sleep(80);
							} catch (Throwable e) {
							}

							short type = URI.getRequestType(loc);
							Log.d("HttpCommunicator", "loc=" + loc + ",type="
									+ type);
							// A relative Location is resolved against the current real URL before
							// it replaces that URL.
							loc = URI.getFullUrl(loc, type, msg.getRealUrl());
							Log.d("HttpCommunicator", "loc=" + loc + ",url="
									+ msg.getRealUrl());
							msg.setRealUrl(loc);
							// Every redirect is followed as GET, so a POST body is sent only to
							// the first URL.
							msg.setRequestMethod("GET");
							redirectCount++;
							b = true;
						} else {
							throw new IOException("Redirect failed!");
						}
					} else {
						// The loop exits with the 301/302 code still set. The non-200 branch below
						// then sets the error text.
						berr = true;
					}
				}
			}
			statusChanged(msg, null, STATUS_OPENED, request_vericode);

			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
				String contentType = conn.getContentType();
				 System.out.println("contentType:" + contentType
				 + " dealingPayment:" + request_vericode
				 + " msg.bVerifyPayment:" + msg.bVerifyPayment);
				if (contentType == null) {
					contentType = "";
				} else {
					contentType = contentType.toLowerCase();
				}
				// Any content type containing "text" counts here, not only WML.
				boolean isWap = contentType.indexOf("text/vnd.wap.wml") != -1
						|| contentType.indexOf("application/vnd.wap.wmlc") != -1
						|| contentType.indexOf("text") != -1;

				boolean specTextt = msg.requestContentType != null
						&& msg.requestContentType.startsWith("text/html");

				// The first text-type reply triggers one re-send with request_vericode true. This
				// call then returns without STATUS_END, decode or handleError, because the nested
				// send reports them. A second text-type reply becomes a permission error, unless
				// the message asked for text/html.
				if (!request_vericode && isWap && !specTextt) {
					send(msg, thread, true);
					return;
				} else if (isWap && !specTextt) {
					resp.responseCode = responseCode;
					resp.setErrorString("您尚无权限使用当前网络连接, 请检查网络设置后重试.");
					processor.handleError(msg, resp);
					return;
				}

				resp.setRequestProperty("Content-Type", contentType);
				// When the message names a limited content type, a reply whose type lacks it is
				// rejected before the body is read.
				if (msg.getLimitedContentType() != null
						&& msg.getLimitedContentType().length() > 0
						&& contentType.indexOf(msg.getLimitedContentType()) == -1) {
					// 不是过滤的类型,返回
					resp.setErrorString("连接内容出错!");
					processor.handleError(msg, resp);
					return;
				}

				// These response headers are copied into resp's property table for the processor.
				// last-modified is stored as milliseconds, or 0 when the header is absent.
				String cache = conn.getHeaderField("cache-control");
				if (cache != null) {
					resp.setRequestProperty("cache-control",
							conn.getHeaderField("cache-control"));
				}
				resp.setRequestProperty("last-modified",
						Long.toString(conn.getLastModified()));

				String cookie = conn.getHeaderField("Set-Cookie");
				if (cookie != null) {
					resp.setRequestProperty("Set-Cookie", cookie);
				}

				// getContentLength returns -1 when the length is unknown. Both paths below
				// overwrite it with the number of bytes actually read.
				resp.totalLen = conn.getContentLength();
				msg.totalLen = conn.getContentLength();

				// If the processor returns false for the headers, the body is skipped, berr stays
				// false, and decode runs with no data.
				if (processor.statusChanged(msg, resp, STATUS_GOT_HEAD)) {
					is = new DataInputStream(conn.getInputStream());

					byte[] bt = null;
					int len = 0;
					boolean bigSize = false;

					OutputStream msgBuff = msg.getOutput();
					// With no output stream on the message, the body is collected in memory and
					// later handed over through resp.setData.
					if (msgBuff == null) {

						baos = new ByteArrayOutputStream();
						byte[] buf = new byte[1024];
						len = 0;
						while ((len = is.read(buf)) > 0) {

							msg.curLen += len;

							// 限制包的大小不能超过 400K
							if (!msg.isIgoreBigPkg()) {
								// curLen is counted before the check, so the chunk that reaches
								// 409600 bytes (400 × 1024) is counted but not stored. For
								// example, after 409000 bytes a 1024-byte read stops the loop.
								if (msg.curLen >= 409600L) {
									bigSize = true;
									break;
								}
							}

							// A close or a cancel flag from another thread is noticed here,
							// between reads. The thrown IOException is reported as
							// ERROR_NET_NOT_FOUND.
							if (!this.bRun || thread.bCancel) {

								throw new IOException(
										"HttpCommunicator closed or msg caceled!");
							}
							baos.write(buf, 0, len);
						}

						baos.flush();
						bt = baos.toByteArray();
						resp.totalLen = bt.length;
						msg.totalLen = bt.length;
					} else {
						// With an output stream, the body goes straight to it, so bt stays null
						// and resp carries no data. This path has no size limit.
						byte[] buf = new byte[msg.getDownloadBufSize()];
						len = 0;
						int totalLen = 0;
						while ((len = is.read(buf)) > 0) {
							if (!this.bRun || thread.bCancel) {
								throw new IOException(
										"HttpCommunicator closed or msg caceled!");
							}
							msgBuff.write(buf, 0, len);
							msgBuff.flush();
							totalLen += len;
							msg.curLen += len;
						}
						msg.totalLen = totalLen;
						resp.totalLen = totalLen;
						baos = null;
					}

					if (bigSize) {
						exStr = "the package is over max limit";
						berr = true;
					} else {
						resp.setData(bt);
					}
				}
			} else {
				exStr = "Response code: " + responseCode + " "
						+ conn.getResponseMessage();
				berr = true;
			}
			// GOT_DATA is also reported when the status was not 200/206 or the body was skipped.
			processor.statusChanged(msg, null, STATUS_GOT_DATA);
		} catch (IllegalArgumentException e) {
			exStr = "IllegalArgumentException: " + e.getMessage();
			berr = true;
			responseCode = ERROR_NET_ILLEGAL_ARGUMENT;
		} catch (SecurityException e) {
			Log.e("HttpCommunicator", "HttpCommuicator Error : ", e);
			berr = true;
			responseCode = ERROR_NET_SECURITY;
			exStr = "网关错误, 请稍后再试!";
		} catch (IOException e) {
			Log.e("HttpCommunicator", "HttpCommuicator Error : ", e);
			berr = true;
			responseCode = ERROR_NET_NOT_FOUND;
			exStr = "网络异常， 请检查网络接入点或者重试。";
		} catch (Throwable e) {
			Log.e("HttpCommunicator", "HttpCommuicator Error : ", e);
			berr = true;
			responseCode = ERROR_NET_UNKNOWN;
			exStr = "网络未知错误,  请稍后再试!";
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e2) {
				}
			}

			if (is != null) {
				try {
					is.close();
				} catch (IOException e2) {
				}
			}

			if (os != null) {
				try {
					os.close();
				} catch (IOException e2) {
				}
			}

			if (conn != null) {
				try {
					conn.disconnect(); // 销毁连接
				} catch (Exception e) {
				}
				conn = null;
			}
		}
		// Reached once per call that was not cut short by an early return, just before the final
		// handleError or decode.
		processor.statusChanged(msg, null, STATUS_END);
		if (berr) {
			try {
				Log.d("HttpCommunicator", "berr = true " + exStr);
				// The user-facing text shows the response code, which is either the HTTP status or
				// an ERROR_NET_ value. exStr is only logged.
				resp.setErrorString("连接出错了，再试一次吧！(" + responseCode + ")");
				resp.responseCode = responseCode;
				processor.handleError(msg, resp);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			try {
				Log.d("HttpCommunicator",
						"responseMsg ok, data = " + resp.getData());
				// Exceptions thrown by the processor are printed and not propagated, so the worker
				// thread keeps running.
				processor.decode(msg, resp);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	// / <summary>
	// / 取消所有
	// / </summary>
	public void cancelAll() {
		// Clears every queued message without processor callbacks. The cancel flags then stop any
		// body download in progress.
		synchronized (locker) {
			sendQueue.removeAllElements();
			higQueueLength = 0;
			locker.notifyAll();
		}
		for (int i = 0; i < maxThread + HIGHT_THREAD; i++) {
			// A worker clears its own flag before each send, so this affects only downloads
			// already under way.
			threadPool[i].bCancel = true;
		}
	}

	// / <summary>
	// / 取消低优先级任务
	// / </summary>
	public void cancelLow() {
		synchronized (locker) {

			// Walks backwards from the end and stops at higQueueLength, so only the entries after
			// the high-priority block are removed. For example, [H1, H2, L1, L2] with
			// higQueueLength 2 leaves [H1, H2].
			for (int i = sendQueue.size() - 1; i >= higQueueLength; i--) {
				sendQueue.removeElementAt(i);
			}
			locker.notifyAll();
		}
		// Only the MIN_PRIORITY workers are flagged, even if one of them is running a priority-5
		// message.
		for (int i = HIGHT_THREAD; i < maxThread + HIGHT_THREAD; i++) {
			threadPool[i].bCancel = true;
		}
	}

	// / <summary>
	// / 取消指定序列号任务
	// / </summary>
	// / <param name="serial">序列号</param>
	public void cancelMsg(int serial) {
		synchronized (locker) {

			Enumeration<HttpMsg> ee = sendQueue.elements();
			while (ee.hasMoreElements()) {
				HttpMsg msg = ee.nextElement();
				// A queued match is removed and the method returns at once, without notifying
				// waiters or flagging any thread.
				if (msg.getSerial() == serial) {
					// Only the first higQueueLength messages were counted as high priority.
					if (msg.getPriority() == 5 && sendQueue.indexOf(msg) < higQueueLength) {
						higQueueLength--;
					}
					sendQueue.removeElement(msg);
					return;
				}
			}
			locker.notifyAll();
		}

		// When the serial was not found in the queue, the worker currently running that serial is
		// flagged instead.
		for (int i = 0; i < maxThread + HIGHT_THREAD; i++) {
			if (threadPool[i].curSerial == serial) {
				threadPool[i].bCancel = true;
				break;
			}
		}
	}

	// / <summary>
	// / 关闭对象
	// / </summary>
	public void close() {
		// Clearing bRun before notifyAll lets workers waking on an empty queue see it and return.
		// Workers in the middle of a download stop at their next read check. bDispose makes later
		// sendMsg calls and start calls fail.
		bDispose = true;
		bRun = false;
		synchronized (locker) {
			sendQueue.removeAllElements();
			higQueueLength = 0;
			locker.notifyAll();
		}
	}

	// / <summary>
	// / 取得最大队列长度
	// / </summary>
	// / <returns></returns>
	public int getMaxQueueLength() {
		return maxQueueLength;
	}

	// / <summary>
	// / 取得最大线程数
	// / </summary>
	// / <returns></returns>
	public int getMaxThread() {
		return maxThread;
	}

	public String getQUa() {
		return qUa;
	}

	// / <summary>
	// / 发送消息
	// / </summary>
	// / <param name="msg">消息</param>
	// / <returns></returns>
	public int sendMsg(HttpMsg msg) {
		Log.d("HttpCommunicator", "Send Http Msg:" + msg.getUrl());
		// Logs each payload byte as an unsigned decimal, comma-separated. The logged size is the
		// character length of that text, not the byte count.
		byte data[] = msg.getData();
		StringBuffer sb = new StringBuffer();
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				sb.append(",").append(0xff & data[i]);
			}
		}
		Log.d("HttpCommunicator size=", sb.length() + ",data=" + sb.toString());
		synchronized (locker) {
			// Returns -1 once the queue holds maxQueueLength messages or the communicator is
			// disposed. No serial is assigned and no callback is made in that case.
			if (bDispose || sendQueue.size() >= maxQueueLength) {
				return -1;
			}
			msg.setSerial(++seed);
			// Priority-5 messages go at the end of the high block, so they stay first-in first-out
			// among themselves and ahead of all others. For example, [H1, L1] with count 1 plus H2
			// gives [H1, H2, L1] with count 2.
			if (msg.getPriority() == 5) {
				sendQueue.insertElementAt(msg, higQueueLength++);
			} else {
				sendQueue.addElement(msg);
			}
			msg.getProcessor().statusChanged(msg, null, STATUS_ADD);
			locker.notifyAll();
			return seed;
		}
	}

	// / <summary>
	// / 批量发送消息
	// / </summary>
	// / <param name="msgs">消息列表</param>
	// / <returns>如果成功, 给出发送序列号</returns>
	public Vector<Object> sendMsg(Vector<Object> msgs) {
		synchronized (locker) {
			// The sum test uses >=, so a batch that would exactly fill the queue is refused. With
			// max 10, 7 queued and 3 new, 10 >= 10 returns null.
			if (bDispose || sendQueue.size() >= maxQueueLength
					|| sendQueue.size() + msgs.size() >= maxQueueLength) {
				return null;
			}
			Vector<Object> serials = new Vector<Object>();
			for (int i = 0; i < msgs.size(); i++) {
				HttpMsg msg = (HttpMsg) msgs.elementAt(i);
				msg.setSerial(++seed);
				// Batch messages are always appended at the tail and not counted in
				// higQueueLength, whatever their priority. The returned serials are decimal
				// strings in input order.
				sendQueue.addElement(msg);
				serials.addElement(Integer.toString(seed));
				msg.getProcessor().statusChanged(msg, null, STATUS_ADD);
			}
			locker.notifyAll();
			return serials;
		}
	}

	/**
	 * @param app
	 *            应用名
	 * @param ver
	 *            应用版本
	 * @param device
	 *            设备
	 */
	public void setUserAgent(String app, String ver, String device) {
		// An empty argument keeps the current value. Only this instance's qUa is rebuilt.
		if (app.length() > 0)
			appName = app;

		if (ver.length() > 0)
			appVer = ver;

		if (device.length() > 0)
			deviceName = device;

		qUa = appName + "-" + deviceName + "/" + appVer + " " + coreName + "/"
				+ coreVer;
	}

	// / <summary>
	// / 启动线程
	// / </summary>
	// / <exception cref="IllegalStateException">如果之前已经启动或者已经关闭调用此函数, 则抛出这个异常对象</exception>
	public void start(Context context) throws IllegalStateException {
		// The context is stored before the state check. A second call, or a call after close,
		// throws.
		this.context = context;
		if (bDispose || bRun) {
			throw new IllegalStateException(
					"HttpCommunicator already in using or disposed!");
		}
		// Read before the threads start, so every message sees the proxy settings.
		useProxy = APNUtil.hasProxy(context);
		if (useProxy) {
			proxyIP = APNUtil.getApnProxy(context);
			proxyPort = APNUtil.getApnPort(context);
		}
		bRun = true;
		// bRun is set before the threads start, so their run loops do not exit at once.
		for (int i = 0; i < maxThread + HIGHT_THREAD; i++) {
			threadPool[i].start();
		}

		Log.d("", "useProxy:" + useProxy + " proxyIP:" + proxyIP
				+ " proxyPort:" + proxyPort);
	}

	// / <summary>
	// / 线程处理类
	// / </summary>
	class HttpThread extends ThreadProxy {
		HttpThread() {
		}

		// / 当前线程处理消息序列号
		int curSerial = -1;
		// / 取消标志
		volatile boolean bCancel = false;

		public void run() { // 线程执行函数
			HttpMsg msg;

			// Each worker loops until bRun is cleared. It picks messages only from the head of the
			// shared queue and runs send outside the lock, so sends on different workers proceed
			// in parallel.
			while (bRun) { // 判断线程是否处于启动状态
				synchronized (locker) {
					while (sendQueue.size() == 0) {
						try {
							locker.wait(); // 如果消息队列为0就阻塞
						} catch (InterruptedException e) {

						}
						if (!bRun) {// 判断是否为运行状态
							return;
						}
					}
					msg = sendQueue.firstElement();

					// 高优先级线程不处理低优先级消息
					if (getPriority() == Thread.NORM_PRIORITY
							&& msg.getPriority() == 1) {
						try {
							// The NORM_PRIORITY worker sleeps up to 400 ms, releasing the lock,
							// and then rechecks bRun and the head. This leaves the message for a
							// MIN_PRIORITY worker.
							locker.wait(400);
						} catch (InterruptedException e) {
						}
						continue;
					}
					// Taking a priority-5 message from the head shrinks the high block by one. The
					// count is not decremented when it is already 0.
					if (msg.getPriority() == 5 && higQueueLength > 0) {
						higQueueLength--;
					}

					sendQueue.removeElement(msg);
					// The serial is recorded inside the lock, so cancelMsg can find a message
					// either in the queue or on the worker running it.
					curSerial = msg.getSerial(); // 标志当前线程处理消息编号
				}
				try {
					Thread.sleep(100); // 线程休眠0.1秒
				} catch (InterruptedException e) {
				}
				// The flag is cleared only now, so a cancel set while this worker was idle or
				// between messages does not cancel the next one.
				bCancel = false; // 清除取消标志
				send(msg, this, false); // 发送消息
				curSerial = (-1);
			}
		}
	}
}
