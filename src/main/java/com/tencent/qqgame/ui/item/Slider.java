/*
 * Horizontal slider whose thumb, a Frame clip drawn in a normal and a highlighted version, tracks
 * an integer progress from 0 to max. Touch down and move turn the touch x into progress and slide
 * both clips; setProgress slides them without notifying anyone. A registered listener hears the
 * start, changes and stop of each gesture. All three touch handlers return false and act only when
 * the superclass handler returns false.
 */
package com.tencent.qqgame.ui.item;

import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Frame;

public class Slider extends Component {
	private OnSliderChangeListener listener;

	private Frame thumbComponentNormal = null;
	private int thumbComponentNormalClipID;
	private int thumbComponentNormalX;
	private int thumbComponentNormalY;
	private Frame thumbComponentHighlight = null;
	private int thumbComponentHighlightClipID;
	private int thumbComponentHeightX;
	private int thumbComponentHeightY;
	private Action normalThumb;
	private Action highlightThumb;

	private int max = 100;
	private int progress;

	public int getMax() {
		return max;
	}

	public int getNormalThumbWith() {
		// Requires a normal thumb frame to be set.
		return thumbComponentNormal.getBase(thumbComponentNormalClipID)
				.getWidth();
	}

	public int getProgress() {
		return progress;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnSliderChangeListener(OnSliderChangeListener listener) {
		this.listener = listener;
	}

	public void setPosition(int x, int y) {
		super.setPosition(x, y);
	}

	/**
	 * No clamping and no listener call here: values outside 0..max place the thumb beyond the
	 * track.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		doSlide(progress);
	}

	public void setThumbComponentHighlight(Frame frame, int clipId, Action action) {
		// The base position defaults to the clip's current position in the frame; slide offsets
		// are added to it.
		setThumbComponentHighlight(frame, clipId, action, frame
				.getClipPositionX(clipId), frame.getClipPositionY(clipId));
	}

	public void setThumbComponentHighlight(Frame frame, int clipId,
			Action action, int x, int y) {
		thumbComponentHighlight = frame;
		thumbComponentHighlightClipID = clipId;
		highlightThumb = action;
		setThumbComponentHighlightPos(x, y);
	}

	public void setThumbComponentHighlightPos(int x, int y) {
		thumbComponentHeightX = x;
		thumbComponentHeightY = y;
	}

	public void setThumbComponentNormal(Frame frame, int clipId, Action action) {
		setThumbComponentNormal(frame, clipId, action, frame
				.getClipPositionX(clipId), frame.getClipPositionY(clipId));
	}

	public void setThumbComponentNormal(Frame frame, int clipId, Action action,
			int x, int y) {
		this.thumbComponentNormal = frame;
		this.thumbComponentNormalClipID = clipId;
		normalThumb = action;
		setThumbComponentNormalPos(x, y);
	}

	public void setThumbComponentNormalPos(int x, int y) {
		this.thumbComponentNormalX = x;
		this.thumbComponentNormalY = y;
	}

	public boolean touchEventDown(int x, int y) {
		boolean result = super.touchEventDown(x, y);
		if (!result) {
			doSlide(x, y);
			if (listener != null) {
				listener.onStartTrackingTouch(this, progress);
			}
		}
		return false;
	}

	public boolean touchEventMoved(int x, int y) {
		boolean result = super.touchEventMoved(x, y);
		if (!result) {
			// Without absolute focus the thumb stays put, yet the listener still receives the
			// unchanged progress.
			if (haveAbsoluteFocus())
				doSlide(x, y);
			if (listener != null) {
				listener.onProgressChanged(this, progress);
			}
		}
		return false;
	}

	public boolean touchEventUp(int x, int y) {
		boolean result = super.touchEventUp(x, y);
		if (!result) {
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
		}
		return false;
	}

	/**
	 * Moves both thumbs to the position matching the given progress value.
	 */
	private void doSlide(int value) {
		if (thumbComponentNormal != null) {
			// Maps progress onto the track width minus the thumb width, so at max the offset
			// equals that difference: with width 220, a 20-pixel thumb and progress 50 of 100,
			// newX is 100.
			int newX = (int) ((float) value / (float) max * (width - thumbComponentNormal
					.getBase(thumbComponentNormalClipID).getWidth()));
			thumbComponentNormal.setClipPosition(thumbComponentNormalClipID,
					thumbComponentNormalX + newX, thumbComponentNormalY);
			// Once a normal thumb is set, the highlight frame and both actions must also be set,
			// since they are used here without checks.
			thumbComponentHighlight.setClipPosition(
					thumbComponentHighlightClipID, thumbComponentHeightX
							+ newX, thumbComponentHeightY);
			normalThumb.mergerSubFreshRect(thumbComponentNormal);
			highlightThumb.mergerSubFreshRect(thumbComponentHighlight);
		}
	}

	/**
	 * Converts a touch x position into a progress value clamped to [0, max].
	 */
	private void doSlide(int x, int y) {
		// Inverse of the mapping in doSlide(int): x=100 on a 220-wide slider with a 20-pixel thumb
		// gives 0.5, so progress 50 of 100; y is ignored.
		float tmp = (float) x
				/ (width - thumbComponentNormal.getBase(
						thumbComponentNormalClipID).getWidth());
		progress = (int) (tmp * max);
		// Touches left of the track give 0 and touches past its end give max.
		if (progress < 0)
			progress = 0;
		if (progress > max)
			progress = max;
		doSlide(progress);
	}

	public static final int MAX = 100;

	public interface OnSliderChangeListener {
		public void onProgressChanged(Slider slider, int progress);

		public void onStartTrackingTouch(Slider slider, int progress);

		public void onStopTrackingTouch(Slider slider);
	}
}
