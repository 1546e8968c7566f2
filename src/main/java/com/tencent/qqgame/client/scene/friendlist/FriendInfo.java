/*
 * Holds one friend-list entry, built from one element of one of three server responses or copied
 * from another entry. Each response constructor reads the element at index, widens the uin to an
 * unsigned 32-bit value and fills the remaining fields. The base-list response carries only uin
 * and nickname, so every other field is zeroed there. FriendManager matches entries by iUin and
 * merges a newer entry into the held one through copy.
 */
package com.tencent.qqgame.client.scene.friendlist;

import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendBaseResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetOnlineFriendResp;
import com.tencent.qqgame.core.protocoljce.hall.TFriendBaseInfo;
import com.tencent.qqgame.core.protocoljce.hall.TFriendInfo;

public class FriendInfo
{
    public long     iUin;                      //---QQ号码---
    public int      iClientFeature;            //---客户端特征---
    public int      iExtFlag;                  //---扩展标记---
    public int      iPlayimgGameId;            //---正在玩得Game ID---
    public String   sExtInfo    ;              //---其他信息,保留---
    public String   sNickName;                 //---用户昵称---
    public short    nMgUserLevel;              //---QQ游戏大厅竞技等级---
    public int      iMgUserValue;              //---QQ游戏大厅竞技值---
    /**
     * Stays -1 for entries from the no-arg constructor and the base-list response; the other two
     * constructors set 0 when no face is sent.
     */
    public int      iFaceID        = -1;       //---QQ头象索引值---

    public FriendInfo()
    {
    }

    public FriendInfo(TBodyGetFriendBaseResp rsp, int index)
    {
        // elementAt throws ArrayIndexOutOfBoundsException when index is outside the vector, so
        // callers must pass a value from 0 to size()-1.
        TFriendBaseInfo item = (TFriendBaseInfo)rsp.vecFriendList.elementAt(index);

        // The mask keeps only the low 32 bits as a non-negative long, so a uin arriving as -1
        // becomes 4294967295 and matches lookups by that positive number.
        iUin = item.iUin & 0xFFFFFFFFL; //uin
        iClientFeature = 0;
        iExtFlag = 0;
        iPlayimgGameId = 0;
        sExtInfo = "";
        sNickName = item.sNickName;
        nMgUserLevel = 0;
        iMgUserValue = 0;
        iFaceID = -1;
    }

    public FriendInfo(TBodyGetFriendInfoResp rsp, int index)
    {
        TFriendInfo item = (TFriendInfo)rsp.vecFriendInfo.elementAt(index);
        iUin = item.iUin & 0xFFFFFFFFL; //uin
        iClientFeature = item.iClientFeature;
        iExtFlag = item.iExtFlag;
        iPlayimgGameId = item.iPlayingGameId;
        sExtInfo = item.sExtInfo;
        sNickName = item.sNickName;
        nMgUserLevel = item.nMgUserLevel;
        iMgUserValue = item.iMgUserValue;
        //如果没有设置头像id, 使用0
        if (item.sFace == null || item.sFace.equals(""))
        {
            iFaceID = 0;
        }
        else
        {
            // Integer.valueOf parses decimal text, e.g. "12" gives 12; non-numeric text throws
            // NumberFormatException out of the constructor.
            iFaceID = Integer.valueOf(item.sFace);
        }
    }

    public FriendInfo(TBodyGetOnlineFriendResp rsp, int index)
    {
        TFriendInfo item = (TFriendInfo)rsp.vecFriendList.elementAt(index);

        iUin = item.iUin & 0xFFFFFFFFL; //uin
        iClientFeature = item.iClientFeature;
        //在线标记
        iExtFlag = item.iExtFlag | 1;
        iPlayimgGameId = item.iPlayingGameId;
        sExtInfo = item.sExtInfo;
        sNickName = item.sNickName;
        nMgUserLevel = item.nMgUserLevel;
        iMgUserValue = item.iMgUserValue;
        //如果没有设置头像id, 使用0
        if (item.sFace == null || item.sFace.equals(""))
        {
            iFaceID = 0;
        }
        else
        {
            iFaceID = Integer.valueOf(item.sFace);
        }
    }

    public void copy(FriendInfo item)
    {
        // Copies every field, iUin included, and shares the string references; FriendManager calls
        // it only after the uins have matched.
        iUin = item.iUin; //uin
        iClientFeature = item.iClientFeature;
        iExtFlag = item.iExtFlag;
        iPlayimgGameId = item.iPlayimgGameId;
        sExtInfo = item.sExtInfo;
        sNickName = item.sNickName;
        nMgUserLevel = item.nMgUserLevel;
        iMgUserValue = item.iMgUserValue;
        iFaceID = item.iFaceID;
    }

    public boolean equals(Object ojt)
    {
        if(ojt == null || !(ojt instanceof FriendInfo))
            return false;

        // Compares every field, not just iUin, so two entries for the same friend stop being equal
        // once any field differs; strings are compared null-safely.
        return iUin == ((FriendInfo) ojt).iUin
                && iClientFeature == ((FriendInfo) ojt).iClientFeature
                && iExtFlag == ((FriendInfo) ojt).iExtFlag
                && iPlayimgGameId == ((FriendInfo) ojt).iPlayimgGameId
                && (sExtInfo == null ? ((FriendInfo) ojt).sExtInfo == null : sExtInfo.equals(((FriendInfo) ojt).sExtInfo))
                && (sNickName == null ? ((FriendInfo) ojt).sNickName == null : sNickName.equals(((FriendInfo) ojt).sNickName))
                && nMgUserLevel == ((FriendInfo) ojt).nMgUserLevel
                && iMgUserValue == ((FriendInfo) ojt).iMgUserValue
                && iFaceID == ((FriendInfo) ojt).iFaceID;
    }

    public String toString()
    {
        return "iUin=" + iUin + " |sNickName=" + sNickName + " |sExtInfo=" + sExtInfo + " |iFaceID=" + iFaceID;
    }
}
