/*
 * Checks that a game activity whose package is no game finishes during setup and leaves the hall's
 * SystemManager instance in place.
 */
package com.tencent.qqgame.client.game;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PortraitGameActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPackageThatIsNoGameFinishesWithoutTakingOverTheEngine() throws Exception {
		// Two bytes, 'n' and 'o', so the file cannot be read as a package.
		File apk = folder.newFile("game.apk");
		Files.write(apk.toPath(), new byte[] { 'n', 'o' });
		Intent intent = new Intent().putExtra(Game.KEY_INTENT_DEX_PATH, apk.getPath())
				.putExtra(Game.KEY_INTENT_DEX_OUTPUT_PATH, folder.newFolder("dex").getPath())
				.putExtra(Game.KEY_INTENT_RES_BASE, folder.getRoot().getPath() + "/assets/");

		// Installs a fresh SystemManager so that identity can be asserted afterwards, and the
		// finally block puts the previous one back for later tests.
		SystemManager before = SystemManager.getInstance();
		SystemManager hall = new SystemManager();
		SystemManager.setInstance(hall);
		try {
			// The built class is LandScapeGameActivity, which the assignment shows is a
			// PortraitGameActivity.
			PortraitGameActivity activity = Robolectric.buildActivity(LandScapeGameActivity.class, intent).setup().get();

			assertTrue(activity.isFinishing());
			assertSame(hall, SystemManager.getInstance());
		} finally {
			SystemManager.setInstance(before);
		}
	}
}
