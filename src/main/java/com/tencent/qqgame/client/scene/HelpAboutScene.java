package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.DataTable;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.effect.Effect;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.TextItem;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 帮助和关于界面
 */
public class HelpAboutScene extends StudioWindow {
	// 规则说明内容
	public static final int STATE_HELP = 0;

	// 关于内容
	public static final int STATE_ABOUNT = 1;

	/**
	 * Any state other than STATE_HELP loads scene 22. However, initScene() builds text only for
	 * STATE_HELP and STATE_ABOUNT.
	 */
	public HelpAboutScene(Project pro, int state) {
		super(pro);
		this.initWhenLoad = false;

		switch (state) {
		case STATE_HELP:
			loadMapScene(23);
			break;
		default:
			loadMapScene(22);
			break;
		}
		initScene(state);
	}

	/**
	 * 初始化关于界面
	 */
	private void initAboutScene() {
		String content_about = (String) ((DataTable) project.getObject(0, 2)).getData(0,0);
		content_about = content_about.replaceAll("2011", "2012");
		System.out.println("text:" + content_about);
		String subStr = "Build";
		int tempIdx = content_about.indexOf(subStr);
		int index = content_about.indexOf("腾讯公司");
		String text = content_about;
		// When the second marker starts within 12 characters after "Build", the text between them
		// becomes a fixed build label plus a newline. For example, with "Build" at 10 and the
		// marker at 18, chars 0–9, the label, and text from 18 on are kept.
		if (tempIdx >= 0) {
			if (index > tempIdx && index <= tempIdx + 12) {
				text = content_about.substring(0, tempIdx) + "build0028\n"
						+ content_about.substring(index);
			}
		}

		Base team = getBaseInLayout(0, 0);
		Logger.debug("Alder", "HelpAboutScene title x = " + team.x + " y = " + team.y + " w = " + team.width + " h = " + team.height);
		TextItem about = new TextItem();
		about.setBound(team);
		about.getStringItem().setFontColor(0xffffffff);
		about.getStringItem().setFontSize(20);
		about.setBigString(text, true);
		append(about);

		updateScrollBar(about);
	}

	/**
	 * 初始化规则说明界面
	 */
	private void initHelpScene() {
		String rulestr = (String) ((DataTable) project.getObject(0, 2)).getData(0, 1);
		Base team = getBaseInLayout(0, 1);
		Logger.debug("Alder", "HelpAboutScene x = " + team.x + " y = " + team.y + " w = " + team.width + " h = " + team.height);
		TextItem ruleContent = new TextItem();
		ruleContent.setBound(team);
		ruleContent.getStringItem().setFontColor(0xffffffff);
		ruleContent.getStringItem().setFontSize(22);
		ruleContent.setBigString(rulestr, true);
		ruleContent.setFocusChgAction(0,0);
		append(ruleContent);

		updateScrollBar(ruleContent);
	}

	/**
	 * 初始化帮助或关于场景
	 */
	private void initScene(int state) {
		switch (state) {
		case STATE_HELP:
			initHelpScene();
			break;
		case STATE_ABOUNT:
			initAboutScene();
			break;
		}
	}

	/**
	 * Both scenes keep their scroll bar in layout slot (1,3). Its visibility follows whether the
	 * text item needs scrolling.
	 */
	private void updateScrollBar(TextItem text) {
		int id = this.getScene().id;

		Base scrollBar = null;
		if (id == 22) {
			scrollBar = getBaseInLayout(1, 3);
		} else if (id == 23) {
			scrollBar = getBaseInLayout(1, 3);
		}
		scrollBar.visible = text.isShowScrolBar();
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
				Sprite sp = (Sprite) obj;
				Logger.debug("Alder", "OptionScene itemAction scene id = " + sceneID + " sprite id = " + sp.id);

				switch (sceneID) {
				// Sprite 2 in scene 22 and sprite 1 in scene 23 are the back buttons. Other
				// sprites fall through to false.
				case 22:
					// 关于场景
					switch (sp.id) {
					case 2:
						// 返回上一级界面
						QQGameSystem.showWithEffect(getBackUI(),
								Effect.EffectType.PUSH_RIGHT);
						return true;
					}
					break;
				case 23:
					// 规则说明场景
					switch (sp.id) {
					case 1:
						// 返回上一级界面
						QQGameSystem.showWithEffect(getBackUI(),
								Effect.EffectType.PUSH_RIGHT);
						return true;
					}
					break;
				}
			}
		}
		return false;
	}

	/**
	 * 按键响应处理
	 */
	public boolean keyPressed(int code) {
		if (super.keyPressed(code))
			return true;

		// 返回键
		if (4 == code) {
			QQGameSystem.showWithEffect(getBackUI(),
					Effect.EffectType.PUSH_RIGHT);
			return true;
		}
		return false;
	}
}
