/*
 * Turns a window into a scrollable panel. Child components are drawn and hit-tested in content
 * coordinates, shifted by a vertical and a horizontal viewport offset that are clamped to a total
 * content size. A press in touchEventDown records the point and posts CheckForTap to the
 * main-looper handler. touchEventMoved moves to scroll mode once movement passes the touch slop.
 * Each call to handle() applies the drag delta or advances the Scroller fling through
 * handleDragged. touchEventUp then settles on a tap, a fling or rest, and also serves taps on the
 * scroll bar or arrow markers, while ReachEndListener hears about edges and stops.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ScrollBar;

public class ScrollPanel extends Window {
	
	/**
	 * Callbacks from the scrolling code: handleDragged calls the edge methods on each step whose
	 * clamped offset lands on a bound, and stopScroll is called when a fling ends or is aborted at
	 * a bound, or when a touch-up ends with a tap or without a fling.
	 */
	public static interface ReachEndListener{
		public void reachTop();
		public void reachBotttom();
		public void reachLeft();
		public void reachRight();
		/**
		 * 停止滚动
		 */
		public void stopScroll();
	}
	
	/**
     * Touched down; still waiting for the tap timeout to tell a tap from a scroll.
     */
    public static final byte TOUCH_MODE_DOWN = 0x00;

    /**
     * The tap timeout passed while still touched down; the touch-down
     * has been passed on to the components.
     */
    public static final byte TOUCH_MODE_TAP = 0x01;

    /**
     * The tap timeout passed without a pending touch-down.
     */
    public static final byte TOUCH_MODE_DONE_WAITING = 0x02;

    /**
     * Whenever the panel is scrolling.
     */
    public static final byte TOUCH_MODE_SCROLL = 0x03;

    /**
     * Set by startFling; while in this mode each handle() call advances the Scroller and applies
     * its delta.
     */
    public static final byte TOUCH_MODE_FLING = 0x04;
    /**
     * No touch or motion in progress; none of the touch switches match it, so touchEventMoved only
     * forwards the move and touchEventUp only does its bar tests.
     */
    public static final byte TOUCH_MODE_REST = -1;

    /**
     * One bar painter shared by every panel; drawScrollBar draws the bar only when it has been
     * set.
     */
    private static ScrollBar scrollBar;

    private static final String TAG = "ScrollPanel";
    /**
     * Default for each panel's scrollBarWidth, read when the panel is constructed, so a change
     * only affects panels created afterwards.
     */
    public static int WIDTH_SCROLLBAR = 10;

    /**
     * A zero delay means CheckForTap runs on the next pass of the main looper rather than after a
     * wait.
     */
    private static final int TAP_TIMEOUT = 0;
    /**
     * Default distance a move must exceed, on its dominant axis, before a press turns into a
     * scroll.
     */
    public static final int TOUCH_SLOP =ViewConfiguration.getTouchSlop();

    /**
     * Units passed to computeCurrentVelocity; 1000 gives velocities in pixels per second, the same
     * units as the fling threshold.
     */
    public static final int PIXERL_PER_SECOND = 1000;
    
    /**
     * Per-axis velocity magnitude that must be exceeded for that axis to fling on touch-up.
     */
    public static final int MINIMUM_FLING_VELOCITY = 50;
    
    /**
     * Last Scroller position seen by handle(); the difference to the new position is the per-step
     * fling delta, so only changes in the position matter.
     */
    private int lastFlingY;
    
    private int lastFlingX;
    
    /**
     * Offset change that handleDragged adds on its next run; positive moves toward larger offsets,
     * showing content further down or right.
     */
    private int speedY;
    
    private int speedX;
    
    /**
     * Volatile because the posted CheckForTap runnable and the touch and handle methods all read
     * and change it.
     */
    public volatile byte touchMode;

    /**
     * Last touch point: in the pending modes it is the press point that CheckForTap forwards, and
     * in scroll mode it is updated on each move so the next delta is measured from it.
     */
    private int lastDraggedY;
    
    private int lastDraggedX;

    /**
     * 是否隐藏滚动条
     * 默认显示
     */
    public boolean hideScrollBar;
    
    /**
     * 
     * 控制是否显示工作区的边框
     */
    public boolean showWorkBorder=true;
    // / 是否支持快捷键控制滚动
    public boolean supportHotKeyScroll=true;

    // 控制是否可以水平或者垂直滚动
    public boolean canScrollH=false;
    public boolean canScrollV=true;

    // 识别单击
    private CheckForTap pendingCheckForTap = new CheckForTap();

    /**
     * Decides what a press becomes once the posted check runs: nothing if a scroll or fling has
     * already begun, the press forwarded to the components if still touched down, otherwise the
     * done-waiting mode.
     */
    private final class CheckForTap implements Runnable {
        public void run() {
        	if(touchMode == TOUCH_MODE_FLING ||touchMode == TOUCH_MODE_SCROLL)
        		return;
        	if (touchMode == TOUCH_MODE_DOWN) {
        		ScrollPanel.super.touchEventDown(lastDraggedX,lastDraggedY);
        		touchMode = TOUCH_MODE_TAP;
        	} else {
        		touchMode = TOUCH_MODE_DONE_WAITING;
        	}
        	Logger.debug(TAG, "CheckForTap touchMode:"+touchMode);
        }
    }

    /**
     * Extends the paint clip upward above the work area by this many pixels.
     */
    private int titleFieldHeight = 0;

    protected int touchSlop = TOUCH_SLOP;
    
    /**
     * Pixels of content scrolled off the left and top; setViewPort and setViewPortX keep them from
     * going below zero, and the callers enforce the upper bound.
     */
    private int viewPortOffsetX;
    private int viewPortOffsetY;

    /**
     * Top-left corner of the vertical bar, recomputed in setSize from the panel width and the work
     * area.
     */
    private int scrollBarSX;
    private int scrollBarSY;

    /**
     * Visible and total content width; canScrollRight and scrollAction compare against these.
     */
    private int scrollBarHWidth;
    private int scrollBarHTotalWidth;

    /**
     * Visible and total content height; the bar drawing, the bar-tap mapping and the vertical
     * bounds use them.
     */
    private int scrollBarVHeight;
    private int scrollBarVTotalHeight;

    /**
     * When zero or less, drawScrollBar draws arrow markers instead of a bar and touchEventUp tests
     * arrow zones instead of the bar.
     */
    private int scrollBarWidth = WIDTH_SCROLLBAR;

    /**
     * Pixels moved per D-pad press in scrollAction.
     */
    private int scrollStepY = 20;
    private int scrollStepX = 20;

    private Scroller scroller;
    
    private int pixelPerSecond = PIXERL_PER_SECOND;
    
    private int minimunFilingVelocity = MINIMUM_FLING_VELOCITY;
    
    /**
     * Runs the tap check on the main thread.
     */
    private Handler handler;
    
    private ScrollPanel.ReachEndListener reachEndListnener;

    /**
     * 构造函数。 默认的宽度和高度为零
     */
    public ScrollPanel() {
    	borderV=2;
    	borderH=5;
        setCmdSize(0, 0);
        setSize(width, height);
        if(handler==null)
        	handler=new Handler(Looper.getMainLooper());
        // Scroller needs a Context, which comes from the SystemManager singleton.
        scroller = new Scroller(SystemManager.getInstance().getContext());
    }

    /**
     * 获取共用的滚动条
     */
    public static ScrollBar getScrollBar() {
        return scrollBar;
    }
    
    /**
     * Enters scroll mode with zero speed and cancels any touch already handed to a component, for
     * example by CheckForTap, so a drag does not also act as a press on a child.
     */
    private void initScroll(){
    	speedY = 0;
    	speedX = 0;
    	touchMode = TOUCH_MODE_SCROLL;
    	cancelSelectedComponentTouch(this);
    }
    
    public static void setScrollBar(ScrollBar scrollBar) {
        ScrollPanel.scrollBar = scrollBar;
    }
    /**
     * 开始fling改变界面位置
     * @param initialVelocityX
     * @param initialVelocityY
     */
    private void startFling(int initialVelocityX,int initialVelocityY){
    	
    	// The Scroller's fling range here is 0 to Integer.MAX_VALUE, so the start sits at the end
    	// opposite the motion. Velocity -800 starts at MAX_VALUE and decreases, giving negative
    	// deltas in handle(), while a positive velocity starts at 0 and increases.
    	final int initialY = initialVelocityY < 0 ? Integer.MAX_VALUE : 0;
    	final int initialX = initialVelocityX < 0 ? Integer.MAX_VALUE : 0;
    	lastFlingY = initialY;
    	lastFlingX = initialX;
    	scroller.fling(initialX, initialY, initialVelocityX, initialVelocityY, 0,
                Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
    	touchMode = TOUCH_MODE_FLING;
    	Logger.debug(TAG, "start fling initialY:"+initialY+" initialX:"+initialX+" initialVelocityY:"+initialVelocityY+" initialVelocityX:"+initialVelocityX);
    }
    /**
     * 开始滚动并返回是否在滚动
     * @param distance
     * @return
     */
    private boolean startScrollIfNeeded(int distance) {
    	//滚动
        int absDistance = Math.abs(distance);
        // With a slop of 8, a 12-pixel move starts scrolling and returns true, while a 5-pixel
        // move leaves the mode unchanged.
        if (absDistance > touchSlop) {
        	initScroll();
        	Logger.debug("Morgan", "startScrollIfNeeded distance="+absDistance+",touchSlop="+touchSlop);
        	return true;
        }
        return false;
    }

    /**
     * 下面还有未显示的部分
     */
    public boolean canScrollDown() {
        return viewPortOffsetY + scrollBarVHeight < scrollBarVTotalHeight;
    }

    /**
     * 左边还有未显示的
     */
    public boolean canScrollLeft() {
        return viewPortOffsetX > 0;
    }

    /**
     * 右侧还有未显示的
     */
    public boolean canScrollRight() {
        return viewPortOffsetX + scrollBarHWidth < scrollBarHTotalWidth;
    }

    /**
     * 上边还有未显示的
     */
    public boolean canScrollUp() {
        return viewPortOffsetY > 0;
    }

    /**
     * 画滚轮
     */
    protected void drawScrollBar(Canvas g) {
    	
        // The bar appears only when vertical scrolling is enabled, content is larger than the view
        // or already scrolled, and hideScrollBar is off.
        if (isShowScrolBar()&&!hideScrollBar) {
        	if (scrollBarWidth > 0) {
                if (scrollBar != null) {
                    scrollBar.draw(g, paint, scrollBarSX, scrollBarSY, scrollBarWidth,
                            scrollBarVHeight, viewPortOffsetY, scrollBarVTotalHeight);
                }
        	} else {
        		// Arrow mode draws six centred horizontal lines, each one pixel wider per side,
        		// forming a small triangle. The upper triangle spans rows 2 to 7 when content is
        		// above, and the lower one rows height-3 down to height-8 when content is below.
        		int mx = width / 2;
        		int w = 6;
        		paint.setColor(0xff02b0fd);
            	if (viewPortOffsetY > 0) {
            		for (int i=0;i<w; i++) {
            			int lx = mx - i;
            			int rx = mx + i;
            			int y = 2 + i;
            			g.drawLine(lx, y, rx, y, paint);
            		}
            	}
            	
            	if (viewPortOffsetY + scrollBarVHeight < scrollBarVTotalHeight) {
            		for (int i=0; i<w; i++) {
            			int lx = mx - i;
            			int rx = mx + i;
            			int y = height - 3 - i;
            			g.drawLine(lx, y, rx, y, paint);
            		}
            	}
            }
        }
    }

    /**
     * Width the bar takes from the work area; getScrollFieldWidth subtracts it, so a hidden bar
     * gives the full work width.
     */
    public int getScrollActualBarWidth() {
    	return isShowScrolBar()&&!hideScrollBar ? scrollBarWidth : 0;
    }

    public int getScrollBarHTotalWidth() {
        return scrollBarHTotalWidth;
    }

    public int getScrollBarTotalHeight() {
        return scrollBarVTotalHeight;
    }

    public int getScrollBarWidth() {
        return scrollBarWidth;
    }

    public int getScrollFieldHeight() {
        return workHeight;
    }

    public int getScrollFieldWidth() {
        return workWidth-getScrollActualBarWidth();
    }

    public int getScrollFieldX() {
        return workX;
    }

    public int getScrollFieldY() {
        return workY;
    }

    public int getScrollStep() {
        return scrollStepY;
    }

    public int getScrollStepX() {
        return scrollStepX;
    }

    public int getViewPort() {
        return viewPortOffsetY;
    }
    public int getViewPortX() {
        return viewPortOffsetX;
    }

    /**
     * In scroll mode the speed set by the last move is applied once and then zeroed, so later
     * handle() calls without a new move do not keep moving the content.
     */
    public void handle() {
        super.handle();
        if(touchMode == TOUCH_MODE_SCROLL){
        	handleDragged(touchMode);
        	speedY = 0;
        	speedX = 0;
        }else if(touchMode == TOUCH_MODE_FLING){
        	boolean lastScroll = scroller.computeScrollOffset();
        	final int currY = scroller.getCurrY();
        	final int currX = scroller.getCurrX();
        	// The fling delta is capped below one panel size per step: with height 400, a raw
        	// delta of 650 becomes 399, and -650 becomes -399.
        	speedY = currY - lastFlingY;
        	speedX = currX - lastFlingX;
        	if(speedY > 0){
    			speedY = Math.min(height-1, speedY);
    		}else{
    			speedY = Math.max(-(height-1), speedY);
    		}
        	if(speedX > 0){
    			speedX = Math.min(width-1, speedX);
    		}else{
    			speedX = Math.max(-(width-1), speedX);
    		}
    		handleDragged(touchMode);
			// While the Scroller still runs, the current position becomes the base for the next
			// delta; once it is finished the panel rests and stopScroll is called.
			if (lastScroll) {
				lastFlingY = currY;
				lastFlingX = currX;
			} else {
				touchMode = TOUCH_MODE_REST;
				if(reachEndListnener != null){
					reachEndListnener.stopScroll();
				}
			}
    		Logger.debug("Morgan", "handle() speedY:"+speedY+",speedX:"+speedX);
        }
    }
    /**
     * 自定义拖动事件
     */
    public void handleDragged(int mode){

        // Adds the pending speed to both offsets, clamps each to zero and total minus visible
        // size, applies them, and reports edges. In fling mode, crossing a bound on an enabled
        // axis also aborts the Scroller first, and the clamped offset is still applied.
        boolean topEnd = false, bottomEnd = false;
        boolean leftEnd = false, rightEnd = false;
        int offSetY = getViewPort() + speedY;
        int offSetX = getViewPortX() + speedX;
        // fling越界时停止
        if(((canScrollV && 
        		(offSetY<0 || offSetY>getScrollBarTotalHeight()-getScrollFieldHeight()))
        		||(canScrollH && 
        				(offSetX<0 || offSetX>getScrollBarHTotalWidth()-getScrollFieldWidth())))
        		&& mode == TOUCH_MODE_FLING){
	    	touchMode = TOUCH_MODE_REST;
	    	if(reachEndListnener != null){
				reachEndListnener.stopScroll();
			}
	    	scroller.abortAnimation();
	    	Logger.debug("Morgan", "--handleDragged-- abortAnimation mode="+mode);
        }
        // If content is shorter than the field, the upper bound is negative, so offset 0 is
        // lowered to it and flagged as the bottom edge; setViewPort then raises it back to 0.
        if (offSetY < 0) {
        	offSetY = 0;
            topEnd = true;
        } else if (offSetY > getScrollBarTotalHeight() - getScrollFieldHeight()) {
        	offSetY = getScrollBarTotalHeight() - getScrollFieldHeight();
            bottomEnd = true;
        }
        if (offSetX < 0) {
        	offSetX = 0;
            leftEnd = true;
        } else if (offSetX > getScrollBarHTotalWidth() - getScrollFieldWidth()) {
        	offSetX = getScrollBarHTotalWidth() - getScrollFieldWidth();
            rightEnd = true;
        }
        setViewPort(offSetY);
        setViewPortX(offSetX);
        // Only one vertical and one horizontal edge event fires per call. The flags come from the
        // computed offsets even when that axis's setter ignores the value because scrolling is
        // disabled on it.
        if (topEnd) {
            // 顶部事件
            if(reachEndListnener != null)
            	reachEndListnener.reachTop();
        } else if (bottomEnd) {
            // 底部事件
        	if(reachEndListnener != null)
        		reachEndListnener.reachBotttom();
        }
        if (leftEnd) {
        	if(reachEndListnener != null)
        		reachEndListnener.reachLeft();
        } else if (rightEnd) {
        	if(reachEndListnener != null)
        		reachEndListnener.reachRight();
        }
    
    }
    
    /**
     * True when vertical scrolling is enabled and the content is scrolled or taller than the
     * visible height.
     */
    public boolean isShowScrolBar(){
    	return (viewPortOffsetY>0||scrollBarVHeight<scrollBarVTotalHeight)&&canScrollV;
    }
    public boolean isShowScrolBarH(){
    	return (viewPortOffsetX>0||scrollBarWidth<scrollBarHTotalWidth)&&canScrollH;
    }
    /**
     * Keys go to the base window first. The centre key is then swallowed when mapFireToAction is
     * off, and D-pad keys fall through to scrollAction.
     */
    public boolean keyPressed(int keyCode) {
        if (super.keyPressed(keyCode)) {
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER && !mapFireToAction){
        	return true;
        }
        return scrollAction(keyCode);
    }

    /**
     * 合并子控件的局部刷新
     */
    public final void mergerSubComponentFreshRect(Component subComponent) {
        if (subComponent != null) {
            // The child's refresh rect is moved into panel coordinates by the horizontal and
            // vertical viewport offsets.
            addToFreshRect(subComponent.x + subComponent.freshSX - getViewPortX(), subComponent.y
                    + subComponent.freshSY - getViewPort(), subComponent.freshEX
                    - subComponent.freshSX, subComponent.freshEY - subComponent.freshSY);
            // Cleared after merging so the same child region is not added to the panel's refresh
            // area again.
            subComponent.clearFreshRect();
        }
    }

    /**
     * When either bar shows, drawing is clipped to the work area, widened upward by the title
     * height. The canvas is shifted by the negative offsets so children drawn at content
     * coordinates appear scrolled, and it is restored before the bar is drawn in panel
     * coordinates.
     */
    public void paint(Canvas g) {
        super.paint(g);
        int offSetY = viewPortOffsetY;
        int offSetX = viewPortOffsetX;
        boolean isShowScrolBar = isShowScrolBar();
        boolean isShowScrolBarH = isShowScrolBarH();
        if (isShowScrolBar || isShowScrolBarH) {
            g.save(Canvas.CLIP_SAVE_FLAG);
            g.clipRect(getScrollFieldX(), getScrollFieldY() - titleFieldHeight, getScrollFieldX()
                    + workWidth, getScrollFieldY() + getScrollFieldHeight());
            //移动画布
            g.translate(-offSetX, -offSetY);
        }
        paintPanel(g);
        if (isShowScrolBar || isShowScrolBarH) {
        	g.translate(offSetX, offSetY);
            g.restore();
        }
        drawScrollBar(g);
    }

    /**
     * Empty and final so subclasses cannot draw children here; paint draws them through paintPanel
     * under the viewport shift.
     */
    public final void paintComponents(Canvas g) {
    }

    /**
     * 绘制单个 component。子类可重写以满足特殊的绘制需求
     */
    public void paintItem(Canvas g, Component component) {
        component.draw(g);
    }
    
    public void paintPanel(Canvas g){
    	for (int i = 0; i < getComponentsCount(); i++) {
    		
            Component component = getComponent(i);
            paintItem(g, component);

        }
    }

    // 往上或者往下翻
    public void scroll(boolean up) {
        // Moves a fixed 30 pixels. It clamps the top bound first and zero last, so content shorter
        // than the view ends at 0. Total 500, view 400, offset 90, down gives 120, clamped to 100.
        int offSet = getViewPort() + (up ? -30 : 30);
        if (offSet > scrollBarVTotalHeight - scrollBarVHeight) {
            offSet = scrollBarVTotalHeight - scrollBarVHeight;
        }
        if (offSet < 0) {
            offSet = 0;
        }
        setViewPort(offSet);
    }
    
    /**
     * 外部键事件的重载
     * @param keyCode
     * @return
     */
    public boolean scrollAction(int keyCode){
        // Each D-pad direction moves one step, is clamped to its range, and consumes the key only
        // if the view could move that way. Down with offset 380, step 20, field 400 and total 790
        // gives 400; 400+400 exceeds 790, so it becomes 390.
        System.out.println(
                "scrollAction keyCode:" + keyCode + "\tviewPortOffset:" + viewPortOffsetY + "\tthis:" + this);
        switch (keyCode) {
        // 上
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (isShowScrolBar() && viewPortOffsetY > 0) {
                    int offSet = viewPortOffsetY - scrollStepY;
                    if (offSet < 0) {
                        offSet = 0;
                    }
                    setViewPort(offSet);
                        return true;
                }
                return false;
            }
            // 下
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (isShowScrolBar() && viewPortOffsetY + getScrollFieldHeight() < scrollBarVTotalHeight) {
                    int offSet = viewPortOffsetY + scrollStepY;
                    if (offSet + getScrollFieldHeight() > scrollBarVTotalHeight) {
                        offSet = scrollBarVTotalHeight - getScrollFieldHeight();
                    }
                    setViewPort(offSet);
                        return true;
                }
                return false;
            }
            // 左
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (isShowScrolBarH() && viewPortOffsetX > 0) {
                    int offSet = viewPortOffsetX - scrollStepX;
                    if (offSet < 0) {
                        offSet = 0;
                    }
                    setViewPortX(offSet);
                        return true;
                }
                return false;
            }
            // 右
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (isShowScrolBarH() && viewPortOffsetX + getScrollFieldWidth() < scrollBarHTotalWidth) {
                    int offSet = viewPortOffsetX + scrollStepX;
                    if (offSet + getScrollFieldWidth() > scrollBarHTotalWidth) {
                        offSet = scrollBarHTotalWidth - getScrollFieldWidth();
                    }
                    setViewPortX(offSet);
                        return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Compared per axis with the absolute touch-up velocity in touchEventUp, in the units set by
     * setPixelPerSecond.
     */
    public void setMinimunFilingVelocity(int minimunFilingVelocity) {
		this.minimunFilingVelocity = minimunFilingVelocity;
	}

	/**
	 * Units argument for computeCurrentVelocity; changing it rescales the velocities that are
	 * tested against the fling threshold.
	 */
	public void setPixelPerSecond(int pixelPerSecond) {
		this.pixelPerSecond = pixelPerSecond;
	}

	public void setReachEndListener(ReachEndListener reachEndListener) {
		this.reachEndListnener = reachEndListener;
	}

	/**
     * 设置水平方向的总宽度
     *
     * @param scrollBarHTotalWidth a <code>int</code> value
     */
    public void setScrollBarHTotalWidth(int scrollBarHTotalWidth) {
        this.scrollBarHTotalWidth = scrollBarHTotalWidth;
    }

    /**
     * 设置垂直方向的总高度
     *
     * @param scrollBarTotalHeight a <code>int</code> value
     */
    public void setScrollBarTotalHeight(int scrollBarTotalHeight) {
        this.scrollBarVTotalHeight = scrollBarTotalHeight;
    }

    /**
     * 设置滚动条宽度
     *
     * @param scrollBarWidth a <code>int</code> value
     */
    public void setScrollBarWidth(int scrollBarWidth) {
        this.scrollBarWidth = scrollBarWidth;
    }

    /**
     * 设置正常状态下每次滚动的距离
     *
     * @param scrollStep a <code>int</code> value
     */
    public void setScrollStep(int scrollStep) {
        this.scrollStepY = scrollStep;
    }

    /**
     * 水平滚动的步长
     * void
     */
    public void setScrollStepX(int scrollStepX) {
        this.scrollStepX = scrollStepX;
    }

    /**
     * The base window must update the work area before the bar geometry is read from it. The bar
     * sits against the panel's right edge, offset by its width, and spans the work height.
     */
    public void setSize(int width, int height) {
        super.setSize(width, height);
        scrollBarSX = width - scrollBarWidth;
        scrollBarSY = workY;
        scrollBarVHeight = workHeight;
        scrollBarHWidth = workWidth;
    }

    public void setTitleFieldHeight(int titleFieldHeight) {
        this.titleFieldHeight = titleFieldHeight;
    }

    public void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    /**
     * 设置下滚动值
     *
     * @param offSet a <code>int</code> value
     */
    public void setViewPort(int offSet) {
    	// Ignored when vertical scrolling is off. Negative values become zero, with no upper clamp
    	// here, and the whole panel is marked for redraw only if the offset changes, while
    	// updateView runs every time.
    	if(!canScrollV)
    		return; 
        if (offSet < 0) {
            offSet = 0;
        }
        if (viewPortOffsetY != offSet) {
            addToFreshRect(0, 0, width, height);
        }
        viewPortOffsetY = offSet;
        updateView();
    }
    /**
     * 设置水平方向的偏移
     */
    public void setViewPortX(int offSet) {
    	if(!canScrollH)
    		return ;
        if (offSet < 0) {
            offSet = 0;
        }
        if (viewPortOffsetX != offSet) {
            addToFreshRect(0, 0, width, height);
        }
        viewPortOffsetX = offSet;
        updateView();
    }

    /**
     * A press during a fling catches the content: the mode switches to scroll instead of starting
     * a tap check. Otherwise any pending check is removed and a fresh one is posted. The point is
     * recorded either way.
     */
    public boolean touchEventDown(int x, int y) {
    	if(touchMode != TOUCH_MODE_FLING){
    		touchMode = TOUCH_MODE_DOWN;
        	handler.removeCallbacks(pendingCheckForTap);
	    	handler.postDelayed(pendingCheckForTap, TAP_TIMEOUT);
    	}else{
    		Logger.debug("Morgan", "--initScorll--");
    		initScroll();
    	}
    	lastDraggedX = x;
    	lastDraggedY = y;
        return true;
    }

    /**
     * 派发事件
     */
    public final boolean touchEventDownComponents(int x, int y) {
        // Panel-relative points are shifted by the offsets into content coordinates before
        // children or the fallback hook see them.
        if (super.touchEventDownComponents(viewPortOffsetX + x, viewPortOffsetY + y)) {
            return true;
        }
        return touchEventDownScrolPanel(viewPortOffsetX + x, viewPortOffsetY + y);
    }

    /**
     * scrollpanel本身在滚动的时候的事件处理
     */
    public boolean touchEventDownScrolPanel(int x, int y) {
        return false;
    }

    public final boolean touchEventMoveComponents(int x, int y) {
        if (super.touchEventMoveComponents(viewPortOffsetX + x, viewPortOffsetY + y)) {
            return true;
        }
        return touchEventMoveScrolPanel(viewPortOffsetX + x, viewPortOffsetY + y);
    }

    public boolean touchEventMoveScrolPanel(int x, int y) {
        return false;
    }

    /**
     * The speed is the previous point minus the current one, so a finger moving up, with y
     * falling, gives a positive speedY and scrolls content down. In the pending modes, the larger
     * axis delta is tested against the slop: from y 300 to 280 with x unchanged, 20 beats a slop
     * of 8 and scrolling starts.
     */
    public boolean touchEventMoved(int x, int y) {
    	
    	speedY = lastDraggedY - y;
    	speedX = lastDraggedX - x;
    	Logger.debug(TAG,"touchEventMoved: x,y ="+x+","+y+" touchMode = "+touchMode);
    	Logger.debug("Morgan", "speedY:"+speedY+",speedX:"+speedX);
        //当处于pending状态时相应道移动事件意味着滚动
    	switch(touchMode){
    	case TOUCH_MODE_DOWN:
    	case TOUCH_MODE_TAP:
    	case TOUCH_MODE_DONE_WAITING:
    		if(Math.abs(speedY)>Math.abs(speedX)){
    			startScrollIfNeeded(speedY);	//当出现滚动时可能会重置touchMode为TOUCH_MODE_SCROLL
    			
    		}else{
    			startScrollIfNeeded(speedX);
    		}
    		break;
    	case TOUCH_MODE_SCROLL:
    		lastDraggedX = x;
    		lastDraggedY = y;
    		break;
    	}
    	
        return super.touchEventMoved(x, y);
    }

	/**
	 * Touch-up in the DOWN or TAP mode counts as a tap: the panel rests, stopScroll is called, and
	 * the up is forwarded, which returns at once if a child takes it. A done-waiting touch-up is
	 * not a tap, and the scroll case chooses a fling.
	 */
	public boolean touchEventUp(int absoluteX, int absoluteY) {
    	boolean tap = false;
    	switch(touchMode){
    	case TOUCH_MODE_DOWN:
    	case TOUCH_MODE_TAP:
    	case TOUCH_MODE_DONE_WAITING:
    		if(touchMode == TOUCH_MODE_DOWN || touchMode == TOUCH_MODE_TAP){
    			touchMode = TOUCH_MODE_REST;
    			if(reachEndListnener != null){
					reachEndListnener.stopScroll();
				}
    			tap = true;
    			if (super.touchEventUp(absoluteX, absoluteY)) {
    				handler.removeCallbacks(pendingCheckForTap);
    				return true;
    			}
    		}
    		break;
    	case TOUCH_MODE_SCROLL:
            VelocityTracker vt = SystemManager.getInstance().getVelocityTracker();
    		int initialVelocityY,initialVelocityX;
    		if (vt != null) {
    			vt.computeCurrentVelocity(pixelPerSecond);
    			initialVelocityY = (int) vt.getYVelocity();
    			initialVelocityX = (int) vt.getXVelocity();
    			Logger.debug(TAG, "initialVelocityY:"+initialVelocityY+",initialVelocityX:"+initialVelocityX);
    			if (Math.abs(initialVelocityY) > minimunFilingVelocity && Math.abs(initialVelocityX) > minimunFilingVelocity) {
    				// Velocities are negated because a finger moving down, with positive velocity,
    				// should lower the offset. An axis at or under the threshold flings with 0,
    				// and if both are under it the panel rests.
    				startFling(-initialVelocityX,-initialVelocityY);
    			}else if (Math.abs(initialVelocityY) > minimunFilingVelocity && Math.abs(initialVelocityX) <= minimunFilingVelocity) {
    				startFling(0,-initialVelocityY);
    			}else if (Math.abs(initialVelocityY) <= minimunFilingVelocity && Math.abs(initialVelocityX) > minimunFilingVelocity) {
					startFling(-initialVelocityX,0);
    			}else {
    				touchMode = TOUCH_MODE_REST;
    				if(reachEndListnener != null){
    					reachEndListnener.stopScroll();
    				}
    			}
    		}
    		Logger.debug("Morgan", "begin fling speedY:"+speedY);
    		break;
    	}
    	
    	
        handler.removeCallbacks(pendingCheckForTap);
        
        
        // Bar taps count only with no pop-up components and a vertical bar showing. The hit area
        // runs from 8 pixels left of the bar to 6 pixels past its right side.
        if (getPopComponentsCount() == 0 && isShowScrolBar()) {
            // 点击滚动条跳转
            if(scrollBarWidth > 0){
	            if (collidesWithRect(scrollBarSX - 8, scrollBarSY, scrollBarWidth + 14,
	            		scrollBarVHeight, absoluteX, absoluteY, 0, 0)) {
	                // The thumb height is ceil(visible² / total), and the tap centres the thumb.
	                // With visible 400, total 1000 and a tap 300 pixels below the bar's top, the
	                // thumb is 160 and the target is (300-80)*1000/400 = 550, inside the range 0
	                // to 600.
	                int thumbHeight =(scrollBarVHeight * scrollBarVHeight + scrollBarVTotalHeight - 1) / scrollBarVTotalHeight;
	                int to = ((absoluteY - thumbHeight / 2 - scrollBarSY ) * scrollBarVTotalHeight)
	                        / scrollBarVHeight;
	                if (to > scrollBarVTotalHeight - scrollBarVHeight) {
	                    to = (scrollBarVTotalHeight - scrollBarVHeight);
	                }
	                if (to < 0) {
	                    to = 0;
	                }
	                setViewPort(to);
	                return true;
	            }
            } else {
            	// Arrow mode uses 28-by-16 zones centred at the top and bottom edges, each live
            	// only while its arrow is drawn, and each tap moves one 30-pixel step.
            	int mx = width / 2;
            	int cy = 16;
            	int cx = 28;
            	if (viewPortOffsetY > 0) {
            		if (collidesWithRect(mx-cx/2, 0, cx, cy, absoluteX, absoluteY, 0, 0)) {
            			scroll(true);
            			return true;
            		}
            	}
            	if (viewPortOffsetY + scrollBarVHeight < scrollBarVTotalHeight) {
            		if (collidesWithRect(mx-cx/2, height-cy, cx, cy, absoluteX, absoluteY, 0, 0)) {
            			scroll(false);
            			return true;
            		}
            	}
            }
        }
        // A tap that neither a component, the bar nor an arrow took is left to the caller.
        return !tap;
    }

    /**
     * scrollpanelh除去滚动轮以外的事件偏移到该坐标系上
     */
    public final boolean touchEventUpComponents(int x, int y) {
        // Same shift into content coordinates as for presses and moves.
        if (super.touchEventUpComponents(viewPortOffsetX + x, viewPortOffsetY + y)) {
            return true;
        }
        return touchEventUpScrolPanel(viewPortOffsetX + x, viewPortOffsetY + y);
    }

    /**
     * scrollpanelh除去滚动轮以外的事件
     */
    public boolean touchEventUpScrolPanel(int x, int y) {
        return false;
    }
    
    /**
     * Hook run after every viewport change; it does nothing here.
     */
    public void updateView(){
    }

}
