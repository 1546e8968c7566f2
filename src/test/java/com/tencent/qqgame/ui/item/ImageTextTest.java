package com.tencent.qqgame.ui.item;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.qqgame.studio.GlyphPak;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTextTest {
	private static final int RED = GlyphPak.COLORS[0], GREEN = GlyphPak.COLORS[1], BLUE = GlyphPak.COLORS[2];

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void laysOutAndPaintsEachCharacterWithTheFrameOfItsAction() throws Exception {
		File file = folder.newFile("Glyphs.pak");
		Files.write(file.toPath(), GlyphPak.build());
		Project project = Project.loadProject(file.getPath());
		// Actions 0, 1 and 2 of the sprite show a red, a green and a blue block, 10, 6 and 8 wide.
		Sprite digits = (Sprite) project.getObject(Project.SPRITE, 0);

		// '0' is drawn with action 1, '1' with action 2 and '2' with action 0, as the scenes map
		// their digit strips; 'x' has no image and is left out.
		ImageText text = new ImageText("012", digits, new int[] { 1, 2, 0 });
		text.setString("2x01");
		assertEquals("2x01", text.getString());
		assertEquals(10 + 6 + 8, text.getWidth());
		assertEquals(10, text.getHeight());

		Bitmap screen = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		text.setPosition(2, 5);
		text.draw(new Canvas(screen));
		int[][] expected = { { 2, RED }, { 11, RED }, { 12, GREEN }, { 17, GREEN }, { 18, BLUE }, { 25, BLUE } };
		for (int[] e : expected) {
			assertEquals("x=" + e[0], e[1], screen.getPixel(e[0], 5));
			assertEquals("x=" + e[0], e[1], screen.getPixel(e[0], 14));
		}
		assertEquals(0, screen.getPixel(1, 10));
		assertEquals(0, screen.getPixel(26, 10));
		assertEquals(0, screen.getPixel(10, 4));
		assertEquals(0, screen.getPixel(10, 15));

		// A new string lays out again.
		text.setString("1");
		assertEquals(8, text.getWidth());
	}
}
