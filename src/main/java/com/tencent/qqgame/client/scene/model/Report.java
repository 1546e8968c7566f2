/*
 * Counts menu and grid events in two static tables, saves them as text in SharedPreferences and
 * later sends the saved text to the server. Events first go into memory through the Add and Set
 * methods, and saveReport writes both tables. sendReport reads only what was saved, so counts made
 * after the last save are not in that send. After a send, both saved records are emptied while the
 * in-memory tables keep their counts.
 */
package com.tencent.qqgame.client.scene.model;

import android.content.SharedPreferences;

import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.core.protocoljce.hall.TReportData;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 上报数据管理单元
 * 
 */
public class Report {

	public static final int BLOCK_CLICK = 0; // 九宫格点击
	public static final int BLOCK_DOWNLOAD = 1; // 九宫格下载
	public static final int BLOCK_INSTALL = 2; // 九宫格安装
	
	public static final int KEY_LOGINBTN=1000;
	
	// ////****************menukey
	public static final int KEY_MENU_SEND = 6; // 对应的菜单key
	public static final int KEY_MENU_HELP = 7; // 对应的菜单key
	public static final int KEY_MENU_ABOUT = 8; // 对应的菜单key
	public static final int KEY_MENU_EXIT = 3; // 对应的菜单key
	public static final int KEY_MENU_LOGOUT = 13; // 对应的菜单key
	public static final int KEY_MENU_HOME = 25; // 对应的菜单key
	// ////****************

	public static final int REPORTTYPE_MENU = 1; // 传给服务器的RPC类型
	public static final int REPORTTYPE_GRID = 2; // 传给服务器的RPC类型
	public static final int REPORTTYPE_CHANNEL = 4; // 传给服务器的RPC类型

	private static Hashtable<Integer, Integer> menuData = new Hashtable<Integer, Integer>();
	/**
	 * Maps a game id to three counts indexed by BLOCK_CLICK, BLOCK_DOWNLOAD and BLOCK_INSTALL.
	 */
	private static Hashtable<Integer, Integer[]> BlockData = new Hashtable<Integer, Integer[]>();

	// 上报记录的存储表名
	private static String RMS_menu_report = "QQHALL_RMS_Menu_Report";
	private static String RMS_block_report = "QQHALL_RMS_Block_Report";

	/**
	 * Replaces a game's three counts; an array of any other length is ignored. The values are
	 * copied into a new array, so later changes to number do not reach the table.
	 */
	public static void blockReportSet(int gameIndex, int[] number) {
		if (number.length != 3) {
			return;
		} else {

			Integer[] n = new Integer[number.length];
			for (int i = 0; i < n.length; i++) {
				n[i] = number[i];
			}
			BlockData.put(gameIndex, n);
		}
	}

	/**
	 * 增加一次九宫格统计数量
	 * 
	 * @param gameIndex
	 *            游戏ID
	 * @param type
	 *            统计类型(点击/下载/安装)
	 */
	public static void bolckReportAdd(int gameIndex, int type) {
		// type must be one of the BLOCK_ indexes. For example, adding BLOCK_DOWNLOAD for a game
		// with no entry stores [0, 1, 0], and a second call makes it [0, 2, 0].
		if (type < 0 || type > 2) {
			return;
		}
		Integer[] n = BlockData.get(gameIndex);
		if (n != null) {
			n[type] = n[type] + 1;
			BlockData.put(gameIndex, n);
		} else {
			n = new Integer[3];
			for (int i = 0; i < n.length; i++) {
				n[i] = new Integer(0);
			}
			n[type] = 1;
			BlockData.put(gameIndex, n);
		}
	}

	/**
	 * 从相应的存储中提取上报记录
	 */
	private static String loadReportFromRms(String rms_name) {
		// Mode 0 is the private mode. A missing "report" key gives an empty string, which
		// sendReport treats as nothing to send.
		SharedPreferences preferences = SystemManager.getInstance().getContext().getSharedPreferences(rms_name, 0);
		
		return preferences.getString("report", "");
	}

