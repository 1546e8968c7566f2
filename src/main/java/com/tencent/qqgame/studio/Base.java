/*
 * Base node of a tree of animation elements: each node keeps child nodes in actionList plus a
 * current index, and painting, size queries and copying go to the child at that index. Nodes also
 * carry properties and optional user data read from the stream, and a listener that subclasses
 * notify. zoom prepares an off-screen buffer; draw then paints into it and stretches it onto the
 * canvas, until closeZoom releases it.
 */
package com.tencent.qqgame.studio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;

/**
 * UI 基类。
 */
public class Base extends Component {

	public static final int KEY_INT_SETTING_TYPE = 0;
	public static final int CLIP_KEY_INT_ZOOM_X = 1;
	public static final int CLIP_KEY_INT_ZOOM_Y = 2;
	public static final int KEY_INT_SETTING_TRANSFORM = 3;
	public static final int KEY_INT_SETTING_BACKCOLOR = 4;
	public static final int KEY_INT_HAS_OUSER_DEFINED = 5;
	public static final int KEY_INT_TIME_DELAY = 6;

	/**
	 * 动画监听接口。
	 */
	public interface OnStateChangeListener {
		/**
		 * 动画开始
		 * * @param base
		 */
		void notifyStart(Base base);

		/**
		 * 动画结束
		 * * @param base
		 */
		void notifyEnd(Base base);

	}

	/**
	 * 在公共属性表中对应的 ID
	 */
	public int ID;

	public int id;

	/**
	 * 子类引用。
	 */
	public Base[] actionList;

	/* 用户数据。 */
	private int[] userData = new int[0];

	/* 当前所指向的子类的索引。 */
	private int index;

	/* 监听器。 */
	protected OnStateChangeListener listener;

	public boolean clickable() {
		return true;
	}

	/* 缩放倍数。0.8 代表 0.8 倍。 */
	private float zoom = 1.0f;

	/* 是否使用缓冲区。 */
	private boolean useBuffer;

	/* 缓冲区绘制所使用的画布。 */
	private Canvas bufferCanvas;

	/* 缓冲区。 */
	private Bitmap buffer;

	/* 从 Bitmap 上截取图像的位置。 */
	private Rect src;

	/* 源图像显示到屏幕上的位置信息。 */
	private RectF dst;

	/**
	 * 关闭 Bitmap 缓存区
	 */
	public void closeZoom() {
		// Returns to unscaled drawing and frees the buffer bitmap; a later zoom builds a new one.
		this.useBuffer = false;
		this.zoom = 1.0f;
		if(buffer != null){
			buffer.recycle();
			buffer = null;
		}
		this.src = null;
		this.dst = null;
	}

	/**
	 * 克隆基类对象。
	 * *
	 * * @param base 待克隆对象。
	 */

	public void copyFrom(Base base) {
		if(base != null){
			// The child array is shared with the source; Action replaces it with copied frames
			// afterwards.
			this.actionList = base.actionList;
			this.index = base.index;
			x = base.x;
			y = base.y;
			width = base.width;
			height = base.height;
			ID = base.ID;
			id = base.id;
			// User data is copied, so the two nodes can change it independently.
			if (base.userData != null) {
				this.userData = new int[base.userData.length];
				System.arraycopy(base.userData, 0, userData, 0, userData.length);
			}
		}
	}

	/**
	 * 绘制游戏元素。 * @param canvas 画布
	 */
	public void draw(Canvas canvas) {
		if (visible) {
			if (useBuffer) {
				// The buffer is cleared, the node is painted at its origin, and the bitmap is
				// stretched from src into dst, moved to the node's position.
				buffer.eraseColor(0);
				paint(bufferCanvas, 0,0,paint);
				dst.offsetTo(x, y);
				canvas.drawBitmap(buffer, src, dst, paint);
			} else {
				paint(canvas, x, y,paint);
			}
		}
	}

	public int getActHeight(){
		// Size comes from the current child, recursing down to a leaf; without a valid child the
		// node's own size is used.
		return actionList != null && index < actionList.length
				&& actionList[index] != null ?
				actionList[index].getActHeight()
				:height;
	}

	public int getActWidth(){
		return actionList != null && index < actionList.length
				&& actionList[index] != null ?
				actionList[index].getActWidth()
				:width;
	}

	public int getAlpha() {
		return paint.getAlpha();
	}

	/**
	 * 返回当前游戏元素包含的子类元素。 * @param index
	 */
	public final Base getBase(int index) {
		Base base = null;
		if (actionList != null && index >= 0 && index < actionList.length)
			base = actionList[index];
		return base;
	}

