/*
 * Sends hall requests built by JceHallMsgManager to a HallServer loaded from a data file, then
 * decodes the replies with JceHallMsgManager.decode. setUp fills the JceCommonData statics that
 * the request builders put in each envelope, including player 20001, whose friends and token the
 * server answers with. post does a raw HTTP POST to /m/, records the reply's content type and
 * returns the whole body. ask expects exactly one decoded command with result 0 and a non-text
 * content type, and returns that command's body.
 */
package com.tencent.qqgame.core.protocoljce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendBaseResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetOnlineFriendResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGridResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodySysMsgResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdTimeStampInfo;
import com.tencent.qqgame.core.protocoljce.hall.TFriendBaseInfo;
import com.tencent.qqgame.core.protocoljce.hall.TFriendInfo;
import com.tencent.qqgame.core.protocoljce.hall.TMsgGetAccessTokenRsp;
import com.tencent.qqgame.core.protocoljce.hall.TSysMsgInfo;
import com.tencent.qqgame.core.protocoljce.hall.TUnitInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import standin.HallServer;

/**
 * The hall's requests, as JceHallMsgManager builds them, answered by the stand-in server from
 * src/test/resources/standin/data.txt and read back by JceHallMsgManager.decode.
 */
public class HallServerRepliesTest {
	private HallServer server;
	private String contentType;

