/*
 * Sprite is a drawable element whose children are Actions, and its current sub-index picks which
 * action is shown. inputStream resolves its actions by id from the loading project, and copyFrom
 * gives each copy its own Action objects. Touch focus switches between the first two actions when
 * clickAni is set. Each paint calls pathHandle, which moves the sprite along an optional Path once
 * startOnPath has enabled it. freshSpriteRect and handle merge the current action's redraw area
 * into this sprite's.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;

public class Sprite extends Base {
	
	//action subindex
	private static final int NORMAL_INDEX = 0;
	private static final int HIGHLIGHT_INDEX = 1;
		
	public boolean clickAction = true;
	public boolean clickAni 	= true;
	public boolean touchSound 	= true;//可能某些不需要点击音效
	
	private boolean runOnPath;
	private long startTime;
	private int lastTx;
	private int lastTy;
	/**
	 * 移动的路径
	 */
	private Path path;	
	
	@Override
	public boolean clickable() {
		// A sprite accepts clicks only when it is focusable, visible and has at least one of
		// clickAction or clickAni set.
		return focusable && visible && (clickAction||clickAni);
	}
	
	public void copyFrom(Base base) {
    	super.copyFrom(base);
    	if(base!=null && base instanceof Sprite) {
    		final Sprite sprite = (Sprite)base;
    		// The path is shared by reference with the source, while each action is a new Action
    		// filled through copyFrom.
    		this.path = sprite.path;
    		this.initBaseSize(sprite.actionList.length);
    		for(int i=0; i<sprite.actionList.length; i++) {
    			final Action action = (Action)sprite.actionList[i];
    			Action a = new Action();
    			a.copyFrom(action);
    			setBase(a, i);
			}    		
    	}
	}
	
    /**
     * 如果当前Sprite上有帧动画播放，刷新其keySprite的区域.
     */
    public void freshSpriteRect() {
    	// Only the current frame of the current action is refreshed; an index out of range or a
    	// null action leaves the refresh area unchanged.
    	final int actionIndex = getSubIndex();
    	if(actionIndex>=0 && actionIndex<actionList.length && actionList[actionIndex]!=null) {
    		final Action action = (Action)actionList[actionIndex];
    		final Frame frame = (Frame)action.getBase(action.getSubIndex());
    		if(frame!=null) {
    			frame.freshFrameRect();
    			mergerSubFreshRect(frame);
    		}
    	}
    }
    
    public void handle() {
    	super.handle();
			final int actionIndex = getSubIndex();
			if(actionList!=null && actionIndex>=0 && actionIndex<actionList.length && actionList[actionIndex]!=null)
				mergerSubFreshRect((Action)actionList[actionIndex]);
    }
    
    public void inputStream(DataInputStream dis, int version) throws Exception {
    	super.inputStream(dis, version);
    	// The stream holds a short count followed by that many short action ids, each looked up
    	// with getObject(4, id) on the project being loaded.
    	final int size = dis.readShort();
    	initBaseSize(size);
    	for(int i=0; i<size; i++) {
    		//the id of action
    		final int id = dis.readShort();
    		final Action action = (Action)Project.getLoadingProject().getObject(4, id);
    		setBase(action, i);
		}
    	// The size is taken from getActWidth and getActHeight only after every action slot has
    	// been filled.
    	setSize(this.getActWidth(), this.getActHeight());
    }
    
	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		super.paint(canvas, x, y, paint);
		pathHandle();
	}
	
	public void pathHandle() {
		if(runOnPath && path != null) {
			if(startTime == -1)
				startTime = System.currentTimeMillis();
			// Elapsed time counts from the first pathHandle after startOnPath, less
			// getIntValue(6); with that value at 500 and 700 ms elapsed, exePoint gets 200.
			long time = System.currentTimeMillis() - startTime;
			time -= getIntValue(6);
			if(time > 0 ) {
				int[] pathPoint = path.exePoint((int)time);
				if(pathPoint!=null) {
					// Path points are used as offsets, and the sprite moves by the change since
					// the last point: last (0,0) and point (10,4) move it by 10 and 4.
					int dx = pathPoint[0] - lastTx;
					int dy = pathPoint[1] - lastTy;
					moveTo(x+dx, y+dy);
					lastTx = pathPoint[0];
					lastTy = pathPoint[1];
				} else {
					// A null point ends the run, and startOnPath(true) resets the clock and
					// offsets; the sprite keeps its position, so the next run starts from where it
					// stopped.
					startOnPath(true);
				}
			}
		}				
	}
	
    public void relImg() {
    	// Walks actions, then frames, then clips, recycling each clip's image file and skipping
    	// null entries at every level.
    	try {
    		for(int i=0; i<this.getSubSize(); i++) {
        		final Action action = (Action)this.getBase(i);
        		if(action!=null) {
        			for(int j=0; j<action.getSubSize(); j++) {
        				final Frame frame = (Frame)action.getBase(j);
                		if(frame!=null) {
                			for(int k=0; k<frame.getSubSize(); k++) {
                				final Clip clip = (Clip)frame.getBase(k);
                				if(clip == null) {
                					continue;
                				}
                	    		final ImageItem image = clip.getImageItem();
                	    		if(image!=null) {
                	    			ResFile res = image.getImageFile();
                	    			if(res!=null) {
                	    				res.recycle();
                	    			}
                				}
                			}
                		}
        			}
        		}
        	}
    	} catch (Exception e) {
			e.getStackTrace();
		}
    }
    
    public final void setHavaTouchFocus(boolean touchFocus) {
    	super.setHavaTouchFocus(touchFocus);
    	// Highlighting needs clickAni and at least two actions: index 1 is shown while touched and
    	// index 0 otherwise.
    	if(clickAni) {
	    	if(actionList!=null && actionList.length>1) {
		    	if(touchFocus) {
		    		setSubIndex(HIGHLIGHT_INDEX);
		    	} else {
		    		setSubIndex(NORMAL_INDEX);
		    	}
	    	}
    	}
	}
    
    public void setPath(Path path) {
    	this.path = path;
    }
	
	public void setSubIndex(int index) {
		final int oldIndex = getSubIndex();
		// The refresh runs before and after the switch, so the old frame's area is cleared and the
		// new one is drawn; the same index or one past the end of actionList is ignored.
		if(oldIndex!= index && index<actionList.length) {
			freshSpriteRect();//清除前面的区域
			super.setSubIndex(index);
			freshSpriteRect();//表示最新数据的区域
		}
	}
	
    public void startOnPath(boolean preLoop) {		
    	// Passing false stops path motion; both cases reset startTime to -1 so the clock restarts
    	// on the next pathHandle.
    	runOnPath = preLoop;
		startTime = -1;
		lastTx = lastTy = 0;
	}
}
