package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.module.download.TaskManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.HallServer;

/**
 * A long press on a game of the game box (J23) offers what can be done with it: start, install,
 * update or uninstall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameOperationsTest {
	/**
	 * A new folder for each test, deleted after it; it is the server's resource root.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by each test through GameUser.serve; stop() relies on every test having set it.
	 */
	private HallServer server;

	@After
	public void stop() {
		server.stop();
		// Drops the downloads, ads and sign-in state that would otherwise leak into the next test.
		GameUser.newProcess();
	}

	/** A long press on a row of the game list (rows at y 200, 320, 440): the menu's items. */
	private static java.util.List<String> menu(int row) {
		// Row 0 is pressed at y 200, row 2 at 200 + 120 * 2 = 440.
		GameUser.longPress(200, 200 + 120 * row);
		return GameUser.popupTexts();
	}

	/** The games of the installed list. */
	private static java.util.List<Game> installed() {
		return GameManager.getInstance().getInstalledGames();
	}

	@Test
	public void anInstalledGameIsUpdatedAndUninstalled() throws Exception {
		// The served package's exact bytes, compared later with the file handed to the installer.
		byte[] apk = "chess, version 2".getBytes(StandardCharsets.UTF_8);
		Files.write(new File(folder.getRoot(), "chess.apk").toPath(), apk);
		// The id 7001 and the package name in this record are what the download task and the menu
		// texts below refer to.
		server = GameUser.serve(folder.getRoot(), "game|1300000000|7001|com.example.chess|1|5|icon.png|chess.apk|1|1");
		// Turns on the system setting for installs from outside the market before any install is
		// asked for.
		Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "install_non_market_apps", 1);
		// installed before, in a version older than the server's
		GameUser.addPackage("com.example.chess");
		GameUser.start();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);

		assertEquals(Arrays.asList("更新游戏", "卸载游戏"), menu(0));
		GameUser.choose("更新游戏");
		// The confirmation names the game by its package name.
		assertEquals(Arrays.asList("是否升级游戏com.example.chess？"), GameUser.popupTexts());
		GameUser.tap(335, 470);
		// The finished download's task leaves TaskManager, which ends the wait.
		GameUser.waitFor("the download", 10000, () -> TaskManager.getInstance().getTask("7001") == null);
		// Time for the installer activity to be started after the download.
		HallStart.pass(300);
		Intent installer = GameUser.startedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The installer gets a file holding exactly the served bytes.
		assertArrayEquals(apk, Files.readAllBytes(new File(installer.getData().getPath()).toPath()));

		// replaced by the new version: nothing to update any more
		GameUser.systemBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.chess")));
		assertEquals(Arrays.asList("卸载游戏"), menu(0));
		GameUser.choose("卸载游戏");
		assertEquals(Arrays.asList("是否卸载游戏com.example.chess？"), GameUser.popupTexts());
		GameUser.tap(335, 470);
		Intent uninstaller = GameUser.startedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstaller.getAction());
		assertEquals("package:com.example.chess", uninstaller.getDataString());
		// Starting the uninstaller alone keeps the game in the installed list.
		assertTrue(installed().contains(GameManager.getInstance().searchGame(7001)));
		// removed: no longer installed
		GameUser.uninstall("com.example.chess");
		// The removal broadcast is what takes the game out of the list.
		assertFalse(installed().contains(GameManager.getInstance().searchGame(7001)));
	}

	@Test
	public void theMenuFollowsTheGameAndAnInHallGameIsUninstalledByDeletingItsFiles() throws Exception {
		// the in-hall game's package: a zip in its id's folder
		File zip = new File(folder.getRoot(), "7103/five.apk");
		// Creates the id's folder so the stream can create the file inside it.
		zip.getParentFile().mkdirs();
		// The stream is closed before the server starts, so the zip's directory is written and the
		// file can be read as a zip.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			out.write("the manifest of Five".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			out.write("Manifest-Version: 1.0".getBytes(StandardCharsets.UTF_8));
		}
		// Rows 0, 1 and 2 of the list follow these records in order, which is why each row's menu
		// differs below.
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|7101|Quiz|1|3|icon.png|{server}/res/quiz.html|1",
				"game|1300000000|7102|com.example.go|2|5|icon.png|go.apk|1",
				"game|1300000000|7103|Five|3|4|icon.png|7103/five.apk|1|1|0|4");
		GameUser.start();
		Game five = GameManager.getInstance().searchGame(7103);
		// Where the install will put each zip entry, worked out from the game before it is
		// installed.
		File manifest = new File(DownloadManager.getInstance().getInstallFilename(five, "AndroidManifest.xml"));
		File meta = new File(DownloadManager.getInstance().getInstallFilename(five, "META-INF/MANIFEST.MF"));
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);

		assertEquals(Arrays.asList("开始游戏"), menu(0));
		// A tap away from the menu before the next long press, so the texts read next come only
		// from the new menu.
		GameUser.tap(240, 700);
		assertEquals(Arrays.asList("安装游戏"), menu(1));
		GameUser.tap(240, 700);
		// the in-hall game is downloaded to its folder and unpacked there
		assertEquals(Arrays.asList("安装游戏"), menu(2));
		GameUser.choose("安装游戏");
		GameUser.waitFor("the install", 10000, () -> installed().contains(five));
		// The unpacked entry holds the same text that was written into the zip.
		assertEquals("the manifest of Five", new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
		assertTrue(meta.exists());
		assertEquals(Arrays.asList("卸载游戏"), menu(2));
		GameUser.choose("卸载游戏");
		// Confirms the uninstall.
		GameUser.tap(335, 470);
		assertEquals(Arrays.asList("游戏卸载成功。"), GameUser.popupTexts());
		// Uninstalling an in-hall game deletes its unpacked files and takes it out of the
		// installed list.
		assertFalse(manifest.exists());
		assertFalse(meta.exists());
		assertFalse(installed().contains(five));
	}
}
