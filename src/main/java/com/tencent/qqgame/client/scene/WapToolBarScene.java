/*
 * Browser toolbar loaded from map scene 7 that drives one WebViewItem passed in by its owning
 * scene. The constructor centres three button images inside their slots, getTAreaHeight tells the
 * owner how far the web view may reach, and itemAction maps sprite ids to back, forward and
 * refresh on the shared view.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.WebViewItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class WapToolBarScene extends StudioWindow {
	
	WebViewItem  curWebItem;
	
	public WapToolBarScene( WebViewItem curItem)
	{
		super();
		this.curWebItem = curItem;
		setProject(ResManager.getcommHallProject());
		//加载界面
		loadMapScene(7);
		Base tbase  = getBaseInLayout(0, 2);
		Base tbase1  = getBaseInLayout(1, 3);
		// Padding is half the size difference, e.g. a slot 80 wide holding an icon 40 wide gives a
		// left padding of 20; each of the three pairs below uses the same rule.
		tbase1.setPadding((short)((tbase.getWidth() - tbase1.getWidth())/2) , 
				(short)((tbase.getHeight() - tbase1.getHeight())/2));
		
		tbase  = getBaseInLayout(0, 1);
		tbase1  = getBaseInLayout(1, 1);
		tbase1.setPadding((short)((tbase.getWidth() - tbase1.getWidth())/2) , 
				(short)((tbase.getHeight() - tbase1.getHeight())/2));
		
		tbase  = getBaseInLayout(0, 0);
		tbase1  = getBaseInLayout(1, 2);
		tbase1.setPadding((short)((tbase.getWidth() - tbase1.getWidth())/2) , 
				(short)((tbase.getHeight() - tbase1.getHeight())/2));
		
	}
	
	
	/**
	 * Height of layout item (0, 3); owning scenes add it to the toolbar's y to find the lowest
	 * edge for the web view.
	 */
	public int getTAreaHeight()
	{
		Base base = getBaseInLayout(0, 3);
		return base.height;
	}
	
	public boolean itemAction(Object sender, Component container) {
		if (super.itemAction(sender, container))
			return true;
		boolean flag = false;
		Logger.debug("Morgan", "WapToolBarScene itemAction !!");
		if (container != null) {
			Logger.debug("Morgan", "<<Container : "+container.getClass()+">>");
		}
		Logger.debug("Morgan", "<< item:"+sender.getClass()+">>");
		
		if (container instanceof StudioWindow
				&& ((StudioWindow) container).getScene() != null) {
			Sprite sp = (Sprite) sender;
			Logger.debug("", "WapToolBarScene itemAction, sprite id = "+sp.id);
			// Ids 3, 2 and 1 go back, forward and refresh on the shared view, each skipped when
			// the view is null, and return true.
			switch (sp.id) {
			case 3:
			{
				if(curWebItem!=null)
				{
					curWebItem.goBack();
				}
			}
			return true;
			case 2:
			{
				if(curWebItem!=null)
				{
					curWebItem.goForward();
				}
			}
			return true;
			case 1://重新刷新
			{
				if(curWebItem!=null)
				{
					curWebItem.reFresh();
				}
			}
			return true;
			default:;
			}
		}
		return flag;
	}
	
}
