/*
 * Records where a game is stored (RAM or SD card constant), its current version and whether it has
 * been unzipped, and saves and loads these as attributes of a runninginfo XML element. copy moves
 * all three values from another instance.
 */
package com.tencent.qqgame.client.scene.nineblock;

import com.tencent.qqgame.ui.util.storage.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RunningInfo {
	public static final byte STORAGE_TYPE_RAM = 0;

	public static final byte STORAGE_TYPE_SDCARD = 1;

	private byte storageType;

	/**
	 * 当前版本值
	 */
	private int curVersion;

	/**
	 * No getter or setter exists for this; only the constructor, copy and readConfigs set it.
	 */
	private boolean unziped;

	public RunningInfo() {

	}

	/**
	 * 构造函数
	 * 
	 * @param storageType
	 *            存储介质
	 * @param curVersion
	 *            当前版本号
	 * @param unziped
	 *            是否已解压
	 */
	public RunningInfo(byte storageType, int curVersion, boolean unziped) {
		this.storageType = storageType;
		this.unziped = unziped;
		this.curVersion = curVersion;
	}

	/**
	 * 复制信息
	 */
	public void copy(RunningInfo ri) {
		// Copying an instance onto itself returns early.
		if (this == ri) {
			return;
		}
		this.storageType = ri.storageType;
		this.curVersion = ri.curVersion;
		this.unziped = ri.unziped;
	}

	public int getCurVersion() {
		return curVersion;
	}

	public byte getStorageType() {
		return storageType;
	}

	public void readConfigs(Element parent) {
		// Searches all descendants named runninginfo. When several match, the last one wins; when
		// none match, the fields keep their values.
		NodeList node = parent.getElementsByTagName("runninginfo");
		for (int i = 0; i < node.getLength(); i++) {
			Element e = (Element) node.item(i);
			// A missing storage type defaults to SD card, a missing version keeps the current
			// value, and a missing unziped flag becomes false.
			storageType = (byte) XmlHelper.getIntAttribute(e, "storagetype",
					STORAGE_TYPE_SDCARD);
			curVersion = XmlHelper.getIntAttribute(e, "curVersion", curVersion);
			unziped = XmlHelper.getBooleanAttribute(e, "unziped", false);
		}
	}

	public void setCurVersion(int curVersion) {
		this.curVersion = curVersion;
	}

	public void setStorageType(byte storageType) {
		this.storageType = storageType;
	}

	/**
	 * The boolean is written as "true" or "false". readConfigs finds this element only once it is
	 * placed under the element passed to it.
	 */
	public Element writeConfigs(Document doc) {
		Element root = doc.createElement("runninginfo");
		root.setAttribute("storagetype", storageType + "");
		root.setAttribute("curVersion", curVersion + "");
		root.setAttribute("unziped", unziped + "");
		return root;
	}
}
