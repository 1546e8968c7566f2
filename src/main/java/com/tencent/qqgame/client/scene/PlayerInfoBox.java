/*
 * Shows one player's profile screen: name, a gender, age and city line, VIP and super-QQ marks, a
 * level progress bar, an embedded web page for the profile, and a horizontally scrolling row of
 * the player's games. The constructor loads scene 29, builds tUrl by filling the SID and
 * friend-uin placeholders, runs initScene to create every widget, and then hides the load-failure
 * tip. showNotify and hideNotify rebuild and release the head image and the games table each time
 * the window is shown or hidden. Web view callbacks either open links in other scenes or, on
 * error, reveal the refresh tip. A static counter limits how often the weibo tip appears, and a
 * 5-second timer hides it.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.core.protocoljce.hall.TGameInfo;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.Table;
import com.tencent.qqgame.ui.item.Timer;
import com.tencent.qqgame.ui.item.WebViewItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

import java.util.Vector;

public class PlayerInfoBox extends StudioWindow implements WebViewItem.WebEventListener {

	StringItem tipMsg;
	WebViewItem friendInfo;
	/**
	 * Rebuilt by createGamesList, released and set to null by hideNotify, and recreated by
	 * showNotify when it is null.
	 */
	Table gamesTable;
	/**
	 * Profile URL with placeholders already filled; the refresh sprite (id 2) reloads it after a
	 * failed load.
	 */
	String tUrl;

	Component userHead;

	UserInfo playerInfo;

	RootComponent root;

	Sprite btnBack;

	private Timer weiBoTipTimer;

	public static final int showWeiBoTipMaxCount = 3;// 最多显示3次

	/**
	 * Static, so every instance shares the count; showNotify raises it each time the tip ends up
	 * visible, and sprite 16 sets it to the maximum.
	 */
	public static int showWeiBoTipCount = 0;

	/**
	 * Resolved from layout slot (1,17) in showNotify; it is null before the first show, which
	 * setSpriteStatus tolerates.
	 */
	Sprite weiboTip;
	boolean fUserOnline = false;

	public PlayerInfoBox(RootComponent root, UserInfo player,
			boolean fUserOnline) {
		super();

		setProject(ResManager.getcommHallProject());
		loadMapScene(29);

		playerInfo = player;
		this.root = root;
		this.fUserOnline = fUserOnline;
		{
			tUrl = Common.getTStartInfo().sUserProfileUrl;
			if (tUrl.indexOf("@{SID}") >= 0) {
				if (Common.KEY != null) {
					tUrl = tUrl.replace("@{SID}", Common.KEY);
				} else {
					tUrl = tUrl.replace("@{SID}", "");
				}
			}
			if (tUrl.indexOf("@{FRIENDUIN}") >= 0) {
				tUrl = tUrl.replace("@{FRIENDUIN}", String
						.valueOf(player.iUin));
			}
		}
		// initScene has to run first because it creates tipMsg, which setItemVisilbe dereferences.
		initScene();
		setItemVisilbe(false);
	}

	private void createGamesList(Vector<Integer> vGames) {

		int gid;

		// Layout slot 3 is the template for each icon's bounds; the x gap to slot 4 gives the
		// column pitch, e.g. x 20 and 120 with width 80 give spaceW 20.
		Base pGDItem = getBaseInLayout(0, 3);
		int spaceG = getBaseInLayout(0, 4).x - pGDItem.x;

		// A single row with one column per game id, so column i always matches vGames element i.
		GameIcon cmps[][] = new GameIcon[1][vGames.size()];
		for (int i = 0; i < vGames.size(); i++) {
			gid = vGames.elementAt(i);
			Game game = GameManager.getInstance().searchGame(gid);
			// Games known locally get an icon that jumps to the full game list; unknown ids get a
			// placeholder icon that only shows a toast.
			if (game != null) {
				cmps[0][i] = GameManager.getInstance().makeGameComponent(game,
						null, false,
						new Rect(pGDItem.getX(), pGDItem.getY(),
								pGDItem.getX() + pGDItem.getWidth(),
								pGDItem.y + pGDItem.getHeight()), true,
						"default.png");
				cmps[0][i].mapFireToAction = true;
				cmps[0][i].setActionListener(new Component() {
					@Override
					public boolean itemAction(Object item,
							com.tencent.qqgame.ui.item.Component screen) {
						if (super.itemAction(item, screen)) {
							return true;

						} else if (item instanceof GameIcon) {
							Game game = (Game) ((GameIcon) item)
									.getObjectValue(0);
							((RootComponent) PlayerInfoBox.this.getBackUI()).getGameBoxScene()
									.jumpToAllGameList(game);
							// Key code 4 is KEYCODE_BACK, so this runs this window's own back
							// handling after the jump.
							PlayerInfoBox.this.keyPressed(4);
							return true;
						} else {
							return false;
						}

					};
				});
				cmps[0][i].setObjectValue(0, game);
				Sprite frontFocus = new Sprite();
				frontFocus.copyFrom((Sprite) getBaseInChipSet(1, 5));
				cmps[0][i].setFocusFrontComponent(frontFocus);
			} else {
				TGameInfo gameinfo = GameManager.getInstance().searchGameInfo(
						gid);
				if (gameinfo != null) {
					cmps[0][i] = GameManager.getInstance().createGmIcon(
							gameinfo, pGDItem, "default.png");
				} else {
					// With no game info the icon is built from null, and the stored object value
					// is null too; the listener below covers that case with a generic message.
					cmps[0][i] = GameManager.getInstance().createGmIcon(null,
							pGDItem, "default.png");
				}
				cmps[0][i].mapFireToAction = true;

				cmps[0][i].setActionListener(new Component() {
					@Override
					public boolean itemAction(Object item,
							com.tencent.qqgame.ui.item.Component screen) {
						if (super.itemAction(item, screen)) {
							return true;

						} else if (item instanceof GameIcon) {
							TGameInfo gameInfo = (TGameInfo) ((GameIcon) item)
									.getObjectValue(0);
							if (gameInfo != null) {
								Toast.makeText(
										QQGameSystem.getQQGameInstance()
												.getContext(),
										"对不起，android系统上还没有"
												+ gameInfo.sGameName + "可玩！",
										Toast.LENGTH_LONG).show();
							} else {
								Toast
										.makeText(
												QQGameSystem.getQQGameInstance()
														.getContext(),
												"对不起，android系统上还没有该游戏可玩！",
												Toast.LENGTH_LONG).show();
							}
							return true;

						} else {
							return false;
						}

					};
				});
				cmps[0][i].setObjectValue(0, gameinfo);
				Sprite frontFocus = new Sprite();
				frontFocus.copyFrom(getBaseInChipSet(1, 5));
				cmps[0][i].setFocusFrontComponent(frontFocus);
			}
		}
		((Sprite) getBaseInLayout(1, 7)).focusable = false;
		((Sprite) getBaseInLayout(1, 6)).focusable = false;
		// Drops any previous table before the new one is appended, so repeated calls from
		// showNotify do not stack tables.
		remove(gamesTable);
		gamesTable = new Table();
		gamesTable.borderH = 0;
		gamesTable.borderV = 0;
		gamesTable.canScrollH = true;
		gamesTable.canScrollV = false;
		gamesTable.spaceW = spaceG - pGDItem.width;
		gamesTable.hideScrollBar = true;
		Base pgItem = getBaseInLayout(0, 14);
		gamesTable.setPosition(pgItem.x, pgItem.y);
		gamesTable.setSize(pgItem.width, pgItem.height);
		gamesTable.setTable(cmps);
		gamesTable
				.setReachEndListener(new com.tencent.qqgame.ui.item.ScrollPanel.ReachEndListener() {

					@Override
					public void stopScroll() {
						Sprite spLeft = (Sprite) getBaseInLayout(1, 7);
						Sprite spRight = (Sprite) getBaseInLayout(1, 6);
						if (gamesTable.canScrollLeft()) {
							spRight.setSubIndex(1);
						} else {
							spRight.setSubIndex(0);
						}
						if (gamesTable.canScrollRight()) {
							spLeft.setSubIndex(1);
						} else {
							spLeft.setSubIndex(0);
						}
					}

					@Override
					public void reachTop() {
					}

					@Override
					public void reachRight() {
						((Sprite) getBaseInLayout(1, 6)).setSubIndex(0);
					}

					@Override
					public void reachLeft() {
						((Sprite) getBaseInLayout(1, 7)).setSubIndex(0);
					}

					@Override
					public void reachBotttom() {
					}
				});

		append(gamesTable);
	}

	private void initScene() {
		Logger.debugFilterAfeng("initScene()");
		Component cp;
		Base pBase;

		// 昵称
		pBase = getBaseInLayout(0, 8);
		// Falls back to the numeric uin when there is no nickname; the name is then cut to the
		// slot width with an ellipsis.
		if (playerInfo.sNickName != null) {
			cp = new StringItem(playerInfo.sNickName, 24);
		} else {
			cp = new StringItem(String.valueOf(playerInfo.iUin), 24);
		}
		((StringItem) cp).truncate(pBase.getWidth(), "...");
		cp.focusable = false;
		((StringItem) cp).unfoucsableColor = 0xfffafafa;
		cp.setBound(pBase);
		append(cp);

		// 个人信息：性别，年龄，地点
		pBase = getBaseInLayout(0, 9);
		StringBuffer value = new StringBuffer();
		// Gender code 1 and 2 map to the two labels, and any other value shows the unknown label.
		value
				.append(
						playerInfo.cGender == 1 ? "男 "
								: (playerInfo.cGender == 2 ? "女 " : "未知 "))
				.append((int) playerInfo.cAge).append("岁 ").append(playerInfo.sCity);
		cp = new StringItem(value.toString(), 18);
		((StringItem) cp).unfoucsableColor = 0xff7795b6;
		cp.focusable = false;
		cp.setPosition(pBase.x, pBase.y);
		append(cp);

		// 仅自己的资料页显示
		Sprite wohongbao = ((Sprite) getBaseInLayout(1, 14));
		// Sprite (1,14) appears only on the viewer's own profile; tapping it (id 14) opens the
		// level scene.
		if (playerInfo.iUin == QQGameSystem.currUinPwd.uin) {
			wohongbao.visible = true;
		} else {
			wohongbao.visible = false;
		}

		// 游戏VIP标志
		Sprite sVipIcon = ((Sprite) getBaseInLayout(1, 15));
		sVipIcon.clickAni = false;
		// Bit 0x40000000 of the extended flags selects sub-index 0, and any other value selects
		// sub-index 1.
		if ((playerInfo.iUserExtFlag & 0x40000000) != 0) {
			sVipIcon.setSubIndex(0);
		} else {
			sVipIcon.setSubIndex(1);
		}
		sVipIcon.setPadding((short) 20, (short) 20, (short) 20, (short) 20);

		System.out.println("----PlayerInfoBox UserInfo-------:" + playerInfo);
		System.out
				.println("----PlayerInfoBox UserInfo playerInfo.isSuperQQ()-------:"
						+ playerInfo.isSuperQQ());
		if (playerInfo.isSuperQQ()) {// 超Q标志
			setSpriteStatus(((Sprite) getBaseInLayout(1, 3)), true);
		} else {
			setSpriteStatus(((Sprite) getBaseInLayout(1, 3)), false);
		}

		// 用户等级
		Sprite spUserLevel = ((Sprite) getBaseInLayout(1, 9));
		spUserLevel.focusable = false;
		spUserLevel.setSubIndex(playerInfo.iMgUserLevel);
		// The bar shows progress inside the current level: prev 100, next 300 and value 200 on a
		// 150-px track give range 200, pos 100 and pw 100*150/200 = 75.
		int range = playerInfo.iMgUserNextValue - playerInfo.iMgUserPrevValue;
		int pos = playerInfo.iMgUserValue - playerInfo.iMgUserPrevValue;

		// Skipped when range is not positive, which avoids dividing by zero, and when the value is
		// zero or less.
		if (range > 0 && playerInfo.iMgUserValue > 0) {
			Sprite spLevel = (Sprite) getBaseInChipSet(1, 18);
			Base pgItem = getBaseInLayout(1, 0);
			// Multiplying before dividing keeps integer precision; dividing first would round
			// pos/range down to 0 for any partial level.
			int pw = pos * pgItem.getWidth() / range;
			FillComponent fillCom = new FillComponent(spLevel, pw, 0);
			fillCom.focusable = false;
			// Centres the bar vertically inside the track slot.
			fillCom.setPosition(pgItem.getX(), pgItem.getY()
					+ (pgItem.height - fillCom.height) / 2);
			append(fillCom);
		}

		// 返回
		pBase = getBaseInLayout(0, 11);
		btnBack = new Sprite();
		btnBack
				.copyFrom((Sprite) getBaseInChipSet(1, playerInfo.iUin == QQGameSystem.currUinPwd.uin ? 12
						: 8));
		btnBack.mapFireToAction = true;
		btnBack.setActionListener(new Component() {
			public boolean itemAction(Object item,
					com.tencent.qqgame.ui.item.Component screen) {
				// Only runs when a previous screen exists. The web view is closed and the
				// references dropped only while friendInfo is still set, so a second tap skips
				// that cleanup.
				if (PlayerInfoBox.this.getBackUI() != null) {
					if (friendInfo != null) {
						friendInfo.close();
						friendInfo = null;
						root = null;
						playerInfo = null;
					}
					QQGameSystem.show(PlayerInfoBox.this.getBackUI());
				}
				return super.itemAction(item, screen);
			}
		});
		btnBack.setPosition(pBase.x, pBase.y);
		append(btnBack);

		// 用户信息框
		pBase = getBaseInLayout(0, 10);
		cp = getBaseInChipSet(1, playerInfo.iUin == QQGameSystem.currUinPwd.uin ? 11
				: 13);
		// Centred horizontally on the window, using the slot only for its y position.
		cp.setPosition((width - cp.width) / 2, pBase.y);
		cp.focusable = false;
		append(cp);
		
		// 用户资料页
		pBase = getBaseInLayout(0, 12);
		friendInfo = new WebViewItem(false, true);
		friendInfo.focusable = false;
		friendInfo.setWebEvtListener(this);
		friendInfo.setBound(pBase);
		append(friendInfo);
		{
			// Built with the same placeholder substitution as tUrl in the constructor, then loaded
			// straight away.
			String url = Common.getTStartInfo().sUserProfileUrl;
			if (url.indexOf("@{SID}") >= 0) {
				if (Common.KEY != null) {
					url = url.replace("@{SID}", Common.KEY);
				} else {
					url = url.replace("@{SID}", "");
				}
			}
			if (url.indexOf("@{FRIENDUIN}") >= 0) {
				url = url.replace("@{FRIENDUIN}", String
						.valueOf(playerInfo.iUin));
			}
			friendInfo.show(url);
		}
		// Stays hidden until onReceivedError calls setItemVisilbe(true).
		tipMsg = new StringItem("抱歉,服务器繁忙,请刷新试试！", 26);
		tipMsg.focusable = false;
		tipMsg.unfoucsableColor = 0xff81a0bd;
		pBase = getBaseInLayout(0, 15);
		tipMsg.setPosition((width - tipMsg.width) / 2, pBase.y);
		append(tipMsg);

		StringItem st;

		// 游戏标题
		pBase = getBaseInLayout(0, 2);
		StringBuffer playInfo = new StringBuffer();
		// Builds "name的游戏（n）", where n counts every game id, including ids with no known game.
		playInfo.append(playerInfo.sNickName != null ? playerInfo.sNickName
				: String.valueOf(playerInfo.iUin)).append("的游戏（").append(
				playerInfo.vPlayGame.size()).append("）");
		st = new StringItem(playInfo.toString(), 24);
		st.focusable = false;
		st.unfoucsableColor = 0xfffafafa;
		st.setPosition(pBase.x, pBase.y);
		append(st);

		createGamesList(playerInfo.vPlayGame);
	}

	/**
	 * 显示或隐藏加载失败提示及刷新按钮。
	 */
	private void setItemVisilbe(boolean visible) {
		Base pBase;
		// Hides or shows layout slots (1,1) and (1,2) together with tipMsg, then redraws the whole
		// window, since these items are spread across it.
		pBase = getBaseInLayout(1, 1);
		pBase.focusable = false;
		pBase.visible = visible;
		pBase = getBaseInLayout(1, 2);
		pBase.visible = visible;
		tipMsg.visible = visible;
		addToFreshRect(0, 0, width, height);
	}

	/**
	 * Returning true means this window has taken over the navigation. Main-page links return
	 * false, so they stay in the embedded view.
	 */
	public boolean beforePageStarted(String url) {
		Logger.debug("", "PlayerInfoBox beforePageStarted url:" + url);
		int idx;
		idx = url.indexOf("category=mainpage");
		if (idx >= 0 && idx <= url.length()) {
		} else {
			idx = url.indexOf("category=");
			if (idx >= 0 && idx <= url.length()) {
				Logger.debug("", "PlayerInfoBox beforePageStarted 2:");
				String webCategory;
				// Takes everything after "category=" to the end, so any trailing parameters become
				// part of webCategory and prevent a match with either constant.
				webCategory = url.substring(idx
						+ "category=".length());
				Logger.debug("", "PlayerInfoBox beforePageStarted category:"
						+ webCategory);
				// A recognised honor or feeds category opens PlayerFeedsScene; any other category
				// falls through to return false.
				if (webCategory
						.equalsIgnoreCase(PlayerFeedsScene.WEB_CATEGORY_HONOR)
						|| webCategory
								.equalsIgnoreCase(PlayerFeedsScene.WEB_CATEGORY_FEEDS)) {
					Logger
							.debug("",
									"PlayerInfoBox beforePageStarted new PlayerFeedsScene:");
					PlayerFeedsScene wap;
					wap = new PlayerFeedsScene(root, playerInfo, url,
							webCategory, fUserOnline);
					wap.setBackUI(this);
					QQGameSystem.show(wap);
					return true;
				}

			} else {
				// Links with no category at all open in a full WapScene, with this window as the
				// back target.
				Logger.debug("",
						"PlayerInfoBox beforePageStarted new WapScene url:"
								+ url);
				WapScene wap;
				wap = new WapScene(url, false);
				wap.setBackUI(this);
				QQGameSystem.show(wap);
				return true;
			}
		}
		return false;
	}

	public void clearWeiBoTipTimer() {
		if (weiBoTipTimer != null) {
			weiBoTipTimer.close();
			weiBoTipTimer = null;
		}
	}

	public long getUserUin() {
		// Returns -1 once back navigation has cleared playerInfo.
		return playerInfo != null ? playerInfo.iUin : -1;
	}

	public void hideNotify() {
		Logger.debug("", "PlayerInfoBox hideNotify :");
		super.hideNotify();

		// Hides the weibo tip so it does not stay on screen while the window is away.
		setSpriteStatus(weiboTip, false);

		if (userHead != null && userHead instanceof Sprite) {
			((Sprite) userHead).relImg();
			remove(userHead);
			userHead = null;
		}
		// Only row 0 exists, and each icon's image is released before the table is discarded;
		// showNotify rebuilds it because gamesTable is now null.
		if (gamesTable != null && gamesTable.getTable().length > 0) {
			Component cmps[] = gamesTable.getTable()[0];
			for (int i = 0; i < cmps.length; ++i) {
				if (cmps[i] != null) {
					((GameIcon) cmps[i]).releaseIcon();
				}
			}
			remove(gamesTable);
			gamesTable = null;
		}
	}

	public boolean itemAction(Object item, Component screen) {
		if (super.itemAction(item, screen)) {
			return true;
		} else {
			Logger.debug("Benson", "PlayerInfoBox itemAction !!");
			if (screen != null) {
				Logger.debug("Benson", "<<Container : "
						+ screen.getClass().toString() + ">>");
			}
			Logger.debug("Benson", "<< item:" + item.getClass().toString()
					+ ">>");

			// Sprite ids are only acted on for clicks inside scene 29.
			if (screen instanceof StudioWindow) {
				StudioWindow ui = (StudioWindow) screen;
				if (ui.getScene() != null) {
					int sceneID = ui.getScene().id;
					if (item instanceof Sprite) {
						Sprite sprite = (Sprite) item;
						Logger.debug("Benson",
								"PlayerInfoBox itemAction, sprite id = "
										+ sprite.id);
						switch (sceneID) {

						case 29:
							switch (sprite.id) {

							case 7:
								// Sprite 7 scrolls the table with action 21, and sprite 6 uses
								// action 22.
								gamesTable.scrollAction(21);
								return true;

							case 6:
								gamesTable.scrollAction(22);
								return true;

							case 2:

								// Without a network the reload is not attempted; a centred toast
								// is shown and the click is still consumed.
								if (!APNUtil.isNetworkAvailable(QQGameSystem
										.getQQGameInstance().getContext())) {
									Toast toast = Toast.makeText(QQGameSystem
											.getQQGameInstance().getContext(),
											"没有发现可用网络, 请检查网络设置！",
											Toast.LENGTH_LONG);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
									return true;
								}

								// Hides the failure tip before reloading; a repeated error shows
								// it again through onReceivedError.
								setItemVisilbe(false);
								friendInfo.show(tUrl);
								return true;

							case 14:
								UserLevelScene uLv;
								uLv = new UserLevelScene(playerInfo);
								uLv.setBackUI(this);
								QQGameSystem.show(uLv);
								return true;
							case 15:
								return root.goToGameVipWap();
							case 16:
								// Raising the shared counter to the maximum stops the tip from
								// appearing on later shows.
								PlayerInfoBox.showWeiBoTipCount = PlayerInfoBox.showWeiBoTipMaxCount;
								showWeiBoShareScene();
								return true;
							}

							break;

						}
					}
				}
			}
			// The tip timer reports to this listener when it fires, which closes the timer and
			// hides the tip.
			if (item == weiBoTipTimer && weiBoTipTimer != null) {
				Logger.debugFilterAfeng("item=" + item);
				clearWeiBoTipTimer();
				setSpriteStatus(weiboTip, false);
				return true;
			}
			return false;
		}
	}

	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode)) {
			return true;
		}
		// The back key is consumed even when there is no previous screen. The cleanup matches
		// btnBack's and happens only once, while friendInfo is still set.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getBackUI() != null) {
				if (friendInfo != null) {
					friendInfo.close();
					friendInfo = null;
					root = null;
					playerInfo = null;
				}
				QQGameSystem.show(getBackUI());
			}
			return true;
		}
		return false;
	}

	public boolean onLoadResource(String url) {

		return false;
	}

	public boolean onPageFinished(String url) {
		Logger.debug("", "PlayerInfoBox onPageFinished url:" + url);
		return false;
	}

	public boolean onPageStarted(String url) {
		Logger.debug("", "PlayerInfoBox onPageStarted url:" + url);
		return false;
	}

	public boolean onReceivedError(String url) {
		Logger.debug("", "PlayerInfoBox onReceivedError url:" + url);
		// Hides the web view so the failure tip and refresh item are not covered; returning false
		// leaves default handling in place.
		if (friendInfo != null) {
			friendInfo.hideNotify();
		}
		setItemVisilbe(true);
		return false;
	}

	/**
	 * Null sprites are ignored. Only the sprite's own rectangle is redrawn.
	 */
	public void setSpriteStatus(Sprite item, boolean visible) {
		if (item != null) {
			item.visible = visible;
			addToFreshRect(item.getX(), item.getY(), item.getWidth(), item
					.getHeight());
		}
	}

	public void showNotify() {
		Logger.debug("", "PlayerInfoBox showNotify ");
		super.showNotify();
		// While the failure tip is visible the web view stays hidden; otherwise it only loses
		// focus so the window's own items keep key focus.
		if (getBaseInLayout(1, 1).visible) {
			if (friendInfo != null) {
				friendInfo.hideNotify();
			}
		} else {
			friendInfo.clearFoucs();
		}
		Logger.debugFilterAfeng("showNotify() Sid="
				+ WupCommonData.ifHasValidSid());

		Sprite spWeiboshare = ((Sprite) getBaseInLayout(1, 16));
		weiboTip = ((Sprite) getBaseInLayout(1, 17));

		// Both weibo sprites start visible and are hidden again when there is no valid SID.
		setSpriteStatus(spWeiboshare, true);
		setSpriteStatus(weiboTip, true);

		if (!WupCommonData.ifHasValidSid()) {
			setSpriteStatus(spWeiboshare, false);
			setSpriteStatus(weiboTip, false);
		} else {
			// With a valid SID the tip shows and its timer starts only while the shared count is
			// below the maximum, so after three visible shows the tip stays hidden.
			if (showWeiBoTipCount < showWeiBoTipMaxCount) {
				startWeiBoTipTimer();
			} else {
				setSpriteStatus(weiboTip, false);
			}
		}

		if (weiboTip != null) {
			if (weiboTip.visible) {
				showWeiBoTipCount++;
			}
		}

		// Rebuilds what hideNotify released; the first show finds userHead null because the
		// constructor never creates it.
		if (userHead == null) {
			updateUserHead();
		}

		if (gamesTable == null) {
			// 游戏列表
			Vector<Integer> vGames = playerInfo.vPlayGame;
			createGamesList(vGames);
		}

	}

	public void showWeiBoShareScene() {
		WeiBoShareScene scene = new WeiBoShareScene();
		scene.setBackUI(this);
		QQGameSystem.show(scene);
	}

	public void startWeiBoTipTimer() {
		// The timer reports to this window's itemAction, where the matching branch hides the tip.
		weiBoTipTimer = new Timer();
		weiBoTipTimer.setActionListener(this);
		weiBoTipTimer.start(5000, 1);
	}

	public void updateUserHead() {
		remove(userHead);
		Base item = getBaseInLayout(0, 5);
		userHead = FriendListScene
				.createHead(
						playerInfo.iUin,
						item,
						playerInfo.iUin == QQGameSystem.currUinPwd.uin ? true
								: fUserOnline, false);
		// If no head can be created, a stock icon centred in slot 5 is used instead; its flag is
		// true only for another player who is offline.
		if (userHead == null) {
			boolean isOtherUser = playerInfo.iUin == QQGameSystem.currUinPwd.uin ? false
					: true;
			userHead = new ImageItem(GamePlayer.getIcon(0,
					isOtherUser && fUserOnline == false));
			userHead.setPosition(item.x + (item.width - userHead.width) / 2,
					item.y + (item.height - userHead.height) / 2);
		}
		append(userHead);
	}
}
