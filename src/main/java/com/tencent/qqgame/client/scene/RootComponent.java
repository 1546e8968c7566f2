/*
 * Builds and drives the game hall's root window: the constructor creates the main hall, toolbar,
 * friend-list and game-box scenes, appends only the main hall and toolbar, and then registers
 * itself with QQGameSystem. Exactly one content scene is current at a time, and the to*Scene
 * methods swap it by removing the old one and inserting the new one at child index 0. Commands
 * that the window's own handling does not consume are routed by command id to the scene that owns
 * them, whether or not that scene is showing. The Back key opens an exit confirmation, and the
 * Menu key opens menu dialog 14, whose clicks return through itemAction to mainMenuItemAction.
 */
package com.tencent.qqgame.client.scene;

import android.view.KeyEvent;
import android.widget.Toast;

import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.util.BrowserUtil;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.open.QQGameOpenMessageManager;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.effect.Effect;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class RootComponent extends StudioWindow {
    private MainHallScene mainHall;
    /**
     * The content scene currently in the child list; it starts as mainHall, while friendList and
     * gameBox are built in the constructor but appended only when switched to.
     */
    private Component currentScene;
    private FriendListScene friendList;
    private GameBoxScene gameBox;
    private ToolBarScene toolBar;

    public RootComponent() {
        setProject(ResManager.getcommHallProject());
        mainHall = new MainHallScene(this);
        currentScene = mainHall;
        this.append(mainHall);

        // The toolbar is anchored to the bottom of the visible area: without zoom, a height of 800
        // against a logical height of 854 with a 60-pixel toolbar gives y = 740, while a height of
        // 900 (not smaller than 854) gives 854 - 60 = 794.
        int x = 0;
        int y = 0;
        toolBar = new ToolBarScene(this);
        if (SystemManager.getInstance().getView().needZoom) {
            // With zoom, the zoomed height is compared against the logical height; if it is
            // smaller, the toolbar sits at this view's own y plus height, otherwise the logical
            // height is mapped back to pre-zoom coordinates.
            if (SystemManager.getInstance().getZoomY(SystemManager.getInstance().height) < SystemManager.getLogicalHeight()) {
                y = SystemManager.getInstance().y + SystemManager.getInstance().height - toolBar.height;
            } else {
                y = SystemManager.getInstance().getPreZoomY(SystemManager.getLogicalHeight()) - toolBar.height;
            }
        } else {
            System.out.println("--RootComponent() SystemManager.getInstance().getLogicalHeight()----:" + SystemManager.getLogicalHeight());
            System.out.println("--RootComponent() toolBar height----:" + toolBar.height);
            System.out.println("--RootComponent() SystemManager.getSysStateBarHeight()----:" + SystemManager.getSysStateBarHeight());
            System.out.println("--RootComponent() SystemManager.getInstance().height----:" + SystemManager.getInstance().height);
            System.out.println("--RootComponent() SystemManager.getDisplayMetrics().density----:" + SystemManager.getDisplayMetrics().density);

            if (SystemManager.getInstance().height < SystemManager.getLogicalHeight()) {
                y = SystemManager.getInstance().height - toolBar.height;
            } else {
                y = SystemManager.getLogicalHeight() - toolBar.height;
            }
        }

        toolBar.setPosition(x, y);
        System.out.println("--RootComponent() toolBar x----:" + toolBar.x);
        System.out.println("--RootComponent() toolBar y----:" + toolBar.y);
        this.append(toolBar);

        autoFreeResource = false;

        // Copies the main hall's refresh rate so the root refreshes at the same rate.
        freshFrequency = mainHall.freshFrequency;

        friendList = new FriendListScene(this);
        gameBox = new GameBoxScene(this);

        // Registration comes last, so getRootScene callers only ever see a root whose scenes are
        // all built.
        QQGameSystem.getQQGameInstance().setRootScene(this);

    }

    /**
     * Handles menu sprite ids 0 to 5 and returns true for each of them; any other id returns
     * false. Every case except 5 first records a report entry.
     */
    private boolean mainMenuItemAction(int id) {
        boolean ret = false;
        switch (id) {
            case 0:    //退出游戏
                Report.menuReportAdd(Report.KEY_MENU_EXIT);
                createExitTipsDialog(project, this);
                ret = true;
                break;
            case 1://  注销
                Report.menuReportAdd(Report.KEY_MENU_LOGOUT);
                // Logout is offered only when logged in; otherwise the user just gets a
                // confirmation saying there is nothing to log out of.
                if (Common.isLogin) {
                    final StudioDialog tipsDialog = DialogUtil.showAskTipsDialog("确定注销帐号吗?", project, this, null);
                    tipsDialog.setActionListener(new Component() {
                        public boolean itemAction(Object obj, Component com) {
                            if (super.itemAction(obj, com)) return true;
                            if (com instanceof StudioWindow) {
                                StudioWindow Studiowin = (StudioWindow) com;
                                if (Studiowin.getScene() != null) {
                                    int sceneId = Studiowin.getScene().id;
                                    Sprite btn = (Sprite) obj;
                                    switch (sceneId) {
                                        // Clicks are acted on only when the dialog's scene id is
                                        // 25: button 1 sends the logout request, clears player
                                        // info and closes the dialog, button 0 only closes it.
                                        case 25:
                                            switch (btn.id) {
                                                case 0:
                                                    tipsDialog.dispose();
                                                    return true;
                                                case 1:
                                                    LoginGameScene.sendLogOutReq();
                                                    mainHall.logoutPlayerInfo();
                                                    tipsDialog.dispose();
                                                    return true;
                                            }
                                            break;
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // The Back key does not close this dialog, so the user must choose one of its
                    // buttons.
                    tipsDialog.setCloseDialogKeyEventBack(false);
                    tipsDialog.setActionSprite((Sprite) tipsDialog.getBaseInLayout(1, 0));
                } else {
                    DialogUtil.showComfirmTipsDialog("您尚未登录, 无需注销.", project, this);
                }
                ret = true;
                break;
            case 2:
                Report.menuReportAdd(Report.KEY_MENU_HOME);
                // The home page URL is read from cell (0,1) of the data table at project object
                // (0,5).
                DataTable t = (DataTable) project.getObject(0, 5);
                String url = (String) t.getData(0, 1);
                BrowserUtil.openBrowser(url, Common.KEY);
                ret = true;
                break;
            case 3:
            {
                Report.menuReportAdd(Report.KEY_MENU_ABOUT);
                HelpAboutScene scene = new HelpAboutScene(project, 1);
                scene.setBackUI(this);
                QQGameSystem.showWithEffect(scene, Effect.EffectType.PUSH_LEFT);
                ret = true;
            }
            break;
            case 4:
            {
                Report.menuReportAdd(Report.KEY_MENU_HELP);
                HelpAboutScene scene = new HelpAboutScene(project, 0);
                scene.setBackUI(this);
                QQGameSystem.showWithEffect(scene, Effect.EffectType.PUSH_LEFT);
                ret = true;
            }
            break;
            case 5:
                // This item only shows a short toast and opens nothing.
                String content = "暂不支持发送短信";
                Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), content, Toast.LENGTH_SHORT).show();
                ret = true;
                break;
        }

        return ret;
    }

    /**
     * Clears the scene's pop-ups before detaching it, then sends hideNotify; it is a no-op when
     * there is no current scene.
     */
    private void removeCurrrnetScene() {
        if (currentScene != null) {
            currentScene.removeAllPopComponent();
            remove(currentScene);
            currentScene.hideNotify();
        }
    }

    /**
     * Button 1 closes the dialog and quits through the hosting activity, which must be a
     * QQGameHallActivity for the cast to succeed; button 0 only closes it. Any other button, or a
     * scene id other than 25, falls through to false.
     */
    public void createExitTipsDialog(Project project, Component com) {
        Logger.debug("HallDebug", "--createExitTipsDialog--" + com);
        final StudioDialog tipsDialog = DialogUtil.showAskTipsDialog("是否退出游戏大厅? ", project, com, null);
        tipsDialog.setCloseDialogKeyEventBack(false);
        tipsDialog.setActionSprite((Sprite) tipsDialog.getBaseInLayout(1, 0));
        tipsDialog.setActionListener(new Component() {
            public boolean itemAction(Object obj, Component com) {
                if (super.itemAction(obj, com)) return true;
                if (com instanceof StudioWindow) {
                    StudioWindow Studiowin = (StudioWindow) com;
                    if (Studiowin.getScene() != null) {
                        int sceneId = Studiowin.getScene().id;
                        Sprite btn = (Sprite) obj;
                        switch (sceneId) {
                            case 25:
                                if (btn.id == 1) {
                                    tipsDialog.dispose();
                                    QQGameHallActivity mainAct = (QQGameHallActivity) SystemManager.getInstance().getActivity();
                                    mainAct.quitApp();
                                    return true;
                                } else if (btn.id == 0) {
                                    tipsDialog.dispose();
                                    return true;
                                }
                                break;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The superclass gets the command first; only unconsumed commands are routed by id. For
     * example, GETUSERINFO always goes to friendList even when the game box is showing. Ids that
     * match no case return false, so the caller can try other handlers.
     */
    public boolean execute(int type, Object o) {
        boolean ret = false;
        if (super.execute(type, o)) {
            ret = true;
        } else {
            Logger.debug("HallDebug", "--RootComponent execute--, cmd = " + type);
            switch (type) {
                case CMDID._CMDID_GETSPLASH:
                case CMDID._CMDID_GETGRID:
                case CMDID._CMDID_FBLOGIN:
                case CMDID._CMDID_LOGOUT:
                    mainHall.execute(type, o);
                    ret = true;
                    break;
                case CMDID._CMDID_GETUSERINFO:
                case CMDID._CMDID_GETCUSTOMFACE:
                case CMDID._CMDID_GETPLAYGAME:
                case CMDID._CMDID_GETFRIENDBASE:
                case CMDID._CMDID_GETONLINEFRIEND:
                case CMDID._CMDID_GETFRIENDINFO:
                    friendList.execute(type, o);
                    ret = true;
                    break;
                case CMDID._CMDID_GETDOWNINFO:
                    PkgChecker.getInstance().execute(type, o);
                    ret = true;
                    break;
                case CMDID._CMDID_GETGAMEINFO:
                case CMDID._CMDID_GETSTATDATA:
                case CMDID._CMDID_GETADNEW:
                    gameBox.execute(type, o);
                    ret = true;
                    break;
                case CMDID._CMDID_GETACCESSTOKEN:
                    QQGameOpenMessageManager.getInstance().execute(type, -1, o);
                    ret = true;
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    public Component getCurrentScene() {
        return currentScene;
    }

    public FriendListScene getFriendListScene() {
        return friendList;
    }

    public GameBoxScene getGameBoxScene() {
        return gameBox;
    }


    public MainHallScene getMainHallScene() {
        return mainHall;
    }

    public ToolBarScene getToolBar() {
        return toolBar;
    }


    /**
     * 跳转到游戏VIP页面
     */
    public boolean goToGameVipWap() {
        return gotoWap(Common.getTStartInfo().sGameVipUrl);
    }

    public boolean gotoWap(String url) {
        System.out.println("-------gotoWap------url:" + url);
        if (url != null && url.length() > 0) {
            BrowserUtil.openBrowser(url, Common.KEY);

            return true;
        }
        return false;
    }

    @Override
    public boolean itemAction(Object obj, Component com) {
        if (super.itemAction(obj, com)) {
            return true;
        }

        Logger.debug("HallDebug", "RootComponent itemAction !!");
        if (com != null) {
            Logger.debug("HallDebug", "<<Container : " + com.getClass() + ">>");
        }
        Logger.debug("HallDebug", "<< item:" + obj.getClass() + ">>");

        if (com instanceof StudioWindow) {
            StudioWindow Studiowin = (StudioWindow) com;

            if (Studiowin.getScene() != null) {
                int ret = Studiowin.getScene().id;

                Sprite sp = (Sprite) obj;
                Logger.debug("HallDebug", "RootComponent itemAction scene id = " + ret + " sprite id = " + sp.id);
                switch (ret) {
                    case 14:
                        mainMenuItemAction(sp.id);
                        ((StudioDialog) Studiowin).dispose();
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * The superclass sees the key first, so an open dialog or scene can consume Back or Menu
     * before the exit prompt or menu appears here.
     */
    public boolean keyPressed(int keyCode) {
        boolean ret = false;
        if (super.keyPressed(keyCode)) {
            ret = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            createExitTipsDialog(project, this);
            ret = true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            showMenu();
            ret = true;
        }
        return ret;
    }

    @Override
    public void onWinSizeChanged(int w, int h, int oldw, int oldh) {
        System.out.println("--RootComponent onWinSizeChanged (toolBar==null)----:" + (toolBar == null));
        System.out.println("--RootComponent onWinSizeChanged SystemManager.getInstance().getLogicalHeight()----:" + SystemManager.getLogicalHeight());
        System.out.println("--RootComponent onWinSizeChanged SystemManager.getInstance().getScreenOffsetY()----:" + SystemManager.getInstance().getScreenOffsetY());
        System.out.println("--RootComponent onWinSizeChanged toolBar height----:" + toolBar.height);
        System.out.println("--RootComponent onWinSizeChanged SystemManager.getSysStateBarHeight()----:" + SystemManager.getSysStateBarHeight());
        super.onWinSizeChanged(w, h, oldw, oldh);

        int x = 0;

        int y = 0;
        // The toolbar is moved only in portrait (width less than height) and only once it exists;
        // in landscape it keeps its old position.
        if (w < h && toolBar != null) {
            if (SystemManager.getInstance().getView().needZoom) {
                if (SystemManager.getInstance().getZoomY(SystemManager.getInstance().height) < SystemManager.getLogicalHeight()) {
                    y = SystemManager.getInstance().y + SystemManager.getInstance().height - toolBar.height;
                } else {
                    y = SystemManager.getInstance().getPreZoomY(SystemManager.getLogicalHeight()) - toolBar.height;
                }
            } else {
                System.out.println("--RootComponent() SystemManager.getInstance().getLogicalHeight()----:" + SystemManager.getLogicalHeight());
                System.out.println("--RootComponent() toolBar height----:" + toolBar.height);
                System.out.println("--RootComponent() SystemManager.getSysStateBarHeight()----:" + SystemManager.getSysStateBarHeight());
                System.out.println("--RootComponent() SystemManager.getInstance().height----:" + SystemManager.getInstance().height);
                System.out.println("--RootComponent() SystemManager.getInstance().y----:" + SystemManager.getInstance().y);
                System.out.println("--RootComponent() SystemManager.getDisplayMetrics().density----:" + SystemManager.getDisplayMetrics().density);

                // Unlike the constructor, this branch accounts for the view's own y offset: with
                // height 700, y 50, logical height 854 and toolbar 60, 750 < 854 gives 640; with
                // height 820 and y 50, 870 ≥ 854 gives 854 - 50 - 60 = 744.
                if (SystemManager.getInstance().height + SystemManager.getInstance().y < SystemManager.getLogicalHeight()) {
                    y = SystemManager.getInstance().height - toolBar.height;
                } else {
                    y = SystemManager.getLogicalHeight() - SystemManager.getInstance().y - toolBar.height;
                }
            }

            toolBar.setPosition(x, y);
            System.out.println("--RootComponent onWinSizeChanged toolBar x----:" + toolBar.x);
            System.out.println("--RootComponent onWinSizeChanged toolBar y----:" + toolBar.y);
        }
    }

    /**
     * Uses the same bottom-anchoring rules as the toolbar, but with the dialog's height, and
     * centres it horizontally: for a width of 480 and a dialog 400 wide, x = 40.
     */
    public void showMenu() {

        int x = 0;
        int y = 0;
        StudioDialog dialog = new StudioDialog(project, 14);

        if (SystemManager.getInstance().getView().needZoom) {
            if (SystemManager.getInstance().getZoomY(SystemManager.getInstance().height) < SystemManager.getLogicalHeight()) {
                y = SystemManager.getInstance().y + SystemManager.getInstance().height - dialog.height;
            } else {
                y = SystemManager.getInstance().getPreZoomY(SystemManager.getLogicalHeight()) - dialog.height;
            }
        } else {
            System.out.println("--RootComponent() SystemManager.getInstance().getLogicalHeight()----:" + SystemManager.getLogicalHeight());
            System.out.println("--RootComponent() menu height----:" + dialog.height);
            System.out.println("--RootComponent() SystemManager.getSysStateBarHeight()----:" + SystemManager.getSysStateBarHeight());
            System.out.println("--RootComponent() SystemManager.getInstance().height----:" + SystemManager.getInstance().height);
            System.out.println("--RootComponent() SystemManager.getDisplayMetrics().density----:" + SystemManager.getDisplayMetrics().density);

            if (SystemManager.getInstance().height < SystemManager.getLogicalHeight()) {
                y = SystemManager.getInstance().height - dialog.height;
            } else {
                y = SystemManager.getLogicalHeight() - dialog.height;
            }
        }
        x = (width - dialog.width) / 2;
        dialog.setPosition(x, y);
        // The Menu key closes the menu again, and the dialog is non-modal; this window is its
        // listener, so clicks arrive in itemAction.
        dialog.setCloseDialogKeyEventMenu(true);
        dialog.setModuleDialog(false);
        dialog.setActionListener(this);
        dialog.show(this);

    }

    /**
     * Does nothing if the friend list is already current; otherwise the old scene is detached
     * before the new one is inserted at index 0 and notified.
     */
    public void toFriendListScene() {
        if (currentScene != friendList) {
            removeCurrrnetScene();
            this.insert(friendList, 0);
            currentScene = friendList;
            currentScene.showNotify();
        }
    }

    public void toGameBoxScene() {
        if (currentScene != gameBox) {
            removeCurrrnetScene();
            this.insert(gameBox, 0);
            currentScene = gameBox;
            currentScene.showNotify();
        }
    }

    public void toMainHallScene() {
        if (currentScene != mainHall) {
            removeCurrrnetScene();
            this.insert(mainHall, 0);
            currentScene = mainHall;
            currentScene.showNotify();

            // Messages buffered while the main hall was hidden are replayed in arrival order, and
            // the buffer is then emptied so they are not shown twice.
            int count = mainHall.bufferMsg.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    mainHall.messageAdd(mainHall.bufferMsg.elementAt(i), true);
                }

                mainHall.bufferMsg.removeAllElements();
            }
        }
    }

    public void toSettingScene() {
        // Unlike the other scenes, a new SettingScene is built each time this is entered, so no
        // state carries over from a previous visit.
        if (!(currentScene instanceof SettingScene)) {
            removeCurrrnetScene();
            SettingScene settingScene = new SettingScene(this);
            this.insert(settingScene, 0);

            currentScene = settingScene;
            currentScene.showNotify();
        }
    }
}
