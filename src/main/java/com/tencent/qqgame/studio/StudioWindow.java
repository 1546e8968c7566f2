/*
 * StudioWindow shows a Scene taken from a Project and routes touches to the scene's layers.
 * loadMapScene fetches the scene (optionally as a copy), sets up its file resources, places it
 * below the title and fires event 1 on the event layer. When autoFreeResource is set, showNotify
 * and hideNotify set up and free those resources, and resInited keeps each step from running
 * twice. A touch down picks the topmost clickable sprite on Layout_Action and any Trigger on
 * Layout_Event. A move toggles the sprite's highlight, and a touch up sends itemAction if the
 * sprite still has focus.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.Window;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResourceViewer;

import java.util.Vector;

@SuppressWarnings("unchecked")
public class StudioWindow extends Window {

	/**
	 * 图层索引
	 */
	public int Layout_Action = 1;
	public int Layout_Event = 2;
	
	/**
	 * Project
	 */
	protected Project project;

	/**
	 * 背景映射map
	 */
	protected Scene scene;
	
	/**
	 * The sprite pressed on touch down; it is cleared on touch up, on cancel and when resources
	 * are freed in hideNotify.
	 */
	private Sprite selectedSprites;
	private TriggerActionListener triggerActionListener;
	/**
	 * 自动释放资源，默认开启Activity的生命周期制动释放资源
	 */
	protected boolean autoFreeResource = true;
	/**
	 * True while project file resources are set up for the current scene; both showNotify and
	 * hideNotify check it before acting.
	 */
	private boolean resInited;
	
	/**
	 * When false, loadMapScene leaves resource setup to showNotify.
	 */
	protected boolean initWhenLoad = true;
	
	/**
	 * 是否需要阴影
	 */
	public boolean needShadow = true;
	
	public StudioWindow() {
		this(null);
	}
	
	public StudioWindow(Project project) {
		setProject(project);
		//高和宽交给loadMapScene配置
		setCmdSize(0, -1);//去除左右二个移动命令
		ResourceViewer.addReference(this);
	}
	
	

	@Override
	public void addPopComponent(Component component) {
		super.addPopComponent(component);
		// The shadow covers the whole window, so adding or removing a pop-up redraws the full
		// window rectangle.
		if(needShadow) {
			addToFreshRect(0, 0, width, height);
		}
	}

	public void cancelSelectedComponentTouch(Component cancelSel) {
		Logger.debug("", "StudioWindow cancelSelectedComponentTouch "+cancelSel);
		super.cancelSelectedComponentTouch(cancelSel);
		if (selectedSprites != null) {
			// Highlight is cleared when either flag is set; the selection is dropped either
			// way.
			if (selectedSprites.clickAni || selectedSprites.clickAction) {
				selectedSprites.setHavaTouchFocus(false);
			}
			selectedSprites = null;
		}
	}
	
	public void disableAllSpriteClickInLayout() {
		// 找到对应层级的地图
		Vector spriteList = (Vector) scene.getLayoutMap(1).getMapSprteList();
		for (int i = 0; i < spriteList.size(); ++i) {
			Sprite sprite = (Sprite) spriteList.elementAt(i);
			sprite.clickAni = false;
			sprite.touchSound = false;
		}
	}
	
	/**
	 * 把指定id的sprite位置上的点击响应去掉
	 * @param id
	 */
	public void disableSpriteClickInLayout(int id) {
		// 找到对应层级的地图
		Vector spriteList = (Vector) scene.getLayoutMap(1).getMapSprteList();
		for(int i = 0; i < spriteList.size(); ++i) {
			Sprite sprite = (Sprite) spriteList.elementAt(i);
			if(sprite.id == id) {
				sprite.clickAni = false;
				sprite.touchSound = false;
				
				Logger.debug("Benson", " ***>>> disableSpriteClickInLayout id =  " + id);
			}
		}
	}	
	
	/**
	 * 获取对应图层图素集的元素
	 * @param layoutIndex
	 * @param setIndex
	 * @return
	 */
	public Base getBaseInChipSet(int layoutIndex, int setIndex) {
		Vector chipSet = scene.getLayoutMap(layoutIndex).getChipList();
		Base base = null;
		// An index outside the chip set returns null.
		if(setIndex>=0 && setIndex<chipSet.size()) {
			base = ((Base)chipSet.elementAt(setIndex));
		}
		return base;
	}
	
	/**
	 * 获取对应图层指定的id的element
	 * @param layoutIndex
	 * @param id
	 * @return
	 */
	public Base getBaseInLayout(int layoutIndex, int id) {
		Base res = null;
		if(scene!=null && scene.getLayoutMap(layoutIndex)!=null) {
			Vector layout = scene.getLayoutMap(layoutIndex).getMapSprteList();
			// Scanning from the end means that, when ids repeat, the element added last wins.
			for(int i = layout.size() - 1; i >= 0; --i) {
				Base base = ((Base)layout.elementAt(i));
				if(base.id == id) {
					res = base;
					break;
				}
			}
		}
		return res;
	}
	
	public Base getBaseInRect(int layoutIndex, int x, int y) {
		Base base = null;
		if(layoutIndex>=0) {
			// 逐步扩大触摸检测范围
			for(int i=0;i<=15;i+=5) {
				base = getBaseInRect(layoutIndex, x - i, y - i, 2 * i, 2 * i);
				if(base != null)
					break;
			}
		}
		return base;
	}
	
	public Base getBaseInRect(int layoutIndex, int x, int y, int width, int height) {
		Base res = null;
		if(scene!=null && layoutIndex>=0 && scene.getLayoutMap(layoutIndex)!=null) {
			final Map layout = scene.getLayoutMap(layoutIndex);
			if(layout!=null) {
				// Grid layers answer through getBaseInGrid; other layers return the topmost
				// element that is both colliding and clickable.
				if(layout.isGrid()) {
					res = layout.getBaseInGrid(x, y, width, height);
				} else {
					Vector v = layout.getMapSprteList();
					int size = v.size() - 1;
					for (int i = size; i >= 0; --i) {
						Base base = (Base) v.elementAt(i);
						if(base!=null && base.collidesWithRect(x, y, width, height) && base.clickable()) {
							res = base;
							break;
						}
					}
				}
			}
		}
		return res;
	}
	
	public String getPath(){
		return project.getPath();
	}
	
	public Project getProject() {
		return project;
	}
	
	public Scene getScene() {
		return scene;
	}
	
	public Sprite getSelectSprite(){
		return this.selectedSprites;
	}
	
	/**
	 * 获取指定图层指定区域内的精灵
	 * @param layoutIndex
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public Sprite getSpriteInRect(int layoutIndex, int x, int y, int width, int height) {
		Sprite res = null;
		if(scene!=null && layoutIndex>=0 && scene.getLayoutMap(layoutIndex)!=null) {
			java.util.Vector layout = scene.getLayoutMap(layoutIndex).getMapSprteList();
			for(int i = layout.size() - 1; i >= 0; --i) {//从上到下取
				Base base = (Base)layout.elementAt(i);
				if(base instanceof Sprite) {
					final Sprite sprite = (Sprite)base;
					// The same test as Sprite.clickable, written out here; elements that are not
					// sprites are skipped.
					if(sprite!=null && sprite.focusable && sprite.visible && (sprite.clickAction||sprite.clickAni)) {
						if(sprite.collidesWithRect(x, y, width, height)) {
							res = sprite;
							break;
						}
					}
				}
			}
		}
		return res;
	}
	
	public TriggerActionListener getTriggerActionListener() {
		return this.triggerActionListener;
	}
	
	public Rect getViewWindow(){
		return scene!=null?scene.getViewWindow():null;
	}

	public void handle() {
		super.handle();
		if (scene != null) {
			// Layers are handled from the highest index down, and each one's refresh area is
			// merged into the window's.
			for (int layoutIndex = scene.getLayoutManager().size() - 1; layoutIndex >= 0; --layoutIndex) {
				Map l = scene.getLayoutMap(layoutIndex);
				if (l!=null) {
					l.handle();
					mergerSubFreshRect(l);
				}
			}
		}
	}
	
	public void hideNotify() {
		super.hideNotify();
		System.out.println(getClass().getSimpleName()+" hideNotify->autoFreeResource:"+autoFreeResource+", resInited:"+resInited);
		// Resources are freed only when they were set up; the selected sprite first drops its
		// focus so it returns to its normal action.
		if (autoFreeResource && resInited) {
			if (selectedSprites != null) {
				selectedSprites.setHavaTouchFocus(false);
				selectedSprites = null;
			}
			resInited = false;
			System.out.println(getClass().getSimpleName()+" hideNotify->(project != null):"+(project != null)+", scene!=null):"+(scene!=null));
			if(scene!=null) {
				System.out.println(getClass().getSimpleName()+" scene id:"+scene.id);
			}
			if (project != null && scene != null) {
				project.freeFileRes(scene);
				System.gc();
			}
		}
	}
	
	/**
	 * 构建自己编辑的界面
	 * @param sceneID
	 */
	public void loadMapScene(int sceneID) {
		loadMapScene(sceneID, false);
	}
	
	public void loadMapScene(int sceneID, boolean copy) {
		try {
			if (project != null) {
				Log.d("main", "1 "+(project == null)+" "+(scene==null));

				freshFrequency = project.getFreshFrequency();
				// The previous scene is freed and emptied only if its resources were set up.
				if(scene!=null && resInited) {
					project.freeFileRes(scene);
					resInited = false;
					scene.removeAll();
					scene = null;
				}
				Log.d("main", "2 "+(project == null)+" "+(scene==null));
				
				scene = (Scene) project.getObject(6, sceneID);
				// With copy set, a new Scene filled by copyFrom replaces the object returned by
				// the project.
				if (copy) {
					Scene newScene = new Scene();
					newScene.copyFrom(scene);
					scene = newScene;
				}
				Log.d("main", "3 "+(project == null)+" "+(scene==null));
				if(scene!=null) {
					System.out.println(getClass().getSimpleName()+" loadMapScene->(project != null):"+(project != null)+", scene!=null):"+(scene!=null)+", scene id:"+scene.id);
					System.out.println(getClass().getSimpleName()+" loadMapScene initWhenLoad:"+initWhenLoad+", resInited:"+resInited+", scene id:"+scene.id);
				}
				if(initWhenLoad) {
					resInited = true;
					project.initFileRes(scene);
				}
				Log.d("main", "4 "+(project == null)+" "+(scene==null));
				// The view window takes the window's width and height as they are before setSize
				// resizes the window to the scene; a null scene throws here and ends in the catch
				// block.
				scene.setPosition(0, getTitleHeight());
				setViewWindow(0, 0, width, height);
				Log.d("main", "5 "+(project == null)+" "+(scene==null));
				setSize(scene.getWidth(), scene.getHeight());
				scene.handleEvent((byte) 1, null, triggerActionListener, Layout_Event);
				Log.d("main", "6 "+(project == null)+" "+(scene==null));
			}
		} catch (Exception e) {
			Log.e("main", "出错了", e);
		}
	}
	
	public void loadPakProject(String fileName) {
		setProject(Project.loadProject(fileName));
		System.out.println("load PakProject : " + fileName + " " + project + " FreshFrequency:"+freshFrequency);
	}
	
	public void paint(Canvas c) {
		super.paint(c);
		if (scene != null) {
			scene.draw(c);
			ResourceViewer.countDraw(this);
		}
	}
	
	public void paintPopComponents(Canvas c) {
		// When pop-ups are open, a translucent black layer (alpha 0x88) covers the window, and the
		// paint colour is then reset to opaque white.
		if(needShadow && getPopComponentsCount()>0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x88000000);
			c.drawRect(x, y, x + width, y + height, paint);
			paint.setColor(0xffffffff);
		}
		super.paintPopComponents(c);
	}
	
	/**
	 * Empty here; touchEventDown calls it when the pressed sprite has touchSound set.
	 */
	protected void playTouchSound() {}
	
	@Override
	public void removePopComponent(Component component) {
		super.removePopComponent(component);
		if(needShadow) {
			addToFreshRect(0, 0, width, height);
		}
	}

	/**
	 * 替换数据
	 * @param layoutIndex
	 * @param spriteID
	 * @param setIndex
	 */
	public void replaceBaseInLayout(int layoutIndex, int spriteID, int setIndex) {
		if(scene!=null && scene.getLayoutMap(layoutIndex)!=null) {
			final Vector layout = scene.getLayoutMap(layoutIndex).getMapSprteList();
			for (int i = layout.size() - 1; i >= 0; --i) {				
				final Base base = (Base) layout.elementAt(i);
				// Every element with a matching id is replaced by the same chip-set object placed
				// at its position, so setIndex must be within the chip set; both the old and new
				// areas are redrawn.
				if(base.id == spriteID) {
					final Base ch = getBaseInChipSet(layoutIndex, setIndex);
					ch.setPosition(base.getX(), base.getY());
					layout.set(i, ch);
					addToFreshRect(base.x, base.y, base.width, base.getHeight());
					addToFreshRect(ch.x, ch.y, ch.width, ch.getHeight());
				}
			}
		}
	}
	
	public void setProject(Project project){
		this.project = project;
		if (this.project != null) {
			freshFrequency = this.project.getFreshFrequency();
			System.out.println("setProject: "+this.project+" FreshFrequency:"+freshFrequency+" path:"+project.getPath());
		}
	}
	
	public void setTriggerActionListener(TriggerActionListener triggerActionListener){
		this.triggerActionListener = triggerActionListener;
	}
	
	public void setViewWindow(int x, int y, int width, int height){
		if(scene!=null)
			scene.setViewWindow(x, y, width, height);
	}
	
	public void setViewWindow(Rect viewWindow){
		if(scene!=null)
			scene.setViewWindow(viewWindow);
	}

	public void showNotify() {
		super.showNotify();
		System.out.println(getClass().getSimpleName()+" showNotify->autoFreeResource:"+autoFreeResource+", resInited:"+resInited);
		// Mirrors hideNotify: resources are set up only once until hideNotify clears resInited.
		if (autoFreeResource && !resInited) {
			resInited = true;
			System.out.println(getClass().getSimpleName()+" showNotify->(project != null):"+(project != null)+", scene!=null):"+(scene!=null));
			if(scene!=null) {
				System.out.println(getClass().getSimpleName()+" scene id:"+scene.id);
			}
			if (project != null && scene != null) {
				project.initFileRes(scene);
			}
		}
	}
	
	public String toString() {		
		return getClass().getSimpleName()+"[project="+(project!=null?project.getPath():null)+",scene="+scene+"]"+super.toString();		
	}
		
	public boolean touchEventDown(int x, int y) {
		boolean intercept = false;
		// Precedence: the base window first, then a touch-selected component that intercepts, and
		// only then the scene's layers.
		if (super.touchEventDown(x, y)) {
			intercept = true;
		} else if(getTouchSelected() != null && getTouchSelected().touchIntercept) {
			intercept = true;
		} else {			
			// The cast requires that the action layer holds only Sprites.
			selectedSprites = (Sprite)getBaseInRect(Layout_Action, x, y);
			Sprite sp= selectedSprites;
			if (sp != null) {
				intercept = true;
				if(sp != null){
					if(sp.touchSound) {
						playTouchSound();
					}
					sp.setHavaTouchFocus(true);
				}
			}
			// Triggers are hit-tested with a 16 x 16 box centred on the touch; a hit fires event
			// 7, and a sprite hit does not prevent it.
			Trigger trigger = (Trigger)getBaseInRect(Layout_Event, x - 8, y - 8, 16, 16);
			if (trigger != null) {
				scene.handleEvent((byte) 7, trigger, triggerActionListener, 0);
				intercept = true;
			}
		}
		return intercept;
	}
	
	public boolean touchEventMoved(int x, int y) {
		boolean intercept = false;
		if (super.touchEventMoved(x, y)) {
			intercept = true;
		} else {
			if (selectedSprites != null) {
				intercept = true;
				Sprite sp = selectedSprites;
				if(sp.clickAni) {
					// The highlight follows whether the finger stays within a box of 2 × slop
					// around the sprite; with slop 10, that box is 20 x 20.
					if (sp.collidesWithRect(x - slop, y - slop, slop << 1, slop << 1))
						sp.setHavaTouchFocus(true);
					else
						sp.setHavaTouchFocus(false);
				}
			}
		}
		return intercept;
	}
	
	public boolean touchEventUp(int x, int y) {
		boolean intercept = false;
		if (super.touchEventUp(x, y)) {
			intercept = true;
		} else {
			if(selectedSprites!=null) {
				Sprite sp = selectedSprites;
				if(sp!=null) {
					// Focus is read before the highlight is cleared, because
					// setHavaTouchFocus(false) would otherwise lose it.
					final boolean havaTouchFocus = sp != null && sp.haveTouchFocus();
					
					System.out.println("StudioWindow touchEventUp sp.clickAni:"+sp.clickAni);
					if(sp.clickAni) {
						sp.setHavaTouchFocus(false);
					}
					System.out.println("StudioWindow touchEventUp havaTouchFocus:"+havaTouchFocus);
					System.out.println("StudioWindow touchEventUp sp.clickAction:"+sp.clickAction);
					if(havaTouchFocus && sp.clickAction) {
						// actionListener receives the click when it is set; otherwise the window
						// does, and itemAction's result is returned.
						final Component at = (actionListener!=null)?
											actionListener:this;
						System.out.println("clickAction:"+sp+" clickAni:"+sp.clickAni+" clickAction:"+sp.clickAction+" haveTouchFocus:"+sp.haveTouchFocus()+" at:"+at);
						intercept = at.itemAction(sp, this);
					}
				}
			} 
			// The selection is dropped on every touch up that the base window did not handle.
			selectedSprites = null;
		}
		return intercept;
	}
	
}
