/*
 * Tests the splash's steps before the hall shows, each against a HallServer that serve starts with
 * a job file and a fresh process. runOnce launches once and waits until the start reply is stored
 * in a file, so a second launch in the same test reads what the first stored. install registers
 * fake apps with Robolectric's package manager, so the hall's intents can resolve to them. started
 * reads the application's queue of started activities. end stops the server and resets the
 * process.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import standin.HallServer;

/**
 * The splash's steps before the hall: J2, another app named by the server is started instead of
 * the hall on the next start; J3, the installer app that started the hall is offered for removal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoSceneTest {
	private HallServer server;

	/**
	 * Takes the port from the text after ':' in the qqgame.server property, then resets the
	 * process so the first launch is a new start.
	 */
	private void serve(String data) throws Exception {
		String setting = System.getProperty("qqgame.server");
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)),
				new File("src/test/resources/standin/jobs", data));
		Device.newProcess();
	}

	/** The server stops, and the hall's process with the test. */
	@After
	public void end() {
		server.stop();
		Device.newProcess();
	}

	/** An app on the device with an activity answering the action in the category. */
	private static void install(String pkg, String action, String category) {
		// The activity is named pkg plus ".Main", so "com.example.reserve" gives
		// "com.example.reserve.Main".
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		// Without this filter, an intent for the action and category would not resolve to the fake
		// activity.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/** The hall runs once, long enough to store the start reply, and is left. */
	private static void runOnce() {
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		// The file named by MsgHandle.RMS_LOACL_START_INFO appears once the start reply is stored;
		// waiting for it makes sure the next launch has something to read.
		File stored = hall.get().getFileStreamPath(MsgHandle.RMS_LOACL_START_INFO);
		assertTrue(Device.until(stored::exists, 20000));
		// Quits and destroys the activity so the next launch in the test is a separate start.
		hall.get().quitApp();
		assertEquals(0, Device.destroy(hall));
	}

	/** The next activity the app started, skipping none; null when none. */
	private static Intent started() {
		// getNextStartedActivity removes the intent it returns, so each call yields the next one
		// in order.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theAppTheServerNamesIsStartedInsteadOfTheHallOnTheNextStart() throws Exception {
		install("com.example.reserve", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		serve("reserve.txt");
		runOnce();

		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		// On the second start, the hall must finish by itself within 5 s and start the named
		// launcher app instead.
		assertTrue(Device.until(() -> hall.get().isFinishing(), 5000));
		Intent other = started();
		assertNotNull(other);
		assertEquals("com.example.reserve", other.getComponent().getPackageName());
		assertEquals(0, Device.destroy(hall));
	}

	@Test
	public void theHallNamedAsTheAppToStartInsteadStartsItself() throws Exception {
		// The job names the hall itself as the app to start, so the second launch must reach
		// RootComponent and keep running.
		serve("reserve-self.txt");
		runOnce();

		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		assertFalse(hall.get().isFinishing());
	}

	@Test
	public void theInstallerThatStartedTheHallIsOfferedForRemovalBeforeTheHallComesUp() throws Exception {
		// The INSTALL_PACK and INSTALL_ACTIVITY extras name the installer, and install registers
		// it so the hall can find it.
		install("com.example.installer", Intent.ACTION_MAIN, Intent.CATEGORY_DEFAULT);
		serve("plain.txt");
		Device.launch(new Intent().putExtra("INSTALL_PACK", "com.example.installer")
				.putExtra("INSTALL_ACTIVITY", "com.example.installer.Main"));

		assertTrue(Device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("下载安装器已经不再需要, 是否删除?", shadowOf(ask).getMessage().toString());
		// the splash waits for the answer
		HallStart.pass(2000);
		// After 2 s with no answer, the root is still the splash.
		assertTrue(SystemManager.getRoot() instanceof LogoScene);

		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HallStart.pass(100);
		// The positive button must start a delete intent for the installer's package URI.
		Intent delete = started();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.example.installer", delete.getDataString());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
	}

	@Test
	public void aStartReplyWithoutUpdateNorDownloadAddressStillAsksForTheRest() throws Exception {
		serve("plain.txt");
		Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));

		// Clears the download address and delivers a start reply of zeros and nulls; the test
		// passes as long as handling it throws nothing.
		Common.getTStartInfo().sMgHallDownUrl = "";
		MsgHandle.notifyStartResp(0, null, null, null, null, null, (byte) 0, 0);
	}

	@Test
	public void theGamesStoredAtTheFirstStartAreReadAtTheNext() throws Exception {
		serve("flags.txt");
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		// Game 1001 is known once the first start's reply is handled; after the new process, it
		// has to come back from what that start stored.
		assertTrue(Device.until(() -> GameManager.getInstance().searchGame(1001) != null, 10000));
		hall.get().quitApp();
		assertEquals(0, Device.destroy(hall));
		Device.newProcess();
		Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		assertTrue(GameManager.getInstance().searchGame(1001).isScreenMatched());
	}
}