	/**
	 * 获取公共属性中整个 id 对应的公共属性行。 * @param key 属性在第几列 * @param publicData 数据表 ID
	 */
	public Object getPublicPropValue(int key, int publicData, Project unit) {
		// Rows of table publicData are scanned for one whose first column equals ID, and that
		// row's column key is returned resolved; null when the table or row is absent. Column 0
		// must hold Integer values.
		DataTable table = (DataTable) unit.getObject(0, publicData);
		if (table == null || table.getDataTable() == null)
			return null;
		int dataNum = table.getDataTable().size();
		int id = 0;
		for (int index = 0; index < dataNum; index++) {
			Integer idObject = (Integer) table.getData(index, 0);
			id = idObject.intValue();
			if (ID == id)
				return table.getRealData(index, key, unit);
		}
		return null;
	}

	/**
	 * 得到实际的引用 * @return 索引
	 */
	public final int getSubIndex() {
		return index;
	}

	public final int getSubSize() {
		return actionList.length;
	}

	/**
	 * 返回指定索引对应的用户数据。 * @param index
	 */
	public int getUserDefinedInt(int index) {
		int value = 0;
		if (index < userData.length)
			value = userData[index];
		return value;
	}

	/**
	 * 得到缩放比例。
	 */

	public float getZoom() {
		return zoom;
	}

	/**
	 * 动画的大小。 * @param size
	 */
	public void initBaseSize(int size) {
		actionList = new Base[size];
	}

	/**
	 * 从数据流中读出数据。 * @param dis 数据流
	 */
	public void inputStream(DataInputStream dis, int typeIndex)
			throws Exception {
		// Only when this check holds are properties read; their KEY_INT_HAS_OUSER_DEFINED entry
		// decides whether a user data array follows in the stream.
		if (Project.checkVersion(3, 1)) {
			int[] firstFlag = (int[]) Project.readArray(dis, 0,
					5);
			setPropArray(firstFlag);
			if (getIntValue(KEY_INT_HAS_OUSER_DEFINED) > 0) {
				// 读用户自定义数据
				int[] userData = (int[]) Project.readArray(dis,
						0, 5);
				this.userData = userData;
			}
		}
	}

	/**
	 * 绘制游戏元素。 * @param canvas 画布 * @param x x 偏移量 * @param y y 偏移量
	 */
	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		if (visible && actionList != null) {
			int length = actionList.length;
			// An index outside the child array draws nothing.
			if (index >= 0 && index < length)
				actionList[index].paint(canvas, x, y, paint);
		}
	}

	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
	}

	/**
	 * * 设置元素的子类
	 * *
	 * @param base 子类
	 * @param index 当前的索引
	 */
	public final void setBase(Base base, int index) {
		actionList[index] = base;
	}

	/**
	 * 设置动画监听器。 * @param listener
	 */
	public void setOnStateChangeListener(OnStateChangeListener listener) {
		this.listener = listener;
	}

	public void setSubIndex(int index) {
		this.index = index;
	}

	/**
	 * 设置动画的用户数据。 * @param key * @param value
	 */
	public void setUserDefinedInt(int key, int value) {
		if (key >= this.userData.length) {
			// Grows to key + 5 entries, keeping old values: writing key 3 into an empty array
			// gives length 8.
			int[] newData = new int[key + 5];
			System.arraycopy(this.userData, 0, newData, 0, this.userData.length);
			this.userData = newData;
		}
		this.userData[key] = value;
	}

	public AniItem toAniItem() {
		return toAniItem(false);
	}

	/**
	 * The flag sets the wrapper's focusable field; the wrapper takes this node's current frame
	 * size.
	 */
	public AniItem toAniItem(boolean flag) {
		AniItem aniItem = new AniItem();
		aniItem.setAniItem(this);
		aniItem.focusable = flag;
		return aniItem;
	}

	/**
	 * 缩放
	 * @param sx 缩放比例, 0.8 代表 0.8 倍
	 */
	public void zoom(float sx) {
		if(buffer == null){
			// The buffer and src are built once, at the size the node has on the first zoom; later
			// calls only rebuild dst.
			buffer = BitmapProxy.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
		}
		if(this.src == null)
			this.src = new Rect(0,0,this.width,this.height);

		// The target is the node's size times sx at its current position: width 100 and sx 0.8
		// give an 80-pixel-wide dst.
		float w = width*sx;
		float h = height*sx;
		this.dst = null;
		this.dst = new RectF(x,y,(x+w),(y+h));

		this.zoom = sx;
		this.useBuffer = true;
	}
}
