/*
 * Caches a friend list and user profiles in a local SQLite database with two tables, friendinfo
 * and userinfo, each keyed by the account number (uin) stored in encrypted, hex-encoded form. Each
 * public read or write method opens the database through the helper, does its work and closes it
 * again in a finally block, so callers hold no connection between calls. Writes turn FriendInfo
 * and UserInfo fields into ContentValues, reads rebuild those objects column by column, and the
 * uin passes through encryptUin on the way in and decryptUin on the way out. All encryption uses
 * one static key shared by every instance. A schema upgrade keeps both tables but empties them.
 */
package com.tencent.qqgame.client.scene.friendlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.qqgame.core.sharedata.Cryptor;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ServiceProviderUtil;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.Vector;

/**
 * The helper's getWritableDatabase and getReadableDatabase calls trigger onCreate when the
 * database file is new and onUpgrade when the stored version is lower than the one passed to the
 * constructor.
 */
public class FriendListDBHelper extends SQLiteOpenHelper
{
  private static final String TAG = "FriendListDBHelper";
  public static final String DB_NAME_FRIEND_LIST = "friendlist_";
  private static final String TABLE_NAME_FRIENDINFO = "friendinfo";
  /**
   * Column names in the SQL, the ContentValues keys and the query projections below are written as
   * literals, so renaming a column means changing each of those literals as well as these
   * constants.
   */
  private static final String FRIENDINFO_COLUMN_UIN = "uin";
  private static final String FRIENDINFO_COLUMN_CLIENTFEATURE = "clientfeature";
  private static final String FRIENDINFO_COLUMN_EXTFLAG = "extflag";
  private static final String FRIENDINFO_COLUMN_PLAYIMGGAMEID = "playimggameid";
  private static final String FRIENDINFO_COLUMN_EXTINFO = "extinfo";
  private static final String FRIENDINFO_COLUMN_NICKNAME = "nickname";
  private static final String FRIENDINFO_COLUMN_MGUSERLEVEL = "mguserlevel";
  private static final String FRIENDINFO_COLUMN_MGUSERVALUE = "mguservalue";
  private static final String FRIENDINFO_COLUMN_FACEID = "faceid";
  private static final String TABLE_NAME_USERINFO = "userinfo";
  private static final String USERINFO_COLUMN_UIN = "uin";
  private static final String USERINFO_COLUMN_NICKNAME = "nickname";
  private static final String USERINFO_COLUMN_GENDER = "gender";
  private static final String USERINFO_COLUMN_AGE = "age";
  private static final String USERINFO_COLUMN_COUNTRY = "country";
  private static final String USERINFO_COLUMN_PROVINCE = "province";
  private static final String USERINFO_COLUMN_CITY = "city";
  private static final String USERINFO_COLUMN_FACE = "face";
  private static final String USERINFO_COLUMN_USEREXTFLAG = "userextflag";
  private static final String USERINFO_COLUMN_MGUSERLEVEL = "mguserlevel";
  private static final String USERINFO_COLUMN_MGUSERVALUE = "mguservalue";
  private static final String USERINFO_COLUMN_MGUSERRICHFLAG = "mguserrichflag";
  private static final String USERINFO_COLUMN_MGUSERPERVALUE = "mguserpervalue";
  private static final String USERINFO_COLUMN_MGUSERNEXTVALUE = "mgusernextvalue";
  private static final String USERINFO_COLUMN_HEADIMGNAME = "headimgname";
  private static final String USERINFO_COLUMN_FACEIMGTIMESTAMP = "faceimgtimestamp";
  private static final String USERINFO_COLUMN_PLAYGAMES = "playgames";
  public static final String HEADIMG_DEFAULTVALUE = "headImg";
  /**
   * The constructor uses whatever version argument it is given, and any increase over the stored
   * version runs onUpgrade, which wipes both tables.
   */
  public static final int DB_VERSION = 4;
  /**
   * Key shared by encryptUin and decryptUin across all instances. It is read once from the device
   * id when the class loads and stays null until a constructor runs if no device id is available.
   */
  private static byte[] key = getKey();

