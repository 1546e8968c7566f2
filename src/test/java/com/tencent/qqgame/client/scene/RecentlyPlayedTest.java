package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.game.WebGameActivity;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.ui.item.Component;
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
 * J26, a game started from the hall: once the game's screen takes the hall's place the game
 * heads the recently played row, and the keep-alives tell the server it is being played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecentlyPlayedTest {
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

	/** The icon of a game that c shows, null when none. */
	static GameIcon icon(Component c, int gameId) {
		for (int i = 0; i < c.getComponentsCount(); i++) {
			Component child = c.getComponent(i);
			if (child instanceof GameIcon && child.visible
					&& ((Game) child.getObjectValue(0)).getUnitInfo().iGameId == gameId) {
				return (GameIcon) child;
			}
			GameIcon in = icon(child, gameId);
			if (in != null) {
				return in;
			}
		}
		return null;
	}

	@Test
	public void aGameStartedFromTheHallHeadsTheRecentlyPlayedRow() throws Exception {
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		Device.passGuide();
		MainHallScene main = QQGameSystem.getQQGameInstance().getRootScene().getMainHallScene();
		assertTrue(Device.until(() -> icon(main.getGamePromoteScene(), 1005) != null, 10000));

		assertNull(icon(main.getGameQuickStartScene(), 1005));

		Device.tap(icon(main.getGamePromoteScene(), 1005));
		Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getStringExtra("downurl").startsWith(server.getUrl() + "/res/snake.html"));
		// the game's screen comes over the hall
		hall.windowFocusChanged(false).pause().stop();

		assertEquals(1005, GameManager.getInstance().getRecentlyPlayedGames().get(0).getUnitInfo().iGameId);
		assertNotNull(icon(main.getGameQuickStartScene(), 1005));
	}

	/** The hall, up with its games shown, past the guide of a new install. */
	private static MainHallScene hall() {
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		if (Device.find(GuideScene.class) != null) {
			Device.passGuide();
		}
		MainHallScene main = QQGameSystem.getQQGameInstance().getRootScene().getMainHallScene();
		assertTrue(Device.until(() -> icon(main.getGamePromoteScene(), 1005) != null, 10000));
		return main;
	}

	@Test
	public void theKeepAlivesNameTheGameWhileItIsPlayedOnly() throws Exception {
		// a first start learns the server's keep-alive interval, which the next start goes by
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		hall();
		hall.get().quitApp();
		Device.destroy(hall);

		hall = Device.launch(new Intent());
		Device.tap(icon(hall().getGamePromoteScene(), 1005));
		hall.windowFocusChanged(false).pause().stop();
		assertTrue(Device.until(() -> server.getPlaying().contains(1005), 3000));

		// back in the hall, the keep-alives name no game
		hall.restart().resume().windowFocusChanged(true);
		HallStart.pass(1500);
		int heard = server.getPlaying().size();
		HallStart.pass(2500);
		assertEquals(heard, server.getPlaying().size());
	}
}
