/*
 * Spins a snapshot of one screen while scaling it about the screen centre. When rotating in, the
 * incoming screen grows from nothing over the outgoing one; otherwise the outgoing screen shrinks
 * away over the incoming one. handle builds the matrix and offset from frameIndex, and paint draws
 * the background screen, captures the snapshot on the first paint and draws it through the matrix.
 */
package com.tencent.qqgame.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tencent.qqgame.ui.util.BitmapProxy;

public class RotateEffect extends Effect {
	private Matrix matrix;
	private Matrix scaleMatrix;
	private Matrix rotateMatrix;
	private float dx, dy;
	private boolean rotateIn;
	private Bitmap bitmap;

	public RotateEffect() {
		// Picks in or out with roughly even odds.
		this(Math.abs(rand.nextInt()) % 20 < 10);
	}

	public RotateEffect(boolean in) {
		super();
		matrix = new Matrix();
		scaleMatrix = new Matrix();
		rotateMatrix = new Matrix();
		rotateIn = in;
	}

	private void rotateIn(Canvas canvas) {
		preScreen.draw(canvas);
		if (bitmap == null) {
			bitmap = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			nextScreen.draw(bitmapCanvas);
		}
	}

	private void rotateOut(Canvas canvas) {
		nextScreen.draw(canvas);
		if (bitmap == null) {
			bitmap = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			preScreen.draw(bitmapCanvas);
		}
	}

	public void handle() {
		super.handle();
		// frameIndex has already been incremented by super.handle, so this is 0.25, 0.5, 0.75 and
		// 1.0 over the animating calls.
		float fracturalFrameIndex = (frameIndex * 1.0f / frameCount);
		if (rotateIn) {
			scaleMatrix.setScale(fracturalFrameIndex, fracturalFrameIndex);
			// The pivot is the centre of the scaled bitmap, and dx, dy centre that bitmap on
			// screen. At width 480 and a fraction of 0.5, the image is 240 wide, pivots at 120, is
			// offset by 120, spans 120 to 360 and is turned 180 degrees.
			rotateMatrix.setRotate(360 * (1 - fracturalFrameIndex), width
					* fracturalFrameIndex / 2, height * fracturalFrameIndex / 2);
			dx = width * (1 - fracturalFrameIndex) / 2;
			dy = height * (1 - fracturalFrameIndex) / 2;
		} else {
			scaleMatrix.setScale(1 - fracturalFrameIndex, 1
					- fracturalFrameIndex);
			rotateMatrix.setRotate(360 * fracturalFrameIndex, width
					* (1 - fracturalFrameIndex) / 2, height
					* (1 - fracturalFrameIndex) / 2);
			dx = width * fracturalFrameIndex / 2;
			dy = height * fracturalFrameIndex / 2;
		}
		// The concatenation is rotate times scale, so points are scaled first and then rotated
		// about the scaled centre.
		matrix.setConcat(rotateMatrix, scaleMatrix);
	}

	public void paint(Canvas canvas) {
		super.paint(canvas);
		if (rotateIn) {
			rotateIn(canvas);
		} else {
			rotateOut(canvas);
		}
		canvas.save();
		canvas.translate(dx, dy);
		canvas.drawBitmap(bitmap, matrix, null);
		canvas.restore();
	}
}
