package com.tencent.qqgame.core.protocolopen.openstruct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqgame.core.protocolopen.protocoljson.JsonHallMsgManager;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.FrendListDeocde;
import com.tencent.qqgame.core.protocolopen.protocoljson.jsonDecode.SelfInfoDecode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenStructBroadcastTest {

	/**
	 * Puts the struct in a broadcast as SDKBroadcastReceiverManager.send*ToSDK and sendBroadcast
	 * do, sends the intent through a parcel as it crosses to the game, and reads it back there.
	 */
	private static Parcelable broadcast(int msgId, Parcelable struct) {
		Bundle bundle = new Bundle();
		bundle.putInt("MSG_ID", msgId);
		bundle.putInt("RESULT_ID", 0);
		bundle.putParcelable("OBJECT_ID", struct);
		bundle.putInt("GAME_ID", 1001);
		Intent intent = new Intent("com.tencent.qqgame.action.hallreceiver");
		intent.putExtras(bundle);

		Parcel out = Parcel.obtain();
		intent.writeToParcel(out, 0);
		byte[] bytes = out.marshall();
		out.recycle();
		Parcel in = Parcel.obtain();
		in.unmarshall(bytes, 0, bytes.length);
		in.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(in);
		in.recycle();
		received.setExtrasClassLoader(OpenStructBroadcastTest.class.getClassLoader());
		assertEquals(msgId, received.getIntExtra("MSG_ID", -1));
		return received.getParcelableExtra("OBJECT_ID");
	}

	@Test
	public void decodedRepliesSurviveTheBroadcastToTheGame() throws Exception {
		String self = "{\"totalResults\":1,\"itemsPerPage\":1,\"entry\":{\"id\":\"u1\",\"nickname\":\"Nick\","
				+ "\"displayName\":\"Disp\",\"birthday\":\"2000-01-02\",\"thumbnailUrl\":\"http://127.0.0.1/t.png\","
				+ "\"bloodType\":\"A\",\"hasApp\":true,\"gender\":\"f\",\"addresses\":\"here\",\"gamevip\":true}}";
		SelfInfoDecode selfMsg = (SelfInfoDecode) JsonHallMsgManager.decode(4, self.getBytes("UTF-8"));
		JPeopleStruct people = (JPeopleStruct) broadcast(4, selfMsg.selfInfoStruct);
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
		assertFalse(p.sqq);
		assertTrue(p.gamevip);
		assertFalse(p.yellow);

		String friends = "{\"totalResults\":2,\"itemsPerPage\":20,\"entry\":["
				+ "{\"id\":\"f1\",\"nickname\":\"n1\",\"displayName\":\"d1\"},{\"id\":\"f2\"}]}";
		FrendListDeocde friendMsg = (FrendListDeocde) JsonHallMsgManager.decode(3, friends.getBytes("UTF-8"));
		JFriendsListStruct list = (JFriendsListStruct) broadcast(3, friendMsg.friendsListStruct);
		assertEquals(2, list.totalResults);
		assertEquals(20, list.itemsPerPage);
		assertEquals(2, list.FriendsInfo.size());
		assertEquals("f1", list.FriendsInfo.get(0).id);
		assertEquals("n1", list.FriendsInfo.get(0).nickname);
		assertEquals("d1", list.FriendsInfo.get(0).displayName);
		assertEquals("f2", list.FriendsInfo.get(1).id);
		assertEquals("", list.FriendsInfo.get(1).nickname);
	}
}
