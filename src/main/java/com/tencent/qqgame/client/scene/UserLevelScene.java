/*
 * Shows a user's level card from scene 24, all built once when the scene is constructed. The card
 * holds the current level, the level thresholds on either side, an experience bar with a marker
 * carrying the score, and a title and description read from a data table. The close sprite and the
 * back key both return to the back UI when one is set.
 */
package com.tencent.qqgame.client.scene;

import android.view.KeyEvent;

import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.TextItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class UserLevelScene extends StudioWindow{

	/**
	 * The project is set before `initScene` because loading the map scene and reading the data
	 * table both use it.
	 */
	public UserLevelScene(UserInfo info){
		setProject(ResManager.getcommHallProject());
		initScene(info);
	}

	public void initScene(UserInfo info){
		// Layout 0 of scene 24 supplies the placement boxes: 8 for the level, 3 and 4 for the
		// thresholds, 9 for the bar, 5 and 6 for the text.
		loadMapScene(24);

		//level
		Base b = getBaseInLayout(0, 8);
		// The cast drops any fraction of the level; a level of 7 gives "LV7".
		StringBuffer levelText = new StringBuffer().append("LV").append(((int)info.iMgUserLevel));
		StringItem levelString = new StringItem(levelText.toString(), 32);
		levelString.focusable = false;
		levelString.unfoucsableColor = 0xfffafafa;
		levelString.setPosition(b.x, b.y + (b.height - levelString.height)/2);
		append(levelString);

		b = getBaseInLayout(0, 3);
		StringItem preLevel = new StringItem(new StringBuffer().append("LV").append(((int)info.iMgUserLevel)).append("(").append(FriendListScene.getPreLevelScore(info.iMgUserValue)).append(")").toString(), 18); 
		preLevel.focusable = false;
		preLevel.unfoucsableColor = 0xff8bc3f7;
		preLevel.setPosition(b.x, b.y);
		append(preLevel);

		b = getBaseInLayout(0, 4);
		StringItem nextLevel = new StringItem(new StringBuffer().append("LV").append(info.iMgUserLevel+1).append("(").append(FriendListScene.getNextLevelScore(info.iMgUserValue)).append(")").toString(), 18); 
		nextLevel.focusable = false;
		nextLevel.unfoucsableColor = 0xff8bc3f7;
		// Right-aligned in its box; box x=200 and width=100 with text width 40 gives x=260.
		nextLevel.setPosition(b.x+b.width-nextLevel.width, b.y);
		append(nextLevel);

		// Span of the current level and the score reached inside it.
		int preLevelValue = info.iMgUserNextValue-info.iMgUserPrevValue;
		int mySocre = info.iMgUserValue-info.iMgUserPrevValue;
		// The guard prevents division by zero and leaves out the bar and marker for a zero score.
		if(preLevelValue>0&&info.iMgUserValue>0){
			b = getBaseInLayout(0, 9);

			// experience bar filled in proportion to the progress within the level
			int actualwidth = mySocre*b.getWidth()/preLevelValue;

			Sprite fillSprite = (Sprite)getBaseInChipSet(1,6);
			FillComponent expbar = new FillComponent(fillSprite, actualwidth, 0);
			expbar.focusable = false;
			expbar.setPosition(b.getX(), b.getY()+(b.height-expbar.height)/2);
			append(expbar);

			Sprite bg = (Sprite)getBaseInChipSet(1, 3);
			StringItem expvalueItem = new StringItem(String.valueOf(info.iMgUserValue), 18);
			expvalueItem.frontColor = 0xff044b02;

			// Coordinates are relative to the marker group; the shifts halve the spare width and
			// height to centre the score on its background.
			expvalueItem.setPosition(((bg.getWidth()-expvalueItem.getWidth()>>1)), ((bg.getHeight()-expvalueItem.getHeight())>>1));

			Sprite rightSprite = (Sprite)getBaseInChipSet(1, 2);
			Component sliderAni = new Component();

			sliderAni.append(bg);
			sliderAni.append(expvalueItem);
			rightSprite.setPosition(bg.getWidth(), bg.getY());
			sliderAni.append(rightSprite);

			// The marker is centred horizontally on the end of the filled bar and placed just
			// below the bar.
			sliderAni.setPosition(b.getX()+actualwidth-bg.getWidth()/2, b.getY()+b.getHeight());

			sliderAni.setSize(bg.getWidth()+rightSprite.getWidth(), bg.getHeight());
			sliderAni.focusable = false;

			append(sliderAni);
		}

		//description
		DataTable table = (DataTable)project.getObject(0, 6);
		String title = (String)table.getData(0, 0);

		TextItem titleItem = new TextItem();
		titleItem.setString(title, true);
		b = getBaseInLayout(0, 5);
		titleItem.setPosition(b.x, b.y);
		append(titleItem);

		String description = (String)table.getData(1, 0);
		TextItem descriptiontext = new TextItem();
		b = getBaseInLayout(0, 6);
		// Only the description gets the layout box as its bound; the title is only positioned.
		descriptiontext.setBound(b);
		descriptiontext.setString(description, true);
		descriptiontext.setPosition(b.x, b.y);
		append(descriptiontext);




	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.studio.StudioWindow#itemAction(java.lang.Object, com.tencent.qqgame.ui.item.Component)
	 */
	@Override
	public boolean itemAction(Object item, Component con) {
		Logger.debug("", "UserLevelScene itemAction");
		if(super.itemAction(item, con)){
			return true;
		}
		if (con != null) {
			Logger.debug("Benson", "<<Container : " + con.getClass() + ">>");
		}
		Logger.debug("Benson", "<< item:" + item.getClass() + ">>");
		if(con instanceof StudioWindow){
			StudioWindow sw = ((StudioWindow)con);
			if(sw.getScene()!=null){
				int sceneId = sw.getScene().id;
				Sprite sp = (Sprite)item;
				Logger.debug("Benson", "UserLevelScene itemAction scene id = " 
						+ sceneId + " sprite id = " + sp.id);
				switch(sceneId){
				case 24:
					switch(sp.id){
					// Sprite 4 closes the card; the click is consumed even when no back UI is set.
					case 4:
						if(getBackUI() != null){
							QQGameSystem.show(getBackUI());
						}
						return true;
					}
				}
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.tencent.qqgame.studio.StudioWindow#keyPressed(int)
	 */
	@Override
	public boolean keyPressed(int keyCode) {
		if(super.keyPressed(keyCode))return true;
		// back key
		if(keyCode== KeyEvent.KEYCODE_BACK){
			if(getBackUI() != null){
				QQGameSystem.show(getBackUI());
			}
			return true;
		}
		return false;
	}

}
