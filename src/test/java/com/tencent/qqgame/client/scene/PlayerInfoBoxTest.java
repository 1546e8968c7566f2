package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.friendlist.FriendListDBHelper;
import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.TextItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.HallServer;

/** A friend's profile card (PlayerInfoBox), opened from the friend list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerInfoBoxTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		server = HallUser.serve("src/test/resources/standin/friends.txt");
		HallUser.sawGuide();
		HallUser.savedAccount(20001, "pw");
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/**
	 * Starts the hall signed in as 20001, opens the friend list and, once the friend's details are
	 * in, taps the friend's row; the card that opens.
	 */
	static PlayerInfoBox openCard(long uin) {
		HallUser.start();
		RootComponent root = HallUser.root();
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 3));
		FriendListScene friends = root.getFriendListScene();
		assertTrue(HallUser.until(() -> row(friends, uin) != null && known(uin), 10000));
		HallUser.tap(row(friends, uin));
		assertTrue(HallUser.until(() -> HallUser.shown(PlayerInfoBox.class) != null, 3000));
		return HallUser.shown(PlayerInfoBox.class);
	}

	private static FrdListItem row(FriendListScene friends, long uin) {
		for (Component row : friends.frdList == null ? new Component[0] : friends.frdList.getList()) {
			if (row instanceof FrdListItem && ((FrdListItem) row).fInfo.iUin == uin) {
				return (FrdListItem) row;
			}
		}
		return null;
	}

	/** The friend's details (command 17) are in the player's store. */
	private static boolean known(long uin) {
		for (UserInfo user : new FriendListDBHelper(RuntimeEnvironment.getApplication(), "friendlist_20001.db",
				null, 4).loadUserInfoList()) {
			if (user.iUin == uin) {
				return true;
			}
		}
		return false;
	}

	/** The texts a window shows, each with its lines joined. */
	static List<String> texts(Component in) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < in.getComponentsCount(); i++) {
			Component c = in.getComponent(i);
			StringItem text = c instanceof TextItem ? ((TextItem) c).getStringItem() : c instanceof StringItem ? (StringItem) c : null;
			if (text != null) {
				texts.add(String.join("", text.getStringList()));
			}
		}
		return texts;
	}

	@Test
	public void aFriendsCardShowsHisDetailsGamesAndProfilePage() {
		PlayerInfoBox card = openCard(20002);
		assertEquals(20002, card.getUserUin());
		List<String> texts = texts(card);
		assertTrue(texts.toString(), texts.contains("Ben"));
		assertTrue(texts.toString(), texts.contains("男 21岁 "));
		assertTrue(texts.toString(), texts.contains("Ben的游戏（1）"));
		// the profile page of the start reply, with the friend's number and the sign-in key
		assertEquals(server.getUrl() + "/res/profile?uin=20002&sid=" + Common.KEY,
				shadowOf(HallUser.webView()).getLastLoadedUrl());

		// a game he played opens in the list of all games
		GameIcon go = (GameIcon) card.gamesTable.getTable()[0][0];
		HallUser.tap(go);
		RootComponent root = HallUser.root();
		assertTrue(HallUser.until(() -> HallUser.shown(PlayerInfoBox.class) == null, 3000));
		assertSame(root.getGameBoxScene(), root.getCurrentScene());
	}
}