  /**
   * Passes its arguments straight to SQLiteOpenHelper, which opens nothing yet; the database is
   * created or upgraded on the first getReadableDatabase or getWritableDatabase call.
   */
  public FriendListDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
  {
    super(context, name, factory, version);
    // Fall back to a fixed key when no device id is available
    if (key == null)
    {
      // Because key is static, this assignment happens at most once per process, and it changes
      // what the static encryptUin and decryptUin use from then on.
      key = new String("YOUR_FALLBACK_KEY").getBytes();
    }
  }

  /**
   * Makes uin a text primary key holding the hex form of the encrypted uin, with every other
   * column not null; IF NOT EXISTS leaves an existing table alone. A failure is logged and
   * reported as false.
   */
  private boolean createFriendInfoTable(SQLiteDatabase database)
  {
    boolean result;
    try
    {
      String sql = "CREATE TABLE IF NOT EXISTS friendinfo (uin text primary key, clientfeature int not null, extflag int not null, playimggameid int not null, extinfo text not null, nickname text not null, mguserlevel smallint not null, mguservalue int not null, faceid int not null);";
      Logger.debug("FriendListDBHelper", "createTable " + sql);
      database.execSQL(sql);
      result = true;
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      result = false;
    }
    return result;
  }

  /**
   * Same pattern as createFriendInfoTable; playgames holds the played-game ids as one
   * '|'-separated text value.
   */
  private boolean createUserInfoTable(SQLiteDatabase database)
  {
    boolean result;
    try
    {
      String sql = "CREATE TABLE IF NOT EXISTS userinfo (uin text primary key, nickname text not null, gender smallint not null, age smallint not null, country text not null, province text not null, city text not null, face int not null, userextflag int not null, mguserlevel smallint not null, mguservalue int not null, mguserrichflag int not null, mguserpervalue int not null, mgusernextvalue int not null, headimgname text not null, faceimgtimestamp int not null, playgames text not null);";
      Logger.debug("FriendListDBHelper", "createTable " + sql);
      database.execSQL(sql);
      result = true;
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      result = false;
    }
    return result;
  }

  /**
   * Reverses encryptUin: it decrypts with the shared key, reads the bytes as decimal text and
   * parses them, so the stored bytes for 12345 come back as 12345. A null or empty decryption
   * result yields 0. Text that is not a decimal number makes Long.parseLong throw
   * NumberFormatException, which the load methods do not catch.
   */
  public static long decryptUin(byte[] encrypted)
  {
    Cryptor cryptor = new Cryptor();
    byte[] decrypted = cryptor.decrypt(encrypted, key);
    long uin;
    if ((decrypted != null) && (decrypted.length > 0))
      uin = Long.parseLong(new String(decrypted));
    else
      uin = 0L;
    return uin;
  }

  /**
   * Turns the uin into its decimal digits, for example 12345 into the five bytes of "12345", and
   * encrypts them with the shared key. The delete and update methods match the hex form of this
   * result, so they find a row only when the same uin under the same key gives the same bytes as
   * when the row was written.
   */
  public static byte[] encryptUin(long uin)
  {
    byte[] plain = String.valueOf(uin).getBytes();
    Cryptor cryptor = new Cryptor();
    return cryptor.encrypt(plain, key);
  }

  /**
   * Returns the device id's bytes in the platform default charset, or null when no id is
   * available, which leaves the fallback to the constructor.
   */
  private static byte[] getKey()
  {
    String deviceId = ServiceProviderUtil.getDeviceId();
    return deviceId != null ? deviceId.getBytes() : null;
  }

