package com.tencent.qqgame.ui.util;

import android.graphics.Paint;

/**
 * The paint the engine's items draw with.
 */
public class XPaint extends Paint {
	public XPaint(int flags) {
		super(flags);
	}
}
