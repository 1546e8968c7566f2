package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qqgame.Device;
import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.client.QQGameHallActivity;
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

import standin.HallServer;

/**
 * J38, the guide a new install shows over the hall: its pages are swiped through, the last one
 * enters the hall, and the next start shows no guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideSceneTest {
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

	@Test
	public void theGuideShowsOnceAndItsLastPageEntersTheHall() throws Exception {
		ActivityController<QQGameHallActivity> hall = Device.launch(new Intent());
		assertTrue(Device.until(() -> Device.find(GuideScene.class) != null, 10000));
		GuideScene guide = Device.find(GuideScene.class);
		// the way into the hall shows on the last page only
		assertFalse(guide.getBaseInChipSet(1, 1).visible);

		Device.passGuide();
		assertNull(Device.find(GuideScene.class));
		assertTrue(SystemManager.getRoot() instanceof RootComponent);
		hall.get().quitApp();
		assertEquals(0, Device.destroy(hall));

		Device.launch(new Intent());
		assertTrue(Device.until(() -> SystemManager.getRoot() instanceof RootComponent, 10000));
		HallStart.pass(500);
		assertNull(Device.find(GuideScene.class));
	}
}
