/*
 * Runs the first-install guide: a horizontally scrolling panel of full-width pages cut from one
 * template sprite, a row of page-indicator dots, and a button that appears on the last page. Each
 * frame, handle() works out the nearest page from the panel's viewport and eases the viewport onto
 * it. The indicator component watches the shared currentPage and lastPage fields to move the
 * highlight. Pressing the button stores the hall version and channel, which isFirstInstall() later
 * compares against, and removes the guide from the container given to show().
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ScrollPanel;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.storage.Storage;
import com.tencent.qqgame.ui.util.storage.StorageFactory;

/**
 * 
 * 入门引导界面
 * 
 * 
 */
public class GuideScene extends StudioWindow {
	private static final String TAG = "GuideScene";

	private static final String RMS_FirstInstallSign = "FirstInstallSign";

	/**
	 * Static, so the stored version and channel loaded by loadFirstInstallSign() are shared by
	 * every caller of isFirstInstall().
	 */
	private static  String lastInstalledHallChannel = "";

	private static final String RMS_FirstInstallSign_HALLVERSION = "FirstInstallSign_HALLVERSION";

	private static final String RMS_FirstInstallSign_CHANNAL = "FirstInstallSign_CHANNAL";

	private static int lastInstalledHallVersion = -1;

	ScrollPanel pagePanel = null;

	private int pagewidth = 0;

	private Sprite backSp = null;; // 进入主界面

	private int lastPage = -1;

	private int currentPage = 0;

	private int totalPageNum = 0;

	/**
	 * 入门引导的容器，当点击完成时，会调用这个容器的 removePopComponent(GuideScene.this)方法
	 */
	private Component container = null;


	/**
	 * The map scene must be loaded before initScene(), because initScene reads its layout
	 * rectangles and chip-set sprites from it.
	 */
	public GuideScene(Project project) {
		super(project);

		Logger.debug(TAG,"--GuideScene--INIT");

		loadMapScene(38);

		initScene();

	}

	/**
	 * 是否退出游戏对话框
	 */
	private void createExitTipsDialog(Project project, Component dialogParent) {
		Logger.debug("Alder", "--createExitTipsDialog--" + dialogParent);

		// The dialog's action sprite is layout slot (1,0). Sprite 0 only closes the dialog, and
		// sprite 1 closes it and quits the app. Any other sprite id in scene 25 returns false, and
		// other scenes fall through to false.
		final StudioDialog dialog = DialogUtil.showAskTipsDialog("是否退出游戏大厅? ", project,
				dialogParent, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component() {
			public boolean itemAction(Object obj, Component from) {
				if (super.itemAction(obj, from)) {
					return true;
				}

				boolean result = false;

				if (from instanceof StudioWindow) {
					StudioWindow sw = (StudioWindow) from;
					if (sw.getScene() != null) {
						int sceneID = sw.getScene().id;
						final Sprite sp = (Sprite) obj;
						// 是否退出对话框
						switch (sceneID) {
						case 25: // 是否退出界面
							switch (sp.id) {
							case 0:
								dialog.dispose();
								break;
							case 1:
								dialog.dispose();
								((QQGameHallActivity)(SystemManager.getInstance().getActivity())).quitApp();
								break;
							default:
								return false;
							}
							result = true;
							break;
						default:
							break;
						}
					}
				}
				return result;
			}
		});
	}

	/**
	 * Does nothing unless show() stored a non-null container.
	 */
	private void dispose() {
		if (container != null) {
			container.removePopComponent(this);
			hideNotify();
		}
	}

