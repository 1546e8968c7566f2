package com.tencent.qqgame.pushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.activity.AskBootActivity;
import com.tencent.qqgame.client.QQGameHallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HallServer;

/**
 * The background push: on boot BootReceiver starts PushService, which asks the stand-in for the
 * system messages (command 6) and posts them as a notification that opens AskBootActivity, whose
 * button opens the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/messages.txt");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aMessagePushedAfterBootOpensTheHall() {
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		HallStart.pass(100);
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(PushService.class.getName(), start.getComponent().getClassName());
		// the system starts the service
		Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);

		NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// the stamp of the newest message is kept for the next poll, after the messages are posted
		assertTrue(HallUser.until(() -> app.getSharedPreferences(PushService.RMS_PUSHMSG_TIMESTAMP, 0)
				.getInt("pushmsg_timestamp", 0) == 1400000500, 10000));
		// the newest message is the one left to see
		Notification notice = shadowOf(notices).getNotification(PushService.PUSHMSG_NOTIFY_ID);

		// the user opens it
		Intent ask = shadowOf(notice.contentIntent).getSavedIntent();
		ActivityController<AskBootActivity> asking = Robolectric.buildActivity(AskBootActivity.class, ask).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Gone", shadowOf(dialog).getTitle().toString());
		assertEquals("A game no more.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals("Play", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		HallStart.pass(100);
		Intent hall = shadowOf(asking.get()).getNextStartedActivity();
		assertEquals(QQGameHallActivity.class.getName(), hall.getComponent().getClassName());
		assertTrue(asking.get().isFinishing());

		// once it was seen (it stops), the notice opens the hall at once, with no question
		asking.pause().stop();
		ActivityController<AskBootActivity> again = Robolectric.buildActivity(AskBootActivity.class, ask).setup();
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		hall = shadowOf(again.get()).getNextStartedActivity();
		assertEquals(QQGameHallActivity.class.getName(), hall.getComponent().getClassName());
		assertTrue(again.get().isFinishing());
	}
}
