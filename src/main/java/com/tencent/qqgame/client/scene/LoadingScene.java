/*
 * Shows a bold tip string while a login, verify or logout is in progress. Once 30 seconds pass
 * after construction, handle() sets the shared timeout flag, returns to the back UI and shows a
 * timeout message chosen by the state.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 登录中的界面
 */
public class LoadingScene extends StudioWindow {
	
	public static final int STATE_LOGIN = 0;
	public 	static final int STATE_VERIFY = 1;
	public 	static final int STATE_LOGOUT = 2;
	public 	static final int TIME_OUT = 30;

	/**
	 * Static, so it is shared by all instances. Each new LoadingScene resets it to false.
	 */
	public static boolean isTimeOut = false;
	private int state = 0;
	/**登录开始时间*/
	private long startTime;
	
	
	public LoadingScene(Project pro, String tips, int state, Component backUI, Component actionListern, Component msgListern) {
		super(pro);
		
		isTimeOut = false;
		this.state = state;
		
		startTime = System.currentTimeMillis();
		
		StringItem tipItem = new StringItem(tips, 24);
		tipItem.setFontColor(0xff422100);
		tipItem.setBold(true);
		tipItem.setPosition(x, y);
		this.append(tipItem);
		this.setBackUI(backUI);
		this.setActionListener(actionListern);
		this.setMsgListener(msgListern);
		
		
	}
	
	
	
	public void handle() {
		super.handle();
		// Compares milliseconds, so 30000 is 30 seconds. The check runs on every handle() call,
		// not once.
		if(System.currentTimeMillis() - startTime > 30000){
			isTimeOut = true;
			QQGameSystem.show(getBackUI());
			switch (state){
			case STATE_LOGIN:
				DialogUtil.showComfirmTipsDialog("登录超时, 请稍后再试!", project, getBackUI());
				break;
			case STATE_VERIFY:
				// Only the verify case uses the overload that also passes the back UI as a further
				// argument.
				DialogUtil.showComfirmTipsDialog("验证超时, 请稍后再试!", project, getBackUI(), getBackUI());
				break;
			case STATE_LOGOUT:
				DialogUtil.showComfirmTipsDialog("注销超时, 请稍后再试!", project, getBackUI());
				break;
			default: 
				break;
			}
		}
	}
	
	/**
	 * 按钮点击响应处理
	 */
	public boolean itemAction(Object obj, Component from) {
		// Only logs the scene and sprite ids; it always returns false unless the superclass
		// handles the event.
		if (super.itemAction(obj, from))
			return true;
		
		Logger.debug("Alder", "Setting Scene itemAction>>>>>>>");
		if (from instanceof StudioWindow) {
			StudioWindow sw = (StudioWindow) from;
			if (sw.getScene() != null) {
				int sceneID = sw.getScene().id;
				final Sprite sp = (Sprite) obj;
				Logger.debug("Alder", "Setting Scene itemAction scene id = " + sceneID + " sprite id = " + sp.id);
			}
		}
		return false;
	}

	/**
	 * 按键响应处理
	 */
	public boolean keyPressed(int code) {
		return super.keyPressed(code);
	}
}
