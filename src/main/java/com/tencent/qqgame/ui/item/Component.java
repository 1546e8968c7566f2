/*
 * Implements a base UI element that holds a rectangle, colours, a list of child components and a
 * stack of pop-up overlay components, and routes drawing, per-frame handling, key input and touch
 * input through them. Input goes first to the topmost pop component; otherwise keys go to the
 * focused child, and touches go to the child found by a widening hit search, which is remembered
 * as selectedComponent until release. Each component collects a dirty "fresh" rectangle in its own
 * coordinates, and handle() folds each child's rectangle into the parent's after offsetting it by
 * the child's position. Long-press and repeated-press timing use a lazily created main-looper
 * Handler; its messages are posted on touch down and removed when the touch moves out or is
 * released. Listeners are themselves Components, and action, long-click, continue-click and
 * focus-change events are forwarded to them.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.XPaint;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Every instance is both a node in the tree and a possible listener for another node, because
 * every listener field is typed as Component.
 */
public class Component {
    /**
     * Pop priorities decide stacking in addPopComponent: a higher value lands nearer the top of
     * popComponentList.
     */
    public static final int NORM_PRIORITY = 5;

    public static final int MAX_PRIORITY = 10;

    public static final int MIN_PRIORITY = 1;

    /**
     * Shared zero-length stores let the property getters index without null checks; the first
     * setIntValue or setObjectValue replaces them, because any index is past length 0.
     */
    public static final int[] emptyIntData = new int[0];

    public static final Object[] emptyObjectData = new Object[0];

    /**
     * Initial size given to every new component until setSize or initBound changes it.
     */
    protected static final int defaultWidth = 480;

    /**
     * 组件的默认高度
     */
    protected static final int defaultHeight = 800;

    /**
     * What codes of the Handler messages for the delayed long-press check and for each
     * continue-click repeat.
     */
    private static final int MSG_ID_LONGPRESSED = 1;

    private static final int MSG_ID_CONTINUEPRESSED = 2;

    /**
     * Half-width of the square that touchEventMoveComponents tests against the selected child to
     * decide whether a drag has left it.
     */
    public byte slop;//移动门限
    /**
     * When above zero, rounded shapes are drawn with this corner size; frame ring i uses
     * backArcSize - i.
     */
    public int backArcSize;//弧度大小
    public boolean visible;
    public boolean focusable;
    /**
     * When true, the fire key, or a touch release that no child consumed, calls
     * actionListener.itemAction(this, null).
     */
    public boolean mapFireToAction;//是否当执行“确定”键时，触发事件
    public boolean touchIntercept;//触笔是否为拦截事件
    /**
     * execute() only forwards commands to pop components whose flag is set.
     */
    private boolean canHandleMessageAsPop = false;
    /**
     * When set, draw() saves the canvas and clips to the component's bounds before translating.
     */
    private boolean shouldClipRect;
    protected boolean continueClickable;//是否支持连续点击
    /**
     * Index into componentList; it can point past the end after removals, so every reader checks
     * its bounds first.
     */
    private int componentFocusIndex;//获得焦点的子组件的索引号
    /**
     * Key focus; setFocus copies the same value down to the focused child, so focus flows along a
     * chain.
     */
    private boolean haveFocus;//组件获得焦点
    /**
     * Created on first use by getHandler and never before.
     */
    private Handler handler;//长按及连续点击处理器

    /**
     * Set on the child under the finger between touch down and up; haveAbsoluteFocus needs this
     * and haveFocus both.
     */
    protected boolean havaTouchFocus;//组件获得触笔焦点
    protected boolean longClickable;//是否支持长按
    protected XPaint paint;//画笔

    /**
     * Sparse stores that grow on write; reads past the end give null or 0.
     */
    private Object[] objData;//属性数据
    private int[] propData;//属性数据
    /**
     * Stays null until the first append or insert, so every reader checks for null or uses
     * getComponentsCount.
     */
    private Vector<Component> componentList;//目前显示的Component对象
    public int frameColor;
    public int backColor;
    public int frontColor;
    /**
     * 焦点获得时的背景色。如果该值为 0 ， 那么将按照非焦点状态 backColor 进行绘制
     */
    public int focusBackColor;
    public int focusBoundColor;       //获得焦点时轮廓的颜色
    /**
     * Two-entry gradient start and end, used only when the matching solid colour is fully
     * transparent.
     */
    public int[] backColorShade;
    /**
     * One colour per frame ring, from the outer edge inward; the length is the frame thickness in
     * pixels.
     */
    public int[] backFrameColor;
    public int[] focusBackColorShade;
    protected short paddingLeft;
    protected short paddingRight;
    protected short paddingTop;
    protected short paddingBottom;
    /**
     * Key codes that move focus back, move it forward, or fire; a value of 0 disables that key.
     */
    private int preFocusKeyAction;
    private int nextFocusKeyAction;
    private int fireKeyAction;
    private Component focusBackComponent;
    private Component focusFrontComponent;
    public int freshFrequency;
    /**
     * 组件刷新
     */
    public int freshSX;
    public int freshSY;
    public int freshEX;
    public int freshEY;

    /**
     * Position relative to the parent; draw translates the canvas by it, so paint code works from
     * 0,0.
     */
    public int x;
    public int y;
    public int width;
    public int height;
    private Component onLongClickListener;
    private Component onContinueClickListener;
    private Component backComponent;
    protected Component actionListener;
    private Component selectedComponent;
    protected Component focusChangedListener;

    /**
     * Current step in continueClickFrequency; it advances with each repeat, stops on the last
     * entry and is reset by removeContinueClick.
     */
    private int continueClickIndex;//记录连续响应点击的事件
    private int[] continueClickFrequency;//连续点击的间隔

    /**
     * 这个Component对象压在了目前显示的最上面的Component对象即返回的第一个上面
     */
    private Vector<Component> popComponentList;//目前压在Component上的Component对象
    public int popPriority;

