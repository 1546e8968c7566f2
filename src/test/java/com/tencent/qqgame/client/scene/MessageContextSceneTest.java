package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.ui.item.StudioDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.HallServer;

/**
 * System messages from the main page's message bar: each opens in its page, and its button acts
 * by the message's type (a page, a game, an SMS); one to pop up opens by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageContextSceneTest {
	private HallServer server;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Starts the stand-in on a data file and the hall, and waits for the message titled last. */
	private void start(String data, String last) throws Exception {
		server = HallUser.serve(data);
		HallUser.sawGuide();
		HallUser.start();
		assertTrue(HallUser.until(() -> index(last) >= 0, 10000));
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	private static int index(String title) {
		for (int i = 0; i < MessageManager.getInstance().getMessageSize(); i++) {
			if (title.equals(MessageManager.getInstance().getMessage(i).sTitle)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * From the main page: the message bar, then the message's row; the message's page, whose
	 * button is returned (null when it has none).
	 */
	private static MessageContextScene open(String title) {
		HallUser.tap(HallUser.root().getMainHallScene().getBaseInLayout(0, 14));
		MessageListScene list = HallUser.shown(MessageListScene.class);
		HallStart.pass(1000);
		HallUser.tap(list.msgList.getList()[index(title)]);
		MessageContextScene page = HallUser.shown(MessageContextScene.class);
		assertTrue(PlayerInfoBoxTest.texts(page).contains(title));
		return page;
	}

	@Test
	public void anSmsMessageSendsItsText() throws Exception {
		start("src/test/resources/standin/messages.txt", "Gone");
		MessageContextScene join = open("Join");
		HallUser.tap(join.getBaseInLayout(0, 8));
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		assertTrue(HallUser.until(() -> sms.getLastSentTextMessageParams() != null, 3000));
		assertEquals("10000", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("JOIN", sms.getLastSentTextMessageParams().getText());
	}

	@Test
	public void eachKindOfMessageActsByItsType() throws Exception {
		start("src/test/resources/standin/messages.txt", "Gone");
		// a page opens in the hall
		HallUser.tap(open("News").getBaseInLayout(0, 8));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
		assertEquals(server.getUrl() + "/res/news.html", shadowOf(HallUser.webView()).getLastLoadedUrl());
		// back from the page, to the list, out of the messages
		for (int i = 0; i < 3; i++) {
			HallUser.key(KeyEvent.KEYCODE_BACK);
		}
		assertTrue(HallUser.until(() -> HallUser.shown(SystemMessageRootScene.class) == null, 3000));

		// a game that is not installed: the list of all games, where it downloads
		HallUser.tap(open("Play Go").getBaseInLayout(0, 8));
		RootComponent root = HallUser.root();
		assertSame(root.getGameBoxScene(), root.getCurrentScene());
		assertEquals("游戏已经开始下载，请稍候...", ShadowToast.getTextOfLatestToast());
		assertTrue(HallUser.until(() -> HallUser.shown(SystemMessageRootScene.class) == null, 3000));
		// (its download asks whether a build for another screen will do: not now)
		HallUser.tap(HallUser.shown(StudioDialog.class).getBaseInLayout(1, 0));
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 0));

		// a game the hall does not know
		HallUser.tap(open("Gone").getBaseInLayout(0, 8));
		assertTrue(PlayerInfoBoxTest.texts(HallUser.shown(StudioDialog.class))
				.contains("很抱歉,游戏不存在,请联系客服人员."));
	}

	@Test
	public void aMessageToPopUpOpensOnTheMainPage() throws Exception {
		File data = folder.newFile("pop.txt");
		Files.writeString(data.toPath(), "msg|1|1400000100|5|Sale|Half price today.|{server}/res/sale.html|0|Go\n");
		start(data.getPath(), "Sale");
		assertTrue(HallUser.until(() -> HallUser.shown(MessageContextScene.class) != null, 3000));
		MessageContextScene sale = HallUser.shown(MessageContextScene.class);
		assertTrue(PlayerInfoBoxTest.texts(sale).contains("Sale"));
		HallUser.tap(sale.getBaseInLayout(0, 8));
		assertTrue(HallUser.until(() -> HallUser.shown(WebScene.class) != null, 3000));
		assertEquals(server.getUrl() + "/res/sale.html", shadowOf(HallUser.webView()).getLastLoadedUrl());
	}
}
