package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.studio.Sprite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/** The signed-in player's own panel on the main page (PlayerInfoDeskTopScene). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerInfoDeskTopSceneTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/friends.txt");
		HallUser.sawGuide();
		HallUser.savedAccount(20001, "pw");
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	@Test
	public void thePanelShowsThePlayerAndOpensTheVipPageAndTheCard() {
		HallUser.start();
		MainHallScene main = HallUser.root().getMainHallScene();
		PlayerInfoDeskTopScene panel = main.playerInfoScene;
		assertTrue(HallUser.until(() -> "Ann".equals(panel.nickName.getString()), 10000));
		// level 1, a game VIP (frame 0 of the VIP mark) and SuperQQ (its mark, chip 4, shown)
		assertEquals(1, ((Sprite) panel.getBaseInLayout(1, 6)).getSubIndex());
		assertEquals(0, ((Sprite) panel.getBaseInLayout(1, 5)).getSubIndex());
		assertTrue(panel.getComponentIndexOf(panel.getBaseInChipSet(1, 4)) >= 0);

		// the VIP mark opens the game-VIP page of the start reply, with the sign-in key
		HallUser.tap(panel.getBaseInLayout(1, 5));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
		assertEquals(server.getUrl() + "/res/vip?sid=" + Common.KEY, shadowOf(HallUser.webView()).getLastLoadedUrl());
		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) == null, 3000));

		// the head opens the player's own card
		HallUser.tap(panel.playerHead);
		assertTrue(HallUser.until(() -> HallUser.shown(PlayerInfoBox.class) != null, 3000));
		assertEquals(20001, HallUser.shown(PlayerInfoBox.class).getUserUin());
		assertTrue(PlayerInfoBoxTest.texts(HallUser.shown(PlayerInfoBox.class)).contains("Ann"));
	}
}
