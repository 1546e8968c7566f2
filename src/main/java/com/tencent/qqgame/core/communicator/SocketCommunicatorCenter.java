/*
 * Keeps one TCP connection to a game server and moves framed byte messages over it on background
 * threads. start() runs run() on a connect thread; run() picks an address from a server list
 * filtered by access type and tries openConnector() until it succeeds or the retry limit is
 * reached. It then starts a receive thread that fills m_ReceiveQueue and a send thread that drains
 * m_SendQueue, which sendMsg() fills. handleSocketMessage() takes one received frame per call.
 * Errors from any thread go through handleError(), which may call close(); close() sets the shared
 * exit flag so every loop stops.
 */
package com.tencent.qqgame.core.communicator;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qqgame.client.scene.MainHallScene;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceMsgManager;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ThreadProxy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Vector;

public class SocketCommunicatorCenter implements Runnable {
	private static final String TAG = MainHallScene.class.getSimpleName();
	/**
	 * Longest time, in milliseconds, the send thread waits on an empty queue before it checks exit
	 * again.
	 */
	private static final int SEND_WAIT_MAXTIME = 5000;
	
	public static final int UNINIT = 0;
	public static final int OPENING = 1;
	public static final int OPENED = 2;
	public static final int CLOSED = 3;
	/**
	 * Compared against the static tryIndex, which only a successful connect resets, so failures
	 * add up across instances.
	 */
	public static final int MAX_TRY_COUNT = 3;	//连接重试次数
	
	/* 外网地址 */
	public static String[] servIpArrayDefault = { 
		"203.0.113.10:14000;255",
		"203.0.113.10:14000;255" };
	public static String[] servCdmaIpArrayDefault = {
		"10.199.3.230:6666;255" };

	/**
	 * Entries have the form "host:port;mask": getRealIP drops ";mask" and openConnector splits
	 * host and port at the last ':'. loadServerAdr can replace both arrays.
	 */
	public static String[] servIpArray = servIpArrayDefault;
	public static String[] servCdmaIpArray = servCdmaIpArrayDefault;

	/**
	 * -1 means no server has been chosen yet, so getcurServerIP picks a start index from the
	 * clock.
	 */
	public static int curServerIndex = -1;
	public static int tryIndex = 0;
	
	public static int SevGuessAccessType = 0;

	private Socket socket = null;
	private DataInputStream dis = null;
	private DataOutputStream dos = null;

	private Thread sendThread = null;
	private Thread receiveThread = null;
	/**
	 * Read by the connect, send and receive threads. Nothing here sets it back to false, and
	 * start() runs only from UNINIT, so an instance connects once.
	 */
	private volatile boolean exit = false;
	/**
	 * The send thread and sendMsg use this queue's monitor for wait and notify.
	 */
	private final Vector<Object> m_SendQueue = new Vector<Object>();
	private final Vector<Object> m_ReceiveQueue = new Vector<Object>();
	private int state = UNINIT;
	/**
	 * Integer.MAX_VALUE means no error is pending.
	 */
	private int errorState = Integer.MAX_VALUE;
	private String errorInfo = null;
	private String conUrl;

	/**
	 * Removes and returns the oldest received frame (FIFO), or null when the queue is empty.
	 */
	private Object fetchResponse() {
		Object rpcobj = null;
		if (m_ReceiveQueue.size() > 0) {
			rpcobj = m_ReceiveQueue.elementAt(0);
			m_ReceiveQueue.removeElementAt(0);
		}
		return rpcobj;
	}

