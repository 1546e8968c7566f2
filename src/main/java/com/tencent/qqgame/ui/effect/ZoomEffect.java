/*
 * Scales a snapshot of one screen about the screen centre, with no rotation. Zooming in grows the
 * incoming screen over the outgoing one, and zooming out shrinks the outgoing screen over the
 * incoming one. handle sets the scale and offset from frameIndex, and paint draws the background
 * screen, takes the snapshot on the first paint and draws it through the matrix.
 */
package com.tencent.qqgame.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tencent.qqgame.ui.util.BitmapProxy;

public class ZoomEffect extends Effect {
	private Matrix matrix;
	private float dx, dy;
	private boolean zoomIn;
	private Bitmap bitmap;

	public ZoomEffect() {
		this(Math.abs(rand.nextInt()) % 20 < 10);
	}

	public ZoomEffect(boolean in) {
		super();
		matrix = new Matrix();
		zoomIn = in;
	}

	private void zoomIn(Canvas canvas) {
		preScreen.draw(canvas);
		if (bitmap == null) {
			bitmap = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			nextScreen.draw(bitmapCanvas);
		}
	}

	private void zoomOut(Canvas canvas) {
		nextScreen.draw(canvas);
		if (bitmap == null) {
			bitmap = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			preScreen.draw(bitmapCanvas);
		}
	}

	public void handle() {
		super.handle();
		if (zoomIn) {
			matrix.setScale(frameIndex * 1.0f / frameCount, frameIndex * 1.0f
					/ frameCount);
			// With frameCount 4 this is width times (1 - scale) / 2, which centres the scaled
			// image. At width 480 and frameIndex 1 the scale is 0.25, so the image is 120 wide, dx
			// is 180 and it spans 180 to 300.
			dx = width * 0.5f * (4 - frameIndex) / frameCount;
			dy = height * 0.5f * (4 - frameIndex) / frameCount;
		} else {
			matrix.setScale(1 - frameIndex * 1.0f / frameCount, 1 - frameIndex
					* 1.0f / frameCount);
			dx = width * 0.5f * frameIndex / frameCount;
			dy = height * 0.5f * frameIndex / frameCount;
		}
	}

	public void paint(Canvas canvas) {
		super.paint(canvas);
		if (zoomIn) {
			zoomIn(canvas);
		} else {
			zoomOut(canvas);
		}
		canvas.save();
		canvas.translate(dx, dy);
		canvas.drawBitmap(bitmap, matrix, null);
		canvas.restore();
	}
}