  /**
   * Empties both tables inside one transaction, so either both are cleared or, on an SQLException,
   * neither is; the table definitions are left as they are. onUpgrade calls it whatever the old
   * and new versions are.
   */
  private void updateDBtoVersion4(SQLiteDatabase database)
  {
    try
    {
      String clearSql1 = "DELETE FROM userinfo;";
      Logger.debug("FriendListDBHelper", "FriendListDBHelper onUpgrade updateDBtoVersion4 clearrTableSQL1:" + clearSql1);
      database.beginTransaction();
      database.execSQL(clearSql1);
      String clearSql2 = "DELETE FROM friendinfo;";
      database.execSQL(clearSql2);
      Logger.debug("FriendListDBHelper", "FriendListDBHelper onUpgrade updateDBtoVersion4 clearrTableSQL2:" + clearSql2);
      // Only this mark makes endTransaction commit; if either DELETE throws, the finally block
      // rolls both back.
      database.setTransactionSuccessful();
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return;
    }
    finally
    {
      database.endTransaction();
    }
  }

  /**
   * Adds nothing to SQLiteOpenHelper.close; each data method already closes the database it
   * opened.
   */
  @Override
  public void close()
  {
    super.close();
  }

  /**
   * Deletes the friendinfo row whose stored uin equals the hex-encoded encryption of
   * friendInfo.iUin. Returns false for a null argument or an SQLException, and true otherwise,
   * including when no row matched, since the deleted count is only printed.
   */
  public boolean deleteFriendInfo(FriendInfo friendInfo)
  {
    if (friendInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "deleteFriendInfo friend=" + friendInfo);
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      String[] whereArgs = new String[1];
      whereArgs[0] = UtilTools.toHexString(encryptUin(friendInfo.iUin));
      int count = database.delete("friendinfo", "uin=?", whereArgs);
      System.out.println("-----deleteFriendInfo result:" + count);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      // Closing here means the next call reopens the database through getWritableDatabase.
      database.close();
    }
    return true;
  }

  /**
   * Mirrors deleteFriendInfo against the userinfo table, with the same
   * false-only-on-null-or-SQLException result.
   */
  public boolean deleteUserInfo(UserInfo userInfo)
  {
    if (userInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "deleteUserInfo friend=" + userInfo);
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      String[] whereArgs = new String[1];
      whereArgs[0] = UtilTools.toHexString(encryptUin(userInfo.iUin));
      int count = database.delete("userinfo", "uin=?", whereArgs);
      System.out.println("-----deleteUserInfo result:" + count);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Builds one row from friendInfo's fields, storing the uin as the hex string of encryptUin, and
   * inserts it. SQLiteDatabase.insert reports a failed row, such as a duplicate uin or a null in a
   * not-null column, by returning -1 rather than throwing, and the returned row id is not read, so
   * true here means only that no SQLException reached the catch.
   */
  public boolean insertFriendInfo(FriendInfo friendInfo)
  {
    if (friendInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "insertFriendInfo friend=" + friendInfo);
    ContentValues values = new ContentValues();
    values.put("uin", UtilTools.toHexString(encryptUin(friendInfo.iUin)));
    values.put("clientfeature", Integer.valueOf(friendInfo.iClientFeature));
    values.put("extflag", Integer.valueOf(friendInfo.iExtFlag));
    values.put("playimggameid", Integer.valueOf(friendInfo.iPlayimgGameId));
    values.put("extinfo", friendInfo.sExtInfo);
    values.put("nickname", friendInfo.sNickName);
    values.put("mguserlevel", Short.valueOf(friendInfo.nMgUserLevel));
    values.put("mguservalue", Integer.valueOf(friendInfo.iMgUserValue));
    values.put("faceid", Integer.valueOf(friendInfo.iFaceID));
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      database.insert("friendinfo", null, values);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Inserts every non-null element inside one transaction, reusing a single ContentValues that is
   * cleared before each row so no column carries over from the previous friend. Null or empty
   * input returns false without opening the database.
   */
  public boolean insertFriendInfoList(Vector<FriendInfo> friendInfos)
  {
    if ((friendInfos == null) || (friendInfos.size() == 0))
      return false;
    Logger.debug("FriendListDBHelper", "insertFriendInfoList size=" + friendInfos.size());
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    try
    {
      database.beginTransaction();
      for (FriendInfo friendInfo : friendInfos)
      {
        if (friendInfo == null)
          continue;
        values.clear();
        values.put("uin", UtilTools.toHexString(encryptUin(friendInfo.iUin)));
        values.put("clientfeature", Integer.valueOf(friendInfo.iClientFeature));
        values.put("extflag", Integer.valueOf(friendInfo.iExtFlag));
        values.put("playimggameid", Integer.valueOf(friendInfo.iPlayimgGameId));
        values.put("extinfo", friendInfo.sExtInfo);
        values.put("nickname", friendInfo.sNickName);
        values.put("mguserlevel", Short.valueOf(friendInfo.nMgUserLevel));
        values.put("mguservalue", Integer.valueOf(friendInfo.iMgUserValue));
        values.put("faceid", Integer.valueOf(friendInfo.iFaceID));
        database.insert("friendinfo", null, values);
      }
      // If an SQLException escapes the loop, this line is skipped and endTransaction rolls back
      // every row of the batch.
      database.setTransactionSuccessful();
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      // endTransaction has to run before close; it commits only when setTransactionSuccessful was
      // reached.
      database.endTransaction();
      database.close();
    }
    return true;
  }

  /**
   * Stores a UserInfo as one userinfo row, with the same encrypted hex uin as the friend rows and
   * the same unchecked insert result.
   */
  public boolean insertUserInfo(UserInfo userInfo)
  {
    if (userInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "insertUserInfo userinfo=" + userInfo);
    ContentValues values = new ContentValues();
    values.put("uin", UtilTools.toHexString(encryptUin(userInfo.iUin)));
    values.put("nickname", userInfo.sNickName);
    values.put("gender", Short.valueOf(userInfo.cGender));
    values.put("age", Short.valueOf(userInfo.cAge));
    values.put("country", userInfo.sCountry);
    values.put("province", userInfo.sProvince);
    values.put("city", userInfo.sCity);
    values.put("face", Integer.valueOf(userInfo.iFaceID));
    values.put("userextflag", Integer.valueOf(userInfo.iUserExtFlag));
    values.put("mguserlevel", Short.valueOf(userInfo.iMgUserLevel));
    values.put("mguservalue", Integer.valueOf(userInfo.iMgUserValue));
    values.put("mguserrichflag", Integer.valueOf(userInfo.iMgUserRichFlag));
    values.put("mguserpervalue", Integer.valueOf(userInfo.iMgUserPrevValue));
    values.put("mgusernextvalue", Integer.valueOf(userInfo.iMgUserNextValue));
    values.put("headimgname", userInfo.headImgName);
    values.put("faceimgtimestamp", Integer.valueOf(userInfo.faceImgTimeStamp));
    // Every game id, the last included, is followed by '|', so ids 101 and 202 become "101|202|"
    // and an empty list becomes the empty string, which still satisfies the not-null constraint.
    // loadUserInfoList reads an id only when a separator ends it, so the trailing '|' is required.
    String playGames = "";
    for (int i = 0; i < userInfo.vPlayGame.size(); i++)
      playGames = playGames + String.valueOf(userInfo.vPlayGame.elementAt(i)) + "|";
    values.put("playgames", playGames);
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      database.insert("userinfo", null, values);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Batch form of insertUserInfo: non-null elements go in within one transaction, using the same
   * column mapping and '|' game list, and the whole batch rolls back if an SQLException escapes
   * before setTransactionSuccessful.
   */
  public boolean insertUserInfo(Vector<UserInfo> userInfos)
  {
    if ((userInfos == null) || (userInfos.size() == 0))
      return false;
    Logger.debug("FriendListDBHelper", "insertUserInfo size=" + userInfos.size());
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    try
    {
      database.beginTransaction();
      for (UserInfo userInfo : userInfos)
      {
        if (userInfo == null)
          continue;
        Logger.debug("FriendListDBHelper", "insertUserInfo userInfo=" + userInfos);
        values.clear();
        values.put("uin", UtilTools.toHexString(encryptUin(userInfo.iUin)));
        values.put("nickname", userInfo.sNickName);
        values.put("gender", Short.valueOf(userInfo.cGender));
        values.put("age", Short.valueOf(userInfo.cAge));
        values.put("country", userInfo.sCountry);
        values.put("province", userInfo.sProvince);
        values.put("city", userInfo.sCity);
        values.put("face", Integer.valueOf(userInfo.iFaceID));
        values.put("userextflag", Integer.valueOf(userInfo.iUserExtFlag));
        values.put("mguserlevel", Short.valueOf(userInfo.iMgUserLevel));
        values.put("mguservalue", Integer.valueOf(userInfo.iMgUserValue));
        values.put("mguserrichflag", Integer.valueOf(userInfo.iMgUserRichFlag));
        values.put("mguserpervalue", Integer.valueOf(userInfo.iMgUserPrevValue));
        values.put("mgusernextvalue", Integer.valueOf(userInfo.iMgUserNextValue));
        values.put("headimgname", userInfo.headImgName);
        values.put("faceimgtimestamp", Integer.valueOf(userInfo.faceImgTimeStamp));
        String playGames = "";
        for (int i = 0; i < userInfo.vPlayGame.size(); i++)
          playGames = playGames + String.valueOf(userInfo.vPlayGame.elementAt(i)) + "|";
        values.put("playgames", playGames);
        database.insert("userinfo", null, values);
      }
      database.setTransactionSuccessful();
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.endTransaction();
      database.close();
    }
    return true;
  }

  /**
   * Reads friendinfo rows into FriendInfo objects, decoding the hex uin and decrypting it back to
   * a number. The cursor column indexes follow the order of the projection array, so the two must
   * change together. Returns an empty vector for an empty table and null on an SQLException.
   */
  public Vector<FriendInfo> loadFriendInfoList()
  {
    SQLiteDatabase database = getReadableDatabase();
    Vector<FriendInfo> friendInfos;
    try
    {
      friendInfos = new Vector<FriendInfo>();
      Cursor cursor = database.query("friendinfo", new String[] { "uin", "clientfeature", "extflag", "playimggameid", "extinfo", "nickname", "mguserlevel", "mguservalue", "faceid" }, null, null, null, null, null);
      try
      {
      // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
      // never runs.
      cursor.moveToFirst();
      // At most 250 friends are returned; the query has no ORDER BY, so which rows fill that cap
      // depends on the order SQLite returns them in.
      while ((!cursor.isAfterLast()) && (friendInfos.size() < 250))
      {
        FriendInfo friendInfo = new FriendInfo();
        // A uin that decrypts to nothing becomes 0 through decryptUin; the row is not skipped.
        friendInfo.iUin = decryptUin(UtilTools.toByteArray(cursor.getString(0)));
        friendInfo.iClientFeature = cursor.getInt(1);
        friendInfo.iExtFlag = cursor.getInt(2);
        friendInfo.iPlayimgGameId = cursor.getInt(3);
        friendInfo.sExtInfo = cursor.getString(4);
        friendInfo.sNickName = cursor.getString(5);
        friendInfo.nMgUserLevel = cursor.getShort(6);
        friendInfo.iMgUserValue = cursor.getInt(7);
        friendInfo.iFaceID = cursor.getInt(8);
        friendInfos.add(friendInfo);
        cursor.moveToNext();
      }
      }
      finally
      {
        cursor.close();
      }
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "--loadFriendInfoList--", e);
      return null;
    }
    finally
    {
      database.close();
    }
    return friendInfos;
  }

  /**
   * Reads every userinfo row, with no cap, into UserInfo objects built around the decrypted uin,
   * then rebuilds each played-game list from its '|' text. Column indexes follow the projection
   * array. Returns an empty vector for an empty table and null on an SQLException.
   */
  public Vector<UserInfo> loadUserInfoList()
  {
    Logger.debug("FriendListDBHelper", "FriendListDBHelper loadUserInfoList begin------------");
    SQLiteDatabase database = getReadableDatabase();
    Vector<UserInfo> userInfos;
    try
    {
      userInfos = new Vector<UserInfo>();
      Cursor cursor = database.query("userinfo", new String[] { "uin", "nickname", "gender", "age", "country", "province", "city", "face", "userextflag", "mguserlevel", "mguservalue", "mguserrichflag", "mguserpervalue", "mgusernextvalue", "headimgname", "faceimgtimestamp", "playgames" }, null, null, null, null, null);
      try
      {
      cursor.moveToFirst();
      while (!cursor.isAfterLast())
      {
        UserInfo userInfo = new UserInfo(decryptUin(UtilTools.toByteArray(cursor.getString(0))));
        userInfo.sNickName = cursor.getString(1);
        userInfo.cGender = cursor.getShort(2);
        userInfo.cAge = cursor.getShort(3);
        userInfo.sCountry = cursor.getString(4);
        userInfo.sProvince = cursor.getString(5);
        userInfo.sCity = cursor.getString(6);
        userInfo.iFaceID = cursor.getInt(7);
        userInfo.iUserExtFlag = cursor.getInt(8);
        userInfo.iMgUserLevel = cursor.getShort(9);
        userInfo.iMgUserValue = cursor.getInt(10);
        userInfo.iMgUserRichFlag = cursor.getInt(11);
        userInfo.iMgUserPrevValue = cursor.getInt(12);
        userInfo.iMgUserNextValue = cursor.getInt(13);
        userInfo.headImgName = cursor.getString(14);
        userInfo.faceImgTimeStamp = cursor.getInt(15);
        // The list is emptied first so that it ends up holding only the ids parsed from the stored
        // text.
        userInfo.vPlayGame.removeAllElements();
        // Played games are stored as "id|id|...|"
        if ((cursor.getString(16) != null) && (!cursor.getString(16).equals("")))
        {
          // For "101|202|": preIndex 0 finds '|' at 3, adds 101 and moves to 4; it then finds '|'
          // at 7, adds 202 and moves to 8; indexOf then returns -1, which is not above preIndex,
          // so the loop stops.
          int preIndex = 0;
          while (true)
          {
            Logger.debug("FriendListDBHelper", "loadUserInfoList preIndex=" + preIndex);
            int index = cursor.getString(16).indexOf("|", preIndex);
            Logger.debug("FriendListDBHelper", "loadUserInfoList index=" + index);
            // The loop also stops at an empty segment, as in "||" or a leading '|', so no ids
            // after that point are read.
            if ((index <= preIndex) || (index >= cursor.getString(16).length()))
              break;
            // A segment that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException, which the SQLException catch does not handle.
            userInfo.vPlayGame.add(new Integer(Integer.valueOf(cursor.getString(16).substring(preIndex, index)).intValue()));
            preIndex = index + 1;
          }
        }
        userInfos.add(userInfo);
        cursor.moveToNext();
      }
      }
      finally
      {
        cursor.close();
      }
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "--loadUserInfoList--", e);
      return null;
    }
    finally
    {
      database.close();
    }
    return userInfos;
  }

  /**
   * Runs only when the database file is new. The boolean results of the two create calls are not
   * read, so a failed creation shows only in the log.
   */
  @Override
  public void onCreate(SQLiteDatabase database)
  {
    createFriendInfoTable(database);
    createUserInfoTable(database);
  }

  /**
   * Logs the versions and then wipes both tables regardless of oldVersion or newVersion, so any
   * version increase discards the cached friends and users instead of converting them.
   */
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    Logger.debug("FriendListDBHelper", "FriendListDBHelper onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
    updateDBtoVersion4(database);
  }

  /**
   * Rewrites every column of the friendinfo row that matches the encrypted uin, uin included with
   * the same value, so the key does not change. When no row matches, the update affects 0 rows and
   * the method still returns true; the friend is not inserted.
   */
  public boolean updateFriendInfo(FriendInfo friendInfo)
  {
    if (friendInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "updateFriendInfo friend=" + friendInfo);
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      ContentValues values = new ContentValues();
      values.put("uin", UtilTools.toHexString(encryptUin(friendInfo.iUin)));
      values.put("clientfeature", Integer.valueOf(friendInfo.iClientFeature));
      values.put("extflag", Integer.valueOf(friendInfo.iExtFlag));
      values.put("playimggameid", Integer.valueOf(friendInfo.iPlayimgGameId));
      values.put("extinfo", friendInfo.sExtInfo);
      values.put("nickname", friendInfo.sNickName);
      values.put("mguserlevel", Short.valueOf(friendInfo.nMgUserLevel));
      values.put("mguservalue", Integer.valueOf(friendInfo.iMgUserValue));
      values.put("faceid", Integer.valueOf(friendInfo.iFaceID));
      String[] whereArgs = new String[1];
      whereArgs[0] = UtilTools.toHexString(encryptUin(friendInfo.iUin));
      int count = database.update("friendinfo", values, "uin=?", whereArgs);
      System.out.println("-----updateFriendInfo result:" + count);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Runs the single-friend update for each non-null element without a transaction, so each update
   * commits on its own. An SQLException stops the loop and returns false, and the updates made
   * before it are kept.
   */
  public boolean updateFriendInfo(Vector<FriendInfo> friendInfos)
  {
    if ((friendInfos == null) || (friendInfos.size() == 0))
      return false;
    Logger.debug("FriendListDBHelper", "updateFriendInfo size=" + friendInfos.size());
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    try
    {
      for (FriendInfo friendInfo : friendInfos)
      {
        if (friendInfo == null)
          continue;
        values.clear();
        values.put("uin", UtilTools.toHexString(encryptUin(friendInfo.iUin)));
        values.put("clientfeature", Integer.valueOf(friendInfo.iClientFeature));
        values.put("extflag", Integer.valueOf(friendInfo.iExtFlag));
        values.put("playimggameid", Integer.valueOf(friendInfo.iPlayimgGameId));
        values.put("extinfo", friendInfo.sExtInfo);
        values.put("nickname", friendInfo.sNickName);
        values.put("mguserlevel", Short.valueOf(friendInfo.nMgUserLevel));
        values.put("mguservalue", Integer.valueOf(friendInfo.iMgUserValue));
        values.put("faceid", Integer.valueOf(friendInfo.iFaceID));
        String[] whereArgs = new String[1];
        whereArgs[0] = UtilTools.toHexString(encryptUin(friendInfo.iUin));
        int count = database.update("friendinfo", values, "uin=?", whereArgs);
        System.out.println("-----updateFriendInfo vector result:" + count);
      }
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Rewrites the userinfo row that matches the encrypted uin, using the same mapping and '|' game
   * list as insertUserInfo. A missing row leaves the table unchanged and the method still returns
   * true.
   */
  public boolean updateUserInfo(UserInfo userInfo)
  {
    if (userInfo == null)
      return false;
    Logger.debug("FriendListDBHelper", "updateUserInfo userInfo=" + userInfo);
    SQLiteDatabase database = getWritableDatabase();
    try
    {
      ContentValues values = new ContentValues();
      values.put("uin", UtilTools.toHexString(encryptUin(userInfo.iUin)));
      values.put("nickname", userInfo.sNickName);
      values.put("gender", Short.valueOf(userInfo.cGender));
      values.put("age", Short.valueOf(userInfo.cAge));
      values.put("country", userInfo.sCountry);
      values.put("province", userInfo.sProvince);
      values.put("city", userInfo.sCity);
      values.put("face", Integer.valueOf(userInfo.iFaceID));
      values.put("userextflag", Integer.valueOf(userInfo.iUserExtFlag));
      values.put("mguserlevel", Short.valueOf(userInfo.iMgUserLevel));
      values.put("mguservalue", Integer.valueOf(userInfo.iMgUserValue));
      values.put("mguserrichflag", Integer.valueOf(userInfo.iMgUserRichFlag));
      values.put("mguserpervalue", Integer.valueOf(userInfo.iMgUserPrevValue));
      values.put("mgusernextvalue", Integer.valueOf(userInfo.iMgUserNextValue));
      values.put("headimgname", userInfo.headImgName);
      values.put("faceimgtimestamp", Integer.valueOf(userInfo.faceImgTimeStamp));
      String playGames = "";
      for (int i = 0; i < userInfo.vPlayGame.size(); i++)
        playGames = playGames + String.valueOf(userInfo.vPlayGame.elementAt(i)) + "|";
      values.put("playgames", playGames);
      String[] whereArgs = new String[1];
      whereArgs[0] = UtilTools.toHexString(encryptUin(userInfo.iUin));
      int count = database.update("userinfo", values, "uin=?", whereArgs);
      System.out.println("-----updateUserInfo result:" + count);
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }

  /**
   * Runs the single-user update for each non-null element with no transaction, so an SQLException
   * partway through returns false after the earlier rows have already been rewritten.
   */
  public boolean updateUserInfo(Vector<UserInfo> userInfos)
  {
    if ((userInfos == null) || (userInfos.size() == 0))
      return false;
    Logger.debug("FriendListDBHelper", "updateUserInfo size=" + userInfos.size());
    SQLiteDatabase database = getWritableDatabase();
    ContentValues values = new ContentValues();
    try
    {
      for (UserInfo userInfo : userInfos)
      {
        if (userInfo == null)
          continue;
        values.clear();
        values.put("uin", UtilTools.toHexString(encryptUin(userInfo.iUin)));
        values.put("nickname", userInfo.sNickName);
        values.put("gender", Short.valueOf(userInfo.cGender));
        values.put("age", Short.valueOf(userInfo.cAge));
        values.put("country", userInfo.sCountry);
        values.put("province", userInfo.sProvince);
        values.put("city", userInfo.sCity);
        values.put("face", Integer.valueOf(userInfo.iFaceID));
        values.put("userextflag", Integer.valueOf(userInfo.iUserExtFlag));
        values.put("mguserlevel", Short.valueOf(userInfo.iMgUserLevel));
        values.put("mguservalue", Integer.valueOf(userInfo.iMgUserValue));
        values.put("mguserrichflag", Integer.valueOf(userInfo.iMgUserRichFlag));
        values.put("mguserpervalue", Integer.valueOf(userInfo.iMgUserPrevValue));
        values.put("mgusernextvalue", Integer.valueOf(userInfo.iMgUserNextValue));
        values.put("headimgname", userInfo.headImgName);
        values.put("faceimgtimestamp", Integer.valueOf(userInfo.faceImgTimeStamp));
        String playGames = "";
        for (int i = 0; i < userInfo.vPlayGame.size(); i++)
          playGames = playGames + String.valueOf(userInfo.vPlayGame.elementAt(i)) + "|";
        values.put("playgames", playGames);
        String[] whereArgs = new String[1];
        whereArgs[0] = UtilTools.toHexString(encryptUin(userInfo.iUin));
        int count = database.update("userinfo", values, "uin=?", whereArgs);
        System.out.println("-----updateUserInfo vector result:" + count);
      }
    }
    catch (SQLException e)
    {
      Logger.error("FriendListDBHelper", "", e);
      return false;
    }
    finally
    {
      database.close();
    }
    return true;
  }
}