	/**
	 * 初始化引导页面
	 */
	private void initScene() {
		mapFireToAction = true;

		Base sp_rects = getBaseInLayout(0, 1);

		// 进入主界面按钮
		backSp = (Sprite) getBaseInChipSet(1, 1);
		// Starts hidden; handle() shows it only once the viewport reaches the last page.
		backSp.visible = false;
		backSp.mapFireToAction = true;
		backSp.setPosition(sp_rects.getX(), sp_rects.getY());
		backSp.setActionListener(this);

		Base panelRect = getBaseInLayout(0, 0);
		pagePanel = new ScrollPanel();
		pagePanel.initBound(panelRect.getX(), panelRect.getY(),panelRect.getWidth(), panelRect.getHeight());
		pagePanel.canScrollV = false;
		pagePanel.canScrollH = true;
		pagePanel.setBorder(0, 0);
		pagePanel.focusable = true;

		Sprite temp = (Sprite) getBaseInChipSet(1, 2);
		temp.focusable = false;
		temp.clickAni = false;

		// One page per entry in the template's action list. Each copy selects its own frame with
		// setSubIndex(i) and sits at x = pagewidth * i.
		if (temp != null)
			totalPageNum = temp.actionList.length;

		Sprite[] pages = new Sprite[totalPageNum];

		pagewidth = this.width;
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new Sprite();
			pages[i].focusable = false;
			pages[i].clickAni = false;

			pages[i].copyFrom(temp);
			pages[i].setSubIndex(i);
			pages[i].setPosition(pagewidth * i, 0);

			pagePanel.append(pages[i]);
		}

		// Total scroll width is page width times page count. For example, 3 pages of 480 give
		// 1440.
		int width = pagewidth * pages.length;
		pagePanel.setScrollBarHTotalWidth(width);
		append(pagePanel);
		append(backSp);
		// Must be set before showPageViewer(), whose handle() compares currentPage with lastPage
		// to move the highlight.
		lastPage = 0;

		Logger.debug(TAG,"--showGuideScene--getScrollBarHTotalWidth="
				+pagePanel.getScrollBarHTotalWidth());

