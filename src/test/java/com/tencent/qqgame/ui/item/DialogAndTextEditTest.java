package com.tencent.qqgame.ui.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/** The hall's own dialog and its native text field, on the running hall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogAndTextEditTest {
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

	@Test
	public void aSimpleDialogShowsItsTitleAboveItsText() {
		Dialog dialog = Dialog.showSimpleDialog("Title", "text");
		assertEquals("Title", ((StringItem) dialog.titleLabel).getString());
		// The content's top equals the title's height, so the text starts directly under the
		// title.
		assertEquals(dialog.titleLabel.getHeight(), dialog.getDialogContent().getY());
	}

	@Test
	public void textSetOrInsertedTwiceBeforeTheFieldRunsIsAllKept() {
		TextEdit edit = new TextEdit();
		edit.setText("a");
		edit.setText("bc");
		// The field's updates run on the main looper, so only after idling does getText reflect
		// both calls.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("bc", edit.getText());

		edit.insert("x");
		edit.insert("y");
		shadowOf(Looper.getMainLooper()).idle();
		// Worked through: "bc", then x inserted at the start gives "xbc", then y lands after x,
		// giving "xybc".
		assertEquals("xybc", edit.getText());
	}
}
