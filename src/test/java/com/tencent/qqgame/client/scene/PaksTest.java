package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.client.scene.model.MsgInfo;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.nineblock.UnitInfo;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.InputField;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.VirtualKeyboard;
import com.tencent.qqgame.ui.util.FaceWindow;
import com.tencent.qqgame.ui.util.ResManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The data files in src/main/assets (made by tools/MakePaks.java) load through ResManager, and
 * every screen opens on them in the class that loads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaksTest {
	private static final long UIN = 10001;
	private Project hall;
	private final Game[] games = new Game[2];

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SystemManager.setInstance(new QQGameSystem(activity));
		hall = ResManager.getcommHallProject();
	}

	@After
	public void tearDown() {
		Common.isLogin = false;
		QQGameSystem.currUinPwd.reset();
		UinPwdManager.getInstance().removeUinPwdByUin(UIN);
		MessageManager.getInstance().removeAllMessage();
		for (Game g : games) {
			if (g != null) {
				GameManager.getInstance().removeRecentlyPlayedGames(g);
				GameManager.getInstance().removeGame(g);
			}
		}
	}

	private static UnitInfo unit(int id, int recommendOrder) {
		UnitInfo unit = new UnitInfo();
		unit.iUnitId = id;
		unit.iGameId = id;
		unit.sUnitName = "Game " + id;
		unit.iRecommendOrder = recommendOrder;
		return unit;
	}

	@Test
	public void eachPakLoadsThroughResManager() {
		assertNotNull(hall);
		assertSame("/CommHall.pak", hall.getPath());
		assertEquals(39, hall.getSize(Project.SCENE));
		assertTrue(hall.getSize(Project.SPRITE) >= 97);
		assertEquals(7, hall.getSize(Project.TABLEDATA));

		LogoScene splash = new LogoScene();
		assertEquals(480, splash.getWidth());
		assertEquals(800, splash.getHeight());

		assertEquals(6, Project.loadProject("/CommKeyboard.pak").getSize(Project.SCENE));
		// The chat faces are drawn from CommGame.pak; the last one takes the size of all.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		FaceWindow.drawFace(canvas, FaceWindow.staticFaceNum - 1);
		assertEquals(40, FaceWindow.Width_FaceItem);
		assertEquals(22, FaceWindow.Height_FaceItem);

		// The heads are the files of CommHead.pak, 0 to 99.
		Bitmap head = GamePlayer.getIcon(99, false);
		assertEquals(48, head.getWidth());
	}

	/** The window shows the given scene, and has a size. */
	private static void assertOpen(Component window, int scene) {
		StudioWindow w = (StudioWindow) window;
		assertEquals(scene, w.getScene().id);
		assertTrue(w.getWidth() > 0 && w.getHeight() > 0);
	}

	/** The friend list builds its scenes on a worker thread. */
	private static void assertOpenSoon(StudioWindow window, int scene) throws InterruptedException {
		for (int i = 0; i < 250 && (window.getScene() == null || window.getScene().id != scene); i++) {
			Thread.sleep(20);
		}
		assertOpen(window, scene);
	}

	@Test
	public void everyHallSceneOpensInItsScreen() throws Exception {
		// the hall as the splash builds it: main hall (1) with the player's panel (2), the
		// recommended (8) and recent games (9), the tool bar (6), the game box (18), friends (31)
		RootComponent root = new RootComponent();
		MainHallScene main = root.getMainHallScene();
		assertOpen(main, 1);
		assertOpen(main.playerInfoScene, 2);
		assertOpen(main.getGamePromoteScene(), 8);
		assertOpen(MainHallScene.getGameQuickStartScene(), 9);
		assertOpen(root.getToolBar(), 6);
		assertOpen(root.getGameBoxScene(), 18);
		FriendListScene friends = root.getFriendListScene();
		assertOpenSoon(friends, 31);
		main.initLoginUserInfo();
		assertOpen(main.playerInfoScene, 3);

		// two games, one recommended, one played lately: rows of the game box (18), the ring
		// (8), the recent games (9), all with the built-in icon of sprite 92, and the game's menu
		// (17)
		games[0] = GameManager.getInstance().updateGame(unit(1, 1));
		games[1] = GameManager.getInstance().updateGame(unit(2, 0));
		GameManager.getInstance().insertRecentlyPlayedGames(games[1]);
		root.getGameBoxScene().updateGameList();
		main.getGamePromoteScene().updateGameList();
		MainHallScene.getGameQuickStartScene().updateGameListIcon();
		root.getGameBoxScene().showGameListItemOperation(games[0]);
		assertOpen(root.getPopComponent(), 17);

		root.showMenu();
		assertOpen(root.getPopComponent(), 14);
		root.toSettingScene();
		assertOpen(root.getCurrentScene(), 19);
		assertOpen(new OptionScene(hall), 20);
		StudioWindow buttons = new StudioWindow();
		buttons.setProject(hall);
		buttons.loadMapScene(21);
		assertOpen(buttons, 21);

		// logging in: the bar (4), the panel (10), the saved accounts (12), logging in (11), the
		// code to type (13)
		UinPwdManager.getInstance().addUinPwd(UIN, false, false, false, null, 0, "", false,
				(short) 0, true, "");
		LoginRootScene login = main.createLoginView();
		assertOpen(login.getComponent(1), 4);
		LoginGameScene panel = login.loginGame;
		assertOpen(panel, 10);
		panel.itemAction(panel.getBaseInLayout(1, 10), panel);
		assertOpen(panel.getPopComponent(), 12);
		login.setToLoginProcess(String.valueOf(UIN));
		assertOpen(login.loginProcess, 11);
		login.setToMSFVerify(new byte[0], null);
		assertOpen(login.msfVerifyScene, 13);

		// messages: the bar (5), the list (15), one message with its button (16)
		MsgInfo message = new MsgInfo();
		message.cMsgType = MsgInfo.MSGTYPE_LINK;
		message.sTitle = "Title";
		message.sContent = "Text";
		message.sUrl = "http://page.invalid/";
		message.sLeftButton = "Open";
		MessageManager.getInstance().addMessage(message, false);
		SystemMessageRootScene messages = new SystemMessageRootScene(hall, root, 1);
		assertOpen(messages.statusBar, 5);
		assertOpen(messages.getComponent(0).getComponent(0), 15);
		messages.setState(2);
		messages.getMsgContextScene().setMessage(message);
		assertOpen(messages.getMsgContextScene(), 16);

		// friends logged in (28), a player's page (29), news (30)
		Common.isLogin = true;
		QQGameSystem.currUinPwd.uin = UIN;
		friends.initScene(FriendListScene.MSG_ID_LOGINED_SCENE);
		assertOpenSoon(friends, 28);
		// the player's level, half way to the next: the level bars of the panels
		UserInfo player = new UserInfo(UIN);
		player.sNickName = "Player";
		player.iMgUserLevel = 2;
		player.iMgUserPrevValue = 100;
		player.iMgUserNextValue = 200;
		player.iMgUserValue = 150;
		main.myInfo = player;
		main.updatePlayerInfoScene(false);
		assertOpen(new PlayerInfoBox(root, player, true), 29);
		assertOpen(new PlayerFeedsScene(root, player, "http://page.invalid/",
				PlayerFeedsScene.WEB_CATEGORY_FEEDS, true), 30);

		// pages of their own
		assertOpen(new UpdateScene("http://update.invalid/", 0), 0);
		assertOpen(new HelpAboutScene(hall, HelpAboutScene.STATE_ABOUNT), 22);
		assertOpen(new HelpAboutScene(hall, 0), 23);
		assertOpen(new UserLevelScene(player), 24);
		assertOpen(new WapScene("http://page.invalid/", false), 32);
		assertOpen(new WebScene("http://page.invalid/", false), 33);
		assertOpen(new WapToolBarScene(null), 7);
		assertOpen(new WeiBoShareScene(), 35);
		assertOpen(new AdScene(), 37);
		assertOpen(new GuideScene(hall), 38);

		// dialogs and notes: a question (25), a notice (26), refreshing friends (34), sending a
		// post (36); scene 27 is loaded by nothing
		StudioDialog ask = DialogUtil.showAskTipsDialog("?", hall, root, null);
		assertOpen(ask, 25);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			text.append("a long notice ");
		}
		// A long text repeats the middle of the box.
		StudioDialog notice = DialogUtil.showComfirmTipsDialog(text.toString(), hall, root);
		assertEquals(26, notice.getScene().id);
		assertTrue(notice.getHeight() > ask.getHeight());
		for (int scene : new int[] { 34, 36 }) {
			StudioDialog note = new StudioDialog(hall);
			note.loadMapScene(scene, true);
			assertOpen(note, scene);
		}
	}

	@Test
	public void theKeyboardTypesInEachOfItsScenes() {
		Component screen = new Component();
		screen.setSize(480, 800);
		SystemManager.setUI(screen);
		// letters (scene 3), symbols (4), digits (5): the first key of each
		int[] method = { VirtualKeyboard.INPUT_METHOD_SMALL_LETTER,
				VirtualKeyboard.INPUT_METHOD_SYMBOL, VirtualKeyboard.INPUT_METHOD_NUMBER };
		String[] typed = { "q", "1", "1" };
		for (int i = 0; i < method.length; i++) {
			InputField field = new InputField("", 2, 16);
			screen.append(field);
			field.setInputMethod(method[i]);
			field.edit();
			VirtualKeyboard keyboard = field.getVirtualKeyboard();
			assertEquals(3 + i, keyboard.getScene().id);
			press(keyboard, 0);
			assertEquals(typed[i], field.getString());
			if (i == 0) {
				// Shift (key 19) turns to capitals on the same scene.
				press(keyboard, 19);
				press(keyboard, 0);
				assertEquals("qQ", field.getString());
			}
		}
	}

	private static void press(VirtualKeyboard keyboard, int key) {
		for (int i = 0; i < 20 && !keyboard.isOpen(); i++) {
			keyboard.handle();
		}
		Base b = keyboard.getBaseInLayout(1, key);
		int x = b.getX() + b.getWidth() / 2, y = b.getY() + b.getHeight() / 2;
		keyboard.touchEventDown(x, y);
		keyboard.touchEventUp(x, y);
	}
}
