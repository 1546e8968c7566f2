package com.tencent.qqgame.ui.item;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.HallServer;

/** The hidden resource viewer, opened by a tap on the screen's top-left corner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemManagerResourceViewerTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/data.txt");
		HallUser.sawGuide();
		HallUser.start();
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/** The rows of one tab of the viewer. */
	private static List<String> rows(Dialog viewer, int tab) {
		List<String> rows = new ArrayList<String>();
		for (Component row : ((com.tencent.qqgame.ui.item.List) ((Tab) viewer.getDialogContent()).getTabComponent(tab)).getList()) {
			rows.add(((StringItem) row).getString());
		}
		return rows;
	}

	@Test
	public void theTopLeftCornerOpensTheResourceViewer() {
		// just outside the corner (x < 45, y < 83 on 480x800): nothing
		HallUser.tap(50, 20);
		assertNull(HallUser.shown(Dialog.class));

		HallUser.tap(20, 20);
		Dialog viewer = HallUser.shown(Dialog.class);
		// the hall's data file among the modules, the friend list's worker among the threads
		assertTrue(rows(viewer, 2).toString(), rows(viewer, 2).contains("/CommHall.pak"));
		boolean worker = false;
		for (String thread : rows(viewer, 1)) {
			worker |= thread.startsWith("WorkerThread(活动)");
		}
		assertTrue(rows(viewer, 1).toString(), worker);

		HallUser.key(KeyEvent.KEYCODE_BACK);
		assertNull(HallUser.shown(Dialog.class));
	}
}
