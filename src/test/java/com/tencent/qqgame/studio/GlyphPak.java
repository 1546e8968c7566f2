package com.tencent.qqgame.studio;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a small data file in the app's .pak format (editor version 3.5, every property block
 * empty): one image, a strip of a red, a green and a blue block; one clip per block; one frame
 * and one action per clip; one sprite of the three actions; one 480x800 scene whose layer 0
 * places clip 0 and layer 1 the sprite. src/test/assets/TestGlyphs.pak holds what build() writes.
 */
public class GlyphPak {
	/** Width of each block in the image, and so of each glyph, in the order red, green, blue. */
	public static final int[] WIDTHS = { 10, 6, 8 };
	public static final int[] COLORS = { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF };
	public static final int HEIGHT = 10;
	public static final int IMAGE_WIDTH = 24;
	/** Where layer 1 of the scene places the sprite. */
	public static final int SPRITE_X = 100, SPRITE_Y = 200;

	public static byte[] build() throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeShort(0); // property block of the project
		out.writeByte(3); // core version
		out.writeByte(5); // function version
		out.writeUTF("");
		out.writeByte(20); // frames per second
		out.writeByte(8); // sections

		out.writeShort(0); // tables

		byte[] png = png();
		out.writeShort(1); // files
		out.writeShort(0);
		out.writeShort(png.length);
		out.write(png);

		out.writeShort(3); // clips, cut from file 0
		int srcX = 0;
		for (int i = 0; i < 3; i++) {
			out.writeShort(0);
			out.writeInt(0 << 24 | srcX << 12 | 0);
			out.writeInt(WIDTHS[i] << 11 | HEIGHT);
			srcX += WIDTHS[i];
		}

		out.writeShort(3); // frames, frame i holds clip i at 0,0
		for (int i = 0; i < 3; i++) {
			out.writeShort(0);
			out.writeShort(1);
			out.writeInt(1024 << 21 | 1024 << 10 | i);
		}

		out.writeShort(3); // actions, action i shows frame i for 1 paint
		for (int i = 0; i < 3; i++) {
			out.writeShort(0);
			out.writeShort(1);
			out.writeShort(1 << 10 | i);
		}

		out.writeShort(1); // sprites
		out.writeShort(0);
		out.writeShort(3);
		for (int i = 0; i < 3; i++) {
			out.writeShort(i);
		}

		out.writeShort(1); // scenes
		out.writeShort(0);
		out.writeShort(4); // layers
		layer(out, 480, 800, 0, 0); // clip 0
		layer(out, 0, 0, SPRITE_X, SPRITE_Y); // sprite 0
		emptyLayer(out);
		emptyLayer(out);

		out.writeShort(0); // paths
		out.flush();

		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream head = new DataOutputStream(file);
		head.writeInt(body.size() + 2);
		head.writeByte(3);
		head.writeByte(5);
		body.writeTo(head);
		head.flush();
		return file.toByteArray();
	}

	/** A non-grid layer with chip 0 of its kind, placed once at x, y. */
	private static void layer(DataOutputStream out, int cellW, int cellH, int x, int y) throws IOException {
		out.writeByte(0x80);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(cellW);
		out.writeShort(cellH);
		out.writeShort(1);
		out.writeShort(1);
		out.writeShort(1);
		out.writeByte(0);
		out.writeShort(x);
		out.writeShort(y);
	}

	private static void emptyLayer(DataOutputStream out) throws IOException {
		out.writeByte(0x80);
		for (int i = 0; i < 6; i++) {
			out.writeShort(0);
		}
	}

	private static byte[] png() throws IOException {
		BufferedImage image = new BufferedImage(IMAGE_WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		int x = 0;
		for (int i = 0; i < 3; i++) {
			for (int dx = 0; dx < WIDTHS[i]; dx++, x++) {
				for (int y = 0; y < HEIGHT; y++) {
					image.setRGB(x, y, COLORS[i]);
				}
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
