/*
 * Holds the profile and hall ranking data for one user, keyed by uin. The uin-only constructor
 * fills placeholders, empty strings and -1 for numbers, so a record can exist before the server
 * answers; the response constructor reads one element of a user-info response. copy overwrites one
 * record with another, which FriendManager.setUserInfo uses when the uin is already held, and
 * equals compares uins only. headImgName is always derived from the uin, never taken from input.
 */
package com.tencent.qqgame.client.scene.friendlist;

import com.tencent.qqgame.core.protocoljce.hall.TBodyGetUserInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TUserInfo;
import com.tencent.qqgame.core.sharedata.MD5;

import java.util.Vector;

public class UserInfo
{
    public long   iUin;           //---QQ号码---
    public String  sNickName;      //---昵称---
    public short  cGender;             //---性别---
    public short   cAge;               //---年龄---
    public String sCountry   ;     //---国家---
    public String sProvince;       //---游戏区域 省---
    public String sCity    ;       //---游戏区域 市---
    /**
     * 0 also marks no face: the response constructor sets 0 when the face string is null or empty.
     */
    public int iFaceID     = 0;

    public int iUserExtFlag;            //---扩展标志---
    public short iMgUserLevel;          //---用户在QQ游戏大厅竞技等级---
    public int iMgUserValue;            //---用户在QQ游戏大厅的竞技值---
    public int iMgUserRichFlag;         //---用户在QQ游戏大厅的等级符号展示---
    public int iMgUserPrevValue;        //---用户在QQ游戏大厅的当前等级最低值---
    public int iMgUserNextValue;        //---用户在QQ游戏大厅的当前等级最高值---
    public String headImgName;          //头像名称
    public int    faceImgTimeStamp;     //头像时间戳
    /**
     * Both constructors start it empty; only copy fills it, from the source record.
     */
    public Vector<Integer> vPlayGame;    //玩游戏列表
    
    public UserInfo(long uin)
    {
        this.iUin = uin;
        this.sNickName   = "";
        this.cGender     = -1;
        this.cAge        = -1;
        this.sCountry    = "";
        this.sProvince   = "";
        this.sCity       = "";
        this.iFaceID  = 0;
        
        this.iUserExtFlag= -1;
        this.iMgUserLevel = -1;
        this.iMgUserValue = -1;
        this.iMgUserRichFlag = -1;
        this.iMgUserPrevValue = -1;
        this.iMgUserNextValue = -1;
        // The MD5 of the decimal uin text, so the name depends only on the uin and comes out the
        // same in both constructors and in copy.
        this.headImgName = MD5.StrMD5(String.valueOf(this.iUin));
        this.faceImgTimeStamp = 0;
        this.vPlayGame    = new Vector<Integer>();
    }
    
    public UserInfo(TBodyGetUserInfoResp rsp, int index)
    {
        TUserInfo item = (TUserInfo)rsp.vecUserInfo.elementAt(index);
        // Masking keeps the low 32 bits as a non-negative long, e.g. -1 becomes 4294967295.
        iUin = item.iUin & 0xFFFFFFFFL; //uin:高位负变为正
        sNickName = item.sNickName;
        cGender = item.nGender;
        cAge = item.nAge;
        sCountry = item.sCountry;
        sProvince = item.sProvince;
        sCity = item.sCity;

        //如果没有设置头像id, 使用0
        if (item.sFace == null || item.sFace.equals(""))
        {
            iFaceID = 0;
        }
        else
        {
            // Parses decimal text such as "12" to 12; non-numeric text throws
            // NumberFormatException.
            iFaceID = Integer.valueOf(item.sFace);
        }

        iUserExtFlag = item.iUserExtFlag;
        iMgUserLevel = item.nMgUserLevel;
        iMgUserValue = item.iMgUserValue;          
        iMgUserRichFlag = item.iMgUserRichFlag;
        iMgUserPrevValue = item.iMgUserPrevValue;  
        iMgUserNextValue = item.iMgUserNextValue;  
        this.headImgName = MD5.StrMD5(String.valueOf(iUin));
        this.faceImgTimeStamp = 0;
        this.vPlayGame    = new Vector<Integer>();
    }
    
    /**
     * 复制数据
     * @param userInfo
     */
    public void copy(UserInfo userInfo)
    {
        // Needed because vPlayGame is cleared below; copying from itself would empty the list
        // before addAll reads it.
        if(userInfo == this)
            return;
        
        iUin = userInfo.iUin;
        sNickName = userInfo.sNickName;
        cGender = userInfo.cGender;
        cAge = userInfo.cAge;
        sCountry = userInfo.sCountry;
        sProvince = userInfo.sProvince;
        sCity = userInfo.sCity;
        iFaceID = userInfo.iFaceID;
        iUserExtFlag = userInfo.iUserExtFlag;             
        iMgUserLevel = userInfo.iMgUserLevel;
        iMgUserValue = userInfo.iMgUserValue;
        iMgUserRichFlag = userInfo.iMgUserRichFlag;
        iMgUserPrevValue = userInfo.iMgUserPrevValue;
        iMgUserNextValue = userInfo.iMgUserNextValue;
        // Recomputed from the copied uin rather than taken from userInfo.
        this.headImgName = MD5.StrMD5(String.valueOf(iUin));
        this.faceImgTimeStamp = userInfo.faceImgTimeStamp;
        this.vPlayGame.clear();
        if(userInfo.vPlayGame != null && userInfo.vPlayGame.size() > 0)
            this.vPlayGame.addAll(userInfo.vPlayGame);
    }
    
    public boolean equals(Object ojt)
    {
        if(ojt == this)
            return true;
        
        if(ojt == null || !(ojt instanceof UserInfo))
            return false;
        
        return iUin == ((UserInfo) ojt).iUin;
    }
    
    public boolean isGameVIP() 
    {
        // True when bit 30 of iUserExtFlag is set, e.g. 0x40000001 gives true and 0x20000000 gives
        // false.
        return (this.iUserExtFlag & 0x40000000) != 0;
    }
    
    public boolean isSuperQQ() 
    {
        // True when bit 29 is set, e.g. 0x20000000 gives true; this bit and the one tested by
        // isGameVIP are independent.
        return (this.iUserExtFlag & 0x20000000) != 0;
    }

    public String toString()
    {
        return   "iUin=" + iUin
        + " sNickName=" + sNickName
        + " cGender=" + cGender
        + " cAge=" + cAge
        + " sCountry=" + sCountry
        + " sProvince=" + sProvince
        + " sCity=" + sCity
        + " iFaceID=" + iFaceID
        + " iUserExtFlag=" + iUserExtFlag
        + " iMgUserLevel=" + iMgUserLevel
        + " iMgUserValue=" + iMgUserValue
        + " iMgUserRichFlag=" + iMgUserRichFlag
        + " iMgUserPrevValue=" + iMgUserPrevValue
        + " iMgUserNextValue=" + iMgUserNextValue
        + " headImgName=" + headImgName
        + " faceImgTimeStamp=" + faceImgTimeStamp;
    }
}
