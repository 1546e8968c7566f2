/*
 * Draws 20 opaque black bars across the screen as rows or columns. The bars thicken until
 * frameIndex 2, when they cover the screen and the incoming screen starts being drawn beneath
 * them, then thin again and stop at frameIndex 4.
 */
package com.tencent.qqgame.ui.effect;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.Graphics;

public class ShutterEffect extends Effect {
	private boolean isRowModel;
	private int effectColor = 0xff000000;

	public ShutterEffect() {
		this(Math.abs(rand.nextInt()) % 20 < 10);
	}

	public ShutterEffect(boolean isRowModel) {
		super();
		this.isRowModel = isRowModel;
	}

	public void paint(Canvas canvas) {
		super.paint(canvas);
		if(frameIndex >= 2 && nextScreen != null) {
			nextScreen.draw(canvas);
		}
		if (frameIndex < 4) {
			paint.setColor(effectColor);
			int length = 20;
			int span = isRowModel ? height / length : width / length;
			int barWidth = (isRowModel ? height : width) / length;
			// Frames 0 to 3 give widths of 1, 1 + base/2, 1 + base and 1 + base/2. With height 800
			// the base and the span are both 40, so at frame 2 each 41-px bar fills its span.
			barWidth = 1 + barWidth * (4 - Math.abs(2 * frameIndex - 4)) / 4;
			for (int i = 0; i < length; ++i) {
				if (isRowModel) {
					Graphics.fillRect(canvas, paint, 0, span / 2 + i * span - (barWidth/ 2)
							, width, barWidth);
				} else {
					Graphics.fillRect(canvas, paint, span / 2 + i * span - (barWidth/ 2)
							, 0, barWidth, height);
				}
			}
		}
	}
}
