/*
 * Plays web games through the hall against a local HallServer whose data comes from
 * GameUser.serve. The HTML5 test signs in, opens a game from the all-games list and checks the URL
 * handed to WebGameActivity, then builds that activity and walks through its quit question. The
 * Flash test starts without the Flash player and follows the download: the question, the progress
 * dialog, notification 321, the installer intent and the saved file. It then registers the player
 * package and opens the game.
 */
package com.tencent.qqgame.client.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.GameUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.HallServer;

/**
 * HTML5 and Flash games (J20): the hall opens them in WebGameActivity with the player's key in
 * their URL; a Flash game first needs the Flash player, which the hall downloads and installs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebGameActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	/**
	 * Runs after each test. It stops the server and calls GameUser.newProcess() so the next test
	 * starts from a fresh hall.
	 */
	@After
	public void stop() {
		server.stop();
		GameUser.newProcess();
	}

	@Test
	public void anHtml5GamePlaysInTheWebGameActivity() throws Exception {
		// {server} and @{MGHALLGID} are placeholders in the game line; the expected URL below puts
		// MSFManager.getSid() where @{MGHALLGID} was.
		server = GameUser.serve(folder.getRoot(),
				"game|1300000000|4001|Puzzle|1|8|icon.png|{server}/res/puzzle.html?key=@{MGHALLGID}|1");
		GameUser.start();
		GameUser.signIn("10001", "secret");
		// As in GameBoxSceneTest, (180, 755) opens the game box, (400, 104) its all-games list,
		// and (200, 200) the first row of that list.
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		GameUser.tap(200, 200);

		// The intent the hall asked the system to start; it is only recorded, so the activity is
		// built by hand below.
		Intent intent = GameUser.startedActivity();
		assertEquals(WebGameActivity.class.getName(), intent.getComponent().getClassName());
		String url = server.getUrl() + "/res/puzzle.html?key=" + MSFManager.getSid();
		assertEquals(url, intent.getStringExtra("downurl"));

		// the activity the system starts for it loads the game, with a progress dialog meanwhile
		Activity game = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
		assertEquals(url, shadowOf(webView(game)).getLastLoadedUrl());
		assertEquals("正在加载页面，请稍候...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getTitle());
		// Back asks first, OK leaves the game
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出?", shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives the frame loop time to act on the OK button before finishing is checked.
		HallStart.pass(100);
		assertTrue(game.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
	}

	@Test
	public void aFlashGameFirstGetsTheFlashPlayerDownloadedAndInstalled() throws Exception {
		byte[] player = "the Flash player".getBytes("UTF-8");
		// The file in folder "0" is what the server hands out as the Flash player; its bytes are
		// compared with the saved APK later.
		new File(folder.getRoot(), "0").mkdir();
		Files.write(new File(folder.getRoot(), "0/flashplayer.apk").toPath(), player);
		// The same layout as the HTML5 game line but with one more trailing field. There is no
		// sign-in in this test.
		server = GameUser.serve(folder.getRoot(), "game|1300000000|4101|Racer|1|7|icon.png|{server}/res/racer.swf|1|1");
		GameUser.start();
		GameUser.tap(180, 755);
		GameUser.tap(400, 104);
		GameUser.tap(200, 200);

		// no Flash player: Yes downloads it, with a progress dialog and a notification that leads
		// back to the hall
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有安装Flash插件，无法玩该游戏，是否下载Flash插件？", shadowOf(ask).getMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs one queued main-looper task, which is what brings the download's progress dialog
		// up.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("正在下载flash插件，请稍候...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getTitle());
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification downloading = shadowOf(notifications).getNotification(321);
		assertEquals(QQGameHallActivity.class.getName(),
				shadowOf(downloading.contentIntent).getSavedIntent().getComponent().getClassName());

		// downloaded: to the system installer, the notification gone
		GameUser.waitFor("the installer", 10000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// The installer intent's data path is where the hall saved the player.
		File apk = new File(GameUser.startedActivity().getData().getPath());
		assertTrue(apk.getPath().endsWith("/.QQGame/.plugins/flashplayer.apk"));
		assertArrayEquals(player, Files.readAllBytes(apk.toPath()));
		assertEquals(null, shadowOf(notifications).getNotification(321));

		// with the player installed the game plays in the WebGameActivity
		GameUser.addPackage("com.adobe.flashplayer");
		GameUser.tap(200, 200);
		Intent game = GameUser.startedActivity();
		assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(server.getUrl() + "/res/racer.swf", game.getStringExtra("downurl"));
	}

	/**
	 * Takes the first child of the content view and casts it to WebView; any other layout would
	 * throw ClassCastException.
	 */
	private static WebView webView(Activity activity) {
		return (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
