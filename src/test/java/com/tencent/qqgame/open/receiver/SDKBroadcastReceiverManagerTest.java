package com.tencent.qqgame.open.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.GameBoxScene;
import com.tencent.qqgame.client.scene.GameListItem;
import com.tencent.qqgame.client.scene.RootComponent;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.protocolopen.openstruct.JPeopleStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.JSocketHeader;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;

import standin.HallServer;

/**
 * The open SDK: a game's broadcast (com.tencent.qqgame.action.sdkreceiver, MSG_ID) reaches
 * SDKBroadcastReceiverManager, which answers by broadcast (com.tencent.qqgame.action.hallreceiver)
 * through the open API of the stand-in, or from what the hall holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SDKBroadcastReceiverManagerTest {
	private static final int CARDS = 5003;
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		// One manager a process, registered once on the hall's context; this process's earlier
		// tests registered it on theirs.
		Field made = SDKBroadcastReceiverManager.class.getDeclaredField("instance");
		made.setAccessible(true);
		made.set(null, null);
		server = HallUser.serve("src/test/resources/standin/open.txt");
		HallUser.sawGuide();
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/** The game sends a request to the hall. */
	private static void send(int msgId, Intent request) {
		RuntimeEnvironment.getApplication().sendBroadcast(request.setAction("com.tencent.qqgame.action.sdkreceiver")
				.putExtra("GAME_ID", CARDS).putExtra("MSG_ID", msgId), "com.tencent.qqgame.permission.open");
	}

	/** The hall's last answer of a kind, waited for. */
	private static Intent answer(int msgId) {
		Intent[] last = new Intent[1];
		HallUser.until(() -> {
			for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				if ("com.tencent.qqgame.action.hallreceiver".equals(sent.getAction())
						&& sent.getIntExtra("MSG_ID", -1) == msgId) {
					last[0] = sent;
				}
			}
			return last[0] != null;
		}, 10000);
		assertNotNull("answer " + msgId, last[0]);
		assertEquals(CARDS, last[0].getIntExtra("GAME_ID", -1));
		return last[0];
	}

	@Test
	public void anOpenGameAsksThePlayersDetailsThroughTheOpenApi() {
		// Cards is installed (its package is the game's name, as no package file says otherwise)
		PackageInfo cards = new PackageInfo();
		cards.packageName = "Cards";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cards);
		HallUser.savedAccount(20001, "pw");
		HallUser.start();
		RootComponent root = HallUser.root();
		assertTrue(HallUser.until(() -> root.getMainHallScene().myInfo != null, 10000));

		// the player starts it from the game box: the hall gets its access token (command 32)
		// and starts it
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 1));
		GameBoxScene box = root.getGameBoxScene();
		HallUser.tap(row(box, CARDS));
		boolean[] launched = new boolean[1];
		HallUser.until(() -> {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			return launched[0] |= started != null && "Cards".equals(started.getAction());
		}, 10000);
		assertTrue("the game starts", launched[0]);

		// the game starts its session with its consumer key and gets the player's token
		send(2, new Intent().putExtra("COMSUMER_KEY", "key").putExtra("COMSUMER_SECRET", "secret")
				.putExtra("CP_CPID", 7).putExtra("CP_SEVID", (short) 1).putExtra("SDK_VERSION", 1));
		Intent started = answer(2);
		assertEquals(0, started.getIntExtra("RESULT_ID", -1));
		assertEquals("at20001x" + CARDS, started.getStringExtra("STARTGAME_TOKEN"));
		assertEquals("20001", started.getStringExtra("STARTGAME_USERID"));

		// then asks for the player's details: signed with that token, answered by the open API
		send(4, new Intent());
		Intent self = answer(4);
		assertEquals(0, self.getIntExtra("RESULT_ID", -1));
		JPeopleStruct people = self.getParcelableExtra("OBJECT_ID");
		assertEquals("Ann", people.peopleInfo.get(0).nickname);
		assertEquals("20001", people.peopleInfo.get(0).id);
	}

	private static Component row(GameBoxScene box, int gameId) {
		for (int i = 0; i < box.getComponentsCount(); i++) {
			Component c = box.getComponent(i);
			for (Component row : c instanceof List && c.visible ? ((List) c).getList() : new Component[0]) {
				if (row instanceof GameListItem && ((GameListItem) row).getGameID() == gameId) {
					return row;
				}
			}
		}
		return null;
	}

	@Test
	public void theHallAnswersWhatItHoldsItself() throws Exception {
		HallUser.start();
		assertTrue(HallUser.until(() -> GameManager.getInstance().searchGame(CARDS) != null, 10000));

		// 18: the hall's version
		send(18, new Intent());
		assertEquals(10009, answer(18).getIntExtra("HALL_VERSION", -1));

		// 14: the head of the game's socket packets
		send(14, new Intent().putExtra("SOCKET_PKGFLAG", 'A').putExtra("SOCKET_CPID", 7)
				.putExtra("SOCKET_SEVID", (short) 2).putExtra("SOCKET_USERID", "u1"));
		JSocketHeader head = answer(14).getParcelableExtra("OBJECT_ID");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(head.size);
		out.writeShort(0x100);
		out.writeChar('A');
		out.writeInt(7);
		out.writeInt(CARDS);
		out.writeShort(2);
		out.writeByte(2);
		out.writeBytes("u1");
		out.writeByte(0);
		assertArrayEquals(bytes.toByteArray(), head.head);

		// 15: the servers for open games, from the start reply: address:port;supported types
		send(15, new Intent());
		assertArrayEquals(new String[] { "127.0.0.1:9104;1023" }, answer(15).getStringArrayExtra("OBJECT_ID"));

		// 17: the game's feedback page
		send(17, new Intent());
		Intent feedback = answer(17);
		assertEquals(0, feedback.getIntExtra("RESULT_ID", -1));
		assertEquals(server.getUrl() + "/res/cards/feedback.html", feedback.getStringExtra("FEEDBACK_URLID"));

		// 10: an OAuth header for a method that is neither GET nor POST is refused
		send(10, new Intent().putExtra("OAUTH_URL", "http://x/").putExtra("OAUTH_METHOD", "PUT"));
		assertEquals(1002, answer(10).getIntExtra("RESULT_ID", -1));
	}
}
