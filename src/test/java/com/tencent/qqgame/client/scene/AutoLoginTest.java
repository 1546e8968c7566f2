/*
 * Checks the start of a hall that keeps account 20001, with no taps. In the first test the account
 * is not still signed in with the framework: the hall signs in with no login dialog left open. In
 * the second test the framework still holds the account: the hall gets a new sid from the same
 * SimpleAccount object without a sign-in. One server serves the whole class, and Hand.tidy resets
 * the state after each test.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.msf.MSFManager;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/**
 * A hall that kept an account with auto-login signs it in at the start with no one touching it
 * (J9).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoLoginTest {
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
	public void theSavedAccountIsSignedInAtTheStart() throws Exception {
		Hand.savedAccounts(true, "pw", 20001);
		// The second argument is the only setup difference between the two tests.
		Hand.signedInBefore("20001", false);
		Hand.startHall();
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		assertNull(Hand.loginDialog());
		assertEquals(3, Hand.mainHall().playerInfoScene.getScene().id);
		assertEquals("Ann", Hand.nickname("Ann"));
	}

	@Test
	public void anAccountTheFrameworkStillHasSignedInGetsANewSidWithoutASignIn() throws Exception {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.signedInBefore("20001", true);
		// The account object and its sid are read before the start, so that after the start it can
		// be shown that the object stayed but the sid changed.
		SimpleAccount before = MSFManager.getMSFManager(SystemManager.getInstance().getContext()).getSimpleAccount(20001);
		String sid = before.getSid();
		Hand.startHall();
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		SimpleAccount now = MSFManager.getMSFManager(SystemManager.getInstance().getContext()).getSimpleAccount(20001);
		assertSame(before, now);
		// Common.KEY must differ from the old sid and equal the account's current one.
		assertNotEquals(sid, Common.KEY);
		assertEquals(now.getSid(), Common.KEY);
	}
}
