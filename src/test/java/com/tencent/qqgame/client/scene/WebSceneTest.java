/*
 * Each test starts with the hall signed in on data.txt, the home page url read from table 5 of the
 * hall's data, and that page opened from the menu dialog, so a WebScene is shown. One test drives
 * the scene's tool bar and back button against the shadow web view's counters and history. The
 * other feeds the web view client a load error and the download listener a package, then checks
 * the retry control and the viewer intent.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.ui.item.StudioDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import standin.HallServer;

/** Web pages inside the hall (WebScene) with their tool bar, opened from the menu's home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebSceneTest {
	private HallServer server;
	private String home;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/data.txt");
		HallUser.sawGuide();
		HallUser.start();
		// the menu's home page (table 5 of the hall's data file)
		home = (String) ((DataTable) HallUser.root().getMainHallScene().getProject().getObject(0, 5)).getData(0, 1);
		// The menu key brings up the hall's menu dialog, whose item (1, 2) opens the home page.
		HallUser.key(KeyEvent.KEYCODE_MENU);
		HallUser.tap(HallUser.shown(StudioDialog.class).getBaseInLayout(1, 2));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	@Test
	public void theHomePageOpensWithItsToolBar() {
		WebScene page = HallUser.shown(WebScene.class);
		WebView view = HallUser.webView();
		ShadowWebView web = shadowOf(view);
		assertEquals(home, web.getLastLoadedUrl());

		// the tool bar: reload, and back through the page's history
		HallUser.tap(page.toolBar.getBaseInLayout(1, 1));
		assertEquals(1, web.getReloadInvocations());
		// Two history entries are pushed so the web view has a page to go back to, letting the
		// back tap reach goBack once.
		web.pushEntryToHistory(home);
		web.pushEntryToHistory(home + "next");
		HallUser.tap(page.toolBar.getBaseInLayout(1, 3));
		assertEquals(1, web.getGoBackInvocations());

		// the page's own back button returns to the hall and lets the web view go
		HallUser.tap(page.getBaseInLayout(1, 2));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) == null, 3000));
		assertSame(HallUser.root(), HallUser.shown(RootComponent.class));
		// A null parent shows the scene took the web view out of the window on leaving.
		assertNull(view.getParent());
	}

	@Test
	public void aFailedPageOffersARetryAndDownloadsGoToTheViewer() {
		WebScene page = HallUser.shown(WebScene.class);
		WebView view = HallUser.webView();
		// An error for the home url hides the web view and shows item (1, 1) as the retry control;
		// tapping it reverses both and loads the home url again.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "no host", home);
		HallStart.pass(200);
		assertTrue(page.getBaseInLayout(1, 1).visible);
		assertEquals(View.INVISIBLE, view.getVisibility());
		HallUser.tap(page.getBaseInLayout(1, 1));
		assertFalse(page.getBaseInLayout(1, 1).visible);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(home, shadowOf(view).getLastLoadedUrl());

		String file = server.getUrl() + "/res/game_5001.apk";
		// The hall does not fetch a file the page offers: it hands the url to an ACTION_VIEW
		// activity as its data.
		shadowOf(view).getDownloadListener().onDownloadStart(file, "agent", "", "application/vnd.android.package-archive", 9);
		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.parse(file), viewer.getData());
	}
}