    public Component() {
        x = 0;
        y = 0;
        width = defaultWidth;
        height = defaultHeight;

        //默认为true
        visible = true;
        focusable = true;

        paint = new XPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTextSize(26);

        preFocusKeyAction = KeyEvent.KEYCODE_DPAD_UP;
        nextFocusKeyAction = KeyEvent.KEYCODE_DPAD_DOWN;
        fireKeyAction = KeyEvent.KEYCODE_DPAD_CENTER;

        // The value is stored with a byte cast; it sizes the drag tolerance square.
        this.slop = (byte) ViewConfiguration.getTouchSlop();

        freshFrequency = 10;

        touchIntercept = true;
        popPriority = NORM_PRIORITY;

        propData = emptyIntData;
        objData = emptyObjectData;
        // A single repeat interval set to one fifth of the long-press timeout; with a 500 ms
        // timeout every repeat comes 100 ms apart.
        continueClickFrequency = new int[]{
                100
        };

        continueClickFrequency[0] = ViewConfiguration.getLongPressTimeout() / 5;
        continueClickIndex = 0;
    }

    /**
     * Strict comparisons mean rectangles that only share an edge do not collide: (0,0,10,10) and
     * (10,0,5,5) give 0+10>10 false. A zero-size point at (5,5) does hit (0,0,10,10), which
     * touchEventDownComponents relies on for its first pass.
     */
    public static boolean collidesWithRect(int x, int y, int w, int h,
                                           int x2, int y2, int w2, int h2) {
        return x + w > x2 && y + h > y2 && x2 + w2 > x && y2 + h2 > y;
    }

