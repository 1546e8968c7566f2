/*
 * Builds the bottom navigation toolbar from scene 6 of the shared hall project and turns taps on
 * its four tab sprites into page switches on the owning root component. The constructor takes the
 * tab sprites from layout 1 and gives each one touch padding computed from the main hall button.
 * It then highlights the main hall tab without switching scenes. `itemAction` maps tapped sprite
 * ids to the page constants. `toPage` clears every highlight, highlights one tab, asks the root
 * component to change scene and moves focus to the new scene. `showUninstalledNewGame` draws a
 * badge count, capped at two digits, centred on a background box.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageText;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class ToolBarScene extends StudioWindow{
	/**
	 * Page numbers accepted by `toPage`; they differ from the sprite ids 0, 1, 3 and 4 that
	 * `itemAction` maps onto them.
	 */
	public static final int PAGE_MAIN_HALL = 1;
	public static final int PAGE_GAME_BOX = 2;
	public static final int PAGE_FRIEND_LIST = 3;
	public static final int PAGE_SETTING = 4;

	private final String TAG = ToolBarScene.class.getSimpleName();

	/**
	 * Owner that performs every scene switch and focus change requested by `toPage`.
	 */
	private RootComponent rootComp = null;


	private Sprite mainHallButton;
	private Sprite gameBoxButton;
	private Sprite friendListButton;
	private Sprite settingButton;

	/**
	 * Badge background sprite, made visible only while the badge count is positive.
	 */
	private Sprite newGameBack;
	/**
	 * Digit label created on first use and reused, removed and re-appended on every badge update.
	 */
	private ImageText unNum = null;

	public ToolBarScene(RootComponent rootComp) {
		this.rootComp = rootComp;
		setProject(ResManager.getcommHallProject());
		loadMapScene(6);
		disableSpriteClickInLayout(2);
		//hall

		Base toolbar = this.getBaseInLayout(0, 0);
		autoFreeResource = false;

		mainHallButton = (Sprite) getBaseInLayout(1, 0);
		mainHallButton.setHavaTouchFocus(true);
		// touch padding so each button covers the full toolbar height
		short offset_x = (short) (mainHallButton.x - toolbar.x);
		short offset_xx = (short) ((toolbar.x + toolbar.width) - (mainHallButton.x + mainHallButton.width));
		short offset_y = (short) (mainHallButton.y - toolbar.y);
		short offset_yy = (short) ((toolbar.y + toolbar.height) - (mainHallButton.y + mainHallButton.height));
		mainHallButton.setPadding(offset_x, offset_xx, offset_y, offset_yy);
		mainHallButton.clickAni = false;

		//gamebox
		gameBoxButton = (Sprite) getBaseInLayout(1, 1);
		gameBoxButton.setHavaTouchFocus(true);
		gameBoxButton.setPadding(offset_x, offset_xx, offset_y, offset_yy);
		gameBoxButton.clickAni = false;

		//firend list
		friendListButton = (Sprite) getBaseInLayout(1, 3);
		friendListButton.setHavaTouchFocus(true);
		friendListButton.setPadding(offset_x, offset_xx, offset_y, offset_yy);
		friendListButton.clickAni = false;

		//Setting
		settingButton = (Sprite) getBaseInLayout(1, 4);
		settingButton.setHavaTouchFocus(true);
		settingButton.setPadding(offset_x, offset_xx, offset_y, offset_yy);
		settingButton.clickAni = false;

		// Marks the main hall tab selected directly instead of calling `toPage`, so no scene
		// switch or focus change happens while the toolbar is still being built.
		resetButton();
		mainHallButton.setSubIndex(1);

		// The same guarded lookup appears in `showUninstalledNewGame`, so the badge background is
		// fetched once whichever path reaches it first.
		if(newGameBack == null){
			newGameBack = (Sprite) getBaseInLayout(1, 5);
			newGameBack.clickAni = false;
			newGameBack.focusable = false;
		}
	}


	/**
	 * Sub-index 0 is the unselected frame and 1 the selected one, as `toPage` uses them.
	 */
	private void resetButton(){
		mainHallButton.setSubIndex(0);
		gameBoxButton.setSubIndex(0);
		friendListButton.setSubIndex(0);
		settingButton.setSubIndex(0);
	}

	/**
	 * Height comes from layout 0 item 1, not from the toolbar base at item 0 used for the padding.
	 */
	public int getTAreaHeight(){
		return this.getBaseInLayout(0, 1).height;
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.studio.StudioWindow#itemAction(java.lang.Object, com.tencent.qqgame.ui.item.Component)
	 */
	@Override
	public boolean itemAction(Object item, Component con) {
		// The base window gets the first chance to handle the click; only clicks it leaves
		// unhandled reach the tab mapping.
		if (super.itemAction(item, con)) {
			return true;
		}
		Logger.debug("Benson", "ToolBarScene itemAction !!");
		if (con != null) {
			Logger.debug("Benson", "<<Container : " + con.getClass() + ">>");
		}
		Logger.debug("Benson", "<< item:" + item.getClass() + ">>");
		if (con instanceof StudioWindow) {
			StudioWindow sw = (StudioWindow) con;
			if (sw.getScene() != null) {
				int sceneId = sw.getScene().id;
				Sprite sp = (Sprite) item;
				switch (sceneId) {
				case 6:
					// Sprite ids match the `getBaseInLayout(1, n)` indices used in the
					// constructor; id 2 and any other id fall through and return false.
					switch (sp.id) {
					case 0:
						toPage(PAGE_MAIN_HALL);
						return true;
					case 1:
						toPage(PAGE_GAME_BOX);
						return true;
					case 3:
						toPage(PAGE_FRIEND_LIST);
						return true;
					case 4:
						toPage(PAGE_SETTING);
						return true;
					}

				}
			}
		}
		return false;
	}

	public void showUninstalledNewGame(final int number) {
		Logger.debug(TAG, "--showUninstalledNewGame--");
		// Removed before any branch, so a stale count never stays on screen when the new count is
		// zero or its digits change.
		remove(unNum);

		if(newGameBack == null){
			newGameBack = (Sprite) getBaseInLayout(1, 5);
			newGameBack.clickAni = false;
			newGameBack.focusable = false;
		}

		if (number > 0) {
			// Counts above 99 are shown as 99; for example 150 becomes the string "99".
			int num = number > 99 ? 99 : number;

			Base bg = getBaseInLayout(0, 2);

			if (unNum == null) {
				// The array holds one value per character of the digit string: 9 for '0', and 0 to
				// 8 for '1' to '9'.
				unNum = new ImageText("0123456789", (Sprite) getBaseInChipSet(1, 6),
						new int[] { 9, 0, 1, 2, 3, 4, 5, 6, 7, 8 });
				unNum.focusable = false;
			}
			unNum.setString(Integer.toString(num));

			// Centres the digits in the background box; for example box x=100 and width=40 with
			// text width 14 gives x=113.
			unNum.setPosition(bg.getX()
					+ (bg.getWidth() - unNum.getWidth()) / 2, bg.getY()
					+ (bg.getHeight() - unNum.getHeight()) / 2);
			append(unNum);

			newGameBack.visible = true;
		} else {
			newGameBack.visible = false;
		}
	}

	/**
	 * An unknown index leaves all four tabs unselected and switches no scene, but focus is still
	 * reset to the root's current scene.
	 */
	public void toPage(int index) {
		resetButton();
		switch (index) {
		case PAGE_MAIN_HALL:
			mainHallButton.setSubIndex(1);
			rootComp.toMainHallScene();
			break;
		case PAGE_GAME_BOX:
			gameBoxButton.setSubIndex(1);
			rootComp.toGameBoxScene();
			break;
		case PAGE_FRIEND_LIST:
			friendListButton.setSubIndex(1);
			rootComp.toFriendListScene();
			break;
		case PAGE_SETTING:
			settingButton.setSubIndex(1);
			rootComp.toSettingScene();
			break;
		default:
			break;
		}
		rootComp.setFocusItem(rootComp.getCurrentScene());
	}
}
