/*
 * Builds a pop-up window that joins a parent component's pop list, shows a text or custom content
 * area above a soft-command bar, and passes the chosen command on to a listener. show attaches the
 * dialog to a parent and records it as motherWindow. dispose detaches it and clears both
 * motherWindow and actionListener, and isDispose reads that cleared parent as the closed state.
 * itemAction matches an event against the stored OK, cancel and centre commands and closes before
 * forwarding when isCloseAuth is set. handle runs an optional auto-close timer set by
 * setDelayTime.
 */
package com.tencent.qqgame.ui.item;

/**
 * 对话框
 */
public class Dialog extends Window {
    /**
     * 缺省注册的确认键命令。
     */
    private Object confirmCMD_for_Listener;
    /**
     * 缺省注册的返回键命令。
     */
    private Object cancelCMD_for_Listener;
    /**
     * Kept beside the superclass soft commands so itemAction can tell which button fired;
     * setSoftCMD replaces both, and a null value turns that branch of itemAction off.
     */
    private Component cmd_Cancel = new StringItem("否");
    private Component cmd_OK = new StringItem("是");//缺省提供一个确定关闭命令
    /**
     * A negative value means no timer; handle only acts while this is zero or above.
     */
    private long timerDelay = -1;
    private boolean countShowTime;
    private long startShowTime;
    private Component dialogContent;
    protected Component motherWindow;//谁创建了对话框
    protected Component menuBackDrawer;
    public static final int borderSpaceW = 20, borderSpaceH = 30;//默认的对话框四边距
    //执行命令后是否关闭对话框
    public boolean isCloseAuth = true;
    public boolean showDarkBackground = true;

    public Dialog(String title, Component actionListener,
                  Object comfirmCMD_for_Listener) {
        cmdPadY = 1;
        cmdPadX = 1;
        setActionListener(actionListener);
        setComfirmCMD_Listener(comfirmCMD_for_Listener);
        setCmdBarBgColor(default_CMDBarBGColor);
        setSoftCMD(cmd_OK, cmd_Cancel);
        setCmdSize(cmdWidth, 30);
        backColor = 0xFF00BBFF;
        // Three quarters of the screen height, so an 800 px screen gives 600; setDialog later
        // replaces this with a height fitted to the content.
        int dialogHeigth=SystemManager.getInstance().getHeight() * 15 / 20;
        setTitle(null, title);
        setSize(width,dialogHeigth);
    }




    /**
     * 立刻显示一个简单对话框,系统窗口居中显示
     *
     * @param text
     * @return
     */
    public static Dialog showSimpleDialog(String text) {
        return showSimpleDialog(null, text);
    }


    /**
     * 立刻显示一个简单对话框,系统窗口居中显示
     *
     * @param text
     * @return
     */
    public static Dialog showSimpleDialog(String title, String text) {
        return showSimpleDialog(title, text, true);
    }

    /**
     * 立刻显示一个简单对话框
     *
     * @param text
     * @return
     */
    public static Dialog showSimpleDialog(String title, String text, boolean showCenter) {
        // The root component acts as the listener and, through show(), as the parent the dialog is
        // added to.
        Dialog timeDialog = new Dialog(title, SystemManager.getRoot(), null);
        timeDialog.setTextDialog(text, showCenter);
        timeDialog.setSoftCMD(new StringItem("知道了"), null);
        timeDialog.show();
        SystemManager.show(SystemManager.getRoot());
        return timeDialog;
    }

    public static Dialog showTimerDialog(int showTime, String text) {
        Dialog timeDialog = showSimpleDialog(text);
        // With no soft commands left, the dialog can only close through the wall-clock timer set
        // next.
        timeDialog.setSoftCMD(null, null);
        timeDialog.setDelayTime(showTime);
        return timeDialog;
    }

    public void dispose() {
        if (motherWindow != null) {
            motherWindow.removePopComponent(Dialog.this);
            // Repaints an area 4 px larger on every side, so a 400x300 dialog at (40,100)
            // refreshes 408x308 from (36,96).
            motherWindow.addToFreshRect(x - 4, y - 4, width + 8, height + 8);
        }
        motherWindow = null;
        // Because the listener is cleared here, itemAction copies it into a local before calling
        // dispose.
        actionListener = null;
    }

    public Object getComfirmCMD_Listener() {
        return confirmCMD_for_Listener;
    }

    public Component getDialogContent() {
        return dialogContent;
    }

    public void handle() {
        super.handle();
        if (timerDelay >= 0) {
            if (countShowTime) {
                // Each handle call counts as 100 ms; with a delay of 300 the value goes 200, 100,
                // 0, -100, so the dialog closes on the fourth call.
                timerDelay -= 100L;//以时间片进行减小时间
                if (timerDelay < 0) {
                    dispose();
                }
            } else if (System.currentTimeMillis() - startShowTime > timerDelay) {
                dispose();
            }
        }
    }

    public boolean isDispose() {
        return motherWindow == null;
    }