    private Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper so the delayed callbacks run on the UI thread.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_ID_LONGPRESSED) {
                        Logger.debug("", "--postLongClick-- haveFocus=" + haveFocus() + ",isLongClickable=" + isLongClickable());
                        // The long press fires only if the finger still holds touch focus; if a
                        // listener takes it, removeLongClick clears touch focus so the later
                        // release does not also fire the mapped action.
                        if (haveTouchFocus() && isLongClickable()) {
                            if (onLongClick(Component.this, null)) {
                                removeLongClick();
                            }
                        }
                    } else if (msg.what == MSG_ID_CONTINUEPRESSED) {
                        // A handled repeat posts the next one, so repeats go on until a listener
                        // is missing or touch focus is lost.
                        if (haveTouchFocus() && isContinueClickable()) {
                            if (onContinueClick(Component.this, null)) {
                                postContinueClick();
                            }
                        }
                    }
                }
            };
        }
        return handler;
    }

    /**
     * Scans from the top down for the first element whose priority is not above the new one and
     * inserts just above it, so equal priorities stack newest on top. With priorities [1,5,10], a
     * new 5 stops at index 1 and goes in at 2, under the 10. If none qualifies it goes to index 0.
     */
    public void addPopComponent(Component popElement) {
        if (popElement != null) {
            int index = 0;
            if (popComponentList != null) {
                int size = popComponentList.size();
                for (int i = size - 1; i >= 0; i--) {
                    Component element = popComponentList.elementAt(i);
                    if (popElement.popPriority >= element.popPriority) {
                        index = i + 1;
                        break;
                    }
                }
            }
            insertPopComponent(popElement, index);
        }
    }

    /**
     * Empty input is ignored; an empty current rectangle is replaced, otherwise the two are
     * unioned. With (0,0)-(10,10), adding (5,5,20,3) gives (0,0)-(25,10).
     */
    public void addToFreshRect(int x, int y, int w, int h) {
        if (w <= 0 || h <= 0) return;
        if (freshSX == freshEX || freshSY == freshEY) {
            freshSX = x;
            freshSY = y;
            freshEX = x + w;
            freshEY = y + h;
        } else {
            freshSX = Math.min(x, freshSX);
            freshSY = Math.min(y, freshSY);
            freshEX = Math.max(x + w, freshEX);
            freshEY = Math.max(y + h, freshEY);
        }
    }

    /**
     * Marks the child's area dirty in this component's space, since the child's x and y are
     * relative to this component.
     */
    public void append(Component element) {
        if (element != null) {
            if (componentList == null)
                componentList = new Vector<Component>();
            componentList.addElement(element);
            resetFocus();
            addToFreshRect(element.x, element.y, element.width, element.height);
        }
    }

    /**
     * The recursive call clears the selection chain under the argument, then this component drops
     * its own selection; cancelSelectedComponentTouch(this) thus clears everything below this.
     */
    public void cancelSelectedComponentTouch(Component selected) {
        Logger.debug("", "cancelSelectedComponentTouch " + selected);
        if (selected != null) {
            Logger.debug("", "cancelSelectedComponentTouch selectedComponent=" + selected.selectedComponent);
            selected.cancelSelectedComponentTouch(selected.selectedComponent);
            /**
             * 取消选中组件的触屏状态
             */
            if (selectedComponent != null)
                selectedComponent.setHavaTouchFocus(false);
            selectedComponent = null;
        }
    }

    /**
     * Keeps both arrays at their current lengths and only blanks their slots.
     */
    public void cleanAllValue() {
        for (int i = 0; i < objData.length; i++) {
            objData[i] = null;
        }
        for (int i = 0; i < propData.length; i++) {
            propData[i] = 0;
        }
    }

    public void clearFreshRect() {
        freshSX = freshSY = freshEX = freshEY = 0;
    }

    /**
     * Both rectangles are grown by their paddings, so padding enlarges the collision area.
     */
    public boolean collidesWithComponent(Component component) {
        return collidesWithRect(x - paddingLeft, y - paddingTop, width
                + paddingLeft + paddingRight, height + paddingTop
                + paddingBottom, component.x - component.paddingLeft,
                component.y - component.paddingTop, component.width
                        + component.paddingLeft + component.paddingRight,
                component.height + component.paddingTop
                        + component.paddingBottom);
    }

    /**
     * Tests against this component's padded rectangle in the parent's space.
     */
    public boolean collidesWithRect(int cx, int cy, int cw, int ch) {
        return collidesWithRect(x - paddingLeft, y - paddingTop, width
                + paddingLeft + paddingRight, height + paddingTop
                + paddingBottom, cx, cy, cw, ch);
    }

    /**
     * Order matters: own paint, focus outline, children, frame and top pop, then focus-front
     * overlay, so each later layer draws over the earlier ones.
     */
    public void draw(Canvas g) {
        if (visible) {
            int translateX = getX();
            int translateY = getY();
            boolean needclip = shouldClipRect;
            if (needclip) {
                g.save(Canvas.CLIP_SAVE_FLAG);
                // The clip is set before translating, so it uses parent coordinates.
                g.clipRect(translateX, translateY, translateX + getWidth(), translateY + getHeight());
            }
            g.translate(translateX, translateY);

            paint(g);
            if (haveAbsoluteFocus()) {
                //如果背景边框颜色的透明度为0时，不绘制
                if ((focusBoundColor & 0xff000000) != 0) {
                    if (backArcSize > 0) {
                        paint.setColor(focusBoundColor);
                        Graphics.drawRoundRect(g, paint, 0, 0, width - 1, height - 1, backArcSize, backArcSize);
                        Graphics.drawRoundRect(g, paint, 1, 1, width - 3, height - 3, backArcSize, backArcSize);
                    } else {
                        paint.setColor(focusBoundColor);
                        Graphics.drawRect(g, paint, 0, 0, width - 1, height - 1);
                        Graphics.drawRect(g, paint, 1, 1, width - 3, height - 3);
                    }
                }
            }
            paintComponents(g);
            /**
             * PopElement 单独绘制由于针对所有组件的pop对象都可起作用。所以必须独立绘制
             */
            paintPopComponents(g);
            paintFocusFront(g);
            // The translation is undone before restore so the save and restore stay paired.
            g.translate(-translateX, -translateY);
            if (needclip) g.restore();
        }
    }

    /**
     * Asks opted-in pop components from the top down; the first that handles the command stops the
     * search, and the base class itself handles nothing.
     */
    public boolean execute(int command, Object arg) {
        //计算所有内部Pop对象的总数
        int internalPopComponentCount = getPopComponentsCount();
        for (int i = internalPopComponentCount - 1; i >= 0; i--) {
            Component internalPopComponent = getPopComponent(i);
            if (internalPopComponent != null && internalPopComponent.getCanHandleMessageAsPop() == true) {
                if (internalPopComponent.execute(command, arg)) {
                    //先判断是否有内部Pop对象需要处理，如果有，则无须再处理
                    return true;
                }
            }
        }
        Logger.debug("Component.excute", "CMD: " + command);
        return false;
    }

    public Component getBackComponent() {
        return backComponent;
    }

    public boolean getCanHandleMessageAsPop() {
        return canHandleMessageAsPop;
    }

    public Component getComponent(int index) {
        if (index >= 0 && index < getComponentsCount()) {
            return componentList.elementAt(index);
        }
        return null;
    }

    public int getComponentIndexOf(Component item) {
        return (getComponentsCount() > 0 && item != null) ? componentList
                    .indexOf(item) : -1;
    }

    public int getComponentsCount() {
        return componentList == null ? 0 : componentList.size();
    }

    public int getFireKeyAction() {
        return fireKeyAction;
    }

    public Component getFocusBackComponent() {
        return focusBackComponent;
    }

    public Component getFocusFrontComponent() {
        return focusFrontComponent;
    }

    public int getFocusIndex() {
        return componentFocusIndex;
    }

    /**
     * Returns null when the index is valid but that child does not hold haveFocus, for example
     * when it is not focusable.
     */
    public Component getFocusItem() {
        int[] singleValue = {
            componentFocusIndex
        };
        int index = singleValue[0];
        Component component = null;
        if (componentList != null && index >= 0
                && index < getComponentsCount()) {
            component = getComponent(index);
            component = component.haveFocus ? component : null;
        }
        return component;
    }

    /**
     * 获取组件的字体颜色
     */
    public int getFontColor() {
        return paint.getColor();
    }

    public int getFontHeight() {
        return Graphics.getFontHeight(paint);
    }

    public int getFontSize() {
        return (int) paint.getTextSize();
    }

    public int getHeight() {
        return height;
    }

    public int getIntValue(int index) {
        // Indexes at or past the end read as 0.
        return index < propData.length ? propData[index] : 0;
    }

    public Component getLastComponent() {
        return (componentList != null && componentList.size() > 0) ? componentList
                .lastElement() : null;
    }

    /**
     * The low 32 bits are at index and the high bits at index+1; the masks stop sign extension.
     * propData[i]=-1 and propData[i+1]=0 give 4294967295. Both slots must exist, or the result is
     * 0.
     */
    public long getLongValue(int index) {
        if (index + 1 < propData.length) {
            return (propData[index] & 0x00000000FFFFFFFFL)
                    | ((propData[index + 1] & 0x00000000FFFFFFFFL) << 32);
        } else {
            return 0;
        }
    }

    /**
     * Returns the first focusable child after the current index, or -1; visibility is not checked.
     */
    public int getNextFocusIndex() {
        for (int index = componentFocusIndex + 1; index < getComponentsCount(); index++) {
            Component itemElement = getComponent(index);
            if (itemElement != null && itemElement.focusable) {
                return index;
            }
        }
        return -1;
    }

    public Object getObjectValue(int index) {
        return index < objData.length ? objData[index] : null;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * 获取最顶层的元素
     */
    public Component getPopComponent() {
        return (popComponentList != null && popComponentList.size() > 0) ? popComponentList
                .lastElement() : null;
    }

    public Component getPopComponent(int index) {
        return (popComponentList != null && index >= 0 && index < popComponentList
                .size()) ? popComponentList.elementAt(index) : null;
    }

    public int getPopComponentsCount() {
        return popComponentList == null ? 0 : popComponentList.size();
    }

    public int getPreFocusIndex() {
        for (int index = componentFocusIndex - 1; index >= 0; index--) {
            Component itemElement = getComponent(index);
            if (itemElement != null && itemElement.focusable) {
                return index;
            }
        }
        return -1;
    }

    public Component getSelectedComponent() {
        return selectedComponent;
    }

    public Component getTouchSelected() {
        return selectedComponent;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Handles pops from the top down, then children from last to first, merging each one's dirty
     * rectangle into this component straight after.
     */
    public void handle() {
        if (visible) {
            int i = getPopComponentsCount() - 1;
            while (i >= 0) {
                Component component = getPopComponent(i);
                if (component != null) {
                    component.handle();
                    mergerSubFreshRect(component);
                }
                i -= 1;
            }
            i = getComponentsCount() - 1;
            while (i >= 0) {
                Component component = getComponent(i);
                if (component != null) {
                    component.handle();
                    mergerSubComponentFreshRect(component);
                }
                i -= 1;
            }
        }
    }

    public boolean hasPopComponent(Component popElement) {
        if (null == popComponentList || null == popElement) {
            return false;
        }

        Enumeration list = popComponentList.elements();

        while (list.hasMoreElements()) {
            Component e = (Component) list.nextElement();
            if (e == popElement) {
                return true;
            }
        }

        return false;
    }

    public boolean haveAbsoluteFocus() {
        // True only while the component holds key focus and touch focus together; focus
        // decorations depend on it.
        return this.haveFocus && this.havaTouchFocus;
    }

    public boolean haveFocus() {
        return haveFocus;
    }

    public boolean haveTouchFocus() {
        return havaTouchFocus;
    }

    /**
     * Besides telling pops and children, drops any touch selection and marks the whole area dirty.
     */
    public void hideNotify() {
        int j = this.getPopComponentsCount() - 1;
        while (j >= 0) {
            Component component = this.getPopComponent(j);
            if (component != null) {
                component.hideNotify();
            }
            j -= 1;
        }
        int i = getComponentsCount() - 1;
        while (i >= 0) {
            getComponent(i).hideNotify();
            i -= 1;
        }
        if (selectedComponent != null) {
            selectedComponent.setHavaTouchFocus(false);
            selectedComponent = null;
        }
        addToFreshRect(0, 0, width, height);
    }

    public void initBound(int x, int y, int w, int h) {
        setPosition(x, y);
        setSize(w, h);
    }

    /**
     * Unlike append, this does not mark the new child's area dirty.
     */
    public void insert(Component element, int index) {
        if (element != null) {
            if (componentList == null) {
                append(element);
            } else {
                componentList.insertElementAt(element, index);
                resetFocus();
            }
        }
    }

    /**
     * The current top is hidden before insertion even when the new element goes below it; the new
     * element is always shown, focused, and the whole area marked dirty. A negative index is
     * ignored, and one past the end appends.
     */
    public void insertPopComponent(Component element, int index) {
        if (element != null && index >= 0) {
            if (popComponentList == null) {
                popComponentList = new Vector<Component>(1);
            }
            Component top = getPopComponent();
            if (top != null) {
                top.hideNotify();
            }
            if (index >= getPopComponentsCount()) {
                popComponentList.addElement(element);
            } else {
                popComponentList.insertElementAt(element, index);
            }
            element.showNotify();
            element.setFocus(true);
            addToFreshRect(0, 0, width, height);
        }
    }

    public boolean isContinueClickable() {
        return continueClickable;
    }

    public boolean isLongClickable() {
        return longClickable;
    }

    public boolean itemAction(Object arg, Component source) {
        Logger.debug(getClass().getSimpleName(), "Component itemAction:" + arg + "\tat:" + source + "\tInvoked by:" + this + " actionListener=" + actionListener);
        // Returns true whenever a listener exists, whatever that listener returns.
        if (actionListener != null) {
            actionListener.itemAction(arg, source);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 元素获得焦点改变
     *
     * @param oldItem 之前获得焦点的元素
     * @param newItem 现在获得焦点的元素
     */
    public void itemFocusChangedListener(Component oldItem,
                                         Component newItem) {
        // The self check stops a component that is its own focus listener from recursing
        // endlessly.
        if (focusChangedListener != null && focusChangedListener != this) {
            focusChangedListener.itemFocusChangedListener(oldItem, newItem);
        }
    }

    /**
     * A pop, if present, takes every key and the result is true. Otherwise the focused child goes
     * first; if it did not consume the key or holds no focus, the focus keys move focus, and an
     * unused fire key can go to actionListener.
     */
    public boolean keyPressed(int keyCode) {
        Logger.debug(getClass().getSimpleName(), "keyCode:" + keyCode);
        //达到子元素中。如果子元素中不能处理，供父处理
        boolean result = false;
        //浮层键盘监听
        Component top = getPopComponent();
        if (top != null) {
            // Focus is forced on the top pop so its own focused-child chain is active.
            top.setFocus(true);//保证其键盘被监控到
            top.keyPressed(keyCode);
            result = true;
        } else {
            int focusIndex = this.componentFocusIndex;
            //普通对象焦点键盘监听
            if (focusIndex >= 0 && focusIndex < getComponentsCount()) {
                Component component = getComponent(focusIndex);
                if (component.focusable) {
                    component.setFocus(true);
                    result = component.keyPressed(keyCode);
                }
                if (!component.haveFocus || !result) {//子元素不能处理焦点
                    if (keyCode == preFocusKeyAction
                            && preFocusKeyAction != 0) {
                        result = preFocus();
                    } else if (keyCode == nextFocusKeyAction
                            && nextFocusKeyAction != 0) {
                        result = nextFocus();
                    }
                }
            }
            if (!result && fireKeyAction != 0
                    && keyCode == fireKeyAction
                    && mapFireToAction
                    && this.actionListener != null) {
                result = this.actionListener.itemAction(this, null);
            }
        }
        return result;
    }

    /**
     * Always reports the key as consumed.
     */
    public boolean keyReleased(int keyCode) {
        Component top = getPopComponent();
        if (top != null) {
            top.keyReleased(keyCode);
        } else {
            int focusIndex = this.componentFocusIndex;
            if (focusIndex >= 0 && focusIndex < getComponentsCount()) {
                getComponent(focusIndex).keyReleased(keyCode);
            }
        }
        return true;
    }

    public boolean onContinueClick(Object arg, Component source) {
        Logger.debug(getClass().getSimpleName(), "Component onContinueClick:" + arg + "\tat:" + source + "\tInvoked by:" + this + " onContinueClickListener=" + onContinueClickListener);
        if (onContinueClickListener != null) {
            onContinueClickListener.onContinueClick(arg, source);
            return true;
        } else {
            return false;
        }
    }

    public boolean onLongClick(Object arg, Component source) {
        Logger.debug(getClass().getSimpleName(), "Component onLongClick:" + arg + "\tat:" + source + "\tInvoked by:" + this + " onLongClickListener=" + onLongClickListener);
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(arg, source);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only passes the new window size down; this component's own bounds are left unchanged.
     */
    public void onWinSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        Logger.debug("", "component onSizeChanged(), this:" + this);
        int j = getPopComponentsCount() - 1;
        while (j >= 0) {
            Component popElement = getPopComponent(j);
            if (popElement != null) {
                popElement.onWinSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
            }
            j--;
        }

        int i = getComponentsCount() - 1;
        while (i >= 0) {
            Component component = getComponent(i);
            if (component != null) {
                component.onWinSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
            }
            i--;
        }
    }

    public void paint(Canvas g) {
        paintBackground(g);
        paintFrontground(g);
    }

    /**
     * The normal background is used unless the component is fully focused and a focus background
     * is configured. Its choices are solid backColor, then gradient, then backComponent. The focus
     * background is then painted over it.
     */
    public void paintBackground(Canvas g) {
        // && binds tighter than ||, so the test reads: not focused, or (focus colour transparent
        // and no focus shade).
        if (!haveAbsoluteFocus() || (focusBackColor & 0xFF000000) == 0 && focusBackColorShade == null) {
            if ((this.backColor & 0xFF000000) != 0) {
                paint.setColor(this.backColor);
                if (backArcSize > 0) {
                    Graphics.fillRoundRect(g, paint, 0, 0, width, height, backArcSize, backArcSize);
                } else {
                    Graphics.fillRect(g, paint, 0, 0, width, height);
                }
            } else if (backColorShade != null) {
                // The gradient is inset by the frame thickness, or by 1 when frameColor is not -1.
                // Because frameColor defaults to 0, the default inset is 1: width 100 gives a
                // 98-wide gradient at (1,1).
                int frameLength = 0;
                int colorWidth = width;
                int colorHeight = height;
                if (backFrameColor != null) {
                    frameLength = backFrameColor.length;
                    colorWidth = width - 2 * backFrameColor.length;
                    colorHeight = height - 2 * backFrameColor.length;
                } else if (frameColor != -1) {
                    frameLength = 1;
                    colorWidth = width - 2;
                    colorHeight = height - 2;
                }
                Graphics.draw_Grad_ColorRect(g, paint, frameLength, frameLength, colorWidth,
                        colorHeight, backColorShade[0], backColorShade[1], true);
            } else if (backComponent != null) {
                backComponent.draw(g);
            }
        }
        // Ring i is drawn i pixels in: with width 50, ring 1 is at (1,1) with width 47.
        if (backFrameColor != null) {
            if (backArcSize > 0) {
                for (int i = 0; i < backFrameColor.length; i++) {
                    paint.setColor(backFrameColor[i]);
                    Graphics.drawRoundRect(g, paint, i, i, width - 2 * i - 1, height - 2 * i - 1, backArcSize - i, backArcSize - i);
                }
            } else {
                for (int i = 0; i < backFrameColor.length; i++) {
                    paint.setColor(backFrameColor[i]);
                    Graphics.drawRect(g, paint, i, i, width - 2 * i - 1, height - 2 * i - 1);
                }
            }
        }
        if (haveAbsoluteFocus()) {
            if ((focusBackColor & 0xFF000000) != 0) {         //检测透明度
                paint.setColor(focusBackColor);
                if (backArcSize > 0) {
                    Graphics.fillRoundRect(g, paint, 0, 0, width, height, backArcSize, backArcSize);
                } else {
                    Graphics.fillRect(g, paint, 0, 0, width, height);
                }
            } else if (focusBackColorShade != null) {
                int frameLength = 0;
                int colorWidth = width;
                int colorHeight = height;
                if (backFrameColor != null) {
                    frameLength = backFrameColor.length;
                    colorWidth = width - 2 * backFrameColor.length;
                    colorHeight = height - 2 * backFrameColor.length;
                } else if (frameColor != -1) {
                    frameLength = 1;
                    colorWidth = width - 2;
                    colorHeight = height - 2;
                }
                Graphics.draw_Grad_ColorRect(g, paint, frameLength, frameLength, colorWidth,
                        colorHeight, focusBackColorShade[0], focusBackColorShade[1], true);
            } else if (focusBackComponent != null) {
                focusBackComponent.draw(g);
            }
        }
    }

    /**
     * Children paint in list order, so later ones appear on top; touch hit-testing searches from
     * the end to match.
     */
    public void paintComponents(Canvas g) {
        int i = 0;
        while (i < getComponentsCount()) {
            Component component = getComponent(i);
            component.draw(g);
            i += 1;
        }
    }

    /**
     * The front overlay is tied to touch focus, not key focus.
     */
    protected void paintFocusFront(Canvas g) {
        if (haveTouchFocus() && focusFrontComponent != null) {
            focusFrontComponent.draw(g);
        }
    }

    /**
     * Only sets the paint colour, which is also what getFontColor returns; nothing is drawn here.
     */
    public void paintFrontground(Canvas g) {
        if ((frontColor & 0xFF000000) != 0) {
            paint.setColor(frontColor);
        }
    }

    /**
     * The frame outline is drawn here, after the children, so it sits over them; then only the top
     * pop is drawn.
     */
    public void paintPopComponents(Canvas g) {
        if ((this.frameColor & 0xff000000) != 0) {
            paint.setColor(this.frameColor);
            if (backArcSize > 0) {
                Graphics.drawRoundRect(g, paint, 0, 0, width - 1, height - 1, backArcSize, backArcSize);
            } else {
                Graphics.drawRect(g, paint, 0, 0, width - 1, height - 1);
            }
        }
        int count = getPopComponentsCount();
        if (count > 0) {
            Component top = getPopComponent(count - 1);
            //只绘制最顶层的浮层
            top.draw(g);
        }
    }

    /**
     * Uses the interval at the current step, or 100 ms if the step is out of range, then advances
     * without passing the last entry. With {300,100} the first repeat waits 300 ms and later ones
     * 100 ms.
     */
    public void postContinueClick() {
        Logger.debug("", "--postContinueClick--");
        int delay = 100;
        if (continueClickIndex >= 0 && continueClickIndex < continueClickFrequency.length) {
            delay = continueClickFrequency[continueClickIndex];
        }
        Handler handler = getHandler();
        handler.sendEmptyMessageDelayed(MSG_ID_CONTINUEPRESSED,
                delay);
        if (continueClickIndex < continueClickFrequency.length - 1) {
            continueClickIndex++;
        }
    }

    public void postLongClick() {
        Logger.debug("", "--postLongClick--");
        Handler handler = getHandler();
        // Checked once after the system long-press timeout; touchEventUp and drag-out remove it.
        handler.sendEmptyMessageDelayed(MSG_ID_LONGPRESSED,
                ViewConfiguration.getLongPressTimeout());
    }

    /**
     * Returns false when nothing focusable lies before the current child, after resetFocus has
     * re-applied the current one.
     */
    public boolean preFocus() {
        int preFocusIndex = getPreFocusIndex();
        if (preFocusIndex != -1) {
            setFocusItem(preFocusIndex);
        } else {
            resetFocus();
        }
        return preFocusIndex != -1;
    }

    public void remove(int index) {
        remove(getComponent(index));
    }

    /**
     * Marks the removed child's old area dirty so it gets repainted.
     */
    public void remove(Component popElement) {
        if (popElement != null && componentList != null) {
            componentList.removeElement(popElement);
            resetFocus();
            addToFreshRect(popElement.x, popElement.y, popElement.width, popElement.height);
        }
    }

    public void removeAll() {
        if (componentList != null) {
            for (int i = 0; i < componentList.size(); i++) {
                Component c = componentList.elementAt(i);
                addToFreshRect(c.x, c.y, c.width, c.height);
            }
            componentList.removeAllElements();
            resetFocus();
        }
    }

    /**
     * Removes the top repeatedly, so each newly exposed pop gets showNotify in turn.
     */
    public void removeAllPopComponent() {
        if (popComponentList != null) {
            while (popComponentList.size() > 0) {
                Component top = popComponentList.elementAt(popComponentList.size() - 1);
                if (top != null) {
                    removePopComponent(top);
                    addToFreshRect(top.x, top.y, top.width, top.height);
                }
            }
        }
    }

    /**
     * Resetting the step makes the next press start again from the first interval.
     */
    public void removeContinueClick() {
        int what = MSG_ID_CONTINUEPRESSED;
        if (getHandler() != null) {
            getHandler().removeMessages(what);
        }
        continueClickIndex = 0;
    }

    /**
     * Clears the whole touch selection chain and this component's touch focus, then cancels the
     * pending long press.
     */
    public void removeLongClick() {
        cancelSelectedComponentTouch(this);
        setHavaTouchFocus(false);
        int what = MSG_ID_LONGPRESSED;
        if (getHandler() != null) {
            getHandler().removeMessages(what);
        }
    }

    /**
     * Expects popComponentList to exist from an earlier insertPopComponent. The new top is shown
     * again before the removal hook runs.
     */
    public void removePopComponent(Component element) {
        if (element != null) {
            //弹出自身
            popComponentList.removeElement(element);
            element.hideNotify();
            //恢复到底下
            Component bottom = getPopComponent();
            if (bottom != null) {
                bottom.showNotify();
            }
            addToFreshRect(element.x, element.y, element.width, element.height);
            notifyPopComponentRemoved(element);
        }
    }

    /**
     * 重新设置焦点。目前的焦点元素未获得焦点或不可获得焦点时，转到下一个可获得焦点的元素
     */
    public void resetFocus() {
        // The stored index is re-applied after clamping; if that still leaves no focused child,
        // focus moves to the next focusable one.
        setFocusItem(componentFocusIndex);
        if (getFocusItem() == null || !getFocusItem().focusable) {
            int nextFocusIndex = getNextFocusIndex();
            if (nextFocusIndex != -1) {
                setFocusItem(nextFocusIndex);
            }
        }
    }

    /**
     * Does nothing when no backComponent is set.
     */
    public void resetSizeToBackComponent() {
        if (backComponent != null) {
            setSize(backComponent.getWidth(), backComponent.getHeight());
        }
    }

    public void setActionListener(Component actionListener) {
        this.actionListener = actionListener;
    }

    public void setBackComponent(Component backComponent) {
        this.backComponent = backComponent;
    }

    public void setBound(Component component) {
        setPosition(component.getX(), component.getY());
        setSize(component.getWidth(), component.getHeight());
    }

    public void setCanHandleMessageAsPop(boolean canHandleMessageAsPop) {
        this.canHandleMessageAsPop = canHandleMessageAsPop;
    }

    public void setClipRectSetting(boolean shouldClipRect) {
        this.shouldClipRect = shouldClipRect;
    }

    /**
     * Replaces the child at index, or appends when the index is past the end; a replacement does
     * not mark dirty.
     */
    public void setComponent(Component item, int index) {
        if (item != null) {
            if (componentList == null || index >= getComponentsCount()) {
                append(item);
            } else {
                componentList.setElementAt(item, index);
                resetFocus();
            }
        }
    }

    /**
     * Intervals in milliseconds, used in order by postContinueClick; an empty array makes every
     * repeat use 100 ms.
     */
    public void setContinueClickFrequency(int[] frequency) {
        this.continueClickFrequency = frequency;
    }

    public void setContinueClickable(boolean continueClickable) {
        this.continueClickable = continueClickable;
    }

    public void setFireKeyAction(int fireKeyAction) {
        this.fireKeyAction = fireKeyAction;
    }

    /**
     * Ignored on non-focusable components; a real change marks the whole area dirty, and the same
     * value goes to the focused child.
     */
    public void setFocus(boolean focus) {
        if (focusable) {
            if (haveFocus != focus) {
                addToFreshRect(0, 0, width, height);
            }
            this.haveFocus = focus;
            if (componentList != null && componentFocusIndex >= 0 &&
                    componentFocusIndex < getComponentsCount()) {
                Component component = getComponent(componentFocusIndex);
                if (component != null) {
                    component.setFocus(focus);
                }
            }
        }
    }

    public void setFocusBackComponent(Component component) {
        focusBackComponent = component;
    }

    /**
     * Passing 0 for either key disables that direction in keyPressed.
     */
    public final void setFocusChgAction(int pre, //焦点移到上一个元素的按键
                                        int next//焦点移到下一个元素的按键
    ) {
        this.preFocusKeyAction = pre;
        this.nextFocusKeyAction = next;
    }

    public void setFocusFrontComponent(Component component) {
        this.focusFrontComponent = component;
    }

    /**
     * Clamps the index into range: with 3 children, 7 becomes 2 and -4 becomes 0. A non-focusable
     * target leaves focus and index unchanged; otherwise old loses focus, new gains it, and the
     * listener hears of it.
     */
    public void setFocusItem(int index) {
        if (componentList != null) {//焦点复位
            if (index < 0) {
                index = 0;
            }
            if (index >= getComponentsCount()) {
                index = getComponentsCount() - 1;
            }
            if (index >= 0 && index < getComponentsCount()) {
                Component component = getComponent(index);
                if (component.focusable) {//有焦点
                    Component old = getFocusItem();
                    if (old != component) {//获得焦点元素变化
                        if (old != null) old.setFocus(false);
                        component.setFocus(true);
                        this.componentFocusIndex = index;
                        if (old != component) {
                            itemFocusChangedListener(old, component);
                        }
                    }
                }
            }
        }
    }

    public void setFocusItem(Object item) {
        // An unknown item gives -1, which clamps to 0, so the first child is tried.
        setFocusItem(componentList != null ? componentList.indexOf(item) : -1);
    }

    /**
     * 设置组件字体颜色
     *
     * @param color 字体颜色
     */
    public void setFontColor(int color) {
        paint.setColor(color);
    }

    public void setFontSize(int size) {
        paint.setTextSize(size);
    }

    /**
     * Repaints only when some focus-dependent decoration exists, per needUpdateWhenTouch.
     */
    public void setHavaTouchFocus(boolean focus) {
        if (havaTouchFocus != focus) {
            havaTouchFocus = focus;
            if (needUpdateWhenTouch()) {
                addToFreshRect(0, 0, width, height);
            }
        }
    }

    public void setIntValue(int index, int value) {
        // Grows with 4 slots of slack: length 0 and index 2 give a new length of 6.
        if (index >= propData.length) {
            int[] newData = new int[index + 4];
            System.arraycopy(propData, 0, newData, 0, propData.length);
            propData = newData;
        }
        propData[index] = value;
    }

    public void setLongClickable(boolean longClickable) {
        this.longClickable = longClickable;
    }

    public void setLongValue(int index, long value) {
        // Writes the low word then the high word, which may grow the array twice.
        setIntValue(index, (int)(value & 0x00000000FFFFFFFFL));
        setIntValue(index + 1, (int)(value >>> 32));
    }

    public void setObjectValue(int index, Object value) {
        if (index >= objData.length) {
            Object[] newData = new Object[index + 4];
            System.arraycopy(objData, 0, newData, 0, objData.length);
            objData = newData;
        }
        objData[index] = value;
    }

    public void setOnContinueClickListener(Component continueListener) {
        // Setting a listener also turns the feature on; clearing it does not turn it off.
        if (!isContinueClickable()) {
            setContinueClickable(true);
        }
        this.onContinueClickListener = continueListener;
    }

    public void setOnLongClickListener(Component longClickListener) {
        if (!isLongClickable()) {
            setLongClickable(true);
        }
        this.onLongClickListener = longClickListener;
    }

    /**
     * Padding only enlarges the collision rectangles; drawing ignores it.
     */
    public void setPadding(short paddingHorizontal, short paddingVertical) {
        setPaddingH(paddingHorizontal);
        setPaddingV(paddingVertical);
    }

    public void setPadding(short paddingLeft, short paddingRight,
                           short paddingTop, short paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingH(short paddingHorizontal) {
        this.paddingLeft = this.paddingRight = paddingHorizontal;
    }

    public void setPaddingV(short paddingVertical) {
        this.paddingTop = this.paddingBottom = paddingVertical;
    }

    /**
     * Unlike moveTo, this marks nothing dirty.
     */
    public void setPosition(int newX, int newY) {
        this.x = newX;
        this.y = newY;
    }

    /**
     * Replaces the store directly, so later writes go into the caller's array until growth copies
     * it.
     */
    public void setPropArray(int[] value) {
        propData = value;
    }

    public void setSize(int w, int h) {
        // Both the old and the new area are marked, so shrinking also repaints what was uncovered.
        addToFreshRect(0, 0, width, height);//取消原有区域
        this.width = w;
        this.height = h;
        addToFreshRect(0, 0, width, height);//描画新区域
    }

    /**
     * Besides notifying pops and children, marks the whole area dirty.
     */
    public void showNotify() {
        //子元素显示
        int j = getPopComponentsCount() - 1;
        while (j >= 0) {
            Component component = getPopComponent(j);
            if (component != null) {
                component.showNotify();
            }
            j--;
        }
        int i = getComponentsCount() - 1;
        while (i >= 0) {
            getComponent(i).showNotify();
            i--;
        }
        addToFreshRect(0, 0, width, height);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + super.toString() + "[x=" + x + ",y=" + y + ",w=" + width + ",h=" + height + ",Focus=" + haveFocus + "]";
    }

    /**
     * Coordinates are in this component's space. A pop takes the event with coordinates converted
     * into its own space; otherwise timers start only if a parent already gave this component
     * touch focus.
     */
    public boolean touchEventDown(int x, int y) {
        Logger.debug(getClass().getSimpleName(), "touchEventDown: x=" + x + ",y=" + y);
        Component pop = getPopComponent();
        if (pop != null) {
            pop.touchEventDown(x - pop.getX(), y - pop.getY());
            return true;
        } else {
            if (haveTouchFocus() && this.isLongClickable()) {//组件本身没有获得焦点的话，也不予处理，即使其子组件获得焦点
                this.postLongClick();
            }
            if (haveTouchFocus() && this.isContinueClickable()) {//组件本身没有获得焦点的话，也不予处理，即使其子组件获得焦点
                this.postContinueClick();
            }

            return touchEventDownComponents(x, y);
        }
    }

    /**
     * Searches from the last child with square probes of radius 0, 5, 10 and 15, so an exact hit
     * wins over a near one; with radius 5 the probe is (x-5, y-5, 10, 10). The first hit becomes
     * the focused, touch-focused selection and gets the event in its own coordinates.
     */
    public boolean touchEventDownComponents(int x, int y) {
        Logger.debug(getClass().getSimpleName(), "touchEventDownComponents: x=" + x + ",y=" + y);
        //逐步扩大测试半径，直到有子组件被点中
        for (int move = 0; move <= 15; move += 5) {
            int index = getComponentsCount() - 1;
            while (index >= 0) {//由前向后
                Component component = getComponent(index);
                if (component.focusable
                        && component.visible
                        && component
                        .collidesWithRect(x - move, y - move,
                                move * 2,
                                move * 2)) {
                    setFocusItem(component);
                    selectedComponent = component;
                    selectedComponent.setHavaTouchFocus(true);
                    return component.touchEventDown(x - component.getX(), y - component.getY());
                }
                index -= 1;
            }
        }
        return false;
    }

    /**
     * A pop takes the move event; otherwise it goes to the selected child.
     */
    public boolean touchEventMoved(int x, int y) {
        Logger.debug(getClass().getSimpleName(), "touchEventMoved: x=" + x + ",y=" + y);
        Component pop = getPopComponent();
        if (pop != null) {
            pop.touchEventMoved(x - pop.getX(), y - pop.getY());
            return true;
        } else {
            return touchEventMoveComponents(x, y);
        }
    }

    /**
     * True when any focus decoration is configured, meaning a touch-focus change alters what is
     * drawn.
     */
    public boolean needUpdateWhenTouch() {
        return (this.focusBoundColor & 0xff000000) != 0
                || (this.focusBackColor & 0xff000000) != 0
                || this.focusBackColorShade != null
                || this.focusBackComponent != null
                || this.focusFrontComponent != null;
    }

    /**
     * Returns false when nothing focusable follows; focus stays where resetFocus leaves it.
     */
    public boolean nextFocus() {
        int nextFocusIndex = getNextFocusIndex();
        if (nextFocusIndex != -1) {
            setFocusItem(nextFocusIndex);
        } else {
            resetFocus();
        }
        return nextFocusIndex != -1;
    }

    /**
     * Empty hook, called after a pop has been removed and the new top shown.
     */
    public void notifyPopComponentRemoved(Component removed) {

    }

    /**
     * Leaving the slop square cancels this component's timers and clears the child's touch focus,
     * and coming back restores it. Moves are still forwarded either way, in the child's
     * coordinates.
     */
    public boolean touchEventMoveComponents(int x, int y) {
        Logger.debug(getClass().getSimpleName(), "touchEventMoveComponents: x=" + x + ",y=" + y);
        boolean result = false;
        if (selectedComponent != null && selectedComponent.focusable) {
            Logger.debug(getClass().getSimpleName(), "touchEventMoveComponents selectedComponent=" + selectedComponent);
            //选中元素可用
            if (!selectedComponent.collidesWithRect(x - slop, y - slop, slop
                    << 1, slop << 1)) {
                //移动区出，长按事件取消
                if (isLongClickable()) {
                    getHandler().removeMessages(MSG_ID_LONGPRESSED);
                }
                if (isContinueClickable()) {
                    removeContinueClick();
                }
                selectedComponent.setHavaTouchFocus(false);
            } else {
                selectedComponent.setHavaTouchFocus(true);
            }
            result = selectedComponent.touchEventMoved(x - selectedComponent.getX(), y - selectedComponent.getY());
        } else {
            result = false;
        }
        return result;
    }

    /**
     * With a pop on top, any selection is dropped before the release goes to the pop. Otherwise
     * timers are cancelled, the child gets the release, and the mapped action fires only if no
     * child consumed it and this component still holds touch focus, so dragging off cancels the
     * click.
     */
    public boolean touchEventUp(int x, int y) {
        Logger.debug(getClass().getSimpleName(), "touchEventUp: x=" + x + ",y=" + y);
        Component pop = getPopComponent();
        if (pop != null) {
            if (selectedComponent != null) {
                selectedComponent.setHavaTouchFocus(false);
                selectedComponent = null;
            }
            pop.touchEventUp(x - pop.getX(), y - pop.getY());
            return true;
        } else {
            if (this.isLongClickable()) {
                getHandler().removeMessages(MSG_ID_LONGPRESSED);
            }
            if (this.isContinueClickable()) {
                this.removeContinueClick();
            }
            boolean returnValue = touchEventUpComponents(x, y);
            Logger.debug(getClass().getSimpleName(), "touchEventUp: mapFireToAction=" + mapFireToAction + ",returnValue=" + returnValue);
            Logger.debug(getClass().getSimpleName(), "touchEventUp: (actionListener!=null)=" + (actionListener != null) + ",haveTouchFocus()=" + haveTouchFocus());
            Logger.debug(getClass().getSimpleName(), "touchEventUp: actionListener=" + actionListener);
            if (mapFireToAction && returnValue == false && actionListener != null && haveTouchFocus()) {
                returnValue = actionListener.itemAction(this, null);
            }
            return returnValue;
        }
    }

    /**
     * 取消组件的选中状态
     */
    public boolean touchEventUpComponents(int x, int y) {
        // Only a focusable selection receives the release, but touch focus and the selection are
        // cleared in every case so the next press starts fresh.
        Logger.debug(getClass().getSimpleName(), "touchEventUpComponents: x=" + x + ",y=" + y);
        Component selectedComponent = this.selectedComponent;
        boolean returnValue;
        if (selectedComponent != null) {
            Logger.debug(getClass().getSimpleName(), selectedComponent + " touchEventUpComponents: x=" + x + ",y=" + y);
            if (selectedComponent.focusable) {
                returnValue = selectedComponent.touchEventUp(x - selectedComponent.getX(), y - selectedComponent.getY());
            } else {
                returnValue = false;
            }
            selectedComponent.setHavaTouchFocus(false);
        } else {
            returnValue = false;
        }
        this.selectedComponent = null;
        return returnValue;
    }

    /**
     * Overridable hook that handle() uses for children only; pop rectangles always go straight to
     * mergerSubFreshRect.
     */
    public void mergerSubComponentFreshRect(Component component) {
        mergerSubFreshRect(component);
    }

    /**
     * Offsets the child's rectangle into this component's space and clears it: a child at (10,20)
     * with dirty (0,0)-(5,5) adds (10,20,5,5). An empty child rectangle has zero size and is
     * ignored.
     */
    public final void mergerSubFreshRect(Component component) {
        if (component != null) {
            addToFreshRect(component.x + component.freshSX, component.y + component.freshSY,
                    component.freshEX - component.freshSX,
                    component.freshEY - component.freshSY);
            component.clearFreshRect();
        }
    }

    /**
     * 改变自身坐标
     *
     * @param newX 新的x坐标
     * @param newY 新的y坐标
     */
    public void moveTo(int newX, int newY) {
        // The old area is expressed relative to the new origin: moving from (10,0) to (30,0) marks
        // (-20,0) in the component's own space.
        addToFreshRect(this.x - newX, this.y - newY, width, height);//取消原有区域
        this.x = newX;
        this.y = newY;
        addToFreshRect(0, 0, width, height);//描画新区域
    }
}
