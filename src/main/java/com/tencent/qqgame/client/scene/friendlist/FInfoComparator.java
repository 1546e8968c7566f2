package com.tencent.qqgame.client.scene.friendlist;

import java.util.Comparator;

/**
 * Order of the friend list: online friends (bit 0 of iExtFlag) first, then within each group the
 * higher hall level, then the higher hall score. Friends equal in all three compare as 0, so the
 * stable sort keeps them in the order they arrived.
 */
public class FInfoComparator implements Comparator<FriendInfo>
{
    public int compare(FriendInfo a, FriendInfo b)
    {
        int onlineA = a.iExtFlag & 1;
        int onlineB = b.iExtFlag & 1;
        if (onlineA != onlineB)
        {
            return onlineB - onlineA;
        }
        if (a.nMgUserLevel != b.nMgUserLevel)
        {
            return b.nMgUserLevel - a.nMgUserLevel;
        }
        return Integer.compare(b.iMgUserValue, a.iMgUserValue);
    }
}
