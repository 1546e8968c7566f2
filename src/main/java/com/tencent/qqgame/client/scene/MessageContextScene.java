/*
 * Shows one system message. setMessage rebuilds the screen from a MsgInfo with its title, send
 * time and content. For types other than 1 and 4 that carry a left-button label, it also adds a
 * confirm button that holds the MsgInfo under MSG_CONTENT. Tapping that button reaches itemAction,
 * which reads the MsgInfo back and passes it to confirmAciton. That method acts by message type:
 * it opens a URL, launches a game from the main hall, or sends an SMS.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.scene.model.MsgInfo;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.util.BrowserUtil;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.TextItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

public class MessageContextScene extends StudioWindow {
	private SystemMessageRootScene msgRoot;
	private Sprite confirmButton;
	/**
	 * Key under which the confirm button stores the MsgInfo it was built for.
	 */
	private static int MSG_CONTENT = 1;

	public MessageContextScene(Project project, SystemMessageRootScene msgRoot) {
		super(project);
		this.loadMapScene(16);
		this.msgRoot = msgRoot;
	}

	/*
	 * 2, 5: 打开网页    1, 4: 文本    3, 6: 游戏启动
	 * 77, 109: 发送短信
	 */
	private void confirmAciton(MsgInfo msgInfo, Component context) {
		// Types 1 and 4 do nothing, and any type not listed is ignored.
		if(msgInfo != null) {
			if(msgInfo.cMsgType == 2 || msgInfo.cMsgType == 5) {
				// The browser opens only when the URL is non-empty and contains "http" anywhere.
				if(msgInfo.sUrl != null && !msgInfo.sUrl.equals("") && msgInfo.sUrl.contains("http")) {
					BrowserUtil.openBrowser(msgInfo.sUrl, Common.KEY);
				}
			}else if(msgInfo.cMsgType == 1 || msgInfo.cMsgType == 4) {
				// 文本, 暂时不做处理
			}else if(msgInfo.cMsgType == 3 || msgInfo.cMsgType == 6) {
				Logger.debug("Morgan", "System Message confirmAciton game start, id = " + msgInfo.iGameId);
				// 游戏启动
				Game game = GameManager.getInstance().getGame(msgInfo.iGameId);
				// The game is looked up by id. If it is missing, a dialog is shown; otherwise the
				// message scene exits, moves to show state 7 and selects the game's icon in the
				// main hall.
				if(game == null) {
					// 游戏不存在
					DialogUtil.showComfirmTipsDialog("很抱歉,游戏不存在,请联系客服人员.", msgRoot.getProject(), context);
				}else {
					// 游戏存在，启动
					msgRoot.exitScene();
					msgRoot.setShowState(7);
					msgRoot.mainRoot.getMainHallScene().selectGameIcon(game);
				}
			}else if(msgInfo.cMsgType == 77 || msgInfo.cMsgType == 109)   {
				// 手机号码,发送短信
				if(!msgInfo.sUrl.equals("")) {
					// For SMS types sUrl holds "number,text", split at the first comma: "12345,hi"
					// sends "hi" to "12345". With no comma, or a non-numeric number, nothing is
					// sent.
					int point = msgInfo.sUrl.indexOf(",");
					if(point != -1) {
						String tel = msgInfo.sUrl.substring(0, point);
						if(UtilTools.isNum(tel)) {
							UtilTools.sendSMS(tel, msgInfo.sUrl.substring(point+1), (byte)4);
						}
					}
				}
			}
		}
	}

	public boolean itemAction(Object item, Component sourceComponent) {
		if (super.itemAction(item, sourceComponent)) {
			return true;
		}

		Logger.debug("Morgan", "MessageContextScene itemAction !!");
		if (sourceComponent != null) {
			Logger.debug("Morgan", "<<Container : "
					+ sourceComponent.getClass() + ">>");
		}
		Logger.debug("Morgan", "<< item:" + item.getClass() + ">>");

		// Compares by identity against the button set by the most recent setMessage.
		if (item == confirmButton) {
			MsgInfo info = (MsgInfo) confirmButton.getObjectValue(MSG_CONTENT);
			confirmAciton(info, msgRoot);
			return true;
		}

		return false;
	}

	/**
	 * A null message leaves the screen unchanged; otherwise removeAll clears the previous
	 * message's items first.
	 */
	public synchronized void setMessage(MsgInfo info) {
		if (info != null) {
			removeAll();
			Logger.debug("Morgan", "showSystemMessage, " + info.toString());
			// 标题
			Base title = getBaseInLayout(0, 0);
			StringItem stringItem = new StringItem(info.sTitle, 26);
			stringItem.setMultiLine(false);
			stringItem.setBound(title);
			stringItem.setFontColor(0xff000000);
			stringItem.setBold(true);
			this.append(stringItem);

			// 发送时间
			Base timeBase = this.getBaseInLayout(
					0, 4);
			StringItem timeItem = new StringItem(MessageListScene
					.unixTimestamp2Str(info.lCurrentTime), 16);
			timeItem.setMultiLine(false);
			timeItem.setBound(timeBase);
			timeItem.setFontColor(0xff535353);
			append(timeItem);

			// 内容
			Base contentBase = null;
			// The button appears only for types other than 1 and 4 that have a non-blank
			// left-button label.
			if(info.cMsgType != 1 && info.cMsgType != 4 && info.sLeftButton != null && !info.sLeftButton.trim().equals("")) {
				contentBase = getBaseInLayout(
						0, 8);
				confirmButton = (Sprite)this.getBaseInChipSet(
						1, 0);
				confirmButton.setBound(contentBase);
				confirmButton.setActionListener(this);
				confirmButton.mapFireToAction = true;
				confirmButton.setObjectValue(MSG_CONTENT, info);
				append(confirmButton);

				StringItem confirmButtonString = new StringItem();
				String text = info.sLeftButton;
				// The label keeps at most its first five characters, so a seven-character label
				// loses its last two.
				if(text.length() > 5) {
					text = text.substring(0, 5);
				}
				confirmButtonString.setBold(true);
				confirmButtonString.setString(text, 36);
				confirmButtonString.setBold(true);
				confirmButtonString.setAlign(4);
				confirmButtonString.focusable = false;
				confirmButtonString.setFocusChgAction(0, 0);
				confirmButtonString.unfoucsableColor = 0xffffffff;
				confirmButtonString.setBound(contentBase);
				append(confirmButtonString);
				
				// With a button, the content goes in slot (0, 2); without one, it goes in slot (0,
				// 3).
				contentBase = getBaseInLayout(
						0, 2);
			} else {
				// Removes this sprite from layout map 1's sprite list, so the layout no longer
				// holds it.
				Sprite buttonBase = (Sprite) this.getBaseInLayout(1, 0);
				this.getScene().getLayoutMap(1).getMapSprteList().remove(buttonBase);

				contentBase = getBaseInLayout(
						0, 3);
			}
			TextItem contentItem = new TextItem();
			contentItem.initBound(contentBase.getX(), contentBase.getY(),
					contentBase.getWidth(), contentBase.getHeight());
			contentItem.getStringItem().setFontColor(0xff000000);
			contentItem.getStringItem().setFontSize(20);
			contentItem.setString(info.sContent);
			contentItem.setFocusChgAction(0, 0);
			append(contentItem);
		}
	}
}
