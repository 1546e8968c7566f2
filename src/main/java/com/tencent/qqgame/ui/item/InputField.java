/*
 * Text-entry widget built on TextItem that shows a single line of text, keeps the end of overlong
 * text in view, and opens a VirtualKeyboard when edited. It works in one of two modes chosen by
 * showImageText: the plain mode uses the inherited string item, and the image mode replaces
 * contentItem with an ImageText and shows it with an optional animated cursor. Both setString
 * overloads branch on that mode, and the one-argument form notifies inputListener when the text
 * actually changes. The keyboard is created lazily in edit() and reuses the move bound and state
 * listener that were set before that first call.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;

public class InputField extends TextItem
{
	/**
	 * Passed to the VirtualKeyboard only when edit() first creates it, so changing it later has no
	 * effect on a keyboard that already exists.
	 */
	private int inputMethod;
	private Base cursorAction;
	private boolean showImageText;
	private VirtualKeyboard vk;
	/**
	 * Read only when the keyboard is first built, so setVKmoveBound must be called before the
	 * first edit() for a custom bound to be used.
	 */
	private Component moveBound;
	public boolean input_MethodOnTop = false;
	private VirtualKeyboard.OnStateListener stateListener;
	private Component inputListener;
	private Component motherWindow;

	public InputField(String content, int type, int n)
	{
		this.constraints = type;
		this.maxNum = n;
		setBorder(3, 0);
		getStringItem().setMultiLine(false);
		setEnable(true);
		setSize(210, Graphics.getFontHeight(paint) + 6);

		// Constraint values 1 and 2 select keyboard method 0, and every other constraint selects
		// method 3.
		if (constraints == 1 || constraints == 2)
		{
			inputMethod = 0;
		}
		else
		{
			inputMethod = 3;
		}
		setString(content);
		System.out.println("create InputField content:" + content + ",type:" + type + " maxNum:" + n + " getStringItem():" + getStringItem());
		hideScrollBar = true;
	}

	/**
	 * True when the rendered text is wider than its visible area.
	 */
	private boolean needMove()
	{
		return contentItem.getWidth() < contentItem.actWidth;
	}

	public void closeVirtualKeyboard()
	{
		if (vk != null)
		{
			vk = null;
		}
	}

	/**
	 * In image mode the cursor is drawn only when a cursorAction has been set, and it is placed at
	 * the clamped position from getCursorPositionX.
	 */
	protected void drawCursor(Canvas canvas)
	{
		if (isShowImageText())
		{
			if (cursorAction != null)
			{
				int lx = getCursorPositionX();
				int ly = getCursorPositionY();
				cursorAction.moveTo(lx, ly);
				cursorAction.draw(canvas);
			}
		}
		else
		{
			super.drawCursor(canvas);
		}
	}

	public void edit()
	{
		super.edit();
		if (vk == null)
		{
			vk = new VirtualKeyboard(this, inputMethod);
			// The default bound copies this field's bounds and adds 20 pixels of height.
			if (moveBound == null)
			{
				moveBound = new Component();
				moveBound.setBound(this);
				moveBound.height = height + 20;
			}
			vk.setMoveBound(moveBound);
			// The listener is captured now, so a later setStateListener reaches the keyboard only
			// after closeVirtualKeyboard and another edit().
			vk.setStateListener(getStateListener());
		}
		vk.show();
	}

	public Base getCursorAction()
	{
		return cursorAction;
	}

	public int getCursorPositionX()
	{
		int x = 0;
		if (!isShowImageText())
		{
			x += super.getCursorPositionX();
		}
		else
		{
			x = contentItem.getX() + contentItem.getWidth();
			// Keeps the cursor inside the right border; for example, with width 210 and borderH 3,
			// any x beyond 205 becomes 205.
			if (x > width - borderH - 2)
			{
				x = width - borderH - 2;
			}
		}
		return x;
	}

	public Component getMotherWindow()
	{
		return motherWindow;
	}

	public VirtualKeyboard.OnStateListener getStateListener()
	{
		return stateListener;
	}

	public VirtualKeyboard getVirtualKeyboard()
	{
		return vk;
	}

	/**
	 * Advances the cursor animation each frame and adds its area to the dirty region so it is
	 * repainted.
	 */
	public void handle()
	{
		super.handle();
		if (cursorAction != null)
		{
			cursorAction.handle();
			mergerSubFreshRect(cursorAction);
			addToFreshRect(cursorAction.x, cursorAction.y, cursorAction.width, cursorAction.height);
		}

	}

	public boolean isShowImageText()
	{
		return showImageText;
	}

	public void setCursorAction(Base cursorAction)
	{
		this.cursorAction = cursorAction;
	}

	/**
	 * Swaps out any existing content item for an ImageText and switches to image mode, so later
	 * setString calls take the image branch.
	 */
	public void setImageText(String content, Sprite mask, int[] sw)
	{
		if (contentItem != null)
		{
			remove(contentItem);
		}
		showImageText = true;
		contentItem = new ImageText(content, mask, sw);
		append(contentItem);
	}

	public void setInputListener(Component inputListener)
	{
		this.inputListener = inputListener;
	}

	public void setInputMethod(int inputMethod)
	{
		this.inputMethod = inputMethod;
	}

	public void setMotherWindow(Component motherWindow)
	{
		this.motherWindow = motherWindow;
	}

	public void setShowImageText(boolean showImageText)
	{
		this.showImageText = showImageText;
	}

	public void setStateListener(VirtualKeyboard.OnStateListener stateListener)
	{
		this.stateListener = stateListener;
	}

	public void setString(String s)
	{
		String oldContent = "";
		if (!isShowImageText())
		{
			oldContent = getString();
			super.setString(s);

			Logger.debug("InputField", "actWidth=" + contentItem.actWidth + " contentItemWidth=" + contentItem.getWidth());
			if (needMove())
			{
				// Shifts the text left so its end stays visible; for example, a visible width of
				// 200 and an actual width of 260 give an offset of -60.
				contentItem.setOffsetPostion(contentItem.getWidth() - contentItem.actWidth);
				contentItem.setClipRectSetting(true);
			}
			else
			{
				contentItem.setOffsetPostion(0);
				contentItem.setClipRectSetting(false);

			}
		}
		else
		{
			oldContent = oriString;
			setString(s, false);
		}
		// The listener receives the previous content, and it is notified only when both strings
		// are non-null and differ.
		if (inputListener != null && s != null && oldContent != null && !oldContent.equals(s))
		{
			inputListener.itemAction(oldContent, this);
		}
	}

	public void setString(String s, boolean layout)
	{
		if (!isShowImageText())
		{
			super.setString(s, layout);
			StringItem strImageItem = getStringItem();
			// Centres the text vertically; for example, a height of 26 and an item height of 19
			// give y = (26 - 19 + 1) / 2 = 4.
			strImageItem.setPosition(strImageItem.getX(), (height - strImageItem.getHeight() + 1) / 2);
		}
		else
		{
			oriString = s;
			String str = "";
			// constraint 2: password, shown masked
			if (constraints == 2)
			{
				// The original text is kept in oriString, while the display shows one asterisk per
				// character.
				for (int i = 0; i < s.length(); i++)
					str += "*";
			}
			else
			{
				str = s;
			}

			contentItem.setString(str);
		}
	}

	public void setVKmoveBound(Component c)
	{
		moveBound = c;

	}
}
