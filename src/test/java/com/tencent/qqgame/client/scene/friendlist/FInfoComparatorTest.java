package com.tencent.qqgame.client.scene.friendlist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

/** FriendManager does not compile yet (it needs QQGameSystem): this sorts as its sortFriendInfo does. */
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
        Vector<FriendInfo> friends = new Vector<FriendInfo>();
        friends.add(friend(1, 0, 0, 0));     // from the base list: offline, no level
        friends.add(friend(2, 1 | 2, 3, 500));
        friends.add(friend(3, 4, 5, 900));   // offline, the highest level of all
        friends.add(friend(4, 1, 3, 800));
        friends.add(friend(5, 1, 7, 100));
        friends.add(friend(6, 0, 0, 0));     // equal to 1: keeps its place after it

        // as FriendManager.sortFriendInfo sorts its friendList
        Collections.sort(friends, new FInfoComparator());

        long[] order = new long[friends.size()];
        for (int i = 0; i < order.length; i++)
        {
            order[i] = friends.get(i).iUin;
        }
        assertEquals("[5, 4, 2, 3, 1, 6]", Arrays.toString(order));
    }
}
