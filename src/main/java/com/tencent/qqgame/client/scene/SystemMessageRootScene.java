/*
 * Shows the system messages in a dialog that slides a panel in and out, holding either a message
 * list or one message's detail view plus a title bar rebuilt to match. The constructor calls
 * initScene, which swaps the shared scrollbar sprite, fills mainPanel through setState, places it
 * above or inside showRect, and then builds the status bar. Each handle call advances the slide
 * state machine in mainPanelmove one step until showState reaches SHOW_NORMAL. Closing sets
 * SHOW_UP, which disposes the dialog once the panel has left the show area. exitScene must run
 * before leaving so the shared scrollbar sprite is restored.
 */
package com.tencent.qqgame.client.scene;

import android.view.KeyEvent;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ScrollPanel;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ScrollBar;

public class SystemMessageRootScene extends StudioDialog {

	/** 展开状态：主要控制移动 */
	public static final int SHOW_DOWN = 1; // 展开

	public static final int SHOW_OVER = 2; // 展开

	public static final int SHOW_BACK = 3; // 回退

	public static final int SHOW_FIX = 4; // 回位

	public static final int SHOW_NORMAL = 5; // 展开稳定

	public static final int SHOW_DOWN_BACK = 6;

	public static final int SHOW_UP = 7; // 收回

	private Base showRect; // 显示区域

	/**
	 * Shared by all slide states: speed changes only when it reaches 2 or 4, it is then reset, and
	 * it is not cleared on state changes.
	 */
	private int fCount; // 场景自己的Frame计数

	/**
	 * Evaluates to 133 and is reloaded into showSpeed at every DOWN or UP start.
	 */
	private final int showInitSpeed = 86 + 47; // 下来的初始速度

	private int showSpeed; // 下拉上收的速度

	/**
	 * Speed step added or removed each time fCount wraps.
	 */
	private final int addV = 10;

	private final int addF = 2;

	private final int overDistance = 15; // 划过松开之间的距离

	private final int fixDistance = 5; // 回弹的距离

	/**
	 * 状态 STATE_MESSAGE_LIST：窗口显示为消息列表 STATE_MESSAGE_CONTEXT：窗口显示消息的内容
	 */

	public static final int STATE_MESSAGE_LIST = 1;

	public static final int STATE_MESSAGE_CONTEXT = 2;

	public static final int STATE_MESSAGE_POP = 3;

	/**
	 * One of the STATE_MESSAGE_ values; it starts at 0, so the first setState always acts.
	 */
	private int stateScene;

	/** 场景*/
	protected StudioWindow statusBar;

	/**
	 * Holds whichever content view is current; its size follows that child and drives both the
	 * placement and showRect.
	 */
	private Component mainPanel;

	/**
	 * Only one of msgList and msgContext is kept, because setState hides and drops the other.
	 */
	private MessageListScene msgList;

	private MessageContextScene msgContext;

	protected RootComponent mainRoot;

	/** 主控件状态 */
	private int showState;

	public SystemMessageRootScene(Project project, RootComponent mainRoot_,
			int pullEventValue) {
		super(project);

		mainRoot = mainRoot_;
		initScene(pullEventValue);
	}

	/**
	 * 创建消息详细信息场景
	 */
	private void createMsgContextScene() {
		msgContext = new MessageContextScene(project, this);
		msgContext.setPosition(0, 0);
	}

	/**
	 * 创建消息列表场景
	 */
	private void createMsgListScene() {
		msgList = new MessageListScene(project, this);
		msgList.setPosition(0, 0);
	}

