package com.tencent.qqgame.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.GlyphPak;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Scene;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Data files load through Project.loadProject, which takes them from ResManager: from the assets
 * (src/test/assets, packed for the tests) and from the file system.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		// The assets come from the activity the SystemManager keeps, as in the app.
		SystemManager system = new SystemManager();
		system.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		SystemManager.setInstance(system);
	}

	private static void assertGlyphPak(Project project, String path) {
		assertNotNull(project);
		assertSame(path, project.getPath());
		Scene scene = (Scene) project.getObject(Project.SCENE, 0);
		assertEquals(480, scene.getWidth());
		assertEquals(800, scene.getHeight());
		Base sprite = (Base) scene.getLayoutMap(1).getMapSprteList().elementAt(0);
		assertEquals(GlyphPak.SPRITE_X, sprite.getX());
		assertEquals(GlyphPak.SPRITE_Y, sprite.getY());
		assertEquals(3, sprite.getSubSize());
		// The image, the file's largest part, came through whole: it decodes at its full size.
		Bitmap image = project.getImage(0);
		assertEquals(GlyphPak.IMAGE_WIDTH, image.getWidth());
		assertEquals(GlyphPak.HEIGHT, image.getHeight());
	}

	@Test
	public void loadsAPakFromTheAssets() {
		String path = "/TestGlyphs.pak";
		assertGlyphPak(Project.loadProject(path), path);
	}

	@Test
	public void loadsAPakFromAFile() throws Exception {
		File file = folder.newFile("Glyphs.pak");
		Files.write(file.toPath(), GlyphPak.build());
		String path = file.getPath();
		assertGlyphPak(Project.loadProject(path), path);
	}

	@Test
	public void aMissingPakGivesNullWithoutAnException() {
		assertNull(ResManager.getDataInputStream("/Missing.pak"));
		assertNull(Project.loadProject("/Missing.pak"));
		assertNull(Project.loadProject(new File(folder.getRoot(), "Missing.pak").getPath()));
	}
}
