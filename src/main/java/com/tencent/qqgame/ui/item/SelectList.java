/*
 * Drop-down selector built on an input field: it paints an arrow button at its right edge and
 * opens an anonymous List as a pop-up of the container passed to setSelect. Key code 23, or edit
 * with a touch selection, opens the pop-up. openList places it just under the field using offsets
 * summed along the container's focus chain, and closeList removes it. Both flip the container's
 * needShadow flag and the state that getState reports. Choices from the pop-up reach itemAction,
 * which forwards the focused item to the listener set with setRemoveListListener.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;
import android.view.KeyEvent;

import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;

public class SelectList extends InputField {

	private StringItem CMD_select = new StringItem("选择");

	private StringItem CMD_cancel = new StringItem("取消");

	public static final int SELECT_LIST_OPEN = 0;

	public static final int SELECT_LIST_CLOSED = 1;

	private int selectListState = SELECT_LIST_CLOSED;

	private Component container;

	private Component removeListListener;

	private boolean haveTouchSelectFlag;

	private int selectFlagWidth = 20;

	/**
	 * These initializers run after the superclass constructor, so they read the width and height
	 * held at that point and are not recomputed if the field is resized later.
	 */
	private int selectFlagHeight = height - 2;

	private int selectFlagX = width - selectFlagWidth - 1;

	private int selectFlagY = 1;

	private static final int SELECT_FLAG_COLOR = 0xff256b8c;

	private static final int SELECT_FLAG_BACK_COLOR_1 = 0xff2ceaff;

	private static final int SELECT_FLAG_BACK_COLOR_2 = 0xff1eaeea;

	private static final int SELECT_FLAG_BACK_COLOR_3 = 0xff717171;

	private int listOffSetX = -2;

	private int listOffSetY = 0;

	private List list = new List() {
		public boolean keyPressed(int keyCode) {
			boolean keyPressed = false;
			// back key closes the popup list
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				SelectList.this.closeList();
				keyPressed = true;
			} else {
				keyPressed = super.keyPressed(keyCode);
			}
			return keyPressed;
		};

		public boolean touchEventUp(int x, int y) {
			boolean result = false;
			Logger.debug("", "x=" + x + ",y=" + y + ",thisX=" + this.x
					+ ",thisY=" + this.y + ",width=" + this.width + ",height="
					+ this.height + ",viewPort=" + this.getViewPort());
			// Coordinates here are relative to the list, so a release outside its width and height
			// closes the pop-up instead of selecting a row.
			if (x < 0 || x > this.width || y < 0 || y > this.height) {
				SelectList.this.closeList();
				result = true;
			} else {
				result = super.touchEventUp(x, y);
			}
			return result;
		}
	};

	public SelectList(String defaultString, int width, int height) {
		super(defaultString, width, height);
	}

	public boolean closeList() {
		((StudioWindow) container).needShadow = true;
		container.removePopComponent(list);
		selectListState = SELECT_LIST_CLOSED;
		return true;
	}

	public void drawSelectFlag(Canvas g) {
		int flagX;
		int flagY;
		if (!haveTouchSelectFlag) {
			Graphics.draw_Grad_ColorRect(g, paint, selectFlagX, selectFlagY,
					selectFlagWidth, selectFlagHeight, SELECT_FLAG_BACK_COLOR_1,
					SELECT_FLAG_BACK_COLOR_2, true);
		} else {
			Graphics.draw_Grad_ColorRect(g, paint, selectFlagX, selectFlagY,
					selectFlagWidth, selectFlagHeight, SELECT_FLAG_BACK_COLOR_3,
					SELECT_FLAG_BACK_COLOR_3, true);
		}

		int offerSetX = 3;
		int offerSetY = 6;

		flagX = width - selectFlagWidth - 1;
		// Vertical centering uses the flag width as its height, treating the arrow box as square.
		flagY = (height - selectFlagWidth) / 2;
		paint.setColor(SELECT_FLAG_COLOR);
		// draws a downward pointing triangle line by line
		for (int i = 0; flagX + offerSetX + i <= flagX
				+ selectFlagWidth - offerSetX - i; i++) {
			g.drawLine(flagX + offerSetX + i, flagY + offerSetY + i, flagX
					+ selectFlagWidth - offerSetX - i, flagY + offerSetY + i,
					paint);
		}
	}

	public void edit() {
		// A non-null touch selection opens the pop-up; otherwise ordinary editing runs.
		Object component = this.getTouchSelected();
		if (component == null) {
			super.edit();
		} else {
			openList();
		}
	};

	public List getList() {
		return list;
	}

	public void resetBound(){
		return;
	};

	public int getState() {
		return selectListState;
	}

	public boolean itemAction(Object cmd, Component component) {
		boolean result = super.itemAction(cmd, component);
		// Actions from the pop-up or the select command count as handled even when the superclass
		// returned false.
		if (component == list || cmd == CMD_select) {
			if (removeListListener != null) {
				removeListListener.itemAction(list.getFocusItem(), component);
			}
			result = true;
		}
		return result;
	}

	public boolean keyPressed(int keyCode,int actionCode) {
		Logger.debug("Benson", getClass().getSimpleName()
				+ " keyPressed keyCode = " + keyCode);
		if (container != null) {
			switch (keyCode) {
				// Key code 23 toggles the pop-up; with no container set, every key goes to the
				// superclass handler.
				case 23:
					if (selectListState == SELECT_LIST_CLOSED) {
						return openList();
					}
					if (selectListState == SELECT_LIST_OPEN) {
						return closeList();
					}
					break;
				default:
					break;
			}
		}

		return super.keyPressed(keyCode);
	}

	public boolean openList() {
		boolean result = false;
		if (list.getList().length > 0) {
			list.setSoftCMD(CMD_select, CMD_cancel);
			list.setCmdSize(0, -1);
			// Height fits at most four rows, sized from the first item, plus twice the scroll
			// inset and 2 pixels: with inset 5 and 30-pixel rows, ten items give 12 + 4*30 = 132.
			int minLength = 2 * list.getScrollFieldY() + 2;
			minLength += Math.min(list.getList().length, 4)
					* list.getList()[0].getHeight();
			// Walks the focus chain down from the container, summing each level's x and y to get
			// the field's position relative to the container.
			Component temp = container.getFocusItem();
			int globalX = 0;
			int globalY = 0;
			while (temp != null) {
				globalX += temp.x;
				globalY += temp.y;
				temp = temp.getFocusItem();
			}
			list.initBound(globalX + listOffSetX, globalY + height
					+ listOffSetY, width - 2, minLength);
			Logger.debug("Benson", "openList x=" + (globalX + listOffSetX)
					+ " y=" + (globalY + height + listOffSetY) + ",width="
					+ (width - 2) + ",height=" + (minLength));
			list.backColor = 0xffffe6be;
			list.frameColor = 0xff785028;

			list.setActionListener(this);

			// The selection index is saved before setList and restored after it, so the pop-up
			// reopens on the previously selected row.
			int oSelectIndex = list.getSelectedFocus();
			list.setList(-1, list.getList());
			list.setSelectedFocus(oSelectIndex);
			temp = list.getFocusItem();
			if (temp != null) {
				int nPos = temp.getY();
				// Clamps the viewport so the focused row is scrolled into view without scrolling
				// past the end of the content.
				if (nPos + list.getScrollFieldHeight() > list
						.getScrollBarTotalHeight()) {
					nPos = list.getScrollBarTotalHeight()
							- list.getScrollFieldHeight();
				}
				list.setViewPort(nPos);
			}
			((StudioWindow) container).needShadow = false;
			container.addPopComponent(list);
			list.setHavaTouchFocus(true);
			selectListState = SELECT_LIST_OPEN;
			result = true;
		}

		return result;
	}

	public void paintFrontground(Canvas g) {
		super.paintFrontground(g);
	}

	public void setListOffSet(int x, int y) {
		listOffSetX = x;
		listOffSetY = y;
	}

	public void setRemoveListListener(Component list) {
		this.removeListListener = list;
	}

	public void setSelect(String[] data, Component container) {
		list.setList(0, data);
		this.container = container;
		listOffSetY = 0;
		// A scrolled container shifts the field upward, so the pop-up's y offset becomes minus the
		// viewport: a viewport of 40 moves the list 40 pixels up. This replaces any y offset from
		// setListOffSet.
		if (container instanceof ScrollPanel) {
			listOffSetY = -((ScrollPanel) container).getViewPort();
		}
	}

	public void setSelect(String title, Component[] data, Component container) {
		list.setList(0, data);
		if (title != null) {
			setString(title);
		}

		this.container = container;
		listOffSetY = 0;
		if (container instanceof ScrollPanel) {
			listOffSetY = -((ScrollPanel) container).getViewPort();
		}
	}

	public void setSelect(String title, String[] data, Component container) {
		list.setList(0, data);
		setString(title);
		this.container = container;
		listOffSetY = 0;
		if (container instanceof ScrollPanel) {
			listOffSetY = -((ScrollPanel) container).getViewPort();
		}
	}

	public void setString(String str) {
		super.setString(str);
		resetBound();
	}
}
