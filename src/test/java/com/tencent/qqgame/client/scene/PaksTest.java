package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.client.scene.util.DialogUtil;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The data files in src/main/assets (made by tools/MakePaks.java) load through ResManager, and
 * the screens open on them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaksTest {
	private Project hall;

	@Before
	public void setUp() {
		SystemManager system = new SystemManager();
		SystemManager.setInstance(system);
		system.init(Robolectric.buildActivity(Activity.class).setup().get());
		hall = ResManager.getcommHallProject();
	}

	@Test
	public void eachPakLoadsThroughResManager() {
		assertNotNull(hall);
		assertSame("/CommHall.pak", hall.getPath());
		assertEquals(39, hall.getSize(Project.SCENE));
		assertTrue(hall.getSize(Project.SPRITE) >= 97);
		assertEquals(7, hall.getSize(Project.TABLEDATA));

		StudioWindow splash = new StudioWindow();
		splash.loadPakProject("/CommSplash.pak");
		splash.loadMapScene(0);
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

	/** Each scene opens in the window class that loads it and is its own size. */
	private static void assertOpen(StudioWindow window, int scene) {
		assertEquals(scene, window.getScene().id);
		assertEquals(window.getScene().getWidth(), window.getWidth());
		assertTrue(window.getHeight() > 0);
	}

	@Test
	public void hallScenesOpenInTheirWindows() {
		Component parent = new Component();
		parent.setSize(480, 800);
		// bars, menus and notes opened as dialogs
		for (int scene : new int[] { 4, 5, 14, 17 }) {
			assertOpen(new StudioDialog(hall, scene), scene);
		}
		for (int scene : new int[] { 34, 36 }) {
			StudioDialog note = new StudioDialog(hall);
			note.loadMapScene(scene, true);
			assertOpen(note, scene);
		}
		StudioWindow buttons = new StudioWindow();
		buttons.setProject(hall);
		buttons.loadMapScene(21);
		assertOpen(buttons, 21);
		assertOpen(new WapToolBarScene(null), 7);
		assertOpen(new OptionScene(hall), 20);
		StudioDialog ask = DialogUtil.showAskTipsDialog("?", hall, parent, null);
		assertOpen(ask, 25);
		// A long text repeats the middle of the box.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			text.append("a long notice ");
		}
		StudioDialog notice = DialogUtil.showComfirmTipsDialog(text.toString(), hall, parent);
		assertEquals(26, notice.getScene().id);
		assertTrue(notice.getHeight() > ask.getHeight());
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
