/*
 * Base for animated screen transitions. EffectType picks and builds a concrete effect, and
 * requestStart installs it as the current UI between an outgoing and an incoming screen and locks
 * SystemManager. Each handle call then advances frameIndex until requestEnd hands the UI to the
 * incoming screen and unlocks. Subclasses override handle to update their geometry after
 * super.handle, so they see frameIndex already incremented, and override paint to draw both
 * screens.
 */
package com.tencent.qqgame.ui.effect;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;

import java.util.Random;

public class Effect extends Component {
	public enum EffectType {
		NONE(-1), RANDOM(0), PUSH_LEFT(1), PUSH_RIGHT(2), PUSH_TOP(3), PUSH_BOTTOM(
				4), PUSH_LEFT_TOP(5), PUSH_RIGHT_TOP(6), PUSH_LEFT_BOTTOM(7), PUSH_RIGHT_BOTTOM(
				8), SHUTTER_ROW(9), SHUTTER_COL(10), CURTAIN(11), ZOOM_IN(12), ZOOM_OUT(
				13), ROTATE_IN(14), ROTATE_OUT(15), PUSH_LEFT_SINGLE(16);

		private static int maxValue = -1;

		/**
		 * Returns null for NONE. RANDOM is first replaced by a concrete type, so every other value
		 * maps to a new subclass instance.
		 */
		public static Effect getEffect(EffectType type) {
			Effect effect = null;
			if (NONE == type) {
				return null;
			}
			if (RANDOM == type) {
				type = random();
			}

			switch (type) {
			case PUSH_LEFT:
			case PUSH_RIGHT:
			case PUSH_TOP:
			case PUSH_BOTTOM:
			case PUSH_LEFT_TOP:
			case PUSH_RIGHT_TOP:
			case PUSH_LEFT_BOTTOM:
			case PUSH_RIGHT_BOTTOM:
				effect = new WindowEffect(type);
				break;
			case PUSH_LEFT_SINGLE:
				effect = new WindowEffect(type, true);
				break;
			case SHUTTER_ROW:
				effect = new ShutterEffect(true);
				break;
			case SHUTTER_COL:
				effect = new ShutterEffect(false);
				break;
			case CURTAIN:
				effect = new CurtainEffect();
				break;
			case ZOOM_IN:
				effect = new ZoomEffect(true);
				break;
			case ZOOM_OUT:
				effect = new ZoomEffect(false);
				break;
			case ROTATE_IN:
				effect = new RotateEffect(true);
				break;
			case ROTATE_OUT:
				effect = new RotateEffect(false);
				break;

			}
			return effect;
		}

		/**
		 * Computed lazily once and cached in the static field; with the values declared here it is
		 * 16.
		 */
		private static int getMaxValue() {
			if (maxValue < 0) {
				for (EffectType type : values()) {
					if (type.value > maxValue) {
						maxValue = type.value;
					}
				}
			}
			return maxValue;
		}

		private static EffectType random() {
			// Yields 1 through the maximum, so NONE and RANDOM are never picked; for example 35 %
			// 16 + 1 = 4, which is PUSH_BOTTOM.
			int value = Math.abs(rand.nextInt()) % getMaxValue() + 1;
			return valueOf(value);
		}

		/**
		 * Unknown values map to NONE rather than throwing.
		 */
		public static EffectType valueOf(int value) {
			for (EffectType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return NONE;
		}

		private final int value;

		EffectType(int value) {
			this.value = value;
		}
	}

	protected static Random rand = new Random();
	protected Component preScreen;
	protected Component nextScreen;
	protected final int frameCount = 4;
	protected int frameIndex;

	public static Effect createEffect(EffectType type) {
		return EffectType.getEffect(type);
	}

	/**
	 * Commands reach the incoming screen while the transition is running.
	 */
	@Override
	public boolean execute(int command, Object param) {
		return nextScreen.execute(command, param);
	}

	public Component getNextScreen() {
		return nextScreen;
	}

	public void handle() {
		super.handle();
		System.out.println("handle preScreen:" + preScreen + ",nextScreen:"
				+ nextScreen);
		// The check reads the old index, so handle calls 1 to 4 leave frameIndex at 1 to 4 for
		// animating and the fifth call ends the effect. The screens are dropped afterwards, so
		// subclass code that runs after super.handle sees nulls.
		if (frameIndex++ == frameCount) {
			requestEnd();
			preScreen = null;
			nextScreen = null;
			System.gc();
		}
		addToFreshRect(0, 0, width, height);
	}

	@Override
	public void onWinSizeChanged(int w, int h, int oldWidth, int oldHeight) {
		super.onWinSizeChanged(w, h, oldWidth, oldHeight);
		if (null != preScreen) {
			preScreen.onWinSizeChanged(w, h, oldWidth, oldHeight);
		}
		if (null != nextScreen) {
			nextScreen.onWinSizeChanged(w, h, oldWidth, oldHeight);
		}
	}

	public void requestEnd() {
		System.out.println("requestEnd preScreen:" + preScreen + ",nextScreen:"
				+ nextScreen);
		if (nextScreen != null) {
			SystemManager.setUI(nextScreen);
		}
		if (preScreen != null) {
			preScreen.hideNotify();
		}
		// This unlock balances the lock taken in requestStart.
		SystemManager.getInstance().unlock();
	}

	/**
	 * The incoming screen gets showNotify while it is invisible and is made visible afterwards.
	 * With no outgoing screen there is nothing to animate, so the effect ends at once.
	 */
	public void requestStart(Component preScreen, Component nextScreen) {
		System.out.println("requestStart preScreen:" + preScreen
				+ ",nextScreen:" + nextScreen);
		this.preScreen = preScreen;
		this.nextScreen = nextScreen;
		SystemManager.getInstance().lock();
		SystemManager.setUI(this);
		if (nextScreen != null) {
			nextScreen.visible = false;
			nextScreen.showNotify();
			nextScreen.visible = true;
		}
		if (preScreen != null) {
			preScreen.visible = true;
		}
		if (preScreen == null) {
			requestEnd();
		}
	}

}
