/*
 * Wraps an animation Base in a UI Component so it is sized, refreshed, drawn and given touch focus
 * like other components, taking the item's current frame size when the item is set.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 此类用于将动画数据应用到各个 UI 组件中。 * 此类目前为内部使用，请谨慎使用。
 */
public class AniItem extends Component {
	private Base item;

	public void copyFrom(AniItem aniItem) {
		if (aniItem != null) {
			try {
				// A fresh instance of the item's own class is made by reflection, so that class
				// needs a public no-argument constructor; any exception is caught and leaves the
				// size unchanged.
				item = (Base) aniItem.item.getClass().newInstance();
				item.copyFrom(aniItem.item);
				setSize(aniItem.width, aniItem.height);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 得到动画数据
	 */
	public Base getAniItem() {
		return item;
	}

	public void handle() {
		super.handle();
		if (item != null)
			this.mergerSubFreshRect(item);
	}

	public void paintBackground(Canvas canvas) {
		super.paintBackground(canvas);
		if (item != null)
			item.draw(canvas);
	}

	/**
	 * 设置动画数据。 * @param item
	 */
	public void setAniItem(Base item) {
		this.item = item;
		if (item != null) {
			this.setSize(item.getActWidth(), item.getActHeight());
			Logger.debug("", "setAniItem " + this + " w:" + item.getActWidth() +",h:" + item.getActHeight());
		}
	}

	public void setHavaTouchFocus(boolean flag) {
		super.setHavaTouchFocus(flag);
		if (item != null)
			item.setHavaTouchFocus(flag);
	}
}