	/**
	 * 增加一次统计数量
	 * 
	 * @param reportType
	 *            数据上报类型
	 */
	public static void menuReportAdd(int reportType) {
		// The first add for a key stores 1, and each later add raises the stored count by 1.
		Integer n = menuData.get(reportType);
		if (n != null) {
			n = n + 1;
			menuData.put(reportType, n);
		} else {
			menuData.put(reportType, 1);
		}
	}

	/**
	 * 设置某项统计数量
	 * 
	 * @param reportType
	 *            数据上报类型
	 */
	public static void menuReportSet(int reportType, int number) {
		menuData.put(reportType, number);
	}

	/**
	 * 保存数据到RMS
	 */
	public static void saveBlockReport() {
		// Writes one "gameId:click:download:install" entry per game, joined by "|". For example,
		// game 5 with [1, 2, 0] and game 7 with [0, 0, 1] give "5:1:2:0|7:0:0:1" in table order,
		// with the final pipe cut off. An empty table writes nothing, so any earlier saved string
		// stays in place.
		StringBuffer data = new StringBuffer();

		Enumeration<Integer> e = BlockData.keys();
		Integer key = null;
		Integer[] n = null;
		while (e.hasMoreElements()) {
			key = e.nextElement();
			n = BlockData.get(key);
			data.append(key + ":" + n[0] + ":" + n[1] + ":" + n[2] + "|");
		}
		if (data.length() > 0) {
			saveReportToRms(
					data.substring(0, data.length() - 1), RMS_block_report);
		}

	}

	/**
	 * 保存数据到RMS
	 */
	public static void saveMenuReport() {
		// Same format with one count per key, e.g. "6:2|8:1".
		StringBuffer data = new StringBuffer();

		Enumeration<Integer> e = menuData.keys();
		Integer key = null;
		while (e.hasMoreElements()) {
			key = e.nextElement();
			data.append(key + ":" + menuData.get(key) + "|");
		}
		if (data.length() > 0) {
			saveReportToRms(
					data.substring(0, data.length() - 1), RMS_menu_report);
		}

	}

	/**
	 * 保存数据到RMS
	 */
	public static void saveReport() {
		saveMenuReport();
		saveBlockReport();
	}

	/**
	 * 将上报记录保存到相应的存储中
	 */
	private static void saveReportToRms(String data, String rms_name) {
		// commit writes the value to storage before returning.
		SharedPreferences reportData = SystemManager.getInstance().getContext().getSharedPreferences(rms_name, 0);
		SharedPreferences.Editor editor = reportData.edit();
		editor.putString("report", data);
		editor.commit();
	}

	/**
	 * 发送所有记录
	 */
	public static void sendReport() {
		// 从rms中获取数据
		String menuData = loadReportFromRms(RMS_menu_report);
		Logger.debug("Alden", "88>> sendReport menuReport = " + menuData);

		String blockData = loadReportFromRms(RMS_block_report);
		Logger.debug("Alden", "88>> sendReport blockReport = " + blockData);

		// 封装数据
		Vector<TReportData> dVec = new Vector<TReportData>();
		TReportData d = null;

		//菜单点击上报
		if (menuData != null && menuData.length() > 0) {
			d = new TReportData();
			d.iReportType = Report.REPORTTYPE_MENU;
			d.vecContent = menuData.getBytes();
			dVec.addElement(d);
		}

		//九宫格数据上报
		if (blockData != null && blockData.length() > 0) {
			d = new TReportData();
			d.iReportType = Report.REPORTTYPE_GRID;
			d.vecContent = blockData.getBytes();
			dVec.addElement(d);
		}

		//渠道上报
		int channelID = UtilTools.getChannelID();
		String channelStr = Integer.toString(channelID);
		StringBuffer temp = new StringBuffer();
		temp.append(3).append(":");
		// 使用channel ID来统计渠道发布
		if (channelStr != null && channelStr.length() > 0) {
			temp.append(channelStr);

			d = new TReportData();
			d.iReportType = Report.REPORTTYPE_CHANNEL;
			d.vecContent = temp.toString().getBytes();
			dVec.addElement(d);
		}

		if (dVec.size() > 0) {
			// Both saved records are cleared right after the list is handed to MsgHandle, without
			// waiting here for any reply.
			MsgHandle.sendMsg_Report2(dVec);
			saveReportToRms("", RMS_menu_report);
			saveReportToRms("", RMS_block_report);
		}
	}
}
