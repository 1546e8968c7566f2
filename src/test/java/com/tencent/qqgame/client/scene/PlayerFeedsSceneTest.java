package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/**
 * Links on a friend's profile page: honours and feeds open PlayerFeedsScene, a link with no
 * category a WapScene, the main page stays in the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerFeedsSceneTest {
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

	/** The user follows a link of the page the hall shows, as the web view hands it on. */
	private static boolean follow(String url) {
		WebView page = HallUser.webView();
		boolean taken = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
		HallStart.pass(500);
		return taken;
	}

	@Test
	public void theFeedsLinkOpensTheFriendsFeeds() {
		PlayerInfoBox card = PlayerInfoBoxTest.openCard(20002);
		String feeds = server.getUrl() + "/res/feeds?uin=20002&category=allFeeds";
		assertTrue(follow(feeds));

		PlayerFeedsScene page = HallUser.shown(PlayerFeedsScene.class);
		assertTrue(PlayerInfoBoxTest.texts(page).contains("Ben"));
		// the feeds title (chip 8; the honours have chip 9)
		assertTrue(page.getComponentIndexOf(page.getBaseInChipSet(1, 8)) >= 0);
		assertEquals(feeds, shadowOf(HallUser.webView()).getLastLoadedUrl());

		// its back button returns to the card
		HallUser.tap(page.getBaseInLayout(1, 6));
		assertTrue(HallUser.until(() -> HallUser.shown(PlayerFeedsScene.class) == null, 3000));
		assertSame(card, HallUser.shown(PlayerInfoBox.class));
	}

	@Test
	public void theCardsLinksOpenByTheirCategory() {
		PlayerInfoBox card = PlayerInfoBoxTest.openCard(20002);

		assertTrue(follow(server.getUrl() + "/res/honours?category=allHonor"));
		PlayerFeedsScene honours = HallUser.shown(PlayerFeedsScene.class);
		assertTrue(honours.getComponentIndexOf(honours.getBaseInChipSet(1, 9)) >= 0);
		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertSame(card, HallUser.shown(PlayerInfoBox.class));

		String other = server.getUrl() + "/res/news.html";
		assertTrue(follow(other));
		assertTrue(HallUser.shown(WapScene.class) != null);
		assertEquals(other, shadowOf(HallUser.webView()).getLastLoadedUrl());
		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertSame(card, HallUser.shown(PlayerInfoBox.class));

		// the main page loads in the card itself
		assertFalse(follow(server.getUrl() + "/res/profile?category=mainpage"));
		assertSame(card, HallUser.shown(PlayerInfoBox.class));
	}
}
