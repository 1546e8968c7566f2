package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import java.util.Arrays;

import standin.HallServer;

/**
 * What a game tells the running hall on the broadcast com.tencent.qqgame.gamenotification (J46):
 * it signed in (1), it changed an account's flags (2), its sign-in failed (4, J13) or worked
 * (-1000).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameNotificationTest {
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

	/** A game's broadcast, with KEY_ID id and the extras given. */
	private static void fromGame(int id, Intent extras) {
		// setAction returns the same intent, so the extras the caller put on it travel with the
		// action and KEY_ID.
		SystemManager.getInstance().getContext().sendBroadcast(
				extras.setAction("com.tencent.qqgame.gamenotification").putExtra("KEY_ID", id));
		HallStart.pass(300);
	}

	/** A game's report that its sign-in failed with an MSF error. */
	private static void failedInGame(int error) {
		fromGame(4, new Intent().putExtra("KEY_MSF_ERROR_GAMEID", 5002).putExtra("KEY_MSF_ERROR_ID", error));
		// A failure makes the hall sign in again, so that sign-in is awaited before the caller
		// asserts.
		Hand.waitForLogin();
	}

	@Test
	public void aGamesSignInSignsTheHallIn() {
		Hand.startHall();
		// The hall must start signed out, so the sign-in checked below can only come from the
		// game's broadcast.
		assertFalse(Common.isLogin);

		fromGame(1, new Intent().putExtra("KEY_LOGIN_ACCOUNT", 20002L).putExtra("KEY_LOGIN_PWD", MD5.toMD5("pw")));
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		assertEquals(20002, QQGameSystem.currUinPwd.uin);
		assertEquals(3, Hand.mainHall().playerInfoScene.getScene().id);
		// The stored password is the same MD5 bytes the game sent, compared by content.
		assertArrayEquals(MD5.toMD5("pw"), UinPwdManager.getInstance().getUinPwd(20002).pwdBytes);
	}

	@Test
	public void anotherAccountsFlagsFromAGameAreSaved() {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();

		fromGame(2, new Intent().putExtra("KEY_LOGIN_ACCOUNT", 20003L).putExtra("KEY_LOGIN_PWD", MD5.toMD5("pw"))
				.putExtra("KEY_SAVE_PWD", true).putExtra("KEY_AUTO_LOGIN", false));

		UinPwd saved = UinPwdManager.getInstance().getUinPwd(20003);
		assertTrue(saved.savePwd);
		assertFalse(saved.autoLogin);
		assertArrayEquals(MD5.toMD5("pw"), saved.pwdBytes);
		// the hall stays signed in as it was
		assertEquals(20001, QQGameSystem.currUinPwd.uin);
	}

	@Test
	public void aGamesFailedSignInSignsTheHallInAgainAndStartsTheGameAgain() {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();
		// The key from before, kept to tell a fresh sign-in (a new key) from the old session.
		String sid = Common.KEY;
		GameBoxScene games = QQGameSystem.getQQGameInstance().getRootScene().getGameBoxScene();

		failedInGame(-1011);

		assertTrue(Common.isLogin);
		assertNotEquals(sid, Common.KEY);
		assertEquals(5002, games.theLastStartGameID);
		// Once the game is started again, no game is left waiting on an MSF error.
		assertNull(games.theMSFErrorGame);
	}

	@Test
	public void theThirdFailureInARowAsksForThePasswordAndAGamesSuccessStartsTheCountAgain() {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();
		String sid = Common.KEY;

		// -1013 counts only when the hall has no tickets
		failedInGame(-1013);
		// An unchanged key shows that this -1013 caused no new sign-in.
		assertEquals(sid, Common.KEY);
		failedInGame(-1012);
		// A game's success (-1000) starts the failure count again, so three -1011 reports are
		// still needed after it.
		fromGame(-1000, new Intent());
		failedInGame(-1011);
		failedInGame(-1011);
		// Two failures since the reset are not yet enough for the tip.
		assertEquals(Arrays.asList(), Hand.tips());
		failedInGame(-1011);

		assertEquals(Arrays.asList("为了您的帐号安全,请点击确定后重新输入密码进行登录!"), Hand.tips());
		Hand.tap(240, 470);
		// Time for the login dialog to open after the tap.
		HallStart.pass(1000);
		assertEquals(LoginRootScene.STATE_LOGIN, Hand.loginDialog().stateScene);
	}
}
