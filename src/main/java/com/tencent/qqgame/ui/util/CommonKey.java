package com.tencent.qqgame.ui.util;

/**
 * The names of the stores (SharedPreferences) that settings and records are kept under. Each
 * constant has its own name, so what is written under one is read back under the same one and
 * no two stores share a file.
 */
public class CommonKey {
	/** Server list of the game servers. */
	public static final String RMS_ServerList = "RMS_ServerList";
	/** Server list of the hall's own servers. */
	public static final String RMS_ServerList_Own = "RMS_ServerList_Own";
	/** Server list of the open platform. */
	public static final String RMS_ServerList_Open = "RMS_ServerList_Open";
	/** The older account store, without the ctNumber field. */
	public static final String RMS_UinPwd = "RMS_UinPwd";
	/** The full account store. */
	public static final String RMS_UinPwd_Total = "RMS_UinPwd_Total";
}
