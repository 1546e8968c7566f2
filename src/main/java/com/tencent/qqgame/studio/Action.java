/*
 * Plays a sequence of Frame children as an animation: each frame is held for a number of ticks
 * read from the stream, and each nextFrame call is one tick. paint draws the current frame, or its
 * Tween when one exists, and with autoNextFrm set it advances one tick and asks the view to
 * redraw, so painting drives playback. inputStream or copyFrom must run first, since they fill
 * actionList, the per-frame delays and the tween flags that nextFrame and paint read. Frame
 * changes go through setSubIndex, so refresh rectangles for both the old and the new frame are
 * recorded.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;

public class Action extends Base {
	public final static byte PLAY_DIRECTION_POSITIVE = 0;
	public final static byte PLAY_DIRECTION_NEGATIVE = 1;
	/**
	 * Hold time of each frame in ticks, indexed like actionList; after copyFrom this array is
	 * shared with the source action.
	 */
	private byte[] timeDelay;
	private Tween[] tweenList;
	/**
	 * Per-frame flag saying a tween from that frame to the next is built; all false when the
	 * stream carries no flags.
	 */
	private boolean[] tweenFlag;
	/**
	 * 当前帧中循环的计数
	 */
	private int repeatIndex = 1;
	/**
	 * 是否自动切换到下一帧
	 */
	public boolean autoNextFrm = false;
	/**
	 * 播放至最后一帧后或至第一帧后,是否继续从头或从尾开始播放
	 */
	public boolean circlePlay = true;
	/**
	 * 播放方向
	 */
	private byte playDirection = PLAY_DIRECTION_POSITIVE;

	/**
	 * * 创建一个默认动作. * 默认时 帧播放是自动的 *
	 */
	public Action() {
		// Unlike the field default, an action built this way advances itself on every paint.
		autoNextFrm = true;
	}

	private void freshTween() {
		if (tweenList != null) {
			Tween tween = tweenList[this.getSubIndex()];
			if (tween != null)
				tween.addFreshRectTo(this);
		}
	}

	/**
	 * 根据补间标记新建补间
	 */
	private void initTweenList() {
		int length = tweenFlag.length;
		tweenList = new Tween[length];
		for (int i = 0; i < length; i++) {
			Tween tween = null;
			// The last frame never gets a tween, since a tween runs from frame i toward frame i +
			// 1; flags {true, false, true} yield a tween only at index 0.
			if (tweenFlag[i] && i < length - 1)
				tween = new Tween(i, this);
			tweenList[i] = tween;
		}
	}

	/**
	 * 克隆基类对象。 * @param base
	 */
	public void copyFrom(Base base) {
		super.copyFrom(base);
		if (base != null) {
			// The delay and tween-flag arrays are shared with the source, while the frames are
			// copied one by one into a new child array.
			timeDelay = ((Action) base).timeDelay;
			Action action = (Action) base;
			this.initBaseSize(action.actionList.length);
			for (int i = 0; i < action.actionList.length; i++) {
				Frame frame = (Frame) action.actionList[i];
				Frame frame_copy = new Frame();
				frame_copy.copyFrom(frame);
				setBase(frame_copy, i);
			}
			tweenFlag = ((Action) base).tweenFlag;
			// Tweens are rebuilt against this action rather than taken from the source.
			initTweenList();
		}
	}

	public void freshActionRect() {
		int subIndex = this.getSubIndex();
		if (subIndex >= 0 && subIndex < actionList.length) {
			if (actionList[subIndex] != null) {
				((Frame) actionList[subIndex]).freshFrameRect();
				mergerSubFreshRect(actionList[subIndex]);
			}
		}
	}

	/**
	 * 得到某一帧的时间 * @param index * 帧的索引 * @return 时间
	 */
	public byte getFrameTime(int index) {
		// Delays below 1 and indexes outside the table both read as 1 tick.
		if (index >= 0 && timeDelay != null && index < timeDelay.length)
			return timeDelay[index] >= 1 ? timeDelay[index] : 1;
		return 1;
	}

	/**
	 * 得到当前的方向PLAY_DIRECTION_POSITIVE PLAY_DIRECTION_NEGATIVE
	 */
	public byte getPlayDirection() {
		return playDirection;
	}

	/**
	 * * 返回帧在当前动画中已经绘制的次数. * @return repeatIndex
	 */

	public int getRepeatIndex() {
		return repeatIndex;
	}

	public void inputStream(DataInputStream dis, int arg1) throws Exception {
		super.inputStream(dis, arg1);
		//读 Frame 数
		short num = dis.readShort();
		this.initBaseSize(num);
		timeDelay = new byte[num];
		tweenFlag = new boolean[num];
		for (int i = 0; i < num; i++) {
			byte frameTime;
			short idOrFlag;
			int frameId;
			idOrFlag = dis.readShort();
			// A value of -1 marks the long form, where a time byte and a 16-bit frame id follow.
			if (idOrFlag == -1) {
				// 扩展倍速
				frameTime = dis.readByte();
				frameId = dis.readShort();
			} else {
				// The short form packs time in the top 6 bits and the id in the low 10: 0x0C05
				// gives time 3 and frame id 5, so larger ids or times need the long form.
				frameTime = (byte)((idOrFlag & 0xffff) >>> 10);
				frameId = idOrFlag & 0x03ff;
			}
			// When this check fails no flag is read, so tweenFlag stays all false and no tweens
			// are built.
			if (Project.checkVersion(4, 0))
				tweenFlag[i] = dis.readBoolean();
			timeDelay[i] = frameTime;
			setBase((Frame) Project.getLoadingProject().getObject(
					3, frameId), i);
		}
		// Size is taken from the current frame once all frames are loaded.
		this.setSize(this.getActWidth(), this.getActHeight());
		initTweenList();
	}

	public final void nextFrame() {
		if (actionList != null) {
			if (playDirection == PLAY_DIRECTION_POSITIVE) {
				int subIndex = this.getSubIndex();
				// A frame is held until repeatIndex reaches its delay: with delay 3 the calls
				// seeing repeatIndex 1 and 2 only count up, and the third moves on; a delay of 0
				// or 1 advances on every call.
				if (timeDelay == null || subIndex >= timeDelay.length
						|| repeatIndex >= timeDelay[subIndex]) {
					repeatIndex = 1;
					if (listener != null) {
						// Start and end are reported when leaving the first and last frame; a
						// one-frame action reports both on the same call, and without circlePlay
						// the last frame reports end again each time its delay runs out.
						if (subIndex == 0)// 动画开始
							listener.notifyStart(this);
						if (subIndex == actionList.length - 1)// 动画结束
							listener.notifyEnd(this);
					}
					if (subIndex + 1 < actionList.length)
						this.setSubIndex(++subIndex);
					else if (circlePlay) {
						this.setSubIndex(0);
					}
					// Frames may differ in size, so the bounds follow the new frame only when they
					// change.
					int maxW = getActWidth();
					int maxH = getActHeight();
					if (maxW != width || maxH != height)
						setSize(maxW, maxH); // 最大框改变的时候，重置坐标和RECT。
				} else {
					// Inside a frame only the tween moves, so its refresh area is added for both
					// the old and the new step.
					freshTween();
					repeatIndex++;
					freshTween();
				}
			} else if (playDirection == PLAY_DIRECTION_NEGATIVE) {
				int subIndex = this.getSubIndex();
				if (timeDelay == null || subIndex >= timeDelay.length
						|| repeatIndex >= timeDelay[subIndex]) {
					repeatIndex = 1;
					if (listener != null) {
						// Reverse play swaps the roles: leaving frame 0 ends the animation and
						// leaving the last frame starts it.
						if (subIndex == 0)// 动画结束
							listener.notifyEnd(this);
						if (subIndex == actionList.length - 1)// 动画开始
							listener.notifyStart(this);
					}
					if (subIndex > 0)
						this.setSubIndex(--subIndex);
					else if (circlePlay) {
						this.setSubIndex(actionList.length - 1);
					}
					int maxW = getActWidth();
					int maxH = getActHeight();
					if (maxW != width || maxH != height)
						setSize(maxW, maxH); // 最大框改变的时候，重置坐标和RECT。
				} else {
					freshTween();
					repeatIndex++;
					freshTween();
				}
			}
		}
	}

	/**
	 * * 绘制动作当前指向的帧. * * @param canvas * @param x * @param y * @param paint
	 */

	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		if (visible && actionList != null) {
			int length = actionList.length;
			int subIndex = this.getSubIndex();
			if (subIndex >= 0 && subIndex < length) {
				if (tweenList != null) {
					if (tweenList[subIndex] != null) {
						// A tween, when present, is drawn in place of its frame.
						tweenList[subIndex].paint(canvas, x, y, paint);
					} else {
						actionList[subIndex].paint(canvas, x, y, paint);
					}
				} else
					actionList[subIndex].paint(canvas, x, y, paint);
			}
		}
		// 动画绘制完成后要通知系统刷新 UI
		if (visible && autoNextFrm) {
			// Advancing after drawing makes the frame just shown count as one tick; the redraw
			// request keeps ticks coming while the action stays visible.
			nextFrame();
			SystemManager.getInstance().getView().requestUpdateUI();
		}
	}

	/**
	 * 设置当前的播放方向，正方向和反方向 * @param playDirection
	 */
	public void setPlayDirection(byte playDirection) {
		switch (playDirection) {
		case PLAY_DIRECTION_POSITIVE:
			// Changing direction restarts from the first frame going forward or from the last
			// going back; repeatIndex is not reset, and other values are ignored.
			this.playDirection = playDirection;
			this.setSubIndex(0);
			break;
		case PLAY_DIRECTION_NEGATIVE:
			this.playDirection = playDirection;
			if (actionList != null)
				this.setSubIndex(actionList.length - 1);
			break;
		}
	}

	/**
	 * 设置 Action 当前的索引位置。同时判定是否进行 Tween. * @param index
	 */
	public void setSubIndex(int index) {
		// Only a real change records refresh areas: the old frame and tween before the switch, the
		// new ones after it.
		if (getSubIndex() != index) {
			freshActionRect();
			freshTween();
			super.setSubIndex(index);
			freshTween();
			freshActionRect();
		}
	}
}
