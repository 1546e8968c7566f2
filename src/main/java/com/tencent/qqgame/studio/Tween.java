package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.XPaint;

import java.util.Vector;

/**
 * 补间：what an action shows instead of one of its frames while that frame's time runs, stepping
 * from the frame towards the next one. Each clip moves towards its partner in the next frame, the
 * clip of the same image in the same order (the n-th clip of an image goes to the n-th clip of
 * that image), and takes on its place, size and opacity in even steps. A clip with no partner
 * stays as it is; a mirrored or turned clip changes only its place.
 */
public class Tween {
	private final int frameIndex;
	private final Action action;

	/**
	 * @param frameIndex the frame the tween starts from; it goes towards frameIndex + 1
	 * @param action     the action that owns the frames
	 */
	public Tween(int frameIndex, Action action) {
		this.frameIndex = frameIndex;
		this.action = action;
	}

	/**
	 * How far the tween has gone: 0 at the frame's first paint, (time - 1) / time at its last.
	 */
	private float getProgress() {
		return (float) (action.getRepeatIndex() - 1) / action.getFrameTime(frameIndex);
	}

	/** The index in end of the partner of clip i of start, or -1. */
	private static int getPartner(Frame start, Frame end, int i) {
		if (end == null || end.actionList == null) {
			return -1;
		}
		int type = ((Clip) start.getBase(i)).getType();
		int n = start.getClipIndex(type).indexOf(i);
		Vector<Integer> same = end.getClipIndex(type);
		return n < same.size() ? same.elementAt(n) : -1;
	}

	private static int getAlpha(Clip clip) {
		ImageItem image = clip.getImageItem();
		// -1 means the clip has no alpha of its own.
		return image == null || image.getAlpha() == -1 ? 255 : image.getAlpha();
	}

	/** A clip drawn as cut, neither mirrored nor turned: only such a clip changes size and alpha. */
	private static boolean isPlain(Clip clip) {
		ImageItem image = clip.getImageItem();
		return image != null && image.getTransform() == ImageItem.NONE;
	}

	private static int step(int from, int to, float progress) {
		return from + (int) ((to - from) * progress);
	}

	/**
	 * x, y, width, height and alpha of clip i of start at this point of the tween, in the frame's
	 * coordinates.
	 */
	private int[] getPlace(Frame start, Frame end, int i, float progress) {
		Clip clip = (Clip) start.getBase(i);
		int[] place = { start.getClipPositionX(i), start.getClipPositionY(i),
				clip.getWidth(), clip.getHeight(), getAlpha(clip) };
		int j = getPartner(start, end, i);
		if (j != -1) {
			Clip to = (Clip) end.getBase(j);
			int[] target = { end.getClipPositionX(j), end.getClipPositionY(j),
					to.getWidth(), to.getHeight(), getAlpha(to) };
			int stepped = isPlain(clip) ? place.length : 2;
			for (int k = 0; k < stepped; k++) {
				place[k] = step(place[k], target[k], progress);
			}
		}
		return place;
	}

	/**
	 * Adds the area the tween covers now to the refresh area of action.
	 */
	public void addFreshRectTo(Action action) {
		Frame start = (Frame) this.action.getBase(frameIndex);
		if (start == null || start.actionList == null) {
			return;
		}
		Frame end = (Frame) this.action.getBase(frameIndex + 1);
		float progress = getProgress();
		for (int i = 0; i < start.actionList.length; i++) {
			int[] place = getPlace(start, end, i, progress);
			action.addToFreshRect(place[0], place[1], place[2], place[3]);
		}
	}

	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		Frame start = (Frame) action.getBase(frameIndex);
		if (start == null || !start.visible || start.actionList == null) {
			return;
		}
		Frame end = (Frame) action.getBase(frameIndex + 1);
		float progress = getProgress();
		for (int i = 0; i < start.actionList.length; i++) {
			Clip clip = (Clip) start.getBase(i);
			int[] place = getPlace(start, end, i, progress);
			if (isPlain(clip)) {
				// Drawn into the stepped size at the stepped alpha, unturned (angle 0).
				clip.paint(canvas, x + place[0], y + place[1], place[2], place[3], place[4], 0, paint);
			} else {
				clip.paint(canvas, x + place[0], y + place[1], paint);
			}
		}
	}
}
