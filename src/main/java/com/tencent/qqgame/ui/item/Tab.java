/*
 * Shows a row of tab titles with one content panel per title, and the panel whose index matches
 * the focused title is the one drawn, updated and given touch and key input. Titles are appended
 * to the underlying window as children, while the panels sit in a separate vector and are driven
 * by hand from handle, paintComponents, the key and touch handlers and the show, hide and focus
 * overrides. The window gets each key or touch first, and the current panel gets only what the
 * window leaves unconsumed. init lays out all titles in one evenly spaced line and fits a panel
 * below its title; setSize repeats this for every pair.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import java.util.Vector;

public class Tab extends Window {
    /**
     * Content panels in the same order as the titles, so index i here pairs with window child i;
     * they are not added to the window as children.
     */
    private Vector<Component> tabComponents;
    public static final byte SPACE_BETWEEN_TABTITLE_AND_TABCONTENT = 4;

    public Tab() {
        tabComponents = new Vector<Component>(5);
        // Touch tolerance in pixels; touchEventUp widens the focused title's hit test to an 8 by 8
        // box around the release point.
        slop = 4;
        // left/right keys switch between tabs
        setFocusChgAction(21, 22);
        setCmdSize(0, 0);
        setBorder(12, 12);
    }

    /**
     * The title is added to the window before init runs, because init lays out every current child
     * including this one and reads its y for the panel's top edge.
     */
    public void append(Component tab, Component tabContent) {
        super.append(tab);
        init(tab, tabContent);
        tabContent.setFocus(true);
        tabComponents.addElement(tabContent);
    }

    /**
     * Offers the action to each panel in turn, starting at the current one and wrapping: with
     * three panels and the second current, the order is 1, 2, 0. The first panel returning true
     * ends the search; if none does, the window handles it.
     */
    @Override
    public boolean execute(int keyCode, Object data) {
        int i, index;
        index = tabComponents.indexOf(getCurrentItem());
        if (index == -1) {
            index = 0;
        }
        for (i = 0; i < tabComponents.size(); i++) {
            if (tabComponents.elementAt((i + index) % tabComponents.size()).execute(keyCode, data)) {
                return true;
            }
        }
        return super.execute(keyCode, data);
    }

    /**
     * Returns the panel paired with the focused title, or null when no tabs exist.
     */
    public Component getCurrentItem() {
        if (tabComponents.size() == 0) {
            return null;
        } else {
            return tabComponents.elementAt(getFocusIndex());
        }
    }

    public Component getTabComponent(int index) {
        return (index < 0 || index >= tabComponents.size()) ? null : tabComponents.elementAt(index);
    }

    @Override
    public void handle() {
        // Only the visible panel is updated, and it is then passed to mergerSubFreshRect.
        super.handle();
        Component c;
        int index = getFocusIndex();
        if (index >= 0 && index < tabComponents.size()) {
            c = tabComponents.elementAt(index);
            c.handle();
            mergerSubFreshRect(c);
        }
    }

    @Override
    public void hideNotify() {
        super.hideNotify();
        if (getCurrentItem() != null) {
            getCurrentItem().hideNotify();
        }
    }

    /**
     * Spreads all titles along one row with equal gaps at both ends and between them: gap = (width
     * - 2*borderH - total title width) / (count + 1). With width 240, borderH 12 and three 40-wide
     * titles the gap is 24, placing titles at x 36, 100 and 164, all at y borderV.
     */
    public void init(Component tab, Component tabContent) {
        int realTabSpace, startX, startY, componentNum;
        int tabComponentTotalW = 0;
        componentNum = getComponentsCount();
        for (int i = 0; i < componentNum; i++) {
            tabComponentTotalW += getComponent(i).getWidth();
        }
        realTabSpace = (width - (borderH << 1) - tabComponentTotalW) / (componentNum + 1);
        startX = realTabSpace + borderH;
        startY = this.borderV;
        for (int i = 0; i < componentNum; i++) {
            Component component = getComponent(i);
            component.setPosition(startX, startY);
            startX += component.getWidth() + realTabSpace;
        }
        // The panel starts 4 pixels below its title and spans the inner width; its height
        // subtracts the title height, that gap and both vertical borders.
        int yOffset = tab.getHeight() + SPACE_BETWEEN_TABTITLE_AND_TABCONTENT;
        tabContent.initBound(borderH, tab.getY() + yOffset, width - (borderH << 1), height - yOffset - (borderV << 1));
    }

    @Override
    public void itemFocusChangedListener(Component oldItem, Component newItem) {
        super.itemFocusChangedListener(oldItem, newItem);
        // Switching tabs swaps the whole content area, so the full tab bounds are queued for
        // repaint.
        addToFreshRect(0, 0, width, height);
    }

    /**
     * The window gets the key first, which covers left/right tab switching; otherwise the current
     * panel gets it and is refocused whether or not it consumed the key.
     */
    @Override
    public boolean keyPressed(int keyCode) {
        Component c;
        if (super.keyPressed(keyCode)) {
            return true;
        } else {
            int index = getFocusIndex();
            if (index >= 0 && index < tabComponents.size()) {
                c = tabComponents.elementAt(index);
                boolean b = c.keyPressed(keyCode);
                c.setFocus(true);
                return b;
            } else {
                return false;
            }
        }
    }

    /**
     * Titles are painted by the window, then only the current panel is drawn over them.
     */
    @Override
    public void paintComponents(Canvas g) {
        super.paintComponents(g);
        int index = getFocusIndex();
        if (index >= 0 && index < tabComponents.size()) {
            Component c = tabComponents.elementAt(index);
            c.draw(g);
        }
    }

    /**
     * Focus, touch focus and show/hide notifications are mirrored to the current panel only.
     */
    @Override
    public void setFocus(boolean focused) {
        super.setFocus(focused);
        if (getCurrentItem() != null) {
            getCurrentItem().setFocus(focused);
        }
    }

    @Override
    public void setHavaTouchFocus(boolean isHaveTouchFocus) {
        super.setHavaTouchFocus(isHaveTouchFocus);
        if (getCurrentItem() != null) {
            getCurrentItem().setHavaTouchFocus(isHaveTouchFocus);
        }
    }

    /**
     * The null check covers any call made before the constructor assigns the vector. Each title is
     * re-laid out with its panel, relying on window child i being the title of panel i.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (tabComponents != null) {
            for (int i = tabComponents.size() - 1; i >= 0; i--) {
                init(getComponent(i), tabComponents.elementAt(i));
            }
        }
    }

    /**
     * Replaces a panel and reruns setSize so the new panel gets its bounds; out-of-range indexes
     * are ignored.
     */
    public void setTabComponent(int index, Component tabContent) {
        if (index >= 0 && index < tabComponents.size()) {
            tabComponents.setElementAt(tabContent, index);
            setSize(width, height);
        }
    }

    @Override
    public void showNotify() {
        super.showNotify();
        if (getCurrentItem() != null) {
            getCurrentItem().showNotify();
        }
    }

    /**
     * Refocuses the current panel and reports true, or false when the focus index has no panel;
     * the key code is not read.
     */
    public boolean touchAction(int keyCode) {
        int index = getFocusIndex();
        if (index >= 0 && index < tabComponents.size()) {
            Component c = tabComponents.elementAt(index);
            c.setFocus(true);
            return true;
        }
        return false;
    }

    /**
     * Unconsumed presses reach the current panel only if it is focusable and the point lies inside
     * it, and are translated to the panel's own coordinates.
     */
    @Override
    public boolean touchEventDown(int x, int y) {
        if (super.touchEventDown(x, y)) {
            return true;
        }
        int index = getFocusIndex();
        if (index >= 0 && index < tabComponents.size()) {
            Component component = tabComponents.elementAt(getFocusIndex());
            if (component.focusable) {
                if (component.collidesWithRect(x, y, 0, 0)) {
                    boolean b = component.touchEventDown(x - component.getX(), y - component.getY());
                    component.setFocus(true);
                    return b;
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchEventMoved(int x, int y) {
        if (super.touchEventMoved(x, y)) {
            return true;
        }
        int index = getFocusIndex();
        if (index >= 0 && index < tabComponents.size()) {
            Component component = tabComponents.elementAt(getFocusIndex());
            if (component.focusable) {
                return component.touchEventMoved(x - component.getX(), y - component.getY());
            }
        }
        return false;
    }

    /**
     * A release within slop of the focused title counts as selecting it and refocuses its panel;
     * any other release goes to the current focusable panel in its local coordinates, without a
     * bounds check.
     */
    @Override
    public boolean touchEventUp(int x, int y) {
        if (super.touchEventUp(x, y)) {
            return true;
        }

        Component component = getFocusItem();
        boolean b = false;
        if (component != null && component.focusable
                && component.collidesWithRect(x - slop, y - slop, slop << 1, slop << 1)) {
            // 23: select key
            b = touchAction(23);
        } else {
            int index = getFocusIndex();
            if (index >= 0 && index < tabComponents.size()) {
                component = tabComponents.elementAt(getFocusIndex());
                if (component.focusable) {
                    b = component.touchEventUp(x - component.getX(), y - component.getY());
                }
            }
        }

        return b;
    }
}
