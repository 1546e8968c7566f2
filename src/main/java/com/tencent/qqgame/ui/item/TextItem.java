/*
 * A scrollable text field that keeps the raw text in oriString and draws it through one StringItem
 * appended to the panel. It tracks an editing cursor as a wrapped-line index (cursorPY) and a
 * character offset within that line (cursorPX). setString and setBigString rewrap the text, return
 * the viewport to the top and put the cursor at the end. The key handlers move the cursor and
 * treat a '#' followed by two digits as one unit. handle runs repeatedly: it steps auto-scroll one
 * wrapped line at a time, eases the viewport toward its target and, in PASSWORD mode, masks the
 * last typed character after a countdown.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.qqgame.ui.util.Graphics;

public class TextItem extends ScrollPanel implements View.OnClickListener {


	/**
	 * 是否可编辑
	 */
	protected boolean enable = false;

	/** 约束类型 */
	protected int constraints = ANY;

	// 编辑时的光标的坐标
	/** 光标横坐标 */
	protected int cursorPX;
	/** 光标纵坐标 */
	protected int cursorPY;

	/** 输入时的提示 */
	protected String editorTitle = "";

	/** 允许输入的最大字数限制 */
	protected int maxNum = 300;
	
	// 外边框相关的变量
	/** 外边框是否有亮光出现 */
	public boolean showLightFrame;
	/** 外边框的主色 */
	protected int lightFrameColor = 0xff5cc3c4;
	/** 外边框的亮色 */
	protected int lightColor = 0xff4b8676;
	/** 外边框的阴影色 */
	protected int shadowColor = 0xffffffff;
	/** 是否支持多媒体内容 */
	public boolean supportMultiMedia;

	/** 是否需要画边框 */
	public boolean showBevelRect = false;

	/** 输入的文本信息 */
	protected StringItem contentItem = new StringItem();
	/**
	 * Unmasked text last set; getString returns it. It stays null until setString or setBigString
	 * runs, and while null keyPressed ignores the cursor keys.
	 */
	protected String oriString;

	/** 数字 */
	public static final int NUMERIC = 0;
	/** 任意字符 */
	public static final int ANY = 1;

	/** 密码 */
	public static final int PASSWORD = 2;

	// 自动滚动相关变量
	/** 是否自动滚动 */
	private boolean autoScroll;

	/**
	 * Number of extra auto-scroll intervals handle waits at the top, and after the last line,
	 * before moving on; with 0 neither wait happens.
	 */
	private int scrollSpaceTimeMax = 0;
	private int scrollSpaceTime;
	private long lastScrollTime;
	private long scrollFre;
	/**
	 * Viewport offset the smooth scroll in handle is moving toward; -1 means no target is pending.
	 */
	private int nextViewPortOffset = -1;
	/**
	 * Index into the StringItem's per-line height array of the last line auto-scroll stepped past;
	 * reset to 0 when scrolling wraps back to the top.
	 */
	private int stepIndex = 0;

	private Button okCMD;
	private Button backCMD;
	private boolean useDefaultCmd = true;
	private Button[] otherCmds;
	private View.OnClickListener otherCommandListener;

	/**
	 * Number of handle ticks left before the last typed password character is masked; negative
	 * means nothing is pending.
	 */
	private int delayCount = -1;

	public TextItem() {
		contentItem.bindToScrollBar(this);
		contentItem.setString("");
		setTxtColor(0);
		showWorkBorder = false;
		contentItem.setAlign(1);
		contentItem.initBound(workX, workY, workWidth, workHeight);
		append(contentItem);
	}
	
	/**
	 * 自动滚动完成
	 */
	public void autoScrollFinished() {
	}

	/**
	 * 光标是否处于可见区域内
	 */
	public boolean cursorIsInRect() {
		// Finds the cursor top the same way getCursorPositionY does: content y plus spaceH, plus
		// each earlier line's height and a 1-pixel gap, then centres the font height within the
		// cursor's line. For example, with viewport 0, field height 100, cursor top 90 and font
		// height 16, 106 > 100 gives false.
		int fontHeight = Graphics.getFontHeight(paint);
		int cursorY = contentItem.getY() + contentItem.spaceH;
		String[] stringArr = contentItem.getStringList();
		for (int i = 0; i < cursorPY; i++) {
			cursorY += Graphics.stringHeight(stringArr[i], paint,
					supportMultiMedia) + 1;
		}
		if (cursorPY < stringArr.length) {
			cursorY += (Graphics.stringHeight(stringArr[cursorPY], paint,
					supportMultiMedia) + 1 - fontHeight) / 2;
		}
		return cursorY >= getViewPort()
				&& cursorY + fontHeight <= getViewPort() + getScrollFieldHeight();
	}

	protected void drawCursor(Canvas g) {

		// 光标闪烁
		if ((System.currentTimeMillis() % 1500) < 1000) {
			paint.setColor(0xff646464);
			int cursorPositionX = getCursorPositionX();
			int cursorPositionY = getCursorPositionY()+1;
			// Vertical line starting one pixel below the computed top and running font height
			// minus 2 pixels.
			g.drawLine(cursorPositionX,
					cursorPositionY,
					cursorPositionX,
					Graphics.getFontHeight(contentItem.paint)
							+ cursorPositionY-2, paint);
		}
	}


	/**
	 * 编辑内容
	 * 
	 */
	public void edit() {
		// Meta flags are stripped so the editor receives the plain text.
		edit(editorTitle, StringItem.removeMetaFlag(getString()), maxNum,
				constraints);
	}

	/**
	 * 编辑内容
	 * 
	 * @param newValue
	 */
	public void edit(String newValue) {
		edit(editorTitle, newValue, maxNum, constraints);
	}

	public void edit(String title, String newValue, int maxnum, int constraints2) {

		if (getEnable()) {
			this.maxNum = maxnum;
			System.out.println("get in edit maxNum:" + maxNum);
		}

	}

	public int getCursor() {
		// Absolute character offset: the lengths of the wrapped lines above the cursor plus
		// cursorPX; for lines "abc" and "de" with the cursor at (1,1), the result is 3+1=4.
		int cursorPosition = cursorPX;
		String[] stringArr = contentItem.getStringList();
		if (stringArr != null) {
			for (int i = 0; i < cursorPY && i < stringArr.length; i++) {
				if (stringArr[i] != null) {
					cursorPosition += stringArr[i].length();
				}

			}
		}
		return cursorPosition;
	}

	/**
	 * 得到光标横坐标
	 * 
	 * @return
	 */
	public int getCursorPositionX() {
		String[] stringArr = contentItem.getStringList();
		String line;
		if (stringArr != null && cursorPY < stringArr.length) {
			line = stringArr[cursorPY];
		} else {
			// These clamps change the cursor state itself: an out-of-range line resets to 0, and
			// the column is cut to the line length.
			cursorPY = 0;
			line = "";
		}
		if (cursorPX > line.length()) {
			cursorPX = line.length();

		}
		int curPX = contentItem.getX();
		if (cursorPX > 0) {
			curPX += Graphics.stringWidth(line.substring(0, cursorPX),
							contentItem.paint, supportMultiMedia);
		} else {
			// At column 0 a fixed 2-pixel inset replaces a measured width.
			curPX += 1 + 1;
		}
		// Keeps the cursor inside the right border.
		if (curPX > width - borderH - 2) {
			curPX = width - borderH - 2;
		}
		return curPX;
	}

	/**
	 * 得到光标纵坐标
	 * 
	 * @return
	 */
	public int getCursorPositionY() {
		String[] stringArr = contentItem.getStringList();
		int Y = contentItem.getY();
		Y += contentItem.spaceH;
		if (stringArr != null && cursorPY < stringArr.length) {
			for (int i = 0; i < cursorPY; i++) {
				Y += 1 + Graphics.stringHeight(stringArr[i], paint,
						supportMultiMedia);
			}

			// Centres the font-height cursor within a line that may be taller because of
			// multimedia content; with an out-of-range line only the content top is returned.
			Y += (1 + Graphics.stringHeight(stringArr[cursorPY],
					paint, supportMultiMedia) - Graphics.getFontHeight(paint))/2;
		}

		return Y;
	}

	/**
	 * 返回是否可编辑
	 * 
	 * @return
	 */
	public boolean getEnable() {
		return enable;
	}
	/**
	 * 
	 * 获取左移光标的第一个位置
	 */
	public int getLeftCursorPosition() {
		String[] strArray = contentItem.getStringList();
		int temp;
		if (strArray == null || cursorPY < 0 || cursorPY >= strArray.length) {
			return -1;
		}
		String line = strArray[cursorPY];
		if (line == null || cursorPX <= 0) {
			return -1;
		}
		// Steps left one character and keeps going while inside a face code, so the cursor lands
		// before the '#'. For "a#12b" with cursorPX 4: 3 and 2 are inside and 1 is not, giving 1.
		temp = cursorPX - 1;
		while (isBetweenFace(line, temp)) {
			temp--;
		}
		return temp;
	}

	/**
	 * 获取输入的最大字数
	 * 
	 * @return
	 */
	public int getMaxNum() {
		return maxNum;
	}

	/**
	 * 
	 * 获取右移光标的第一个位置
	 */
	public int getRightCursorPosition() {
		String[] strArray = contentItem.getStringList();
		int temp;
		if (strArray == null || cursorPY < 0 || cursorPY >= strArray.length) {
			return -1;
		}
		String line = strArray[cursorPY];
		if (line == null || cursorPX >= line.length()) {
			return -1;
		}
		// Steps right past a face code. For "a#12b" with cursorPX 1: 2 and 3 are inside and 4 is
		// not, giving 4, just after "#12".
		temp = cursorPX + 1;
		while (isBetweenFace(line, temp)) {
			temp++;
		}
		return temp;
	}

	/**
	 * 获取字符串内容
	 * 
	 * @return
	 */
	public String getString() {
		return oriString;
	}

	public StringItem getStringItem() {
		return contentItem;
	}

	public void handle() {
		super.handle();

		// Repaints the whole item each tick while editing so the cursor blink shows.
		if (enable && haveFocus()) {
			addToFreshRect(0, 0, width, height);
		}

		if (autoScroll) {
			long tempTime = System.currentTimeMillis();
			// The first tick only records the time; steps then come every scrollFre ms.
			if (lastScrollTime == 0) {
				lastScrollTime = tempTime;
			} else if (tempTime - lastScrollTime > scrollFre) {

				lastScrollTime = tempTime;
				// Largest viewport offset, i.e. total content height minus visible height.
				int offset = getScrollBarTotalHeight() - getScrollFieldHeight();
				nextViewPortOffset = getViewPort();
				System.out.println("nextViewPortOffset:" + nextViewPortOffset
						+ ",maxViewPortOffset:" + offset);
				// At the top, waits until scrollSpaceTime exceeds scrollSpaceTimeMax before
				// stepping.
				if (nextViewPortOffset == 0) {
					scrollSpaceTime++;
					if (scrollSpaceTime > scrollSpaceTimeMax) {
						scrollSpaceTime = 0;
					} else {
						return;
					}
				}
				int disHeight = 0;
				if (getStringItem() != null
						&& getStringItem().getHeigthStrArray() != null
						&& stepIndex + 1 < getStringItem().getHeigthStrArray().length) {

					// The pre-increment takes the height of the next line, plus its 1-pixel gap.
					// disHeight stays 0 once the last line is passed.
					disHeight = getStringItem().getHeigthStrArray()[++stepIndex];
					disHeight += 1;
				}
				nextViewPortOffset += disHeight;
				// With no lines left, after the wait the viewport jumps back to the top and
				// autoScrollFinished is called.
				if (disHeight == 0) {
					scrollSpaceTime++;
					if (scrollSpaceTime >= scrollSpaceTimeMax) {
						scrollSpaceTime = 0;
					} else {
						return;
					}
					setViewPort(0);
					stepIndex = 0;
					autoScrollFinished();
					return;
				} else {
					
					System.out.println("stepIndex:" + stepIndex
							+ ",nextViewPortOffset:" + nextViewPortOffset);
					
					// Reaching the bottom snaps directly to the maximum and clears the target.
					if (nextViewPortOffset >= offset) {
						setViewPort(offset); 
						nextViewPortOffset = -1;
					}
				}
			}

		}

		// Eases down 2 pixels per tick and snaps when within 2. For viewport 0 and target 21, ten
		// ticks reach 20 and the eleventh sets 21. A target above the viewport is set at once.
		if (nextViewPortOffset != -1 && getViewPort() != nextViewPortOffset) {

			if (getViewPort() + 2 < nextViewPortOffset) {

				setViewPort(getViewPort() + 2);
			} else {

				setViewPort(nextViewPortOffset);
			}
			if (getViewPort() == nextViewPortOffset) {
				nextViewPortOffset = -1;
			}
		}
		// Runs only in PASSWORD mode with a delay pending. Starting from 15, the mask is applied
		// on the 16th tick, when delayCount drops below 0.
		if (delayCount < 0 || constraints != PASSWORD) {
			return;
		}
		delayCount--;
		if (delayCount < 0) {
			String temp = "";
			for (int i = 0; i < oriString.length(); i++) {
				temp = temp + "*";
			}
			contentItem.setString(temp);
		}
	}

	public boolean isBetweenFace(String line, int num) {
		int i;
		if (num == 0 || num >= line.length()) {
			return false;
		}
		i = line.lastIndexOf('#', num);
		if (i == -1 || line.length() < i + 3) {
			return false;
		}
		if (!Character.isDigit(line.charAt(i + 1))
				|| !Character.isDigit(line.charAt(i + 2))) {
			return false;
		}
		if (num - i == 1 || num - i == 2) {
			return true;
		}
		return false;
	}

	public boolean keyPressed(int keyCode) {
		// The panel gets the key first. After a cursor move, the result is whether the cursor is
		// still visible.
		if (super.keyPressed(keyCode)) {
			return true;
		}
		if (oriString == null) {
			return false;
		}
		String[] strArray;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (getEnable()) {
				if (cursorPX > 0) {
					int temp = getLeftCursorPosition();
					if (temp != -1) {
						cursorPX = temp;
					}
					return cursorIsInRect();
				}
			}

			break;

		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (getEnable()) {
				strArray = contentItem.getStringList();
				if (strArray == null || cursorPY >= strArray.length
						|| cursorPX >= strArray[cursorPY].length()) {
					break;
				}
				int temp = getRightCursorPosition();

				if (temp != -1) {
					cursorPX = temp;
				}
				return cursorIsInRect();
			}
			break;
			
			case KeyEvent.KEYCODE_DPAD_UP:
				if (getEnable()) {
					strArray = contentItem.getStringList();
					if (cursorPY > 0) {
						cursorPY--;

						// The column is cut to the new line's length, and a position inside a face
						// code is moved right past it.
						if (cursorPX > strArray[cursorPY].length()) {
							cursorPX = strArray[cursorPY].length();

						}

						if (isBetweenFace(strArray[cursorPY], cursorPX)) {
							int temp = getRightCursorPosition();
							if (temp != -1) {
								cursorPX = temp;
							}
						}

						return cursorIsInRect();
					}
					break;
				}
				break;

			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (getEnable()) {
					strArray = contentItem.getStringList();
					if (strArray == null || cursorPY + 1 >= strArray.length) {
						break;
					}
					cursorPY++;
					if (cursorPX > strArray[cursorPY].length()) {
						cursorPX = strArray[cursorPY].length();

					}
					if (isBetweenFace(strArray[cursorPY], cursorPX)) {
						int temp = getRightCursorPosition();
						if (temp != -1) {
							cursorPX = temp;
						}
					}

					return cursorIsInRect();
				}
				break;

			case KeyEvent.KEYCODE_DPAD_CENTER:
				if (getEnable()) {
					// The centre key opens the editor on the current text.
					edit();
					return true;
				}
				break;
		
		}
		return false;
	}

	/**
	 * 将光标移到最后
	 */
	public void moveCursorToEnd() {
		String[] strArray = contentItem.getStringList();
		if (strArray == null || strArray.length == 0) {
			cursorPY = 0;
			cursorPX = 0;
		} else {
			// After the last character of the last wrapped line; empty content gives (0,0).
			cursorPY = strArray.length - 1;
			cursorPX = strArray[cursorPY].length();
		}
	}

	public void onClick(View v) {

		// Back returns to SystemManager's current view. OK resets the viewport before returning.
		// Other views go to otherCommandListener when one is set.
		if (v == backCMD) {
			SystemManager.show(SystemManager.getInstance().getView());
		} else if (v == okCMD) {
			if(v instanceof EditText){
				setString(formatInputString(((EditText) v).getText().toString()),supportMultiMedia);
				moveCursorToEnd();
			}
			setViewPort(0);
			SystemManager.show(SystemManager.getInstance().getView());
		}
		else{
			
			if(otherCommandListener != null)
			{
				otherCommandListener.onClick(v);
			}
		}
	}

	/**
	 * Replaces each CR and each LF with a space so the length is unchanged; "a\r\nb" becomes "a
	 * b".
	 */
	public static String formatInputString(String string) {
		string = string.replace('\n', ' ');
		string = string.replace('\r', ' ');
		System.out.println("formatInputString txt:" + string);
		return string;
	}

	public void paintPanel(Canvas g) {

		super.paintPanel(g);

		if (enable && haveFocus()) {
			drawCursor(g);
		}
	}


	public void paintPopComponents(Canvas g) {

		if (showLightFrame) {
		}

		// The bevel is drawn before super so popped components paint over it.
		if (showBevelRect) {
			paint.setColor(0xff98bef3);
			Graphics.drawBevelRect(g, paint, 0, 0, this.width - 1, this.height,
					2, 2);
		}
		super.paintPopComponents(g);

	}

	/**
	 * frequency is the number of milliseconds between auto-scroll steps, compared with
	 * currentTimeMillis differences in handle.
	 */
	public void setAutoScroll(boolean isAutoScroll, int frequency) {
		autoScroll = isAutoScroll;
		scrollFre = frequency;
	}

	/**
	 * 设置大文本文本
	 * 
	 * @param str
	 * @param containsUrl
	 */
	public void setBigString(String str, boolean containsUrl) {
		// Unlike setString, this always wraps at workWidth minus the scroll-bar width and applies
		// no password masking.
		oriString = str == null ? "" : str;
		supportMultiMedia = containsUrl;
		contentItem.initBound(workX, workY, workWidth, workHeight);
		contentItem.setString(oriString, workWidth - getScrollBarWidth(),
				containsUrl);
		setScrollBarTotalHeight(contentItem.getHeight());
		setViewPort(0);
		moveCursorToEnd();
	}

	/**
	 * 设置编辑器
	 * 
	 * @param title
	 * @param maxNum
	 * @param constraints2
	 */
	public void setEditor(String title, int maxNum, int constraints2) {
		constraints = constraints2;
		editorTitle = title;
		this.maxNum = maxNum;

		setEnable(true);

	}


	/**
	 * 设置是否可编辑
	 * 
	 * @param enable
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setFontSize(int fontSize) {

		super.setFontSize(fontSize);
		if (contentItem != null) {
			contentItem.setFontSize(fontSize);
		}
	}

	public void setOtherCmds(Button[] otherCmds) {
		this.otherCmds = otherCmds;
	}

	public void setOtherCommandListener(
			View.OnClickListener commandListener) {
		this.otherCommandListener = commandListener;
	}

	/**
	 * 设置字符串
	 * 
	 * @param str
	 */
	public void setString(String str) {
		setString(str, supportMultiMedia);
	}

	/**
	 * 设置字符串
	 * 
	 * @param str
	 * @param needfilter
	 */
	public void setString(String str, boolean needfilter) {
		str = str == null ? "" : str;
		boolean needDelay;
		
		// A delay is needed when the text grew, meaning a character was typed, and the previous
		// text was not exactly "******".
		if(oriString != null && !oriString.equals("******") && str.length() > oriString.length())
		{
			needDelay = true;
		}
		else
		{
			needDelay = false;
		}
		oriString = str;
		supportMultiMedia = needfilter;
		contentItem.initBound(workX, workY, workWidth, workHeight);
		// In PASSWORD mode the display is masked, except that a just-typed last character stays
		// visible for 15 ticks; "ab" becoming "abc" shows "**c".
		if(constraints == PASSWORD)
		{
			String temp = "";
			for(int i = 0;i < (needDelay ? str.length() - 1 : str.length()) ;i ++)
			{
				temp = temp + "*";
			}
			if(needDelay && str.length() > 0 )
			{
				delayCount = 15;
				str = temp + str.charAt(str.length() - 1);
			}
			else
			{
				str = temp;
			}
		}
		// Wraps at the full width first, then rewraps narrower only if a shown scroll bar is
		// needed because the content overflows the field.
		contentItem.setString(str, workWidth, needfilter);

		if (!this.hideScrollBar
				&& getScrollFieldHeight() < contentItem.getHeight()) {
			contentItem.setString(str, workWidth - getScrollBarWidth(),
					needfilter);
		}

		setScrollBarTotalHeight(contentItem.getHeight());
		setViewPort(0);
		moveCursorToEnd();
	}

	/**
	 * 设置字体颜色
	 * 
	 * @param color
	 *            字体颜色
	 */
	public void setTxtColor(int color) {
		contentItem.frontColor = color;
	}

	public void setUseDefaultCmd(boolean flag) {
		useDefaultCmd = flag;
	}

	public boolean touchEventMoved(int x, int y) {
		// Drag scrolling only applies to multi-line content; for single-line content the move is
		// reported as not handled.
		if (getStringItem().isMultiLine()) {
			return super.touchEventMoved(x, y);
		} else {
			return false;
		}

	}

	public boolean touchEventUp(int x, int y) {
		if (super.touchEventUp(x, y)) {
			return true;
		}
		// A tap the panel did not consume opens the editor when editing is enabled.
		if (getEnable()) {
			edit();
			return true;
		}
		return false;
	}

}
