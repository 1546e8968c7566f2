package com.tencent.msf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.Cryptor;
import com.tencent.qqgame.core.sharedata.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * MSFManager signs a uin in through the sign-in framework, keeps the sid and the tickets it
 * parses from the answers, and builds from them the auth blocks it TEA-encodes for the games.
 */
@RunWith(RobolectricTestRunner.class)
public class MSFManagerTest {

	/** The hall's side of the sign-in: what MSFManager hands on. */
	private static class Hall implements IHallLoginListener {
		SimpleAccount account;
		int tickets;
		String refreshedSid;
		String failure;

		public void onLoginSucc(SimpleAccount simpleAccount) {
			account = simpleAccount;
		}

		public void onChangeTokenSucc() {
			tickets++;
		}

		public void onRefreshSidSucc(String nextSidBase64) {
			refreshedSid = nextSidBase64;
		}

		public void onLoginFailed(String uin, int retCode, String msg) {
			failure = "failed " + retCode;
		}

		public void onLoginPassError(String uin, String pass) {
			failure = "password";
		}

		public void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String redirect) {
			failure = "code";
		}

		public void onLoginTimeout(String uin) {
			failure = "timeout";
		}

		public void onSendLoginMsgError(String uin, int errorCode, String errorMsg) {
			failure = "send";
		}

		public void onChangeTokenContentError(String content) {
			failure = content;
		}

		public void onSendChangeTokenException(String msg) {
			failure = "token " + msg;
		}
	}

	private static int timeOf(byte[] d3aSt) {
		return (d3aSt[2] << 24) + ((d3aSt[3] & 0xFF) << 16) + ((d3aSt[4] & 0xFF) << 8) + (d3aSt[5] & 0xFF);
	}

	@Test
	public void signsInAndEndsWithTheSidAndTheTicketsItParsed() throws Exception {
		// as LoginGameScene.sendMsfLoginOrChangeToken asks it
		MSFManager.instance = null;
		MSFManager.init();
		Hall hall = new Hall();
		MSFManager msf = MSFManager.getMSFManager(RuntimeEnvironment.getApplication());
		msf.setHallLoginListener(hall);
		msf.changeUinAndLogin("3000000001", MD5.toMD5("secret"));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(null, hall.failure);
		assertEquals("3000000001", hall.account.getUin());
		assertNotNull(MSFManager.getSid());
		assertEquals(hall.account.getSid(), MSFManager.getSid());
		assertEquals(MSFManager.getSid(), Common.KEY);
		// one answer held A8 and a ticket line for each of the two app ids
		assertEquals(1, hall.tickets);
		assertEquals(16, MSFManager.D3A_GTKEY_ST.length);
		assertFalse(Arrays.equals(MSFManager.D3_GTKEY_ST, MSFManager.D3A_GTKEY_ST));

		// TIED: uin, the pc ticket key and ticket, two zeros, face, age, gender, nickname, time
		BytesReader in = new BytesReader(new Cryptor().decrypt(MSFManager.encryptD3AuthData,
				MSFManager.D3A_GTKEY_ST));
		assertEquals(3000000001L, in.readInt() & 0xFFFFFFFFL);
		byte[] key = new byte[in.readShort()];
		in.read(key);
		assertArrayEquals(MSFManager.D3_GTKEY_ST, key);
		byte[] ticket = new byte[in.readShort()];
		in.read(ticket);
		assertArrayEquals(MSFManager.D3_ST, ticket);
		assertEquals(0, in.readShort());
		assertEquals(0, in.readInt());
		assertEquals(hall.account.getFaceId(), in.readShort());
		assertEquals(hall.account.getAge(), in.readUnsignedByte());
		assertEquals(hall.account.getGender(), in.readByte());
		byte[] nick = new byte[in.readUnsignedByte()];
		in.read(nick);
		assertEquals(hall.account.getNickName(), new String(nick, Charset.forName("GBK")));
		assertEquals(timeOf(MSFManager.D3A_ST), in.readInt());
		assertEquals(0, in.available());

		// TA8: uin, the length of A8 and its time, both, then the same time stamp
		in = new BytesReader(new Cryptor().decrypt(MSFManager.encryptA8AuthData,
				MSFManager.D3A_GTKEY_ST));
		assertEquals(3000000001L, in.readInt() & 0xFFFFFFFFL);
		assertEquals(4 + 2, in.readShort());
		byte[] a8 = new byte[4];
		in.read(a8);
		assertArrayEquals(MSFManager.getA8(), a8);
		byte[] time = new byte[2];
		in.read(time);
		assertArrayEquals(MSFManager.CRT_TIME, time);
		assertEquals(timeOf(MSFManager.D3A_ST), in.readInt());
		assertEquals(0, in.available());

		// The account is kept signed in, and a new sid comes without a new sign-in.
		assertTrue(msf.getSimpleAccount(3000000001L).isLogined());
		msf.refetchSid("3000000001");
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(hall.refreshedSid);
		assertNotEquals(MSFManager.getSid(), hall.refreshedSid);
	}
}
