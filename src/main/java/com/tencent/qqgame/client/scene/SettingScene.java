/*
 * Builds the hall's settings page as a scrolling list and routes its clicks through itemAction.
 * The list has an OptionScene row, six striped menu rows and a final double-height row holding a
 * recommendation map scene. initScene runs once from the constructor, after the map scene is
 * loaded and root is stored, because the list bounds are read from the layout and clamped against
 * root's toolbar. List clicks are decoded from the sprite id stored on each row. Clicks in
 * embedded windows or pop-up dialogs are decoded from their scene id and the clicked sprite's id,
 * and lead to logout, account switch, help pages, browser links, SMS or the charge activity.
 */
package com.tencent.qqgame.client.scene;

import android.content.Intent;

import com.tencent.mpay.ChargeStepActivity;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.util.BrowserUtil;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.effect.Effect;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;

public class SettingScene extends StudioWindow {

	/**
	 * Supplies the toolbar, main hall scene and dialogs; it must be set before initScene, which
	 * dereferences it.
	 */
	RootComponent root;

	public SettingScene(RootComponent mainRoot) {
		this.setSize(-1, -1);
		setProject(ResManager.getcommHallProject());
		initWhenLoad = false;
		loadMapScene(19);
		root = mainRoot;
		initScene();
	}

	private void initScene() {
		List list = new List() {
			@Override
			public boolean touchEventDown(int x, int y) {
				// touchMode is reset before delegating, then the slop is chosen from the row that
				// now has focus: focus 0 or 8 gets TOUCH_SLOP + 200, any other row the plain
				// value.
				touchMode = 0;
				boolean result = super.touchEventDown(x, y);
				if (getSelectedFocus() == 0 || getSelectedFocus() == 8)
					this.setTouchSlop(TOUCH_SLOP + 200);
				else
					this.setTouchSlop(TOUCH_SLOP);
				return result;
			}
		};
		list.setBorder(0, 0);
		Base bound = getBaseInLayout(0, 3);
		list.setBound(bound);
		// The list may not extend past the bottom of the toolbar's touch area. For example,
		// bound.y 100 and height 700 against toolbar y 700 and area height 20 give a limit of 720,
		// so the height shrinks to 620.
		if (bound.y + bound.height > root.getToolBar().y
				+ root.getToolBar().getTAreaHeight())
			list.height = root.getToolBar().y
					+ root.getToolBar().getTAreaHeight() - bound.y;
		// 获取菜单项
		int[] order = { 4, 0, 5, 1, 2, 3 };
		// sps holds the six menu sprites, and order maps display row j to an index in sps. So the
		// first menu row (j = 0) shows sps[4], the chip at (1, 9), and the second shows sps[0],
		// the chip at (1, 8).
		Sprite[] sps = { (Sprite) getBaseInChipSet(1, 8),
				(Sprite) getBaseInChipSet(1, 6),
				(Sprite) getBaseInChipSet(1, 5),
				(Sprite) getBaseInChipSet(1, 4),
				(Sprite) getBaseInChipSet(1, 9),
				(Sprite) getBaseInChipSet(1, 7) };

		// Eight slots: index 0 for the option scene, 1 to 6 for the menu rows, 7 for the
		// recommendation row.
		Component[] components = new Component[6 + 1 + 1];

		// List更改为2颜色交错
		Base cell = getBaseInLayout(0, 2);
		int cellwidth = cell.width;
		int cellHeight = cell.height;

		Base firstSelectedCell = getBaseInLayout(0, 5);
		// Offset of the highlighted item inside a cell, taken as the difference between two layout
		// entries; each menu sprite is placed at this offset within its row.
		int cellX = firstSelectedCell.x - cell.x;
		int cellY = firstSelectedCell.y - cell.y;
		Logger.debug("Benson", "Setting Scene itemAction>>>>>>>cellX=" + cellX
				+ "   " + cellY);

		OptionScene optionScene = new OptionScene(this.project);
		components[0] = new Component();
		components[0].setSize(optionScene.getWidth(), optionScene.getHeight());
		components[0].append(optionScene);

		for (int j = 0; j < 6; j++) {
			Sprite cellSp = new Sprite();
			// Even rows take the (1, 3) background and odd rows (1, 2), giving alternating
			// stripes.
			if (j % 2 == 0)
				cellSp.copyFrom((Sprite) getBaseInChipSet(1, 3));
			else
				cellSp.copyFrom((Sprite) getBaseInChipSet(1, 2));
			components[j + 1] = new Component();
			components[j + 1].setSize(cellwidth, cellHeight);
			components[j + 1].append(cellSp);
			Sprite item = sps[order[j]];
			item.setPosition(cellX, cellY);
			components[j + 1].append(item);

			// 保存SpriteID到component的IntValue(0)方便后面判断
			components[j + 1].setIntValue(0, item.id);
		}

		// 精彩推荐RelateScene
		StudioWindow relateScene = new StudioWindow();
		// The recommendation window reports its clicks to this scene, where they reach itemAction
		// with the id of the map scene loaded here, 21.
		relateScene.focusable = true;
		relateScene.setProject(this.project);
		relateScene.loadMapScene(21);
		relateScene.setActionListener(this);
		components[6 + 1] = new Component();
		// Twice a cell's height, so two background sprites are stacked to fill it.
		components[6 + 1].setSize(cellwidth, cellHeight * 2);

		Sprite cellSp1st = new Sprite();
		Sprite cellSp2nd = new Sprite();

		// Continues the stripe pattern after the six menu rows: this row's index is 6, which is
		// even, so the top half takes (1, 3) and the bottom half (1, 2).
		if (6 % 2 == 0) {
			cellSp1st.copyFrom((Sprite) getBaseInChipSet(1, 3));
			cellSp2nd.copyFrom((Sprite) getBaseInChipSet(1, 2));
		} else {
			cellSp1st.copyFrom((Sprite) getBaseInChipSet(1, 2));
			cellSp2nd.copyFrom((Sprite) getBaseInChipSet(1, 3));
		}

		// Neither background takes focus or plays a click animation.
		cellSp1st.focusable = false;
		cellSp1st.clickAni = false;
		cellSp2nd.focusable = false;
		cellSp2nd.clickAni = false;

		components[6 + 1].append(cellSp1st);

		int item2X = cellSp1st.getX();
		int item2Y = cellSp1st.getY();
		// The second background sits directly below the first.
		cellSp2nd.setPosition(item2X, item2Y + cellSp1st.getHeight());
		components[6 + 1].append(cellSp2nd);
		components[6 + 1].append(relateScene);

		list.setList(0, components);
		list.setActionListener(this);
		this.append(list);

		// Runs after the list is filled, so the scrollbar visibility reflects its contents.
		updateScrollBar(list);
	}

