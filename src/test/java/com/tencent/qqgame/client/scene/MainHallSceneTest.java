package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.ui.item.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.HallServer;

/**
 * The main page (J15): the ring of recommended games and the recently played row fill from the
 * server's games, the hall's online count shows, and a tap on a game selects it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainHallSceneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@Before
	public void serve() throws Exception {
		// everyone may start them, each fits the screen
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|1001|Five|1|4|icon.png|game_1001.apk|10|1|0|4",
				"game|1300000000|1002|com.example.chess|2|5|icon.png|game_1002.apk|20|1|0|4",
				"game|1300000000|1003|Go|3|4|icon.png|game_1003.apk|30|1|0|4",
				"game|1300000000|1004|Dice|4|4|icon.png|game_1004.apk|40|1|0|4",
				"game|1300000000|1005|Mahjong|5|5|icon.png|game_1005.apk|50|1|0|4",
				"game|1300000000|1006|Checkers|6|4|icon.png|game_1006.apk|60|1|0|4",
				"game|1300000000|1007|Dominoes|7|5|icon.png|game_1007.apk|70|1|0|4",
				"game|1300000000|1008|Snooker|8|4|icon.png|game_1008.apk|80|1|0|4");
	}

	@After
	public void stop() {
		server.stop();
		// the app's process ends with the test
		GameUser.newProcess();
	}

	/** The game icons of a scene, each with its game. */
	private static List<GameIcon> icons(Component scene) {
		List<GameIcon> list = new ArrayList<GameIcon>();
		for (int i = 0; i < scene.getComponentsCount(); i++) {
			if (scene.getComponent(i) instanceof GameIcon) {
				list.add((GameIcon) scene.getComponent(i));
			}
		}
		return list;
	}

	private static List<String> names(List<GameIcon> icons) {
		List<String> names = new ArrayList<String>();
		for (GameIcon icon : icons) {
			names.add(((Game) icon.getObjectValue(0)).getUnitInfo().sUnitName);
		}
		names.sort(null);
		return names;
	}

	private static void tap(GameIcon icon) {
		int[] at = GameUser.at(icon);
		GameUser.tap(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2);
	}

	private static GameIcon icon(List<GameIcon> icons, String name) {
		for (GameIcon icon : icons) {
			if (((Game) icon.getObjectValue(0)).getUnitInfo().sUnitName.equals(name)) {
				return icon;
			}
		}
		throw new AssertionError(name + " is not shown");
	}

	@Test
	public void theRingAndTheRecentRowShowTheServersGamesAndATapSelectsOne() {
		// the device has Chess already
		GameUser.addPackage("com.example.chess");
		GameUser.start();
		RootComponent root = GameUser.root();
		MainHallScene hall = root.getMainHallScene();

		// nothing played yet: the row holds the first four games, the ring the next four
		assertEquals(Arrays.asList("Dice", "Five", "Go", "com.example.chess"),
				names(icons(MainHallScene.getGameQuickStartScene())));
		assertEquals(Arrays.asList("Checkers", "Dominoes", "Mahjong", "Snooker"),
				names(icons(hall.getGamePromoteScene())));
		// the players online in the whole hall (command 25)
		GameUser.waitFor("the online count", 10000, () -> hall.onlineNum.visible);
		assertEquals("360", hall.onlineNum.getString());

		// a game of the ring that is not installed: the game box opens on it and it downloads
		HallStart.pass(3000);
		tap(icon(icons(hall.getGamePromoteScene()), "Dominoes"));
		assertSame(root.getGameBoxScene(), root.getCurrentScene());
		assertNotNull(TaskManager.getInstance().getTask("1007"));
		assertEquals("游戏已经开始下载，请稍候...", ShadowToast.getTextOfLatestToast());

		// an installed game of the row: the hall asks to sign in before it starts it
		GameUser.tap(60, 755);
		assertSame(hall, root.getCurrentScene());
		tap(icon(icons(MainHallScene.getGameQuickStartScene()), "com.example.chess"));
		boolean login = false;
		for (Component popup : GameUser.popups()) {
			login |= popup instanceof LoginRootScene;
		}
		assertTrue(login);
		assertEquals("com.example.chess", root.getGameBoxScene().theLastNoStartGame.getUnitInfo().sUnitName);
	}
}
