package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.nineblock.AdManager;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.RollContainer;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.ResManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import standin.HallServer;

/**
 * Ads in the featured list (J24): fetched with command 27 and their pictures at one start, shown
 * first in the list at the next, a tap on one opens its page, its game or its topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdSceneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	/** What the game box's visible list shows: an ad scene or the ids of games. */
	private static java.util.List<Object> shown() {
		java.util.List<Object> shown = new ArrayList<Object>();
		GameBoxScene box = GameUser.root().getGameBoxScene();
		for (int i = 0; i < box.getComponentsCount(); i++) {
			Component c = box.getComponent(i);
			if (c instanceof List && c.visible) {
				for (Component item : ((List) c).getList()) {
					shown.add(item instanceof GameListItem ? (Object) ((GameListItem) item).getGameID() : item);
				}
			}
		}
		return shown;
	}

	private static WebView webView(View v) {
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

	/** Waits until the ad roll shows the ad at index, then taps it. */
	private static void tapAd(AdScene ads, int index) {
		RollContainer roll = (RollContainer) ads.getComponent(0);
		GameUser.waitFor("ad " + index, 20000, () -> roll.getCurIndex() == index);
		HallStart.pass(500);
		int[] at = GameUser.at(ads);
		GameUser.tap(at[0] + ads.getWidth() / 2, at[1] + ads.getHeight() / 2);
	}

	@Test
	public void adsFetchedAtOneStartLeadTheFeaturedListAtTheNext() throws Exception {
		for (int i = 1; i <= 3; i++) {
			Files.copy(Paths.get("stubs/standin/hall/ad_1.png"), new File(folder.getRoot(), "ad_" + i + ".png").toPath());
		}
		Files.write(new File(folder.getRoot(), "cards.apk").toPath(), new byte[] { 1 });
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|8001|com.example.cards|1|5|icon.png|cards.apk|1|1|0|4",
				"game|1300000000|8002|Best of|2|11|icon.png||0|1|0|4|8001",
				"game|1300000000|8003|Go|3|4|icon.png|go.apk|1",
				"ad|1|1|1300000000|Read the news|{server}/res/news.html|ad_1.png|0",
				"ad|1|2|1300000000|Play cards|8001|ad_2.png|8001|1",
				"ad|1|3|1300000000|The best|8002|ad_3.png|0|2");
		ActivityController<QQGameHallActivity> hall = GameUser.start();
		GameUser.waitFor("the ads' pictures", 10000, () -> AdManager.getInstance().getAvailableAdCount() == 3);
		hall.pause().stop().destroy();

		hall = GameUser.start();
		RootComponent root = GameUser.root();
		GameBoxScene box = root.getGameBoxScene();
		GameUser.tap(180, 755);
		java.util.List<Object> featured = shown();
		assertTrue(featured.get(0) instanceof AdScene);
		assertEquals(Arrays.asList(8001, 8003), featured.subList(1, featured.size()));
		AdScene ads = (AdScene) featured.get(0);

		// the first ad's page opens in the web page scene; Back returns
		tapAd(ads, 0);
		HallStart.pass(300);
		assertTrue(SystemManager.getRoot() instanceof WebScene);
		assertEquals(server.getUrl() + "/res/news.html",
				shadowOf(webView(hall.get().getWindow().getDecorView())).getLastLoadedUrl());
		GameUser.key(KeyEvent.KEYCODE_BACK);
		assertSame(box, root.getCurrentScene());

		// the second's game: in the list of all games, where it is downloaded
		tapAd(ads, 1);
		assertEquals(Arrays.asList(8001, 8002, 8003), shown());
		GameUser.waitFor("the download", 10000, () -> new File(ResManager.getHallResBasePath(), "cards.apk").exists());

		// the third's topic: its games, with the button back up
		GameUser.tap(80, 104);
		tapAd(ads, 2);
		assertEquals(Arrays.asList(8001), shown());
		assertTrue(box.getBaseInLayout(1, 15).visible);
	}
}
