/*
 * Records which games one user plays: a uin plus a list of game ids, taken from one element of a
 * play-game response or copied from another GameInfo; equals compares only the uin.
 */
package com.tencent.qqgame.client.scene.friendlist;

import com.tencent.qqgame.core.protocoljce.hall.TBodyGetPlayGameResp;
import com.tencent.qqgame.core.protocoljce.hall.TPlayGameInfo;

import java.util.Vector;

public class GameInfo
{
    public long    iUin;           //---QQ号码---
    public Vector<Integer> vGameID;        //---游戏列表---

    public GameInfo()
    {
        iUin = -1;
        vGameID = new Vector<Integer>();
    }

    public GameInfo(TBodyGetPlayGameResp rsp, int index)
    {
        TPlayGameInfo item = (TPlayGameInfo)rsp.vecGameInfo.elementAt(index);

        // Same unsigned 32-bit widening as the other info classes, e.g. -1 becomes 4294967295.
        iUin = item.iUin & 0xFFFFFFFFL; //uin
        vGameID = new Vector<Integer>();
        //复制List
        for (int i = 0; i < item.vecGameList.size(); i++)
        {
            vGameID.add((Integer)item.vecGameList.elementAt(i));
        }
    }

    public void copy(GameInfo item)
    {
        iUin = item.iUin;
        // Emptying the list first makes the result hold exactly the source's ids rather than both
        // sets.
        vGameID.removeAllElements();
        //复制List
        for (int i = 0; i < item.vGameID.size(); i++)
        {
            vGameID.add(new Integer(item.vGameID.elementAt(i).intValue()));
        }
    }

    public boolean equals(Object ojt)
    {
        if(ojt == null || !(ojt instanceof GameInfo))
            return false;

        return iUin == ((GameInfo) ojt).iUin;
    }

    public String toString()
    {
        return "iUin=" + iUin + ", vGameID:" + vGameID;
    }
}
