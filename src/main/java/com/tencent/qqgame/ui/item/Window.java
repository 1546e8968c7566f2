/*
 * Lays out a screen with a title strip at the top, a soft-key command bar at the bottom and a work
 * rectangle between them, and recomputes that rectangle whenever setSize runs. Commands go from
 * execute to msgListener, then to backUI, then to the superclass. Taps on the left, right or
 * center command reach itemAction, where the back command shows backUI again. The title, border
 * and command-size setters call setSize again so the work rectangle follows them.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

public class Window extends Component {

	/**
	 * Shared by every Window as the clock drawn in the center slot; long value 0 holds the minute
	 * count of the last refresh, so the text is rebuilt at most once a minute.
	 */
	public static final StringItem timeStateBar = new StringItem();

	/**
	 * paintCommand reads indices 0 to 5: two line colors, then two gradient start/end pairs, so
	 * any replacement array needs six entries.
	 */
	public static final int[] default_CMDBarBGColor = new int[] { 0, 0, 0, 0,
			0, 0 };

	private static int[] backColorShade_Default;

	public static final int CmdPadX_default = 1;

	public static final int CmdPadY_default = 2;

	public static final int titlePadX = 0;

	public static final int titlePadY = 0;

	public static final int default_titleHeight = 20;

	public static final int default_cmdBarHeight = 40;

	public static final int default_cmdWidth = 100;

	private Component backUI;

	public Component titleLabel;

	public Component leftSoftKeyCMD, rightSoftKeyCMD, centerSoftKeyCMD;

	public Component msgListener;

	public boolean circleFocus;

	/**
	 * 是否将本Container中的事件传递到backUI中.
	 */
	public boolean passMsgToBackUI = true;

	/**
	 * cmdPadX shifts the left command right and the right command's slot left.
	 */
	public int cmdPadX = CmdPadX_default, cmdPadY = CmdPadY_default;

	/**
	 * Derived in setSize; values written here are overwritten on the next setSize.
	 */
	public int workHeight, workWidth, workX, workY;

	protected int cmdWidth = default_cmdWidth;

	protected int cmdBarHeight = default_cmdBarHeight;

	/**
	 * When null, paintCommand draws no bar background, and the clock is shown only if showTime is
	 * set.
	 */
	private int[] cmdBarBgColor = default_CMDBarBGColor;

	public int borderH = 3, borderV = 3;

	public boolean showTime;

	private boolean showTitleBack;

	public boolean mapFireEventToLeftKeyEvent = true;

	public static int[] getBackColorShade_Default() {
		if (backColorShade_Default == null) {
			backColorShade_Default = new int[] { 0xff010b1e, 0xff154058 };
		}
		return backColorShade_Default;
	}

	/**
	 * Each new window resets the shared clock's color, then runs setSize so the work rectangle
	 * exists from the start.
	 */
	public Window() {
		super();
		timeStateBar.frontColor = 0xff7b4542;
		setSize(width, height);
	}

	/**
	 * The first handler that returns true wins, so a msgListener that accepts a command hides it
	 * from backUI, and backUI is skipped entirely when passMsgToBackUI is false.
	 */
	public boolean execute(int cmd, Object data) {
		System.out.println("execute at:" + this
				+ "\tmsgListener:" + msgListener + "\tbackUI:" + backUI);
		if (msgListener != null && msgListener.execute(cmd, data)) {
			System.out.println(
					"execute at msgListener successfully!\tmsgListener:"
							+ msgListener);
			return true;
		}
		if (passMsgToBackUI && backUI != null && backUI.execute(cmd, data)) {
			System.out.println(
					"execute at backUI successfully!\tbackUI:" + backUI);
			return true;
		}
		return super.execute(cmd, data);
	}

	/**
	 * isBackCMD compares by identity, so only the instance handed out by getBackMenuStringItem
	 * counts as the back command, not another item with the same text.
	 */
	private Component menuItem_BACK_StringItem;

	public StringItem getBackMenuStringItem() {
		if (menuItem_BACK_StringItem == null) {
			menuItem_BACK_StringItem = new StringItem("返  回");
		}

		return (StringItem) menuItem_BACK_StringItem;
	}

	public Component getBackUI() {
		return backUI;
	}

	public int getCmdBarHeight() {
		return cmdBarHeight;
	}

	/**
	 * With circleFocus on, when the superclass finds no next index and there are at least two
	 * children, focus wraps to the first focusable child; a List target then selects its first
	 * focusable item and scrolls to the top.
	 */
	public int getNextFocusIndex() {
		int index = super.getNextFocusIndex();
		int cCount = getComponentsCount();
		if (circleFocus) {
			if (index == -1 && cCount > 1) {
				Component c;
				for (int i = 0; i <= cCount; i++) {
					c = getComponent(i);
					if (c != null && c.focusable) {
						index = i;
						break;
					}
				}
			}

			if (index >= 0) {
				Component c = getComponent(index);
				if (c instanceof List) {
					List list = (List) c;
					list.setSelectedFocus(list.getFirstFocusableItemIndex());
					if (list.isShowScrolBar()) {
						list.setViewPort(0);
					}
				}
			}
		}
		return index;
	}

	/**
	 * Mirror of getNextFocusIndex: wraps to the last focusable child, selects the List's last item
	 * and scrolls so its bottom shows, e.g. total height 300 and field 120 give viewport 180.
	 */
	public int getPreFocusIndex() {
		int index = super.getPreFocusIndex();
		int cCount = getComponentsCount();

		if (circleFocus) {
			if (index == -1 && cCount > 1) {
				Component c;
				for (int i = cCount - 1; i >= 0; i--) {
					c = getComponent(i);
					if (c != null && c.focusable) {
						index = i;
						break;
					}
				}
			}
			if (index >= 0) {
				Component c = getComponent(index);
				if (c instanceof List) {
					List list = (List) c;
					list.setSelectedFocus(list.getLastFocusableItemIndex());
					if (list.isShowScrolBar())
						list.setViewPort(list.getScrollBarTotalHeight()
								- list.getScrollFieldHeight());
				}
			}
		}

		return index;
	}

	public int getTitleHeight() {
		return titleLabel != null ? titleLabel.getHeight() : 0;
	}

	/**
	 * Only a StringItem whose frontColor is still 0 gets the default color, so a color set before
	 * registration is kept.
	 */
	public void initCMDLookAndFeel(Component command) {
		if (command != null && command instanceof StringItem) {
			StringItem item = (StringItem) command;
			if (item.frontColor == 0) {
				item.frontColor = 0xff70f0ff;
			}
		}
	}

	public boolean isBackCMD(Object c) {
		if (c != null) {
			if (menuItem_BACK_StringItem == c) {
				return true;
			}

		}

		return false;
	}

	/**
	 * The back command is handled only while backUI is set; showBackUI clears it, so a repeated
	 * back action returns false here.
	 */
	public boolean itemAction(Object action, Component invoker) {
		if (super.itemAction(action, invoker)) {
			return true;
		}
		Logger.debug(getClass().getSimpleName(), "Window itemAction:" + action
				+ "\tat:" + invoker + "\tInvoked by:" + this + "\tisBackCMD:"
				+ isBackCMD(action) + ",backUI=" + backUI);
		if (backUI != null) {
			if (isBackCMD(action)) {
				showBackUI();
				return true;
			}
		}
		return false;
	}

	public boolean keyPressed(int keyCode) {
		return super.keyPressed(keyCode);
	}

	/**
	 * When no center command is set, the clock takes the center slot if showTime is on, or if the
	 * window is 800 high with a 40-high bar and a background.
	 */
	public void paintCommand(Canvas canvas) {
		if (cmdBarHeight > 0) {
			int screenWidth = getWidth();
			int screenHeight = getHeight();

			int dx, dy, imgHeight;

			Component left = leftSoftKeyCMD;
			Component right = rightSoftKeyCMD;
			Component small = centerSoftKeyCMD;
			if (small == null
					&& (showTime || (height == 800 && cmdBarHeight == 40
							&& cmdBarBgColor != null))) {
				small = timeStateBar;
				long nowTime = System.currentTimeMillis() / 60000;
				if (nowTime - timeStateBar.getLongValue(0) >= 1) {
					Calendar c = Calendar.getInstance(TimeZone.getDefault());
					int hours = c.get(Calendar.HOUR_OF_DAY);
					int minutes = c.get(Calendar.MINUTE);
					// Zero-pads both fields, so 9:05 becomes "09:05".
					String time = (hours < 10 ? ("0" + hours) : hours + "") + ":"
							+ (minutes < 10 ? ("0" + minutes) : minutes + "");
					timeStateBar.setString(time);
					timeStateBar.setLongValue(0, nowTime);
					System.out.println("update time "+ time);
				}
			}

			int oftY;
			// Two one-pixel lines at the bar top, then two gradient halves; for height 800 and bar
			// 40 the lines fall at 760 and 761 and the halves start at 762 and 781, each 20 high.
			if (cmdBarBgColor != null) {
				oftY = height - cmdBarHeight;

				paint.setColor(cmdBarBgColor[0]);
				canvas.drawLine(0, oftY, width, oftY, paint);

				paint.setColor(cmdBarBgColor[1]);
				canvas.drawLine(0, oftY + 1, width, oftY + 1, paint);

				Graphics.draw_Grad_ColorRect(canvas, paint, 0, oftY + 2, width,
						cmdBarHeight / 2, cmdBarBgColor[2], cmdBarBgColor[3],
						true);
				Graphics.draw_Grad_ColorRect(canvas, paint, 0, oftY + 1
						+ cmdBarHeight / 2, width, cmdBarHeight / 2,
						cmdBarBgColor[4], cmdBarBgColor[5], true);
			}

			if (left != null) {
				imgHeight = left.getHeight();
				// Centers vertically, rounding up: bar 40 and item 25 give dy 8, so the top is
				// screenHeight - 33; an item taller than the bar clamps dy to 0 and sits on the
				// bottom edge.
				dy = (cmdBarHeight - imgHeight + 1) / 2;
				// Centers the item in the first cmdWidth slot, e.g. a 60-wide item at x
				// (100-60)/2+1 = 21.
				dx = (cmdWidth - left.getWidth()) / 2 + cmdPadX;

				left.setPosition((dx < 0) ? 0 : dx, screenHeight
						- (dy < 0 ? 0 : dy) - imgHeight);
				left.draw(canvas);
			}
			if (right != null) {
				imgHeight = right.getHeight();
				dy = (cmdBarHeight - imgHeight + 1) / 2;
				// The right slot starts at screenWidth - cmdPadX - cmdWidth; with width 480 and a
				// 60-wide item dx is 20+379 = 399, and the x is clamped so the right edge stays
				// inside the window.
				dx = (cmdWidth - right.getWidth()) / 2
						+ (screenWidth - cmdPadX - cmdWidth);

				right.setPosition(
						(right.getWidth() + dx > this.width ? (this.width - right
								.getWidth()) : dx), screenHeight
								- (dy < 0 ? 0 : dy) - imgHeight);
				right.draw(canvas);
			}

			if (small != null) {
				imgHeight = small.getHeight();
				dy = (cmdBarHeight - imgHeight + 1) / 2;
				small.setPosition((this.width - small.getWidth()) / 2,
						screenHeight - (dy < 0 ? 0 : dy) - imgHeight);
				small.draw(canvas);
			}
		}
	}

	/**
	 * The title gradient splits the bar into a rounded-up top half and a rounded-down bottom half,
	 * 12 and 12 for height 24, with a line at the seam. The superclass pop components are painted
	 * last, so they cover the title and bar.
	 */
	public void paintPopComponents(Canvas canvas) {
		if (titleLabel != null) {
			if (showTitleBack) {
				int backHeight = width;
				int barHeight = titleLabel.getHeight();
				int oftY = 0;
				Graphics.draw_Grad_ColorRect(canvas, paint, 0, oftY, backHeight,
						(barHeight + 1) / 2, 0xff1b7eb7, 0xff0c5783, true);
				oftY += (barHeight + 1) / 2;

				Graphics.draw_Grad_ColorRect(canvas, paint, 0, oftY, backHeight,
						barHeight / 2, 0xff0c5884, 0xff003d61, true);

				paint.setColor(0xff115f8d);
				canvas.drawLine(0, oftY, 0 + backHeight, oftY, paint);
			}
			titleLabel.draw(canvas);
		}

		paintCommand(canvas);

		super.paintPopComponents(canvas);
	}

	public void setBackUI(Component backUI) {
		this.backUI = backUI;
	}

	public void setBorder(int h, int v) {
		this.borderH = h;
		this.borderV = v;
		setSize(width, height);
	}

	public void setCenterSoftCMD(Component centerSoftKeyCMD) {
		this.centerSoftKeyCMD = centerSoftKeyCMD;
		initCMDLookAndFeel(centerSoftKeyCMD);
	}

	public void setCmdBarBgColor(int[] cmdBarBgColor) {
		this.cmdBarBgColor = cmdBarBgColor;
	}

	/**
	 * Reruns setSoftCMD, which restores the 100 by 40 defaults if the new height is 0 while a left
	 * or right command exists; setSize runs only in that case, so the work rectangle keeps the old
	 * bar height until the next setSize.
	 */
	public void setCmdSize(int commandwidth, int cmdBarHeight) {
		this.cmdBarHeight = cmdBarHeight;
		this.cmdWidth = commandwidth;
		setSoftCMD(leftSoftKeyCMD, rightSoftKeyCMD);
	}

	public void setFocusChangedListener(Component focusChangeListener) {
		this.focusChangedListener = focusChangeListener;
	}

	public void setMsgListener(Component msgListener) {
		this.msgListener = msgListener;
	}

	/**
	 * For 480 by 800 with borders 3, title 24 and bar 40: workX 3, workY 27, workWidth 474,
	 * workHeight 800-27-3-40 = 730.
	 */
	public void setSize(int w, int h) {
		super.setSize(w, h);
		if (titleLabel != null) {
			titleLabel.initBound(titlePadX, titlePadY, w - 2 * titlePadX,
					titleLabel.getHeight());
		}

		workX = borderH;
		workY = getTitleHeight() + borderV;
		workWidth = super.getWidth() - (borderH * 2);
		workHeight = super.getHeight() - workY - borderV - cmdBarHeight;
	}

	public void setSoftCMD(Component left, Component right) {
		this.leftSoftKeyCMD = left;
		this.rightSoftKeyCMD = right;
		if (cmdBarHeight == 0 && (left != null || right != null)) {
			cmdBarHeight = default_cmdBarHeight;
			cmdWidth = default_cmdWidth;
			setSize(width, height);
		}
		initCMDLookAndFeel(leftSoftKeyCMD);
		initCMDLookAndFeel(rightSoftKeyCMD);
	}

	/**
	 * showTitleBack is only ever set to true here, so after one StringItem title, a later title of
	 * another type still gets the gradient back.
	 */
	public void setTitle(Component titleLabel) {
		if (titleLabel != null && titleLabel instanceof StringItem) {
			showTitleBack = true;
		}
		this.titleLabel = titleLabel;
		setSize(width, height);
	}

	public void setTitle(ImageItem icon, String title) {
		setTitle(icon, title, 4);
	}

	/**
	 * The icon only decides whether a title is built; it is not placed in it. The 20 default is
	 * raised to the 24 minimum, so built titles are 24 high.
	 */
	public void setTitle(ImageItem icon, String title, int align) {
		StringItem newTitle;
		if ((icon == null && title == null)) {

			newTitle = null;

		} else {

			newTitle = new StringItem(StringItem.removeMetaFlag(title));
			newTitle.setAlign(align);
			newTitle.frontColor = 0xffa2d4ff;
			newTitle.height = default_titleHeight;

			// minimum title height
			if (newTitle.height < 24)
				newTitle.height = 24;
		}

		setTitle(newTitle);
	}

	public void setTitleHeight(int titleHeight) {
		if (titleLabel != null) {
			titleLabel.height = titleHeight;
		}
		setSize(width, height);
	}

	/**
	 * backUI is cleared after showing, so this window no longer routes commands or back actions to
	 * it.
	 */
	public void showBackUI() {
		if (backUI != null) {
			SystemManager.show(backUI);
		}
		backUI = null;
	}

	/**
	 * With no pop component and a visible bar, touches are tested as given; with a hidden bar but
	 * some command set, the window's x and y are added first. Each hit test uses a square of side
	 * 2*slop around the touch, right before left before center, and a hit on a non-focusable
	 * command still consumes the touch without acting.
	 */
	public boolean touchEventUp(int x, int y) {
		Logger.debug(getClass().getSimpleName(), "touchEventUp: x=" + x + ",y="
				+ y);
		Window window = null;
		if (getPopComponent() == null && cmdBarHeight > 0) {
			window = this;
		}

		int touchX = x;
		int touchY = y;
		if (cmdBarHeight <= 0 && window == null
				&& (this.leftSoftKeyCMD != null || this.rightSoftKeyCMD != null || this.centerSoftKeyCMD != null)) {
			touchX += this.x;
			touchY += this.y;
			window = this;
		}

		if (window != null) {

			Component leftCMD = window.leftSoftKeyCMD;
			Component rightCMD = window.rightSoftKeyCMD;
			Component cenCMD = window.centerSoftKeyCMD;
			if (rightCMD != null
					&& rightCMD.collidesWithRect(touchX - slop, touchY - slop, slop << 1,
							slop << 1)) {
				if (rightCMD.focusable)
					window.itemAction(rightCMD, this);
				return true;
			}

			if (leftCMD != null
					&& leftCMD.collidesWithRect(touchX - slop, touchY - slop, slop << 1,
							slop << 1)) {
				if (leftCMD.focusable)
					window.itemAction(leftCMD, this);
				return true;
			}

			if (cenCMD != null
					&& cenCMD.collidesWithRect(touchX - slop, touchY - slop, slop << 1,
							slop << 1)) {
				if (cenCMD.focusable)
					window.itemAction(cenCMD, this);
				return true;
			}

		}
		return super.touchEventUp(x, y);
	}
}
