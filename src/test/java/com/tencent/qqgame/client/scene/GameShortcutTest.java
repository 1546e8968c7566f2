package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.game.WebGameActivity;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.util.StartGameData;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.HallServer;

/**
 * J25, a game started from outside the hall: an icon's intent (START_FROM_GAMEICON, GAME_ID)
 * starts the hall, which opens on the game in the game box and starts it, with no guide over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameShortcutTest {
	private HallServer server;

	@Before
	public void startServer() throws Exception {
		String setting = System.getProperty("qqgame.server");
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
				new File("src/test/resources/standin/jobs/games.txt"));
		Device.newProcess();
	}

	/** The server stops, and the hall's process with the test. */
	@After
	public void end() {
		server.stop();
		Device.newProcess();
	}

	@Test
	public void aGameIconOpensTheHallOnTheGameAndStartsIt() throws Exception {
		// a first start learns the games
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> GameManager.getInstance().searchGame(1005) != null, 10000));
		hall.get().quitApp();
		assertEquals(0, Device.destroy(hall));

		hall = Device.launch(new Intent().putExtra("START_FROM_GAMEICON", true).putExtra("GAME_ID", 1005));
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		RootComponent root = QQGameSystem.getQQGameInstance().getRootScene();
		assertSame(root.getGameBoxScene(), root.getCurrentScene());
		Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getStringExtra("downurl").startsWith(server.getUrl() + "/res/snake.html"));
		// no guide over the game, though this install has not shown it yet; the icon's game is
		// taken, so the next start is a plain one
		assertNull(Device.find(GuideScene.class));
		assertEquals(-1, StartGameData.getStartGameData(hall.get()));
	}
}
