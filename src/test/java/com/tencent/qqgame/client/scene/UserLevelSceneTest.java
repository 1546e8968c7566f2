package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.HallServer;

/** The level details (UserLevelScene) from the player's own card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserLevelSceneTest {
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
	public void theLevelPageShowsTheLevelBetweenItsThresholds() {
		HallUser.start();
		RootComponent root = HallUser.root();
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 3));
		FriendListScene friends = root.getFriendListScene();
		// the player's details and the level thresholds (with the online friends) are in
		assertTrue(HallUser.until(() -> root.getMainHallScene().myInfo != null
				&& FriendListScene.getNextLevelScore(0) == 100 && friends.getScene().id == 28, 10000));
		// "my info" on the friend list opens the own card, its level mark the level page
		HallUser.tap(friends.getBaseInLayout(1, 2));
		assertTrue(HallUser.until(() -> HallUser.shown(PlayerInfoBox.class) != null, 3000));
		PlayerInfoBox card = HallUser.shown(PlayerInfoBox.class);
		HallUser.tap(card.getBaseInLayout(1, 14));
		assertTrue(HallUser.until(() -> HallUser.shown(UserLevelScene.class) != null, 3000));

		// Ann: level 1 at 150 points, levels start at 0, 100 and 300
		List<String> texts = PlayerInfoBoxTest.texts(HallUser.shown(UserLevelScene.class));
		assertEquals(List.of("LV1", "LV1(100)", "LV2(300)"), texts.subList(0, 3));

		// back to the card
		HallUser.tap(HallUser.shown(UserLevelScene.class).getBaseInLayout(1, 4));
		assertTrue(HallUser.until(() -> HallUser.shown(UserLevelScene.class) == null, 3000));
		assertSame(card, HallUser.shown(PlayerInfoBox.class));
	}
}
