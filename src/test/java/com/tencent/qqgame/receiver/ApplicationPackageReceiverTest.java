package com.tencent.qqgame.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.GameBoxScene;
import com.tencent.qqgame.client.scene.GameListItem;
import com.tencent.qqgame.client.scene.GameUser;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import standin.HallServer;

/**
 * The hall's bookkeeping of installed games (J44): ApplicationPackageReceiver hears the system's
 * package broadcasts and brings the game's version and the game box's lists up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplicationPackageReceiverTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	/**
	 * The server is assigned inside each test, since each test serves different game records.
	 */
	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	/** The games of the list the game box shows. */
	private static java.util.List<Integer> shown() {
		// Only lists that are visible count, so a list on a hidden tab is left out; every item of
		// such a list is cast to GameListItem.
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

	@Test
	public void aGameInstalledAndRemovedOutsideTheHallComesAndGoesInItsInstalledList() throws Exception {
		// Two games are served, but only the first record's package is installed below, so 9102
		// must never show in the list.
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|9101|com.example.chess|1|5|icon.png|chess.apk|1",
				"game|1300000000|9102|Go|2|4|icon.png|go.apk|1");
		GameUser.start();
		GameUser.tap(180, 755);
		GameUser.tap(240, 104);
		// Empty at first because neither package is on the device yet.
		assertEquals(Collections.emptyList(), shown());

		GameUser.install("com.example.chess");
		assertEquals(Arrays.asList(9101), shown());
		// installed in the newest version the hall knows: nothing to update
		assertEquals(10009, GameManager.getInstance().searchGame(9101).getRunningInfo().getCurVersion());
		assertFalse(GameManager.getInstance().searchGame(9101).checkGameUpdate());

		// removed, not by the hall: out of the list, the game's files left alone
		File saved = new File(DownloadManager.getInstance().getInstallPath(GameManager.getInstance().searchGame(9101)), "save.dat");
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		GameUser.uninstall("com.example.chess");
		assertEquals(Collections.emptyList(), shown());
		assertTrue(saved.exists());
	}

	@Test
	public void aPausedGameTheHallUninstallsLeavesTheGameBoxWithItsFiles() throws Exception {
		// paused on the server, still installed on the device
		server = GameUser.serve(folder.getRoot(), "game|1300000000|9201|com.example.chess|1|5|icon.png|chess.apk|1|1|0|4||3");
		// The package is already present before the hall starts, so no install broadcast is sent
		// for it.
		GameUser.addPackage("com.example.chess");
		GameUser.start();
		File saved = new File(DownloadManager.getInstance().getInstallPath(GameManager.getInstance().searchGame(9201)), "save.dat");
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		assertEquals(Arrays.asList(9201), shown());

		GameUser.longPress(200, 200);
		GameUser.choose("卸载游戏");
		// The confirm tap only starts the system's delete screen; the removal broadcast is then
		// delivered by hand through GameUser.uninstall.
		GameUser.tap(335, 470);
		assertEquals(Intent.ACTION_DELETE, GameUser.startedActivity().getAction());
		GameUser.uninstall("com.example.chess");
		// Unlike a removal from outside, one the hall started drops the game's record and deletes
		// its files.
		assertEquals(null, GameManager.getInstance().searchGame(9201));
		assertEquals(Collections.emptyList(), shown());
		assertFalse(saved.exists());
	}
}
