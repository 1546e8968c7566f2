/*
 * Signs a user in against a server fed from data.txt, walks from the tool bar into the settings
 * and taps one row, then reads the activity the hall asked Android to start. setUp must leave the
 * hall up before the test taps, and tearDown signs the user out before the server stops.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.studio.DataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.HallServer;

/** The settings' SMS authentication row opens the SMS composer with the hall's text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingSceneTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/data.txt");
		// The guide is marked as seen before the start, so start does not stop at it.
		HallUser.sawGuide();
		HallUser.start();
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	@Test
	public void smsAuthenticationOpensTheComposer() {
		RootComponent root = HallUser.root();
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 4));
		HallUser.tap(HelpAboutSceneTest.settingsRow(7));

		// getNextStartedActivity returns the earliest start not yet read, so the composer has to
		// be the first activity these two taps start.
		Intent composer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, composer.getAction());
		assertEquals("vnd.android-dir/mms-sms", composer.getType());
		// the text of table 2 of the hall's data file
		DataTable text = (DataTable) root.getMainHallScene().getProject().getObject(0, 2);
		assertEquals(text.getData(0, 2), composer.getStringExtra("sms_body"));
	}
}