	/**
	 * 初始化数据.
	 */
	private void initScene(int pullEventValue) {
		// The scrollbar and WIDTH_SCROLLBAR are static on ScrollPanel, so switching to object (5,
		// 96) affects every scroll panel until exitScene puts (5, 95) back.
		ScrollBar scrollbar = ScrollPanel.getScrollBar();
		Sprite sp = (Sprite) project.getObject(5, 96);
		scrollbar.setSprite(sp);
		ScrollPanel.WIDTH_SCROLLBAR = scrollbar.getWidth();

		mainPanel = new Component();
		int offsetY = this.mainRoot.getMainHallScene().getBaseInLayout(0, 0).y;

		// setState must come first because it sizes mainPanel from its child, and the positions
		// below use that width and height.
		setState(pullEventValue);
		switch (pullEventValue) {
		case STATE_MESSAGE_LIST:
			setShowState(SHOW_DOWN);
			// Centred horizontally and placed a full height above offsetY, so SHOW_DOWN slides it
			// into view; for example, offsetY 80 and height 600 give y = -520. Other states start
			// in place.
			mainPanel.setPosition(
					(mainRoot.getMainHallScene().width - mainPanel.width) / 2,
					offsetY - mainPanel.height);
			break;
		default:
			setShowState(SHOW_NORMAL);
			mainPanel.setPosition(
					(mainRoot.getMainHallScene().width - mainPanel.width) / 2,
					offsetY);
			break;
		}

		append(mainPanel);

		// The resting area: mainPanel's x and size at offsetY, used by the slide states as both
		// the target and the overshoot reference.
		showRect = new Base();
		showRect.setPosition(mainPanel.x, offsetY);
		showRect.setSize(mainPanel.width, mainPanel.height);

		createStatusBar(pullEventValue); // 创建标题栏
		append(statusBar);
	}

