package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.util.ResManager;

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
import java.nio.file.Files;

import standin.HallServer;

/**
 * J6, the screen-fit check: the server says the hall installed is not the build made for the
 * device, the hall offers the one that is, downloads it and, wiping the hall's own data, hands it
 * to the installer. A newer hall waits for the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PkgCheckerTest {
	private static final File DATA = new File("src/test/resources/standin/jobs");
	private static final String UNFIT = "检测到您安装的QQ游戏大厅版本不适用于您目前的机型，是否下载并安装适配版本？";
	private HallServer server;

	private ActivityController<QQGameHallActivity> start(String data) throws Exception {
		String setting = System.getProperty("qqgame.server");
		server = HallServer.start(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)), new File(DATA, data));
		Device.newProcess();
		return Device.launch(new Intent());
	}

	/** The server stops, and the hall's process with the test. */
	@After
	public void end() {
		server.stop();
		Device.newProcess();
	}

	/** The latest system dialog once it shows this message. */
	private static AlertDialog dialog(String message) {
		assertTrue(Device.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 20000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void anUnfitHallIsReplacedByTheBuildForTheScreenAndItsDataWiped() throws Exception {
		ActivityController<QQGameHallActivity> hall = start("unfit.txt");

		AlertDialog unfit = dialog(UNFIT);
		// by now the hall keeps its game list on the SD card
		File games = new File(ResManager.getHallResBasePath(), ".config");
		assertTrue(Device.until(games::exists, 10000));
		unfit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HallStart.pass(100);
		AlertDialog install = dialog("文件下载完成，是否安装？");
		File apk = new File(ResManager.getHallResBasePath() + "/0/hall_fit.apk");
		assertArrayEquals(Files.readAllBytes(new File(DATA, "hall_fit.apk").toPath()), Files.readAllBytes(apk.toPath()));
		File startInfo = hall.get().getFileStreamPath(MsgHandle.RMS_LOACL_START_INFO);
		assertTrue(startInfo.exists());
		install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HallStart.pass(100);

		Intent view = null;
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			view = Intent.ACTION_VIEW.equals(i.getAction()) ? i : view;
		}
		assertNotNull(view);
		assertEquals("application/vnd.android.package-archive", view.getType());
		assertEquals(apk.getPath(), view.getData().getPath());
		// the hall's own data is gone, but for the package
		assertFalse(startInfo.exists());
		assertFalse(games.exists());
		assertTrue(apk.exists());
		assertTrue(hall.get().isFinishing());
		assertEquals(0, Device.destroy(hall));
	}

	/** The hall's own question (an update), null when none shows. */
	private static StudioDialog question() {
		StudioDialog d = Device.find(StudioDialog.class);
		return d != null && d.getScene().id == 25 ? d : null;
	}

	@Test
	public void aNewerHallIsOfferedOnlyOnceTheFitCheckIsOver() throws Exception {
		start("unfit-update.txt");
		AlertDialog unfit = dialog(UNFIT);
		// the start reply, which names the newer hall, is in
		assertTrue(Device.until(() -> "Then a newer hall.".equals(Common.getTStartInfo().sUpgradeMsg), 20000));
		HallStart.pass(500);
		assertNull(question());

		unfit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(Device.until(() -> question() != null, 5000));
		assertEquals("Then a newer hall.\n", Device.text(question()));
	}
}
