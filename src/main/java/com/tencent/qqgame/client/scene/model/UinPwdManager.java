/*
 * Keeps the saved login accounts in an in-memory list and mirrors it to two SharedPreferences
 * stores, each field written under a key with the entry index appended, plus a Count entry.
 * loadAllUinPwd fills the list from the full store and falls back to the older store only when the
 * full one yields nothing. saveAllUinPwd rewrites both stores, the older one without phone-number
 * accounts and without ctNumber. addUinPwd and removeUinPwdByUin change the list and then save it
 * at once. The list runs oldest first, and loading also seeds the shared QQGameSystem.currUinPwd
 * from the last stored entry when no current account is set.
 */
package com.tencent.qqgame.client.scene.model;

import android.content.SharedPreferences;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.Vector;

public class UinPwdManager {
	/**
	 * Each per-account key below is joined with the entry index, so entry 2's uin lives under
	 * "uin_2"; KEY_Count has no index and holds how many indexes a load should read.
	 */
	public final static String KEY_Count = "Count";
	public final static String KEY_uin = "uin_";
	public final static String KEY_savePwd = "savePwd_";
	public final static String KEY_autoLogin = "autoLogin_";
	public final static String KEY_ifHasPwdBytes = "ifHasPwdBytes_";
	public final static String KEY_pwdBytes = "pwdBytes_";
	public final static String KEY_headID = "headID_";
	public final static String KEY_nickName = "nickName_";
	public final static String KEY_autoSelectZone = "autoSelectZone_";
	public final static String KEY_recordZoneID = "recordZoneID_";
	public final static String KEY_ctNumber = "ctNumber_";
	private static UinPwdManager instance;
	private final static String TAG = UinPwdManager.class.getSimpleName();
	/**
	 * Accounts ordered oldest first; addUinPwd appends, so lastElement is the latest. Every lookup
	 * and both save paths read this one list.
	 */
	private Vector<UinPwd> uinPwdList = new Vector<UinPwd>(); // <UinPwd>

	public static UinPwdManager getInstance() {
		if (instance == null) {
			instance = new UinPwdManager();
		}
		return instance;
	}

