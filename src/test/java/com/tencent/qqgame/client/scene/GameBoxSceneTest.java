package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import standin.HallServer;

/**
 * The game box (J17): the featured, installed and all-games lists, a category and a topic opened
 * and left again, and the toolbar's count of new games not installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBoxSceneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@Before
	public void serve() throws Exception {
		// everyone may start them; flags 5: a new game that fits the screen
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|2001|com.example.chess|1|5|icon.png|chess.apk|1|1|0|5",
				"game|1300000000|2002|Cards|2|10|icon.png||0",
				"game|1300000000|2003|Poker|3|5|icon.png|poker.apk|1|1|2002|5",
				"game|1300000000|2004|Bridge|4|4|icon.png|bridge.apk|1|1|2002",
				"game|1300000000|2005|Best of|5|11|icon.png||0|1|0|4|2001,2004",
				"game|1300000000|2006|com.example.go|6|5|icon.png|go.apk|1|1|0|5");
	}

	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	/** The games of the list the game box shows, in their order. */
	private static java.util.List<Integer> shown() {
		java.util.List<Integer> ids = new ArrayList<Integer>();
		GameBoxScene box = GameUser.root().getGameBoxScene();
		for (int i = 0; i < box.getComponentsCount(); i++) {
			Component c = box.getComponent(i);
			if (c instanceof List && c.visible) {
				for (Component item : ((List) c).getList()) {
					ids.add(((GameListItem) item).getGameID());
				}
			}
		}
		return ids;
	}

	private static boolean backShown() {
		return GameUser.root().getGameBoxScene().getBaseInLayout(1, 15).visible;
	}

	/** The number on the toolbar's Games button, none when its badge is hidden. */
	private static java.util.List<String> badge() {
		ToolBarScene bar = GameUser.root().getToolBar();
		return bar.getBaseInLayout(1, 5).visible ? GameUser.texts(bar) : Collections.<String>emptyList();
	}

	@Test
	public void theListsFoldersTopicsAndTheBadgeOfNewGames() {
		// the device has Go already
		GameUser.addPackage("com.example.go");
		GameUser.start();
		RootComponent root = GameUser.root();
		GameBoxScene box = root.getGameBoxScene();
		// new and not installed: Chess and Poker (Go is installed)
		assertEquals(Arrays.asList("2"), badge());

		GameUser.tap(180, 755);
		assertSame(box, root.getCurrentScene());
		// featured first: the games, without folders
		assertEquals(Arrays.asList(2001, 2003, 2004, 2006), shown());
		GameUser.tap(240, 104);
		assertEquals(Arrays.asList(2006), shown());
		GameUser.tap(400, 104);
		assertEquals(Arrays.asList(2001, 2002, 2005, 2006), shown());
		assertFalse(backShown());

		// the category (second row) holds its games; the back button goes up again
		GameUser.tap(200, 320);
		assertEquals(Arrays.asList(2003, 2004), shown());
		assertTrue(backShown());
		GameUser.tap(box, box.getBaseInLayout(1, 15));
		assertEquals(Arrays.asList(2001, 2002, 2005, 2006), shown());
		assertFalse(backShown());

		// the topic (third row) lists the games it names; the Back key goes up
		GameUser.tap(200, 440);
		assertEquals(Arrays.asList(2001, 2004), shown());
		assertTrue(backShown());
		GameUser.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Arrays.asList(2001, 2002, 2005, 2006), shown());
		assertTrue(GameUser.popups().isEmpty());
		// at the top the Back key is the hall's: it asks whether to quit
		GameUser.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Arrays.asList("是否退出游戏大厅?"), GameUser.popupTexts());

		// Chess installed: one new game left to install
		GameUser.install("com.example.chess");
		assertEquals(Arrays.asList("1"), badge());
	}
}