		showPageViewer();
	}

	/**
	 * 是否是游戏第一次安装
	 */
	public static boolean isFirstInstall() {
		// Returns true when the stored version or channel differs from the current ones. A missing
		// stored version reads as -1. If loading throws, the static fields keep whatever values
		// they already held.
		loadFirstInstallSign();

		if (lastInstalledHallVersion != JceCommonData.hallVersion || !lastInstalledHallChannel.equals(JceCommonData.Channel)) {
			return true;
		} else {
			return false;
		}

	}

	private static void loadFirstInstallSign() {
		try {
			Storage util = StorageFactory.newPreferenceStorage();
			util.open(RMS_FirstInstallSign , SystemManager.getInstance().getContext(), 0, 2);

			lastInstalledHallVersion = util.getInt(
					RMS_FirstInstallSign_HALLVERSION, -1);
			lastInstalledHallChannel = util.getString(RMS_FirstInstallSign_CHANNAL, "");
			util.close();
			Logger.debug(TAG,"loadFirstInstallSign: lastInstalledHallVersion = "+ lastInstalledHallVersion+",lastInstalledHallChannel=" +lastInstalledHallChannel);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存软件版本号
	 */
	public static void saveFirstInstallSign() {
		try {
			 Storage util = StorageFactory.newPreferenceStorage();
			 // After this write, isFirstInstall() returns false for as long as the version and
			 // channel stay the same.
			 util.open(RMS_FirstInstallSign , SystemManager.getInstance().getContext(), 0, 1);

			util.putInt(RMS_FirstInstallSign_HALLVERSION,
					JceCommonData.hallVersion);

			util.putString(RMS_FirstInstallSign_CHANNAL,
						JceCommonData.Channel);

			util.close();
			Logger.debug(TAG,"saveFirstInstallSign:hallVersion = " + JceCommonData.hallVersion + ", Channel = " + JceCommonData.Channel);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示页数提示
	 */
	private void showPageViewer() {
		if (pagePanel != null) {
			final Sprite[] pageViewerSps = new Sprite[totalPageNum];

			Component pageViewer = new Component() {
				public void handle() {
					super.handle();

					// The active dot shows frame currentPage + 1, and the dot it replaces goes
					// back to frame 0.
					if (currentPage != lastPage) {
						if (pageViewerSps!=null){
						if (pageViewerSps[currentPage]!=null&&currentPage<=totalPageNum)
							pageViewerSps[currentPage].setSubIndex(currentPage + 1);
						if (pageViewerSps[lastPage]!=null)
							pageViewerSps[lastPage].setSubIndex(0);
						}
						lastPage = currentPage;
					}
				}
			};

			Sprite sp_temp = (Sprite) getBaseInChipSet(1, 0);

			Base sp_rects = getBaseInLayout(0, 2);

			pageViewer.setSize(totalPageNum * sp_temp.getWidth(), sp_temp
					.getHeight());

			// 居中显示
			int x = sp_rects.getX()
					+ (sp_rects.getWidth() - pageViewer.getWidth()) / 2;
			int y = sp_rects.getY();
			int startY = y
					+ (sp_rects.getHeight() - pageViewer.getHeight()) / 2;
			pageViewer.setPosition(x, startY);
			pageViewer.focusable = false;

			for (int i = 0; i < totalPageNum; i++) {
				pageViewerSps[i] = new Sprite();
				pageViewerSps[i].copyFrom(sp_temp);

				pageViewerSps[i].focusable = false;
				pageViewerSps[i].clickAni = false;
				pageViewerSps[i].setPosition(sp_temp.getWidth() * i, 0);

				pageViewer.append(pageViewerSps[i]);
				// Dot 0 starts highlighted because lastPage and currentPage both begin at 0, so
				// handle() makes no change until the page moves.
				if (i == 0)
					pageViewerSps[i].setSubIndex(1);
			}

			append(pageViewer);
		}
	}

	/**
	 * 逻辑更新
	 */
	public void handle() {
		super.handle();

		if (pagePanel != null) {
			// Rounds to the nearest page. For example, with pagewidth 480 and viewPortX 250, (250
			// + 240) / 480 = 1.
			currentPage = (pagePanel.getViewPortX() + pagewidth / 2)
					/ pagewidth;

			// 滚动整页：松手后转为无操作状态
			if (pagePanel.touchMode == 4)
				pagePanel.touchMode = -1;

			if (pagePanel.touchMode == -1) {
				// Snapping is skipped at either scroll end. Elsewhere the viewport moves a third
				// of the way to the page each frame; for example, target 480 from 300 gives 160 +
				// 200 = 360. Once within 3 pixels it snaps exactly.
				if (pagePanel.getViewPortX() != 0
						&& pagePanel.getViewPortX() != pagePanel
								.getScrollBarHTotalWidth()
								- pagePanel.getScrollFieldWidth()) {
					int targetLocation = currentPage * pagewidth;
					if (Math
							.abs(targetLocation - pagePanel.getViewPortX()) > 3) {
						pagePanel.setViewPortX(targetLocation / 3 + pagePanel.getViewPortX()*2/3);
					} else {
						pagePanel.setViewPortX(targetLocation);
					}
				}
			}

			// Within 3 pixels of the last page's offset (total width minus one page).
			if (Math.abs(pagePanel.getViewPortX()
					- pagePanel.getScrollBarHTotalWidth() + pagewidth) < 3) {
				// 出现进入主程序按键
				backSp.visible = true;
				backSp.focusable = true;
			} else {
				backSp.visible = false;
			}
		}
	}

	/**
	 * 逻辑事件点击处理
	 */
	public boolean itemAction(Object sprite, Component from) {
		if (super.itemAction(sprite, from))
			return true;

		Sprite sp = ((Sprite) sprite);
		Logger.debug(TAG, "--itemAction--aaaaa="+sp.id+" aaa "+sp.ID);
		// Only the enter button is handled here; every other sprite returns false.
		if (sprite == backSp) {
			saveFirstInstallSign();

			dispose();

			return true;
		}
		return false;
	}

	/**
	 * 逻辑事件按键处理
	 */
	public boolean keyPressed(int code) {
		if (super.keyPressed(code))
			return true;

		// 返回键
		if (code == 4) {
			// Consumes the back key and asks whether to quit, instead of closing the guide.
			createExitTipsDialog(project, this);
			return true;
		}

		return false;
	}

	/**
	 * 显示的时候传进来容器，当点击完成之后，执行container.removePopComponent(GuideScene.this);
	 */
	public void show(Component container) {
		// A null container is ignored, which leaves dispose() with nothing to remove from.
		if (container != null) {
			container.addPopComponent(this);
			this.container = container;
		}
	}

	public void showGuideScene() {
		Logger.debug("","--showGuideScene--");
		this.show(SystemManager.getInstance());
	}
}
