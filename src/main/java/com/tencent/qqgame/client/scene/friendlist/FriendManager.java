/*
 * Keeps the in-memory friend list and user-info list for one account and mirrors changes into a
 * per-account database through FriendListDBHelper. startDB must run first: it empties both lists
 * through closeDB and opens the database, after which loadFriendInfoList reads the stored counters
 * and rows. addList merges incoming entries by uin, and the delete methods drop an entry from
 * memory and then from the database. A small per-account storage file holds friendCount and the
 * two timestamps, read and written by loadFriendListDesc and saveFriendListDesc.
 */
package com.tencent.qqgame.client.scene.friendlist;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;

import java.util.Collections;
import java.util.Vector;

public class FriendManager
{
    private static final String RMS_FRIENDLIST_CONFIG = "RMS_FRIENDLIST_CONFIG_";

    public static final int     MAX_USER_COUNT = 250;

    /**
     * Null until startDB or setFriendListDBHelper runs and again after closeDB; every method here
     * that calls it throws NullPointerException while it is null.
     */
    private FriendListDBHelper  friendListDBHelper;   //DB操作
    /**
     * Only read from and written to the storage file; none of the list methods here change it.
     */
    public int                  friendCount   = 0;    //好友数量
    public Vector<FriendInfo>   friendList    = new Vector<FriendInfo>();       //FriendList, 带扩展信息
    public Vector<UserInfo>     userInfoList  = new Vector<UserInfo>();         //User详细信息结构
    public int                  timeStamp     = 0;                              //好友列表时间戳
    public int                  OnlineFrdtimeStamp = 0;                         //在线好友列表时间戳

    //通过UIN在vec中查找FriendInfo
    private FriendInfo searchFriendInfo(FriendInfo info)
    {
        if (info != null)
        {
            // Linear scan by uin; the first match wins.
            for (FriendInfo friend : friendList)
            {
                if (friend != null && friend.iUin == info.iUin)
                {
                    return friend;
                }
            }
        }
        return null;
    }

    public void addList(Vector<FriendInfo> srcList)
    {
        if(srcList == null || srcList.size() == 0)
            return;
        
        // Entries are split so new uins reach the database as inserts and known uins as updates.
        Vector<FriendInfo> insertList = new Vector<FriendInfo>();
        Vector<FriendInfo> updateList = new Vector<FriendInfo>();
        for (FriendInfo sObj : srcList)
        {
            if (sObj != null && friendList != null)
            {
                FriendInfo destInfo = searchFriendInfo(sObj);
                if (destInfo == null)
                {
                    // Appending inside the loop means a uin repeated in srcList is found on its
                    // second occurrence, copied over the first, and sent in both insertList and
                    // updateList.
                    friendList.add(sObj);
                    insertList.add(sObj);
                }
                else
                {
                    // Overwrites the held object in place, so any other reference to it sees the
                    // new values.
                    destInfo.copy(sObj);
                    updateList.add(sObj);
                }
            }
        }
        // Both calls run even when one of the lists is empty; only an empty or null srcList skips
        // them through the early return.
        friendListDBHelper.insertFriendInfoList(insertList);
        friendListDBHelper.updateFriendInfo(updateList);
        
    }

    /**
     * 关闭数据库
     */
    public void closeDB()
    {
        if (friendList != null)
        {
            // Clearing here lets startDB followed by loadFriendInfoList begin from empty lists.
            friendList.clear();
        }
        if (friendList != null)
        {
            userInfoList.clear();
        }
        if (friendListDBHelper != null)
        {
            friendListDBHelper.close();
            // Nulling the helper makes a second closeDB call skip the close.
            friendListDBHelper = null;
        }
    }

    /**
     * 删除一条数据库记录
     * @param friendInfo
     */
    public void deleteFriendInfo(FriendInfo friendInfo)
    {
        for (FriendInfo friend : friendList)
        {
            if (friend != null && friend.iUin == friendInfo.iUin)
            {
                friendList.remove(friend);
                // The break is needed: continuing the for-each over the modified Vector would
                // throw ConcurrentModificationException.
                break;
            }
        }

        // The database delete runs even when no in-memory entry matched.
        friendListDBHelper.deleteFriendInfo(friendInfo);
    }

    /**
     * 删除一条数据库记录
     * @param userInfo
     */
    public void deleteUserInfo(UserInfo userInfo)
    {
        if (userInfo != null)
        {
            for (UserInfo user : userInfoList)
            {
                if (user != null && user.iUin == userInfo.iUin)
                {
                    userInfoList.remove(user);
                    break;
                }
            }

            friendListDBHelper.deleteUserInfo(userInfo);
        }
    }

    /**
     * 获取数据库
     * @return
     */
    public FriendListDBHelper getFriendListDBHelper()
    {
        return friendListDBHelper;
    }

    /**
     * 加载UserInfo集合
     * @return
     */
    public Vector<UserInfo> getUserInfoSet()
    {
        // When memory is empty the database rows are returned directly without being stored in
        // userInfoList, so each such call reads the database again.
        if(userInfoList.size() > 0)
            return userInfoList;
        else
            return friendListDBHelper.loadUserInfoList();
    }

