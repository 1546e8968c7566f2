/*
 * Reports the device's current network to callers that need to know whether it is online, whether
 * it is on Wi-Fi or a mobile access point, and whether it has a proxy. Each public method asks
 * ConnectivityManager again through getManager and getActiveNetworkInfo, so nothing is cached and
 * every answer follows the live network. A null Context becomes a null manager, so callers get
 * false, null, an empty string or UNKNOWN instead of an exception.
 */
package com.tencent.qqgame.core.jbrowser.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.ProxyInfo;

import com.tencent.qqgame.core.protocoljce.hall.APNTYPE;

/**
 * 网络接入信息: 是否联网, wifi 或移动网络, 接入点名称和代理 <br><br>
 * 全部取自系统的 ConnectivityManager.
 */
public class APNUtil {

	private static ConnectivityManager getManager(Context context) {
		if (context == null) {
			return null;
		}
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager cm = getManager(context);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	private static boolean isWifi(NetworkInfo info) {
		// Null-safe, so callers can pass the active network info straight in even when there is no
		// network.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 当前网络的代理, 没有时返回null
	 */
	private static ProxyInfo getProxy(Context context) {
		ConnectivityManager cm = getManager(context);
		if (cm == null) {
			return null;
		}
		// The proxy is read from the current default Network, which can be Wi-Fi as well as
		// mobile; hasProxy is the caller that leaves Wi-Fi out.
		Network network = cm.getActiveNetwork();
		if (network == null) {
			return null;
		}
		ProxyInfo proxy = cm.getProxyForNetwork(network);
		// A proxy object with a null or empty host counts as no proxy, so getApnProxy and
		// getApnPort never hand back an empty host or a port without a host.
		if (proxy == null || proxy.getHost() == null || proxy.getHost().length() == 0) {
			return null;
		}
		return proxy;
	}

	/**
	 * @return 有已连接的网络时返回true
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * 移动网络的接入点(如cmwap)设有代理时返回true, wifi下不走代理
	 */
	public static boolean hasProxy(Context context) {
		return !isWifi(getActiveNetworkInfo(context)) && getProxy(context) != null;
	}

	/**
	 * @return 代理主机, 没有代理时返回null
	 */
	public static String getApnProxy(Context context) {
		ProxyInfo proxy = getProxy(context);
		return proxy == null ? null : proxy.getHost();
	}

	/**
	 * @return 代理端口, 没有代理时返回null
	 */
	public static String getApnPort(Context context) {
		ProxyInfo proxy = getProxy(context);
		// The port is returned as decimal text, for example 8080 becomes "8080".
		return proxy == null ? null : String.valueOf(proxy.getPort());
	}

	/**
	 * @return 网络名称: wifi 为 WIFI, 移动网络为其制式(如 GPRS, CDMA, UMTS), 无网络时为空串
	 */
	public static String getNetWorkName(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null) {
			return "";
		}
		String subtype = info.getSubtypeName();
		// A mobile network reports its radio subtype, for example UMTS. Wi-Fi, or a mobile network
		// with no subtype, falls back to the type name.
		if (!isWifi(info) && subtype != null && subtype.length() > 0) {
			return subtype;
		}
		return info.getTypeName();
	}

	/**
	 * @return 接入点名称(小写, 如 cmnet), wifi 为 wifi, 未知时为空串
	 */
	public static String getApnName(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null) {
			return "";
		}
		if (isWifi(info)) {
			return "wifi";
		}
		String apn = info.getExtraInfo();
		// The name is lowercased so that the prefix tests in getJceApnType match in any case; for
		// example "CMWAP" becomes "cmwap".
		return apn == null ? "" : apn.toLowerCase();
	}

	/**
	 * 接入方式, 取 APNTYPE 中的值: 未联网为UNKNOWN, wifi为WIFI, 移动网络按接入点名称区分,
	 * 不认识的接入点按名称中是否含wap归为WAP或NET, 没有名称时为DEFAULT. 512(CTWAP)为CDMA接入.
	 */
	public static int getJceApnType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Unlike getApnName, a network that exists but is not yet connected counts as UNKNOWN
		// here.
		if (info == null || !info.isConnected()) {
			return APNTYPE._APNTYPE_UNKNOWN;
		}
		if (isWifi(info)) {
			return APNTYPE._APNTYPE_WIFI;
		}
		String apn = getApnName(context);
		if (apn.length() == 0) {
			return APNTYPE._APNTYPE_DEFAULT;
		} else if (apn.startsWith("cmnet")) {
			return APNTYPE._APNTYPE_CMNET;
		} else if (apn.startsWith("cmwap")) {
			return APNTYPE._APNTYPE_CMWAP;
		} else if (apn.startsWith("uninet") || apn.startsWith("3gnet")) {
			return APNTYPE._APNTYPE_UNINET;
		} else if (apn.startsWith("uniwap") || apn.startsWith("3gwap")) {
			return APNTYPE._APNTYPE_UNIWAP;
		} else if (apn.startsWith("ctnet")) {
			return APNTYPE._APNTYPE_CTNET;
		} else if (apn.startsWith("ctwap")) {
			return APNTYPE._APNTYPE_CTWAP;
		} else if (apn.indexOf("wap") != -1) {
			return APNTYPE._APNTYPE_WAP;
		}
		return APNTYPE._APNTYPE_NET;
	}
}
