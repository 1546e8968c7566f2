package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;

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
 * Logging out from the menu, and switching the account from the settings (J11), in a hall that
 * signed in by itself at the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutTest {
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
	public void theMenusLogoutAsksThenTurnsThePanelBackToLogin() {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();
		assertTrue(Common.isLogin);

		Device.key(KeyEvent.KEYCODE_MENU);
		Hand.tap(339, 604);
		assertEquals(Arrays.asList("确定注销帐号吗?"), Hand.tips());
		Hand.tap(335, 470);

		assertFalse(Common.isLogin);
		assertEquals(Arrays.asList(), Hand.tips());
		// the panel shows its login button again
		assertEquals(2, Hand.mainHall().playerInfoScene.getScene().id);
	}

	@Test
	public void switchingTheAccountLogsOutAndOpensTheLoginOnTheMainPage() {
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();

		// Settings, down to the end of the list, "Switch account", OK
		Hand.tap(420, 755);
		Device.swipe(240, 650, 240, 150);
		Device.swipe(240, 650, 240, 150);
		Hand.tap(350, 623);
		assertEquals(Arrays.asList("确定换号登录吗?"), Hand.tips());
		Hand.tap(335, 470);

		assertFalse(Common.isLogin);
		RootComponent root = QQGameSystem.getQQGameInstance().getRootScene();
		assertSame(Hand.mainHall(), root.getCurrentScene());
		assertNotNull(Hand.loginDialog());
		// the other account signs in in place of the one the dialog shows
		assertEquals("20001", Hand.loginDialog().loginGame.getUidEditField().getString());
		Hand.tap(185, 202);
		Hand.keypad("<<<<<20002");
		Hand.tap(240, 306);
		Hand.keypad("qw");
		Hand.tap(240, 485);
		Hand.waitForLogin();
		assertTrue(Common.isLogin);
		assertEquals(20002, QQGameSystem.currUinPwd.uin);
	}
}
