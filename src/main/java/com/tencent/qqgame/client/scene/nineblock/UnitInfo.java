/*
 * Holds one game unit's catalogue entry and moves it between three forms: a network TUnitInfo
 * record (constructor), another UnitInfo (copy), and a "game" XML element (readConfigs and
 * writeConfigs). The topic id list is one Vector that each path clears before refilling. Mime
 * entries live in a private list that only grows, through addMimeInfo or readConfigs. writeConfigs
 * emits the same attribute names readConfigs reads, including the topic list in its "|"-terminated
 * form.
 */
package com.tencent.qqgame.client.scene.nineblock;

import com.tencent.qqgame.core.protocoljce.hall.TUnitInfo;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.XmlHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UnitInfo
{
    public int iUnitId;

    public int iParentId;

    public String sUnitName;

    public short nUnitType;

    public String sUnitDownUrl;

    public String sUnitIntroUrl;

    public int iUnitOrder;

    public int iGameId;

    public String sGameName;

    public int iMinVersion;

    public int iMaxVersion;

    public int iMinMember;

    public int iMaxMember;

    public String sImageUrl;

    public int iGameSize;

    public short cGameType;

    public String sFeedBackUrl;

    public short cUpdateType;

    public int cExtFalg;

    public int iRecommendOrder;

    public String sUpgradeMsg;

    public String sMatchScreen;

    public String sLabel;
    
    public int iVisibleFlag=1; //0表示不可见，1表示可见

    /**
     * Topic ids; the field is never reassigned, so the null checks below always see this same
     * instance.
     */
    public Vector<Integer> vecTopicList = new Vector<Integer>();
    
    //游戏是否玩过，-1表示未定义
    public int isGamePlayed;

    /**
     * Mime entries; the capacity of 1 only presizes the list, which still grows as entries are
     * added.
     */
    private List<MimeInfo> mimeInfoList=new ArrayList<MimeInfo>(1);
    
    public UnitInfo(){
    	
    }
    /**
     * Copies every scalar field from the network record, mapping nGameType, nUpdateType and
     * iExtFlag onto cGameType, cUpdateType and cExtFalg; the mime list stays empty.
     */
    public UnitInfo(TUnitInfo j){
		this.iUnitId=j.iUnitId;
		this.iParentId=j.iParentId;
		this.sUnitName=j.sUnitName;
		this.nUnitType=j.nUnitType;
		this.sUnitDownUrl=j.sUnitDownUrl;
		this.sUnitIntroUrl=j.sUnitIntroUrl;
		this.iUnitOrder=j.iUnitOrder;
		this.iGameId=j.iGameId;
		this.sGameName=j.sGameName;
		this.iMinVersion=j.iMinVersion;
		this.iMaxVersion=j.iMaxVersion;
		this.iMinMember=j.iMinMember;
		this.iMaxMember=j.iMaxMember;
		this.sImageUrl=j.sImageUrl;
		this.iGameSize=j.iGameSize;
		this.cGameType=j.nGameType;
		this.sFeedBackUrl=j.sFeedBackUrl;
		this.cUpdateType=j.nUpdateType;
		this.cExtFalg=j.iExtFlag;
		this.iRecommendOrder=j.iRecommendOrder;
		this.sUpgradeMsg=j.sUpgradeMsg;
		this.sMatchScreen=j.sMatchScreen;
		this.sLabel=j.sLabel;
        this.iVisibleFlag=j.iVisibleFlag;
		if(vecTopicList!=null){
			vecTopicList.clear();
			// addAll copies the element references into this vector, so later changes to j's
			// vector do not reach this one.
			vecTopicList.addAll(j.vecTopicList);
		}
        // Played state is not part of the network record, so it starts as unknown.
        this.isGamePlayed=-1;
    }

    public void addMimeInfo(MimeInfo mimeInfo){
        mimeInfoList.add(mimeInfo);
    }

    /**
     * Overwrites this unit's catalogue fields with those of info; isGamePlayed and the mime list
     * are left as they were.
     */
    public void copy(UnitInfo info)
    {
    	Logger.debug("", "---unitInfo copy (this == info)="+(this == info));
    	// Required: on a self-copy the clear below would empty the very list that addAll reads
    	// from, losing every topic id.
    	if (this == info)
        {
            return;
        }
    	Logger.debug("", "---unitInfo copy info.sGameName="+info.sGameName);
    	Logger.debug("", "---unitInfo copy info.iRecommendOrder="+info.iRecommendOrder);
    	
        this.iUnitId = info.iUnitId;

        this.iParentId = info.iParentId;

        this.sUnitName = info.sUnitName;

        this.nUnitType = info.nUnitType;

        this.sUnitDownUrl = info.sUnitDownUrl;

        this.sUnitIntroUrl = info.sUnitIntroUrl;

        this.iUnitOrder = info.iUnitOrder;

        this.iGameId = info.iGameId;

        this.sGameName = info.sGameName;

        this.iMinVersion = info.iMinVersion;

        this.iMaxVersion = info.iMaxVersion;

        this.iMinMember = info.iMinMember;

        this.iMaxMember = info.iMaxMember;

        this.sImageUrl = info.sImageUrl;

        this.iGameSize = info.iGameSize;

        this.cGameType = info.cGameType;

        this.sFeedBackUrl = info.sFeedBackUrl;

        this.cUpdateType = info.cUpdateType;

        this.cExtFalg = info.cExtFalg;

        this.iRecommendOrder = info.iRecommendOrder;


        this.sUpgradeMsg = info.sUpgradeMsg;

        this.sMatchScreen = info.sMatchScreen;

        this.sLabel = info.sLabel;

        this.iVisibleFlag = info.iVisibleFlag;
        Logger.debug("","copy info.vecTopicList="+info.vecTopicList);
        Logger.debug("","copy info.vecTopicList size="+info.vecTopicList.size());
        // Clear then addAll replaces the topics rather than appending; the null test guards only
        // the clear, and addAll relies on the field being non-null.
        if(this.vecTopicList!=null)
        	this.vecTopicList.clear();
        this.vecTopicList.addAll(info.vecTopicList);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect what writeConfigs
     * emits.
     */
    public List<MimeInfo> getMimeInfoList() {
        return mimeInfoList;
    }

    /**
     * Fills this object from a "game" element in the form writeConfigs produces. Missing numeric
     * attributes take the defaults shown (nUnitType and iVisibleFlag default to 1, isGamePlayed to
     * -1), while DOM getAttribute returns an empty string, not null, for a missing string
     * attribute.
     */
    public void readConfigs(Element element){
        this.iUnitId = XmlHelper.getIntAttribute(element, "iUnitId", 0);
        this.iParentId = XmlHelper.getIntAttribute(element, "iParentId", 0);
        this.sUnitName = element.getAttribute("sUnitName");
        this.nUnitType = XmlHelper.getShortAttribute(element, "nUnitType", (short)1);
        this.sUnitDownUrl = element.getAttribute("sUnitDownUrl");
        this.sUnitIntroUrl = element.getAttribute("sUnitIntroUrl");
        this.iUnitOrder = XmlHelper.getIntAttribute(element, "iUnitOrder", 0);
        this.iGameId = XmlHelper.getIntAttribute(element, "iGameId", 0);
        this.sGameName = element.getAttribute("sGameName");
        this.iMinVersion = XmlHelper.getIntAttribute(element, "iMinVersion", 0);
        this.iMaxVersion = XmlHelper.getIntAttribute(element, "iMaxVersion", 0);
        this.iMinMember = XmlHelper.getIntAttribute(element, "iMinMember", 0);
        this.iMaxMember = XmlHelper.getIntAttribute(element, "iMaxMember", 0);
        this.sImageUrl = element.getAttribute("sImageUrl");
        this.iGameSize = XmlHelper.getIntAttribute(element, "iGameSize", 0);
        this.cGameType = XmlHelper.getShortAttribute(element, "cGameType", (short)0);
        this.sFeedBackUrl = element.getAttribute("sFeedBackUrl");
        this.cUpdateType = XmlHelper.getShortAttribute(element, "cUpdateType", (short)0);
        this.cExtFalg = XmlHelper.getIntAttribute(element, "cExtFalg", 0);
        this.iRecommendOrder = XmlHelper.getIntAttribute(element, "iRecommendOrder", 0);
        this.sUpgradeMsg = element.getAttribute("sUpgradeMsg");
        this.sMatchScreen = element.getAttribute("sMatchScreen");
        this.sLabel = element.getAttribute("sLabel");
        this.iVisibleFlag = XmlHelper.getIntAttribute(element, "iVisibleFlag", 1);
        if(vecTopicList!=null){
        	vecTopicList.clear();
        }
        // 以"|"分隔的专题id列表
        String strVecTopicList=element.getAttribute("vecTopicList");
        // Parses "|"-terminated ids: "3|7|" gives [3, 7]. Only text followed by a "|" is taken, so
        // "3|7" gives just [3]. An empty segment stops the loop, so "3||7|" gives [3]. A
        // non-numeric segment throws NumberFormatException out of this method. A missing attribute
        // arrives as "" and yields an empty list.
        if(strVecTopicList!=null){
        	int preIndex=0;
        	int index=0;
        	do{
        		index=strVecTopicList.indexOf("|", preIndex);
        		Logger.debug("","vecTopicList preIndex="+preIndex);
        		Logger.debug("","vecTopicList index="+index);
        		// index is -1 when no further "|" exists and equals preIndex for an empty segment;
        		// both end the parsing.
        		if(index > preIndex && index < strVecTopicList.length()){
        			vecTopicList.add(new Integer(Integer.valueOf(strVecTopicList.substring(preIndex, index))));
        			preIndex=index+1;
        		}
        		else
        			break;
        	}while(true);
        }
        Logger.debug("","readConfigs vecTopicList="+vecTopicList);
        //读取发布的是否玩过数据
        this.isGamePlayed=XmlHelper.getIntAttribute(element, "isGamePlayed", -1);

        
        // getElementsByTagName matches mimeinfo elements at any depth below this one. The list is
        // appended to, not cleared, so reading twice into the same object duplicates the entries.
        NodeList mimeNodeList = element.getElementsByTagName("mimeinfo");
        if (mimeNodeList != null) {
            int len = mimeNodeList.getLength();
            for (int i = 0; i < len; i++) {
                MimeInfo mimeInfo = new MimeInfo();
                mimeInfo.readConfigs((Element)mimeNodeList.item(i));
                mimeInfoList.add(mimeInfo);
            }
        }
    }

    /**
     * Builds a "game" element in doc with every field as a string attribute plus one child per
     * mime entry; the caller must attach the returned element itself.
     */
    public Element writeConfigs(Document doc){
        Element element = doc.createElement("game");
        element.setAttribute("iUnitId", String.valueOf(this.iUnitId));
        element.setAttribute("iParentId", String.valueOf(this.iParentId));
        element.setAttribute("sUnitName", this.sUnitName);
        element.setAttribute("nUnitType", String.valueOf(this.nUnitType));
        element.setAttribute("sUnitDownUrl", this.sUnitDownUrl);
        element.setAttribute("sUnitIntroUrl", this.sUnitIntroUrl);
        element.setAttribute("iUnitOrder", String.valueOf(this.iUnitOrder));
        element.setAttribute("iGameId", String.valueOf(this.iGameId));
        element.setAttribute("sGameName", this.sGameName);
        element.setAttribute("iMinVersion", String.valueOf(this.iMinVersion));
        element.setAttribute("iMaxVersion", String.valueOf(this.iMaxVersion));
        element.setAttribute("iMinMember", String.valueOf(this.iMinMember));
        element.setAttribute("iMaxMember", String.valueOf(this.iMaxMember));
        element.setAttribute("sImageUrl", this.sImageUrl);
        element.setAttribute("iGameSize", String.valueOf(this.iGameSize));
        element.setAttribute("cGameType", String.valueOf(this.cGameType));
        element.setAttribute("sFeedBackUrl", this.sFeedBackUrl);
        element.setAttribute("cUpdateType", String.valueOf(this.cUpdateType));
        element.setAttribute("cExtFalg", String.valueOf(this.cExtFalg));
        element.setAttribute("iRecommendOrder", String.valueOf(this.iRecommendOrder));
        element.setAttribute("sUpgradeMsg", this.sUpgradeMsg);
        element.setAttribute("sMatchScreen", this.sMatchScreen);
        element.setAttribute("sLabel", this.sLabel);
        element.setAttribute("iVisibleFlag", String.valueOf(this.iVisibleFlag));
        String strVecTopicList="";
        Logger.debug("","writeConfigs vecTopicList size="+vecTopicList.size());
        // Only positive ids are written, each followed by "|" as the reader requires: [3, 0, 7]
        // becomes "3|7|", and an empty list becomes "".
        if(vecTopicList!=null&&vecTopicList.size()>0){
        	 strVecTopicList="";
        	for(Integer index:vecTopicList){
        		strVecTopicList=(index.intValue()>0?(strVecTopicList+index+"|"):strVecTopicList);
        		   
        	}
        }
        Logger.debug("","writeConfigs strVecTopicList="+strVecTopicList);
        element.setAttribute("vecTopicList", strVecTopicList);
        element.setAttribute("isGamePlayed", String.valueOf(isGamePlayed));
        for (int i=0; i<mimeInfoList.size(); i++) {
            element.appendChild(mimeInfoList.get(i).writeConfigs(doc));
        }
        return element;
    }
    
}
