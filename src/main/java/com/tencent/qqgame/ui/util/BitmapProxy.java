/*
 * Wraps Bitmap and BitmapFactory factory calls. Every method forwards its arguments unchanged to
 * the matching platform method, passes the resulting bitmap to ResourceViewer.addReference, and
 * then returns it, so bitmaps made here are registered with ResourceViewer before the caller gets
 * them.
 */
package com.tencent.qqgame.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * 
 * 包装器模式：
 * 
 *
 */
public class BitmapProxy {

	public static Bitmap createBitmap(Bitmap src) {
		// For an immutable source the platform may return the source object itself, so
		// addReference can receive a bitmap it has already been given.
		Bitmap bit = Bitmap.createBitmap(src);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static Bitmap createBitmap(Bitmap source, int x, int y, int width,
			int height, Matrix m, boolean filter) {
		Bitmap bit = Bitmap.createBitmap(source, x, y, width, height, m, filter);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static Bitmap createBitmap(Bitmap source, int x, int y, int width,
			int height) {
		Bitmap bit = Bitmap.createBitmap(source, x, y, width, height);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static Bitmap createBitmap(int colors[], int width, int height,
			android.graphics.Bitmap.Config config) {
		Bitmap bit = Bitmap.createBitmap(colors, width, height, config);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static Bitmap createBitmap(int colors[], int offset, int stride,
			int width, int height, android.graphics.Bitmap.Config config) {
		Bitmap bit = Bitmap.createBitmap(colors, offset, stride, width, height,
				config);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static Bitmap createBitmap(int width, int height, Bitmap.Config argb_8888) {
		Bitmap bit = Bitmap.createBitmap(width, height, argb_8888);
		ResourceViewer.addReference(bit);
		return bit;
	}

	/**
	 * i and j are passed as the destination width and height, and b as the filter flag.
	 */
	public static Bitmap createScaledBitmap(Bitmap tmp_img, int i, int j,
			boolean b) {
		Bitmap bit = Bitmap.createScaledBitmap(tmp_img, i, j, b);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static 	Bitmap decodeByteArray(byte[] data, int offset,
			int length, BitmapFactory.Options opts) {
		// BitmapFactory returns null when the bytes cannot be decoded, and that null still goes to
		// addReference and back to the caller.
		Bitmap bit = BitmapFactory.decodeByteArray(data, offset, length, opts);
		ResourceViewer.addReference(bit);
		return bit;
	}

	public static 	Bitmap decodeByteArray(byte[] data, int offset,
			int length) {
		Bitmap bit = BitmapFactory.decodeByteArray(data, offset, length);
		ResourceViewer.addReference(bit);
		return bit;
	}

}
