/*
 * Login progress scene loaded from map scene 11. It reports a timeout on the root login scene once
 * 30 seconds pass since initOutTime(). The message depends on the root's stateScene, and the root
 * is then reset with setStateMSF(0).
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 登录中的界面
 */
public class LoginProcessScene extends StudioWindow {
	public static final int TIME_OUT = 30;

	/** 根层Scene */
	private LoginRootScene loginRoot;

	/** QQ号码*/
	private StringItem qqStrItem;
	
	/**登录开始时间*/
	private long startTime;

	public LoginProcessScene(Project pro, LoginRootScene root) {
		super(pro);
		this.initWhenLoad = false;
		loadMapScene(11);
		loginRoot = root;
		initScene();
	}

	private void initScene() {
	}

	public void handle() {
		super.handle();

		// startTime stays 0 until initOutTime() is called. initOutTime() therefore has to run
		// before this scene is handled, or the elapsed time is counted from the epoch.
		long countTime = System.currentTimeMillis() - startTime;
		Logger.debug("Alder", "*>> login process, state = " + loginRoot.stateScene + " countTime = " + countTime);
		if (countTime > 30*1000) {
			switch(loginRoot.stateScene){
			// State 2 gets the verify message and state 0 gets no dialog. Every other state gets
			// the login message.
			case 2:
				// 验证登录状态
				DialogUtil.showComfirmTipsDialog("验证超时, 请稍后再试!", project, loginRoot);
				loginRoot.setStateMSF(0);
				break;
			default :
				if( loginRoot.stateScene != 0){
				DialogUtil.showComfirmTipsDialog("登录超时, 请稍后再试!", project, loginRoot);
				loginRoot.setStateMSF(0);
				}
				break;
			}
		}
	}

	public void hideNotify() {
		super.hideNotify();
	}

	public void initOutTime(){
		startTime = System.currentTimeMillis();
	}

	/**
	 * 按钮点击响应处理
	 */
	public boolean itemAction(Object obj, Component from) {
		if (super.itemAction(obj, from))
			return true;

		if (from instanceof StudioWindow) {
			StudioWindow sw = (StudioWindow) from;
			if (sw.getScene() != null) {
				int sceneID = sw.getScene().id;
				final Sprite sp = (Sprite) obj;
			}
		}
		return false;
	}

	/**
	 * Removes any previous number item first, so repeated calls replace the text rather than stack
	 * items. The new item fills layout slot (0,1).
	 */
	public void setQQNum(String num) {
		if (qqStrItem != null) {
			remove(qqStrItem);
			qqStrItem = null;
		}
		qqStrItem = new StringItem(30);
		qqStrItem.setFontColor(0xff000000);
		qqStrItem.setBold(true);
		qqStrItem.setString(num);
		qqStrItem.setAlign(4);
		Base baseQQPos = this.getBaseInLayout(0, 1);
		qqStrItem.setBound(baseQQPos);
		this.append(qqStrItem);
	}

}