	/**
	 * 根据接入类型返回jce协议号组对应的服务器地址列表
	 * 
	 * @param accessType
	 *            : 接入类型
	 * 
	 * @return: 返回服务器地址列表数组，为空则表示无对应接入类型的服务器地址
	 * */
	private String[] getJCEGroupServerIP(int accessType) {
		// A negative type yields null, which getJCEGroupServerIPOrDefault treats as no match.
		if (accessType < 0)
			return null;
		// 根据手机网络类型找到对应的服务器地址
		int i;
		Vector vtEntry = new Vector();
		String[] servIpArrayMatch = null;
		// An APNType of 512 searches the CDMA list; any other value searches the normal list.
		if (JceCommonData.APNType == 512) {
			servIpArrayMatch = servCdmaIpArray;
		} else {
			servIpArrayMatch = servIpArray;
		}
		try {
			for (i = 0; servIpArrayMatch != null && i < servIpArrayMatch.length; i++){
				// Entries without a ';' carry no mask and are skipped.
				int index = servIpArrayMatch[i].indexOf(";");
				if(index == -1)
					continue;
				
				String temp = servIpArrayMatch[i].substring(index+1);
				System.out.println("temp="+temp);
				// A suffix that is not an integer falls back to a mask of 0x80.
				int iTemp = 0x80;
				try {
					iTemp = Integer.parseInt(temp);
				} catch (Exception e) {
				}
				
				// Every bit of accessType must be set in the mask. For example, mask 255 with type
				// 4 gives 255&4=4, a match; mask 0x80 with type 4 gives 0, no match. Type 0
				// matches every entry that has a mask.
				if ((iTemp & accessType) == accessType) {
					// Entries whose host is all zeros are skipped even when their mask matches.
					if(servIpArrayMatch[i].startsWith("0.0.0.0"))
						continue;
					
					System.out.println("servIpArray["+i+"]="+servIpArrayMatch[i]+",accessType="+accessType);
					vtEntry.addElement(servIpArrayMatch[i]);
				}
			}
			
			int size = vtEntry.size();
			// No matches returns null rather than an empty array, so callers need only check for
			// null.
			if(size>0){
				String[] array = new String[size];
				vtEntry.copyInto(array);
				vtEntry.removeAllElements();
				return array;
			}
			
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * 根据接入类型返回jce协议号组对应的服务器地址列表
	 * 
	 * @param accessType
	 *            : 接入类型
	 * 
	 * @return: 返回服务器地址列表数组，无对应接入类型的服务器地址时返回默认地址列表
	 * */
	private String[] getJCEGroupServerIPOrDefault(int accessType) {
		Logger.debug(TAG,"SocketCommunicatorCenter getJCEGroupServerIPOrDefault() servIpArrayDefault, accessType = " + accessType);
		// Falls back in three steps: entries matching the type, then any entry with a mask (type
		// 0), then the built-in default list.
		String[] result = getJCEGroupServerIP(accessType);
		if(result == null) {
			result = getJCEGroupServerIP(0);
			if(result == null) {
				if (JceCommonData.APNType == 512)
					result = servCdmaIpArrayDefault;
				else
					result = servIpArrayDefault;
			}
		}
		return result;
	}

	/**
	 * Turns "host:port;mask" into "host:port"; a string without ';' comes back unchanged.
	 */
	private String getRealIP(String ip) {
		if (ip == null)
			return null;
		int index = ip.indexOf(";");
		if(index != -1){
			return ip.substring(0, index);
		}
		return ip;
	}

	/**
	 * Records the error for handleErrorUI. The connection is closed only when not already exiting
	 * and Common.ifIgnoreError() is false.
	 */
	private void handleError(int errState, String errInfo) {
		System.out.println("SocketCommunicatorCenter.handleError()"+errState+",exit="+exit+","+Common
				.ifIgnoreError());
		errorState = errState;
		errorInfo = errInfo;
		if (!exit) {
			if(!Common.ifIgnoreError()){
				close();
				Common.initReConnectData();
			}
		}
	}

	/**
	 * Clears a recorded error so it is handled once; called after each handleSocketMessage.
	 */
	private void handleErrorUI() {
		if (errorState != Integer.MAX_VALUE && errorInfo != null) {
			errorState = Integer.MAX_VALUE;
			errorInfo = null;
		}
	}

	/**
	 * entendFlag values 2, 1 and 4 choose the preferences file; any other value leaves the server
	 * lists as they are. A stored count of 0 gives empty arrays, and server selection then falls
	 * back to the defaults.
	 */
	public static void loadServerAdr() {
		String strServerList = null;
		if (JceCommonData.entendFlag == 2)
			strServerList = CommonKey.RMS_ServerList;
		else if (JceCommonData.entendFlag == 1
				)
			strServerList = CommonKey.RMS_ServerList_Own;
		else if (JceCommonData.entendFlag == 4
				)
			strServerList = CommonKey.RMS_ServerList_Open;
		else
			return;

		Logger.debug(TAG, "--loadServerAdr--" + strServerList);
		Context appCon = SystemManager.getInstance().getContext();
		SharedPreferences share = appCon.getSharedPreferences(strServerList, 0);
		
		//加载默认ip
		int count = share.getInt("Count", 0);
		String[] arServerList = new String[count];
		for (int i = 0; i < arServerList.length; i++) {
			String s = share.getString("serverList_" + i, "");
			Logger.debug(TAG, "loadServerAdr--servIpArray:" + s);
			arServerList[i] = s;
		}
		servIpArray = arServerList;
		//加载CDMA ip
		int countcdma = share.getInt("Count_cdma", 0);
		String[] arServerListcdma = new String[countcdma];
		for (int i = 0; i < arServerListcdma.length; i++) {
			// The CDMA keys have no underscore before the index, unlike "serverList_" above.
			String scdma = share.getString("serverList_cdma" + i, "");
			Logger.debug("Marlow", "loadServerAdr--serverList_cdma:" + scdma);
			arServerListcdma[i] = scdma;
		}
		servCdmaIpArray = arServerListcdma;
	}

	/**
	 * 关闭连接.
	 */
	public void close() {
		// The guard means only the first call has an effect. exit is set at once so the loops stop
		// even before the streams are closed.
		if (!exit) {
			exit = true;
			state = CLOSED;
			// The streams are closed on a separate thread. notifyAll wakes a send thread parked in
			// its timed wait so it sees exit without waiting up to 5 seconds.
			new ThreadProxy() {
				@Override
				public void run() {
					// 唤醒发送线程, 使其快速完成结束的动作
					synchronized (m_SendQueue) {
						m_SendQueue.notifyAll();
					}
					if (dis != null) {
						try {
							dis.close();
						} catch (Throwable e) {
						}
					}
					if (dos != null) {
						try {
							dos.close();
						} catch (Throwable e) {
						}
					}
					if (socket != null) {
						try {
							socket.close();
						} catch (Throwable e) {
						}
					}
					System.out.println("SocketCommunicatorCenter close()");
				}
			}.start();
		}
	}

	/**
	 * 执行相应命令，一般是指服务器返回的消息，让对象进行处理
	 * 
	 * @param obj
	 *            - 相应对象，可以是一般命令(Object[]), 或者是收取到的数据(byte[])。
	 */
	public void execute(Object obj) {
		// A byte[] is decoded by JceMsgManager; any other object is treated as an Object[] and
		// wrapped. Decoding or cast exceptions are printed and swallowed.
		if (obj != null) {
			try{
				Object[] strs = null;
				if (obj instanceof byte[]) {
					System.out.println("SocketCommunicatorCenter.execute() obj.length=" + ((byte[])obj).length);
					strs = JceMsgManager.decode((byte[]) obj); // JCE数据
				} else {
					strs = new Object[] { (Object[]) obj };
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * @return Returns the state.
	 */
	public int getState() {
		return state;
	}

	public String getcurServerIP() {
		String[] iplist;
		iplist = getJCEGroupServerIPOrDefault(JceCommonData.APNType);
		if (curServerIndex < 0) {
			// For example, with a clock value of 1234567 ms and two entries: 1234567/100 = 12345,
			// and 12345 % 2 gives index 1.
			curServerIndex = (int) ((System.currentTimeMillis() / 100) % iplist.length);
		}
		// notifyConnectFailed can push the index past the end, so it wraps to 0 here.
		if (curServerIndex >= iplist.length)
			curServerIndex = 0;

		for (int i = 0; i < iplist.length; i++) {
			Logger.debug(TAG, ">> socket iplist[" + i + "] = " + iplist[i]);
		}
		Logger.debug(TAG, "==>>== socket curServer iplist[" + curServerIndex
				+ "] = " + iplist[curServerIndex]);

		return getRealIP(iplist[curServerIndex]);
	}

	public void handleSocketMessage() {
		Object rpcobj = fetchResponse();
		if (rpcobj != null) {
			execute(rpcobj);
		}
		handleErrorUI();
	}

	public boolean isTryMaxTimes(){
		return tryIndex >= MAX_TRY_COUNT;
	}
	
	public void notifyConnectFailed(){
		// Each failure moves to the next server, and getcurServerIP wraps the index.
		tryIndex++;
		curServerIndex++; // 尝试下一个
	}
	
	public void notifyConnectSuccess(){
		tryIndex = 0;
	}
	
	/**
	 * Returns 0 on success, or a code from 40 to 46 that depends on which step failed. run()
	 * checks for 42 to show the permission message. The connect timeout is 30 seconds.
	 */
	public int openConnector() {
		try {
			state = OPENING;
			conUrl = getcurServerIP();
			
			int index = conUrl.lastIndexOf(":");
			System.out.println("open Socket Url: " + conUrl.substring(0, index)+ " port:" + Integer.parseInt(conUrl.substring(index + 1)));
			
			socket = new Socket();
			SocketAddress sockaddr = new InetSocketAddress(conUrl.substring(0, index), Integer.parseInt(conUrl.substring(index + 1)));
			socket.connect(sockaddr, 30000);
			socket.setTcpNoDelay(true); 
			// With linger on, closing the socket can block for up to 2 seconds while unsent data
			// is flushed.
			socket.setSoLinger(true,2000); 
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return 40;
		} catch (SecurityException e) {
			e.printStackTrace();
			return 42;
		} catch (IOException e) {
			e.printStackTrace();
			return 43;
		} catch (Exception e) {
			e.printStackTrace();
			return 44;
		}
		try {
			dos = new DataOutputStream(socket.getOutputStream());
			dis = new DataInputStream(socket.getInputStream()); 
		} catch (IOException e) {
			e.printStackTrace();
			return 45;
		} catch (Exception e) {
			e.printStackTrace();
			return 46;
		}

		state = OPENED;
		return 0;
	}

	public void run() {
		try {
			Thread.sleep(80L);
		} catch (Exception e) {	
		}
		
		while (!exit) {
			// This local shadows the state field and holds openConnector's result code.
			int state = openConnector();	
			if (state == 0){
				notifyConnectSuccess();
				break;
			}
			
			notifyConnectFailed();
			// The retry limit is checked before code 42. If the last allowed attempt fails with
			// 42, the general network message is reported instead.
			if (isTryMaxTimes()) {
				handleError(state, "网络异常，请尝试重新登录！");
				return;
			}
			
			if (state == 42) {
				handleError(state, "程序无法获得访问网络的权限，请退出程序后在系统中设置允许程序访问网络，重新启动程序，看到允许访问网络的提示时选择“确认”。");
				return;
			}
		}

		try {
			Thread.sleep(80L);
		} catch (Exception e) {
		}
		// The data threads start only if close() was not called during connecting.
		if (!exit) {
			// 启动收发数据线程
			startReceiveThread();
			startSendThread();
		}
	}

	/**
	 * 发送命令
	 * 
	 */
	public void sendMsg(byte[] obj) {
		// The bytes are written exactly as queued, with no length prefix added, so callers pass
		// complete frames.
		synchronized (m_SendQueue) {
			m_SendQueue.addElement(obj);
			m_SendQueue.notifyAll();
		}
	}

	/**
	 * 启动主线程
	 */
	public void start() {
		if (state == UNINIT) {
			state = OPENING;
			Thread connectThread = new ThreadProxy(this);
			connectThread.setPriority(Thread.MIN_PRIORITY);
			connectThread.start();
		}
	}

	/**
	 * 开始监听Socket
	 */
	public void startReceiveThread() {
		receiveThread = new ThreadProxy(new Runnable() {
			@Override
			public void run() {
				// Polls available() and sleeps 100 ms when no data is ready, so this loop does not
				// block in a read and sees exit soon.
				while (!exit) {
					try {
						// 如果发现IO流有数据过来
						if (dis.available() > 0) {
							// The frame header is a 2-byte unsigned length that includes itself. A
							// value of 10 reads 8 payload bytes; a value of 2 or less reads only
							// the header.
							int iStreamLen = dis.readUnsignedShort();
							if (iStreamLen > 2) {
								Common.initHelloData(false);
								// 将信息读到缓存里
								byte[] temp = new byte[iStreamLen - 2];
								dis.readFully(temp, 0, temp.length);
								// 添加到队列中
								m_ReceiveQueue.addElement(temp);
								
								if (temp != null) {
									System.out.println("[ReceiveThread] Receive data:" + (temp != null ? temp.length : 0));
									
									String buff = "\nReceiveMsg:\n";
									for (int i = 0; i < (temp != null ? temp.length : 0); i++) {
										buff += "," + ((int) temp[i] & 0xff);
									}
									System.out.println(buff);
								}
							}
						} else {
							try {
								Thread.sleep(100L);
							} catch (Exception e) {
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						handleError(49, "网络异常！");
						break;
					} catch (Throwable e) {
						e.printStackTrace();
						handleError(50, "系统异常！");
						break;
					}
				}
				System.out.println("[Thread] ReceiveThread end");
			}
		});
		receiveThread.setPriority(Thread.NORM_PRIORITY);
		receiveThread.start();
	}

	/**
	 * 发送线程.
	 */
	public void startSendThread() {
		sendThread = new ThreadProxy(new Runnable() {
			@Override
			public void run() {
				while (!exit) {
					try {
						// 从发送队列中获取数据
						byte[] pkg = null;
						// The head is removed without holding the queue monitor. Each Vector call
						// is synchronized on its own, and this thread is the only one removing
						// from the queue.
						if (!m_SendQueue.isEmpty()) {
							pkg = (byte[]) m_SendQueue.elementAt(0);
							m_SendQueue.removeElementAt(0);
						}

						if (pkg != null) {
							dos.write(pkg, 0, pkg.length);
							dos.flush();
						}
						
						if (pkg != null) {
							System.out.println("[SendThread] Send Data:" + pkg.length);
							
							String buff = "\nSendMsg:\n";
							for (int i = 0; i < pkg.length; i++) {
								buff += "," + ((int) pkg[i] & 0xff);
							}
							System.out.println(buff);
						}
					} catch (IOException e) {
						handleError(51, "网络异常，请重新连接！");
						break;
					} catch (Throwable e) {
						handleError(52, "系统异常！");
						break;
					}

					// Waits only when the queue is empty, and the wait is timed, so exit is
					// noticed within SEND_WAIT_MAXTIME even without a notify.
					synchronized (m_SendQueue) {
						if (m_SendQueue.isEmpty()) {
							try {
								m_SendQueue.wait(SEND_WAIT_MAXTIME);
							} catch (Throwable e) {
							}
						}
					}
				}
				System.out.println("[Thread] SendThread end");
			}
		});
		sendThread.setPriority(Thread.NORM_PRIORITY);
		sendThread.start();
	}
}
