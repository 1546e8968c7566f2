/*
 * Decodes two JSON hall replies with JsonHallMsgManager: message 4 gives the player's own details
 * and message 3 the friend list. Each decoded struct goes out through SDKBroadcastReceiverManager
 * as a broadcast to the game with id 1001. The last broadcast is then pushed through a Parcel and
 * read back, so every field must survive the struct's own parcel code. setUp installs a
 * SystemManager that holds a Robolectric activity, and tearDown puts the previous singleton back
 * so later tests see it unchanged.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqgame.core.protocolopen.protocoljson.JsonHallMsgManager;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.FrendListDeocde;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.SelfInfoDecode;
import com.tencent.qqgame.open.receiver.SDKBroadcastReceiverManager;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenStructBroadcastTest {
	/**
	 * The singleton in place before this test, restored in tearDown.
	 */
	private SystemManager before;

	/** SDKBroadcastReceiverManager sends through the hall's context. */
	@Before
	public void setUp() {
		before = SystemManager.getInstance();
		SystemManager hall = new SystemManager();
		hall.setActivity(Robolectric.buildActivity(Activity.class).get());
		SystemManager.setInstance(hall);
	}

	@After
	public void tearDown() {
		SystemManager.setInstance(before);
	}

	/**
	 * The last broadcast the hall sent, sent through a parcel as it crosses to the game and read
	 * back there.
	 */
	private static Parcelable received(int msgId) {
		// Robolectric records every broadcast the application sent, and the last one is taken, so
		// this must be called straight after the send it checks.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent intent = sent.get(sent.size() - 1);
		assertEquals("com.tencent.qqgame.action.hallreceiver", intent.getAction());

		// Marshalling and unmarshalling the whole Intent makes the extra's writeToParcel and
		// CREATOR run, as they do when the broadcast crosses processes.
		Parcel out = Parcel.obtain();
		intent.writeToParcel(out, 0);
		byte[] bytes = out.marshall();
		out.recycle();
		Parcel in = Parcel.obtain();
		in.unmarshall(bytes, 0, bytes.length);
		in.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(in);
		in.recycle();
		// Set before any extra is read: the unparcelled bundle needs a class loader that can find
		// the struct classes.
		received.setExtrasClassLoader(OpenStructBroadcastTest.class.getClassLoader());
		// A default of -1 makes a missing extra fail these checks instead of matching 0.
		assertEquals(msgId, received.getIntExtra("MSG_ID", -1));
		assertEquals(0, received.getIntExtra("RESULT_ID", -1));
		assertEquals(1001, received.getIntExtra("GAME_ID", -1));
		return received.getParcelableExtra("OBJECT_ID");
	}

	@Test
	public void decodedRepliesSurviveTheBroadcastToTheGame() throws Exception {
		String self = "{\"totalResults\":1,\"itemsPerPage\":1,\"entry\":{\"id\":\"u1\",\"nickname\":\"Nick\","
				+ "\"displayName\":\"Disp\",\"birthday\":\"2000-01-02\",\"thumbnailUrl\":\"http://127.0.0.1/t.png\","
				+ "\"bloodType\":\"A\",\"hasApp\":true,\"gender\":\"f\",\"addresses\":\"here\",\"gamevip\":true}}";
		// The id picks the decoder (4 self info, 3 friend list) and comes back as MSG_ID in the
		// broadcast.
		SelfInfoDecode selfMsg = (SelfInfoDecode) JsonHallMsgManager.decode(4, self.getBytes("UTF-8"));
		SDKBroadcastReceiverManager.getInstance().sendMYInfoToSDK(1001, selfMsg.selfInfoStruct);
		JPeopleStruct people = (JPeopleStruct) received(4);
		assertEquals(1, people.totalResults);
		assertEquals(1, people.itemsPerPage);
		assertEquals(1, people.peopleInfo.size());
		PeopleInfo p = people.peopleInfo.get(0);
		assertEquals("u1", p.id);
		assertEquals("Nick", p.nickname);
		assertEquals("Disp", p.displayName);
		assertEquals("2000-01-02", p.birthday);
		assertEquals("http://127.0.0.1/t.png", p.thumbnailUrl);
		assertEquals("A", p.bloodType);
		assertEquals("f", p.gender);
		assertEquals("here", p.addresses);
		assertTrue(p.hasApp);
		// sqq and yellow are absent from the JSON, so they must read back false.
		assertFalse(p.sqq);
		assertTrue(p.gamevip);
		assertFalse(p.yellow);

		String friends = "{\"totalResults\":2,\"itemsPerPage\":20,\"entry\":["
				+ "{\"id\":\"f1\",\"nickname\":\"n1\",\"displayName\":\"d1\"},{\"id\":\"f2\"}]}";
		FrendListDeocde friendMsg = (FrendListDeocde) JsonHallMsgManager.decode(3, friends.getBytes("UTF-8"));
		SDKBroadcastReceiverManager.getInstance().sendFriendsToSDK(1001, friendMsg.friendsListStruct);
		JFriendsListStruct list = (JFriendsListStruct) received(3);
		assertEquals(2, list.totalResults);
		assertEquals(20, list.itemsPerPage);
		assertEquals(2, list.FriendsInfo.size());
		assertEquals("f1", list.FriendsInfo.get(0).id);
		assertEquals("n1", list.FriendsInfo.get(0).nickname);
		assertEquals("d1", list.FriendsInfo.get(0).displayName);
		assertEquals("f2", list.FriendsInfo.get(1).id);
		// The second friend has only an id; its missing nickname reads back as the empty string,
		// not null.
		assertEquals("", list.FriendsInfo.get(1).nickname);
	}
}
