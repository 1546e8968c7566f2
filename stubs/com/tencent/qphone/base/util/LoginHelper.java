package com.tencent.qphone.base.util;

import Security.AppidList;
import Security.CustomSigContent;
import Security.RequestCustomSig;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): the sign-in service, run
 * in-process. It signs in any non-empty uin with a non-empty password, hands out a sid and
 * tickets made fresh from random bytes and the clock, keeps the accounts it signed in, and calls
 * the listener back on the main thread. A picture-code round comes before a sign-in only when the
 * system property {@value #VERIFY_CODE_PROPERTY} is set: its value is the code to type.
 */
public class LoginHelper {
	public static final String VERIFY_CODE_PROPERTY = "qphone.verifycode";
	/** Service command of the ticket answer, and of the sid answer (compared without case). */
	private static final String CMD_CHANGE_TOKEN = "login.chgTok";
	private static final String CMD_REFETCH_SID = "RespondReFetchSid";
	private static final int RESULT_OK = 1000;
	/** Error code of a request for an account that is not signed in: sign in again. */
	private static final int ERR_NOT_SIGNED_IN = 229;
	private static final int ERR_EMPTY_UIN = 1;
	/** Ticket flags of RequestCustomSig: A8, and the per-app-id tickets. */
	private static final long FLAG_A8 = 0x8;
	private static final long FLAG_APPID_TICKETS = 0x200 | 0x400;
	private static final long SIG_TYPE_A8 = 3;
	private static final byte[] EMPTY_PASSWORD = MD5.toMD5Byte("");

	/** The service's state, shared by every helper of the process. */
	private static final ArrayList<SimpleAccount> accounts = new ArrayList<SimpleAccount>();
	private static final HashMap<String, String> pendingCodes = new HashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();
	private static int ssoSeq;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final LoginActionListener listener;

	public LoginHelper(Context context, int appid, LoginActionListener listener) {
		this.listener = listener;
	}

	public void login(String uin, byte[] pwdMd5, int timeout) {
		signIn(uin, pwdMd5);
	}

	public void changeUinAndLogin(String uin, byte[] pwdMd5, int timeout, boolean vc) {
		signIn(uin, pwdMd5);
	}

	private void signIn(final String uin, byte[] pwdMd5) {
		if (uin == null || uin.length() == 0) {
			mainHandler.post(() -> listener.onLoginFailed(uin, ERR_EMPTY_UIN, "帐号不能为空"));
		} else if (pwdMd5 == null || pwdMd5.length == 0 || Arrays.equals(pwdMd5, EMPTY_PASSWORD)) {
			mainHandler.post(() -> listener.onLoginPassError(uin, "密码不能为空"));
		} else {
			String code = System.getProperty(VERIFY_CODE_PROPERTY);
			if (code != null && code.length() > 0) {
				synchronized (accounts) {
					pendingCodes.put(uin, code);
				}
				askCode(uin, "请输入验证码");
			} else {
				signedIn(uin);
			}
		}
	}

	public void sendLoginVerifyCode(String uin, String code, int timeout) {
		String expected;
		synchronized (accounts) {
			expected = pendingCodes.get(uin);
			if (expected != null && expected.equalsIgnoreCase(code)) {
				pendingCodes.remove(uin);
			}
		}
		if (expected == null) {
			notSignedIn(uin);
		} else if (expected.equalsIgnoreCase(code)) {
			signedIn(uin);
		} else {
			askCode(uin, "验证码错误");
		}
	}

	public void referLoginVerifyCode(String uin, int timeout) {
		boolean pending;
		synchronized (accounts) {
			pending = pendingCodes.containsKey(uin);
		}
		if (pending) {
			askCode(uin, "请输入验证码");
		} else {
			notSignedIn(uin);
		}
	}

	private void signedIn(String uin) {
		final SimpleAccount account = new SimpleAccount(uin, newSid(), System.currentTimeMillis());
		synchronized (accounts) {
			removeAccount(uin);
			accounts.add(account);
		}
		mainHandler.post(() -> listener.onLoginSucc(account));
	}

	private void askCode(final String uin, final String reason) {
		final byte[] picture = codePicture();
		mainHandler.post(() -> listener.onLoginRecvVerifyCode(uin, picture, reason));
	}

	private void notSignedIn(final String uin) {
		mainHandler.post(() -> listener.onLoginFailed(uin, ERR_NOT_SIGNED_IN, "登录已失效，请重新登录"));
	}

	/**
	 * Answers with the tickets RequestCustomSig asks for: attribute "A8" holds A8 (4 bytes) and its
	 * time (2 bytes); the attribute named by the service command holds one line
	 * "appidHex,keyHex,ticketHex" for each app id of the AppidList, the ticket carrying the time in
	 * its bytes 2-5.
	 */
	public void changeTokenAfterLogin(String uin, int type, HashMap attrs, int timeout) {
		if (findAccount(uin) == null) {
			notSignedIn(uin);
			return;
		}
		RequestCustomSig request = (RequestCustomSig) attrs.get("RequestCustomSig");
		AppidList appids = (AppidList) attrs.get("AppidList");
		int now = (int) (System.currentTimeMillis() / 1000);
		final FromServiceMsg from = new FromServiceMsg(nextSeq(), CMD_CHANGE_TOKEN, RESULT_OK, null);
		if (request != null && (request.ulCustumFlag & FLAG_A8) != 0) {
			byte[] a8 = randomBytes(6);
			a8[4] = (byte) (now >> 8);
			a8[5] = (byte) now;
			from.addAttribute("A8", new CustomSigContent(SIG_TYPE_A8, a8));
		}
		if (request != null && (request.ulCustumFlag & FLAG_APPID_TICKETS) != 0 && appids != null
				&& appids.AppidVector != null) {
			ArrayList<String> lines = new ArrayList<String>();
			for (Long appid : appids.AppidVector) {
				byte[] ticket = randomBytes(24);
				for (int i = 0; i < 4; i++) {
					ticket[2 + i] = (byte) (now >> (24 - 8 * i));
				}
				lines.add(String.format("%08X", appid) + "," + hex(randomBytes(16)) + "," + hex(ticket));
			}
			from.addAttribute(CMD_CHANGE_TOKEN, lines);
		}
		final ToServiceMsg to = new ToServiceMsg(uin, CMD_CHANGE_TOKEN, null);
		mainHandler.post(() -> listener.onChangeTokenSucc(to, from));
	}

	/** Gives the signed-in account a new sid, answered as bytes under the service command. */
	public void refetchSid(String uin, int timeout) {
		SimpleAccount account = findAccount(uin);
		if (account == null) {
			notSignedIn(uin);
			return;
		}
		String sid = newSid();
		account.setSid(sid);
		final FromServiceMsg from = new FromServiceMsg(nextSeq(), CMD_REFETCH_SID, RESULT_OK, null);
		from.addAttribute(CMD_REFETCH_SID, sid.getBytes());
		final ToServiceMsg to = new ToServiceMsg(uin, CMD_REFETCH_SID, null);
		mainHandler.post(() -> listener.onChangeTokenSucc(to, from));
	}

	public ArrayList<SimpleAccount> getUserList() {
		synchronized (accounts) {
			return new ArrayList<SimpleAccount>(accounts);
		}
	}

	public void delUser(String uin) {
		synchronized (accounts) {
			removeAccount(uin);
			pendingCodes.remove(uin);
		}
	}

	/** The service maps no number to another uin: each maps to itself. */
	public static String getUinMapping(String uin) {
		return uin;
	}

	/** MD5, in hex, of the first signature of the application's package; null when it has none. */
	public static String getSignMd5() throws PackageManager.NameNotFoundException {
		Context context = BaseApplication.getContext();
		if (context == null) {
			throw new PackageManager.NameNotFoundException("no application of the framework");
		}
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
				PackageManager.GET_SIGNATURES);
		if (info.signatures == null || info.signatures.length == 0) {
			return null;
		}
		try {
			return hex(java.security.MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray()));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static SimpleAccount findAccount(String uin) {
		synchronized (accounts) {
			for (SimpleAccount account : accounts) {
				if (account.getUin().equals(uin)) {
					return account;
				}
			}
		}
		return null;
	}

	private static void removeAccount(String uin) {
		SimpleAccount account = findAccount(uin);
		if (account != null) {
			accounts.remove(account);
		}
	}

	private static synchronized int nextSeq() {
		return ++ssoSeq;
	}

	private static String newSid() {
		return hex(randomBytes(16));
	}

	private static byte[] randomBytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X", x & 0xff));
		}
		return sb.toString();
	}

	/** The picture of a code: a plain light grey PNG of 130 x 53; the run knows the code. */
	private static byte[] codePicture() {
		int w = 130, h = 53;
		try {
			ByteArrayOutputStream rows = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(rows);
			byte[] row = new byte[1 + 3 * w];
			Arrays.fill(row, (byte) 0xD0);
			row[0] = 0; // no filter
			for (int y = 0; y < h; y++) {
				z.write(row);
			}
			z.close();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(ihdr);
			d.writeInt(w);
			d.writeInt(h);
			d.write(new byte[] { 8, 2, 0, 0, 0 }); // 8-bit RGB
			chunk(png, "IHDR", ihdr.toByteArray());
			chunk(png, "IDAT", rows.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(png);
		d.writeInt(data.length);
		byte[] t = type.getBytes("US-ASCII");
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}
}
