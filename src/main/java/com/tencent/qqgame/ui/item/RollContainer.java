/*
 * Cycles through child components as a carousel, sliding each next child in from the right edge.
 * showNotify centers the current child and schedules a timed roll message; the main-thread handler
 * prepares the next child; handle then moves both children each frame until the next one is
 * centered, and schedules the following roll. hideNotify cancels pending rolls and restores a
 * still layout.
 */
package com.tencent.qqgame.ui.item;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RollContainer extends Component {
	
	private static final int MSG_ID_ROLL = 777;// 轮播消息。
	private static final int rollFrame = 4;
	
	public static final int SCROLL_TYPE_LR = 1; // 左右滚动。
	public static final int SCROLL_TYPE_RL = 2; // 右左滚动。
	public static final int SCROLL_TYPE_TB = 3; // 上下滚动。
	public static final int SCROLL_TYPE_BT = 4; // 下上滚动。
	
	private int interval = 0;
	private int iCurAdIndex = 0;
	private boolean isScroll = false;
	
	private int stopX = 0;
	
	private int scrollStepLength = 0;
	private int scrollType = SCROLL_TYPE_RL;
	
	private Component subComponent[];
	
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ID_ROLL:
				subComponent[(iCurAdIndex + 1) % subComponent.length].visible = true;
				subComponent[(iCurAdIndex + 1) % subComponent.length].y = (height - subComponent[(iCurAdIndex + 1) % subComponent.length].height)/2;
				// Horizontal center of the incoming child, clamped to 0 when the child is wider
				// than the container.
				stopX = (width - subComponent[(iCurAdIndex + 1) % subComponent.length].width) / 2;
				if(stopX < 0){
					stopX = 0;
				}
				isScroll = true;
				break;
			}
		}
	};
	
	public RollContainer(Component[] subComponent, int interval) {
		setClipRectSetting(true);
		this.subComponent = subComponent;
		this.interval = interval;
		for (Component component : this.subComponent) {
			component.visible = false;
			// Hidden children wait at the right edge, so every slide starts from x equal to width.
			component.setPosition(width, 0);
			append(component);
		}
		
		// Uses width as it stands at construction; width 400 gives a step of 100 px per frame.
		scrollStepLength = width / rollFrame; // 滚动步长。 1/4
	}
	
	public int getCurIndex() {
	    return iCurAdIndex;
	}
	
	@Override
	public void handle() {
		super.handle();
		if (isScroll) {
		    subComponent[iCurAdIndex].x -= scrollStepLength;
		    subComponent[(iCurAdIndex + 1) % subComponent.length].x -= scrollStepLength;
		    // Example: width 400, step 100, incoming child 200 wide gives stopX 100; x goes 300,
		    // 200, 100 and the slide ends on the third frame.
		    if(subComponent[(iCurAdIndex + 1) % subComponent.length].x <= stopX){
		        subComponent[(iCurAdIndex + 1) % subComponent.length].x = stopX; // 置于中心点。
		        subComponent[iCurAdIndex].x = width; // 错开位置。
		        subComponent[iCurAdIndex].visible = false;
		        isScroll = false;
		        iCurAdIndex = ++iCurAdIndex % subComponent.length;
		        // Interval is in seconds; the next roll is queued only after this slide ends, so
		        // slides never overlap.
		        handler.sendEmptyMessageDelayed(MSG_ID_ROLL, interval * 1000);
		    }
			addToFreshRect(0, y, width, height);
		}
	}
	
	@Override
	public void hideNotify() {
	    super.hideNotify();
		if (handler.hasMessages(MSG_ID_ROLL)) {
            handler.removeMessages(MSG_ID_ROLL);
        }
		isScroll = false;
		subComponent[iCurAdIndex].x = (width - subComponent[iCurAdIndex].width)/2;
		// With a single child there is no next child to park.
		if(subComponent.length > 1){
		    subComponent[(iCurAdIndex + 1) % subComponent.length].x = width;
		    subComponent[(iCurAdIndex + 1) % subComponent.length].visible = false;
		}
	}
	
	@Override
	public void showNotify() {
	    super.showNotify();
		subComponent[iCurAdIndex % subComponent.length].x = (width - subComponent[iCurAdIndex % subComponent.length].width)/2;
		subComponent[iCurAdIndex % subComponent.length].y = (height - subComponent[iCurAdIndex % subComponent.length].height)/2;
		subComponent[iCurAdIndex % subComponent.length].visible = true;
		if(subComponent.length > 1){
		    handler.sendEmptyMessageDelayed(MSG_ID_ROLL, interval * 1000);
		}
	}
}
