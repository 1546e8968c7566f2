/*
 * Animation node that draws its Base content and then draws a UI Component at the same offset,
 * taking its own size from that component when attached.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.XPaint;

public class ItemAni extends Base {
	private Component item;

	public Component getAniItem() {
		return item;
	}

	/**
	 * {@inheritDoc}
	 */
	public void paint(Canvas g, int offsetX, int offsetY,
			XPaint xpaint) {
		if (visible) {
			super.paint(g, offsetX, offsetY, xpaint);
			if (item != null) {
				// The component is repositioned on every paint, so its position always follows the
				// latest offset.
				item.setPosition(offsetX, offsetY);
				item.draw(g);
			}
		}
	}

	public void setAniItem(Component item) {
		this.item = item;
		if (item != null) {
			width = item.getWidth();
			height = item.getHeight();
			Logger.debug("", "setItemAni " + this + " w:" + item.width + ",h:"
					+ item.height);
		}
	}
}