	/**
	 * Advances the slide by one frame. Returns false only for states it does not animate,
	 * SHOW_NORMAL and unknown values.
	 */
	private boolean mainPanelmove() {
		boolean result = true;
		switch (showState) {
		case SHOW_DOWN: {
			// Speed rises by 10 every second frame, so from 133 the steps are 133, 143, 143, 153
			// and so on, until y passes showRect.y and the panel snaps to rest.
			fCount++;
			if (fCount == 2) {
				fCount = 0;
				showSpeed += addV;
			}
			mainPanel.y += showSpeed;
			if (mainPanel.y > showRect.y) {
				showState = SHOW_NORMAL;
				mainPanel.y = showRect.y;
			}
			break;
		}
		case SHOW_UP: {
			// Speed grows by 10 every frame. The bottom-edge test comes before the move, so
			// dispose runs on the first frame after the panel has fully cleared the top of
			// showRect.
			showSpeed += addV;
			if (mainPanel.y + mainPanel.height < showRect.y) {
				SystemMessageRootScene.this.dispose();
			} else
				mainPanel.y -= showSpeed;
			break;
		}
		case SHOW_OVER: {
			// Overshoot: speed decays by 10 every second frame while the panel keeps moving down.
			// Once speed drops below 1 or the panel is more than 15 below rest, SHOW_BACK takes
			// over.
			fCount++;
			if (fCount == 2) {
				fCount = 0;
				showSpeed -= addV;
			}
			if (showSpeed < 1 || mainPanel.y > showRect.y + overDistance) {
				showState = SHOW_BACK;
			} else
				mainPanel.y += showSpeed;

			break;
		}
		case SHOW_BACK: {
			// Moves up, speeding up every fourth frame, until the panel is more than 5 above rest;
			// SHOW_FIX then moves it down and snaps it to showRect.y.
			fCount++;
			if (fCount == 4) {
				fCount = 0;
				showSpeed += addV;
			}
			if (mainPanel.y < showRect.y - fixDistance)
				showState = SHOW_FIX;
			else
				mainPanel.y -= showSpeed;
			break;
		}
		case SHOW_FIX: {
			fCount++;
			if (fCount == 4) {
				fCount = 0;
				showSpeed += addV;
			}
			if (mainPanel.y > showRect.y) {
				showState = SHOW_NORMAL;
				mainPanel.y = showRect.y;
			} else
				mainPanel.y += showSpeed;
			break;
		}
		case SHOW_DOWN_BACK: {
			// Same decay as SHOW_OVER, but it ends by switching to SHOW_UP with a fresh speed of
			// 133, so the panel dips and then retracts.
			fCount++;
			if (fCount == 2) {
				fCount = 0;
				showSpeed -= addV;
			}
			if (showSpeed < 1 || mainPanel.y > showRect.y + overDistance) {
				showState = SHOW_UP;
				showSpeed = showInitSpeed;
			} else
				mainPanel.y += showSpeed;
			break;
		}
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * 创建StatusBar
	 */
	public void createStatusBar(final int scene) {
		// Any previous bar is emptied and dropped here; taking it off the dialog is left to
		// updateBar.
		if (statusBar != null) {
			statusBar.removeAll();
			statusBar = null;
		}

		statusBar = new StudioDialog(this.project, 5) {
			@Override
			public void handle() {
				super.handle();
			}
		};

		Base statusBarsBound = this.mainRoot.getMainHallScene().getBaseInLayout(0, 6);
		statusBar.setBound(statusBarsBound);
		statusBar.setActionListener(this);

		Base place = statusBar.getBaseInLayout(0, 2);
		Sprite title = null;
		// Detail and pop-up views share the (1, 1) title; the list and any other value use (1, 0).
		switch (scene) {
		case STATE_MESSAGE_CONTEXT:
		case STATE_MESSAGE_POP:
			title = (Sprite) statusBar.getBaseInChipSet(1, 1);
			break;
		default:
			title = (Sprite) statusBar.getBaseInChipSet(1, 0);
		}
		Logger.debug("Benson", "SystemMessageScene, title = "
				+ title.toString());
		title.setPosition(place.x, place.y);
		statusBar.append(title);

		Sprite button = null;
		Base buttonBound = null;
		switch (scene) {
		case STATE_MESSAGE_CONTEXT:
			buttonBound = statusBar.getBaseInLayout(0, 0);
			button = new Sprite();
			button.copyFrom((Sprite) statusBar.getBaseInChipSet(1, 2));
			button.mapFireToAction = true;
			// In detail view the button returns to the list and rebuilds the bar with value 1, the
			// list layout.
			button.setActionListener(new Component() {
				@Override
				public boolean itemAction(Object action, Component component) {
					SystemMessageRootScene.this.setState(SystemMessageRootScene.STATE_MESSAGE_LIST);
					SystemMessageRootScene.this.updateBar(1);
					return true;
				}

			});
			break;
		case STATE_MESSAGE_LIST:
		default:
			buttonBound = statusBar.getBaseInLayout(0, 1);
			button = new Sprite();
			button.copyFrom((Sprite) statusBar.getBaseInChipSet(1, 3));
			button.mapFireToAction = true;
			button.setActionListener(new Component() {
				@Override
				public boolean itemAction(Object action, Component component) {
					// Ignored while the panel is sliding. At rest it restores the scrollbar; a
					// pop-up then closes at once, while the list slides up through SHOW_UP.
					if (SystemMessageRootScene.this.showState == SHOW_NORMAL) {
						SystemMessageRootScene.this.exitScene();
						if (scene == STATE_MESSAGE_POP)
							SystemMessageRootScene.this.dispose();
						else {
							SystemMessageRootScene.this.showSpeed = showInitSpeed;
							// 改变状态，让下拉图标往上收
							SystemMessageRootScene.this.showState = SHOW_UP;
						}
					}
					return true;
				}
			});
		}
		Logger.debug("Benson", "SystemMessageScene button = "
				+ button.toString());
		button.setBound(buttonBound);
		statusBar.append(button);
	}

	/**
	 * Refreshes the hall's message count, then restores the shared scrollbar sprite (5, 95) and
	 * width that initScene replaced.
	 */
	public void exitScene() {
		this.mainRoot.getMainHallScene().updateMesaageNum();
		ScrollBar scrollbar = ScrollPanel.getScrollBar();
		Sprite sp = (Sprite) project.getObject(5, 95);
		scrollbar.setSprite(sp);
		ScrollPanel.WIDTH_SCROLLBAR = scrollbar.getWidth();
	}

	public MessageContextScene getMsgContextScene() {
		return msgContext;
	}

	/**
	 * Returns the live rest rectangle, so changes to it move the slide target.
	 */
	public Base getShowRect() {
		return showRect;
	}

	public void handle() {
		super.handle();
		// While animating, each frame moves the panel one step and marks the whole dialog area for
		// redraw; at rest nothing is repainted here.
		if(showState != SHOW_NORMAL) {
			mainPanelmove();
			addToFreshRect(0, 0, width, height);
		}
	}

	public boolean keyPressed(int keyCode) {
		Logger.debug("Benson",
				"--SystemMessageRootScene-- stateScene = :" + stateScene);
		// 4 为返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed, even mid-slide when the list case does nothing. The list
			// slides away, the detail view returns to the list, and a pop-up restores the
			// scrollbar and closes at once.
			switch (stateScene) {
			case STATE_MESSAGE_LIST:
				if (showState == SHOW_NORMAL) {
					exitScene();
					showSpeed = showInitSpeed;
					// 改变状态，让下拉图标往上收
					showState = SHOW_UP;
				}
				break;
			case STATE_MESSAGE_CONTEXT:
				setState(STATE_MESSAGE_LIST);
				updateBar(1);
				break;
			case STATE_MESSAGE_POP:
				exitScene();
				dispose();
				break;
			default:
				break;
			}
			return true;
		}
		else if (super.keyPressed(keyCode))
			return true;
		return false;
	}

	/**
	 * 设置显示区域
	 */
	public void setShowRect(Base rect) {
		showRect = rect;
	}

	/**
	 * 设置当前的位移和状态.
	 */
	public void setShowState(int showState) {
		this.showState = showState;
		// Only SHOW_DOWN and SHOW_UP reset the speed to 133; every other state keeps the current
		// showSpeed.
		switch (showState) {
		case SHOW_DOWN:
		case SHOW_UP:
			showSpeed = showInitSpeed;
			break;
		case SHOW_OVER:
		case SHOW_BACK:
		case SHOW_DOWN_BACK:
			break;
		}
	}

	/**
	 * 切换场景
	 */
	public void setState(int state) {
		// Repeating the current state does nothing. Detail and pop-up share one
		// MessageContextScene, and the view being replaced is hidden and dropped, so returning to
		// it builds a fresh one.
		if (stateScene != state) {
			stateScene = state;
			switch (stateScene) {
			case STATE_MESSAGE_LIST:
				if (msgList == null)
					createMsgListScene();
				if (msgContext != null) {
					msgContext.hideNotify();
					msgContext = null;
				}
				// mainPanel is emptied and resized to the new child but keeps its position. A
				// state outside the three known ones updates stateScene only.
				mainPanel.removeAll();
				mainPanel.setSize(msgList.width, msgList.height);
				mainPanel.append(msgList);
				break;
			case STATE_MESSAGE_CONTEXT:
			case STATE_MESSAGE_POP:
				if (msgContext == null)
					createMsgContextScene();
				if (msgList != null) {
					msgList.hideNotify();
					msgList = null;
				}
				mainPanel.removeAll();
				mainPanel.setSize(msgContext.width, msgContext.height);
				mainPanel.append(msgContext);
				break;
			}
		}

	}

	/**
	 * 重新构造Bar
	 */
	public void updateBar(int scene) {
		// The old bar must be removed before createStatusBar replaces the field; otherwise the
		// dialog would keep the old bar.
		remove(statusBar);
		createStatusBar(scene);
		append(statusBar);
	}
}
