/*
 * Shows the player panel of the main hall in one of three layouts and drives the login that moves
 * the panel between them. The layouts are not logged in (map scene 2), logging in (map scene 2
 * with slogan and progress sprites) and logged in (map scene 3). tologiningScene starts an
 * MSFManager login or token refresh, and the IHallLoginListener callbacks report the outcome. On
 * success they lead to executeAuth, which builds the logged-in layout. Every failure path goes
 * through loginFailedAlert, which logs the player out and shows a dialog. isLoginning, startTime
 * and loginRoot are shared between the request, the callbacks and the timeout check in handle.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.msf.IHallLoginListener;
import com.tencent.msf.MSFManager;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

public class PlayerInfoDeskTopScene extends StudioWindow implements IErrorProcessor, IHallLoginListener{
	private static final String TAG = PlayerInfoDeskTopScene.class.getSimpleName();
    /**
     * Timeout in seconds; handle multiplies it by 1000L to compare against elapsed milliseconds.
     */
    private static final int TIME_OUT = 30;
    /**
     * Set once a login request has been issued and cleared when the logged-in or not-logged-in
     * layout is built; onLoginTimeout and handle only act while it is true.
     */
    protected boolean isLoginning;
    /**
     * Epoch milliseconds of the latest login request, used by the timeout check in handle.
     */
    private long startTime;
    public Sprite playerHead;
    private Sprite vipIcon;
    private Sprite defaultIcon;
    private Sprite sQIcon;
    StringItem nickName;
    private FillComponent lvProcessBar;
    MainHallScene mainHall;
    /**
     * Non-null only after showMSFVerifyPage opened a verification scene during the current
     * attempt; executeAuth picks its success path by whether it is set.
     */
    private LoginRootScene loginRoot;
    
    public PlayerInfoDeskTopScene(Project project, MainHallScene mainHall) {
		super(project);
		this.mainHall = mainHall;
		// Content is built later by one of the to...Scene methods, each of which loads its own map
		// scene.
		initWhenLoad = false;
		initScene();
	}
    
    public void initScene() {
    	// Created once and reused: each layout rebuild clears it with removeAll, and toLoginScene
    	// appends it again.
    	nickName = new StringItem();
    }

    /**
     * 登录后需要显示的部分(隐藏登录按钮)
     */
    protected void toLoginScene() {
    	Logger.debug("Benson","----- toLoginScene -------" + "ctNumber=" + QQGameSystem.currUinPwd.ctNumber + ",uin=" + QQGameSystem.currUinPwd.uin);
        isLoginning = false;
        // Clears the widgets of the previous state so they do not stack on the new layout.
        removeAll();
        loadMapScene(3);
        disableSpriteClickInLayout(0);

        // The level sprite in layout 1; updatePlayerInfo later switches its sub-image by user
        // level.
        Sprite spriteSing = (Sprite) getBaseInLayout(1, 6);
        spriteSing.focusable = false;
        nickName.spaceH = 0;
        nickName.setFontSize(26);
        nickName.setBold(true);
        nickName.focusable = false;
        nickName.unfoucsableColor = -1;
        Base baseNickName = getBaseInLayout(0, 0);
        nickName.setBound(baseNickName);
        // Shows the CT number when the account uses one, otherwise the numeric uin.
        if (QQGameSystem.currUinPwd.ifCTNumber())
        	nickName.setString(QQGameSystem.currUinPwd.ctNumber);
        else {
        	nickName.setString(String.valueOf(QQGameSystem.currUinPwd.uin));
        }
        append(nickName);

        vipIcon = (Sprite)getBaseInLayout(1, 5);
        // Placed 3 px right of the rendered text width; updatePlayerInfo repeats this after the
        // nickname is replaced and truncated.
        vipIcon.setPosition(nickName.x + nickName.actWidth + 3, vipIcon.y);
        vipIcon.setPadding((short) 20, (short) 20, (short) 20, (short) 20);
        vipIcon.setHavaTouchFocus(true);
        vipIcon.clickAni = false;
        vipIcon.setSubIndex(1);// 0-vip, 1 - notvip 切换显示
        Sprite spriteVipUnplay = (Sprite) getBaseInChipSet(1, 1);
        // Starts empty; updatePlayerInfo sets the fill length once level data is known.
        lvProcessBar = new FillComponent(spriteVipUnplay, 0, 0);
        Base layoutBar = getBaseInLayout(1,3);
        // Centers the bar vertically in its slot, e.g. slot height 30 and bar height 10 give y +
        // 10.
        lvProcessBar.setPosition(layoutBar.getX(), layoutBar.getY() + (layoutBar.height - lvProcessBar.height) /2 );
        lvProcessBar.focusable = false;
        append(lvProcessBar);
        playerHead = (Sprite) getBaseInChipSet(1, 7);
        Base baseHeadPlace = getBaseInLayout(0, 1);
        // Centers the head in its placeholder in the same way on both axes.
        playerHead.setPosition(baseHeadPlace.x + (baseHeadPlace.width - playerHead.width) / 2, baseHeadPlace.y + (baseHeadPlace.height - playerHead.height) / 2);
        playerHead.mapFireToAction = true;
        playerHead.setActionListener(this);
        append(playerHead);
        addToFreshRect(0, 0, this.width, this.height);
    }

    /**
     * 未登录时显示
     */
    protected void toUnloginScene() {
    	System.out.println("----- toUnloginScene -------");
        isLoginning = false;
        // Head sprites with id 4 or 7 keep their image; any other head has its image released
        // before the reference is dropped.
        if (playerHead != null && playerHead instanceof Sprite){
        	System.out.println("----- toUnloginScene playerHead.id:"+playerHead.id);
        	if (playerHead.id!=4&&playerHead.id!=7)
        		playerHead.relImg();
        	playerHead = null;
        }
        removeAll();
        // Map scene 2 is shared with the logging-in layout, so itemAction treats both under scene
        // id 2.
        loadMapScene(2);
        disableSpriteClickInLayout(3);
        defaultIcon = (Sprite) getBaseInChipSet(1, 4);
        Base baseHeadPlace = getBaseInLayout(0, 2);
        defaultIcon.setBound(baseHeadPlace);
        defaultIcon.setActionListener(this);
        defaultIcon.mapFireToAction = true;
        append(defaultIcon);
        addToFreshRect(0, 0, this.width, this.height);
    }

	/**
     * 登录中显示
     */
    protected void tologiningScene() {
		Logger.debug("Benson","----- tologiningScene -------");
		startTime = System.currentTimeMillis();
		removeAll();
		// Loads the same map scene as the not-logged-in layout, but through the two-argument
		// overload.
		loadMapScene(2, true);
		disableSpriteClickInLayout(3);

		Sprite spriteSlogan = (Sprite) getBaseInChipSet(1, 2);
		Base baseSlogan = getBaseInLayout(0, 1);
		spriteSlogan.setPosition(baseSlogan.x, baseSlogan.y);
		append(spriteSlogan);
		// Drops the layout-1 sprite at index 0 from the scene's sprite list while logging in.
		scene.getLayoutMap(1).getMapSprteList().remove(getBaseInLayout(1, 0));
		Base baseLogining = getBaseInLayout(0, 0);
		Sprite spriteLogining = (Sprite) getBaseInChipSet(1, 1);
		spriteLogining.setBound(baseLogining);
		append(spriteLogining);
		setMsgListener(mainHall);

		// Login needs the saved password bytes; without them the panel falls back to the
		// not-logged-in layout.
		if (QQGameSystem.currUinPwd.pwdBytes != null){
			sendMsfLoginOrChangeToken(false);
		} else {
			toUnloginScene();
		}

		addToFreshRect(0, 0, this.width, this.height);
	}

    /**
     * Fills the logged-in widgets from mainHall.myInfo, so toLoginScene must have run first to
     * create vipIcon, lvProcessBar and playerHead; returns at once while myInfo is null.
     */
    protected void updatePlayerInfo(boolean updateMyHead) {
    	if(mainHall.myInfo == null) return;
    	Logger.debug("Benson","----- updatePlayerInfo forceUpdateHead--:"+updateMyHead);
    	String sNickName = mainHall.myInfo.sNickName;
    	nickName.setString(sNickName);
		// Cuts the name to the layout width with "...", which changes actWidth and therefore the
		// VIP icon position below.
		nickName.truncate(getBaseInLayout(0, 0).getWidth(), "...");
        vipIcon.setPosition(nickName.x + nickName.actWidth + 3,vipIcon.y);
    	// Only switches to the VIP image; the non-VIP image (sub-index 1) comes from toLoginScene.
    	if (mainHall.myInfo.isGameVIP() && vipIcon != null) {
			vipIcon.setSubIndex(0);
		}
    	// The previous SuperQQ icon is removed first so that repeated calls do not stack copies.
    	remove(sQIcon);
    	if (mainHall.myInfo.isSuperQQ()) {
    		sQIcon = (Sprite) getBaseInChipSet(1, 4);
    		Base base = getBaseInLayout(0, 3);
    		sQIcon.setPosition(vipIcon.x+vipIcon.width+3, base.y);
    		sQIcon.clickAni = false;
    		append(sQIcon);
    	}
		Sprite spriteString = (Sprite)getBaseInLayout(1, 6);
		short s = mainHall.myInfo.iMgUserLevel;
		// Only levels 0 to 6 have a sub-image; other values leave the sprite as it was.
		if (s >= 0 && s <= 6){
			spriteString.setSubIndex(s);
		}
		// Progress within the current level, e.g. prev 100, next 300, value 200 and slot width 180
		// give m = 200, n = 100 and length 180 * 100 / 200 = 90.
		int m = mainHall.myInfo.iMgUserNextValue - mainHall.myInfo.iMgUserPrevValue;
		int n = mainHall.myInfo.iMgUserValue - mainHall.myInfo.iMgUserPrevValue;
		// A zero m would divide by zero, and a zero n leaves the bar at its current length.
		if (m > 0 && n > 0){
			Base base = getBaseInLayout(1,3);
			int length = base.getWidth() * n / m;
			lvProcessBar.setLength(length);
			Logger.debug("Benson","IDX_Scene_登录后_Sprite_bar = " + base.toString());
			Logger.debug("Benson","lvProcessBar = " + lvProcessBar.toString());
		}
		if(updateMyHead){
			// Builds a fresh head sprite for the current uin from the existing one; if none is
			// returned, the old head stays.
			Sprite sprite1 = FriendListScene.createHead(QQGameSystem.currUinPwd.uin, playerHead,true,false);
			if (sprite1 != null){
				int x = playerHead.x;
				int y = playerHead.y;
				sprite1.mapFireToAction = true;
				sprite1.setActionListener(this);
				sprite1.setPosition(x, y);
				append(sprite1);
		    	// The new head is appended before the old one is removed; the old image is
		    	// released unless its id is 4 or 7.
		    	remove(playerHead);
            	if (playerHead != null && playerHead instanceof Sprite && playerHead.id!=4&&playerHead.id!=7){
            		playerHead.relImg();
            	}
                playerHead = null;
		    	playerHead = sprite1;
		    	//释放前一add进来的Sprite
	            if (defaultIcon != null) {
	            	remove(defaultIcon);
	            	defaultIcon = null;
	            }
			}
			// 通知朋友列表更新
			mainHall.getRoot().getFriendListScene().updateMyHead();
		}
		else{
			System.out.println("-----updatePlayerInfo---playerHead.id:"+playerHead.id);
			//如果playerHead是创建的subsprite，则需要重新赋值
			if (playerHead != null && playerHead instanceof Sprite && playerHead.id == 137){
				Sprite sprite1 = FriendListScene.createHead(QQGameSystem.currUinPwd.uin, playerHead,true,false);
				if (sprite1 != null){
					int x = playerHead.x;
					int y = playerHead.y;
					sprite1.mapFireToAction = true;
					sprite1.setActionListener(this);
					sprite1.setPosition(x, y);
					append(sprite1);
					remove(playerHead);
	                playerHead = null;
	                playerHead = sprite1;
				}
				
			}
		}
		addToFreshRect(0, 0, this.width, this.height);
	}

    /**
     * Prefers the server-supplied text and falls back to the given default only when it is null.
     */
    public String getErrorTip(String errorTip,String defaultTip){
    	String tip = defaultTip;
    	if (errorTip != null)
    		tip = errorTip;
    	return tip;
    }
    
    /**
     * With ifNeedLogin false, first checks for a stored account that is already logged in and only
     * refreshes sid and D3A8. If there is none, it calls itself once with true, which never
     * recurses, to do a full login. Exceptions are printed and leave isLoginning unchanged.
     */
    private void sendMsfLoginOrChangeToken(boolean ifNeedLogin){
    	try {
    		// Cleared so that executeAuth takes the direct success path unless a verify page is
    		// opened during this attempt.
    		loginRoot = null;
    		MSFManager.init();
    		if (ifNeedLogin){
    			// The CT number serves as the login name when present.
    			String uin = QQGameSystem.currUinPwd.ifCTNumber() ?
    	 					QQGameSystem.currUinPwd.ctNumber :
    	 					Long.toString(QQGameSystem.currUinPwd.uin);
    			getMSFManager().changeUinAndLogin(uin, QQGameSystem.currUinPwd.pwdBytes);
    		}
    		else{
    			//查询本地数据库，判断账号是否已经登陆过，以决定是否可省略登录步骤
    			MSFManager.myAccount = getMSFManager().getSimpleAccount(
    				QQGameSystem.currUinPwd.uin);
    			Logger.debug(TAG, "myAccount=" + (MSFManager.myAccount != null));
    			if (MSFManager.myAccount != null)
    				Logger.debug(TAG, "isLogined=" + MSFManager.myAccount.isLogined());
    			if (MSFManager.myAccount == null || !MSFManager.myAccount.isLogined()) {
    				sendMsfLoginOrChangeToken(true);
    				return;
				}
    			getMSFManager().refetchSid(Long.toString(QQGameSystem.currUinPwd.uin));
    			getMSFManager().getD3A8AfterLogin(Long.toString(QQGameSystem.currUinPwd.uin));
    		}
			// Starts the timeout window only after a request has actually been issued.
			isLoginning = true;
			startTime = System.currentTimeMillis();
			StringBuffer buff = new StringBuffer();
			buff.append("sendMsfLoginOrChangeToken,uin=").append(QQGameSystem.currUinPwd.uin);
			buff.append(",ifLoginReq=").append(ifNeedLogin);
			Logger.debug(TAG, buff.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Hides the verification input once a login result arrives, if a verify scene exists.
     */
    private void setVerifySceneTextEditHide() {
		if (loginRoot != null)
			if (loginRoot.msfVerifyScene != null)
				if (loginRoot.msfVerifyScene.textEdit != null) {
					loginRoot.msfVerifyScene.textEdit.hide();
					Logger.debug(TAG,"setVerifySceneTextEditHide()");
				}
	}
	/**
     * 登录成功的处理
     */
	public void executeAuth(Object data) {
		int cmdResultID = 0;
		if (data != null){
			Object[] ret = (Object[])data;
			cmdResultID = ((Integer) ret[1]).intValue();
			if (cmdResultID == 0)
				MainHallScene.setTokenInvalidTipCount(0);
		}
		Logger.debug(TAG, "executeAuth cmdResultID =" + cmdResultID);
		if (cmdResultID == 0){
			if (loginRoot != null) {
				if (loginRoot.loginGame != null) {
					loginRoot.loginGame.finishLogin();
				}
				setVerifySceneTextEditHide();
			} else {
				this.toLoginScene();
				Logger.debug("Benson","====finishLogin dispose login=====");
				Common.isLogin = true;
				LoginGameScene.saveUserData();
				// 清空密码，采用 通行证方式登录
				QQGameSystem.currUinPwd.password = "";
				// Clearing it makes updatePlayerInfo return early until new player data arrives.
				mainHall.myInfo = null;//置空游戏大厅之前数据
				mainHall.getRoot().getFriendListScene().initScene(10);
				Report.sendReport();
			}
		}
		else{
			MainHallScene.checkShowHallTokenInvalidTip(cmdResultID);
		}
	}

	@Override
	public void handleError(HttpMsg sendedMsg, HttpMsg errorMsg) {
		Logger.debug("Benson",">> LoginGameScene --handleError msgid = " + sendedMsg.getMSGID() + " error msg = " + errorMsg.getErrorString());
		// Only auth request failures are reported; errors for other message ids are ignored.
		switch (sendedMsg.getMSGID()) {
		case CMDID._CMDID_AUTH:
			this.loginFailedAlert(0,errorMsg.getErrorString());
			break;
		}
	}
    
    /**
     * Logs the player out before showing the message as "text(code)", e.g. "Timeout" and 0 give
     * "Timeout(0)".
     */
    private void loginFailedAlert(int errorCode,String errorMsg){
    	mainHall.logoutPlayerInfo();
    	StringBuffer buffer = new StringBuffer();
    	buffer.append(errorMsg).append("(").append(errorCode).append(")");
    	DialogUtil.showComfirmTipsDialog(buffer.toString(), project, mainHall.getRoot());
    }
    
    private void ComfirmErrorCode(int errorCode) {
    	// Codes 200 and 202 get specific texts; any other code gets a generic retry message.
    	DialogUtil.showComfirmTipsDialog(errorCode == 200 ? "QQ密码错误,请检查密码与QQ号是否输入正确!"
				:errorCode == 202 ? "服务器拒绝该类用户访问,请咨询客服查询具体事项!" 
				: "连接出错了,再试一次吧!", project, mainHall.getRoot());
    }
    
	@Override
	public boolean itemAction(Object activeItem,Component parent) {
		// The superclass gets the first chance to consume the action.
		if (super.itemAction(activeItem, parent)){
			return true;
		}
		Logger.debug("Benson","Player Info itemAction !!");
		if (parent != null){
			Logger.debug("Benson","<<Container : "+ parent.getClass() +">>");
		}
		Logger.debug("Benson","<< item:"+  activeItem.getClass() + ">>");
		// Actions from a StudioWindow container are dispatched by scene id; any other action is
		// matched against the head or default icon sprites.
		if (parent instanceof StudioWindow) {
			StudioWindow studioWindow = (StudioWindow)parent;
	        if (studioWindow.getScene() != null) {
	        	int sceneId = studioWindow.getScene().id;
	        	// In this branch the active item must be a Sprite, or the cast fails.
	        	Sprite sprite = (Sprite)activeItem;
	        	Logger.debug("Benson","Player Info itemAction, sprite id = " + sprite.id);
	            switch (sceneId) {
	            case 2: // 未登录 / 登录中
	            	if (sprite.id == 0) {
	            		mainHall.createLoginView();
	            		return true;
	            	}
	            	// the VIP sprite is handled the same way as after login
	            case 3: // 登录后
	            	// Sprite id 5 opens the game VIP page, and that call's result becomes the
	            	// return value.
	            	if (sprite.id == 5) {
	            		return mainHall.getRoot().goToGameVipWap();
	            	}
	            	break;
	            }
	        }
		} else {
			if (activeItem instanceof Sprite) {
            	Sprite sprite = (Sprite)activeItem;
            	Logger.debug("Benson","Player Info itemAction, sprite id = " + sprite.id);
            	// A click on the head is consumed even when no player data is loaded yet, in which
            	// case no info box opens.
            	if(sprite == playerHead){
            		if(mainHall.myInfo != null) {
            			PlayerInfoBox box = new PlayerInfoBox(mainHall.getRoot(), mainHall.myInfo,true);
            			box.setBackUI(mainHall.getRoot());
            			QQGameSystem.show(box);
        			}
            		return true;
            	}else if(sprite == defaultIcon){
            		mainHall.createLoginView();
            		return true;
            	}
			}
		}
		return false;
    }

    /**
     * Every call re-registers this scene as the hall login listener, so callbacks for requests
     * made through it come back here.
     */
    public MSFManager getMSFManager() {
    	MSFManager msf = MSFManager.getMSFManager(QQGameSystem.getQQGameInstance().getContext());
    	msf.setHallLoginListener(this);
    	return msf;
    }

    public void onChangeTokenContentError(String msg){
    	StringBuffer buff = new StringBuffer();
    	buff.append("onChangeTokenContentError.sid=").append(MSFManager.getSid());
    	buff.append(",errorMsg=").append(msg);
    	Logger.debug(TAG, buff.toString());
    	// The busy-service text is used when the error message is null.
    	loginFailedAlert(0,getErrorTip(msg,"当前服务繁忙,请退出程序后重试!"));
    }
    
    /**
     * Sends the auth request as a POST to FIRST_URL. Its body carries type 3 and the tokens
     * MSFManager stored after login. Failures reach handleError through the error processor, and
     * the timeout window restarts.
     */
    public void sendTBodyAuthReq() {
		try {
			Logger.debug(TAG, ">>sendTBodyAuthReq, current qq :" + QQGameSystem.currUinPwd.uin);
            byte[] d3a8 = MSFManager.D3A_ST;
            byte[] authst = MSFManager.encryptA8AuthData;
            HttpMsg loginHttp;
			loginHttp = new HttpMsg(CMDID._CMDID_AUTH,
							HttpCommunicatorCenter.FIRST_URL,
							JceHallMsgManager.sendTBodyAuthReq((short) 3, d3a8, authst),
							null);
			loginHttp.setErrorProcessor(this);
			loginHttp.setProcessingError(true);
			loginHttp.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(loginHttp);
			isLoginning = true;
			startTime = System.currentTimeMillis();
		} catch (Exception e) {
			Logger.error("", "sendTBodyAuthReq Error", e);
		}
	}
    
	/**
	 * After copying any backup account details and setting the player id, the success path of
	 * executeAuth runs.
	 */
	public void onChangeTokenSucc() {
		StringBuffer buff = new StringBuffer();
		buff.append("onChangeTokenSucc.sid=").append(MSFManager.getSid());
		buff.append(",currUinPwd.uin=").append(QQGameSystem.currUinPwd.uin);
		Logger.debug(TAG, buff.toString());
		mainHall.judgeIfCopyBakUinPwdToCurr();
		JceCommonData.setPlayerID(QQGameSystem.currUinPwd.uin);	
		executeAuth(null);
	}
	
	public void onLoginFailed(String uin, int errorCode, String errorMsg){
		StringBuffer buff = new StringBuffer();
		buff.append("onLoginFailed.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		buff.append(",errorCode=").append(errorCode);
		buff.append(",errorMsg=").append(errorMsg);
		Logger.debug(TAG, buff.toString());
		setVerifySceneTextEditHide();
		// Code 229 shows the A2 invalid tip, and code 33 shows a fixed notice when the server gave
		// no text. Other codes show the server text or a generic failure message.
		if (errorCode == 229){
			showA2InvalidTip();
		} else {
			if (errorCode == 33){
				String tipStr = "\u60a8\u7684\u5e10\u53f7\u7531\u4e8e\u5b58\u5728\u5b89\u5168\u98ce\u9669,\u5df2\u542f\u7528\u4e34\u65f6\u767b\u9646\u9650\u5236,\u89e3\u9664\u9650\u5236\u540e\u5373\u53ef\u6b63\u5e38\u767b\u9646\u3002"
									+"\u89e3\u9664\u5730\u5740\uff1ahttp://aq.qq.com/xz";
				if (errorMsg == null)
					errorMsg = tipStr;
				loginFailedAlert(errorCode,errorMsg);	
			} else {
				loginFailedAlert(errorCode,getErrorTip(errorMsg,"登录失败,请稍后再试!"));
			}
		}
	}
	
	public void onLoginPassError(String uin,String errorMsg){
		StringBuffer buff = new StringBuffer();
		buff.append("onLoginPassError.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		buff.append(",errorMsg=").append(errorMsg);
		Logger.debug(TAG, buff.toString());
		setVerifySceneTextEditHide();
		loginFailedAlert(0,getErrorTip(errorMsg,"QQ密码错误,请检查密码与QQ号是否输入正确!"));
	}
	
	public void onLoginRecvVerifyCode(String uin, byte[] image, String notestr){
		StringBuffer buff = new StringBuffer();
		buff.append("onLoginRecvVerifyCode.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		buff.append(",image.length=").append(image != null ? image.length : 0);
		buff.append(",notestr=").append(notestr);
		Logger.debug(TAG, buff.toString());
		mainHall.judgeIfCopyBakUinPwdToCurr();
		showMSFVerifyPage(image);
	}

	public void onLoginSucc(SimpleAccount simpleAccount) {
		StringBuffer buff = new StringBuffer();
		buff.append("onLoginSucc.Sid=").append(simpleAccount.getSid());
		buff.append(",account.getUin()=").append(simpleAccount.getUin());
		buff.append(",QQGameSystem.currUinPwd.uin=").append(QQGameSystem.currUinPwd.uin);
		Logger.debug(TAG, buff.toString());
		setVerifySceneTextEditHide();
		// Only a CT number login overwrites the uin, so later numeric uses of the uin get the
		// account number the server returned.
		long uin = UtilTools.strToLong(simpleAccount.getUin());
		if (QQGameSystem.currUinPwd.ifCTNumber()){
			QQGameSystem.currUinPwd.uin = uin;
		}
		mainHall.judgeIfCopyBakUinPwdToCurr();
	}

	public void onLoginTimeout(String uin) {
		StringBuffer buff = new StringBuffer();
		buff.append("onLoginTimeout.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		Logger.debug(TAG, buff.toString());
		// Ignored unless a login is still in progress.
		if (isLoginning){
			setVerifySceneTextEditHide();
			loginFailedAlert(0,"登录超时了,请稍后再试!");
		}
	}

	public void onRefreshSidSucc(String sid) {
		StringBuffer buff = new StringBuffer();
		buff.append("onRefreshSidSucc,sid=").append(sid);
		Logger.debug(TAG, buff.toString());
		// A null sid keeps the current one.
		if (sid != null)
			MSFManager.setSid(sid);
	}

	@Override
	public void onSendChangeTokenException(String uin) {
		StringBuffer buff = new StringBuffer();
    	buff.append("onSendChangeTokenException.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		Logger.debug(TAG, buff.toString());
		loginFailedAlert(0,"发送获取身份信息请求失败,请稍后再试!");
	}

	@Override
	public void onSendLoginMsgError(String uin, int errorCode, String errorMsg) {
		StringBuffer buff = new StringBuffer();
		buff.append("onSendLoginMsgError.sid=").append(MSFManager.getSid());
		buff.append(",uin=").append(uin);
		buff.append(",errorCode=").append(errorCode);
		buff.append(",errorMsg=").append(errorMsg);
		Logger.debug(TAG, buff.toString());
		loginFailedAlert(errorCode,getErrorTip(errorMsg,"发送登录信息失败,请确保网络是否正常!"));
	}
	
	/**
	 * Logs out first so that the panel state matches the invalid-credential tip.
	 */
	public void showA2InvalidTip(){
		mainHall.logoutPlayerInfo();
		mainHall.showA2InvalidTip(true, project, mainHall.getRoot());
	}
	
	/**
	 * Reuses an open login root, or creates one (mode 2) at the origin with back-key closing
	 * disabled and shows it over the main hall. A set loginRoot makes executeAuth finish through
	 * loginRoot.loginGame.
	 */
	public void showMSFVerifyPage(byte[] image){
		if (loginRoot != null)
			loginRoot.setToMSFVerify(image, this);
		else {
			loginRoot = new LoginRootScene(project,mainHall,2);
			loginRoot.setPosition(0, 0);
			loginRoot.setToMSFVerify(image, this);
			loginRoot.setCloseDialogKeyEventBack(false);
			loginRoot.show(mainHall);
		}
	}
	
	@Override
	public void handle() {
		super.handle();
		// login timeout check
		if (isLoginning && System.currentTimeMillis() - startTime > TIME_OUT * 1000L){
			mainHall.logoutPlayerInfo();
			DialogUtil.showComfirmTipsDialog("登录超时,请稍后再试!", project, mainHall.getRoot());
		}
	}
    
}
