package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.ui.util.ResManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.HallServer;

/**
 * A native (APK) game (J18): downloaded from the server's resource root, handed to the system
 * installer, and once installed started with the hall's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeGameTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	private static void allowPackagesFromOutsideTheMarket(int on) {
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "install_non_market_apps", on);
	}

	@Test
	public void aGameDownloadsInstallsAndStartsWithTheHallsExtras() throws Exception {
		byte[] apk = "the package of chess".getBytes(StandardCharsets.UTF_8);
		Files.write(new File(folder.getRoot(), "chess.apk").toPath(), apk);
		server = GameUser.serve(folder.getRoot(), "game|1300000000|1002|com.example.chess|1|5|icon.png|chess.apk|80|1|0|4");
		allowPackagesFromOutsideTheMarket(0);
		ActivityController<QQGameHallActivity> hall = GameUser.start();

		// All games, the Install button of the first row
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		GameUser.tap(410, 200);
		GameUser.waitFor("the download", 10000, () -> TaskManager.getInstance().getTask("1002") == null);
		File saved = new File(ResManager.getHallResBasePath(), "chess.apk");
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		// packages from outside the market are not allowed: the hall opens the settings
		assertEquals("android.settings.APPLICATION_SETTINGS", GameUser.startedActivity().getAction());
		assertNull(GameUser.startedActivity());

		// allowed now: the next tap hands the downloaded package to the system installer
		allowPackagesFromOutsideTheMarket(1);
		GameUser.tap(410, 200);
		Intent installer = GameUser.startedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(saved.getPath(), installer.getData().getPath());

		// installed (the package's name is the game's name, as the placeholder can't be read)
		GameUser.install("com.example.chess");
		assertEquals(10009, GameManager.getInstance().searchGame(1002).getRunningInfo().getCurVersion());
		GameUser.tap(410, 200);
		// not signed in: the hall asks first, then starts the game
		GameUser.signIn("10001", "secret");
		Intent game = GameUser.startedActivity();
		assertEquals("com.example.chess", game.getComponent().getPackageName());
		assertTrue(game.getBooleanExtra("KEY_START_FROM_HALL", false));
		assertTrue(game.getBooleanExtra("KEY_HALL_FLAG", false));
		assertEquals(10001L, game.getLongExtra("KEY_CURACCOUNT", 0));
		assertNotNull(game.getByteArrayExtra("KEY_CUR_PWD"));

		// the game is slow to come up: while the hall stays in front it starts it again each second
		HallStart.pass(1100);
		assertEquals("com.example.chess", GameUser.startedActivity().getComponent().getPackageName());
		// the game in front, the hall behind: no more starts
		hall.pause().windowFocusChanged(false);
		HallStart.pass(3000);
		assertNull(GameUser.startedActivity());
	}

	/** Taps the Install button of a row of the game list (rows at y 200, 320, 440). */
	private static void install(int row) {
		GameUser.tap(410, 200 + 120 * row);
	}

	/** The text of the dialog the tap brought up, which the OK button then closes. */
	private static String refusal() {
		String text = String.join("", GameUser.popupTexts());
		GameUser.tap(240, 470);
		assertTrue(GameUser.popups().isEmpty());
		return text;
	}

	@Test
	public void theHallRefusesBeforeDownloadingWhatCannotBeInstalled() throws Exception {
		// a game of the download type, one for game VIPs only, and a plain one
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|3001|Download|1|2|icon.png|a.apk|1|1",
				"game|1300000000|3002|Vip|2|5|icon.png|b.apk|1|2",
				"game|1300000000|3003|Plain|3|5|icon.png|c.apk|1|1");
		GameUser.start();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);

		install(0);
		assertEquals("暂时不支持下载类型。", refusal());
		install(1);
		assertEquals("该游戏需要优先体验资格，请您先登录。", refusal());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		install(2);
		assertEquals("请检查SD卡是否正常。", refusal());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 40 KB inside, then on the SD card
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 10, 10, 10);
		install(2);
		assertEquals("存储空间不够。", refusal());
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10, 10, 10);
		install(2);
		assertEquals("SDCard存储空间不够。", refusal());
		assertTrue(TaskManager.getInstance().getTaskList().isEmpty());
	}

	@Test
	public void aFailedDownloadAsksAndGoesOnWhenTold() throws Exception {
		File late = new File(folder.getRoot(), "late.apk");
		Files.write(late.toPath(), new byte[] { 1, 2, 3 });
		server = GameUser.serve(folder.getRoot(), "game|1300000000|3101|com.example.late|1|5|icon.png|late.apk|1|1|0|4");
		allowPackagesFromOutsideTheMarket(1);
		GameUser.start();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		// the package is gone from the server for a while
		byte[] apk = Files.readAllBytes(late.toPath());
		late.delete();
		install(0);
		GameUser.waitFor("the error", 10000,
				() -> GameManager.getInstance().searchGame(3101).getErrorString() != null);
		assertTrue(GameUser.popups().isEmpty());

		// the next tap asks whether to go on; with the package there, OK downloads and installs it
		install(0);
		assertEquals(Arrays.asList("网络异常，是否继续下载？"), GameUser.popupTexts());
		Files.write(late.toPath(), apk);
		GameUser.tap(335, 470);
		GameUser.waitFor("the download", 10000, () -> TaskManager.getInstance().getTask("3101") == null);
		HallStart.pass(300);
		assertEquals(new File(ResManager.getHallResBasePath(), "late.apk").getPath(),
				GameUser.startedActivity().getData().getPath());
	}
}