    /**
     * 加载好友列表及相关基本信息
     */
    public void loadFriendInfoList()
    {   
        // Reads the counters for the uin held in QQGameSystem.currUinPwd.
        loadFriendListDesc(QQGameSystem.currUinPwd.uin);

        Vector<FriendInfo> frdList = friendListDBHelper.loadFriendInfoList();
        if (frdList != null && frdList.size() > 0)
        {
            // addAll appends after whatever is already held; startDB empties the lists beforehand.
            friendList.addAll(frdList);
        }

        Vector<UserInfo> usrList = friendListDBHelper.loadUserInfoList();
        if (usrList != null && usrList.size() > 0)
        {
            userInfoList.addAll(usrList);
        }
    }

    /**
     * 加载
     */
    public void loadFriendListDesc(long uin)
    {
        //打印日志
        Logger.debug("", "loadFriendListDesc... uin=" + uin);
        Storage rmsUtil = StorageFactory.newFileStorage();
        try
        {
            // The file is named per account, e.g. uin 12345 opens "RMS_FRIENDLIST_CONFIG_12345";
            // keys repeat the prefix, giving "RMS_FRIENDLIST_CONFIG__friendCount" with a double
            // underscore.
            rmsUtil.open(RMS_FRIENDLIST_CONFIG + uin, SystemManager.getInstance().getContext(),
                    0, 2);
            
            // Missing keys read as 0; if open or a read throws, the remaining fields keep their
            // previous values and the error is only logged.
            friendCount = rmsUtil.getInt(RMS_FRIENDLIST_CONFIG + "_friendCount", 0);
            timeStamp = rmsUtil.getInt(RMS_FRIENDLIST_CONFIG + "_timeStamp", 0);
            OnlineFrdtimeStamp = rmsUtil.getInt(RMS_FRIENDLIST_CONFIG + "_OnlineFrdtimeStamp", 0);
        }
        catch (Exception ex)
        {
            Logger.error("", "loadFriendListDesc", ex);
        }
        finally
        {
            try
            {
                // Close runs whether or not reading succeeded, and its own failure is logged
                // rather than thrown.
                rmsUtil.close();
            }
            catch (Exception ex)
            {
                Logger.error("", "loadFriendListDesc", ex);
            }
        }
    }

    /**
     * 保存
     */
    public void saveFriendListDesc(long uin)
    {
        Logger.debug("", "saveFriendListConfig... uin=" + uin);
        Storage rmsUtil = StorageFactory.newFileStorage();
        try
        {
            // Opens the same per-account file and writes the same keys as loadFriendListDesc, so a
            // later load reads back these three values; failures are logged, not thrown.
            rmsUtil.open(RMS_FRIENDLIST_CONFIG + uin, SystemManager.getInstance().getContext(),
                    0,
                    2);

            //写数据
            rmsUtil.putInt(RMS_FRIENDLIST_CONFIG + "_friendCount", friendCount);
            rmsUtil.putInt(RMS_FRIENDLIST_CONFIG + "_timeStamp", timeStamp);
            rmsUtil.putInt(RMS_FRIENDLIST_CONFIG + "_OnlineFrdtimeStamp", OnlineFrdtimeStamp);
        }
        catch (Exception ex)
        {
            Logger.error("", "saveFriendListDesc", ex);
        }
        finally
        {
            try
            {
                rmsUtil.close();
            }
            catch (Exception ex)
            {
                Logger.error("", "saveFriendListDesc", ex);
            }
        }
    }

    /**
     * 通过UIN在好友列表中查找FriendInfo
     * @param uin
     * @return
     */
    public FriendInfo searchFriendInfobyUin(long uin)
    {
        if (friendList != null)
        {
            for (FriendInfo friend : friendList)
            {
                if (friend != null && friend.iUin == uin)
                {
                    return friend;
                }
            }
        }
        return null;
    }

    /**
     * 通过UIN在Vector<UserInfo>中查找UserInfo
     * @param srcList
     * @param uin
     * @return
     */
    public UserInfo searchUserInfo(Vector<UserInfo> srcList, long uin)
    {
        if (srcList != null)
        {
            for (UserInfo user : srcList)
            {
                if (user != null && user.iUin == uin)
                {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * 设置数据库连接
     * @param friendListDBHelper
     */
    public void setFriendListDBHelper(FriendListDBHelper friendListDBHelper)
    {
        this.friendListDBHelper = friendListDBHelper;
    }

    /**
     * 添加一个用户扩展信息
     * @param userInfo
     */
    public boolean setUserInfo(UserInfo userInfo)
    {
        boolean result = false;

        if (userInfo == null)
        {
            result = false;
        }
        else
        {
            // Matching is by uin only, the same rule UserInfo.equals uses.
            UserInfo oj = searchUserInfo(userInfoList, userInfo.iUin);
            if (oj == null)
            {
                userInfoList.add(userInfo);
                // Returns false both for a null argument and for a newly appended entry, and true
                // only when an existing entry was overwritten; the database is not touched here.
                result = false;
            }
            else
            {
                oj.copy(userInfo);
                result = true;
            }
        }

        return result;
    }

    /**
     * 排序好友列表
     */
    public void sortFriendInfo()
    {
        // Sorts friendList in place using the order defined by FInfoComparator.
        Collections.sort(friendList, new FInfoComparator());
    }

    /**
     * 开启数据库连接
     * @param uin
     */
    public void startDB(long uin)
    {
        //重新启动时候，可能已经打开了
        closeDB();

        // One database file per account, e.g. uin 12345 uses "friendlist_12345.db".
        friendListDBHelper = new FriendListDBHelper(SystemManager.getInstance().getContext(),
                "friendlist_" + uin + ".db",
                null, 4);
    }
}
