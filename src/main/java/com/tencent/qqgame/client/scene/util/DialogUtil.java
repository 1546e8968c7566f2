/*
 * Builds prompt dialogs from studio map scenes 25 and 26 and stretches them to fit a wrapped
 * message. Each public method wraps the text to the width of the layout-0 placeholder. If the text
 * is taller than that placeholder, remakeScene rebuilds layout 1 as a top piece, n copies of a
 * middle piece and a bottom piece. The remaining decorative sprites are then re-added at their old
 * distance from the bottom edge. Finally the dialog is centred in the parent and shown.
 */
package com.tencent.qqgame.client.scene.util;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 该类封装对话框的创建，包括“提示信息”和“提示信息+确认”的框框。
 * 通过该类得到的对话框，从配置加载。对话框的大小，会根据传入的提示信息进行调整。
 */
public class DialogUtil {
    /**
     * 再次组装对话框，所有的对话框都基于由上
     * 中
     * 下 组成的形式。（暂时。。）
     * @param sceneWindow
     * @param top
     * @param centerTop
     * @param centerButtom
     * @param centerSize
     */
    private static void remakeScene(StudioWindow sceneWindow, Sprite top, Sprite centerTop, Sprite centerButtom, int centerSize) {
        // Clears every sprite in layout 1; the caller must re-add any sprite from that layer it
        // still wants, as both dialogs do with their remaining sprites.
        sceneWindow.getScene().getLayoutMap(1).getMapSprteList().removeAllElements();
        // Height is top plus n middle rows plus bottom: with heights 40, 20, n = 3 and 30 the
        // window becomes 130 high, and the width follows the top sprite.
        sceneWindow.setSize(top.width, top.height + centerTop.height * centerSize + centerButtom.height);
        Logger.debug("Benson", "Dialog, remakeScene, rang = "+ centerSize + " parent = " + sceneWindow.toString());
        top.setPosition(0, 0);
        sceneWindow.getScene().getLayoutMap(1).getMapSprteList().addElement(top);
        int blowPos = 0 + top.getHeight();
        // Each middle row is a fresh copy of centerTop placed directly under the previous one; in
        // that example they land at y = 40, 60 and 80 and the bottom piece at 100.
        for (int i = 0; i < centerSize; i++) {
            Sprite newMid = new Sprite();
            newMid.copyFrom(centerTop);
            Logger.debug("Benson", "Dialog, remakeScene, set mid ,appendY = " + blowPos);
            newMid.setPosition(0, blowPos);
            sceneWindow.getScene().getLayoutMap(1).getMapSprteList().addElement(newMid);
            blowPos += centerTop.height;
        }
        centerButtom.setPosition(0, blowPos);
        sceneWindow.getScene().getLayoutMap(1).getMapSprteList().addElement(centerButtom);
    }

    /**
     * 创建一个类似“提示消息”的对话框。
     * @param message String 提示消息
     * @param project Project 工程
     * @param parent Component 该对话框的父容器
     * @param listener Component 对话框动作监听器
     * @return StudioDialog 返回创建的对话框
     */
    public static StudioDialog showAskTipsDialog(String message ,Project project, Component parent, Component listener) {
        StudioDialog sd = new StudioDialog(project);
        sd.loadMapScene(25, true);
        //获得提示string位置信息。
        Base stringBase = sd.getBaseInLayout(0, 0);
        Logger.debug("Benson", "showAskTipsDialog, message = "+ message + " bound = " + stringBase.toString());
        StringItem messageItem = new StringItem(28);
        //多行显示.
        messageItem.setString(message, stringBase.getWidth(), false);
        messageItem.setFontColor(0xfffafafa);
        //修改对话框的宽度和高度
        if (messageItem.getHeight() > stringBase.getHeight()) {
            Sprite dialogMainButtom = (Sprite) sd.getBaseInLayout(1, 4);
            Sprite dialogMainButtomBlow= (Sprite) sd.getBaseInLayout(1, 3);
            Sprite dialogMainMid = (Sprite) sd.getBaseInLayout(1, 2);
            Sprite dialogBack = (Sprite) sd.getBaseInLayout(1, 1);
            Sprite dialogTop = (Sprite) sd.getBaseInLayout(1, 0);;
            int backPosX = dialogBack.x;
            int topPosX = dialogTop.x;
            //计算两个sprite位于dialog中y的实际位置。
            int backPosY = sd.height - dialogBack.y;
            int topPosY = sd.height - dialogTop.y;
            // Row count is the ceiling of message height over placeholder height: 70 over 30 gives
            // 2, plus 1 for the remainder, so 3 rows; 60 over 30 gives exactly 2.
            remakeScene(sd, dialogMainButtom, dialogMainButtomBlow, dialogMainMid, messageItem.getHeight() / stringBase.getHeight() + (messageItem.getHeight() % stringBase.getHeight() == 0 ? 0 : 1));
            dialogBack.setPosition(backPosX, sd.height - backPosY);
            dialogTop.setPosition(topPosX, sd.height - topPosY);
            // remakeScene emptied layout 1, so these two are appended back after the stacked
            // pieces and come last in the list.
            sd.getScene().getLayoutMap(1).getMapSprteList().addElement(dialogBack);
            sd.getScene().getLayoutMap(1).getMapSprteList().addElement(dialogTop);
        } else {
            // The text fits the placeholder, so the dialog keeps the size it was loaded with.
            messageItem.setAlign(4);
        }
        messageItem.setPosition(stringBase.x, stringBase.y);
        sd.append(messageItem);
        // Centres the dialog; >> 1 halves the leftover space, which goes negative if the dialog is
        // larger than the parent.
        sd.setPosition((parent.getWidth() - sd.getWidth()) >> 1, (parent.getHeight() - sd.getHeight()) >> 1);
        sd.setModuleDialog(true);
        sd.setActionListener(listener);
        // Unlike the confirm variant, this uses showAsDialog and installs the caller's listener
        // exactly as given, even if it is null.
        sd.showAsDialog(parent);
        return sd;
    }

