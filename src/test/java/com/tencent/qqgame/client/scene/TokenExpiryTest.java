package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.HallServer;

/**
 * The hall's server answers that the sign-in has run out (result 103 or 104): the hall asks the
 * user to confirm and signs in again by itself; the third time in a row the password must be
 * typed again (J13; a game's report of the same is in GameNotificationTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TokenExpiryTest {
	private static final String EXPIRED = "登录时间过长,请点击确定重新验证身份!";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	private static File data;
	private static HallServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		data = folder.newFile("data.txt");
		serve("");
		server = HallUser.serve(data.getPath());
	}

	@After
	public void tidy() {
		Hand.tidy();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The server's data is the test data and these records; the server reads it as it changes. */
	private static void serve(String records) throws Exception {
		long before = data.lastModified();
		Files.write(data.toPath(), (new String(Files.readAllBytes(new File(Hand.DATA).toPath()), StandardCharsets.UTF_8)
				+ records).getBytes(StandardCharsets.UTF_8));
		if (data.lastModified() == before) {
			data.setLastModified(before + 1000);
		}
	}

	/** Waits for the tip the server's refusals bring, the hall otherwise at rest. */
	private static void tip() {
		Hand.until(() -> !Hand.tips().isEmpty() && Hand.loginDialog() == null);
	}

	@Test
	public void afterTheTipTheHallSignsInAgainByItself() throws Exception {
		serve("expired|20001|103\n");
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();
		// the friend list's requests after the sign-in are refused
		tip();
		assertEquals(Arrays.asList(EXPIRED), Hand.tips());
		String sid = Common.KEY;

		serve("");
		Hand.tap(240, 470);

		assertEquals("Ann", Hand.nickname("Ann"));
		assertEquals(Arrays.asList(), Hand.tips());
		assertTrue(Common.isLogin);
		assertNotEquals(sid, Common.KEY);
	}

	@Test
	public void theThirdTimeInARowThePasswordMustBeTypedAgain() throws Exception {
		serve("expired|20001|104\n");
		Hand.savedAccounts(true, "pw", 20001);
		Hand.startHall();
		Hand.waitForLogin();
		tip();
		assertEquals(Arrays.asList(EXPIRED), Hand.tips());
		Hand.tap(240, 470);
		tip();
		assertEquals(Arrays.asList(EXPIRED), Hand.tips());
		Hand.tap(240, 470);
		tip();
		assertEquals(Arrays.asList("为了您的帐号安全,请点击确定后重新输入密码进行登录!"), Hand.tips());
		Hand.tap(240, 470);

		// no more signing in by itself: the login dialog waits for the user
		HallStart.pass(2000);
		assertNotNull(Hand.loginDialog());
		assertEquals(LoginRootScene.STATE_LOGIN, Hand.loginDialog().stateScene);
		assertEquals("20001", Hand.loginDialog().loginGame.getUidEditField().getString());
	}
}
