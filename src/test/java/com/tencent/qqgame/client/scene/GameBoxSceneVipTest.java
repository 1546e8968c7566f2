package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StudioDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import standin.HallServer;

/**
 * A game only game VIPs may start: the game box asks a player who is none to become one, opens
 * the game-VIP page, and reads the player's details again on the way back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBoxSceneVipTest {
	private static final String VIP_ONLY = "对不起，该游戏目前仅对魔钻贵族开放。是否开通?";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HallServer server;

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/**
	 * The stand-in's data: Ann, a VIP or not; Poker, which only game VIPs may start, Bridge only
	 * SuperQQ, Rummy either.
	 */
	private static void data(File file, String annsFlags) throws Exception {
		Files.writeString(file.toPath(), "levels|0|100|300\n"
				+ "user|20001|Ann|2|20|1|150||0|0|" + annsFlags + "\n"
				+ "game|1400000000|7001|Poker|1|4|icon_7001.png|game_7001.apk|5|2\n"
				+ "game|1400000000|7002|Bridge|2|4|icon_7002.png|game_7002.apk|5|4\n"
				+ "game|1400000000|7003|Rummy|3|4|icon_7003.png|game_7003.apk|5|6\n"
				+ "page|gamevip|{server}/res/vip?sid=@{SID}\n"
				+ "page|superqq|{server}/res/superqq?sid=@{SID}\n");
		// a new stamp, which the server reads the file again by
		file.setLastModified(System.currentTimeMillis() + 2000);
	}

	/** The row of a game in the list the game box shows. */
	private static GameListItem row(GameBoxScene box, int gameId) {
		for (int i = 0; i < box.getComponentsCount(); i++) {
			Component c = box.getComponent(i);
			for (Component row : c instanceof List && c.visible ? ((List) c).getList() : new Component[0]) {
				if (row instanceof GameListItem && ((GameListItem) row).getGameID() == gameId) {
					return (GameListItem) row;
				}
			}
		}
		return null;
	}

	/** Starts the hall signed in as Ann, who is no VIP, and opens the game box. */
	private GameBoxScene openGameBox() throws Exception {
		File data = folder.newFile("vip.txt");
		data(data, "");
		server = HallUser.serve(data.getPath());
		HallUser.sawGuide();
		HallUser.savedAccount(20001, "pw");
		HallUser.start();
		RootComponent root = HallUser.root();
		assertTrue(HallUser.until(() -> root.getMainHallScene().myInfo != null, 10000));
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 1));
		GameBoxScene box = root.getGameBoxScene();
		assertTrue(HallUser.until(() -> row(box, 7003) != null, 5000));
		return box;
	}

	@Test
	public void aPlayerWhoBecomesAGameVipMayStartTheGame() throws Exception {
		GameBoxScene box = openGameBox();
		File data = new File(folder.getRoot(), "vip.txt");
		RootComponent root = HallUser.root();

		HallUser.tap(row(box, 7001));
		StudioDialog ask = HallUser.shown(StudioDialog.class);
		assertNotNull(ask);
		assertTrue(PlayerInfoBoxTest.texts(ask).contains(VIP_ONLY));
		// yes: the game-VIP page
		HallUser.tap(ask.getBaseInLayout(1, 1));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
		assertEquals(server.getUrl() + "/res/vip?sid=" + Common.KEY, shadowOf(HallUser.webView()).getLastLoadedUrl());

		// Ann becomes a game VIP there; back in the game box her details are read again
		data(data, "vip");
		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertTrue(HallUser.until(() -> root.getMainHallScene().myInfo.isGameVIP(), 5000));
		HallUser.tap(row(box, 7001));
		// no question of VIPs now: the download asks whether a build for another screen will do
		StudioDialog next = HallUser.shown(StudioDialog.class);
		assertFalse(PlayerInfoBoxTest.texts(next).contains(VIP_ONLY));
		HallUser.tap(next.getBaseInLayout(1, 1));
		assertNotNull("the game downloads", TaskManager.getInstance().getTask("7001"));
	}

	@Test
	public void aSuperQqGameAsksForSuperQq() throws Exception {
		GameBoxScene box = openGameBox();

		HallUser.tap(row(box, 7003));
		StudioDialog ask = HallUser.shown(StudioDialog.class);
		assertTrue(PlayerInfoBoxTest.texts(ask).contains("对不起，该游戏目前仅对魔钻或超Q贵族开放。是否开通?"));
		HallUser.tap(ask.getBaseInLayout(1, 0));
		assertTrue(HallUser.shown(StudioDialog.class) == null);

		HallUser.tap(row(box, 7002));
		ask = HallUser.shown(StudioDialog.class);
		assertTrue(PlayerInfoBoxTest.texts(ask).contains("对不起，该游戏目前仅对超Q贵族开放。是否开通?"));
		HallUser.tap(ask.getBaseInLayout(1, 1));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
		assertEquals(server.getUrl() + "/res/superqq?sid=" + Common.KEY,
				shadowOf(HallUser.webView()).getLastLoadedUrl());
	}
}