    /**
     * 创建一个类似“提示确认消息”的对话框。
     * @param message String 提示消息
     * @param project Project 工程
     * @param parent Component 该对话框的父容器
     * @return StudioDialog 返回创建的对话框
     */
    public static StudioDialog showComfirmTipsDialog(String message ,Project project, Component parent) {
        // Passing null selects the built-in listener below, which closes the dialog.
        return showComfirmTipsDialog(message, project, parent, null);
    }

    /**
     * 创建一个类似“提示确认消息”的对话框。
     * @param message String 提示消息
     * @param project Project 工程
     * @param parent Component parent Component 该对话框的父容器
     * @param listener Component 对话框动作监听器
     * @return StudioDialog 返回创建的对话框
     */
    public static StudioDialog showComfirmTipsDialog(String message ,Project project, Component parent, Component listener) {
        StudioDialog sd = new StudioDialog(project);
        sd.loadMapScene(26, true);
        //获得提示string位置信息。
        Base stringBase = sd.getBaseInLayout(0, 0);
        StringItem messageItem = new StringItem(28);
        messageItem.setString(message, stringBase.getWidth(), false);
        messageItem.setFontColor(0xfffafafa);
        //修改对话框的宽度和高度
        if (messageItem.getHeight() > stringBase.getHeight()) {
            // Here layout 1 is read as four sprites, indices 3 down to 0, and only index 0 is
            // re-added at its bottom offset.
            Sprite dialogMainButtom = (Sprite) sd.getBaseInLayout(1, 3);
            Sprite dialogMainButtomBlow= (Sprite) sd.getBaseInLayout(1, 2);
            Sprite dialogMainMid = (Sprite) sd.getBaseInLayout(1, 1);
            Sprite dialogTop = (Sprite) sd.getBaseInLayout(1, 0);;
            int topPosX = dialogTop.x;
            //软件中的y表示为距离上端的y。针对此，转变为距离下端的距离。转变为dialog下端距离。
            int topPosY = sd.height - dialogTop.y;
            remakeScene(sd, dialogMainButtom, dialogMainButtomBlow, dialogMainMid, messageItem.getHeight() / stringBase.getHeight() + (messageItem.getHeight() % stringBase.getHeight() == 0 ? 0 : 1));
            dialogTop.setPosition(topPosX, sd.height - topPosY);
            sd.getScene().getLayoutMap(1).getMapSprteList().addElement(dialogTop);
        } else {
            messageItem.setAlign(4);
        }
        messageItem.setPosition(stringBase.x, stringBase.y);
        sd.append(messageItem);
        sd.setPosition((parent.getWidth() - sd.getWidth()) >> 1, (parent.getHeight() - sd.getHeight()) >> 1);
        sd.setModuleDialog(true);
        // Default listener: once the base Component handling declines, choosing a sprite with id 0
        // disposes the dialog; anything else is reported as unhandled.
        Component listenerHandler = listener == null ? new Component() {

            @Override
            public boolean itemAction(Object item, Component comp) {
                if (super.itemAction(item, comp) == true) {
                    return true;
                } else if (item instanceof Sprite) {
                    Sprite selectedSprite = (Sprite) item;
                    switch (selectedSprite.id) {
                        case 0: //close
                            if (comp instanceof StudioDialog) {
                                ((StudioDialog) comp).dispose();
                                return true;
                            }
                    }
                }
                return false;
            }
        } : listener;
        // Closing through the generic close path and through the back key are both turned off, so
        // closing is left to the listener's sprite action.
        sd.setCloseAuth(false);
        sd.setCloseDialogKeyEventBack(false);
        sd.setActionListener(listenerHandler);
        sd.show(parent);
        return sd;
    }
}
