/*
 * A scene made of ordered layout layers (Map) that is read from a stream, drawn through a view
 * window and used to send events to triggers. inputStream reads a short layer count and then each
 * Map. Each layer gets the scene's integer value 0 as its map type, and the scene takes the first
 * layer's maximum width and height as its size. paint shifts the canvas by x and y, draws every
 * layer against the view window, then shifts back. handleEvent passes one trigger's code, or that
 * of every chip of a layer, to TriggerExecuter.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * Scene类
 * 
 */
public class Scene extends Base {

	public static final int KEY_MapType = 1;
	public static final int KEY_BackColor=2;
	/**
	 * mapLayout 普通背景视图
	 */
	public static final int SCENE_TYPE_NOMAL_VIEW = 0;
	/**
	 * 菱形视图
	 */
	public static final int SCENE_TYPE_DIAMOND_VIEW = 1;
	/**
	 * 六边形视图
	 */
	public static final int SCENE_TYPE_HEXAGON_VIEW = 2;
	/**
	 * The index is the layer ID used by handleEvent and setLayoutMap, and layers are drawn in
	 * index order.
	 */
	private Vector<Map> mapLayout;

	/**
	 * 视窗的x，y，宽，高坐标
	 */
	public int viewWindowX, viewWindowY, viewWindowWidth, viewWindowHeight;

	/**
	 * 初始
	 */
	public Scene() {
		super();
		mapLayout = new Vector<Map>();
	}

	/**
	 *
	 * @param base
	 */
	@Override
	public void copyFrom(Base base) {
		super.copyFrom(base);
		// Clears the current layers and builds a new Map from each source layer rather than
		// sharing the source's Vector.
		if (base != null && base instanceof Scene) {
			Scene scene = (Scene) base;
			mapLayout.removeAllElements();
			for (int i = 0; i < scene.mapLayout.size(); i++) {
				mapLayout.add(new Map(scene.mapLayout.elementAt(i)));
			}
		}
	}

	/**
	 * 绘制Scene
	 * 
	 * @param canvas
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param paint
	 */
	public void draw(Canvas canvas, int x, int y, int width, int height, XPaint paint) {
		// Later layers are drawn after earlier ones, so they appear on top of them.
		for (int i = 0, len = mapLayout.size(); i < len; i++) {
			Map map = mapLayout.elementAt(i);
			map.draw(canvas, x, y, width, height, paint);
		}
	}

	/**
	 * 获取布局视图层管理
	 * 
	 * @return
	 */
	public Vector<Map> getLayoutManager() {
		return mapLayout;
	}

	/**
	 * 获取指定层布局
	 * 
	 * @return Map
	 */
	public Map getLayoutMap(int index) {
		return mapLayout.elementAt(index);
	}

	/**
	 * 获取视窗矩阵
	 * 
	 * @return Rect
	 */
	public Rect getViewWindow() {
		// Converts the stored origin and size into left, top, right and bottom. For example, 10,
		// 20, 100, 50 gives (10, 20, 110, 70).
		return new Rect(viewWindowX, viewWindowY, viewWindowX + viewWindowWidth, viewWindowY + viewWindowHeight);
	}

	/**
	 * 事件处理
	 * 
	 * @param event
	 * @param trigger
	 * @param actionListener
	 * @param layoutID
	 *            void
	 */
	public void handleEvent(byte event, Trigger trigger,
			TriggerActionListener actionListener, int layoutID) {
		System.out.println("handleEvent event:" + event + ",trigger:" + trigger
				+ " actionListener:" + actionListener);
		// Without a listener, nothing happens. layoutID must be a valid layer index.
		if (actionListener != null) {
			Map curmapLayout = getLayoutMap(layoutID);
			if (trigger == null) {
				// With no trigger given, every chip of the layer is cast to Trigger, so that layer
				// must hold only triggers.
				for (int i = 0; i < curmapLayout.getChipList().size(); i++) {
					Trigger cur = (Trigger) curmapLayout.getChipList()
							.elementAt(i);
					TriggerExecuter.handleEvent(event, cur.getTriggerCode(),
							actionListener);
				}
			} else {
				TriggerExecuter.handleEvent(event, trigger.getTriggerCode(),
						actionListener);
			}
		}
	}

	/**
	 * 读取输入流
	 * 
	 * @param in
	 * @param fileFormat
	 * @throws Exception
	 *             void
	 */
	@Override
	public void inputStream(DataInputStream in, int fileFormat) throws Exception {
		super.inputStream(in, fileFormat);
		int num = in.readShort();
		// Layers already present are removed before the new ones are read.
		mapLayout.removeAllElements();
		for (int i = 0; i < num; i++) {
			Map map = new Map(i);
			map.inputStream(in, fileFormat);
			// The map type is applied after the layer's own data has been read.
			map.setMapType(getIntValue(0));
			mapLayout.addElement(map);
		}
		// At least one layer is required, because the scene size comes from layer 0.
		Map firstMap = getLayoutMap(0);
		setSize(firstMap.getMaxWidth(), firstMap.getMaxHeight());
	}

	/**
	 * 绘制
	 * 
	 * @param canvas
	 * @param x
	 * @param y
	 * @param paint
	 */
	@Override
	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		if (visible) {
			// The shift is undone after drawing so that later painting on the same canvas is not
			// offset.
			canvas.translate(x, y);
			draw(canvas, viewWindowX, viewWindowY, viewWindowWidth, viewWindowHeight, paint);
			canvas.translate(-x, -y);
		}
	}

	/**
	 * 设置布局视图层管理
	 * 
	 * @param map
	 */
	public void setLayoutManager(Vector<Map> map) {
		// Stores the caller's Vector itself, so later changes to it change this scene.
		mapLayout = map;
	}

	/**
	 * 根据层id设置该地图chip
	 * 
	 * @param layoutID
	 * @param map
	 */
	public void setLayoutMap(int layoutID, Map map) {
		// Replaces an existing layer, so layoutID must already be in range.
		mapLayout.setElementAt(map, layoutID);
	}

	/**
	 * 设置视窗位置
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 *            void
	 */
	public void setViewWindow(int x, int y, int width, int height) {
		this.viewWindowX = x;
		this.viewWindowY = y;
		this.viewWindowWidth = width;
		this.viewWindowHeight = height;
	}

	/**
	 *
	 * @param vrcet
	 */
	public void setViewWindow(Rect vrcet) {
		this.viewWindowX = vrcet.left;
		this.viewWindowY = vrcet.top;
		// Width and height come from the Rect edges, which reverses getViewWindow.
		this.viewWindowWidth = vrcet.right - vrcet.left;
		this.viewWindowHeight = vrcet.bottom - vrcet.top;
	}
}
