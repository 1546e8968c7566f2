/*
 * Places a list of child animation objects, each at its own offset in clipPosition, and keeps a
 * running bounding box of their extents. inputStream fills the children and offsets from a stream
 * and sets the frame size from that box. paint draws each child at the frame offset plus its own
 * offset. setClipPosition moves one child and passes the box to addToFreshRect before and after
 * the move.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * <pre>
 *          Frame的动画细节
 *   表示一个Page内其中的一帧，这一帧里面可以包含若干个剪片或剪片序列。 父类（{@link Base}可代表剪片或序列）
 * </pre>
 */
public class Frame extends Base {
	/**
	 * One {x, y} row per entry in actionList, allocated with it by initBaseSize, so row i always
	 * belongs to actionList[i].
	 */
	private int[][] clipPosition;
	/**
	 * The bounds start at 0 and are only widened by min/max, so they always contain the origin and
	 * never shrink when a child moves inward.
	 */
	private int fieldSX;
	private int fieldSY;
	private int fieldEX;
	private int fieldEY;

	private void setClipPositionImp(int index, int x, int y) {
		// Out-of-range indices are ignored here, while getClipPositionX/Y throw for them.
		if ((index < 0) || (index >= actionList.length)) {
			return;
		}
		clipPosition[index][0] = x;
		clipPosition[index][1] = y;

		fieldSX = Math.min(fieldSX, clipPosition[index][0]);
		fieldSY = Math.min(fieldSY, clipPosition[index][1]);
		fieldEX = Math.max(fieldEX, clipPosition[index][0]
				+ actionList[index].getWidth());
		fieldEY = Math.max(fieldEY, clipPosition[index][1]
				+ actionList[index].getHeight());
	}

	public void copyFrom(Base base) {
		super.copyFrom(base);
		if (base == null) {
			return;
		}
		// The array reference is shared, so a later setClipPosition on either frame changes both.
		clipPosition = ((Frame) base).clipPosition;
		fieldSX = ((Frame) base).fieldSX;
		fieldSY = ((Frame) base).fieldSY;
		fieldEX = ((Frame) base).fieldEX;
		fieldEY = ((Frame) base).fieldEY;
	}

	public void freshFrameRect() {
		addToFreshRect(fieldSX, fieldSY, fieldEX - fieldSX, fieldEY - fieldSY);
	}

	/**
	 * 获取此Frame高度
	 * 
	 * @return 高度
	 */
	public int getActHeight() {
		return height;
	}

	/**
	 * 获取此Frame宽度
	 * 
	 * @return 宽度
	 */
	public int getActWidth() {
		return width;
	}

	/**
	 * 通过ID号获取Frame内的剪片索引列表
	 * 
	 * @param clipId
	 *            需要查找剪片的ID号
	 * @return [0]-[actionList.length-1]之内剪片的索引列表
	 */
	public Vector<Integer> getClipIndex(int clipId) {
		Vector<Integer> result = new Vector<Integer>();
		Base[] actions = actionList;
		if (actions != null) {
			int length = actions.length;
			for (int i = 0; i < length; i++) {
				// Every entry is cast to Clip and matched by getType(); a null actionList gives an
				// empty vector.
				Clip cs = (Clip) actions[i];
				if (cs.getType() == clipId) {
					result.add(i);
				}
			}
		}
		return result;
	}

	/**
	 * 通过ID号获取Frame内的剪片对象列表
	 * 
	 * @param clipId
	 *            需要查找剪片的ID号
	 * @return 剪片对象列表
	 */
	public Vector<Clip> getClipList(int clipId) {
		Vector<Clip> result = new Vector<Clip>();
		Base[] actions = actionList;
		if (actions != null) {
			int length = actions.length;
			for (int i = 0; i < length; i++) {
				Clip cs = (Clip) actions[i];
				if (cs.getType() == clipId) {
					result.add(cs);
				}
			}
		}
		return result;
	}

	/**
	 * 获得剪片在RLB中的横坐标
	 * 
	 * @param index
	 *            剪片在Frame中的动画指令索引。
	 * @return 横坐标
	 */
	public int getClipPositionX(int index) {
		if ((index < 0) || (index >= clipPosition.length))
			throw new RuntimeException("IndexOutOfBoundException:" + index);
		return clipPosition[index][0];
	}

	/**
	 * 获得剪片在RLB中的竖坐标
	 * 
	 * @param index
	 *            剪片在Frame中的动画指令索引。
	 * @return 竖坐标
	 */
	public int getClipPositionY(int index) {
		if ((index < 0) || (index >= clipPosition.length))
			throw new RuntimeException("IndexOutOfBoundException:" + index);
		return clipPosition[index][1];
	}

	/**
	 * 创建指定尺寸的帧动画指令集结构
	 * 
	 * @param size
	 *            指令集大小
	 */
	public void initBaseSize(int size) {
		super.initBaseSize(size);
		clipPosition = new int[size][2];
	}

	/**
	 * 读取指令集（此接口为解压缩接口）
	 * 
	 * @param in
	 *            输入流
	 * @param type
	 *            类型
	 */
	public void inputStream(DataInputStream in, int type) throws Exception {
		super.inputStream(in, type);
		int num = in.readShort();
		initBaseSize(num);
		for (int i = 0; i < num; i++) {
			int x, y, clip_id;
			int tmp = in.readInt();
			// An all-ones word marks three following shorts, so the packed combination x=1023,
			// y=1023, id=1023 cannot be stored compressed.
			if (tmp == 0xffffffff) {
				// 未压缩：依次为x、y、剪片ID
				x = in.readShort();
				y = in.readShort();
				clip_id = in.readShort();
			} else {
				// 压缩：高11位x，中11位y，低10位剪片ID
				clip_id = tmp << 22;
				clip_id = clip_id >>> 22;
				x = tmp >>> 21;
				x = x - 1024;
				y = tmp << 11;
				y = y >>> 21;
				y = y - 1024;
			}
			// The child is attached before setClipPositionImp, which reads its width and height to
			// widen the bounds.
			setBase((Base) Project.getLoadingProject().getObject(2, clip_id), i);
			setClipPositionImp(i, x, y);
		}
		// The size is the far edge of the bounds, not their span, so a child at negative x does
		// not reduce the width.
		setSize(fieldEX, fieldEY);
	}

	/**
	 * 绘制动画
	 * 
	 * @param g
	 *            句柄
	 * @param offsetX
	 *            横向偏移
	 * @param offsetY
	 *            竖向偏移
	 */
	public void paint(Canvas g, int offsetX, int offsetY,
                      XPaint paint) {
		if (visible) {
			Base actions[] = actionList;
			if (actions != null) {
				int length = actions.length;
				for (int i = 0; i < length; i++) {
					actions[i].paint(g, offsetX + clipPosition[i][0], offsetY
							+ clipPosition[i][1], paint);
				}
			}
		}
	}

	/**
	 * 设置帧动画中指定索引剪片头点的偏移坐标
	 * 
	 * @param index
	 *            指定索引
	 * @param x
	 *            偏移X坐标
	 * @param y
	 *            偏移Y坐标
	 */
	public void setClipPosition(int index, int x, int y) {
		// The first call covers the area before the move and the second the possibly larger area
		// after it.
		addToFreshRect(fieldSX, fieldSY, fieldEX - fieldSX, fieldEY - fieldSY);
		setClipPositionImp(index, x, y);
		addToFreshRect(fieldSX, fieldSY, fieldEX - fieldSX, fieldEY - fieldSY);
	}
}
