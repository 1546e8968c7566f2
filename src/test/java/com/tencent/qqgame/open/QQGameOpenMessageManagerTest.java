package com.tencent.qqgame.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.GameUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import standin.HallServer;

/**
 * An open (SDK) game (J22) starts once the hall holds an access token for it (command 32); the
 * token is kept and told to the game's SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QQGameOpenMessageManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	/** The broadcast to the games' SDKs that tells a new token, null when none was sent. */
	private static Intent tokenBroadcast() {
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.tencent.qqgame.action.hallreceiver".equals(i.getAction()) && i.getIntExtra("MSG_ID", 0) == 16) {
				return i;
			}
		}
		return null;
	}

	@Test
	public void anOpenGameStartsWithATokenFetchedOnceAndKept() throws Exception {
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|6001|com.example.cards|1|9|icon.png|cards.apk|1",
				"game|1300000000|6002|com.example.dice|2|9|icon.png|dice.apk|1");
		ActivityController<QQGameHallActivity> hall = GameUser.start();
		GameUser.install("com.example.cards");
		GameUser.install("com.example.dice");
		GameUser.signIn("10001", "secret");
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);

		// no token yet: the hall asks the server for one, tells the game's SDK, starts the game
		GameUser.tap(410, 200);
		GameUser.waitFor("the game", 10000,
				() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent game = GameUser.startedActivity();
		assertEquals("com.example.cards", game.getComponent().getPackageName());
		assertEquals(10001L, game.getLongExtra("KEY_CURACCOUNT", 0));
		Intent told = tokenBroadcast();
		assertEquals(6001, told.getIntExtra("GAME_ID", 0));
		assertEquals("at10001x6001", told.getStringExtra("STARTGAME_TOKEN"));
		assertEquals("10001", told.getStringExtra("STARTGAME_USERID"));
		// the game in front, then the user back in the hall
		hall.pause().windowFocusChanged(false);
		HallStart.pass(1500);
		hall.resume().windowFocusChanged(true);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		// the token is kept: with the server gone the game still starts
		server.stop();
		GameUser.tap(410, 200);
		assertEquals("com.example.cards", GameUser.startedActivity().getComponent().getPackageName());
		// a game without a token can't start without the server
		hall.pause().windowFocusChanged(false);
		HallStart.pass(1500);
		hall.resume().windowFocusChanged(true);
		GameUser.tap(410, 320);
		GameUser.waitFor("the failure", 10000, () -> !GameUser.popups().isEmpty());
		assertEquals(Arrays.asList("拉取Token失败, 请重试!"), GameUser.popupTexts());
		assertNull(GameUser.startedActivity());
	}
}
