/*
 * Builds and runs the main lobby screen: a promotion panel, a message bar with an unread count, a
 * recently played strip, an online-count label and a player info panel, all placed from layouts in
 * the shared studio project. Server responses reach execute, which routes splash, grid and auth
 * commands, and grid data is pushed into GameManager and then out to the visible panels. Broadcast
 * notifications about login changes and game errors arrive in onGameNotificationReceive, and new
 * system messages arrive in messageAdd. Token failures show a re-verify dialog, and a counted
 * third failure shows a password re-entry dialog instead. Several fields are static, so static
 * methods reach the live hall through the root scene held by QQGameSystem.
 */
package com.tencent.qqgame.client.scene;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.QQGameHallActivity;
import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.MessageListener;
import com.tencent.qqgame.client.scene.model.MessageManager;
import com.tencent.qqgame.client.scene.model.MsgInfo;
import com.tencent.qqgame.client.scene.model.SplashFileDownLoader;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.nineblock.MimeInfo;
import com.tencent.qqgame.client.scene.nineblock.UnitInfo;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.client.scene.util.StartGameData;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGridResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyLoginResp;
import com.tencent.qqgame.core.protocoljce.hall.TMimeInfo;
import com.tencent.qqgame.core.protocoljce.hall.TUnitInfo;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.open.receiver.SDKBroadcastReceiverManager;
import com.tencent.qqgame.receiver.BroadcastReceiverManager;
import com.tencent.qqgame.receiver.IGameNotification;
import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Frame;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageText;
import com.tencent.qqgame.ui.item.ScrollPanel;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.ScrollBar;
import com.tencent.qqgame.ui.util.UtilTools;

import java.util.Vector;

/**
 * The constructor registers this instance as the game-notification listener, and initScene
 * registers it as the message listener, so broadcasts and new system messages are delivered to
 * this scene.
 */