	private void updateScrollBar(List list) {
		Base scrollBar = getBaseInLayout(1, 10);
		scrollBar.visible = list.isShowScrolBar();
	}

	@Override
	public boolean itemAction(Object action, Component component) {
		// The parent handler gets the first chance; anything it consumes ends here.
		if (super.itemAction(action, component))
			return true;

		Logger.debug("Benson", "Setting Scene itemAction>>>>>>>");
		// Clicks from embedded windows and dialogs: the scene id picks the window and the clicked
		// sprite's id picks the button.
		if (component instanceof StudioWindow) {
			StudioWindow scene = (StudioWindow) component;
			if (scene.getScene() != null) {
				int id = (scene.getScene()).id;
				Sprite ss = (Sprite) action;
				Logger.debug("Benson", "Setting Scene itemAction scene id = "
						+ id + " sprite id = " + ss.id);
				switch (id) {
				// Confirmation dialog: 0 closes all pop-ups, 1 sends the logout request and then
				// clears the hall's player info.
				case 25: {
					switch (ss.id) {
					case 0: // 否
						removeAllPopComponent();
						return true;
					case 1: // 是
						LoginGameScene.sendLogOutReq();
						root.getMainHallScene().logoutPlayerInfo();
						return true;
					default:
						break;
					}
					break;
				}
				case 21: {
					switch (ss.id) {
					// Sprite 0 of the recommendation scene opens the exit prompt.
					case 0:
						root.createExitTipsDialog(project, root);
						return true;
					case 1:
						// Without a login there is no account to switch, so the login view opens
						// directly.
						if (!Common.isLogin) {
							root.getMainHallScene().createLoginView();
							return true;
						}
						final StudioDialog alertDialog = DialogUtil
								.showAskTipsDialog("确定换号登录吗?", this.project, root,
										null);
						// The dialog gets its own listener. On yes it logs out, clears player
						// info, moves the toolbar to page 1 and closes the dialog, and only then
						// opens the login view.
						alertDialog.setActionListener(new Component() {
							@Override
							public boolean itemAction(Object action,
									Component component) {
								if (super.itemAction(action, component))
									return true;
								if (component instanceof StudioWindow) {
									StudioWindow scene = (StudioWindow) component;
									if (scene.getScene() != null) {
										int id = (scene.getScene()).id;
										Sprite ss = (Sprite) action;
										switch (id) {
										case 25: // 换号登录确认对话框
											switch (ss.id) {
											case 0: // 否
												alertDialog.dispose();
												return true;
											case 1: {// 是
												LoginGameScene
														.sendLogOutReq();
												root.getMainHallScene()
														.logoutPlayerInfo();
												root.getToolBar().toPage(1);
												alertDialog.dispose();
												root.getMainHallScene()
														.createLoginView();
												return true;
											}
											default:
												break;
											}
											break;
										default:
											break;
										}
									}
								}
								return false;
							}
						});
						alertDialog.setCloseDialogKeyEventBack(false);
						alertDialog
								.setActionSprite(alertDialog.getBaseInLayout(1,
										0));// 选中"否"选项
						return true;
					default:
						break;
					}
					break;
				}
				default:
					break;
				}
			}
		} else if (component instanceof List) {
			Logger.debug("", "Setting ListAction>>>id = "
					+ ((List) component).getSelectedFocus());
			// For list clicks, action is the selected row, and its int value 0 is the sprite id
			// stored in initScene. Only positive ids are handled; anything else falls through to
			// return false.
			Component com = (Component) action;
			int id = com.getIntValue(0);
			Logger.debug("", "Setting value = " + id);
			if(id > 0) {
				switch (id) {
				case 4:
					// Cases 4 and 6 both push a HelpAboutScene that returns to root, with second
					// argument 1 here and 0 for case 6.
					HelpAboutScene scene = new HelpAboutScene(this.project, 1);
					scene.setBackUI(root);
					QQGameSystem.showWithEffect(scene, Effect.EffectType.PUSH_LEFT);
					return true;
				case 7: // 短信认证
					// Records the menu report, then passes cell (0, 2) of the project's data table
					// at (0, 2) to the SMS view.
					Report.menuReportAdd(Report.KEY_MENU_SEND);
					UtilTools
							.showSmsView((String) ((DataTable)project.getObject(0, 2)).getData(0, 2));
					return true;
				case 8:
					// Cases 8 and 5 open the browser on row 0, columns 0 and 1 respectively, of
					// the data table at (0, 5), passing Common.KEY.
					BrowserUtil.openBrowser((String) ((DataTable)project.getObject(0, 5)).getData(0, 0), Common.KEY);
					return true;
				case 5:
					BrowserUtil.openBrowser((String) ((DataTable)project.getObject(0, 5)).getData(0, 1), Common.KEY);
					return true;
				case 6:
					HelpAboutScene helpScene = new HelpAboutScene(this.project, 0);
					helpScene.setBackUI(root);
					QQGameSystem.showWithEffect(helpScene, Effect.EffectType.PUSH_LEFT);
					return true;
				case 9: {// 充值
					System.out.println("--------支付---QQGameSystem.currUinPwd.uin:" + QQGameSystem.currUinPwd.uin);
					System.out.println("--------支付---QQGameSystem.currUinPwd.ctNumber:" + QQGameSystem.currUinPwd.ctNumber);
					// Starts the charge activity from the system context. KEY_CURACCOUNT is
					// ctNumber parsed as a long when ifCTNumber() holds, otherwise uin;
					// Long.valueOf throws NumberFormatException if ctNumber is not a decimal
					// number.
					Intent intent = new Intent();
					intent.setClass(SystemManager.getInstance().getContext(),ChargeStepActivity.class);
					intent.putExtra("KEY_CURACCOUNT", QQGameSystem.currUinPwd.ifCTNumber()?Long.valueOf(QQGameSystem.currUinPwd.ctNumber).longValue():QQGameSystem.currUinPwd.uin);
					SystemManager.getInstance().getContext().startActivity(intent);
					return true;
				}
				default:
					break;
				}
			}
		}
		// Unhandled actions return false so the caller can keep looking.
		return false;
	}
}
