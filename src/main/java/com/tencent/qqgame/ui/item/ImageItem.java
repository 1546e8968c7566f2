package com.tencent.qqgame.ui.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 图片组件：显示一张 Bitmap。The bitmap may be a strip of equally wide frames side by side, of
 * which one is shown (setFrame). The item is the size of one frame, 0x0 without a bitmap.
 */
public class ImageItem extends Component {
	private Bitmap image;
	private int frameCount = 1;
	private int frame;

	public ImageItem() {
		super();
		setSize(0, 0);
	}

	public ImageItem(Bitmap image) {
		super();
		initImage(image, 1);
	}

	public Bitmap getImage() {
		return image;
	}

	/**
	 * Shows image, cut into frameCount frames side by side, from frame 0.
	 */
	public void initImage(Bitmap image, int frameCount) {
		this.image = image;
		this.frameCount = frameCount;
		this.frame = 0;
		if (image != null) {
			setSize(image.getWidth() / frameCount, image.getHeight());
		} else {
			setSize(0, 0);
		}
	}

	public void paintFrontground(Canvas g) {
		super.paintFrontground(g);
		// A recycled bitmap (hideNotify of a scene) is skipped until a new one is set.
		if (image != null && !image.isRecycled()) {
			int w = image.getWidth() / frameCount;
			int h = image.getHeight();
			g.drawBitmap(image, new Rect(frame * w, 0, frame * w + w, h), new Rect(0, 0, w, h), paint);
		}
	}

	/**
	 * Frees the bitmap. The item keeps its size and shows nothing until initImage.
	 */
	public void recycleBmp() {
		if (image != null && !image.isRecycled()) {
			image.recycle();
		}
		image = null;
		addToFreshRect(0, 0, width, height);
	}

	public void setFrame(int frame) {
		if (this.frame != frame) {
			this.frame = frame;
			addToFreshRect(0, 0, width, height);
		}
	}
}