    public boolean itemAction(Object eventData, Component source) {
        System.out.println("Dialog " + this + " itemAction:" + eventData + " cmd_Cancel:" + cmd_Cancel + " isCloseAuth:" + isCloseAuth);
        // Without a listener, any command the Window superclass accepts still closes the dialog
        // when isCloseAuth is set.
        if (actionListener == null && super.itemAction(eventData, source)) {
            if (isCloseAuth)
                dispose();
            return true;
        }
        if (cmd_Cancel != null && cmd_Cancel.equals(eventData)) {
            Component backListener = this.actionListener;
            if (isCloseAuth)
                dispose();//在此隐藏自己
            // The cancel press is forwarded only when a separate cancel command was registered
            // through setBackCMD_Listener.
            if (backListener != null && cancelCMD_for_Listener != null) {
                //启动双轨处理机制
                backListener.itemAction(cancelCMD_for_Listener, source);
            }
            return true;
        }
        if (cmd_OK != null && cmd_OK.equals(eventData)) {
            Component backListener = this.actionListener;
            if (isCloseAuth)
                dispose();//在此隐藏自己
            // Falls back to the OK component itself, so a listener always receives a command when
            // OK is pressed.
            Object backCMD = this.confirmCMD_for_Listener != null ? confirmCMD_for_Listener : cmd_OK;
            if (backListener != null && backCMD != null) {
                backListener.itemAction(backCMD, source);
            }
            return true;
        }
        if (centerSoftKeyCMD != null && centerSoftKeyCMD.equals(eventData)) {
            Component backListener = this.actionListener;
            if (isCloseAuth)
                dispose();//在此隐藏自己
            if (backListener != null && centerSoftKeyCMD != null) {
                backListener.itemAction(centerSoftKeyCMD, source);
            }
            return true;
        }
        return false;
    }

    public void setBackCMD_Listener(Object backListener) {
        this.cancelCMD_for_Listener = backListener;
    }

    public void setComfirmCMD_Listener(Object comfirmListener) {
        this.confirmCMD_for_Listener = comfirmListener;
    }

    /**
     * 设置定时器,默认的是持续时间
     *
     * @param delayTime
     */
    public void setDelayTime(long delayTime) {
        setDelayTime(delayTime, false);
    }

    /**
     * 设置定时器
     *
     * @param delayTime
     */
    public void setDelayTime(long delayTime, boolean countShowTime) {
        this.countShowTime = countShowTime;
        this.timerDelay = delayTime;
        // Recorded in both modes, but handle only reads it in wall-clock mode.
        this.startShowTime = System.currentTimeMillis();
    }

    public void setDialog(Component d) {
        if (dialogContent != null)
            remove(dialogContent);
        dialogContent = d;
        if (d != null) {
            if (titleLabel != null)
                d.setPosition(d.getX(), titleLabel.getY() + titleLabel.getHeight());
            // Fits the dialog to the content: the width equals the content width, and the height
            // reaches the content bottom plus the command bar.
            setSize(d.getWidth(), d.getY() + d.getHeight() + getCmdBarHeight());
            append(d);
            resetFocus();
        }
    }

    public void setSize(int w, int h) {
        super.setSize(w, h);
        if (menuBackDrawer != null)
            menuBackDrawer.setSize(w, h);
    }

    public void setSoftCMD(Component cmd_Ok1, Component cmd_cancel) {
        super.setSoftCMD(cmd_Ok1, cmd_cancel);
        this.cmd_Cancel = cmd_cancel;
        this.cmd_OK = cmd_Ok1;
    }

    /**
     * @param txt
     * @return
     */
    public TextItem setTextDialog(String txt) {
        return setTextDialog(txt, true);
    }

    public TextItem setTextDialog(String txt, boolean isCenter) {
        TextItem text = new TextItem();
        text.setBorder(borderSpaceW, borderSpaceH);
        text.setString(txt, isCenter);
        // The height is the wrapped text plus the vertical border above and below it.
        text.setSize(text.getWidth(), text.getStringItem().getHeight() + text.borderV * 2);
        text.setEnable(false);
        // Single-line text gets a different alignment; the item is disabled so it cannot take
        // focus.
        if (text.getStringItem().getStringList().length == 1)
            text.getStringItem().setAlign(4);
        text.setTxtColor(0xFF430A0A);
        setDialog(text);
        return text;
    }

    /**
     * 缺省方式显示菜单
     */
    public void show() {
        show(actionListener);
    }

    /**
     * 按照规则取父容器
     *
     * @param pos
     * @param viewContainer
     */
    public void show(int pos, Component viewContainer) {
        if (motherWindow != null)
            motherWindow.removePopComponent(Dialog.this);
        motherWindow = viewContainer;
        if (motherWindow != null) {
            // Aligns the dialog to the parent's bottom-left corner and inserts it at index pos in
            // the pop list.
            setPosition(0, motherWindow.getHeight() - getHeight());
            // Removing this dialog again before inserting keeps it from sitting in the pop list
            // twice.
            if (motherWindow.getPopComponentsCount() > 0)//在同一层菜单中，只显示一个navi菜单
                motherWindow.removePopComponent(Dialog.this);
            motherWindow.insertPopComponent(Dialog.this, pos);
        }
    }

    /**
     * 跟随指定的容器显示
     *
     * @param viewContainer
     */
    public void show(Component viewContainer) {
        if (motherWindow != null)
            motherWindow.removePopComponent(Dialog.this);
        motherWindow = viewContainer;
        if (motherWindow != null) {
            // Centres the dialog in the parent, so a 400x600 dialog in a 480x800 parent goes to
            // (40,100).
            setPosition((motherWindow.getWidth() - getWidth()) / 2, (motherWindow.getHeight() - getHeight()) / 2);
            if (motherWindow.getPopComponentsCount() > 0)//在同一层菜单中，只显示一个navi菜单
                motherWindow.removePopComponent(Dialog.this);
            motherWindow.addPopComponent(Dialog.this);
        }
    }


}