public class MainHallScene extends StudioWindow implements IGameNotification,
        MessageListener {

    private static final String TAG = MainHallScene.class.getSimpleName();
    
    /**
     * 大厅界面的Y坐标
     */
	public static int menuViewY, settingViewY;
    /**
     * Owner of the scene tree, used to find sibling scenes such as the game box and friend list
     * and as the parent of pop-up dialogs.
     */
    private RootComponent rootComp = null;

    /**
     * 推广页面
     */
    private GamePromoteScene gamePromoteScene;

    /**
     * 最近玩过的游戏
     */
    private static GameQuickStartScene gameQuickStartScene;

    /**
     * 玩家信息栏
     */
    public PlayerInfoDeskTopScene playerInfoScene;
    
    protected Component messageBar;

	protected int[] recentReqUni;

	/**
	 * System messages of types 4 to 6 that arrived while the hall was not in front or a login view
	 * was open; messageAdd appends them here instead of popping them up.
	 */
	protected Vector<MsgInfo> bufferMsg = new Vector<MsgInfo>();

    private Sprite messageBg;

	/**
	 * Draws digits and parentheses from sprite frames, and shows the unread count in the form
	 * "(n)".
	 */
	private ImageText messageNum;
    private StringItem feedTips;
    StringItem onlineNum;

    private final int moveDistance = 5;

    private int touchStartY;

    /**
     * Rest position of messageNum inside the bar, saved in initScene; handle() adds the current
     * animation frame's clip offset to it and returns to it when the animation ends.
     */
    private int msgOffX, msgOffY;
    
    /**
     * Keeps token-invalid dialogs from stacking; it is set when checkShowHallTokenInvalidTip shows
     * one and cleared when that dialog's confirm sprite is pressed.
     */
    public static boolean showingInvalidTip = false;
    
    /**
     * Cleared to null both in initScene and on logout.
     */
    public static TBodyLoginResp loginResp;

    public UserInfo myInfo;

    /**
     * Copy of the current account taken at logout, so judgeIfCopyBakUinPwdToCurr can restore it if
     * no account has been set since.
     */
    public UinPwd bakUinpwd = null;


    /**
     * Counts hall token failures (codes 103 and 104); reaching TokenInvalidTipMaxCount resets it
     * and asks for the password instead of a plain re-verify.
     */
    private static int tokenInvalidTipCount = 0;
    /**
     * The same escalation counter for game-side MSF token errors, reset to zero by notification id
     * -1000.
     */
    private static int gameTokenInvalidTipCount = 0;
    public static final int TokenInvalidTipMaxCount = 3;

    /**
     * Order matters here: the project is set and the map scene loaded before GameManager takes the
     * project and initConsts reads its data table, and initScene creates playerInfoScene before
     * the broadcast listener, which uses it, is registered.
     */
    public MainHallScene(RootComponent rootComp) {
        this.rootComp = rootComp;
        setSize(-1, -1);
        setProject(ResManager.getcommHallProject());
        initWhenLoad = false;

        loadMapScene(1);

        // init GameManager
        GameManager.getInstance().setProject(getProject());
        GameManager.getInstance().init();

        // Opaque black in ARGB form.
        backColor = 0xff000000;

        initConsts();
        
        //初始化UI
        initScene();

        //注册消息广播
        BroadcastReceiverManager.getInstance().registerGameNotificationReceiver();
        BroadcastReceiverManager.getInstance().setGameNotificationListener(this);
        
        SDKBroadcastReceiverManager.getInstance().registerReceiver();
        // 检查启动页面任务
        SplashFileDownLoader.checkTask();

        //首次安装显示引导页面
        if (GuideScene.isFirstInstall() && StartGameData.getStartGameData(SystemManager.getInstance().getActivity()) <= 0) {
            GuideScene gs = new GuideScene(this.project);
            gs.showGuideScene();
        }
    }

    /**
     * 是否弹出登录失效提示框
     * 
     * @param retCode
     *            返回码
     * @return true为已显示，false为未显示
     */
    public static boolean checkShowHallTokenInvalidTip(int retCode) {
        // Only codes 103 and 104 count as an invalid token; any other code returns false and
        // leaves the counter and flag unchanged.
        if (retCode == 103 || retCode == 104) {
            // If a tip is already on screen, this returns false without counting, so callers know
            // no new dialog was shown.
            if (showingInvalidTip) {
                return false;
            } else {
                showingInvalidTip = true;
            }

            // Because this method is static, the dialogs are shown through the hall instance held
            // by the root scene, not through this.
            MainHallScene mainHallScene = QQGameSystem.getQQGameInstance()
                    .getRootScene().getMainHallScene();
            tokenInvalidTipCount++;
            // Example: calls that raise the count to 1 and 2 show the re-verify tip; the call that
            // raises it to 3 resets it to 0 and shows the A2 tip with a login view.
            if (tokenInvalidTipCount >= TokenInvalidTipMaxCount) {
                tokenInvalidTipCount = 0;
                mainHallScene.showA2InvalidTip(
                        true, mainHallScene.project, mainHallScene.rootComp);
            } else {
                mainHallScene.showHallTokenInvalidTip();
            }
            return true;
        }

        return false;
    }

    private void initConsts() {
        // Project object (0,3) is a data table; column 1 of rows 0 and 1 holds the two Y values,
        // unboxed from Integer.
        DataTable table = (DataTable) project.getObject(0, 3);
        menuViewY = (Integer) table.getData(0, 1);
        settingViewY = (Integer) table.getData(1, 1);
    }

    /**
     * Sends the grid request only if its command is listed in MsgHandle and flagged needSendReq.
     * The timestamp sent is 0 for a first request or when the stored stamp is negative; otherwise
     * it is the stamp saved by executeNineBlockInfo from the previous good response.
     */
    public static void send_NineBlockInfoReq(boolean isFirstRequest) {
        Logger.debug("", "request nineblock info");

        try {
            HttpMsg msg;
            int timeStamp = 0;
            int index = UtilTools.findIndexInArray(CMDID._CMDID_GETGRID, MsgHandle.cmdList);

            if (index >= 0) {
                Logger.debug("", "--send_NineBlockInfoReq-- index=" + index
                        + ",needSend=" + MsgHandle.needSendReq[index]
                        + ",stampList=" + MsgHandle.stampList[index]);
            }

            if (index >= 0 && MsgHandle.needSendReq[index]) {

                if (isFirstRequest || index < 0
                        || MsgHandle.stampList[index] < 0) {
                    timeStamp = 0;
                } else {
                    timeStamp = MsgHandle.stampList[index];
                }

                msg = new HttpMsg(CMDID._CMDID_GETGRID,
                        HttpCommunicatorCenter.FIRST_URL,
                        JceHallMsgManager.sendTBodyGridReq(timeStamp), null);
                msg.setErrorProcessor(null);
                msg.setProcessingError(false);

                msg.setRequestMethod("POST");

                // The request goes out as a POST to the first URL with the encoded grid body.
                QQGameSystem.getQQGameInstance().sendHttpMsg(msg);
                Logger.debug(TAG, "--send_NineBlockInfoReq--timeStamp="
                        + timeStamp);
            }
        } catch (Exception e) {
            Logger.error("", "", e);
        }
    }

    public static void setTokenInvalidTipCount(int count) {
        MainHallScene.tokenInvalidTipCount = count;
    }

    public static void setGameTokenInvalidTipCount(int count) {
        MainHallScene.gameTokenInvalidTipCount = count;
    }

    @Override
    public boolean execute(int code, Object obj) {
    	Logger.debug("Corwin","--MainHall execute--, cmd = " + code + "pop component size = " + this.getPopComponentsCount());
        // The base window handles the code first; only codes it does not handle reach the switch.
        if (super.execute(code, obj)) {
            return true;
        }
        switch (code) {
            case CMDID._CMDID_GETSPLASH:
                // 下载启动页面文件
                SplashFileDownLoader.getInstance().executeGetSplash(obj);
                return true;
            case CMDID._CMDID_GETGRID:
            	//处理九宫格数据
                executeNineBlockInfo(obj);
                return true;
            // AUTH responses are consumed here even when no login is in progress; they are passed
            // to the player panel only while it is logging in.
            case CMDID._CMDID_AUTH: {
            	 Logger.debug("Corwin","--MainHall playerInfoScene.isLoginning.AUTH = " + playerInfoScene.isLoginning);
            	 if(playerInfoScene.isLoginning) {
            		 playerInfoScene.executeAuth(obj);
            	 }
            	return true;
            }
        }
        return false;
    }

    /**
     * The response is an Object array: index 1 holds the Integer result and index 2 the
     * TBodyGridResp. Nothing is applied unless the result is 0 and the body and its grid list are
     * present.
     */
    public void executeNineBlockInfo(Object obj) {
        Logger.debug(TAG, "--executeNineBlockInfo--");
        Object[] resp = null;
        resp = (Object[]) obj;

        TBodyGridResp tBodyGridResp = (TBodyGridResp) resp[2];
        int result = ((Integer) resp[1]).intValue();
        int index;
        if (tBodyGridResp != null && result == 0) {
            try {
                Logger.debug("", "executeReadTBodyGridResp...");
                index = UtilTools.findIndexInArray(CMDID._CMDID_GETGRID, MsgHandle.cmdList);
                if (index >= 0 && tBodyGridResp.vecGridInfo != null) {
                    // The timestamp is stored and persisted before the units are parsed, so the
                    // next send_NineBlockInfoReq sends it even if parsing below throws.
                    MsgHandle.stampList[index] = tBodyGridResp.iTimeStamp;
                    MsgHandle.saveStampInfoToRMS();
                    // 记录时间戳
                    GameManager.getInstance().setTimeStamp(
                            tBodyGridResp.iTimeStamp);
                    Logger.debug("", "executeReadTBodyGridResp..tBodyGridResp.vecGridInfo.size():" + tBodyGridResp.vecGridInfo.size());
                    //调用GameManager和UnitInfo进行页签的更新
                    for (int i = 0; i < tBodyGridResp.vecGridInfo.size(); i++) {
                        TUnitInfo tUnitInfo = (TUnitInfo) tBodyGridResp.vecGridInfo
                                .elementAt(i);
                        // Each unit's MIME entries are wrapped and attached before updateGame, so
                        // GameManager receives the complete unit.
                        UnitInfo unitInfo = new UnitInfo(tUnitInfo);
                        //mime info
                        if (tUnitInfo.vecMimeInfo != null
                                && tUnitInfo.vecMimeInfo.size() > 0) {
                            for (int m = 0; m < tUnitInfo.vecMimeInfo
                                    .size(); m++) {
                                TMimeInfo info = (TMimeInfo) tUnitInfo.vecMimeInfo
                                        .elementAt(m);
                                MimeInfo mimeInfo = new MimeInfo(info);
                                unitInfo.addMimeInfo(mimeInfo);
                            }
                        }
                        //驱动游戏的更新
                        Game game = GameManager.getInstance().updateGame(
                                unitInfo);
                        if(game != null) {
                        	Logger.debug("executeNineBlockInfo", "executeNineBlockInfo :" + game);
                        }

                    }
                    //保存最近玩过的游戏
                    GameManager.getInstance().saveRecentlyPlayedGames();
                    // update recently played games icon
                    gameQuickStartScene.updateGameListIcon();

                    // request game icons
                    boolean needGetOnlinePlayer = false;
                    Game game;
                    //更新所有的游戏(包括每个页签里面的游戏)
                    for (int i = 0; i < GameManager.getInstance()
                            .getGameList().size(); i++) {
                        game = GameManager.getInstance().getGameList()
                                .get(i);
                        // A negative online count marks a game whose player count is unknown; one
                        // such game is enough to trigger the single stat request further down.
                        if (game.getOnLinePlayers() < 0) {
                            needGetOnlinePlayer = true;
                        }
                        gameQuickStartScene.requestGameIcon(game);
                    }
                    //保存游戏
                    GameManager.getInstance().saveGames();

                    // 如果游戏列表页面已经存在, 那么更新游戏列表
                    GameBoxScene boxScene = rootComp.getGameBoxScene();

                    if (boxScene != null) {
                        boxScene.updateGameList();

                    }

                    // The promotion panel is refreshed only while the hall is the current scene,
                    // whereas the game box is refreshed whenever it exists.
                    if (rootComp.getCurrentScene() == this) {
                        this.gamePromoteScene.updateGameList();
                    }

                    // request online player counts
                    if (needGetOnlinePlayer && boxScene != null) {
                        boxScene.sendTBodyGetStatDataReq(0);
                    }

                }
            } catch (Exception e) {
                Logger.error("", "", e);
            }
        }
    }

    private void initScene() {

    	// The scroll bar built from sprite (5,95) becomes the static bar shared by ScrollPanel,
    	// along with its width.
    	ScrollBar scrollBar = new ScrollBar((Sprite) project.getObject(5, 95));
        ScrollPanel.WIDTH_SCROLLBAR = scrollBar.getWidth();
        ScrollPanel.setScrollBar(scrollBar);

        gamePromoteScene = new GamePromoteScene(project, rootComp);
        Base base = getBaseInLayout(0, 3);
        gamePromoteScene.setBound(base);
        append(gamePromoteScene);
        
        //添加消息文字框
        messageBar = new Component() {
            @Override
            public boolean touchEventUp(int x, int y) {
                Logger.debug("Corwin", ">> messageBar touchEventUp item");
                createSysMessageView();
                return true;
            }
        };

        messageBg = (Sprite) getBaseInChipSet(1, 0);
        Sprite msgStringSp = (Sprite) getBaseInChipSet(1, 2);
        // The glyph string and index array map each of the 12 characters, in order, to a frame of
        // msgStringSp, so the text may use only digits and parentheses.
        messageNum = new ImageText("1234567890()", msgStringSp, new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});

        Base bounds = getBaseInLayout(0, 14);
        Base txtBound = getBaseInLayout(0, 10);

        // The position is made relative to the bar's bounds because messageNum is appended as a
        // child of messageBar.
        messageNum.setPosition(txtBound.x - bounds.x, txtBound.y - bounds.y);

        messageNum.setSize(txtBound.width, txtBound.height);

        String numText = "(" + MessageManager.getInstance().getMessageUnReadSize() + ")";
        Logger.debug("Corwin", ">> Mesaage bar text = " + numText + " msgNum = " + messageNum.toString());
        messageNum.setString(numText);

        messageBar.setBound(bounds);

        // Looping is turned off for action 2 of the background; handle() switches to state 0 when
        // this action reaches its last frame.
        Action act = (Action) messageBg.getBase(2);
        act.circlePlay = false;

        msgOffX = messageNum.getX();
        msgOffY = messageNum.getY();
        // The background starts in the animated state 2, so the bar plays its animation once at
        // startup.
        this.messageBg.setSubIndex(2);
        this.messageBar.append(messageBg);
        this.messageBar.append(messageNum);
        append(messageBar);

        // 近期玩过的游戏列表
        gameQuickStartScene = new GameQuickStartScene(project, rootComp);
        Base rect = getBaseInLayout(0, 2);
        gameQuickStartScene.setBound(rect);
        append(gameQuickStartScene);

        feedTips = new StringItem();
        feedTips.focusable = false;
        feedTips.setFontSize(20);
        feedTips.unfoucsableColor = 0xff521a03;
        feedTips.setMultiLine(false);
        feedTips.setAutoScroll(true);
        rect = getBaseInLayout(0, 11);
        feedTips.setBound(rect);
        append(feedTips);
        // The feed tip and online count labels and their sprites start hidden; showOnlinePlayerNum
        // hides the tip pair and shows the count pair.
        feedTips.visible = false;

        Sprite feedTipsSp = (Sprite) getBaseInLayout(1, 5);
        feedTipsSp.visible = false;

        onlineNum = new StringItem();
        onlineNum.focusable = false;
        onlineNum.setFontSize(20);
        onlineNum.unfoucsableColor = 0xff017cc1;
        onlineNum.setMultiLine(false);
        rect = getBaseInLayout(0, 12);
        onlineNum.setBound(rect);
        onlineNum.setAlign(2);
        append(onlineNum);
        onlineNum.visible = false;

        Sprite onlineTxt = (Sprite) getBaseInLayout(1, 1);
        onlineTxt.visible = false;
        onlineTxt.touchSound = false;

        playerInfoScene = new PlayerInfoDeskTopScene(project, this);
        // The panel starts in the logged-out view; initLoginUserInfo switches it to the logged-in
        // view.
        playerInfoScene.toUnloginScene();

        rect = getBaseInLayout(0, 6);
        playerInfoScene.setBound(rect);
        append(playerInfoScene);
        
        // Registered after messageBg and messageNum exist, since messageAdd uses both.
        MessageManager.getInstance().setMessageListener(this);

        loginResp = null;
    }
    
    public RootComponent getRoot() {
        return rootComp;
    }

    public GamePromoteScene getGamePromoteScene() {
        return gamePromoteScene;
    }

    private boolean mainSceneItemAction(int id) {
        return false;
    }

    @Override
    public boolean itemAction(Object item, Component slave) {
    	
    	if (super.itemAction(item, slave)) {
            return true;
        }

    	Logger.debug("Corwin","Main Hall itemAction !!");
    	
    	if(slave != null) {
    		Logger.debug("Corwin","<<Container : " + slave.getClass() + ">>");
    	}
    	Logger.debug("Corwin","<< item:" + item.getClass() + ">>");
    	
    	Sprite sprite = null;
    	
    	if(slave instanceof StudioWindow) {
    		StudioWindow window = (StudioWindow) slave;
    		if(window.getScene() != null) {
    			int sceneId = window.getScene().id;
    			
    			sprite = (Sprite) item;
    			Logger.debug("Corwin","Main Hall itemAction scene id = " + sceneId  + " sprite id = " + sprite.id);
    			
    			switch(sceneId) {
    				// Scene 25 goes to askingTipsItemAction, which receives the clicked sprite's
    				// id.
    				case 25:
    					return askingTipsItemAction(sprite.id,window);
    			}
    		}
    	}
    	
        return false;
    }

    private boolean askingTipsItemAction(int id, StudioWindow dialog) {
        switch (id) {
            // Sprite 0 only closes the dialog; sprite 1 unregisters the broadcast receiver,
            // recycles downloads and quits the app.
            case 0: {
                ((StudioDialog) dialog).dispose();
                return true;
            }
            case 1: {
            	BroadcastReceiverManager.getInstance().unRegisterGameNotificationReceiver();
                // The task manager is recycled only if an instance already exists.
                if (TaskManager.hasInstance()) {
                	TaskManager.getInstance().recycle();
                }
                ((QQGameHallActivity)SystemManager.getInstance().getActivity()).quitApp();
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNotify() {
        super.showNotify();

        // A positive stored game id is a pending launch request. It is consumed before the jump so
        // that it is acted on once, and the jump happens only if the id matches a known game.
        int gid = StartGameData.getStartGameData(SystemManager.getInstance().getActivity());
        if (gid > 0) {
        	StartGameData.consumeStartGameData(SystemManager.getInstance().getActivity());
            Game game = GameManager.getInstance().searchGame(gid);
            if (game != null) {
            	this.rootComp.getGameBoxScene().jumpToAllGameList(game);
            }
        }
    }

    protected void initLoginUserInfo() {
    	Logger.debug("Corwin","----initLoginUserInfo---");
        playerInfoScene.toLoginScene();
    }

    /**
     * Returns false for null, when the game box refuses the start, or on a forced update, which
     * starts the update instead. A game already in the download list, or not installed, opens the
     * game box list, the latter with a download toast. An installed game goes through the login
     * check and start.
     */
    public boolean selectGameIcon(Game game) {
        if (game == null) {
            return false;
        }
        GameBoxScene gb = rootComp.getGameBoxScene();
        if (!gb.canStart(game, this.project, this)) {
            return false;
        }
        if (game.checkForceUpdate()) {
            gb.startGameUpdate(game);
            return false;
        } else if (TaskManager.getInstance().isTaskInList(game)) {
            gb.jumpToAllGameList(game);
            return true;
        } else if (!game.isInstalled()) {
            gb.jumpToAllGameList(game);
            Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), "游戏已经开始下载，请稍候...", Toast.LENGTH_LONG).show();
        } else {
            gb.checkLoginAndStartGame(game);
        }

        return true;
    }

    protected void updateFriendInfo() {

    }

    protected void updatePlayerInfoScene(boolean isLogin) {
        playerInfoScene.updatePlayerInfo(isLogin);
        rootComp.getFriendListScene().updateMyInfo(myInfo);
    }

    /**
     * Resets login state and the current account, and first copies that account into bakUinpwd
     * (creating the holder on first use) so judgeIfCopyBakUinPwdToCurr can restore it.
     */
    protected void logoutPlayerInfo() {
        playerInfoScene.toUnloginScene();
        this.myInfo = null;
        Common.isLogin = false;
		Common.KEY = "";
        loginResp = null;

        if (this.bakUinpwd == null) {
        	this.bakUinpwd = new UinPwd();
        }
        this.bakUinpwd.copyFrom(QQGameSystem.currUinPwd);
        QQGameSystem.currUinPwd.reset();
        rootComp.getFriendListScene().initScene(1);
    }

    protected LoginRootScene createLoginView() {
        LoginRootScene loginScene = new LoginRootScene(project, this, 0);
        loginScene.setPosition(0, 0);
        loginScene.setCloseDialogKeyEventBack(false);
        loginScene.show(rootComp);
        return loginScene;
    }
    
    /**
     * Opens the login view and starts a login at once. If the account field is blank, the current
     * account is used: its ctNumber when ifCTNumber is true, otherwise the uin as decimal text.
     */
    public void createLoginViewProcess() {
    	Logger.debug(TAG, "createLoginViewProcess START");
    	LoginRootScene loginScene = this.createLoginView();
        String account = loginScene.loginGame.getUidEditField().getString();
        if(account == null || account.trim().length() == 0) {
        	if(QQGameSystem.currUinPwd.ifCTNumber()) {
        		account = QQGameSystem.currUinPwd.ctNumber;
        	}
        	else {
        		account = Long.toString(QQGameSystem.currUinPwd.uin);
        	}
        }
        loginScene.setToLoginProcess(account);
        loginScene.initStartPos();
        loginScene.loginGame.sendMsfLoginOrChangeToken(false);
        Logger.debug(TAG, "createLoginViewProcess END");
    }

	/**
	 * Mode 3 is the single-message pop-up used by messageAdd; the view opened from the message bar
	 * uses mode 1.
	 */
	private SystemMessageRootScene createPopMessageView() {
		SystemMessageRootScene messageScene = new SystemMessageRootScene(project, rootComp, 3);
		messageScene.setPosition(0, 0);
		messageScene.show(rootComp);
		return messageScene;
	}
	
	private void createSysMessageView() {
		SystemMessageRootScene messageScene = new SystemMessageRootScene(project, rootComp, 1);
		messageScene.setPosition(0, 0);
		messageScene.show(rootComp);
	}

	public void nextPage() {
		
	}

	@Override
	public boolean touchEventDown(int x, int y) {
        // getSelectSprite runs only when the base window consumed the event.
        if (super.touchEventDown(x, y))  {
            getSelectSprite();
            return true;
        } else {
	        return false;
        }
       
	}
	
	@Override
	public boolean touchEventMoved(int x, int y) {
		if (super.touchEventMoved(x, y)) {
			getSelectSprite();
			return true;
		} 
		
		return false;
	}

	@Override
	public void messageAdd(MsgInfo msgInfo, boolean isBufferMsg) {
		Logger.debug("Corwin","** mainhall add system message >>>> message type = " + msgInfo.cMsgType + " size = " + MessageManager.getInstance().getMessageSize());
		
		// Only buffered messages of types 4, 5 or 6 may pop up; other messages just update the
		// unread count below.
		if (isBufferMsg
                && (msgInfo.cMsgType == 4
                || msgInfo.cMsgType == 5
                || msgInfo.cMsgType == 6)) {
			//大厅不在前台或正在登录时缓存消息
			boolean bufferIt = false;
			// The message is deferred into bufferMsg when another scene is current or when any
			// pop-up of the hall is a LoginRootScene; otherwise it is shown at once, marked read
			// and saved.
			if (rootComp.getCurrentScene() != this) {
				bufferIt = true;
			} else {
                for (int i = 0, j = this.getPopComponentsCount(); i < j; i++) {
                    Component component = getPopComponent(i);
                    if (component instanceof LoginRootScene) {
                    	bufferIt = true;
                        break;
                    }
                }
			}

			if (!bufferIt) {
	        	SystemMessageRootScene currentScene = this.createPopMessageView();
	            currentScene.getMsgContextScene().setMessage(msgInfo);
	            msgInfo.isRead = true;
	            MsgHandle.saveMessageToRMS();
			} else {
				bufferMsg.add(msgInfo);
			}
		}

        // Still unread, so the count is refreshed and the bar animation is restarted by returning
        // the background to state 2; a message that just popped up is already read and skips this.
        if (!msgInfo.isRead) {
            updateMesaageNum();

            if (messageBg.getSubIndex() != 2) {
                messageBg.setSubIndex(2);
            }
        }
	}

	@Override
	public void handle() {
		super.handle();
		// While state 2 plays, the count follows clip 0 of the current frame. For example, a rest
		// position of (10,4) and a clip offset of (2,-1) draw it at (12,3). On the last frame it
		// returns to state 0 and the rest position.
		if(messageBg.getSubIndex() == 2) {
			Action act = ((Action) this.messageBg.getBase(2));
            Frame frame = (Frame) act.getBase(act.getSubIndex());

            messageNum.setPosition(this.msgOffX + frame.getClipPositionX(0), this.msgOffY + frame.getClipPositionY(0));

            if (act.getSubIndex() == act.getSubSize() - 1) {
                messageBg.setSubIndex(0);
                messageNum.setPosition(this.msgOffX, this.msgOffY);
            }
        }
	}

	public void updateMesaageNum() {
		messageNum.setString("("+MessageManager.getInstance().getMessageUnReadSize()+")");
    }

	public void startUpGameSuc() {
		// A value of -1 in Game.startGameID means no launched game is recorded.
		int gid = Game.startGameID;
        if (gid != -1) {
            Logger.debug(TAG, "startUpGameSuc=,gid=" + gid);
            SystemManager.getInstance().getView().clearEventVector();
            GameBoxScene.isInstaller = false;
            // The recent list is saved and the strip redrawn only when insertRecentlyPlayedGames
            // reports that it changed the list.
            if (GameManager.getInstance().insertRecentlyPlayedGames(
                    GameManager.getInstance().searchGame(gid))) {
            	GameManager.getInstance().saveRecentlyPlayedGames();
            	gameQuickStartScene.updateGameListIcon();
            }
        }
	}

    /**
     * Static helper that builds a LoadingScene with the given text, frame and containers and shows
     * it through QQGameSystem.
     */
    public static void showNetworkTipsDialog(String text, int transitionFrame, Project project, Component androidContainer, Component middleContainer, Component bottomContainer) {
        LoadingScene loadingScene = new LoadingScene(project, text, transitionFrame, androidContainer, middleContainer, bottomContainer);
        QQGameSystem.show(loadingScene);
    }
    
    /**
     * Restores the account saved at logout only when no current account is set (uin 0). The backup
     * is then cleared, so it is restored at most once. Returns whether a copy was made.
     */
    public boolean judgeIfCopyBakUinPwdToCurr() {
        boolean bRet = false;
        if (QQGameSystem.currUinPwd.uin == 0 && this.bakUinpwd != null) {
        	Logger.debug(TAG, "judgeIfCopyBakUinPwdToCurr.currUinPwd>>" + QQGameSystem.currUinPwd);
        	Logger.debug(TAG, "judgeIfCopyBakUinPwdToCurr.bakUinpwd>>" + this.bakUinpwd);
        	UinPwdManager.getInstance().copyUinPwdToCurr(this.bakUinpwd);
        	this.bakUinpwd = null;
        	bRet = true;
        }
        return bRet;
    }
    
    public void showHallTokenInvalidTip() {
        // The dialog cannot be closed with the back key; its confirm sprite (id 0) clears
        // showingInvalidTip, closes the dialog and starts a new login with the stored account.
        final StudioDialog dialog = DialogUtil.showComfirmTipsDialog("登录时间过长,请点击确定重新验证身份!",
                this.project, this.rootComp, null);
        dialog.setCloseDialogKeyEventBack(false);
        dialog.setActionSprite(dialog
                .getBaseInLayout(1, 0));
        dialog.setActionListener(new Component() {

            @Override
            public boolean itemAction(Object item, Component slave) {
                if (super.itemAction(item, slave)) {
                    return true;
                }

                boolean ret = false;
                Sprite sprite;
                if (item instanceof Sprite) {
                    sprite = (Sprite) item;

                    switch (sprite.id) {
                        case 0: {
                            ret = true;
                            MainHallScene.showingInvalidTip = false;
                            dialog.dispose();
                            createLoginViewProcess();
                        }
                        break;
                        default:
                            break;
                    }
                }
                return ret;
            }
        });
    }

    /**
     * 显示A2无效提示框
     * @param ifCreateLoginView 是否创建登录界面
     * @param project 显示所用的工程
     * @param topcomp 该项为调用者所在的Component(可以是任意形式的Component）
     */
    public void showA2InvalidTip(final boolean ifCreateLoginView, Project project, Component topcomp) {

        final StudioDialog dialog = DialogUtil.showComfirmTipsDialog("为了您的帐号安全,请点击确定后重新输入密码进行登录!",
                project, topcomp, null);
        dialog.setCloseDialogKeyEventBack(false);
        dialog.setActionSprite(dialog
                .getBaseInLayout(1, 0));
        dialog.setActionListener(new Component() {
            @Override
            public boolean itemAction(Object item, Component slave) {
                if (super.itemAction(item, slave)) {
                    return true;
                }

                boolean ret = false;
                Sprite sprite;
                if (item instanceof Sprite) {
                    sprite = (Sprite) item;

                    switch (sprite.id) {
                        case 0: {
                            MainHallScene.showingInvalidTip = false;
                            dialog.dispose();
                            // Unlike the hall tip, this opens the login view without starting a
                            // login and clears the password field, so the password must be typed
                            // again.
                            if (ifCreateLoginView) {
                                LoginRootScene mainHallLoginView = createLoginView();
                                mainHallLoginView.loginGame.setPwdEditFieldStr("");
                            }
                            ret = true;
                        }
                        break;
                        default:
                            break;
                    }
                }
                return ret;
            }
        });
    }

    public static GameQuickStartScene getGameQuickStartScene() {
        return gameQuickStartScene;
    }
	
	/**
	 * 接收广播器消息
	 * @param id 
	 * @param intent
	 */
	@Override
	public void onGameNotificationReceive(int id,Intent intent) {
    	Logger.debug("Corwin","onGameNotificationReceive id =" + id);
    	
		// Id 1: the broadcast's account and password become the current account and are saved,
		// keeping its existing savePwd, autoLogin and autoSelectZone flags. The panel shows the
		// logging-in view when not logged in or when the account changed.
		if(id == 1)
		{
			long account = intent.getLongExtra("KEY_LOGIN_ACCOUNT",0);
			byte[] pwd = intent.getByteArrayExtra("KEY_LOGIN_PWD");
			
			boolean isChangeUin = account != QQGameSystem.currUinPwd.uin;
			LoginGameScene.setLoginInfoToCurrUinPwd(account,"******",pwd,QQGameSystem.currUinPwd.savePwd,QQGameSystem.currUinPwd.autoLogin,QQGameSystem.currUinPwd.autoSelectZone);
			LoginGameScene.saveUserData();
			Logger.debug("Corwin","isLogin=" + Common.isLogin + ",isChangeUin=" + isChangeUin + ",account=" + account);
			if((!Common.isLogin) || (isChangeUin)) {
				playerInfoScene.tologiningScene();
			}
		}
		else if(id == 2) {
			// Id 2: the current account is updated when the broadcast names it; otherwise the
			// account is passed to UinPwdManager.addUinPwd. savePwd and autoLogin default to true
			// when those extras are absent.
			long account = intent.getLongExtra("KEY_LOGIN_ACCOUNT",0);
			byte[] pwd = intent.getByteArrayExtra("KEY_LOGIN_PWD");
			boolean savePwd = intent.getBooleanExtra("KEY_SAVE_PWD", true);
			boolean autoLogin = intent.getBooleanExtra("KEY_AUTO_LOGIN", true);
			
			Logger.debug("Corwin","--BROADCAST_ID_CHANGE_LOGIN_STATUS-- account=" + account
	                   + ",pwd=" + pwd + ",savePwd=" + savePwd
	                   + ",autoLogin=" + autoLogin);
			if(account == QQGameSystem.currUinPwd.uin) {
				LoginGameScene.setLoginInfoToCurrUinPwd(account,"******",pwd,savePwd,autoLogin,QQGameSystem.currUinPwd.autoSelectZone);
			}
			else {
				UinPwdManager.getInstance().addUinPwd(account, savePwd, autoLogin, pwd != null, pwd, 0, "", false, (short)0, true, "");
			}
		}
		else if(id == 4) {

			// Id 4 reports an MSF error for a game; a missing game id (-1) falls back to the last
			// game started from the game box.
			int gameID = intent.getIntExtra("KEY_MSF_ERROR_GAMEID", -1);
			int errorID = intent.getIntExtra("KEY_MSF_ERROR_ID", -1);
			String errorStr = intent.getStringExtra("KEY_MSF_ERROR_STR");

			if(gameID == -1) {
				gameID = rootComp.getGameBoxScene().theLastStartGameID;
			}
			// 令牌失效时重新登录，多次失效后要求重新输入密码
			if(errorID == -1011 || errorID == -1012
					|| (errorID == -1013 && !MSFManager.checkTokenHasValue())) {
				// The failing game is recorded on the game box before any dialog or login view
				// appears.
				rootComp.getGameBoxScene().theMSFErrorGame = GameManager.getInstance().getGame(gameID);
				gameTokenInvalidTipCount++;
                if (gameTokenInvalidTipCount >= TokenInvalidTipMaxCount) {
                	gameTokenInvalidTipCount = 0;
                    MainHallScene mainHallScene = QQGameSystem.getQQGameInstance().getRootScene().getMainHallScene();
                    mainHallScene.showA2InvalidTip(true, mainHallScene.project, mainHallScene.rootComp);
                    return;
                }
                this.createLoginViewProcess();
			}
			System.out.println("onGameNotificationReceive.gameID="+gameID+",theLastStartGameID="+rootComp.getGameBoxScene().theLastStartGameID+",errorID="+errorID+",errorStr="+errorStr+",game="+rootComp.getGameBoxScene().theMSFErrorGame);
		}
		else if(id == -1000) {
			
			// Id -1000 resets the game token failure counter, so escalation starts over.
			setGameTokenInvalidTipCount(0);
		}
      
	}

    public void showOnlinePlayerNum(int num) {
        // The tip label and its sprite (1,5) are hidden, and the count and its sprite (1,1) are
        // shown in their place.
        feedTips.visible = false;
        ((Sprite) getBaseInLayout(1, 5)).visible = false;
        onlineNum.setString(num + "");
        onlineNum.visible = true;
        ((Sprite) getBaseInLayout(1, 1)).visible = true;
    }

    public void setGamePromoteScene(GamePromoteScene gamePromoteScene) {
        this.gamePromoteScene = gamePromoteScene;
    }

}
