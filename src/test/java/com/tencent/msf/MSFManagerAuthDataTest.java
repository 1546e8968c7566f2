package com.tencent.msf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.Cryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;

/**
 * The auth blocks MSFManager builds with BytesWriter and TEA-encodes once the tickets arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class MSFManagerAuthDataTest {

	private static class Listener implements IHallLoginListener {
		SimpleAccount account;
		boolean tickets;

		public void onLoginFailed(String uin, int retCode, String msg) {
		}

		public void onLoginPassError(String uin, String pass) {
		}

		public void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String redirect) {
		}

		public void onLoginSucc(SimpleAccount simpleAccount) {
			account = simpleAccount;
		}

		public void onLoginTimeout(String uin) {
		}

		public void onSendLoginMsgError(String uin, int errorCode, String errorMsg) {
		}

		public void onChangeTokenSucc() {
			tickets = true;
		}

		public void onChangeTokenContentError(String content) {
		}

		public void onSendChangeTokenException(String msg) {
		}

		public void onRefreshSidSucc(String nextSidBase64) {
		}
	}

	private static int timeOf(byte[] d3aSt) {
		return (d3aSt[2] << 24) + (d3aSt[3] << 16) + (d3aSt[4] << 8) + d3aSt[5];
	}

	@Test
	public void authBlocksOpenWithTheTicketKeyAndReadBackFieldByField() throws Exception {
		MSFManager.init();
		MSFManager manager = new MSFManager(RuntimeEnvironment.getApplication());
		Listener listener = new Listener();
		manager.setHallLoginListener(listener);
		manager.changeUinAndLogin("3000000001", MD5.toMD5Byte("secret"));
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("not signed in", listener.account);
		assertTrue("no tickets", listener.tickets);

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
		assertEquals(listener.account.getFaceId(), in.readShort());
		assertEquals(listener.account.getAge(), in.readUnsignedByte());
		assertEquals(listener.account.getGender(), in.readByte());
		byte[] nick = new byte[in.readUnsignedByte()];
		in.read(nick);
		assertEquals(listener.account.getNickName(), new String(nick, Charset.forName("GBK")));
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
	}
}
