/*
 * A popup window that a host component shows by adding it to the host's pop list through
 * showAsDialog, and that removes itself again through dispose. It closes on a timer run from
 * handle, on the back or menu key, on an unhandled item action when close authority is set, or on
 * a touch outside its bounds when it is not modal. dispose tells the action listener with a null
 * item and asks the host to repaint its whole area. The setTextDialog overloads build a read-only
 * TextItem, center it in a rectangle, and install it as the single content child through
 * setDialog.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Rect;
import android.view.KeyEvent;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.StudioWindow;

public class StudioDialog extends StudioWindow {

	/**
	 * When true, any key or item action that the superclass leaves unhandled, and the back key,
	 * close the dialog.
	 */
	private boolean isCloseAuth;
	/**
	 * A negative value turns off auto-close, and -1 is the starting value.
	 */
	private long timerDelay = -1l;
	private long startShowTime;
	/**
	 * Selects the timer mode: true counts down 100 per handle call, false compares wall-clock time
	 * against startShowTime.
	 */
	private boolean countShowTime;
	private Component dialogObject;
	private Base actionSprite;
	private boolean closeDialogKeyEventBack = true;
	private boolean closeDialogKeyEventMenu = false;
	/**
	 * The host this dialog is attached to, or null when it is not shown; dispose and isDisposed
	 * both depend on it.
	 */
	protected Component motherWindow;

	public StudioDialog() {
		setFocusChgAction(0, 0);
		setFireKeyAction(0);
	}

	public StudioDialog(Project p) {
		super(p);
	}

	public StudioDialog(Project p, int roomID) {
		super(p);
		setCanHandleMessageAsPop(false);
		this.loadMapScene(roomID);
		setFocusChgAction(0, 0);
	}

	public StudioDialog(String filename, int roomID) {
		this.loadPakProject(filename);
		this.loadMapScene(roomID);
	}

	public void dispose() {
		// Clearing motherWindow at the end makes repeated calls do nothing, so the listener is
		// told only once.
		if (motherWindow != null) {
			motherWindow.removePopComponent(this);
			if (actionListener != null) {
				actionListener.itemAction(this, null);
			}
			motherWindow.addToFreshRect(0, 0, motherWindow.getWidth(), motherWindow.getHeight()); // 增加刷新
			motherWindow = null;
		}
	}

	protected int setFontSize = 30;

	public void setFontSize(int size) {
		setFontSize = size;
	}

	public Base getActionSprite() {
		return actionSprite;
	}

	public void handle() {
		super.handle();
		// In tick mode a delay of 3000 reaches 0 after 30 calls and goes to -100 on the 31st,
		// which disposes it and stops further ticks. In wall-clock mode timerDelay is not changed,
		// so dispose runs on every later call, and those calls are no-ops after the first.
		if (timerDelay >= 0) {
			if (countShowTime) {
				timerDelay -= 100;
				if (timerDelay < 0) {
					dispose();
				}
			} else {
				if ((System.currentTimeMillis() - startShowTime) > timerDelay) {
					dispose();
				}
			}

		}
	}

	public boolean isCloseAuth() {
		return isCloseAuth;
	}

	public boolean isCloseDialogKeyEventBack() {
		return closeDialogKeyEventBack;
	}

	public boolean isCloseDialogKeyEventMenu() {
		return closeDialogKeyEventMenu;
	}

	public boolean isDisposed() {
		// The dialog counts as disposed unless it is found in its host's pop list, and a dialog
		// with no host is always disposed.
		if (motherWindow != null) {
			for (int i = 0; i < motherWindow.getPopComponentsCount(); i++) {
				if (motherWindow.getPopComponent(i) == this)
					return false;
			}
		}
		return true;
	}

	public boolean isModuleDialog = true;

	public boolean isModuleDialog() {
		return isModuleDialog;
	}

	public boolean itemAction(Object actionItem, Component eventAcionListener) {
		if (super.itemAction(actionItem, eventAcionListener)) {
			return true;
		} else {
			if (isCloseAuth()) {
				dispose();
				return true;
			}
		}
		return false;
	}

	public boolean keyPressed(int keyCode) {
		if (super.keyPressed(keyCode))
			return true;
		else {
			// The menu key closes only when that flag is set. For the back key, close authority or
			// the back flag closes the dialog. Otherwise the action sprite is passed to the
			// listener as though it had been activated.
			if (keyCode == KeyEvent.KEYCODE_MENU && isCloseDialogKeyEventMenu()) {
				dispose();
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (isCloseAuth()) {
					dispose();
					return true;
				}
				if (isCloseDialogKeyEventBack()) {
					dispose();
					return true;
				} else {
					if (actionListener != null && actionSprite != null) {
						actionListener.itemAction(actionSprite, this);
						return true;
					}
				}
			}
		}
		return false;
	}

	public void setActionListener(Component el) {
		super.setActionListener(el);
	}

	public void setActionSprite(Base actionSprite) {
		this.actionSprite = actionSprite;
	}

	public void setCloseAuth(boolean isCloseAuth) {
		this.isCloseAuth = isCloseAuth;
	}

	public void setCloseDialogKeyEventBack(boolean closeDialogKeyEventBack) {
		this.closeDialogKeyEventBack = closeDialogKeyEventBack;
	}

	public void setCloseDialogKeyEventMenu(boolean closeDialogKeyEventMenu) {
		this.closeDialogKeyEventMenu = closeDialogKeyEventMenu;
	}

	public void setDelayTime(long aTimerDelay) {
		setDelayTime(aTimerDelay, false);
	}

	public void setDelayTime(long aTimerDelay, boolean aCountShowTime) {
		this.countShowTime = aCountShowTime;
		timerDelay = aTimerDelay;
		// Calling again restarts the countdown from now.
		startShowTime = System.currentTimeMillis();
	}

	public void setDialog(Component c) {
		// Only one content child is kept, so the old one is detached before the new one is added,
		// and passing null just removes it.
		if (dialogObject != null) {
			remove(dialogObject);
		}
		dialogObject = c;
		if (c != null) {
			append(dialogObject);
			resetFocus();
		}
	}

	public void setModuleDialog(boolean isModuleDialog) {
		this.isModuleDialog = isModuleDialog;
	}

	public TextItem setTextDialog(String str, int fontSize, Rect col) {
		return setTextDialog(str, fontSize, false, true, col);
	}

	public TextItem setTextDialog(String str, int fontSize, boolean isUndreline, Rect col) {
		return setTextDialog(str, fontSize, false, isUndreline, col);
	}

	/** @param str 显示的字符 @param fontSize 字体大小 @param isBold 是否加粗 @param col Rectangle x,y,w,h 坐标 */
	public TextItem setTextDialog(String str, int fontSize, boolean isBold, boolean isUndreline, Rect col) {
		TextItem txt = new TextItem();
		txt.setPosition(col.left, col.top);
		txt.setSize(col.width(), col.height());
		txt.setFontSize(fontSize);
		txt.getStringItem().setBold(isBold);
		txt.setString(str, isUndreline);
		txt.setEnable(false);
		txt.setFocusChgAction(0, 0);
		// A single-line string gets a special alignment, and the color is fixed.
		if (txt.getStringItem().getStringList().length == 1) {
			txt.getStringItem().setAlign(4);
		}
		txt.setTxtColor(0xff430a0a);
		// 高度居中 防止滚动
		if (txt.getScrollBarTotalHeight() < col.height()) {
			txt.setPosition(col.left + (col.width() - txt.getWidth()) / 2, col.top
					+ (col.height() - txt.getScrollBarTotalHeight()) / 2);
			txt.setSize(txt.getWidth(), txt.getScrollBarTotalHeight() + 2 * txt.borderV);
		}

		setDialog(txt);
		return txt;
	}

	public TextItem setTextDialog(String str, Rect col) {
		// This overload has no font argument and uses the setFontSize field instead.
		return setTextDialog(str, true, col);
	}

	public TextItem setTextDialog(String str, boolean isUndreline, Rect col) {
		TextItem txt = new TextItem();
		txt.setPosition(col.left, col.top);
		txt.setSize(col.width(), col.height());
		txt.setFontSize(setFontSize);
		txt.setString(str, isUndreline);
		txt.setEnable(false);
		txt.setFocusChgAction(0, 0);
		if (txt.getStringItem().getStringList().length == 1) {
			txt.getStringItem().setAlign(4);
		}
		txt.setTxtColor(0xff430a0a);
		// 高度居中 防止滚动
		if (txt.getScrollBarTotalHeight() < col.height()) {
			txt.setPosition(col.left + (col.width() - txt.getWidth()) / 2, col.top
					+ (col.height() - txt.getScrollBarTotalHeight()) / 2);
			txt.setSize(txt.getWidth(), txt.getScrollBarTotalHeight() + 2 * txt.borderV);
		}

		setDialog(txt);
		return txt;
	}

	public void show(Component targetComponent) {
		showAsDialog(targetComponent); // 显示对话框
	}

	public void showAsDialog(Component componet) {
		// Detaches from any previous host and removes itself from the new host before adding, so
		// the dialog is never listed twice.
		if (motherWindow != null) {
			motherWindow.removePopComponent(this);
		}
		motherWindow = componet;
		if (motherWindow != null) {
			if (motherWindow.getPopComponentsCount() > 0)
				motherWindow.removePopComponent(this);
			motherWindow.addPopComponent(this);
		}
	}

	public boolean touchEventDown(int touchX, int touchY) {
		if (super.touchEventDown(touchX, touchY))
			return true;
		// Only a non-modal dialog with a host is dismissed, and only when the touch point, offset
		// by the dialog position, falls outside the dialog's own rectangle.
		if (!isModuleDialog && motherWindow != null && !collidesWithRect(x + touchX, y + touchY, 1, 1)) {
			// touch other place to cancel dialog
			motherWindow.cancelSelectedComponentTouch(motherWindow);
			dispose();
			return true;
		}
		return false;
	}

}
