/*
 * Opens the outgoing screen like curtains: a snapshot of it is split into left and right halves
 * that slide apart over the incoming screen. handle moves the destination rects and paint draws
 * both halves on top.
 */
package com.tencent.qqgame.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.qqgame.ui.util.BitmapProxy;

public class CurtainEffect extends Effect {
	private Rect left_half;
	private Rect right_half;
	private Rect left_move;
	private Rect right_move;
	private Bitmap bitmap;

	public CurtainEffect() {
		super();
		left_half = new Rect(0, 0, width / 2, height);
		right_half = new Rect(width / 2, 0, width, height);
		left_move = new Rect(left_half);
		right_move = new Rect(right_half);
	}

	public void handle() {
		super.handle();
		// Each step moves a half by an eighth of the width, so a 480-wide screen moves 60 px and
		// the left half reaches -240 after four steps; right is recomputed to keep each half
		// exactly half-width.
		left_move.left -= width / 2 / 4;
		left_move.right = left_move.left + width / 2;
		right_move.left += width / 2 / 4;
		right_move.right = right_move.left + width / 2;
	}

	public void paint(Canvas canvas) {
		super.paint(canvas);
		nextScreen.draw(canvas);
		// The snapshot is taken only on the first paint, so later changes to preScreen do not
		// show.
		if (bitmap == null) {
			bitmap = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas bitmapCanvas = new Canvas(bitmap);
			preScreen.draw(bitmapCanvas);
		}
		canvas.drawBitmap(bitmap, left_half, left_move, null);
		canvas.drawBitmap(bitmap, right_half, right_move, null);
	}

}
