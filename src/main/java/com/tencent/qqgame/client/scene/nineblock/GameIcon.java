/*
 * Draws a game tile in the grid that stacks optional overlays over a game icon: a mask background,
 * download, pause, wait, error or loading animations, progress text, and a name with a shadow.
 * Each add method appends its child only when that slot is empty, and each remove method detaches
 * the child and clears the slot, so a non-null field means the child is attached. The to...State
 * methods combine these calls to move the tile between download and install states. A separate
 * path index places the tile on one point of a movement path.
 */
package com.tencent.qqgame.client.scene.nineblock;

import android.graphics.Rect;

import com.tencent.qqgame.studio.AniItem;
import com.tencent.qqgame.studio.Clip;
import com.tencent.qqgame.studio.Path;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageText;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.util.Logger;

public class GameIcon extends Component {
	/**
	 * Each overlay field holds the child that is now appended, or null; the add methods rely on
	 * null to avoid appending the same kind twice.
	 */
	private AniItem downloadAni;

	private AniItem pauseAni;

	private AniItem errorAni;

	private AniItem waitAni;

	private AniItem loadingAni;

	private StringItem gameName;

	private StringItem gameNameShadow;

	private ImageText processText;

	private Clip imageIcon;

	private Component maskBg;

	private Component recommandTip;

	public float angle;

	/**
	 * Static, so all tiles share this one mutable 90x90 bounds object.
	 */
	public static Rect iconRect = new Rect(0, 0, 90, 90);

	public int arrayIndex;

	public int currentPathIndex;

	/**
	 * Stays null until setPath is called; setCurrentPahIndex does nothing while it is null.
	 */
	Path movePath;

	/**
	 * Like every add method, this is ignored when the slot is already filled, so the first item
	 * passed stays and a later one is never appended.
	 */
	public void addDownloadAni(AniItem ani) {
		if (this.downloadAni == null) {
			this.downloadAni = ani;
			append(this.downloadAni);
		}
	}

	public void addDownloadText(ImageText text) {
		if (this.processText == null) {
			this.processText = text;
			append(this.processText);
		}
	}

	public void addErrorAni(AniItem ani) {
		if (this.errorAni == null) {
			this.errorAni = ani;
			append(this.errorAni);
		}
	}

	public void addIcon(Clip clip) {
		if (this.imageIcon == null) {
			this.imageIcon = clip;
			append(this.imageIcon);
		}
	}

	public void addLoadingAni(AniItem ani) {
		if (this.loadingAni == null) {
			this.loadingAni = ani;
			append(this.loadingAni);
		}
	}

	public void addMaskBg(Component item) {
		if (this.maskBg == null) {
			this.maskBg = item;
			append(this.maskBg);
		}
	}

	public void addPauseAni(AniItem ani) {
		if (this.pauseAni == null) {
			this.pauseAni = ani;
			append(this.pauseAni);
		}
	}

	public void addWaitAni(AniItem ani) {
		if (this.waitAni == null) {
			this.waitAni = ani;
			append(this.waitAni);
		}
	}

	public AniItem getDownloadAni() {
		return downloadAni;
	}

	public AniItem getErrorAni() {
		return errorAni;
	}

	public StringItem getGameName() {
		return this.gameName;
	}

	public StringItem getGameNameShadow() {
		return this.gameNameShadow;
	}

	public Clip getImageIcon() {
		return imageIcon;
	}

	public AniItem getLoadingAni() {
		return loadingAni;
	}

	public Component getMaskBg() {
		return maskBg;
	}

	public AniItem getPauseAni() {
		return pauseAni;
	}

	public ImageText getProcessText() {
		return processText;
	}

	public Component getRecommandTip() {
		return recommandTip;
	}

	public AniItem getWaitAni() {
		return waitAni;
	}

	/**
	 * Hiding the tile recycles the icon's image file, although the clip stays attached.
	 */
	@Override
	public void hideNotify() {
		super.hideNotify();
		releaseIcon();
	}

	/**
	 * The error state counts only while the error animation is the last child, so appending
	 * anything after it makes this return false.
	 */
	public boolean isErrorIcon() {
		return errorAni != null && getLastComponent() == errorAni;
	}

	public void releaseIcon() {
		if (imageIcon != null) {
			imageIcon.getImageItem().getImageFile().recycle();
		}
	}

	public void removeDownloadAni() {
		if (downloadAni != null) {
			remove(this.downloadAni);
			downloadAni = null;
		}
	}

	public void removeErrorAni() {
		if (errorAni != null) {
			remove(errorAni);
			errorAni = null;
		}
	}

	public void removeIcon() {
		if (imageIcon != null) {
			remove(imageIcon);
			imageIcon = null;
		}
	}

	public void removeLoadingAni() {
		if (loadingAni != null) {
			remove(loadingAni);
			loadingAni = null;
		}
	}

	public void removeMaskBg() {
		if (maskBg != null) {
			remove(maskBg);
			maskBg = null;
		}
	}

	public void removePauseAni() {
		if (pauseAni != null) {
			remove(pauseAni);
			pauseAni = null;
		}
	}

	public void removeProcessText() {
		if (processText != null) {
			remove(processText);
			processText = null;
		}
	}

	public void removeWaitrAni() {
		if (waitAni != null) {
			remove(waitAni);
			waitAni = null;
		}
	}

