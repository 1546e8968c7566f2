/*
 * Shows one player's profile header (nickname, gender, age and city, VIP star, optional medal,
 * level bar) above an embedded web view that loads a feed URL, with a toolbar pinned near the
 * bottom. The constructor loads the layout, and initScene builds every item and starts the page
 * load. The error tip and two layout items then stay hidden until onReceivedError reveals them,
 * and refresh hides them again. The head icon is built lazily in showNotify and a Sprite head is
 * released in hideNotify. itemAction dispatches on sprite ids, and both the back key and id 6
 * return to the back UI and close the web view.
 */
package com.tencent.qqgame.client.scene;

import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.WebViewItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class PlayerFeedsScene extends StudioWindow implements
		WebViewItem.WebEventListener {
	/**
	 * Web view holding the feed page; created in initScene, reloaded on refresh and closed when
	 * leaving.
	 */
	WebViewItem friendFeeds;
	WapToolBarScene toolBar;
	/**
	 * Together with the viewer's own uin, selects the head variant: createHead gets (own uin or
	 * online), the fallback icon gets the negation.
	 */
	boolean fUserOnline = false;
	RootComponent root;
	private String strFeedUrl;
	UserInfo playerInfo;
	/**
	 * Null means the head must be rebuilt on the next showNotify.
	 */
	private Component headIcon;
	/**
	 * Assigned in initScene, so setItemVisilbe, which dereferences it, must only run after
	 * initScene.
	 */
	private StringItem tipMsg;
	/**
	 * 显示某人的动态列表
	 * @param root
	 * @param player
	 * @param url
	 * @param category
	 * @param fOnline
	 */
	public PlayerFeedsScene(RootComponent root,UserInfo player,String url,String category, boolean fOnline) {
		this.root = root;
		strFeedUrl = url;
		setProject(ResManager.getcommHallProject());
		// Loads the layout that all later getBaseInLayout and getBaseInChipSet calls read from.
		loadMapScene(30);

		fUserOnline = fOnline;
		playerInfo = player;
		initScene(playerInfo, category);

		
		// Hides the error tip and its layout items while the first page load is pending.
		setItemVisilbe(false);

	}


	/**
	 * Replaces any previous head with one from FriendListScene.createHead; when that returns null,
	 * a default icon is centred in the bound, e.g. bound width 100 and icon width 60 give x =
	 * bound.x + 20.
	 */
	private void createUserHead() {


		Base headBound = getBaseInLayout(0, 2);

		// Removing first keeps only one head appended across repeated calls.
		remove(headIcon);
		headIcon = FriendListScene.createHead(playerInfo.iUin, headBound,
				playerInfo.iUin == QQGameSystem.currUinPwd.uin || fUserOnline, false);

		if (headIcon == null) {
			headIcon = new ImageItem(
					GamePlayer.getIcon(0,playerInfo.iUin != QQGameSystem.currUinPwd.uin && !fUserOnline));
			
			headIcon.setPosition(headBound.x
					+ (headBound.width - headIcon.width) / 2, headBound.y
					+ (headBound.height - headIcon.height) / 2);
		}
		append(headIcon);
	}
	
	
	/**
	 * 初始化界面的显示UI
	 * @param player
	 * @param category
	 */
	private void initScene(UserInfo player, String category) {
		// 载入背景
		Base wabb = (Sprite) getBaseInLayout(1, 0+2);
		if (!WupCommonData.ifHasValidSid())// 如果没有票据
		{
			wabb.visible = false;
		}

		Base titleBound = getBaseInLayout(0, 0+10);
		Sprite title = null;
		// Category must equal one of the two constants (case ignored); title is only assigned in
		// those two branches.
		if (category.equalsIgnoreCase(PlayerFeedsScene.WEB_CATEGORY_HONOR)) {
			title = (Sprite) getBaseInChipSet(1, 9);// 成就
		} else if (category.equalsIgnoreCase(PlayerFeedsScene.WEB_CATEGORY_FEEDS)) {
			title = (Sprite) getBaseInChipSet(1, 8);//动态
		} 
		title.focusable = false;
		title.setPosition((width - title.width)/2, titleBound.y);
		append(title);
		
		StringItem nick = null;
		{
			// 载入昵称
			Base nickBound = getBaseInLayout(0, 0 + 6);
			// Without a nickname the numeric uin is shown instead.
			if (player.sNickName != null) {
				nick = new StringItem(player.sNickName,
						24);
			} else {
				nick = new StringItem(String.valueOf(player.iUin),
						24);
			}
			nick.truncate(nickBound.getWidth(), "...");//过多的文字加省略号
			nick.focusable = false;
			nick.unfoucsableColor = 0xFFFAFAFA ;
			nick.setPosition(nickBound.x, nickBound.y);
			append(nick);
		}

		{
			//载入基本信息（性别，年龄，城市）
			Base infoBound = getBaseInLayout(0, 0+7);
			StringBuffer infoTip = new StringBuffer();
			// Gender code 1 and 2 give the two labels, any other value gives the unknown label;
			// the result reads like "男 25岁 " followed by the city.
			if (player.cGender == 1) {
				infoTip.append("男 ");
			} else if (player.cGender == 2) {
				infoTip.append("女 ");
			} else {
				infoTip.append("未知 ");
			}
			infoTip.append((int)player.cAge).append("岁 ").append(player.sCity);

			StringItem info = new StringItem(infoTip.toString(),
					18);
			info.unfoucsableColor = 0xFF7795B6;
			info.focusable = false;
			info.setPosition(infoBound.x, infoBound.y);
			
			append(info);
		}
		{
			Sprite mVipStar = (Sprite) getBaseInLayout(1, 0+11);
			
			mVipStar.clickAni = false;
			// Bit 0x40000000 of the extended flags selects sub-image 0 of the VIP star, otherwise
			// sub-image 1.
			if((player.iUserExtFlag&0x40000000)!=0) {
				mVipStar.setSubIndex(0);
			} else{
				mVipStar.setSubIndex(1);
			}
			mVipStar.setPadding((short)20, (short)20, (short)20, (short)20);
		}
		//载入勋章
		if((player.iUserExtFlag&0x20000000)!=0) {

			//* 勋章
			Base cornerBound = (Sprite) getBaseInChipSet(1, 0+12);
			// This medal chip is only added when bit 0x20000000 is set, and sits at the top-left
			// of layout slot 0.
			cornerBound.focusable = false;
			Base headBound = getBaseInLayout(0, 0);
			cornerBound.setPosition(headBound.x , headBound.y);
			append(cornerBound);
		}
		//*等级图标
		Sprite mLevelIcon  = (Sprite)getBaseInLayout(1,7);
		mLevelIcon.focusable = false;
		mLevelIcon.setSubIndex(player.iMgUserLevel);
		//* 进度条

		int iWidth =player.iMgUserNextValue - player.iMgUserPrevValue;
		// Progress within the current level: iWidth is the level's span, iPos the points earned
		// past its start.
		int iPos = player.iMgUserValue - player.iMgUserPrevValue;

		// No bar is drawn when the span is not positive or the user has no points.
		if(iWidth > 0 && player.iMgUserValue > 0) {
			Sprite mLevelSprite = (Sprite) getBaseInChipSet(1, 0 + 13);
			Base labelBound = getBaseInLayout(1, 0);
			// Scales points to pixels, e.g. prev 100, next 300, value 200 and a 120 px label give
			// 100*120/200 = 60 px.
			iPos = iPos * labelBound.getWidth()/iWidth;
			FillComponent mLevel = new FillComponent(
					mLevelSprite, iPos, 0);
			mLevel.focusable = false;
			mLevel.setPosition(labelBound.getX(),labelBound.getY()+(labelBound.height-mLevel.height)/2);
			append(mLevel);
		}

		tipMsg = new StringItem("抱歉,服务器繁忙,请刷新试试！",
				26);
		tipMsg.focusable = false;
		tipMsg.unfoucsableColor = 0xFF81A0BD ;

		Base msgBound = getBaseInLayout(0, 1);
		tipMsg.setPosition((width - tipMsg.width) / 2,
				msgBound.y);
		append(tipMsg);

		// create tool bar and add it
		remove(toolBar);
		// The web view must exist before the toolbar, which is built around it.
		friendFeeds = new WebViewItem(false, true);
		toolBar = new WapToolBarScene(this.friendFeeds);
		int toolBarY ;
		// Places the toolbar at the visible bottom: without zoom, a view at y 0 with height 800 on
		// a logical height of 854 puts it at 800 minus its height; otherwise it sits at the
		// logical bottom minus y and its height.
		if(SystemManager.getInstance().getView().needZoom) {
			int zoomY = SystemManager.getInstance().getZoomY(SystemManager.getInstance().height);
			if (zoomY < SystemManager.getLogicalHeight()) {
				toolBarY = SystemManager.getInstance().y + SystemManager.getInstance().height - toolBar.height;
			} else {
				toolBarY = SystemManager.getInstance().getPreZoomY(SystemManager.getLogicalHeight()) - toolBar.height;
			}
		}else{

			System.out.println("--PlayerFeedsScene() SystemManager.getInstance().getLogicalHeight()----:"+SystemManager.getLogicalHeight());
			System.out.println("--PlayerFeedsScene() toolBar height----:"+toolBar.height);
			System.out.println("--PlayerFeedsScene() SystemManager.getSysStateBarHeight()----:"+SystemManager.getSysStateBarHeight());
			System.out.println("--PlayerFeedsScene() SystemManager.getInstance().height----:"+SystemManager.getInstance().height);
			System.out.println("--PlayerFeedsScene() SystemManager.getDisplayMetrics().density----:"+SystemManager.getDisplayMetrics().density);
			if (SystemManager.getInstance().height + SystemManager.getInstance().y < SystemManager.getLogicalHeight()) {
				toolBarY = SystemManager.getInstance().height - toolBar.height;
			} else {
				toolBarY = SystemManager.getLogicalHeight() - SystemManager.getInstance().y - toolBar.height;
			}
		}
		toolBar.setPosition(0, toolBarY );
		append(toolBar);
		Base interBound = getBaseInLayout(0, 0+8);
		friendFeeds.focusable = false;
		friendFeeds.setWebEvtListener(this);
		friendFeeds.setBound(interBound);

		// Clips the web view so it ends at the toolbar's y plus its touch-area height rather than
		// overlapping further.
		if( interBound.y+interBound.height>toolBar.y+toolBar.getTAreaHeight()){
			friendFeeds.height = toolBar.y+toolBar.getTAreaHeight()-interBound.y;
		}
		
		append(friendFeeds);

		// Loading starts last, after the listener and bounds are set.
		friendFeeds.show(strFeedUrl);

	}
	
	// /////////////////////////////////////////
	// / WEB 浏览器URL分类列表
	// /////////////////////////////////////////
	
	public static String WEB_CATEGORY_HONOR = "allHonor";
	public static String WEB_CATEGORY_FEEDS = "allFeeds";

	@Override
	public boolean beforePageStarted(String url) {
		return false;
	}

	@Override
	public void hideNotify() {
		super.hideNotify();
		// Only a Sprite head frees its image and is nulled; a fallback ImageItem stays and is
		// reused by showNotify.
		if(headIcon instanceof Sprite) {
			((Sprite)headIcon).relImg();
			remove(headIcon);
			headIcon = null;
		}
	}

	@Override
	public boolean itemAction(Object item, Component cmp) {
		if (super.itemAction(item, cmp)) {
			return true;
		}

		Logger.debug("Benson",
				"PlayerFeedsScene itemAction !!");

		if (cmp != null)
		{
			Logger.debug("Benson",
					"<<Container : " + cmp.getClass() + ">>");

		}
		Logger.debug("Benson",
				"<< item:" + item.getClass() + ">>");

		// Only acts for items inside a StudioWindow that has a scene; the item is then treated as
		// a Sprite.
		if (cmp instanceof StudioWindow && ((StudioWindow) cmp).getScene() != null) {
			Sprite sp = (Sprite) item;
			Logger.debug(
					"Benson",
					"PlayerFeedsScene itemAction, sprite id = "
							+ sp.id);

			switch (sp.id) 
			{
			case 2: //微博图标
			{
				showWeiBoShareScene();
			}
				return true;
			// Refresh first checks the network and shows a centred toast if none, otherwise hides
			// the tip and reloads the same URL.
			case 5: // 刷新
			{
				if (!APNUtil.isNetworkAvailable(QQGameSystem.getQQGameInstance().getContext())) {
					Toast toast;

					toast = Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), "没有发现可用网络, 请检查网络设置！", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					return true ;
				}
				setItemVisilbe(false);
				friendFeeds.show(strFeedUrl);
			}
				return true;
			// Returns to the previous scene, then closes the web view.
			case 6: // 先回退
			{
				if (getBackUI() != null) {
					QQGameSystem.show(getBackUI());
				}
				if (friendFeeds != null) {
					friendFeeds.close();
				}
			}
			return true;
			case 11:
			{//Vip标致
				// The result of root's VIP page handler becomes this method's result.
				return root.goToGameVipWap();
			}
			default:
				break;
			}
		}

		return false;
	}

	@Override
	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode)) {
			return true;
		}

		// Back key behaves like toolbar id 6.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭好友
			if (getBackUI() != null) {
				QQGameSystem.show(getBackUI());
			}
			if (friendFeeds != null) {
				friendFeeds.close();
			}
			return true;
		}

		return false;
	}

	@Override
	public boolean onLoadResource(String url) {
		return false;
	}

	@Override
	public boolean onPageFinished(String url) {
		Logger.debug("",
				"PlayerFeedsScene onPageFinished url:" + url);
		return false;
	}

	@Override
	public boolean onPageStarted(String url) {
		Logger.debug("",
				"PlayerFeedsScene onPageStarted url:" + url);
		return false;
	}

	@Override
	public boolean onReceivedError(String url) {
		Logger.debug("",
				"PlayerFeedsScene onReceivedError url:" + url);
		if (friendFeeds != null) {
			// On a load error the web view is hidden and the tip shown so the user can refresh.
			friendFeeds.hideNotify();
		}
		setItemVisilbe(true);
		return false;
	}

	@Override
	public void showNotify() {
		super.showNotify();
		if (friendFeeds != null) {
			friendFeeds.showNotify();
			// Restores the web view without giving it focus, then rebuilds the head if it was
			// released.
			friendFeeds.clearFoucs();
		}
		if(headIcon == null) {
			createUserHead();
		}

	}

	/**
	 * Toggles layout items 4 and 5 of set 1 and the tip together, then marks the whole window for
	 * repainting.
	 */
	private void setItemVisilbe(boolean visible) {
		Base bPlayerInfo = getBaseInLayout(1, 0+4);
		bPlayerInfo.focusable = false;
		bPlayerInfo.visible = visible;
		Base wabb = getBaseInLayout(1, 0+5);
		wabb.visible = visible;
		
		tipMsg.visible = visible;
		this.addToFreshRect(0, 0, width, height);
	}
	
	/**
	 * 进入分享界面
	 */
	public void showWeiBoShareScene() {
		WeiBoShareScene weiboShareScene = new WeiBoShareScene();
		// Setting this as back UI makes leaving the share scene return here.
		weiboShareScene.setBackUI(this);
		QQGameSystem.show(weiboShareScene);
	}

}
