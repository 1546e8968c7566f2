package com.tencent.qqgame.client.scene.friendlist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** FriendManager sorts its friend list in the order FInfoComparator defines. */
public class FInfoComparatorTest
{
    private static FriendInfo friend(long uin, int extFlag, int level, int value)
    {
        FriendInfo f = new FriendInfo();
        f.iUin = uin;
        f.iExtFlag = extFlag;
        f.nMgUserLevel = (short) level;
        f.iMgUserValue = value;
        return f;
    }

    @Test
    public void onlineFriendsComeFirstThenHigherLevelThenHigherScore()
    {
        FriendManager manager = new FriendManager();
        manager.friendList.add(friend(1, 0, 0, 0));     // from the base list: offline, no level
        manager.friendList.add(friend(2, 1 | 2, 3, 500));
        manager.friendList.add(friend(3, 4, 5, 900));   // offline, the highest level of all
        manager.friendList.add(friend(4, 1, 3, 800));
        manager.friendList.add(friend(5, 1, 7, 100));
        manager.friendList.add(friend(6, 0, 0, 0));     // equal to 1: keeps its place after it

        manager.sortFriendInfo();

        long[] order = new long[manager.friendList.size()];
        for (int i = 0; i < order.length; i++)
        {
            order[i] = manager.friendList.get(i).iUin;
        }
        assertEquals("[5, 4, 2, 3, 1, 6]", Arrays.toString(order));
    }
}