	@Before
	public void setUp() throws Exception {
		JceCommonData.ProtocolVer = 1;
		JceCommonData.hallVersion = 10009;
		JceCommonData.Platform = 5;
		JceCommonData.Channel = "1214721172";
		JceCommonData.UUID = "0";
		JceCommonData.UA_deviceName = "robolectric";
		JceCommonData.screenSize = "480_800";
		JceCommonData.SDK_Version = "35";
		JceCommonData.DeviceID = "imei-1";
		// The uin sent in every request, so the friend, online and token replies are those of
		// 20001.
		JceCommonData.setPlayerID(20001);
		// Port 0 starts the server on a free port, and getUrl reports the actual address.
		server = HallServer.start(0, new File("src/test/resources/standin/data.txt"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private byte[] post(byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/m/").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(body);
		out.close();
		// The status is checked first because HttpURLConnection.getInputStream throws on error
		// codes rather than returning a body.
		assertEquals(200, c.getResponseCode());
		// String.valueOf turns a missing Content-Type into "null", so ask's contains check never
		// gets a null.
		contentType = String.valueOf(c.getContentType());
		InputStream in = c.getInputStream();
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		// Reads one byte at a time until read returns -1.
		for (int b; (b = in.read()) >= 0;) {
			all.write(b);
		}
		return all.toByteArray();
	}

	/** The body of the one command in the decoded reply, after checking its command and result. */
	private Object ask(int cmd, byte[] request) throws Exception {
		Object[] replies = JceHallMsgManager.decode(post(request));
		assertEquals(1, replies.length);
		// Each decoded entry is an array of command, result and body, in that order.
		Object[] reply = (Object[]) replies[0];
		assertEquals(cmd, ((Integer) reply[0]).intValue());
		assertEquals(0, ((Integer) reply[1]).intValue());
		// A text content type fails the test, with the type itself as the message.
		assertFalse(contentType, contentType.contains("text"));
		return reply[2];
	}

	@Test
	public void startHandsBackItsOwnUrlAndTheStampsOfGridGamesAndMessages() throws Exception {
		// An empty stamp vector is sent, so the reply's stamps all come from the server.
		TBodyStartResp start = (TBodyStartResp) ask(11, JceHallMsgManager.sendTBodyStartReq(new Vector()));

		assertEquals(server.getUrl() + "/m/", start.tStartInfo.sHallVisitUrl);
		assertEquals(server.getUrl() + "/res/", start.tStartInfo.sResBaseUrl);
		assertTrue(start.tStartInfo.sMgHallDownUrl.lastIndexOf('/') > 0);
		// Both the minimum and maximum versions must be at most 10009, the hallVersion set in
		// setUp.
		assertTrue(start.tStartInfo.iMinVersion <= 10009 && start.tStartInfo.iMaxVersion <= 10009);
		assertEquals("", start.tStartInfo.sReserveAppName);
		Map<Integer, Integer> stamps = new HashMap<Integer, Integer>();
		for (Object o : start.vecCmdTimeStampInfo) {
			stamps.put((int) ((TCmdTimeStampInfo) o).nCmd, ((TCmdTimeStampInfo) o).iTimeStamp);
		}
		// Only command 11's own stamp is left open (any positive value); those of 3, 24 and 6 are
		// fixed by the data file.
		assertTrue(stamps.get(11) > 0);
		assertEquals(1400000900, stamps.get(3).intValue());
		assertEquals(1400000900, stamps.get(24).intValue());
		assertEquals(1400000200, stamps.get(6).intValue());
	}

	@Test
	public void gridAndMessagesHoldOnlyWhatIsNewerThanTheStampSent() throws Exception {
		// Stamp 0 returns both grid entries, and stamp 1400000000 returns one, with reply stamp
		// 1400000900, the same stamp the start reply gives command 3.
		TBodyGridResp all = (TBodyGridResp) ask(3, JceHallMsgManager.sendTBodyGridReq(0));
		assertEquals(2, all.vecGridInfo.size());
		TUnitInfo go = (TUnitInfo) all.vecGridInfo.elementAt(0);
		assertEquals("Go", go.sGameName);
		assertEquals("0/icon_5001.png", go.sImageUrl);
		assertTrue(go.vecTopicList != null && go.vecTopicList.isEmpty());
		TBodyGridResp newer = (TBodyGridResp) ask(3, JceHallMsgManager.sendTBodyGridReq(1400000000));
		assertEquals(1, newer.vecGridInfo.size());
		assertEquals(1400000900, newer.iTimeStamp);

		// Stamp 1400000100 leaves one message, and the reply stamp 1400000200 matches the start
		// reply's stamp for command 6.
		TBodySysMsgResp msgs = (TBodySysMsgResp) ask(6, JceHallMsgManager.sendTBodySysMsgReq(1, 1400000100));
		assertEquals(1, msgs.vecSysMsg.size());
		TSysMsgInfo play = (TSysMsgInfo) msgs.vecSysMsg.elementAt(0);
		assertEquals(3, play.nMsgType);
		assertEquals(5001, play.iGameId);
		assertEquals(1400000200, msgs.iTimeStamp);
	}

	@Test
	public void friendsAndTokensAreThoseOfTheAskingUin() throws Exception {
		// Command 29 lists the base friends of 20001, two in total, with Ben first.
		TBodyGetFriendBaseResp friends = (TBodyGetFriendBaseResp) ask(29,
				JceHallMsgManager.sendTBodyGetFriendBaseReq(0, 0, 250, (short) 3, "", new byte[0], 0, new byte[0]));
		assertEquals(2, friends.iTotal);
		assertEquals("Ben", ((TFriendBaseInfo) friends.vecFriendList.elementAt(0)).sNickName);

		// Of those friends only 20002 is online, playing game 5001.
		TBodyGetOnlineFriendResp online = (TBodyGetOnlineFriendResp) ask(30,
				JceHallMsgManager.sendTBodyGetOnlineFriendReq((short) 3, "", new byte[0], 0, new byte[0]));
		assertEquals(1, online.vecFriendList.size());
		TFriendInfo ben = (TFriendInfo) online.vecFriendList.elementAt(0);
		assertEquals(20002, ben.iUin);
		assertEquals(5001, ben.iPlayingGameId);
		assertEquals(3, online.vecMgUserLevelValue.size());

		Vector<Integer> apps = new Vector<Integer>();
		apps.add(5002);
		// 77 goes out as the sequence number and comes back in iSeq, with one token for the single
		// app asked about.
		TMsgGetAccessTokenRsp token = (TMsgGetAccessTokenRsp) ask(32,
				JceHallMsgManager.sendTMsgGetAccessTokenReq((short) 3, "", new byte[0], apps, 77, new byte[0]));
		assertEquals(77, token.iSeq);
		assertEquals(1, token.vAccessTokenList.size());

		// a report (28) has no reply body
		assertEquals(0, post(JceHallMsgManager.sendTBodyReport2Req(new Vector())).length);
	}
}
