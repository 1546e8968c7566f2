/*
 * Holds a downloadable resource's id, names, URLs, version range and save path. The values are
 * filled either from a TMimeInfo protocol object or from the attributes of a mimeinfo XML element.
 * writeConfigs writes the same attribute names that readConfigs reads, so a value can be saved and
 * loaded again.
 */
package com.tencent.qqgame.client.scene.nineblock;

import com.tencent.qqgame.core.protocoljce.hall.TMimeInfo;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MimeInfo {

	public int iMimeId; // 资源id

	public String sMimeName; // 资源名

	public String sFileName; // 资源文件名

	public String sMimeUrl; // 资源下载路径

	public String sPreviewUrl; // 资源预览图片路径

	public int iMinVersion; // 最小版本

	public int iMaxVersion; // 最大版本

	public String sSavePath; // 保存路径

	public MimeInfo() {
	}

	/**
	 * Copies each field from the protocol object; the string fields refer to the same String
	 * objects.
	 */
	public MimeInfo(TMimeInfo info) {
		this.iMimeId = info.iMimeId; // 资源id

		this.sMimeName = info.sMimeName; // 资源名

		this.sFileName = info.sFileName; // 资源文件名

		this.sMimeUrl = info.sMimeUrl; // 资源下载路径

		this.sPreviewUrl = info.sPreviewUrl; // 资源预览图片路径

		this.iMinVersion = info.iMinVersion; // 最小版本

		this.iMaxVersion = info.iMaxVersion; // 最大版本

		this.sSavePath = info.sSavePath; // 保存路径
	}

	/**
	 * Reads the attributes from the given element itself, not from a child. A missing or
	 * non-numeric id or version falls back to the default of 0 passed to XmlHelper.
	 */
	public void readConfigs(Element parent) {
		iMimeId = XmlHelper.getIntAttribute(parent, "iMimeId", 0);
		sMimeName = parent.getAttribute("sMimeName");
		sFileName = parent.getAttribute("sFileName");
		sMimeUrl = parent.getAttribute("sMimeUrl");
		sPreviewUrl = parent.getAttribute("sPreviewUrl");
		iMinVersion = XmlHelper.getIntAttribute(parent, "iMinVersion", 0);
		iMaxVersion = XmlHelper.getIntAttribute(parent, "iMaxVersion", 0);
		sSavePath = parent.getAttribute("sSavePath");
	}

	/**
	 * Returns a new element that is not yet attached; the caller must add it to the document tree.
	 * Integers are written as decimal text.
	 */
	public Element writeConfigs(Document doc) {
		Element root = doc.createElement("mimeinfo");
		root.setAttribute("iMimeId", iMimeId + "");
		root.setAttribute("sMimeName", sMimeName);
		root.setAttribute("sFileName", sFileName);
		root.setAttribute("sMimeUrl", sMimeUrl);
		root.setAttribute("sPreviewUrl", sPreviewUrl);
		root.setAttribute("iMinVersion", iMinVersion + "");
		root.setAttribute("iMaxVersion", iMaxVersion + "");
		root.setAttribute("sSavePath", sSavePath);
		return root;
	}
}
