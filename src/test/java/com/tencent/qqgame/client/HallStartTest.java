package com.tencent.qqgame.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.UtilTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import standin.HallServer;

/**
 * The start (HallStart) against the stand-in game server: the launcher activity comes up, the
 * splash sends the start request, the reply points the hall at the server and asks for the grid,
 * the game info and the system messages, whose replies fill the game list and the message list;
 * the main hall is the root scene and shows the grid's games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallStartTest {
	private static HallServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// the build points qqgame.server at a free port of this machine
		String setting = System.getProperty("qqgame.server");
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
				new File("src/test/resources/standin/data.txt"));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The stamp the hall keeps for a command, which the command's reply handler stores. */
	private static int stamp(int cmd) {
		int i = UtilTools.findIndexInArray(cmd, MsgHandle.cmdList);
		return i < 0 ? -1 : MsgHandle.stampList[i];
	}

	/** The games of the game icons under a component. */
	private static void gamesShown(Component c, Set<String> names) {
		for (int i = 0; i < c.getComponentsCount(); i++) {
			Component child = c.getComponent(i);
			if (child instanceof GameIcon && child.visible) {
				names.add(((Game) child.getObjectValue(0)).getUnitInfo().sUnitName);
			}
			gamesShown(child, names);
		}
	}

	@Test
	public void theHallComesUpWithTheServersGamesAndMessages() throws Exception {
		HallStart.launch();
		// The app's own frame loop runs the splash, whose frame 12 sends the start request; the
		// replies come back on the network threads and are handled one a frame.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end
				&& (stamp(3) != 1400000900 || stamp(24) != 1400000900 || stamp(6) != 1400000200)) {
			HallStart.pass(100);
		}
		HallStart.pass(500);

		// the start reply is applied
		assertEquals(server.getUrl() + "/m/", HttpCommunicatorCenter.FIRST_URL);
		assertEquals(server.getUrl() + "/res/", Common.getTStartInfo().sResBaseUrl);
		// the grid (MainHallScene), the game info (GameBoxScene) and the messages (MsgHandle)
		assertEquals(1400000900, stamp(3));
		assertEquals(1400000900, stamp(24));
		assertEquals(1400000200, stamp(6));
		assertEquals("Go", GameManager.getInstance().searchGame(5001).getUnitInfo().sGameName);
		assertEquals("Dice", GameManager.getInstance().searchGame(5002).getUnitInfo().sGameName);
		Set<String> titles = new HashSet<String>();
		for (int i = 0; i < MessageManager.getInstance().getMessageSize(); i++) {
			titles.add(MessageManager.getInstance().getMessage(i).sTitle);
		}
		assertEquals(new HashSet<String>(Arrays.asList("Hello", "Play")), titles);

		// the main hall is the root scene and shows the grid's games
		RootComponent root = QQGameSystem.getQQGameInstance().getRootScene();
		assertSame(root, SystemManager.getRoot());
		assertSame(root.getMainHallScene(), root.getCurrentScene());
		Set<String> shown = new HashSet<String>();
		gamesShown(root.getMainHallScene(), shown);
		assertEquals(new HashSet<String>(Arrays.asList("Go", "Dice")), shown);
	}
}
