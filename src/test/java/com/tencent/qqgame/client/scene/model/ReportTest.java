package com.tencent.qqgame.client.scene.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.HelpAboutScene;
import com.tencent.qqgame.client.scene.LoginGameScene;
import com.tencent.qqgame.client.scene.PlayerInfoDeskTopScene;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.HallServer;

/**
 * J39, usage reporting: the menu items used are counted, the counts are kept when the hall is
 * left, and after the next login they go to the server (with the channel the hall came from).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
	private HallServer server;

	@Before
	public void startServer() throws Exception {
		String setting = System.getProperty("qqgame.server");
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

	/** The hall's menu opened, and the item with this id in it tapped. */
	private static void menu(int item) {
		Device.key(KeyEvent.KEYCODE_MENU);
		Device.tap(Device.find(StudioDialog.class), item);
	}

	@Test
	public void theMenuItemsUsedAreReportedAfterTheNextLogin() throws Exception {
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		Device.passGuide();
		// help, and back; then exit
		menu(4);
		Device.tap(Device.find(HelpAboutScene.class), 1);
		assertTrue(SystemManager.getRoot() instanceof RootComponent);
		menu(0);
		Device.tap(Device.find(StudioDialog.class), 1);
		assertEquals(0, Device.destroy(hall));
		assertTrue(server.getReports().isEmpty());

		Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		Device.tap(Device.find(PlayerInfoDeskTopScene.class), 0);
		LoginGameScene login = Device.find(LoginGameScene.class);
		login.getUidEditField().setString("10001");
		login.setPwdEditFieldStr("secret");
		Device.tap(login, 11);
		assertTrue(Device.until(() -> Common.isLogin, 10000));

		assertTrue(Device.until(() -> server.getReports().size() == 2, 5000));
		List<String> reports = server.getReports();
		// menu: help (7) once, exit (3) once, in any order
		assertTrue(reports.get(0).startsWith("1|"));
		assertEquals(new HashSet<String>(Arrays.asList("7:1", "3:1")),
				new HashSet<String>(Arrays.asList(reports.get(0).substring(2).split("\\|"))));
		// the channel of the asset channel.ini, the hall's own (Common.Channel)
		assertEquals("4|3:1214721172", reports.get(1));
	}
}