	/**
	 * Reads the older store into the list, replacing what it held. That store has no ctNumber
	 * keys, so each account gets an empty ctNumber. Missing keys fall back to the defaults passed
	 * to each getter, e.g. savePwd and autoLogin true.
	 */
	private void loadAllUinPwdOld() {
		boolean savePwd;
		boolean autoLogin;
		boolean ifHasPwdBytes;
		byte[] pwdBytes;
		int headID;
		String nickName;
		boolean autoSelectZone;
		short recordZoneID;
		String ctNumber;
		boolean firstTimeLogin;

		SharedPreferences reader = SystemManager.getInstance().getContext()
				.getSharedPreferences(CommonKey.RMS_UinPwd, 0);
		int count = reader.getInt(KEY_Count, 0);
		if (uinPwdList == null) {
			uinPwdList = new Vector<UinPwd>();
		}
		// Clearing first makes a load replace the current list instead of appending to it.
		uinPwdList.removeAllElements();

		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// A failure on one entry is logged and skipped, so the remaining entries still
				// load.
				try {
					long uin = reader.getLong(KEY_uin + i, 0);
					savePwd = reader.getBoolean(KEY_savePwd + i, true);
					autoLogin = reader.getBoolean(KEY_autoLogin + i, true);
					ifHasPwdBytes = reader.getBoolean(KEY_ifHasPwdBytes + i,
							true);
					if (ifHasPwdBytes) {
						pwdBytes = UtilTools.toByteArray(reader.getString(
								KEY_pwdBytes + i, ""));
					} else {
						pwdBytes = null;
					}
					headID = reader.getInt(KEY_headID + i, 0);
					nickName = reader.getString(KEY_nickName + i, "");
					autoSelectZone = reader.getBoolean(KEY_autoSelectZone + i,
							false);
					recordZoneID = (short) reader.getInt(KEY_recordZoneID + i,
							0);
					ctNumber = "";
					firstTimeLogin = false;
					UinPwd uinPwd = new UinPwd(uin, savePwd, autoLogin,
							ifHasPwdBytes, pwdBytes, headID, nickName,
							autoSelectZone, recordZoneID, firstTimeLogin,
							ctNumber);

					// Only the entry at index count - 1 can seed currUinPwd, and only when no
					// current account is set; if that entry's uin is 0, nothing is copied even
					// when earlier entries are valid.
					if ((QQGameSystem.currUinPwd.uin == 0) && i == count - 1
							&& uin > 0) {
						copyUinPwdToCurr(uinPwd);
					}

					// Entries with uin 0, including absent keys that default to 0, are dropped, so
					// the list can end shorter than count.
					if (uin > 0) {
						uinPwdList.addElement(uinPwd);
					}
					Logger.debug("Kestrel", "Old.uin=" + uin
							+ "****load uin info, currUinPwd qq = "
							+ QQGameSystem.currUinPwd.uin + " save = "
							+ QQGameSystem.currUinPwd.savePwd + " autolog = "
							+ QQGameSystem.currUinPwd.autoLogin
							+ " ctNumber = " + QQGameSystem.currUinPwd.ctNumber);

				} catch (Exception e) {
					Logger.error(TAG, "load error", e);
				}
			}
		}
		Logger.debug(TAG, count + "," + "size=" + uinPwdList.size());
	}

	/**
	 * Same steps as loadAllUinPwdOld, but reads the full store, which also holds ctNumber.
	 */
	private void loadAllUinPwdTotal() {
		boolean savePwd;
		boolean autoLogin;
		boolean ifHasPwdBytes;
		byte[] pwdBytes;
		int headID;
		String nickName;
		boolean autoSelectZone;
		short recordZoneID;
		String ctNumber;
		boolean firstTimeLogin;

		SharedPreferences reader = SystemManager.getInstance().getContext()
				.getSharedPreferences(CommonKey.RMS_UinPwd_Total, 0);
		int count = reader.getInt(KEY_Count, 0);
		if (uinPwdList == null) {
			uinPwdList = new Vector<UinPwd>();
		}
		uinPwdList.removeAllElements();

		if (count > 0) {
			for (int i = 0; i < count; i++) {
				try {
					long uin = reader.getLong(KEY_uin + i, 0);
					savePwd = reader.getBoolean(KEY_savePwd + i, true);
					autoLogin = reader.getBoolean(KEY_autoLogin + i, true);
					ifHasPwdBytes = reader.getBoolean(KEY_ifHasPwdBytes + i,
							true);
					// The password string is read only when its flag is set, matching the save
					// paths, which write it only under the same condition.
					if (ifHasPwdBytes) {
						pwdBytes = UtilTools.toByteArray(reader.getString(
								KEY_pwdBytes + i, ""));
					} else {
						pwdBytes = null;
					}
					headID = reader.getInt(KEY_headID + i, 0);
					nickName = reader.getString(KEY_nickName + i, "");
					autoSelectZone = reader.getBoolean(KEY_autoSelectZone + i,
							false);
					recordZoneID = (short) reader.getInt(KEY_recordZoneID + i,
							0);
					ctNumber = reader.getString(KEY_ctNumber + i, "");
					firstTimeLogin = false;
					UinPwd uinPwd = new UinPwd(uin, savePwd, autoLogin,
							ifHasPwdBytes, pwdBytes, headID, nickName,
							autoSelectZone, recordZoneID, firstTimeLogin,
							ctNumber);

					if ((QQGameSystem.currUinPwd.uin == 0) && i == count - 1
							&& uin > 0) {
						copyUinPwdToCurr(uinPwd);
					}

					if (uin > 0) {
						uinPwdList.addElement(uinPwd);
					}
					Logger.debug("Kestrel", "Total.uin=" + uin
							+ "****load uin info, currUinPwd qq = "
							+ QQGameSystem.currUinPwd.uin + " save = "
							+ QQGameSystem.currUinPwd.savePwd + " autolog = "
							+ QQGameSystem.currUinPwd.autoLogin
							+ " ctNumber = " + QQGameSystem.currUinPwd.ctNumber);

				} catch (Exception e) {
					Logger.error(TAG, "load error", e);
				}
			}
		}
		Logger.debug(TAG, count + "," + "size=" + uinPwdList.size());
	}

	/** 旧存储只保存非手机号的帐号 **/
	private void saveAllUinPwdOld() {
		UinPwd uinPwd = null;
		// Filtering into a new list keeps the indexes contiguous, so the Count written equals the
		// number of indexed entries.
		Vector<UinPwd> newUinPwdList = new Vector<UinPwd>();
		for (int i = 0; uinPwdList != null && i < uinPwdList.size(); i++) {
			uinPwd = uinPwdList.elementAt(i);
			if (!uinPwd.ifCTNumber() && uinPwd.uin > 0) {
				newUinPwdList.add(uinPwd);
			}
		}

		SharedPreferences.Editor editor = SystemManager.getInstance()
				.getContext()
				.getSharedPreferences(CommonKey.RMS_UinPwd, 0)
				.edit();
		int count = 0;
		if (newUinPwdList != null) {
			count = newUinPwdList.size();
			// An empty list still writes Count 0, so the next load reads nothing here. Keys left
			// from an earlier, larger save stay in the store but are ignored, because loads stop
			// at Count.
			if (count >= 0) {
				editor.putInt(KEY_Count, count);
				for (int i = 0; i < count; i++) {
					try {
						uinPwd = newUinPwdList.elementAt(i);
						Logger.debugFilterAfeng("saveAllUinPwd.uin=" + uinPwd.uin);
						if (uinPwd.uin > 0) {

							editor.putLong(KEY_uin + i, uinPwd.uin);

							editor.putBoolean(KEY_savePwd + i,
									uinPwd.savePwd);

							editor.putBoolean(KEY_autoLogin + i,
									uinPwd.autoLogin);

							editor.putBoolean(KEY_ifHasPwdBytes + i,
									uinPwd.ifHasPwdBytes());
							if (uinPwd.ifHasPwdBytes()) {

								editor.putString(
										KEY_pwdBytes + i,
										UtilTools
												.toHexString(uinPwd.pwdBytes));
							}
							editor.putInt(KEY_headID + i, uinPwd.headID);
							editor.putString(KEY_nickName + i,
									uinPwd.nickName);
							editor.putBoolean(KEY_autoSelectZone + i,
									uinPwd.autoSelectZone);
							editor.putInt(KEY_recordZoneID + i,
									uinPwd.recordZoneID);
							Logger.debugFilterAfeng("saveAllUinPwdToRMS<<"
									+ uinPwd);
						}
					} catch (Exception e) {
						Logger.error(TAG, "save error", e);
					}
				}
			}
		}
		// Nothing reaches the store until commit, so the Count and the entries land together.
		editor.commit();
		Logger.debugFilterAfeng("saveAllUinPwdToRMS" + " size=" + count);
	}

	/**
	 * Writes every listed account, phone-number ones included, and adds ctNumber, which the older
	 * store lacks.
	 */
	private void saveAllUinPwdTotal() {
		UinPwd uinPwd = null;
		SharedPreferences.Editor editor = SystemManager.getInstance()
				.getContext()
				.getSharedPreferences(CommonKey.RMS_UinPwd_Total, 0)
				.edit();
		int count = 0;
		if (uinPwdList != null) {
			count = uinPwdList.size();
			if (count >= 0) {
				editor.putInt(KEY_Count, count);

				for (int i = 0; i < count; i++) {
					try {
						uinPwd = uinPwdList.elementAt(i);
						Logger.debugFilterAfeng("saveAllUinPwdTotal.uin=" + uinPwd.uin);
						// Every entry that reaches the list through addUinPwd or a load has a uin
						// above 0, so this guard leaves no gaps below Count.
						if (uinPwd.uin > 0) {

							editor.putLong(KEY_uin + i, uinPwd.uin);

							editor.putBoolean(KEY_savePwd + i,
									uinPwd.savePwd);

							editor.putBoolean(KEY_autoLogin + i,
									uinPwd.autoLogin);

							editor.putBoolean(KEY_ifHasPwdBytes + i,
									uinPwd.ifHasPwdBytes());
							if (uinPwd.ifHasPwdBytes()) {

								editor.putString(
										KEY_pwdBytes + i,
										UtilTools
												.toHexString(uinPwd.pwdBytes));
							}

							editor.putString(KEY_ctNumber + i,
									uinPwd.ctNumber);

							editor.putInt(KEY_headID + i, uinPwd.headID);
							editor.putString(KEY_nickName + i,
									uinPwd.nickName);
							editor.putBoolean(KEY_autoSelectZone + i,
									uinPwd.autoSelectZone);
							editor.putInt(KEY_recordZoneID + i,
									uinPwd.recordZoneID);
							Logger.debugFilterAfeng("Total<<" + uinPwd);
						}
					} catch (Exception e) {
						Logger.error(TAG, "save error", e);
					}
				}
			}
		}
		editor.commit();
		Logger.debugFilterAfeng("Total" + " size=" + count);
	}

	/**
	 * Re-adding a known uin moves it to the end with its new fields and does not count toward the
	 * limit. A new uin when three are already held evicts index 0. Example: with [A,B,C], adding D
	 * gives [B,C,D]; adding B instead gives [A,C,B]. Every call with a uin above 0 saves both
	 * stores.
	 */
	public void addUinPwd(long uin, boolean savePwd, boolean autoLogin,
			boolean ifHasPwdBytes, byte[] pwdBytes, int headID,
			String nickName, boolean autoSelectZone, short recordZoneID,
			boolean firstTimeLogin, String ctNumber) {

		if (uin <= 0) {
			return;
		}
		if (uinPwdList == null) {
			uinPwdList = new Vector<UinPwd>();
		}
		int count = uinPwdList.size();
		UinPwd newUinPwd = new UinPwd(uin, savePwd, autoLogin, ifHasPwdBytes,
				pwdBytes, headID, nickName, autoSelectZone, recordZoneID,
				firstTimeLogin, ctNumber);
		boolean uinExist = false;

		for (int i = 0; i < count; i++) {
			// Only uin is compared here, not ctNumber as getUinPwd also does.
			if (uinPwdList.elementAt(i).uin == uin) {
				uinExist = true;
				uinPwdList.removeElementAt(i);
				break;
			}
		}

		// keep at most three accounts, dropping the oldest
		if (!uinExist && uinPwdList.size() == 3) {
			uinPwdList.removeElementAt(0);
		}
		uinPwdList.addElement(newUinPwd);
		saveAllUinPwd();
	}

	/**
	 * Copies field by field into the shared QQGameSystem.currUinPwd rather than replacing that
	 * object, so code holding a reference to it sees the new values. A null argument leaves it
	 * unchanged.
	 */
	public void copyUinPwdToCurr(UinPwd uinPwd) {
		if (uinPwd != null) {
			QQGameSystem.currUinPwd.uin = uinPwd.uin;
			QQGameSystem.currUinPwd.savePwd = uinPwd.savePwd;
			QQGameSystem.currUinPwd.autoLogin = uinPwd.autoLogin;
			QQGameSystem.currUinPwd.pwdBytes = uinPwd.pwdBytes;
			QQGameSystem.currUinPwd.autoSelectZone = uinPwd.autoSelectZone;
			QQGameSystem.currUinPwd.hasPwdBytes = uinPwd.hasPwdBytes;
			QQGameSystem.currUinPwd.firstTimeLogin = uinPwd.firstTimeLogin;
			QQGameSystem.currUinPwd.headID = uinPwd.headID;
			QQGameSystem.currUinPwd.nickName = uinPwd.nickName;
			QQGameSystem.currUinPwd.password = uinPwd.password;
			QQGameSystem.currUinPwd.recordZoneID = uinPwd.recordZoneID;
			QQGameSystem.currUinPwd.ctNumber = uinPwd.ctNumber;
		}
	}

	/**
	 * Returns uins newest first by filling the array from its end: list [A,B,C] gives
	 * ["C","B","A"]. An empty list and an error both return null, never an empty array.
	 */
	public String[] getAllUinFromList() {
		try {
			if (uinPwdList != null) {
				int len = uinPwdList.size();
				String[] uinList = null;
				if (len > 0) {
					uinList = new String[len];
					for (int i = 0; i < len; i++) {
						uinList[len - i - 1] = Long.toString(uinPwdList
								.elementAt(i).uin);
					}
					return uinList;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * Returns the last element, the most recently added or last loaded account, or null when there
	 * are none. The field starts non-null and nothing here sets it to null.
	 */
	public UinPwd getDefaultUinPwd() {
		return uinPwdList.isEmpty() ? null : uinPwdList.lastElement();
	}

	/**
	 * Phone-number accounts show their ctNumber. Other accounts, and uins not in the list, show
	 * the decimal uin.
	 */
	public String getUIShowUin(long uin) {
		UinPwd uinPwd = getUinPwd(uin);
		return uinPwd != null && uinPwd.ifCTNumber() ? uinPwd.ctNumber : Long
				.toString(uin);
	}

	/**
	 * Matches either the uin itself or, for phone-number accounts, ctNumber parsed by
	 * UtilTools.strToLong, so a caller may pass either one. The first match in list order wins.
	 */
	public UinPwd getUinPwd(long uin) {
		if (uinPwdList != null) {
			int size = uinPwdList.size();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					UinPwd uinPwd = uinPwdList.elementAt(i);

					if (uinPwd.uin == uin
							|| (uinPwd.ifCTNumber() && UtilTools
									.strToLong(uinPwd.ctNumber) == uin)) {
						return uinPwd;
					}
				}
			}
		}
		return null;
	}

	public int getUinPwdSize() {
		return uinPwdList.size();
	}

	/**
	 * The older store is read only when the full store yields no account with a uin above 0.
	 */
	public void loadAllUinPwd() {
		loadAllUinPwdTotal();
		if (uinPwdList != null && uinPwdList.size() == 0) {
			loadAllUinPwdOld();
		}
	}

	/** remove uinPwd by uin **/
	public void removeUinPwdByUin(long uin) {
		if (uinPwdList == null) {
			return;
		}
		// Uses the same uin-or-ctNumber match as getUinPwd and removes only the first match. The
		// stores are rewritten only when something was removed.
		int count = uinPwdList.size();
		boolean removeSuccess = false;
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				UinPwd uinPwd = uinPwdList.elementAt(i);
				if (uinPwd.uin == uin
						|| (uinPwd.ifCTNumber() && UtilTools
								.strToLong(uinPwd.ctNumber) == uin)) {
					uinPwdList.removeElementAt(i);
					removeSuccess = true;
					break;
				}
			}
			if (removeSuccess) {
				saveAllUinPwd();
			}
		}
	}

	/**
	 * Both stores are rewritten from the same list; the older one receives the filtered copy that
	 * saveAllUinPwdOld builds.
	 */
	public void saveAllUinPwd() {
		saveAllUinPwdTotal();
		saveAllUinPwdOld();
	}

}
