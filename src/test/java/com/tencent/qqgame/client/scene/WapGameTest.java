/*
 * Serves one WAP game record from a temporary folder, starts the hall, taps through to the game
 * and checks that it opens in WebScene with the game's page loaded. Back must then return to the
 * game box, with the game counted among the installed ones. The test assigns server itself; stop
 * ends the server and the hall's process after it.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/**
 * WAP games (J21) open in the hall's own web page scene.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WapGameTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	/** The web views the activity's window holds. */
	private static WebView webView(View v) {
		// Searches depth first, the view itself and then each child in order, and returns the
		// first WebView met, or null when the tree holds none.
		if (v instanceof WebView) {
			return (WebView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = webView(((ViewGroup) v).getChildAt(i));
			if (w != null) {
				return w;
			}
		}
		return null;
	}

	@Test
	public void aWapGameOpensInTheWebSceneAndCountsAsPlayed() throws Exception {
		// The {server} in the record's url becomes the server's own address, which is why the url
		// checked below is built from server.getUrl().
		server = GameUser.serve(folder.getRoot(), "game|1300000000|5001|News quiz|1|3|icon.png|{server}/res/quiz.html|1");
		ActivityController<QQGameHallActivity> hall = GameUser.start();
		RootComponent root = GameUser.root();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		GameUser.tap(200, 200);
		// Lets 300 ms of hall time pass so the switch to the web scene is done before the checks.
		HallStart.pass(300);

		assertTrue(SystemManager.getRoot() instanceof WebScene);
		WebView page = webView(hall.get().getWindow().getDecorView());
		assertNotNull(page);
		assertEquals(server.getUrl() + "/res/quiz.html", shadowOf(page).getLastLoadedUrl());

		// Back returns to the game box, where the game is now among the installed (played) ones
		GameUser.key(KeyEvent.KEYCODE_BACK);
		assertSame(root, SystemManager.getRoot());
		assertSame(root.getGameBoxScene(), root.getCurrentScene());
		// searchGame finds the game by the id 5001 of the record, and the installed list must hold
		// that same object.
		assertTrue(GameManager.getInstance().getInstalledGames().contains(GameManager.getInstance().searchGame(5001)));
	}
}
