/*
 * Checks that text typed into the share screen's field and left unsent is still there when the
 * screen is opened again. setUp starts a HallServer from a data file, marks the guide as seen and
 * starts the hall, and tearDown leaves the hall before stopping that server. open builds a new
 * WeiBoShareScene over the current root, shows it and waits until field() finds an EditText among
 * the view manager's children. The test types a draft, presses back, waits for the field to
 * vanish, then opens a fresh scene and waits for the draft.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/** The share screen, opened over the hall as the profile box opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeiBoShareSceneTest {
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

	/** The share screen's text field, once the hall shows it. */
	private static EditText field() {
		// Only direct children of the view manager are scanned, and the first EditText wins; null
		// means no share screen is showing, which the waits use as "closed".
		ViewGroup views = SystemManager.getInstance().getViewManager();
		for (int i = 0; i < views.getChildCount(); i++) {
			if (views.getChildAt(i) instanceof EditText) {
				return (EditText) views.getChildAt(i);
			}
		}
		return null;
	}

	private static void open() {
		WeiBoShareScene share = new WeiBoShareScene();
		share.setBackUI(SystemManager.getRoot());
		QQGameSystem.show(share);
		// Fails the test if no field shows up within 5000 ms.
		assertTrue(HallUser.until(() -> field() != null, 5000));
	}

	@Test
	public void textLeftUnsentIsThereWhenTheShareScreenOpensAgain() {
		open();
		field().setText("draft");
		HallUser.key(KeyEvent.KEYCODE_BACK);
		// Waiting for the field to disappear keeps the second open from finding the first screen's
		// field still attached.
		assertTrue(HallUser.until(() -> field() == null, 5000));

		open();
		// A new WeiBoShareScene is built by the second open, so the draft can pass only if it
		// outlives the first scene instance.
		assertTrue(HallUser.until(() -> "draft".equals(field().getText().toString()), 5000));
	}
}
