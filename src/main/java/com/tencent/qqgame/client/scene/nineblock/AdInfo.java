/*
 * Holds one advertisement record and converts it between three forms: the server protocol object
 * passed to the second constructor, an "ad" XML element handled by readConfigs and writeConfigs,
 * and a one-line log string. writeConfigs and readConfigs use the same attribute names, and both
 * store bClickDisappear as 1 or 0, so a record written out and read back keeps every field. equals
 * compares only the content, URL, picture source, action type and validity window, so records that
 * differ only in id, type, weight, style, flags, game or click behaviour count as the same ad.
 */
package com.tencent.qqgame.client.scene.nineblock;

import com.tencent.qqgame.core.protocoljce.hall.TAdInfoEx;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AdInfo
{
	public String sContent; // 广告说明
	public String sUrl; // 广告链接地址
	public int iAdId; // 广告id
	public int iAdType; // 广告类型：1,仅显示广告，2,跳转游戏,3 跳转h5页
	public int iPower; // 播放权重
	public String sPicSrc; // 图片地址 也是ID
	public int iPlayStyle; // 播放类型：0,不能添加到游戏搓中 ； 可叠加的 1,重播 ，2,延迟播放 ，3,追加播放
	public int iOrderFlag; // 播放标志组合：bit1：任何用户首登，bit2：新注册用户首登,bit3：老用户首登,bit4：假日活动期间,bit5：假日活动结束后
	public int iGameId;// 游戏id
	public int iActionType; // 广告动作类型：0，无动作，1，跳转游戏，2，跳转浏览器，5，跳转游戏预约
	public int iStartTime; // 广告有效开始时间
	public int iEndTime; // 广告有效结束时间
	public boolean bClickDisappear; // 是否点击后消失

	/**
	 * Each int field starts at -1 and the two times at 0, the same fallbacks readConfigs uses when
	 * an attribute is absent; the strings start non-null, so equals on a default record can call
	 * equals on them.
	 */
	public AdInfo()
	{
		sContent = "";
		sUrl = "";
		iAdId = -1;
		iAdType = -1;
		iPower = -1;
		sPicSrc = "";
		iPlayStyle = -1;
		iOrderFlag = -1;
		iGameId = -1;
		iActionType = -1;
		iStartTime = 0;
		iEndTime = 0;
		bClickDisappear = false;
	}

	/**
	 * Copies each field of the protocol record one to one, with no checks or defaults applied.
	 */
	public AdInfo(TAdInfoEx adInfoEx)
	{
		this.sContent = adInfoEx.sContent; // 广告说明
		this.sUrl = adInfoEx.sUrl; // 广告链接地址
		this.iAdId = adInfoEx.iAdId; // 广告id
		this.iAdType = adInfoEx.iAdType; // 广告类型：1,仅显示，2,跳转游戏
		this.iPower = adInfoEx.iPower; // 播放权重
		this.sPicSrc = adInfoEx.sPicSrc; // 图片地址 也是ID
		this.iPlayStyle = adInfoEx.iPlayStyle; // 播放类型：0,不能添加到游戏搓中 ； 可叠加的
												// 1,重播 ，2,延迟播放 ，3,追加播放
		this.iOrderFlag = adInfoEx.iOrderFlag; // 播放标志组合：bit1：任何用户首登，bit2：新注册用户首登
												// ，bit3：老用户首登,bit4：假日活动期间,bit5：假日活动结束后
		this.iGameId = adInfoEx.iGameId; // 游戏id
		this.iActionType = adInfoEx.iActionType; // 广告动作类型：0，无动作，1，跳转游戏，2，跳转浏览器，5，跳转游戏预约
		this.iStartTime = adInfoEx.iStartTime; // 广告有效开始时间
		this.iEndTime = adInfoEx.iEndTime; // 广告有效结束时间
		this.bClickDisappear = adInfoEx.bClickDisappear; // 是否点击后消失
	}

	/**
	 * Only six fields decide equality, and this is the test AdManager uses to skip server ads it
	 * already holds; for example, two records alike except for iPower 5 and iPower 9 are equal, so
	 * the second is not added.
	 */
	public boolean equals(Object obj)
	{
		boolean result = false;

		if (obj != null && obj instanceof AdInfo)
		{
			AdInfo ad1 = (AdInfo) obj;

			result = sContent.equals(ad1.sContent) && sUrl.equals(ad1.sUrl)
					&& sPicSrc.equals(ad1.sPicSrc)
					&& iActionType == ad1.iActionType
					&& iStartTime == ad1.iStartTime
					&& iEndTime == ad1.iEndTime;
		}

		return result;
	}

	/**
	 * Missing string attributes come back as empty strings from the DOM, and missing numbers take
	 * the same fallbacks as the default constructor. Any nonzero bClickDisappear value sets it, so
	 * "1" or "2" gives true and "0" or an absent attribute gives false.
	 */
	public void readConfigs(Element tmpElement)
	{
		sContent = tmpElement.getAttribute("sContent");
		sUrl = tmpElement.getAttribute("sUrl");
		iAdId = XmlHelper.getIntAttribute(tmpElement, "iAdId", -1);
		iAdType = XmlHelper.getIntAttribute(tmpElement, "iAdType", -1);
		iPower = XmlHelper.getIntAttribute(tmpElement, "iPower", -1);
		sPicSrc = tmpElement.getAttribute("sPicSrc");
		iPlayStyle = XmlHelper.getIntAttribute(tmpElement, "iPlayStyle", -1);
		iOrderFlag = XmlHelper.getIntAttribute(tmpElement, "iOrderFlag", -1);
		iGameId = XmlHelper.getIntAttribute(tmpElement, "iGameId", -1);
		iActionType = XmlHelper.getIntAttribute(tmpElement, "iActionType", -1);
		iStartTime = XmlHelper.getIntAttribute(tmpElement, "iStartTime", 0);
		iEndTime = XmlHelper.getIntAttribute(tmpElement, "iEndTime", 0);
		bClickDisappear = XmlHelper.getIntAttribute(tmpElement,
				"bClickDisappear", 0) == 0 ? false : true;
	}

	/**
	 * Prints every field, with bClickDisappear as 1 or 0 to match the XML form; used only for
	 * debug logging in AdManager.
	 */
	public String toString()
	{
		String result = "sContent:" + sContent + " sUrl:" + sUrl + " iAdId:"
				+ String.valueOf(iAdId) + " iAdType:" + String.valueOf(iAdType)
				+ " iPower:" + String.valueOf(iPower) + " sPicSrc:" + sPicSrc
				+ " iPlayStyle:" + String.valueOf(iPlayStyle) + " iOrderFlag:"
				+ String.valueOf(iOrderFlag) + " iGameId:"
				+ String.valueOf(iGameId) + " iActionType:"
				+ String.valueOf(iActionType) + " iStartTime:"
				+ String.valueOf(iStartTime) + " iEndTime:"
				+ String.valueOf(iEndTime) + " bClickDisappear:"
				+ String.valueOf(bClickDisappear == true ? 1 : 0);

		return result;
	}

	/**
	 * The element is created by doc but not attached to it; the caller must append it, as
	 * AdManager.writeConfigs does under its "ads" root.
	 */
	public Element writeConfigs(Document doc)
	{
		Element element = doc.createElement("ad");

		element.setAttribute("sContent", sContent);
		element.setAttribute("sUrl", sUrl);
		element.setAttribute("iAdId", String.valueOf(iAdId));
		element.setAttribute("iAdType", String.valueOf(iAdType));
		element.setAttribute("iPower", String.valueOf(iPower));
		element.setAttribute("sPicSrc", sPicSrc);
		element.setAttribute("iPlayStyle", String.valueOf(iPlayStyle));
		element.setAttribute("iOrderFlag", String.valueOf(iOrderFlag));
		element.setAttribute("iGameId", String.valueOf(iGameId));
		element.setAttribute("iActionType", String.valueOf(iActionType));
		element.setAttribute("iStartTime", String.valueOf(iStartTime));
		element.setAttribute("iEndTime", String.valueOf(iEndTime));
		element.setAttribute("bClickDisappear",
				String.valueOf(bClickDisappear == true ? 1 : 0));

		return element;
	}
}
