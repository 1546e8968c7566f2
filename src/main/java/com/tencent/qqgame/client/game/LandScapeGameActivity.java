package com.tencent.qqgame.client.game;

import com.tencent.qqgame.ui.item.SystemManager;

/**
 * PortraitGameActivity for a game whose first activity asks for landscape.
 */
public class LandScapeGameActivity extends PortraitGameActivity {

	@Override
	protected byte getOrientation() {
		return SystemManager.ORIENTATION_LANDSCAPE;
	}
}
