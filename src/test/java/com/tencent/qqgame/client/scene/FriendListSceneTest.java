/*
 * Checks the friend list of account 20001 against a local HallServer. Before each test, Benny
 * (20002) and Dan (20009) are written into the account's SQLite friend store. The tests open the
 * list from the toolbar and poll the rows. With the server up, the server's Ben (online) and Cid
 * replace the cached names in both the list and the store, and Ben's face is saved. With the
 * server stopped, the cached names stay. After the data file is edited and the list refreshed, Ben
 * loses his online mark. Each test leaves the hall and stops its server.
 */
package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.client.scene.friendlist.FriendInfo;
import com.tencent.qqgame.client.scene.friendlist.FriendListDBHelper;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.ui.item.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import standin.HallServer;

/**
 * The friend list of a signed-in player: the friends cached in the player's SQLite store show
 * first, then the lists from the stand-in server (29 friends, 30 online, 17 user info, 18 faces,
 * 21 played games) replace them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendListSceneTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		// Each test gets its own server; the offline test stops it at once, and the refresh test
		// replaces it.
		server = HallUser.serve("src/test/resources/standin/friends.txt");
		HallUser.sawGuide();
		HallUser.savedAccount(20001, "pw");
		// an earlier run cached Ben under an older name, and Dan, who is no friend any more
		Vector<FriendInfo> cached = new Vector<FriendInfo>();
		cached.add(friend(20002, "Benny"));
		cached.add(friend(20009, "Dan"));
		// Ben's older name lets the test see that the server's name overwrites the cached one. Dan
		// lets it see that a friend the server no longer lists is dropped.
		new FriendListDBHelper(RuntimeEnvironment.getApplication(), "friendlist_20001.db", null, 4)
				.insertFriendInfoList(cached);
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/**
	 * Sets sExtInfo to an empty string rather than leaving it at its default.
	 */
	private static FriendInfo friend(long uin, String name) {
		FriendInfo f = new FriendInfo();
		f.iUin = uin;
		f.sNickName = name;
		f.sExtInfo = "";
		return f;
	}

	/** The names of the rows the friend list shows, "*" after one online. */
	private static List<String> rows(FriendListScene friends) {
		// Only FrdListItem rows count. Bit 0 of iExtFlag marks a friend online, for example flag 1
		// gives "Ben*" and flag 0 gives "Ben".
		List<String> rows = new ArrayList<String>();
		for (Component row : friends.frdList.getList()) {
			if (row instanceof FrdListItem) {
				FriendInfo f = ((FrdListItem) row).fInfo;
				rows.add(f.sNickName + ((f.iExtFlag & 1) != 0 ? "*" : ""));
			}
		}
		return rows;
	}

	/**
	 * Reads the same store file and version as setUp. The names are sorted so the check does not
	 * depend on the store's row order.
	 */
	private static List<String> cachedNames() {
		List<String> names = new ArrayList<String>();
		for (FriendInfo f : new FriendListDBHelper(RuntimeEnvironment.getApplication(), "friendlist_20001.db",
				null, 4).loadFriendInfoList()) {
			names.add(f.sNickName);
		}
		java.util.Collections.sort(names);
		return names;
	}

	@Test
	public void theServersFriendsReplaceTheCachedOnes() {
		HallUser.start();
		RootComponent root = HallUser.root();
		// Toolbar button (1, 3) opens the friend list.
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 3));
		FriendListScene friends = root.getFriendListScene();
		// frdList stays null until the scene has built its list, so the wait checks it before
		// reading rows. The result of until is ignored here, and the assertion after it reports a
		// failure.
		HallUser.until(() -> root.getCurrentScene() == friends && friends.frdList != null
				&& rows(friends).equals(List.of("Ben*", "Cid")), 10000);
		assertEquals(List.of("Ben*", "Cid"), rows(friends));

		// the store now holds the server's friends, and Ben's face is saved for the account
		assertEquals(List.of("Ben", "Cid"), cachedNames());
		// Faces are stored per account as USERFACEFILE_DIRECTORY/20001/ followed by the MD5 of the
		// friend's uin and ".png".
		File face = new File(FriendListScene.USERFACEFILE_DIRECTORY + "/20001/" + MD5.StrMD5("20002") + ".png");
		assertTrue(HallUser.until(face::isFile, 5000));
	}

	@Test
	public void withTheServerDownTheCachedFriendsShow() {
		// Stopping the server before the start leaves only the cached friends, in store order and
		// with no online mark.
		server.stop();
		HallUser.start();
		RootComponent root = HallUser.root();
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 3));
		FriendListScene friends = root.getFriendListScene();
		assertTrue(HallUser.until(() -> root.getCurrentScene() == friends && friends.frdList != null
				&& rows(friends).size() == 2, 10000));
		assertEquals(List.of("Benny", "Dan"), rows(friends));
	}

	@Test
	public void aFriendGoneOfflineLosesTheOnlineMarkAtARefresh() throws Exception {
		// served from a copy, so that Ben can go offline while the hall runs
		Path dir = Files.createTempDirectory("friends");
		// The face file is copied next to the data file so the restarted server still finds it.
		Path data = Files.copy(new File("src/test/resources/standin/friends.txt").toPath(), dir.resolve("friends.txt"));
		Files.copy(new File("src/test/resources/standin/face_20002.png").toPath(), dir.resolve("face_20002.png"));
		server.stop();
		server = HallUser.serve(data.toString());
		HallUser.start();
		RootComponent root = HallUser.root();
		HallUser.tap(root.getToolBar().getBaseInLayout(1, 3));
		FriendListScene friends = root.getFriendListScene();
		assertTrue(HallUser.until(() -> root.getCurrentScene() == friends && friends.frdList != null
				&& rows(friends).equals(List.of("Ben*", "Cid")), 10000));

		Path edited = dir.resolve("edited.txt");
		// In Ben's friend line the two fields after the uins become 0|0; the test then expects him
		// without the online mark.
		Files.write(edited, new String(Files.readAllBytes(data), "UTF-8")
				.replace("friend|20001|20002|1|5001", "friend|20001|20002|0|0").getBytes("UTF-8"));
		// The edit is written to a separate file and then moved over the data file, so the server
		// only sees the finished text.
		Files.move(edited, data, StandardCopyOption.REPLACE_EXISTING);
		// Moves the modification time 2 seconds ahead; a newer stamp is what makes the server read
		// the file again.
		data.toFile().setLastModified(System.currentTimeMillis() + 2000);
		// Component (1, 5) of the friend list scene starts the refresh.
		HallUser.tap(friends.getBaseInLayout(1, 5));
		assertTrue(HallUser.until(() -> rows(friends).equals(List.of("Ben", "Cid")), 10000));
		// Ben sorts first here. The online-mark component from the chip set must not be among his
		// row's children.
		Component ben = friends.frdList.getList()[0];
		Component onlineMark = friends.getBaseInChipSet(1, 1);
		for (int i = 0; i < ben.getComponentsCount(); i++) {
			assertFalse(ben.getComponent(i) == onlineMark);
		}
	}
}
