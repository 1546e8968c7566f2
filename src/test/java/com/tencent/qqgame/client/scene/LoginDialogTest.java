package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import standin.HallServer;

/**
 * Signing in through the login dialog of the running hall (J8), and the accounts it keeps: pick
 * one from the history, delete one with its data (J12).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginDialogTest {
	private static HallServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = HallUser.serve(Hand.DATA);
	}

	@After
	public void tidy() {
		Hand.tidy();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void signingInTurnsTheMainPageToThePlayersView() {
		Hand.startHall();
		Hand.logIn("20001", "qw");
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		assertNull(Hand.loginDialog());
		// the player panel shows its signed-in scene, with the nickname the server has for 20001
		assertEquals(3, Hand.mainHall().playerInfoScene.getScene().id);
		assertEquals("Ann", Hand.nickname("Ann"));
		// the account is kept with its password, for the next start
		UinPwd saved = UinPwdManager.getInstance().getUinPwd(20001);
		assertTrue(saved.savePwd);
		assertArrayEquals(MD5.toMD5("qw"), saved.pwdBytes);
	}

	@Test
	public void anAccountPickedFromTheHistorySignsInWithItsSavedPassword() {
		Hand.savedAccounts(false, "pw", 20002, 20003);
		Hand.startHall();
		Hand.tap(230, 60);
		HallStart.pass(1000);
		// the most recent account is shown; "Accounts" lists both, the second row is 20002
		assertEquals("20003", Hand.loginDialog().loginGame.getUidEditField().getString());
		Hand.tap(400, 202);
		Hand.tap(150, 360);
		assertEquals("20002", Hand.loginDialog().loginGame.getUidEditField().getString());
		Hand.tap(240, 485);
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		assertEquals("Ben", Hand.nickname("Ben"));
		// the "******" shown stood for the saved password, which is kept as it was
		assertArrayEquals(MD5.toMD5("pw"), UinPwdManager.getInstance().getUinPwd(20002).pwdBytes);
	}

	@Test
	public void deletingAnAccountDeletesItsDataAndNotThatOfTheAccountShown() throws Exception {
		Hand.savedAccounts(false, "pw", 20002, 20003);
		Hand.signedInBefore("20002", true);
		Hand.signedInBefore("20003", true);
		File[] data = new File[4];
		for (int i = 0; i < 2; i++) {
			String uin = "2000" + (i + 2);
			data[2 * i] = new File(FriendListScene.USERFACEFILE_DIRECTORY, uin);
			data[2 * i].mkdirs();
			new File(data[2 * i], "face").createNewFile();
			data[2 * i + 1] = SystemManager.getInstance().getContext().getDatabasePath("friendlist_" + uin + ".db");
			data[2 * i + 1].getParentFile().mkdirs();
			data[2 * i + 1].createNewFile();
		}
		Hand.startHall();
		Hand.tap(230, 60);
		HallStart.pass(1000);
		// 20003 is shown; "Accounts", Delete on the row of 20002, OK
		Hand.tap(400, 202);
		Hand.tap(390, 360);
		assertEquals(Arrays.asList("是否删除20002及其关联的密码信息?"), Hand.tips());
		Hand.tap(335, 419);

		assertArrayEquals(new String[] { "20003" }, UinPwdManager.getInstance().getAllUinFromList());
		assertEquals("20003", Hand.loginDialog().loginGame.getUidEditField().getString());
		MSFManager msf = MSFManager.getMSFManager(SystemManager.getInstance().getContext());
		assertNull(msf.getSimpleAccount(20002));
		assertFalse(data[0].exists());
		assertFalse(data[1].exists());
		assertNotNull(msf.getSimpleAccount(20003));
		assertTrue(data[2].exists());
		assertTrue(data[3].exists());
	}
}
