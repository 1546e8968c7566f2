/*
 * Builds one row of a game list inside a StudioWindow: a striped background, an icon, text items
 * and an action button, each appended as a child component. The row's bounds come from layout slot
 * (0,12), and every child is placed by subtracting itemArea's left/top from another layout slot,
 * so children sit in row-local coordinates. Each setter removes its previous child before
 * appending a new one, so they can safely run again. showNotify rebuilds the row through
 * updateItem and hideNotify releases the icon.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Rect;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;

public class GameListItem extends Component implements
		Base.OnStateChangeListener {

	/**
	 * Keys under which the action button stores this row and its button kind, so the parent
	 * window, as the button's action listener, can read both.
	 */
	public static final int OBJECT_KEY_LISTITEM = 0;

	public static final int INT_KEY_BUTTON_ID = 0;
	private Sprite bg;
	private GameIcon gameIcon;
	Game game;
	private int gameID;
	private int parentID;
	private Component gameAction;
	private StringItem gameName, gamePlayers, gameLabel;
	private Component newFlag;
	private int index;
	private StudioWindow parent;
	/**
	 * Row bounds in window coordinates; its left/top are subtracted from layout slot positions to
	 * turn them into child offsets.
	 */
	private Rect itemArea = new Rect();
	private boolean isFolder = false;
	/**
	 * Current blink animation, or null once notifyEnd has removed it.
	 */
	private Action blink;

	/**
	 * gameID and parentID are read only here, so later updateItem calls do not refresh them.
	 */
	public GameListItem(Game game, StudioWindow sw, int index) {

		this.game = game;
		gameID = game.getUnitInfo().iGameId;
		parentID = game.getUnitInfo().iParentId;
		this.parent = sw;
		bg = new Sprite();
		// Layout slot (0,12) defines the row rectangle; its width and height become this
		// component's size.
		Base b = sw.getBaseInLayout(0, 12);

		int x0 = b.getX();
		int y0 = b.getY();
		int x1 = b.getX() + b.getWidth();
		int y1 = b.getY() + b.getHeight();

		itemArea.set(x0, y0, x1, y1);

		setSize(itemArea.width(), itemArea.height());
		this.index = index;
		setBg();
		GameIcon temp = GameManager.getInstance().makeGameComponent(game, null,
				true, GameIcon.iconRect, "default.png");

		setGameIcon(temp);
		setGameName(game);
		setGamePlayers(game);
		setGameLable(game);
		setNewFlag(game);
		setGameAction(game);
	}

	/**
	 * When isFolder is false no name is shown, yet setFolderAction still runs; players, label and
	 * new flag are never created here, so their getters return null.
	 */
	public GameListItem(Game game, StudioWindow sw, int index, boolean isFolder) {
		this.isFolder = isFolder;
		this.game = game;
		gameID = game.getUnitInfo().iGameId;
		parentID = game.getUnitInfo().iParentId;
		this.parent = sw;
		bg = new Sprite();
		Base b = sw.getBaseInLayout(0, 12);

		int x0 = b.getX();
		int y0 = b.getY();
		int x1 = b.getX() + b.getWidth();
		int y1 = b.getY() + b.getHeight();

		itemArea.set(x0, y0, x1, y1);
		this.index = index;

		setSize(itemArea.width(), itemArea.height());
		setBg();
		GameIcon temp = GameManager.getInstance().makeGameComponent(game, null,
				true, GameIcon.iconRect, "folder.png");

		setGameIcon(temp);
		if (this.isFolder) {
			setFolderName(game);
		}

		setFolderAction(game);
	}

	/**
	 * Even and odd indexes pick chip (1,1) and (1,4), striping the list; for example index 3 gives
	 * 3 % 2 = 1, so (1,4). A negative index gives a negative remainder and also takes the odd
	 * branch. Removing bg first keeps a single background child when updateItem calls this again.
	 */
	private void setBg() {
		remove(bg);
		if (index % 2 == 0) {
			bg.copyFrom((Sprite) parent.getBaseInChipSet(1, 1));
		} else {
			bg.copyFrom((Sprite) parent.getBaseInChipSet(1, 4));
		}
		bg.setOnLongClickListener(parent);
		append(bg);

	}

	public Sprite getBg() {
		return bg;
	}

	public Component getGameAction() {
		return gameAction;
	}

	public int getGameID() {
		return gameID;
	}

	public GameIcon getGameIcon() {
		return gameIcon;
	}

	public StringItem getGameName() {
		return gameName;
	}

	public StringItem getGamePlayers() {
		return gamePlayers;
	}

	public int getIndex() {
		return index;
	}

	public Component getNewFlag() {
		return newFlag;
	}

	public int getParentID() {
		return parentID;
	}

	/**
	 * Icons are released while hidden; showNotify rebuilds them through updateItem.
	 */
	public void hideNotify() {
		super.hideNotify();
		releaseGIcon();
	}

	public boolean isFolder() {
		return isFolder;
	}

	/**
	 * In this class, only the blink Action registers this row as its state listener, so this runs
	 * when the blink finishes and removes it.
	 */
	public void notifyEnd(Base animationSprite) {
		// 如果闪烁已经播放完毕
		if (this.blink != null) {
			remove(this.blink);
			this.blink = null;
		}
	}

	public void notifyStart(Base animationSprite) {
	}

	public void releaseGIcon() {
		if (gameIcon != null) {
			gameIcon.releaseIcon();
		}
	}

	public void removeGameAction() {
		remove(gameAction);
	}

	/**
	 * Any earlier blink is removed first so repeated calls never stack animations.
	 */
	public void setBlink() {
		remove(blink);
		blink = null;

		Base blinkLayout = parent.getBaseInLayout(0, 2);

		blink = new Action();
		blink.copyFrom(((Sprite) parent.getBaseInChipSet(1, 0)).getBase(0));
		blink.focusable = false;

		blink.setOnStateChangeListener(this);

		if (blink != null) {
			// Centred in the icon slot: with slot x 100, width 80, blink width 60 and
			// itemArea.left 20, x = 100 - 20 + 10 = 90.
			blink.setPosition(
					blinkLayout.x - itemArea.left
							+ (blinkLayout.width - blink.getWidth()) / 2,
					blinkLayout.y - itemArea.top
							+ (blinkLayout.height - blink.getHeight()) / 2);
			append(blink);

		}
	}

	/**
	 * Wap, Flash and HTML5 entries return early and keep whatever button they already had. Unlike
	 * setGameAction, this button gets no listener, button id or row reference.
	 */
	public void setFolderAction(Game gItem) {
		if (gItem == null || gItem.isWap() || gItem.isFlashGame() || gItem.isHtml5Game()) {
			return;
		}

		remove(gameAction);
		gameAction = null;
		Sprite temp = new Sprite();
		parent.getProject();
		Base actionLayout = parent.getBaseInLayout(0, 10);

		temp.copyFrom((Sprite) parent.getBaseInChipSet(1, 16));
		gameAction = temp.toAniItem(true);

		if (gameAction != null) {
			gameAction.setPosition(
					actionLayout.x
							- itemArea.left
							+ (actionLayout.width - gameAction.getWidth()) / 2,
					actionLayout.y
							- itemArea.top
							+ (actionLayout.height - gameAction.getHeight()) / 2);
			append(gameAction);
		}

	}

	/**
	 * Unlike setGameName, the name is centred vertically on the whole row, not on slot (0,3)'s y.
	 */
	public void setFolderName(Game g) {
		remove(gameName);
		gameName = null;
		gameName = new StringItem(g.getUnitInfo().sUnitName);
		Base nameLayout = parent.getBaseInLayout(0, 3);
		gameName.setPosition(nameLayout.x - itemArea.left,
				(itemArea.height() - gameName.getHeight()) / 2);
		gameName.focusable = false;

		gameName.unfoucsableColor = 0xFFFFFFFF;
		gameName.setFontSize(30);
		append(gameName);
	}

	// 设置游戏按钮的状态:更新、启动、下载、下载中、等待下载
	public void setGameAction(Game gItem) {
		// Wap, Flash and HTML5 entries get no button and keep any existing one.
		if (gItem == null || gItem.isWap() || gItem.isFlashGame() || gItem.isHtml5Game()) {
			return;
		}

		remove(gameAction);
		gameAction = null;
		Logger.debug("", ">> setGameAction g>>" + gItem);
		Sprite temp = new Sprite();
		parent.getProject();
		Base actionLayout = parent.getBaseInLayout(0, 10);

		// Download tasks are keyed by the game id as a string.
		TaskModel downloadTask = TaskManager.getInstance().getTask(
				String.valueOf(gItem.getUnitInfo().iGameId));
		// A pending update wins over any download state and gives button id 20. Otherwise: no task
		// and installed gives 24, no task and not installed 21, a downloading task 22, any other
		// task state 23.
		if(gItem.checkGameUpdate())
		{
			temp.copyFrom((Sprite) parent.getBaseInChipSet(1, 9));
			gameAction = temp.toAniItem(true);
			gameAction
					.setIntValue(INT_KEY_BUTTON_ID, 20);
		} else {
			if (downloadTask == null) {// 任务列表中无此任务
				// 判断是启动还是下载
				if (gItem.isInstalled()) {
					temp.copyFrom((Sprite) parent
							.getBaseInChipSet(1, 7));
					gameAction = temp.toAniItem(false);
					gameAction.setIntValue(INT_KEY_BUTTON_ID, 24);
				} else {
					temp.copyFrom((Sprite) parent
							.getBaseInChipSet(1, 8));
					gameAction = temp.toAniItem(false);
					gameAction.setIntValue(INT_KEY_BUTTON_ID, 21);
				}
			} else if (downloadTask.isDownloadingState()) {
				temp.copyFrom((Sprite) parent
						.getBaseInChipSet(1, 3));
				gameAction = temp.toAniItem(true);
				gameAction.setIntValue(INT_KEY_BUTTON_ID, 22);
			} else {
				temp.copyFrom((Sprite) parent
						.getBaseInChipSet(1, 2));
				gameAction = temp.toAniItem(true);
				gameAction.setIntValue(INT_KEY_BUTTON_ID, 23);
			}
		}

		if (gameAction != null) {
			gameAction.setPosition(
					actionLayout.x
							- itemArea.left
							+ (actionLayout.width - gameAction.getWidth()) / 2,
					actionLayout.y
							- itemArea.top
							+ (actionLayout.height - gameAction.getHeight()) / 2);

			// Padding repeats the same centring gaps used for the position.
			gameAction.setPadding(
					(short) ((actionLayout.width - gameAction.getWidth()) / 2),
					(short) ((actionLayout.height - gameAction.getHeight()) / 2));
			// The parent window receives the button's actions and finds this row under
			// OBJECT_KEY_LISTITEM.
			gameAction.mapFireToAction = true;
			gameAction.setActionListener(parent);
			gameAction.setObjectValue(OBJECT_KEY_LISTITEM, this);
			append(gameAction);
		}

	}

	public void setGameID(int gameID) {
		this.gameID = gameID;
	}

	/**
	 * A null icon is ignored, keeping the current one. If an icon already exists, replaceIconFrom
	 * copies into it, so the same instance stays referenced, while centring uses the new icon's
	 * size.
	 */
	public void setGameIcon(GameIcon gi) {
		if (gi == null) {
			return;
		}
		remove(gameIcon);
		if (gameIcon != null) {
			gameIcon.replaceIconFrom(gi);
		} else {
			gameIcon = gi;
		}
		Base iconLayout = parent.getBaseInLayout(0, 2);
		if (this.gameIcon != null) {
			gameIcon.focusable = false;

			gameIcon.setPosition(
					iconLayout.x - itemArea.left
							+ (iconLayout.width - gi.getWidth()) / 2,
					iconLayout.y - itemArea.top
							+ (iconLayout.height - gi.getHeight()) / 2);

			append(this.gameIcon);
		}

	}

	public void setGameLable(Game g) {

		remove(gameLabel);
		gameLabel = null;
		// Null or empty labels leave gameLabel null and show nothing.
		if (g.getUnitInfo().sLabel != null
				&& g.getUnitInfo().sLabel.length() > 0) {
			gameLabel = new StringItem(g.getUnitInfo().sLabel);
			gameLabel.focusable = false;
			Base lableLayout = parent.getBaseInLayout(0, 9);

			gameLabel.setPosition(lableLayout.x - itemArea.left, lableLayout.y
					- itemArea.top + (lableLayout.height - gameLabel.getHeight())/2);
			gameLabel.unfoucsableColor = 0xFF7C9EBF;
			gameLabel.setFontSize(18);
			append(gameLabel);
		}

	}

	public void setGameName(Game g) {
		remove(gameName);
		gameName = null;
		gameName = new StringItem(g.getUnitInfo().sUnitName);
		Base nameLayout = parent.getBaseInLayout(0, 3);
		gameName.setPosition(nameLayout.x - itemArea.left,
				nameLayout.y - itemArea.top+ (nameLayout.height - gameName.getHeight())/2);
		gameName.focusable = false;

		gameName.unfoucsableColor = 0xFFFFFFFF;
		gameName.setFontSize(30);
		append(gameName);
	}

	public void setGamePlayers(Game g) {
		remove(gamePlayers);
		gamePlayers = null;
		// Negative counts hide the line; a count of 120 shows as "120人在线".
		if (g.getOnLinePlayers() >= 0) {
			gamePlayers = new StringItem(g.getOnLinePlayers() + "人在线");
			Base playerLayout = parent.getBaseInLayout(0, 8);

			gamePlayers.setPosition(playerLayout.x - itemArea.left,
					playerLayout.y - itemArea.top + (playerLayout.height - gamePlayers.getHeight())/2);
			gamePlayers.focusable = false;
			gamePlayers.unfoucsableColor = 0xFF9CBFE0;
			gamePlayers.setFontSize(18);
			append(gamePlayers);
		}

	}

	/**
	 * Must run after setGameName: the flag is placed 2 pixels right of the drawn name text and
	 * centred on its height. Without a name it is created but never appended.
	 */
	public void setNewFlag(Game g) {
		if (g == null) {
			return;
		}
		remove(newFlag);
		newFlag = null;

		if (g.isNew()) {

			if (newFlag == null) {
				Sprite temp = new Sprite();
				temp.copyFrom((Sprite) parent.getBaseInChipSet(1, 6));
				newFlag = temp.toAniItem(false);

				if (gameName != null) {
					newFlag.setPosition(
							gameName.getX()
									+ Graphics.stringWidth(gameName.getString(),
											gameName.getPaint(), false)
									+ 2,
							gameName.getY() + (gameName.getHeight() - newFlag
									.getHeight()) / 2);

					append(newFlag);
				}
			}
		}
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	@Override
	public void showNotify() {
		super.showNotify();
		updateItem(game, index);
	}

	/**
	 * The icon fallback follows game.isFolder(), while the folder-or-game branch follows this
	 * row's isFolder field.
	 */
	public void updateItem(Game game, int index) {

		setBg();

		// 设置icon
		GameIcon temp = GameManager.getInstance().makeGameComponent(game, null,
				false, GameIcon.iconRect,
				game.isFolder() ? "folder.png" : "default.png");
		setGameIcon(temp);
		if (isFolder) {
			setFolderName(game);
			setFolderAction(game);
		} else {
			setGameName(game);
			setGamePlayers(game);
			setGameLable(game);
			setNewFlag(game);
			setGameAction(game);
		}

	}
}
