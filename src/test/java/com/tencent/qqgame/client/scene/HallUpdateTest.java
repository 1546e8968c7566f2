/*
 * Tests the hall's self-update by launching the real activity against a HallServer that answers
 * from a job file. Each test calls start, which stops any earlier server, starts a new one, resets
 * the process state and launches QQGameHallActivity. end stops the server and resets the process
 * again, so later tests begin clean. question waits for the update prompt. The tests then tap one
 * of its buttons and check where the hall goes: into UpdateScene and the installer, back to the
 * main root, or finishing.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import standin.HallServer;

/**
 * J5, the hall's own update: the start reply names a newer hall, the hall asks, and on yes
 * downloads the package in UpdateScene and hands it to the system's installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HallUpdateTest {
	/**
	 * Holds the job files each test names, and hall.apk, whose bytes the downloaded package must
	 * match exactly.
	 */
	private static final File DATA = new File("src/test/resources/standin/jobs");
	private HallServer server;

	private ActivityController<QQGameHallActivity> start(String data) throws Exception {
		if (server != null) {
			server.stop();
		}
		String setting = System.getProperty("qqgame.server");
		// The port is the text after the first ':' of the qqgame.server property, so "host:8080"
		// gives 8080; the property must be set, or substring is called on null.
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)), new File(DATA, data));
		// Resets the process before launching, so the hall starts as a new process would rather
		// than on state from the previous launch.
		Device.newProcess();
		return Device.launch(new Intent());
	}

	/** The server stops, and the hall's process with the test. */
	@After
	public void end() {
		server.stop();
		Device.newProcess();
	}

	/** The hall's question about the update, once it shows. */
	private static StudioDialog question() {
		// Polls for up to 20 s until a StudioDialog on scene 25 is open; Hand.tips also counts
		// scene 25 among the tip dialogs, and the assert fails the test on timeout.
		assertTrue(Device.until(() -> Device.find(StudioDialog.class) != null
				&& Device.find(StudioDialog.class).getScene().id == 25, 20000));
		return Device.find(StudioDialog.class);
	}

	@Test
	public void aForcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
		ActivityController<QQGameHallActivity> hall = start("forced.txt");

		StudioDialog ask = question();
		assertEquals("Update now.\n", Device.text(ask));
		// Button 1 accepts the update, and the hall must switch its root to UpdateScene at once.
		Device.tap(ask, 1);
		assertTrue(SystemManager.getRoot() instanceof UpdateScene);

		Intent install = null;
		// Polls in 100 ms steps for up to 20 s. The app's started activities form a queue, so each
		// step drains intents that are not ACTION_VIEW until it finds a VIEW intent or the queue
		// is empty.
		long end = System.currentTimeMillis() + 20000;
		while (install == null && System.currentTimeMillis() < end) {
			HallStart.pass(100);
			install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
				install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
		}
		assertNotNull(install);
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The download must be saved as hall.apk under UpdateScene.getSavePath, and the install
		// intent must point at that file.
		assertEquals(new File(UpdateScene.getSavePath(), "hall.apk"), apk);
		assertArrayEquals(Files.readAllBytes(new File(DATA, "hall.apk").toPath()), Files.readAllBytes(apk.toPath()));
		// the hall quits for the installer
		assertTrue(hall.get().isFinishing());
		assertEquals(0, Device.destroy(hall));
	}

	@Test
	public void refusingAForcedUpdateQuitsTheHallAndRefusingAnOptionalOneKeepsIt() throws Exception {
		ActivityController<QQGameHallActivity> hall = start("forced.txt");
		// Button 0 refuses; refusing a forced update alone is enough to finish the activity.
		Device.tap(question(), 0);
		assertTrue(hall.get().isFinishing());
		assertEquals(0, Device.destroy(hall));

		hall = start("optional.txt");
		StudioDialog ask = question();
		assertEquals("A new hall is out.\n", Device.text(ask));
		Device.tap(ask, 0);
		// Refusing the optional update only closes the prompt: the root stays RootComponent and
		// the activity keeps running.
		assertFalse(SystemManager.getInstance().hasPopComponent(ask));
		assertTrue(SystemManager.getRoot() instanceof RootComponent);
		assertFalse(hall.get().isFinishing());
	}
}
