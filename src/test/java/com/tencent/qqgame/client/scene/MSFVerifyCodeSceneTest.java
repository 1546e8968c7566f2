package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qphone.base.util.LoginHelper;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import standin.HallServer;

/**
 * The sign-in asks for the code in a picture (the sign-in stand-in does when qphone.verifycode is
 * set): the user types it, or taps the picture for another one (J10).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MSFVerifyCodeSceneTest {
	private static HallServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = HallUser.serve(Hand.DATA);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void askForACode() throws Exception {
		Hand.signedInBefore("20001", false);
		System.setProperty(LoginHelper.VERIFY_CODE_PROPERTY, "ab12");
	}

	@After
	public void noMoreCodes() {
		System.clearProperty(LoginHelper.VERIFY_CODE_PROPERTY);
		Hand.tidy();
	}

	/** Types a code into the code field and taps OK. */
	private static void submit(String code) {
		Hand.tap(240, 357);
		if (code.length() > 0) {
			Hand.type(code);
		}
		Hand.tap(240, 452);
		HallStart.pass(500);
	}

	private static int state() {
		return Hand.loginDialog().stateScene;
	}

	@Test
	public void theRightCodeEndsTheSignIn() {
		Hand.startHall();
		Hand.logIn("20001", "qw");
		HallStart.pass(1000);
		assertEquals(LoginRootScene.STATE_VERIFY, state());

		submit("ab12");
		Hand.waitForLogin();

		assertTrue(Common.isLogin);
		assertEquals(3, Hand.mainHall().playerInfoScene.getScene().id);
	}

	@Test
	public void wrongEmptyAndNewCodesCountAndTheSeventhEndsTheSignIn() {
		Hand.startHall();
		Hand.logIn("20001", "qw");
		HallStart.pass(1000);

		// a wrong code: the framework sends another picture (1)
		submit("zz99");
		assertEquals(LoginRootScene.STATE_VERIFY, state());
		// no code: a tip (2)
		submit("");
		assertEquals(Arrays.asList("验证码输入错误,不能为空,请重新输入。"), Hand.tips());
		Hand.tap(240, 470);
		// a tap on the picture: another one (3)
		Hand.tap(240, 255);
		assertEquals(LoginRootScene.STATE_VERIFY, state());
		assertEquals(Arrays.asList(), Hand.tips());
		submit("zz99");
		submit("zz99");
		submit("zz99");
		assertEquals(Arrays.asList(), Hand.tips());
		submit("zz99");

		assertEquals(Arrays.asList("验证码输入有误，登录失败"), Hand.tips());
		Hand.tap(240, 470);
		// back to the account and password, not signed in
		assertEquals(LoginRootScene.STATE_LOGIN, state());
		assertFalse(Common.isLogin);
	}
}
