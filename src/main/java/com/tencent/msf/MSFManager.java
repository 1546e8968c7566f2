/*
 * Wraps a LoginHelper login session in a shared instance and keeps the session's tickets in static
 * fields. LoginHelper reports results to the anonymous LoginActionListener, which passes them on
 * to hallLoginListener. On login success it stores the sid and account, then at once requests
 * tickets through getD3A8AfterLogin. The change-token reply is parsed into A8, CRT_TIME and the
 * D3/D3A byte pairs; once all six are set, two encoded auth blobs are built from them and success
 * is reported. setHallLoginListener must be called before login, because onLoginSucc stores
 * nothing and requests no tickets while the listener is null.
 */
package com.tencent.msf;

import Security.AppidList;
import Security.CustomSigContent;
import Security.RequestCustomSig;

import android.content.Context;
import android.content.pm.PackageManager;

import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.LoginHelper;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.core.protocolwup.util.TEACoding;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MSFManager {
	private static final String TAG = MSFManager.class.getSimpleName();
	
	/**
	 * Split sizes for the type-3 signature content: the first four bytes become A8 and the next
	 * two CRT_TIME, so content shorter than six bytes is ignored.
	 */
	private static final byte A8_LENGTH = 4;
	private static final byte CRT_TIME_LENGTH = 2;	
	private static final int TIMEOUT = 30000;
	
	/**
	 * Lower-cased serviceCmd that sends a change-token reply down the sid branch instead of the
	 * ticket-parsing branch.
	 */
	private static final String respondReFetchSidTag = "respondrefetchsid";
	/**
	 * A ticket line is skipped when its lower-cased text contains this tag before its first
	 * newline.
	 */
	private static final String sigTypeTag = "ulsigtype:";
	public static final int appid_MSF2HALL = 537032412;
	/**
	 * Both ids are requested in getD3A8AfterLogin; a reply line whose first field decodes to the
	 * first fills the D3 pair, and one that decodes to the second fills the D3A pair.
	 */
	private static final int appid_IM2PCQQGAME = 2106369;
	private static final int appid_IM2MQQGAME = 117440769;
	
	private LoginHelper helper;
	private LoginActionListener loginActionListener;
	/**
	 * Set by getMSFManager; the constructor is public, and every instance shares the static ticket
	 * fields below.
	 */
	public static MSFManager instance;
	private Context gameContext;
	private IHallLoginListener hallLoginListener;

	/**
	 * Read by getTIEDInfo and getTA8Info for the uin and profile; when it is null they use
	 * QQGameSystem.currUinPwd.uin and zeroed profile fields.
	 */
	public static SimpleAccount myAccount;
	public static long loginSuccessTimeStamp = 0l;
	
	//================tokens================ 
	public static byte[] D3_GTKEY_ST = null;
	/**
	 * Filled from the ticket reply: D3_* from the appid_IM2PCQQGAME line and D3A_* from the
	 * appid_IM2MQQGAME line. D3A_GTKEY_ST is also the key for both encoded blobs.
	 */
	public static byte[] D3_ST = null;	
	public static byte[] D3A_GTKEY_ST = null;
	public static byte[] D3A_ST = null;
	private static byte[] A8 = null;
	public static byte[] CRT_TIME = null;
	/**
	 * Written only through setSid, which copies the value to Common.KEY and WupCommonData.weiboSid
	 * as well.
	 */
	private static String Sid = null;
	
	/**
	 * Rebuilt in onChangeTokenSucc once checkTokenHasValue passes; init() clears both.
	 */
	public static byte[] encryptD3AuthData = null;
	public static byte[] encryptA8AuthData = null;
	
	/**
	 * Creates the instance on the first call only; later calls return it unchanged, so it keeps
	 * the context passed first.
	 */
	public static MSFManager getMSFManager(Context context) {
		if (instance == null) {
			instance = new MSFManager(context);
		}
		Logger.debug(TAG, "instance.gameContext=" + instance.gameContext+",context="+context);
		return instance;
	}
	
	/**
	 * The listener must exist before the helper is built, because initLoginHelper hands
	 * loginActionListener to the LoginHelper constructor.
	 */
	public MSFManager(Context context) {
		this.gameContext = context;
		initLoginActionListener();
		initLoginHelper(context);
		printDebugInfo();
	}
	
	private void initLoginHelper(Context context) {
		if (helper == null) {
			helper = new LoginHelper(context, appid_MSF2HALL, loginActionListener);
		}
	}
	/**
	 * Most callbacks only pass their arguments to hallLoginListener when it is set; onLoginSucc
	 * and onChangeTokenSucc also update the static session and ticket state.
	 */
	private void initLoginActionListener() {
		if (loginActionListener == null) {
			loginActionListener = new LoginActionListener() {
				
				@Override
				public void onLoginTimeout(String uin) {
					if (hallLoginListener != null) {
						hallLoginListener.onLoginTimeout(uin);
					}
				}
				
				@Override
				public void onLoginSucc(SimpleAccount account) {
					// With no hall listener or a null account, sid, myAccount and the timestamp
					// keep their old values and no ticket request is sent.
					if (hallLoginListener != null && account!=null) {
						setSid(account.getSid());
						myAccount = account;
						loginSuccessTimeStamp = account.getLoginTime();
						Logger.debug(TAG, "Common.KEY set="+(Common.KEY != null)+",loginSuccessTimeStamp="+loginSuccessTimeStamp);
						Logger.debug(TAG,
								"account.uin="+account.getUin()+",faceID="+account.getFaceId()+",age="+account.getAge()+",gender="+account.getGender()+",nickname="+account.getNickName()); 
						hallLoginListener.onLoginSucc(account);
						
						// uin starts empty, so the exception callback still gets a value if getUin
						// itself throws.
						String uin = "";
						try {
							uin = account.getUin();
							// Requests the tickets; the reply is handled by onChangeTokenSucc
							// below.
							getD3A8AfterLogin(uin);
						} catch (Exception e) {
							hallLoginListener.onSendChangeTokenException(uin);
						}
					}
				}
				
				@Override
				public void onLoginRecvVerifyCode(String uin, byte[] vcPic, String vcPicReason) {
					if (hallLoginListener != null) {
						hallLoginListener.onLoginRecvVerifyCode(uin, vcPic, vcPicReason);
					}
				}
				
				@Override
				public void onLoginPassError(String uin, String errMsg) {
					if (hallLoginListener != null) {
						hallLoginListener.onLoginPassError(uin, errMsg);
					}
				}
				
				@Override
				public void onLoginFailed(String uin, int errCode, String errMsg) {
					if (hallLoginListener != null) {
						hallLoginListener.onLoginFailed(uin, errCode, errMsg);
					}
				}
				
				@Override
				public void onSendLoginMsgError(String uin, int ret, String errMsg) {
					if (hallLoginListener != null) {
						hallLoginListener.onSendLoginMsgError(uin, ret, errMsg);
					}
				}
				
				@Override
				public void onChangeTokenSucc(ToServiceMsg toServiceMsg,
						FromServiceMsg fromServiceMsg) {
					Logger.debug(TAG, "onChangeTokenSucc>>" + fromServiceMsg.serviceCmd + ",SsoSeq=" + fromServiceMsg.getRequestSsoSeq() + ",resultCode="+fromServiceMsg.resultCode);
					// In a sid reply, the new sid is stored as bytes under the serviceCmd
					// attribute. It is passed on as a String built with the platform charset, or
					// as null when absent, and is not stored through setSid here.
					if (respondReFetchSidTag.equals((fromServiceMsg.serviceCmd.toLowerCase()))) {
						Object obj = fromServiceMsg.getAttribute(fromServiceMsg.serviceCmd);
						byte[] sidByte = null;
						if (obj != null && obj instanceof byte[]) {
							sidByte = (byte[]) obj;
							Logger.debug(TAG, "byte[] sid.length="+sidByte.length);
						}
						if (hallLoginListener != null) {
							hallLoginListener.onRefreshSidSucc(sidByte == null ? null : new String(sidByte));
						}
					} else {
						// Ticket reply: type-3 content b0..b5 gives A8 = b0..b3 and CRT_TIME =
						// b4..b5; bytes past the sixth are ignored.
						Object A8obj = fromServiceMsg.getAttribute("A8");
						if (A8obj != null && A8obj instanceof CustomSigContent) {
							CustomSigContent customSigContent = (CustomSigContent) A8obj;
							if (customSigContent.getUlSigType() == 3L) {
								byte[] a8Crttime = customSigContent.getSigContent();
								Logger.debug(TAG, "a8-crtime.length="+(a8Crttime ==null ? 0:a8Crttime.length));
								if (a8Crttime != null && (a8Crttime.length>=A8_LENGTH+CRT_TIME_LENGTH)) {
									A8 = new byte[A8_LENGTH];
									for (int i = 0; i < A8.length; i++) {
										A8[i] = a8Crttime[i];
									}
									
									CRT_TIME = new byte[CRT_TIME_LENGTH];
									for (int j = 0; j < CRT_TIME.length; j++) {
										CRT_TIME[j] = a8Crttime[j+A8_LENGTH];
									}
									Logger.debug(TAG, "A8.length="+A8.length+",crt_time.length="+CRT_TIME.length);
								}
							}
						}
						// Each entry is expected to be a comma-separated line of hex fields:
						// appid, gtkey, st.
						Object obj = fromServiceMsg.getAttribute(fromServiceMsg.serviceCmd);
						if (obj != null && obj instanceof ArrayList) {
							ArrayList<String> list = (ArrayList<String>) obj;
							String[] strs = null;
							for (String line : list) {
								Logger.debug(TAG, "content="+line);
								int uinposition = line.toLowerCase().indexOf(sigTypeTag);
								int sidposition = line.toLowerCase().indexOf("\n");
								// Lines with no newline or no tag are parsed; only lines where the
								// tag comes before the first newline are skipped.
								if (uinposition != -1 && sidposition != -1 && uinposition < sidposition) {
									continue;
								}
								strs = UtilTools.splitString(line, ",");
								// A line with fewer than three fields is ignored, and a later line
								// for the same appid overwrites an earlier one.
								if (strs != null && strs.length >= 3) {
									byte[] appIdByte = HexUtil.hexStr2Bytes(strs[0]);
									// big-endian appid from the first four bytes
									int appid = 0;
									// For example, hex "00202401" gives bytes 00 20 24 01, which
									// is 0x00202401 = 2106369, so the line fills the D3 pair. A
									// field under four bytes leaves appid 0, which matches neither
									// id.
									if (appIdByte != null && appIdByte.length >= 4) {
										appid = (appIdByte[0] << 24) + (appIdByte[1] << 16)
												+ (appIdByte[2] << 8) + (appIdByte[3] << 0);
									}
									
									if (appid == appid_IM2PCQQGAME) {
										Logger.debug(TAG, "pcqqgame.D3_GTKEY_ST.length="+strs[1].length());
										Logger.debug(TAG, "pcqqgame.D3_ST.length="+strs[2].length());
										D3_GTKEY_ST = HexUtil.hexStr2Bytes(strs[1]);
										D3_ST = HexUtil.hexStr2Bytes(strs[2]);
									} else if (appid == appid_IM2MQQGAME) {
										Logger.debug(TAG, "mqqgame.D3A_GTKEY_ST.length="+strs[1].length());
										Logger.debug(TAG, "mqqgame.D3A_ST.length="+strs[2].length());
										D3A_GTKEY_ST = HexUtil.hexStr2Bytes(strs[1]);
										D3A_ST = HexUtil.hexStr2Bytes(strs[2]);
									}
								}
							}
							// Earlier tickets are not cleared before parsing, so the check can
							// pass by combining values from this reply with values from an earlier
							// one.
							if (checkTokenHasValue()) {
								encryptD3AuthData = encryptD3AuthData();
								encryptA8AuthData = encryptA8AuthData();
								Logger.debug(TAG, "encryptD3AuthData="+(encryptD3AuthData == null ? 0 : encryptD3AuthData.length));
								Logger.debug(TAG, "encryptA8AuthData="+(encryptA8AuthData == null ? 0 : encryptA8AuthData.length));
								printD3A8Info();
								if (hallLoginListener != null) {
									hallLoginListener.onChangeTokenSucc();
								}
							} else {
								if (hallLoginListener != null) {
									hallLoginListener.onChangeTokenContentError("内容格式错误！请稍后再试!");
								}
							}
						} else {
							// No list attribute counts as a content error, but A8 and CRT_TIME may
							// already have been updated above.
							if (hallLoginListener != null) {
								hallLoginListener.onChangeTokenContentError("内容格式错误！请稍后重试!");
							}
						}
					}
				}
			};
		}
	}

	/**
	 * Clears session and ticket state; setSid(null) also nulls Common.KEY and
	 * WupCommonData.weiboSid. The helper and the listeners are kept.
	 */
	public static void init() {
		setSid(null);
		myAccount = null;
		D3_GTKEY_ST = null;
		D3_ST = null;	
		D3A_GTKEY_ST = null;
		D3A_ST = null;
		A8 = null;
		CRT_TIME = null;
		encryptD3AuthData = null;
		encryptA8AuthData = null;
		loginSuccessTimeStamp = 0;
	}

	/**
	 * Logs only lengths, using 0 for null, and never the ticket bytes.
	 */
	public void printD3A8Info(){
		StringBuffer sb = new StringBuffer();
		sb.append("onChangeTokenSucc.sid=").append(getSid()).append(",a8.length=").append(getA8()==null ? 0 : getA8().length)
				.append(",d3_gtkey_st.length=").append(D3_GTKEY_ST==null ? 0:D3_GTKEY_ST.length).append(",d3_st.length=").append(D3_ST==null ? 0:D3_ST.length)
				.append(",d3a_gtkey_st.length=").append(D3A_GTKEY_ST==null ? 0:D3A_GTKEY_ST.length).append(",d3a_st.length=").append(D3A_ST==null ? 0:D3A_ST.length); 
		Logger.debug(TAG, sb.toString());
		Logger.debug(TAG, "crt_time.length="+(CRT_TIME==null ? 0 : CRT_TIME.length));
	}
	private void printDebugInfo() {
		Logger.debug(TAG, "MSFManager.helper="+helper+",loginActionListener="+loginActionListener);
		Logger.debug(TAG, "MSFManager.gameContext="+gameContext+",hallLoginListener="+hallLoginListener);
	}
	
	/**
	 * Sends the code for the picture delivered through onLoginRecvVerifyCode.
	 */
	public void MSFsendLoginVerifyCode(String uin, String vcCode) throws Exception {
		Logger.debug(TAG, "MSFsendLoginVerifyCode.uin="+uin);
		helper.sendLoginVerifyCode(uin, vcCode, TIMEOUT);
	}
	
	public void MSFrefreshLoginVerifyCode(String uin) throws Exception {
		Logger.debug(TAG, "MSFrefreshLoginVerifyCode.uin="+uin);
		helper.referLoginVerifyCode(uin, TIMEOUT);
	}	
	
	
	/**
	 * String passwords are hashed with MD5.toMD5Byte before reaching the helper; the byte[]
	 * overloads pass the bytes on as given.
	 */
	private void normalLogin(String uin, String pass) throws Exception {
		helper.login(uin, MD5.toMD5Byte(pass), TIMEOUT);
	}
	
	private void normalLogin(String uin, byte[] pass) throws Exception {
		helper.login(uin, pass, TIMEOUT);
	}
	
	private void changeUinAndLogin(String uin, String pass) throws Exception {
		helper.changeUinAndLogin(uin, MD5.toMD5Byte(pass), TIMEOUT, false);
	}
	
	private void changeUinAndLogin(String uin, byte[] pass, boolean vc) throws Exception {
		helper.changeUinAndLogin(uin, pass, TIMEOUT, vc);
	}
	
	/**
	 * Same as the private byte[] overload, with the verify-code flag fixed at false.
	 */
	public void changeUinAndLogin(String uin, byte[] pass) throws Exception {
		Logger.debug(TAG, "changeUinAndLogin.uin="+uin);
		helper.changeUinAndLogin(uin, pass, TIMEOUT, false);
	}
	
	public void refetchSid(String uin) throws Exception {
		Logger.debug(TAG, "refetchSid.uin="+uin);
		helper.refetchSid(uin, TIMEOUT);
	}

	/**
	 * When the mapped string is null or not numeric, parseLong throws; the exception is printed
	 * and the given uin is returned unchanged.
	 */
	public long getUinMapping(long uin) {
		
		String result = LoginHelper.getUinMapping(Long.toString(uin));
		long resultLong = uin;
		try {
			resultLong = Long.parseLong(result);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return resultLong;
	}
	
	public String getUinMapping(String uin) {
		return LoginHelper.getUinMapping(uin);
	}
	
	/**
	 * Linear search over getUserList, comparing each account's uin after UtilTools.strToLong;
	 * returns null when the list is null or has no match.
	 */
	public SimpleAccount getSimpleAccount(long uin) {
		ArrayList<SimpleAccount> list = getUserList(); 
		if (list != null) {
			for (SimpleAccount simpleAccount : list) {
				Logger.debugFilterAfeng("simpleAccount.getUin()="+simpleAccount.getUin());
				if (UtilTools.strToLong(simpleAccount.getUin()) == uin) {
					return simpleAccount;
				}
			}
		}
		return null;
	}
	
	public ArrayList<SimpleAccount> getUserList() {
		return helper.getUserList();
	}
	
	/**
	 * Replaces any earlier listener, so only one listener receives callbacks.
	 */
	public void setHallLoginListener(IHallLoginListener hallLoginListener) {
		Logger.debug(TAG, "set.hallLoginListener="+this.hallLoginListener+",hallListener="+hallLoginListener);
		this.hallLoginListener = hallLoginListener;
	}
	
	
	/**
	 * Encodes getTIEDInfo with TEACoding keyed by D3A_GTKEY_ST; any exception is printed and gives
	 * null, which the caller logs as length 0.
	 */
	private static byte[] encryptD3AuthData() {
		byte[] encrypt = null;
		try {
			encrypt =  new TEACoding(MSFManager.D3A_GTKEY_ST).encode(MSFManager.getTIEDInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypt;
	}
	
	/**
	 * Uses the same D3A_GTKEY_ST key as the D3 blob, applied to getTA8Info.
	 */
	private static byte[] encryptA8AuthData() {
		byte[] encrypt = null;
		try {
			encrypt =  new TEACoding(MSFManager.D3A_GTKEY_ST).encode(MSFManager.getTA8Info());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrypt;
	}
	
	/**
	 * Layout: 2-byte face id, age byte, gender byte, 1-byte nickname length, then the GBK nickname
	 * bytes. For the nickname "ab" this is 2+1+1+1+2 = 7 bytes.
	 */
	private static byte[] getTQQUserInfo() {
		BytesWriter w = new BytesWriter();
		
		short iconID = (short)(myAccount != null ? myAccount.getFaceId() : 0);//我的头像ID
		byte age = (byte) (myAccount != null ? myAccount.getAge() : 0);
		byte gender =  (byte)(myAccount != null ? myAccount.getGender() : 0);
		String nickname = (myAccount != null ? myAccount.getNickName() : "");
		
		w.writeShort(iconID);
		w.writeByte(age);
		w.writeByte(gender);
		byte[] bytesNickName = UtilTools.getGBKBytes(nickname);
		if (bytesNickName != null) {
			w.writeByte(bytesNickName.length);
			w.write(bytesNickName);
		} else {
			w.writeByte(0);
		}
		
		byte[] TQQUserInfo = w.toByteArray();
		Logger.debug(TAG, "getTQQUserInfo.data.length="+TQQUserInfo.length+",iconID="+iconID+",age="+age+",gender="+gender+",nickname="+nickname);
		return TQQUserInfo;
	}
	
	/**
	 * Writes D3_GTKEY_ST and then D3_ST, each preceded by a 2-byte length, followed by a zero
	 * short and a zero int; a null ticket writes only a zero length.
	 */
	private static byte[] getTSSOSignInfo() {
		BytesWriter w = new BytesWriter();
		
		w.writeShort(D3_GTKEY_ST != null ? D3_GTKEY_ST.length : 0);//d3
		if (D3_GTKEY_ST != null) {
			w.write(D3_GTKEY_ST);
		}
		
		w.writeShort(D3_ST != null ? D3_ST.length : 0);
		if (D3_ST != null) {
			w.write(D3_ST);;
		}
		
		w.writeShort(0);
		w.writeInt(0);
		
		byte[] TSSOSignInfo = w.toByteArray();
		Logger.debug(TAG, "getTSSOSignInfo.data.length="+TSSOSignInfo.length);
		return TSSOSignInfo;
	}
	
	/**
	 * Layout: 4-byte uin, the D3 sign block, the user info block, then the 4-byte time read from
	 * D3A_ST.
	 */
	private static byte[] getTIEDInfo() {
		BytesWriter w = new BytesWriter();
		long msfUin = myAccount != null ? UtilTools.strToLong(myAccount.getUin()) : QQGameSystem.currUinPwd.uin;
		Logger.debug(TAG, "(int)msfUin="+(int)msfUin);
		// The cast keeps only the low 32 bits of the uin.
		w.writeInt((int)msfUin);
		
		w.write(getTSSOSignInfo());
		
		w.write(getTQQUserInfo());
		
		w.writeInt(getTimeStampFromD3AST());
		
		byte[] data = w.toByteArray();
		Logger.debug(TAG, "getTIEDInfo.data="+data.length);
		return data;
	}
	
	/**
	 * Layout: 4-byte uin, 2-byte combined length, A8 then CRT_TIME, then the D3A_ST time. With
	 * both tickets set, the length field is 4+2 = 6.
	 */
	private static byte[] getTA8Info() {
		BytesWriter w = new BytesWriter();
		long msfUin = myAccount != null ? UtilTools.strToLong(myAccount.getUin()) : QQGameSystem.currUinPwd.uin;
		// getTimeStamp is called here only to log the value.
		Logger.debug(TAG, "getTA8Info.msfUin="+msfUin+",(int)msfUin="+(int)msfUin+","+(int)getTimeStamp(CRT_TIME));
		w.writeInt((int)msfUin);
		
		w.writeShort((A8 != null ? A8.length : 0) + (CRT_TIME != null ? CRT_TIME.length : 0));
		if (A8 != null) {
			w.write(A8);
		}
		if (CRT_TIME != null) {
			w.write(CRT_TIME);
		}
		
		w.writeInt(getTimeStampFromD3AST());
		
		byte[] data = w.toByteArray();
		return data;
	}
	
	/**
	 * Reads the first two bytes big-endian into a short; null or a one-byte array gives 0.
	 */
	private static short getTimeStamp(byte[] byteArray) {
		short timeStamp = 0;
		if (byteArray != null && byteArray.length >= 2) {
			timeStamp = (short) ((byteArray[0] << 8 )
			+ (byteArray[1] << 0));
		}
		Logger.debug(TAG, "getTimeStamp="+timeStamp);
		return timeStamp;
	}
	
	/**
	 * Reads bytes 2..5 of D3A_ST as a big-endian int; for example, D3A_ST = x x 00 00 01 02 gives
	 * 0x102 = 258. Arrays shorter than six bytes give 0.
	 */
	private static int getTimeStampFromD3AST() {
		int time = 0;
		if (D3A_ST != null && D3A_ST.length >= 6) {
			time =  (D3A_ST[2] << 24) + ((D3A_ST[3] & 0xFF) << 16)
			+ ((D3A_ST[4] & 0xFF) << 8) + ((D3A_ST[5] & 0xFF) << 0);
		}
		Logger.debug(TAG, "getTimeStampFromD3AST="+time);
		return time;
	}
	
	/**
	 * Long.toString never returns null, so only the digit count decides: 12345678901 has eleven
	 * digits and gives true.
	 */
	public static boolean ifTelecomsOperatorUin(long _uin) {
		String uin = Long.toString(_uin);
		return uin != null && uin.length() >= 11; 
	}
	
	public static boolean ifTelecomsOperatorUin(String uin) {
		return uin != null && uin.length() >= 11; 
	}
	
	/**
	 * Checks for null only, so empty arrays count as present.
	 */
	public static boolean checkTokenHasValue() {
		return D3A_ST != null && D3A_GTKEY_ST != null && D3_ST != null && D3_GTKEY_ST != null && A8 != null && CRT_TIME != null;
	}
	
	/**
	 * One request with flag 0x408 for both app ids; the tickets come back through
	 * onChangeTokenSucc, which fills the static fields.
	 */
	public void getD3A8AfterLogin(String uin) throws Exception {
		Logger.debug(TAG, "getD3A8AfterLogin.uin="+uin);
		//a8,d3
		HashMap attrs = new HashMap();
		RequestCustomSig requestTicket = new RequestCustomSig();
		requestTicket.ulCustumFlag = 0x408;
		requestTicket.reserved = new byte[0];
		attrs.put("RequestCustomSig", requestTicket);
		
		AppidList appidList = new AppidList();
		appidList.nReserved = 0;
		appidList.AppidVector = new ArrayList<Long>();
		appidList.AppidVector.add((long) appid_IM2PCQQGAME);
		appidList.AppidVector.add((long) appid_IM2MQQGAME);
		attrs.put("AppidList", appidList);
		helper.changeTokenAfterLogin(uin, 9, attrs, TIMEOUT);
	}
	
	/**
	 * Same request as getD3A8AfterLogin but with flag 512.
	 */
	private void getD3AfterLogin(String uin) throws Exception {
		//d3
		HashMap attrs = new HashMap();
		RequestCustomSig requestTicket = new RequestCustomSig();
		requestTicket.ulCustumFlag = 512L;
		requestTicket.reserved = new byte[0];
		attrs.put("RequestCustomSig", requestTicket);
		
		AppidList appidList = new AppidList();
		appidList.nReserved = 0;
		appidList.AppidVector = new ArrayList<Long>();
		appidList.AppidVector.add((long) appid_IM2PCQQGAME);
		appidList.AppidVector.add((long) appid_IM2MQQGAME);
		attrs.put("AppidList", appidList);
		helper.changeTokenAfterLogin(uin, 9, attrs, TIMEOUT);
	}
	
	/**
	 * Sends flag 8 with no AppidList attribute.
	 */
	private void getA8AfterLogin(String uin) throws Exception {
		//a8
		HashMap attrs = new HashMap();
		RequestCustomSig requestTicket = new RequestCustomSig();
		requestTicket.ulCustumFlag = 8L;
		requestTicket.reserved = new byte[0];
		attrs.put("RequestCustomSig", requestTicket);
		helper.changeTokenAfterLogin(uin, 9, attrs, TIMEOUT);
	}
	
	/**
	 * The result of LoginHelper.getSignMd5 is discarded; NameNotFoundException is printed.
	 */
	public void getSignMd5() {
		try {
			LoginHelper.getSignMd5();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	public static byte[] getA8() {
		return A8;
	}
	/**
	 * Leaves CRT_TIME and the encoded blobs unchanged.
	 */
	public static void setA8(byte[] a8) {
		A8 = a8;
	}
	
	/**
	 * Replaces all four D3 fields at once without rebuilding encryptD3AuthData or
	 * encryptA8AuthData.
	 */
	public static void setD3(byte[] d3_gtkey_st, byte[] d3_st, byte[] d3a_gtkey_st, byte[] d3a_st) {
		D3_GTKEY_ST = d3_gtkey_st;
		D3_ST = d3_st;
		D3A_GTKEY_ST = d3a_gtkey_st;
		D3A_ST = d3a_st;
	}

	public static String getSid() {
		return Sid;
	}

	/**
	 * Keeps the three sid copies in step; init() goes through here to clear them together.
	 */
	public static void setSid(String sid) {
		Sid = sid;
		Common.KEY = sid;
		WupCommonData.weiboSid = sid;
	}
	
	public void delUser(String uin) {
		helper.delUser(uin);
	}
	
}
