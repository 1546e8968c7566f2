package com.tencent.qqgame.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import standin.HallServer;

/**
 * J37, leaving the hall: Back on the hall asks, and yes finishes the activity, which lets go of
 * its receivers and ends the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallExitTest {
	private HallServer server;

	@Before
	public void startServer() throws Exception {
		String setting = System.getProperty("qqgame.server");
		// The port is what follows the colon of qqgame.server, so "host:8080" gives 8080.
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
				new File("src/test/resources/standin/jobs/plain.txt"));
		Device.newProcess();
	}

	/** The server stops, and the hall's process with the test. */
	@After
	public void end() {
		server.stop();
		Device.newProcess();
	}

	/** The hall, up and past the guide of a new install. */
	private static ActivityController<QQGameHallActivity> hall() {
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		Device.passGuide();
		return hall;
	}

	/** The hall's question, once it shows. */
	private static StudioDialog question(String text) {
		// Fails the test unless a StudioDialog with exactly this text shows within 5 s. The dialog
		// is looked up again on return, so the caller gets the one shown at that moment.
		assertTrue(Device.until(() -> Device.find(StudioDialog.class) != null
				&& Device.text(Device.find(StudioDialog.class)).equals(text), 5000));
		return Device.find(StudioDialog.class);
	}

	/** Whether a receiver of the app is registered for the action. */
	private static boolean listening(String action) {
		// True as soon as any registered receiver's filter has the action, false if none has it.
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.getIntentFilter().hasAction(action)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void backAsksAndYesEndsTheHall() throws Exception {
		ActivityController<QQGameHallActivity> hall = hall();
		// Checked first, so that the assertFalse calls below show the receiver was let go, not
		// that it was never there.
		assertTrue(listening("com.tencent.qqgame.gamenotification"));

		Device.key(KeyEvent.KEYCODE_BACK);
		// Button 1 is the one that finishes the activity.
		Device.tap(question("是否退出游戏大厅? \n"), 1);
		assertTrue(hall.get().isFinishing());
		assertEquals(0, Device.destroy(hall));
		assertFalse(listening("com.tencent.qqgame.gamenotification"));
		assertFalse(listening("com.tencent.qqgame.action.sdkreceiver"));
	}

	@Test
	public void cancelKeepsTheHallAndTheMenusExitAsksTheSame() throws Exception {
		ActivityController<QQGameHallActivity> hall = hall();
		Device.key(KeyEvent.KEYCODE_BACK);
		// Button 0 closes the question and leaves the activity running.
		Device.tap(question("是否退出游戏大厅? \n"), 0);
		assertNull(Device.find(StudioDialog.class));
		assertFalse(hall.get().isFinishing());

		Device.key(KeyEvent.KEYCODE_MENU);
		// Button 0 of the menu dialog leads to the same exit question as Back.
		Device.tap(Device.find(StudioDialog.class), 0);
		Device.tap(question("是否退出游戏大厅? \n"), 1);
		assertTrue(hall.get().isFinishing());
		assertEquals(0, Device.destroy(hall));
	}
}
