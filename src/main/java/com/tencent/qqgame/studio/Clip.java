/*
 * Leaf element that draws one rectangle cut from a resource file through an ImageItem. inputStream
 * reads two packed integers holding the source rectangle, alpha and transform, and setClipRect
 * builds the ImageItem with scale factors from the zoom properties, then takes its size.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;

/**
 * 裁剪。
 */
public class Clip extends Base {
	public static final int MATRIX_RECT = 0xff;
	public static final int COLLISION_RECT = 0xfe;
	public static final int ATTACK_RECT = 0xfd;
	public static final int ATTACKED_RECT = 0xfc;
	public static final int ATTACHMENT_POINT = 0xfb;

	public ImageItem clipItem;
	private int type = -1;

	// 将 3.5 之前的缩放数据转换为 3.5 以后的版本:
	// 旧版 X 为整数部分, Y 为百分位部分; 新版 X、Y 均以千分之一为单位。
	private void transformZoomFrom_3_4_to_3_5() {
		int zoomX = getIntValue(Base.CLIP_KEY_INT_ZOOM_X);
		// Old X 1 and Y 50 give 150, then 1500, later read as 1.5; both axes receive the same
		// value.
		zoomX = zoomX * 100 + getIntValue(Base.CLIP_KEY_INT_ZOOM_Y);
		zoomX *= 10;
		setIntValue(Base.CLIP_KEY_INT_ZOOM_X, zoomX);
		setIntValue(Base.CLIP_KEY_INT_ZOOM_Y, zoomX);
	}

	/**
	 * 克隆基类对象。 * @param base
	 */
	public void copyFrom(Base base) {
		super.copyFrom(base);
		if (base != null && base instanceof Clip) {
			Clip clip = (Clip) base;
			// The image item is shared with the source, not copied.
			this.clipItem = clip.clipItem;
			this.type = clip.type;
		}
	}

	public ImageItem getImageItem() {
		return clipItem;
	}

	public int getType() {
		return type;
	}

	public void inputStream(DataInputStream dis, int arg1) throws Exception {
		super.inputStream(dis, arg1);
		if (!Project.checkVersion( 3, 5)) {
			transformZoomFrom_3_4_to_3_5();
		}
		int[] prop = (int[]) Project.readArray(dis, 2, 1);
		if (prop != null && prop.length == 2) {
			// When both values are -1 no image is built, so clipItem stays null and paint draws
			// nothing.
			if (prop[0] != -1 || prop[1] != -1) {
				// prop[0] holds type in bits 24 to 31, source X in bits 12 to 23 and source Y in
				// bits 0 to 11, so each coordinate is at most 4095.
				int type = (prop[0] >> 24) & 0x000000ff;

				int srcX = (prop[0] >> 12) & 0x00000fff;
				int srcY = prop[0] & 0x00000fff;

				// The top 7 bits of prop[1] are a percentage taken off full opacity, so 20 gives
				// 255 - 51 = 204; below them come a 3-bit transform, then 11-bit width and height,
				// up to 2047 each.
				int alpha = 255 - ((prop[1] >> 25) & 0x0000007f) * 255 / 100;
				int transform = (prop[1] >> 22) & 0x00000007;
				int srcW = (prop[1] >> 11) & 0x000007ff;
				int srcH = prop[1] & 0x000007ff;
				ResFile file = null;
				if (type < 240) { // 特殊类型不读取资源文件
					Project unit = Project.getLoadingProject();
					file = (ResFile) unit.getObject(
							1, type);
				}
				this.type = type;
				this.setClipRect(file, transform, alpha, srcX, srcY, srcW,
						srcH);
			}
		}
	}

	public void paint(Canvas canvas, int x, int y, int srcX, int srcY,
			int srcW, int srcH, XPaint paint) {
		if (visible && clipItem != null)

			clipItem.paint(canvas, x, y, srcX, srcY, srcW, srcH, paint);
	}

	/**
	 * * 绘制裁剪对象. * * @param canvas * @param x * @param y * @param paint
	 */
	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		if (visible && clipItem != null)
			clipItem.paint(canvas, x, y, paint);
	}

	public void setClipRect(ResFile clipRes, int trans, int alpha, int srcX,
			int srcY, int srcW, int srcH) {
		clipItem = new ImageItem();
		int zoomX = getIntValue(Base.CLIP_KEY_INT_ZOOM_X);
		int zoomY = getIntValue(Base.CLIP_KEY_INT_ZOOM_Y);
		// Zoom is in thousandths, so 1500 draws at 1.5 times; zero or negative means no scaling.
		float xZoom = zoomX > 0 ? (float) zoomX / 1000 : 1.0f;
		float yZoom = zoomY > 0 ? (float) zoomY / 1000 : 1.0f;
		clipItem.initImage(clipRes, srcX, srcY, srcW, srcH, xZoom, yZoom);
		clipItem.setTransform(trans);
		clipItem.setAlpha(alpha);
		this.setSize(clipItem.getWidth(), clipItem.getHeight());
	}
}
