/*
 * Opens the about page from the menu and the help page from the settings. Each page must show its
 * text from table 2 of the hall's data and then return to the scene it was opened from. setUp
 * serves data.txt through HallUser and starts the hall. tearDown leaves the hall and stops the
 * server.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StudioDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/** The about page from the menu and the help page from the settings (HelpAboutScene). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpAboutSceneTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/data.txt");
		// Marks the guide as seen before starting, so no first-start guide covers the main hall.
		HallUser.sawGuide();
		HallUser.start();
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/** The row of the settings list that acts as the given sprite. */
	static Component settingsRow(int sprite) {
		// Scans the rows of the shown settings List and matches each row's int value 0 against
		// sprite; returns null when no row matches.
		List list = HallUser.shown(List.class);
		for (Component row : list.getList()) {
			if (row.getIntValue(0) == sprite) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void aboutAndHelpShowTheirTextsAndReturn() {
		RootComponent root = HallUser.root();
		// table 2 of the hall's data file: the about text, the help text
		DataTable text = (DataTable) root.getMainHallScene().getProject().getObject(0, 2);

		HallUser.key(KeyEvent.KEYCODE_MENU);
		// Taps the menu dialog's item at layout 1, index 3, which has to open the about page.
		HallUser.tap(HallUser.shown(StudioDialog.class).getBaseInLayout(1, 3));
		HelpAboutScene about = HallUser.shown(HelpAboutScene.class);
		// Reads every text on the page and looks for cell (0,0) of the table, the about text.
		assertTrue(PlayerInfoBoxTest.texts(about).contains(text.getData(0, 0)));
		HallUser.tap(about.getBaseInLayout(1, 2));
		// The page may take a moment to close, so the test waits up to 3 s before checking that
		// the main hall is current again.
		assertTrue(HallUser.until(() -> HallUser.shown(HelpAboutScene.class) == null, 3000));
		assertSame(root.getMainHallScene(), root.getCurrentScene());

		HallUser.tap(root.getToolBar().getBaseInLayout(1, 4));
		SettingScene settings = HallUser.shown(SettingScene.class);
		// The row acting as sprite 6 must open help, whose text is cell (0,1).
		HallUser.tap(settingsRow(6));
		HelpAboutScene help = HallUser.shown(HelpAboutScene.class);
		assertTrue(PlayerInfoBoxTest.texts(help).contains(text.getData(0, 1)));
		// The back key also closes the page, and the current scene returns to the settings rather
		// than to the main hall.
		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertTrue(HallUser.until(() -> HallUser.shown(HelpAboutScene.class) == null, 3000));
		assertSame(settings, root.getCurrentScene());
	}
}
