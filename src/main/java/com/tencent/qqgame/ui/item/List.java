/*
 * A scrollable list widget built on ScrollPanel. It stacks child components vertically, tracks
 * which row has focus, and keeps per-row selected flags for implicit, exclusive (radio) and
 * multiple (check) modes. setList replaces the rows, resets the flags, lays the rows out through
 * updateView and focuses the first focusable row; insert and remove rebuild the array through
 * setList and then restore focus and viewport. Key actions 19 and 20 move focus to the previous or
 * next focusable row, and 23 toggles the focused row's flag and notifies a listener. Touch down,
 * move and up track one pressed row, and a release on that row takes the same path as action 23.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.Vector;

public class List extends ScrollPanel
{
	/**
	 * In IMPLICIT mode no check column is reserved. In EXCLUSIVE mode setSelectedFlag keeps at
	 * most one flag set, and setList checks row 0. In MULTIPLE mode each flag toggles on its own.
	 */
	public static final int IMPLICIT = 0, EXCLUSIVE = 1, MULTIPLE = 2;
	/**
	 * Pixel width of the radio/check column to the left of each row; setList copies it into
	 * checkFlagWidth for every mode except IMPLICIT.
	 */
	private static final int DefaultCheckWidth = 26;

	/**
	 * Three gradient stops for the focused row: [0] to [1] over the top half and [1] to [2] over
	 * the bottom half; null skips the fill.
	 */
	public int[] itemFocusBackColor = {-2046361, -2046361, -2046361};
	/**
	 * The outline is drawn only when this value is >= 0, so any negative int turns it off.
	 */
	public int itemFocusBoundColor = -867840;
	/**
	 * Same three-stop layout as itemFocusBackColor, used for unfocused rows; null draws no
	 * background.
	 */
	public int[] itemBackColor = null;
	/**
	 * Outline colour for unfocused rows; like the focus bound, it is drawn only when >= 0.
	 */
	public int itemBoundColor = -1;
	
	/**
	 * Text colour given to each StringItem that setList(int, String[], boolean) creates.
	 */
	public int listFrontColor = 0xFF000000;

	/**
	 * setList changes this only when its argument is >= 0, so removeAllListItem (which passes -1)
	 * keeps the current mode.
	 */
	private int choiceType = IMPLICIT;

	// 标识列表项是否被选中
	private boolean selectedArray[] = new boolean[0];

	/**
	 * 0 in IMPLICIT mode, otherwise DefaultCheckWidth; updateView shifts row x by this amount and
	 * drawItem centres the check image in it.
	 */
	private int checkFlagWidth;
	  
	/**
	 * Shared by every List and created empty on first draw; a per-list itemIcon takes their place
	 * when set.
	 */
	private static ImageItem radioButtonDrawable;	
	private static ImageItem multipleButtonDrawable;
	
	/**
	 * When set, in IMPLICIT mode it is drawn before each focusable row, and in the other modes it
	 * replaces the radio/check image.
	 */
	private ImageItem itemIcon;
	/**
	 * Frame pair: [0] for the off state and [1] for the on state (focus in IMPLICIT mode, selected
	 * flag otherwise).
	 */
	private int itemIconFrame[] = new int[] {0, 1};

	/**
	 * Kept the same length as selectedArray by setList; updateList swaps an element without
	 * touching the flags.
	 */
	private Component itemList[] = new Component[0];

	// 当前焦点项索引
	private int select_Focus = 0;

	/**
	 * When itemAction receives this exact object, it runs scrollAction(23) as if the focused row
	 * were confirmed.
	 */
	private Component menuItem_Confirm;

	/**
	 * Receives itemAction for a confirmed row; when null the list itself receives it.
	 */
	private Component selectedListener;
	/**
	 * When true, moving up past the first focusable row jumps to the last row and scrolls to the
	 * bottom, and moving down past the last jumps to the first with viewport 0. This is separate
	 * from circleFocus, which only wraps the index searches.
	 */
	public boolean cyc_Scroll;

	/**
	 * Passed as the source panel to itemAction on confirm; the list itself is used when null.
	 */
	Component parentContener;

	/** 创建由图标和文字组成的列表项 */
	public static Component createListItem(ImageItem icon, StringItem text, int w, int h)
	{
		// Uses an icon x offset of 1.
		return createListItem(icon, text, w, h, 1);
	}

	/**
	 * Row height is the largest of h, icon height and text height, and both children are centred
	 * in it. For example h=30, icon 20, text 16 gives height 30, icon y 5 and text y 7. Text
	 * starts 4 px right of the icon; when w > 0 it is sized to the remaining width and
	 * auto-scrolls while the row has focus.
	 */
	public static Component createListItem(ImageItem icon, StringItem text, int w, int h, int iconX)
	{
		Component item = new Component();
		item.setSize(w, Math.max(Math.max(h, icon.getHeight()), text.getHeight()));
		icon.setPosition(iconX, (item.getHeight() - icon.getHeight()) / 2);
		item.append(icon);
		text.setAlign(1);
		text.setPosition(icon.getX() + icon.getWidth() + 4, (item.getHeight() - text.getHeight()) / 2);
		text.frontColor = 0;
		item.append(text);
		if (w > 0)
		{
			text.setSize(w - text.getX(), text.getHeight());
			text.setAutoScroll_OnFocus(true, item);
		}
		return item;
	}

	/** 使指定的列表项完全展现出来到视见区域 */
	public void bringItemToView(Component item)
	{
		// If the row's bottom passes the scroll field height, the viewport grows by the overflow;
		// if its top is above workY, the viewport shrinks by the gap. For example y=180,
		// height=40, field height 200 moves the viewport down by 20.
		if (item != null)
		{
			if (item.getY() + item.getHeight() > this.getScrollFieldHeight())
			{
				int cv = getViewPort();
				int bottom = item.getY() + item.getHeight();
				setViewPort(cv + (bottom - this.getScrollFieldHeight()));
			} else if (item.getY() < workY)
			{
				int ct = getViewPort();
				setViewPort(ct - (workY - item.getY()));
			}
		}
	}

	public void cancelSelectedComponentTouch(Component item)
	{
		Logger.debug("", "List cancelSelectedComponentTouch " + item);
		super.cancelSelectedComponentTouch(item);
		// Only a nested List passes this check: its own pressed row is cancelled recursively, and
		// this list's pressed row loses touch focus and is cleared.
		if (item instanceof List)
		{
			List itemList = (List) item;
			if (itemList != null)
			{
				itemList.cancelSelectedComponentTouch(itemList.listSelectedComponent);

				if (listSelectedComponent != null)
				{
					listSelectedComponent.setHavaTouchFocus(false);
				}
				listSelectedComponent = null;
			}
		}
	}

	/** 绘制列表项,左侧皆为选择标识 */
	public void drawItem(Canvas canvas, Component item, boolean selected, int index)
	{		
		int iy = item.getY();
		int width = getScrollFieldWidth() - 1;
		int height = item.getHeight();
		boolean selectedFlag = selectedArray[index];

		int scrollFieldX = getScrollFieldX();
		int scrollFieldY = iy;
		switch (choiceType)
		{
		case IMPLICIT:
			drawItemBgIMPLICIT(canvas, item, selected, width, scrollFieldX, iy);
			if (itemIcon != null && item.focusable)
			{
				int iconHeight = itemIcon.getHeight();
				itemIcon.setPosition(scrollFieldX + 2, iy + (height - iconHeight + 1) / 2);
				if (selected)
				{
					itemIcon.setFrame(itemIconFrame[1]);
				}
				else
				{
					itemIcon.setFrame(itemIconFrame[0]);
				}
				itemIcon.draw(canvas);
			}
			break;

		case EXCLUSIVE:
			if (selected)
			{
				// The exclusive-mode highlight spans the item width plus 8 but never more than the
				// field width minus 1.
				int bgWidth = item.getWidth() + 8;
				width = (bgWidth > width ? width : bgWidth);
				if (itemFocusBackColor != null)
				{
					Graphics.draw_Grad_ColorRect(canvas, paint, scrollFieldX + checkFlagWidth, scrollFieldY, width, height / 2, itemFocusBackColor[0], itemFocusBackColor[1],
							true);
					Graphics.draw_Grad_ColorRect(canvas, paint, scrollFieldX + checkFlagWidth, scrollFieldY + height / 2, width, height / 2, itemFocusBackColor[1],
							itemFocusBackColor[2], true);
				}
				if (itemFocusBoundColor >= 0)
				{
					paint.setColor(itemFocusBoundColor);
					Graphics.drawRoundRect(canvas, paint, scrollFieldX + checkFlagWidth, scrollFieldY, width, height - 1, 4, 4);
				}
			}

			if (radioButtonDrawable == null)
			{
				radioButtonDrawable = new ImageItem();
			}

			ImageItem radio = radioButtonDrawable;

			if (itemIcon != null)
			{
				radio = itemIcon;
			}

			int radioWidth = radio.getWidth();
			int radioHeight = radio.getHeight();
			// Centres the image in the check column: column 26 and image 16 give an x offset of 5;
			// the +1 rounds the vertical centre down.
			radio.setPosition(scrollFieldX + (checkFlagWidth - radioWidth) / 2, scrollFieldY + (height - radioHeight + 1) / 2);
			if (selectedFlag)
			{
				radio.setFrame(itemIconFrame[1]);
			}
			else
			{
				radio.setFrame(itemIconFrame[0]);
			}
			
			radio.draw(canvas);
			break;

		case MULTIPLE:
			if (multipleButtonDrawable == null)
			{
				multipleButtonDrawable = new ImageItem();
			}

			ImageItem multiple = multipleButtonDrawable;

			if (itemIcon != null)
			{
				multiple = itemIcon;
			}

			int multipleWidth = multiple.getWidth();
			int multipleHeight = multiple.getHeight();

			multiple.setPosition(scrollFieldX + (checkFlagWidth - multipleWidth) / 2, iy + (height - multipleHeight - 1) / 2);
			if (selectedFlag)
			{
				multiple.setFrame(itemIconFrame[1]);
			}else
			{
				multiple.setFrame(itemIconFrame[0]);
			}
			multiple.draw(canvas);

			// The focused multiple-mode row gets a 2 px outline from two nested rectangles in a
			// fixed colour, reaching from the field's left to workX plus the field width.
			if (selected)
			{
				paint.setColor(-867840);
				Graphics.drawRect(canvas, paint, scrollFieldX + 1, scrollFieldY + 1, workX + getScrollFieldWidth() - scrollFieldX - 1 - 2, height - 1 - 2);

				Graphics.drawRect(canvas, paint, scrollFieldX, scrollFieldY, workX + getScrollFieldWidth() - scrollFieldX - 1, height - 1);
			}
			break;
		default:
			break;
		}

		item.draw(canvas);
	}

	public void drawItemBgIMPLICIT(Canvas canvas, Component item, boolean selected, int width,
			int ix, int iy)
	{
		// A nested List never gets the focus fill; it takes the unfocused branch, so the inner
		// list draws its own highlight.
		if (selected && !(item instanceof List))
		{
			if (itemFocusBackColor != null)
			{
				Graphics.draw_Grad_ColorRect(canvas, paint, ix, iy + 2, width - 3, item.getHeight() / 2 - 1, itemFocusBackColor[0],
						itemFocusBackColor[1], true);
				Graphics.draw_Grad_ColorRect(canvas, paint, ix, iy + item.getHeight() / 2, width - 3, item.getHeight() / 2 - 1,
						itemFocusBackColor[1], itemFocusBackColor[2], true);
			}
			if (itemFocusBoundColor >= 0)
			{
				paint.setColor(itemFocusBoundColor);
				// The inset rectangle and the outer one together make a 2 px outline.
				Graphics.drawRoundRect(canvas, paint, ix + 1, iy + 1, width - 2, item.getHeight() - 1 - 2, 6, 6);

				Graphics.drawRoundRect(canvas, paint, ix, iy, width, item.getHeight() - 1, 6, 6);
			}
		} else
		{
			if (itemBackColor != null)
			{
				Graphics.draw_Grad_ColorRect(canvas, paint, ix + 2, iy + 2, width - 3, item.getHeight() / 2 - 1, itemBackColor[0], itemBackColor[1],
						true);
				Graphics.draw_Grad_ColorRect(canvas, paint, ix + 2, iy + item.getHeight() / 2, width - 3, item.getHeight() / 2 - 1, itemBackColor[1],
						itemBackColor[2], true);
			}
			if (itemBoundColor >= 0)
			{
				paint.setColor(itemBoundColor);
				Graphics.drawRoundRect(canvas, paint, ix + 1, iy + 1, width - 2, item.getHeight() - 1 - 2, 6, 6);

				// 线长一个像素
				Graphics.drawRoundRect(canvas, paint, ix, iy, width, item.getHeight() - 1, 6, 6);
			}
		}
	}

	/** 获取确定按钮,制定List需要增加一个确定按钮时可以调用 */
	public Component getConfirmStringItem()
	{
		// Creates the button once and reuses it. itemAction compares against this exact instance,
		// so the same object must be the one added to the list.
		if (menuItem_Confirm == null || !(menuItem_Confirm instanceof StringItem))
		{
			menuItem_Confirm = new StringItem("确  定");
		}

		return menuItem_Confirm;
	}

	/** 获取当前视见区域的列表项 可能存在有item有一部分不在视见区域,也把加入到返回的集合中 */
	public Vector<Component> getCurrentViewItems()
	{
		// Keeps any row that overlaps the band from workY to the scroll field height, so partly
		// visible rows are included.
		Vector<Component> rs = new Vector<Component>();
		int cvNY = getScrollFieldHeight();

		for (int i = 0; i < itemList.length; i++)
		{
			int iy = itemList[i].getY();
			if (itemList[i].height + iy >= this.workY && iy <= cvNY)
			{
				rs.add(itemList[i]);
			}
		}
		return rs;
	}

	/** 返回第一个可以获焦的列表项index */
	public int getFirstFocusableItemIndex()
	{
		// Returns -1 when no row is focusable or the list is empty.
		int rs = -1;
		for (int i = 0; i < itemList.length; i++)
		{
			if (itemList[i].focusable)
			{
				return i;
			}
		}
		return rs;
	}

	/** 获取第一个选中项的索引 */
	public int getFirstSelectedIndex()
	{
		// Scans flags in order; -1 means nothing is checked.
		int rs = -1;
		for (int i = 0; i < selectedArray.length; i++)
		{
			if (selectedArray[i])
			{
				return i;
			}
		}
		return rs;
	}

	public final Component getFocusItem()
	{
		Component rs = null;
		// Returns null for an empty list or a focus index outside the array.
		if (select_Focus >= 0 && select_Focus < itemList.length)
		{
			rs = itemList[select_Focus];

		}
		return rs;
	}

	/** 获取列表项前边的图标 */
	public Component getIcon()
	{
		return itemIcon;
	}

	/** 返回最后一个可以获焦的 列表项Index */
	public int getLastFocusableItemIndex()
	{
		int rs = -1;
		for (int i = itemList.length - 1; i >= 0; i--)
		{
			if (itemList[i].focusable)
			{
				return i;
			}
		}
		return rs;
	}

	/** 获取列表项 */
	public Component[] getList()
	{
		return itemList;
	}

	public int getListItemIndex(Component itemI)
	{
		if (itemI == null || itemList == null)
		{
			return -1;
		}

		for (int i = 0; i < itemList.length; i++)
		{
			// Matches by reference, not equals.
			if (itemList[i] == itemI)
			{
				return i;
			}
		}
		return -1;
	}

	/** 获取当前选择位置的下一个项index 返回-1时表示下边已经没有可获焦的组件了 */
	public int getNextFocusableItemIndex()
	{
		int rs = -1;
		// Searches strictly after the focused index and prints each candidate to standard output.
		for (int i = this.select_Focus + 1; i < itemList.length; i++)
		{
			if (i >= 0)
			{
				System.out.println("setSelectedFocus:" + itemList[i].focusable + "  " + itemList[i]);
				if (itemList[i].focusable)
				{
					return i;
				}
			}
		}
		
		//如果焦点可以循环，则向下找第一个可以获焦的component
		if (circleFocus) {
			// The wrapped search starts at 0 and can return the focused index itself when it is
			// the only focusable row.
			for (int i = 0; i < itemList.length; i++)
			{
				if (i >= 0)
				{
					System.out.println("setSelectedFocus:" + itemList[i].focusable + "  " + itemList[i]);
					if (itemList[i].focusable)
					{
						return i;
					}
				}
			}
		}
		
		return rs;
	}

	/** 获得当前位置的上一个可获焦的列表项index 返回-1为没有 */
	public int getPreFocusableItemIndex()
	{
		int itemIndex = -1;
		// 从当前位置向上移动一个,如果可获焦,则返回,否则向上查找,直到找到可以获焦的为止
		for (int i = this.select_Focus - 1; i >= 0; i--)
		{
			// Indexes at or past the array end are skipped, which covers a focus index left stale
			// after the list shrank.
			if (i >= itemList.length)
			{

			}else
			{
				if (itemList[i].focusable)
				{
					itemIndex = i;
					return itemIndex;
				}
			}
		}
		
		//如果焦点可以循环，则向上找最后一个可以获焦的component
		if (circleFocus) {
			for (int i = itemList.length - 1; i >= 0; i--)
			{
				if (i >= itemList.length)
				{

				}else
				{
					if (itemList[i].focusable)
					{
						itemIndex = i;
						return itemIndex;
					}
				}
			}
		}

		return itemIndex;
	}

	/** 获取选择的列表项 */
	public boolean getSelectedFlags(int index)
	{
		if (index >= 0 && index < selectedArray.length)
		{
			return selectedArray[index];
		}
		return false;
	}

	public boolean[] getSelectedFlags()
	{
		// Returns the live array, so writes through it change the list's checked state directly.
		return selectedArray;
	}

	/** 获取当前是第几项,如果没有任何一项可以获焦则返回-1,否则返回>=0的 */
	public int getSelectedFocus()
	{
		// 如果上面没有任何项可以被选择则返回-1
		if (itemList.length > 0)
		{
			// Returns the stored index even when that row is not focusable; -1 only for an empty
			// list.
			return select_Focus;
		} else
		{
			return -1;
		}
	}

	/** 每一帧都会执行的逻辑函数 */
	public void handle()
	{
		super.handle();
		if (itemList != null)
		{
			for (int i = 0; i < itemList.length; i++)
			{
				// Each row runs its frame logic, then its dirty area is merged into this list's
				// refresh area.
				itemList[i].handle();
				mergerSubFreshRect(itemList[i]);
			}
		}
	}

	/** 隐藏通知 */
	public void hideNotify()
	{
		super.hideNotify();
		if (itemList != null)
		{
			for (int i = 0; i < itemList.length; i++)
			{
				itemList[i].hideNotify();
			}
		}
	}

	public void insertListItem(Component itemI, int index)
	{
		// setList below resets focus and viewport, so both are saved first.
		int focusBackup = getSelectedFocus();
		int vp = this.getViewPort();

		// 修正index参数
		if (index < 0)
			index = 0;
		// Clamps the position; for example length 3 and index 7 append at 3.
		if (index > itemList.length)
			index = itemList.length;

		Component newSTs[] = new Component[itemList.length + 1];

		// copy自身
		if (index > 0)
			System.arraycopy(itemList, 0, newSTs, 0, index);
		// copy后面的
		if (itemList.length - index > 0)
			System.arraycopy(itemList, index, newSTs, index + 1, itemList.length - index);
		// 设置新添加项
		newSTs[index] = itemI;
		// Rebuilding through setList clears every selected flag. Focus is then restored by number,
		// so inserting before the focused row moves focus onto the row that now sits at that
		// index.
		setList(this.choiceType, newSTs);
		this.setSelectedFocus(focusBackup);
		this.setViewPort(vp);
	}

	public boolean itemAction(Object item, Component sourcePanel)
	{
		// The confirm button acts as a confirm on the focused row instead of being passed on.
		if (menuItem_Confirm != null && menuItem_Confirm == item)
		{
			scrollAction( 23);
			return true;
		}
		return super.itemAction(item, sourcePanel);
	}

	/** 绘图函数 每一帧都会执行 */
	public void paint(Canvas canvas)
	{
		super.paint(canvas);
		// Clipping to the scroll field keeps partly visible rows from drawing outside it; restore
		// at the end undoes the clip.
		canvas.save(Canvas.CLIP_SAVE_FLAG);
		canvas.clipRect(getScrollFieldX(), getScrollFieldY(), getScrollFieldX()
				+ getScrollFieldWidth(), getScrollFieldY() + getScrollFieldHeight());

		Component items[] = itemList;

		boolean needBreak = false;
		for (int i = 0; i < items.length; i++)
		{
			Component item = items[i];
			// 如果当前项在可以裁切的区域内
			if (item.collidesWithRect(getScrollFieldX(),
					getScrollFieldY(), getScrollFieldWidth(), getScrollFieldHeight()))
			{
				// The highlight shows only when this is the focus row and both the list and the
				// row hold absolute focus.
				drawItem(canvas, item, i == select_Focus && this.haveAbsoluteFocus() && item.haveAbsoluteFocus(), i);
				needBreak = true;
			} else
			{
				// Rows are laid out top to bottom, so once a visible run ends no later row can be
				// visible and the loop stops.
				if (needBreak)
					break;
			}
		}
		canvas.restore();
	}

	/** 移除所有列表项 */
	public void removeAllListItem()
	{
		// Passing -1 keeps the current choice mode while emptying rows and flags.
		setList(-1, (Component[]) null);
	}

	/** 移除指定位置的列表项 */
	public void removeListItem(int index)
	{
		// index must be a valid row; an out-of-range value throws on the array access below.
		int selectedFocus = getSelectedFocus();
		int vp = this.getViewPort();
		vp -= itemList[index].getHeight();
		// The viewport drops by the removed row's height, clamped at 0; for example 50 − 60 gives
		// 0.
		vp = (vp < 0 ? 0 : vp);

		Component newSTs[] = new Component[itemList.length - 1];
		System.arraycopy(itemList, 0, newSTs, 0, index);
		if (index + 1 < itemList.length)
		{
			System.arraycopy(itemList, index + 1, newSTs, index, newSTs.length - index);
		}
		setList(choiceType, newSTs);
		if (getSelectedFocus() >= newSTs.length)
		{
			setSelectedFocus(newSTs.length - 1);
		}

		// The old focus index is clamped to the new last row. An empty result gives -1, which
		// setSelectedFocus ignores.
		selectedFocus = (selectedFocus >= newSTs.length ? newSTs.length - 1 : selectedFocus);
		this.setSelectedFocus(selectedFocus);
		this.setViewPort(vp);

	}

	/** 只会移出一层的item,不会遍历item的所有子孙 */
	public void removeListItem(Component itemI)
	{
		if (itemI!=null)
		{
			int index = this.getListItemIndex(itemI);
			Logger.debug("","--removeListItem-- index"+index);
			if (index >= 0)
			{
				this.removeListItem(index);
			}
		}
	}

	public boolean scrollAction(int keyAction)
	{
		boolean rs = false;
		Component sc = getFocusItem();

		// If the focused row is itself a scroll panel and consumes the key, only this list's
		// viewport is adjusted to follow the inner focused component.
		if (sc instanceof ScrollPanel && ((ScrollPanel) sc).scrollAction(keyAction))
		{
			// 列表的当前选中组件的当前选中组件
			Component inner = sc.getFocusItem();

			int cv = 0, r, b;
			switch (keyAction)
			{
			case 19:
				// 列表的当前选中组件
				cv = sc.getY();
				r = inner.getY();
				// 当前选中组件的上面小于0了
				r = r + cv;
				if (r < this.getScrollFieldY())
				{
					cv = getViewPort();
					// 当前项的上边界沿滚动步长向下移动
					cv -= ((ScrollPanel) sc).getScrollStep();
					this.setViewPort(cv);
				}
				rs = true;
				break;
			case 20:
				// 列表的当前选中组件
				cv = sc.getY();
				r = inner.getY();
				// 当前选中组件的Y值加上当前选中组件的高度
				r = r + cv + inner.getHeight();
				b = this.getScrollFieldY() + this.getScrollFieldHeight();
				// 当前选中组件的下面大于画布高度
				if (r > b)
				{
					cv = getViewPort();
					cv += ((ScrollPanel) sc).getScrollStep();
					this.setViewPort(cv);
				}
				rs = true;
				break;
			default:
				rs = true;
				break;
			}
		} else
		{
			sc = getFocusItem();
			int cv, ts;
			if (sc != null)
			{
				// Before moving focus, if the current row's top is above the field (action 19) or
				// its bottom is below it (action 20), the key only scrolls, so a tall row is shown
				// fully before focus leaves it.
				if (keyAction == 19)
				{
					// 如果当前项的上方不在可视区域内,或者移动之后超出可视上边界
					if (sc.getY() < this.getScrollFieldY())
					{
						return super.scrollAction(keyAction);
					}
				} else if (keyAction == 20)
				{
					cv = sc.getY();
					ts = cv + sc.getHeight();
					if (ts > this.getScrollFieldY() + this.getScrollFieldHeight())
					{
						return super.scrollAction(keyAction);
					}
				}
			}

			switch (keyAction)
			{
			case 23:

				int newIndex = select_Focus;

				int slen = selectedArray.length;
				// Outside MULTIPLE mode all flags are cleared before the toggle, so the focused
				// row always ends up checked. For example flags [T,F,F] with focus 0 become
				// [T,F,F] again, while in MULTIPLE mode they would become [F,F,F].
				if (choiceType != MULTIPLE)
				{
					for (int i = 0; i < slen; i++)
					{
						selectedArray[i] = false;
					}
				}
				if (newIndex >= 0 && newIndex < slen)
				{				
					selectedArray[newIndex] = !selectedArray[newIndex];
					
					Component itemListener = (selectedListener == null) ? (this) : selectedListener; 	
					// The listener is told only when the focused row exists and is focusable.
					if(itemList!=null && itemList.length>0 && itemList[newIndex]!=null && itemList[newIndex].focusable){		
						itemListener.itemAction(itemList[newIndex], (parentContener==null)?this:parentContener);
					}						
				}
				
				return true;
			case 19:
				newIndex = getPreFocusableItemIndex();
				if (newIndex != -1)
				{
					this.setSelectedFocus(newIndex);
					sc = itemList[select_Focus];
					getPreFocusableItemIndex();
					cv = sc.getY();
					// If the new row's top is visible, the key is consumed; otherwise the break
					// falls through to super.scrollAction to scroll it into view.
					if (cv >= this.getScrollFieldY())
					{
						return true;
					}
					break;
				}

				// 没有了,则移动到最下边
				if (cyc_Scroll)
				{
					setSelectedFocus(getLastFocusableItemIndex());

					// Viewport = total content height minus field height, which shows the bottom
					// of the list.
					cv = this.getScrollBarTotalHeight();
					cv = cv - this.getScrollFieldHeight();
					setViewPort(cv);
					return true;
				}
				break;
			case 20:
				// 从当前项向下查找第一个可以点击的控件
				newIndex = this.getNextFocusableItemIndex();
				if (newIndex != -1)
				{
					this.setSelectedFocus(newIndex);

					sc = itemList[select_Focus];
					this.getNextFocusableItemIndex();
					cv = sc.getY();
					ts = sc.getHeight();
					ts += cv;
					// Same as the up case: the key is consumed when the new row's bottom fits in
					// the field, and otherwise the list scrolls.
					if (ts <= this.getScrollFieldY() + this.getScrollFieldHeight())
					{
						return true;
					}
					break;
				}

				// 下边没有了,则移动到最上
				if (cyc_Scroll)
				{
					setSelectedFocus(getFirstFocusableItemIndex());
					this.setViewPort(0);
					return true;
				}
				break;
			default:
				break;
			}
			rs = super.scrollAction(keyAction);
		}
		return rs;
	}

	public final void setFocusItem(Object sc)
	{
		// Does nothing when sc is not in the list.
		int index = UtilTools.findIndexInArray(sc, itemList);
		if (index != -1)
			this.setSelectedFocus(index);
	}

	/** 设定列表项前边的图标 */
	public void setIcon(ImageItem icon, int[] frames)
	{
		this.itemIcon = icon;
		itemIconFrame = frames;
	}

	public void setList(int choiceType, Component[] list)
	{
		if (list == null)
			list = new Component[0];
		if (list.length > 0)
		{
			// The scroll step becomes the first row's height, which suits lists whose rows share a
			// height.
			this.setScrollStep(list[0].getHeight());
		}

		// 选择标识宽度
		if (choiceType == IMPLICIT)
			checkFlagWidth = 0;
		else
			checkFlagWidth = DefaultCheckWidth;

		// 重置所有项选择状态
		boolean newflags[] = new boolean[list.length];

		selectedArray = newflags;

		// 单选列表时默认选中第一项
		if (choiceType == EXCLUSIVE && newflags.length > 0)
		{
			// The flags are all still false here, so the clearing inside setSelectedFlag has no
			// effect and only row 0 ends up checked.
			setSelectedFlag(0, true);
		}

		// 设置列表项
		itemList = list;

		// 设置类型
		if (choiceType >= 0)
			this.choiceType = choiceType;
		// Layout needs the new itemList and choiceType, so it must run after both are assigned.
		updateView();

		// 设置第一项为焦点
		int sf = this.getFirstFocusableItemIndex();
		// When no row is focusable this passes -1, which setSelectedFocus ignores, leaving the old
		// index in place.
		this.setSelectedFocus(sf);
		this.setViewPort(0);
		// Marks the whole list for redraw.
		addToFreshRect(0, 0, this.width, this.height);
	}

	public void setList(int choiceType, String[] text)
	{
		setList(choiceType, text, false);
	}

	public void setList(int choiceType, String[] text, boolean paresFace)
	{
		StringItem listItems[] = null;

		if (text != null)
		{
			listItems = new StringItem[text.length];
			for (int i = 0; i < text.length; i++)
			{
				listItems[i] = new StringItem();
				listItems[i].frontColor = listFrontColor;
				listItems[i].focusFrontColor = 0xFF000000;
				// paresFace is passed straight to setString for each row.
				listItems[i].setString(text[i], 0, paresFace);
				listItems[i].setAutoScroll_OnFocus(true);

				if (this.itemIcon != null)
				{
					// Shifts the text right by the icon width, borderH and 4 px; updateView keeps
					// any positive x, so this offset survives layout.
					listItems[i].setPosition(listItems[i].getX() + itemIcon.getWidth() + borderH + 4, listItems[i].getY());
				}
			}
		}

		setList(choiceType, listItems);
	}

	/** 设置列表项选中状态 */
	public void setSelectedFlag(int index, boolean flag)
	{
		if (selectedArray != null && index >= 0 && index < selectedArray.length)
		{
			// Setting a flag on clears the others outside MULTIPLE mode; setting one off touches
			// only that row.
			if (flag && (choiceType != MULTIPLE))
			{
				for (int i = 0; i < selectedArray.length; i++)
				{
					selectedArray[i] = false;
				}
			}
			selectedArray[index] = flag;
		}
	}

	public void setSelectedFlags(boolean[] flags)
	{
		// Copies up to the shorter length, so extra entries on either side are ignored; a null
		// array throws.
		System.arraycopy(flags, 0, selectedArray, 0, Math.min(flags.length, selectedArray.length));
	}

	/** 设置当前焦点项 */
	public void setSelectedFocus(int index)
	{
		// Proceeds when the index changes, or when it is unchanged but the row has lost focus;
		// negative indexes and empty lists are ignored. An index past the end still unfocuses the
		// old row and stores the index.
		if (index >= 0 && (itemList.length > 0) && (this.select_Focus != index || (this.select_Focus < itemList.length && !itemList[this.select_Focus].haveFocus())))
		{
			Component os = null, ns = null;
			if (this.select_Focus >= 0 && this.select_Focus < itemList.length)
			{
				itemList[select_Focus].setFocus(false);
				os = itemList[select_Focus];
			}
			this.select_Focus = index;
			if (this.select_Focus >= 0 && this.select_Focus < itemList.length)
			{
				itemList[select_Focus].setFocus(true);
				ns = itemList[select_Focus];
			}
			// The listener fires only when the focused object actually changes.
			if (os != ns)
			{
				itemFocusChangedListener(os, ns);
			}
		}
	}

	public void setSelectedListener(Component listener)
	{
		this.selectedListener = listener;
	}

	/** 显示通知 */
	public void showNotify()
	{
		super.showNotify();
		Vector<Component> vs = getCurrentViewItems();
		if (vs.size() > 0)
		{
			for (int i = 0; i < vs.size(); i++)
			{
				vs.elementAt(i).showNotify();
			}
		}
	}

	/**
	 * The row pressed by touch down; move and up act on it until touch up clears it.
	 */
	private Component listSelectedComponent;

	/** touch事件 */
	public boolean touchEventDownScrolPanel(int x, int y)
	{
		boolean handled = super.touchEventDownScrolPanel(x, y);
		if (handled)
		{
		} else
		{
			if (this.itemList != null)
			{
				// Turns the touch y into content coordinates before hit-testing rows.
				y -= getViewPort();

				for (int i = 0; i < itemList.length; i++)
				{
					Component comp = itemList[i];
					// Hits the first focusable row crossed by a zero-height line at y across the
					// field width; that row gets focus and the event in row-local coordinates.
					if (comp.focusable
							&& comp.collidesWithRect(this.getScrollFieldX(), y, this
									.getScrollFieldWidth(), 0))
					{
						setSelectedFocus(i);
						listSelectedComponent = comp;
						comp.setHavaTouchFocus(true);
						addToFreshRect(0, comp.y, width, comp.height);
						return comp.touchEventDownComponents(x - comp.getX(), y - comp.getY());
					}
				}
			}
			handled = false;
		}
		return handled;
	}

	/** touch事件 */
	public boolean touchEventMoveScrolPanel(int x, int y)
	{
		boolean handled = super.touchEventMoveScrolPanel(x, y);
		if (handled)
		{
		} else
		{
			if (listSelectedComponent != null)
			{
				y -= getViewPort();

				Component comp = listSelectedComponent;
				// 可获焦
				if (comp.focusable)
				{
					// 不在该区域
					if (!comp.collidesWithRect(x - slop, y - slop, slop << 1, slop << 1))
					{
						comp.setHavaTouchFocus(false);
					} else
					{
						comp.setHavaTouchFocus(true);
					}
				}
				addToFreshRect(0, comp.y, width, comp.height);
				comp.touchEventMoveComponents(x - comp.getX(), y - comp.getY());
			}
			handled = false;
		}
		return handled;
	}

	/** touch事件 */
	public boolean touchEventUpScrolPanel(int x, int y)
	{
		boolean handled = super.touchEventUpScrolPanel(x, y);
		if (handled)
		{
		} else
		{
			Logger.debug(this.getClass().getSimpleName(), " touchEventUpScrolPanel: x=" + x + ",y=" + y);
			if (listSelectedComponent != null)
			{
				y -= getViewPort();

				Component itemSel = listSelectedComponent;
				handled = itemSel.touchEventUpComponents(x - itemSel.getX(), y - itemSel.getY());
				if (!handled)
				{
					// If the row does not consume the release and still has focus under the
					// pointer, the release counts as a confirm through scrollAction(23).
					if (itemSel.focusable && itemSel.haveAbsoluteFocus())
					{
						// 在列表项上抬起时视为选中该项
						if (itemSel.focusable && itemSel.collidesWithRect(this.getScrollFieldX(), y, this.getScrollFieldWidth(), 0))
						{
							handled = scrollAction( 23);
						}
					}
				}

				itemSel.setHavaTouchFocus(false);
				addToFreshRect(0, itemSel.y, width, itemSel.height);
			}
			// Cleared even when no row was pressed, ending the gesture.
			listSelectedComponent = null;
		}
		return handled;
	}

	/** 更新指定的列表项,并重新布局 */
	public void updateList(Component its, int index)
	{
		// Replaces a row in place; flags and focus are left as they were.
		if (index >= 0 && index < itemList.length)
		{
			itemList[index] = its;
			updateView();
		}
	}

	/** 重新更新布局 */
	public void updateView()
	{
		// 修正自身其位置尺寸
		this.setSize(width, height);

		int itemX = getScrollFieldX() + borderH;
		// Rows start at the field top minus the viewport, so their y values already include
		// scrolling.
		int itemY = getScrollFieldY() - getViewPort();
		
		//如果是单选或多选，则留出选择框空间
		if(choiceType == EXCLUSIVE || choiceType == MULTIPLE){
			itemX += checkFlagWidth;
		}

		int ts = 0;
		for (int i = 0; i < itemList.length; i++)
		{
			Component si = itemList[i];

			// A row with a positive x keeps it, and that x also carries over to every later row;
			// after a first layout all rows usually keep their current x.
			if (si.getX() > 0)
				itemX = si.getX();

			si.setPosition(itemX, itemY + ts);

			// The running sum of row heights becomes the total scroll height.
			ts += si.height;
		}
		// 设置组件的总高度
		this.setScrollBarTotalHeight(ts);
	}
}