	/**
	 * The other tile's clip is inserted at the same child index, which keeps the child order, and
	 * then this tile's old image is recycled. Both tiles then refer to one clip. If this tile has
	 * no clip, no child matches and nothing changes.
	 */
	public void replaceIconFrom(GameIcon icon) {
		if (icon == null) {
			return;
		}
		for (int i = 0; i < getComponentsCount(); i++) {
			Component comp = getComponent(i);
			if ((comp != null) && (comp == getImageIcon())) {
				remove(i);
				insert(icon.imageIcon, i);
				imageIcon.getImageItem().getImageFile().recycle();
				imageIcon = icon.imageIcon;
				break;
			}
		}
	}

	/**
	 * 设置当前的游戏的在图中的位置,只做UI上的显示,不负责逻辑的运算.
	 */
	public void setCurrentPahIndex(int index) {
		// The index wraps onto the path's points. With 8 points, 10 gives 2, and -3 gives -3 % 8 =
		// -3, then 8 + -3 = 5.
		if (movePath != null) {
			this.currentPathIndex = index % movePath.getPointCount();
			if (this.currentPathIndex < 0) {
				currentPathIndex = movePath.getPointCount() + currentPathIndex;
			}
			int[] data = movePath.getPoint(this.currentPathIndex);
			moveTo(data[0], data[1]);
		}
	}

	/**
	 * This and the other set methods assign the field without appending the child, unlike the add
	 * methods.
	 */
	public void setErrorAni(AniItem errorAni) {
		this.errorAni = errorAni;
	}

	public void setGameName(String name, Component item) {
		// Names longer than six characters are cut to their first six.
		String gn = name != null ? (name.length() > 6 ? name.substring(0, 6)
				: name) : name;
		if (gameName != null) {
			gameName.setString(gn, 20);
			// Object value 1 of item gives the name colour and value 0 gives the shadow colour.
			gameName.unfoucsableColor = (Integer) item.getObjectValue(1);
			gameName.setAlign(4);

			gameNameShadow.setString(gn, 20);
			gameNameShadow.unfoucsableColor = (Integer) item.getObjectValue(0);
			gameNameShadow.setAlign(4);
		} else {
			remove(gameNameShadow);
			remove(gameName);
			// The shadow is appended first and sits one pixel below the name's bounds, so it comes
			// before the name in child order.
			gameNameShadow = new StringItem(gn, 20);
			gameNameShadow.unfoucsableColor = (Integer) item.getObjectValue(0);
			gameNameShadow.setAlign(4);
			gameNameShadow.setPosition(item.x, item.y + 1);
			gameNameShadow.setSize(item.width, item.height);
			gameNameShadow.focusable = false;
			append(gameNameShadow);

			gameName = new StringItem(gn, 20);
			gameName.unfoucsableColor = (Integer) item.getObjectValue(1);
			gameName.setAlign(4);
			gameName.setBound(item);
			gameName.focusable = false;
			append(gameName);
		}
	}

	public void setPath(Path p) {
		this.movePath = p;
	}

	public void setProcessText(ImageText it) {
		this.processText = it;
	}

	public void setRecommandTip(Component recommandTip) {
		this.recommandTip = recommandTip;
	}

	public void setWaitAni(AniItem ani) {
		this.waitAni = ani;
	}

	/**
	 * Any download animation already attached stays, because addDownloadAni ignores a filled slot.
	 */
	public void toContinueState(AniItem continueAni) {
		removeErrorAni();
		removePauseAni();
		removeWaitrAni();
		// 正在下载的和继续下载的动画是没有区别的.
		addDownloadAni(continueAni);
	}

	/**
	 * Only this method and toFinishState are synchronized on the tile.
	 */
	public synchronized void toErrorState(AniItem errorAni) {
		removeDownloadAni();
		addErrorAni(errorAni);
	}

	/**
	 * Clears every overlay but keeps the icon clip, the name and the recommend tip.
	 */
	public synchronized void toFinishState() {
		Logger.debug("", "toFinishState");
		removeMaskBg();
		removeDownloadAni();
		removePauseAni();
		removeWaitrAni();
		removeProcessText();
		removeLoadingAni();
		removeErrorAni();
	}

	/**
	 * Nothing is removed first, so an existing mask or loading animation keeps its slot.
	 */
	public void toLoadingState(Component bg, AniItem loadingAni) {
		addMaskBg(bg);
		addLoadingAni(loadingAni);
	}

	public void toPauseState(AniItem pauseAni) {
		removeDownloadAni();
		addPauseAni(pauseAni);
	}

	public void toStartState(Component maskBg, AniItem downloadAni,
			ImageText startText, boolean start) {
		removeErrorAni();
		removePauseAni();
		addMaskBg(maskBg);
		// The same animation goes into the download slot when start is true and into the pause
		// slot otherwise.
		if (start) {
			addDownloadAni(downloadAni);
		} else {
			addPauseAni(downloadAni);
		}
		addDownloadText(startText);
	}

	public void toWaitState(AniItem waitAni) {
		removeDownloadAni();
		removePauseAni();
		removeErrorAni();
		addWaitAni(waitAni);
	}

	/**
	 * Does nothing while no progress text is attached.
	 */
	public void updateImageText(String text) {
		if (processText != null) {
			this.processText.setString(text);
		}
	}
}
