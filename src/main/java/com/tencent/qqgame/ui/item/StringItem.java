/*
 * Displays text as a component: a single line, lines wrapped to a width, or rich text in which
 * "[meta ...]" tags set color and size. setString measures the text and splits it into strArray
 * and heigthStrArray, plus strFaceArray in multimedia mode, then sizes the item and records
 * actWidth. Text with two or more tags goes to setRichString instead, which lays it out inline as
 * child StringItems. paintFrontground draws the lines, skips lines outside a bound ScrollPanel's
 * viewport, and moves a marquee offset on each frame while auto-scrolling. The static helpers find
 * tag bounds and read quoted attribute values.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.UtilTools;

public class StringItem extends Component {
	public static final int LineSpace = 1;

	public static final String metaLable = "[meta ";
	public static final String metaEndLable1 = "[/meta]";
	public static final String metaEndLable2 = "/]";

	/**
	 * Returns the text between the first two double quotes that follow the first occurrence of
	 * att, or null if either quote is missing. For example, fontColor="0xFF0000" inside a tag
	 * yields 0xFF0000. The search is a plain substring match, so att may also match inside a
	 * longer name.
	 */
	public static String getAttributeValue(String s, String att) {
		String value = null;
		if (s != null) {
			int index = s.indexOf(att);
			if (index != -1) {
				int start = s.indexOf("\"", index);
				int end = s.indexOf("\"", start + 1);
				if ((start != -1) && (end != -1)) {
					value = s.substring(start + 1, end);
				}
			}
		}

		return value;
	}

	/**
	 * Returns the first whole tag at or after startIndex, from "[meta " through its terminator, or
	 * null. A negative startIndex is clamped to 0. The code prefers a later "[/meta]" over an
	 * earlier "/]", and it only falls back to "/]" when no "[/meta]" follows the tag start.
	 */
	public static String getMeta(String s, int startIndex) {
		String meta = null;
		if (startIndex < 0) {
			startIndex = 0;
		}
		if ((s != null) && (startIndex < s.length())) {
			int startpos = s.indexOf(metaLable, startIndex);
			if (startpos != -1) {
				int endpos = s.indexOf(metaEndLable1, startpos);
				int end = endpos + metaEndLable1.length();
				// end was computed from a -1 index just above; this branch replaces it with the
				// "/]" position before it is used.
				if (endpos == -1) {
					endpos = s.indexOf(metaEndLable2, startpos);
					end = endpos + metaEndLable2.length();
				}

				if (endpos != -1) {
					meta = s.substring(startpos, end);
				}
			}
		}
		return meta;
	}

	/**
	 * Repeatedly cuts the span from the first "[meta " through its terminator, until getMeta finds
	 * no tag, and keeps the text on both sides. The text outside the tags is returned unchanged.
	 */
	public static String removeMetaFlag(String s) {
		String str1 = s;
		if (s != null) {
			while (getMeta(str1, 0) != null) {

				String metaStr = str1;
				int startpos = str1.indexOf(metaLable);
				int endpos = str1.indexOf(metaEndLable1, startpos);

				if (endpos == -1) {
					endpos = str1.indexOf(metaEndLable2, startpos) + metaEndLable2.length();
				} else {
					endpos += metaEndLable1.length();
				}
				str1 = metaStr.substring(endpos);

				if (startpos > 0) {
					str1 = metaStr.substring(0, startpos) + str1;
				}
			}

		}
		return str1;
	}

	/**
	 * Width the text was laid out with. In single-line mode it is the full measured width of the
	 * text, which can exceed the component width. isScrolling and truncate compare against it.
	 */
	public int actWidth;

	public boolean autoScroll;
	private Component autoScroll_FocusListener;
	public boolean autoScroll_OnFocus;

	/**
	 * Extra x shift applied only to the first line. setRichString uses it so that a segment starts
	 * where the previous segment ended on the same row.
	 */
	public int firstOffsetPostion;

	public int focusFrontColor;
	private int fontHeight;

	/**
	 * Pixel height of each line in strArray, filled by setString in both modes. The paint loop
	 * also uses it for viewport culling.
	 */
	private int[] heigthStrArray;
	private int alignH = 1;
	private int multiAlignH = 1;

	public boolean isArtString;
	/**
	 * True until the marquee offset has moved the whole text off the left edge. For example, with
	 * actWidth 300 it stays true down to an offset of -299.
	 */
	public boolean isScrolling() {
		return offsetPostion > -actWidth;
	}

	/**
	 * Horizontal marquee offset added to every line's x. It is reset to the component width once
	 * the text has scrolled out, and to 0 when focus-scrolling stops.
	 */
	public int offsetPostion;
	public int unfoucsableColor = 0xFFA09FA7;

	public int artStringBackColor = 0x00000000;

	private boolean multiLine = true;

	/**
	 * Frames to wait before the marquee starts moving. paintFrontground counts it down, and the
	 * focus-lost branch resets it to 8.
	 */
	private int delayScroll = 5;
	private int step = 6;
	private ScrollPanel scrollBar;
	public boolean supportMultiMedia;
	private String[] strArray;
	private String[][] strFaceArray;

	public int spaceH = 2;

	public StringItem() {
		super();
		paint.setTextSize(26);
	}

	public StringItem(int textSize) {
		super();
		paint.setTextSize(textSize);
	}

	/**
	 * supportMultiMedia is still false when this runs, so text given to a constructor is always
	 * laid out as plain text.
	 */
	public StringItem(String str) {
		this(str, 26);
	}

	public StringItem(String str, int textSize) {
		super();
		paint.setTextSize(textSize);
		setString(str, 0, supportMultiMedia);
	}

	public void bindToScrollBar(ScrollPanel scrollBar) {
		this.scrollBar = scrollBar;
	}

	/**
	 * An opaque focus text color or any auto-scroll mode means the look changes with touch, so a
	 * repaint is requested.
	 */
	public boolean needUpdateWhenTouch() {
		return (focusFrontColor & 0xFF000000) != 0 || autoScroll_OnFocus
		|| autoScroll || super.needUpdateWhenTouch();
	}

	public int getHeigthStrArray()[] {
		return heigthStrArray;
	}

	public int getOffsetPostion() {
		return offsetPostion;
	}

	/**
	 * Returns only the first line, which for single-line text is the whole string.
	 */
	public String getString() {
		if ((strArray != null) && (strArray.length != 0)) {
			return strArray[0];
		}
		return null;
	}

	public String[] getStringList() {
		return strArray;
	}

	public boolean isMultiLine() {
		return multiLine;
	}

	public void paintFrontground(Canvas g) {
		super.paintFrontground(g);
		// In rich mode strArray is empty, so this item draws nothing itself and its child items
		// draw the segments.
		if ((strArray == null) || (supportMultiMedia && (strFaceArray == null))) {
			return;
		}
		if (!focusable) {
			paint.setColor(unfoucsableColor);
		} else if (haveAbsoluteFocus()) {
			if ((focusFrontColor & 0xFF000000) != 0) {
				paint.setColor(focusFrontColor);
			} else if ((focusBoundColor & 0xFF000000) != 0) {
				paint.setColor(focusBoundColor);
			}
		}

		int stringOffsetY = spaceH;

		if (strArray != null) {
			if (strArray.length == 1) {
				if (supportMultiMedia) {
					if (!multiLine) {
						// A single multimedia line in single-line mode is centred vertically in
						// the item using its measured height.
						stringOffsetY = (height - heigthStrArray[0]) / 2;
					}
				} else {
					stringOffsetY = (height - Graphics.getFontHeight(paint) + LineSpace) / 2;
				}
			}

			for (int i = 0; i < strArray.length; i++) {
				// With a bound scroll panel, drawing stops at the first line below the visible
				// area. Lines wholly above it only advance the y position, so later lines still
				// land in the right place.
				if (scrollBar != null && heigthStrArray != null) {
					if (y + stringOffsetY - scrollBar.getScrollFieldY() > scrollBar
							.getViewPort() + scrollBar.getScrollFieldHeight()) {
						break;
					}
					if (y + stringOffsetY + heigthStrArray[i] + LineSpace < scrollBar
							.getViewPort()) {
						stringOffsetY += supportMultiMedia ? heigthStrArray[i]
								+ LineSpace : Graphics.getFontHeight(paint)
								+ LineSpace;
						continue;
					}
				}

				if (supportMultiMedia) {
					int addOffset = 0;
					int width = Graphics.stringWidth(strArray[i], paint,
							supportMultiMedia);

					// A value of 4 centres each multimedia line horizontally by half of the spare
					// width.
					if (multiAlignH == 4) {
						addOffset = (this.width - width) / 2;
					}

					boolean isDraw = false;
					if (!multiLine) {
						if ((strFaceArray[i] != null)
								&& (strFaceArray[i].length > 0)
								&& (width > this.width)) {
							Graphics.drawFaceString(g,
									paint,
									strFaceArray[i],
									offsetPostion + addOffset+ (i == 0 ? firstOffsetPostion : 0) - (width - this.width),
									stringOffsetY,
									0x10001,
									heigthStrArray[i]);
							isDraw = true;
						}
					}
					if (!isDraw) {
						Graphics.drawFaceString(g,
								paint,
								strFaceArray[i],
								offsetPostion + addOffset + (i == 0 ? firstOffsetPostion : 0),
								stringOffsetY,
								0x10001,
								heigthStrArray[i]);
					}

					stringOffsetY += heigthStrArray[i] + LineSpace;

				} else {
					int drawX = 0;
					// For plain text, alignH 4 anchors x at the item's middle and 2 at its right
					// edge, and the same alignH is passed to the draw call.
					if (alignH == 4) {
						drawX = width / 2;
					} else if (alignH == 2) {
						drawX = width;
					}

					if (isArtString) {
						Graphics.drawArtString(g, paint, strArray[i], drawX
								+ offsetPostion + (i == 0 ? firstOffsetPostion : 0),
								stringOffsetY, frontColor, artStringBackColor,
								0x10000
								| alignH);
					} else {
						Graphics.drawString(g, strArray[i], drawX
								+ offsetPostion + (i == 0 ? firstOffsetPostion : 0), stringOffsetY,
								0x10000 | alignH,
								paint);
					}

					stringOffsetY += Graphics.getFontHeight(paint) + LineSpace;
				}

			}
		} else {
			return;
		}

		// Marquee step. While scrolling, the offset first waits out delayScroll frames and then
		// moves left by step pixels each frame. For example, with width 100, actWidth 300 and step
		// 6, it runs from 0 down past -300, then restarts at 100.
		if (autoScroll || strArray.length > 0) {
			if (autoScroll
					|| (autoScroll_OnFocus && (autoScroll_FocusListener != null)
							&& autoScroll_FocusListener.haveTouchFocus() && (Graphics
							.stringWidth(strArray[0], paint, supportMultiMedia) > width))) {
				if (isScrolling()) {
					if (delayScroll > 0) {
						delayScroll--;
					} else {
						offsetPostion -= step;
					}
				} else {
					offsetPostion = getWidth();
				}
				addToFreshRect(0, 0, width, height);
			}
			else if (autoScroll_OnFocus) {
				if (offsetPostion != 0) {
					addToFreshRect(0, 0, width, height);
				}
				delayScroll = 8;
				offsetPostion = 0;
			}
		}

		// Either scroll mode keeps asking the view for another frame, which is what drives the
		// animation.
		if (autoScroll || autoScroll_OnFocus) {
			SystemManager.getInstance().getView().requestUpdateUI();
		}
	}

	/**
	 * Splits str into segments, each starting at a tag; the first segment also contains any
	 * leading tag, because the search begins at pos1 + 1. Each segment becomes an unfocusable
	 * child StringItem. stringOffsetX tracks where the current row ends and totalStringHeight
	 * tracks the top of the current row. Afterwards strArray is emptied, so only the children
	 * paint.
	 */
	private void setRichString(String str, int width, boolean supportMultiMedia) {
		if ((str == null) || !supportMultiMedia) {
			return;
		}
		String metaDescri;
		int offsetPosY = this.spaceH;
		removeAll();

		int stringOffsetX = 0;
		int pos1 = 0;
		int pos2 = -1;
		int maxStringHeight = 0;
		int totalStringHeight = offsetPosY;
		StringItem stringItem = null;
		while (pos2 < str.length()) {
			metaDescri = getMeta(str, pos1 + 1);
			String str1;

			if (metaDescri != null) {
				pos2 = str.indexOf(metaDescri, pos1 + 1);
			} else {
				pos2 = str.length();
			}

			if (pos2 - pos1 == str.length()) {
				str1 = str;
			} else {
				str1 = str.substring(pos1, pos2);
			}

			stringItem = new StringItem();
			stringItem.scrollBar = scrollBar;
			stringItem.spaceH = 0;

			int remindlineW = width - stringOffsetX;
			if (width > 0) {

				// Wraps to a new row when not even the segment's first character fits in the rest
				// of the row.
				int firstW = (int) Math.ceil(stringItem.paint
						.measureText(str1.toCharArray(), 0, 1));
				if (remindlineW < firstW) {
					stringOffsetX = 0;
					totalStringHeight += maxStringHeight;
					remindlineW = width;
				}
			}
			stringItem.setString(str1, remindlineW, width, supportMultiMedia);
			// A segment that continues a row starts at the row's end x, and its last line is
			// centred vertically against the previous row height.
			if (remindlineW < width) {
				stringItem.firstOffsetPostion = stringOffsetX;
				stringItem
				.setPosition(0, (maxStringHeight - Graphics
						.stringHeight(
								stringItem.getStringList()[stringItem
								                           .getStringList().length - 1],
						                           stringItem.paint,
						                           supportMultiMedia) - 1) / 2
								                           + totalStringHeight);
			} else {
				stringItem.setPosition(0, totalStringHeight);
			}

			String[] strs = stringItem.getStringList();
			// The next segment starts after this one's last line. Its first-line offset counts
			// only when that last line is also its first line.
			stringOffsetX = (strs.length == 1 ? stringItem.firstOffsetPostion
					: 0)
					+ Graphics.stringWidth(strs[strs.length - 1],
							stringItem.paint, supportMultiMedia);
			maxStringHeight = Graphics.stringHeight(strs[strs.length - 1],
					stringItem.paint, supportMultiMedia)
					+ LineSpace;
			// Top of this child's last line, so the next segment continues on that row.
			totalStringHeight = stringItem.getY() + stringItem.getHeight()
			- maxStringHeight;
			append(stringItem);
			stringItem.focusable = false;
			// Children are unfocusable, and paint uses unfoucsableColor for unfocusable items, so
			// this keeps each child in its own tag color.
			stringItem.unfoucsableColor = stringItem.frontColor;
			pos1 = pos2;
		}
		// In single-line mode the width is where the last child's text ends.
		if (width <= 0) {
			width = stringItem.getX() + stringItem.firstOffsetPostion
			+ stringItem.getWidth();
		}

		setSize(width, totalStringHeight + maxStringHeight + 2 * spaceH);

		actWidth = width;

		strArray = new String[0];
		strFaceArray = new String[0][];
	}

	public void setAlign(int align) {
		setMultiAlign(align);
		alignH = align;
		// With alignment 4, each child's first-line offset is rebuilt from the siblings at the
		// same y. It adds half the width of each earlier sibling and subtracts half of each later
		// one, so a row is centred as a group. For example, with widths 40, 60 and 20, the middle
		// child gets 20 - 10 = 10.
		if (alignH == 4) {
			for (int i = 0; i < getComponentsCount(); i++) {
				Component component = getComponent(i);
				if (!(component instanceof StringItem)) {
					continue;
				}
				StringItem item = (StringItem) component;
				item.firstOffsetPostion = 0;

				for (int j = 0; j < getComponentsCount(); j++) {

					if (j != i) {
						Component component2 = getComponent(j);
						if (!(component2 instanceof StringItem)) {
							continue;
						}

						StringItem item2 = (StringItem) component2;
						if (component2.getY() == item.getY()) {
							if (j < i) {
								item.firstOffsetPostion += paint
								.measureText(item2.getString()) / 2.0f;
							} else {
								item.firstOffsetPostion = (int) (item.firstOffsetPostion - paint
										.measureText(item2.getString()) / 2.0f);
							}
						}
					}

				}

				item.setAlign(align);
			}
		}
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		// Clipping is turned on with scrolling so that text shifted past the edges is cut off.
		setClipRectSetting(autoScroll);
	}

	public void setAutoScroll_OnFocus(boolean autoScroll_OnFocus) {
		setAutoScroll_OnFocus(autoScroll_OnFocus, this);
	}

	public void setAutoScroll_OnFocus(boolean autoScroll_OnFocus,
			Component focusLeatener) {
		autoScroll_FocusListener = focusLeatener;
		this.autoScroll_OnFocus = autoScroll_OnFocus;
		setClipRectSetting(autoScroll_OnFocus);
	}

	public void setBold(boolean isBold) {
		paint.setFakeBoldText(isBold);
	}

	public void setFontHeight(int fontHeight) {
		this.fontHeight = fontHeight;
	}

	public void setMultiAlign(int multiAlign) {
		multiAlignH = multiAlign;
	}

	public void setMultiLine(boolean multiLine) {
		this.multiLine = multiLine;
		setClipRectSetting(!multiLine);
	}

	public void setOffsetPostion(int offsetPostion) {
		this.offsetPostion = offsetPostion;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setString(String str) {
		setString(str, 0, supportMultiMedia);
	}

	public void setString(String str, int fontSize) {
		paint.setTextSize(fontSize);
		setString(str, 0, supportMultiMedia);
	}

	/**
	 * Rebuilds the layout from str and removes any existing children first. multiLineWidth limits
	 * the first line and width limits the rest. A single-line item forces both widths negative, so
	 * the text stays on one line.
	 */
	public void setString(String str, int multiLineWidth, int width,
			boolean supportMultiMedia) {

		removeAll();
		if (!multiLine) {
			multiLineWidth = -0x70000001;
			width = -0x70000001;
		}
		this.supportMultiMedia = supportMultiMedia;
		if (supportMultiMedia) {
			String metaDescri = getMeta(str, 0);

			// Two or more tags need the inline child layout. A single tag only sets this item's
			// color and size.
			if ((metaDescri != null)
					&& (getMeta(str, str.indexOf(metaDescri, 0) + 1) != null)) {
				setRichString(str, width, supportMultiMedia);
				return;
			}
		}
		if (str != null) {
			String str1 = str;
			if (supportMultiMedia) {
				String metaDescri = getMeta(str, 0);
				if (metaDescri != null) {
					String fontColor = getAttributeValue(metaDescri, "fontColor");
					if (fontColor != null) {
						int color = 0;
						try {
							// A "0x" prefix means hex, otherwise decimal. Parsing as long lets
							// values above Integer.MAX_VALUE wrap into an int. If parsing fails,
							// color stays 0 and becomes opaque black below.
							if (fontColor.startsWith("0x")) {
								color = (int) Long.parseLong(fontColor
										.substring(2), 16);
							} else {
								color = (int) Long.parseLong(fontColor);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A color without an alpha byte is made opaque. For example, 0xFF0000
						// becomes 0xFFFF0000.
						if ((color & 0xFF000000) != 0) {
							frontColor = color;
						} else {
							frontColor = (0xFF000000 | color);
						}
					}
					String fontSize = getAttributeValue(metaDescri, "fontSize");
					if (fontSize != null) {
						try {
							int size = Integer.parseInt(fontSize);
							paint.setTextSize(size);
						} catch (Exception e) {
						}

					}
					str1 = removeMetaFlag(str);
				}

			}

			if (width > 0) {
				strArray = UtilTools.splitBySeperator(str1, paint,
						multiLineWidth, width, supportMultiMedia);
			} else {
				strArray = new String[] { str1 };
				width = Graphics.stringWidth(str1, paint, supportMultiMedia);
			}
			int tHeight = 0;

			if (supportMultiMedia) {
				heigthStrArray = new int[strArray.length];
				strFaceArray = new String[strArray.length][];

				for (int i = 0; i < strFaceArray.length; i++) {
					strFaceArray[i] = Graphics.splitByFace(strArray[i]);

					// A positive fontHeight overrides the measured height of every multimedia
					// line.
					heigthStrArray[i] = (fontHeight > 0 ? fontHeight : Graphics
							.stringHeight(strArray[i], paint, supportMultiMedia));
					tHeight += heigthStrArray[i] + LineSpace;
				}

			} else {
				heigthStrArray = new int[strArray.length];
				for (int i = 0; i < strArray.length; i++) {
					heigthStrArray[i] = Graphics.stringHeight(strArray[i],
							paint, supportMultiMedia);
					tHeight += heigthStrArray[i] + LineSpace;
				}
			}

			// A single-line item keeps its current width. actWidth still gets the full text width,
			// which scrolling and truncate rely on.
			setSize(multiLine ? width : this.width, tHeight + 2 * spaceH);
			actWidth = width;
		} else {
			setSize(0, 0);
		}
		addToFreshRect(0, 0, this.width, height);
	}

	public void setString(String str, int multiLineWidth,
			boolean supportMultiMedia) {
		setString(str, multiLineWidth, multiLineWidth, supportMultiMedia);
	}

	public void setUnderLine(boolean isUnderLine) {
		paint.setUnderlineText(isUnderLine);
	}

	/**
	 * Applies only to one line of plain text wider than width. It keeps the longest prefix that
	 * fits in width minus the dots' width, then adds the dots. For example, with 10-pixel
	 * characters and 30 pixels left, the prefix of 4 characters (40 pixels) is the first too wide,
	 * so 3 characters are kept. If nothing fits, only the dots remain.
	 */
	public StringItem truncate(int width, String dots) {
		if ((strArray != null) && (strArray.length != 0)
				&& (strArray.length <= 1) && (actWidth > width) && (width > 0)
				&& !supportMultiMedia) {

			int index = -1;

			int remind = width - Graphics.stringWidth(dots, paint, false);
			String str = strArray[0];
			if (remind > 0) {
				for (int i = 0; i <= str.length(); i++) {

					if ((int) Math.ceil(paint.measureText(str, 0, i)) > remind) {
						if (i == 0) {
							break;
						}
						index = i - 2;

						break;
					}

				}
			}
			if (index < 0) {
				setString(dots);
			} else if (str != null) {
				setString(str.substring(0, index + 1) + dots);

			} else {
				setString("");
			}
		}
		return this;
	}

}
