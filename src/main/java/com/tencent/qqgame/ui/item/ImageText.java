package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;

/**
 * 图片文字：a string drawn with the images of a sprite instead of a font. Character k of glyphs is
 * drawn with the current frame of the sprite's action actionIndex[k]; a character that is not in
 * glyphs is left out. The characters stand side by side from the left, each centred in the
 * item's height; setString sizes the item to them.
 */
public class ImageText extends StringItem {
	private final String glyphs;
	private final Sprite sprite;
	private final int[] actionIndex;
	private String text;

	/**
	 * @param glyphs      the characters the sprite has images for, e.g. "0123456789"
	 * @param sprite      the sprite holding one action per character
	 * @param actionIndex the action of each character of glyphs, in the same order
	 */
	public ImageText(String glyphs, Sprite sprite, int[] actionIndex) {
		super();
		this.glyphs = glyphs;
		this.sprite = sprite;
		this.actionIndex = actionIndex;
		setString("");
	}

	/** The action that draws c, or null when c has none. */
	private Base getGlyph(char c) {
		int k = glyphs.indexOf(c);
		return k < 0 ? null : sprite.getBase(actionIndex[k]);
	}

	public String getString() {
		return text;
	}

	public void paintFrontground(Canvas g) {
		super.paintFrontground(g);
		if (text == null) {
			return;
		}
		int x = 0;
		for (int i = 0; i < text.length(); i++) {
			Base glyph = getGlyph(text.charAt(i));
			if (glyph != null) {
				// The frame is drawn rather than the action, whose paint would step it on.
				Base frame = glyph.getBase(glyph.getSubIndex());
				if (frame != null) {
					frame.paint(g, x, (height - glyph.getActHeight()) / 2, paint);
				}
				x += glyph.getActWidth();
			}
		}
	}

	public void setString(String str) {
		text = str;
		int w = 0;
		int h = 0;
		if (str != null) {
			for (int i = 0; i < str.length(); i++) {
				Base glyph = getGlyph(str.charAt(i));
				if (glyph != null) {
					w += glyph.getActWidth();
					h = Math.max(h, glyph.getActHeight());
				}
			}
		}
		setSize(w, h);
		actWidth = w;
	}
}
