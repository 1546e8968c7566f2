/*
 * Holds one map layer in one of two forms, chosen by isGrid: a grid of chip indices (mapData,
 * indexed [row][col], each byte an unsigned index into chipSet, with 0xFF meaning empty), or a
 * free list of positioned sprite copies of those chips. inputStream fills chipSet, the cell size,
 * the row and column counts, then the grid or sprite list, and finally sizes the layer. draw asks
 * getViewRect for the visible cell range, then places each cell with toGraphicsPosition, offset by
 * the camera and the layer's own position. mapType picks one of three cell layouts (rectangular by
 * default, 1 a rotated diamond layout, 2 staggered cells), and each coordinate method switches on
 * it.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;
import java.util.Vector;

public class Map extends Base{
	private int mapType;
	/**
	 * Chip prototypes; grid cells and sprite records refer to them by position in this vector.
	 */
	private Vector<Object> chipSet = new Vector<Object>();
	protected int layoutIndex;
	private boolean isGrid = true;
	private int[] chipSet_PASSSTATE;

	private int col, row, cellWidth, cellHeight;
	/**
	 * Starts empty so draw and setMapData find zero rows instead of null before anything is
	 * loaded.
	 */
	private byte[][] mapData = new byte[0][0];

	private Vector<Object> mapSprteList = new Vector<Object>();
	/**
	 * Reused by every getViewRect call, so each call overwrites the rectangle returned by the
	 * previous one.
	 */
	private Rect viewRect = new Rect();

	public Map(int layoutIndex) {
		this.layoutIndex = layoutIndex;
	}
	
	public Map(Map map){
		copyFrom(map);
	}
	
	@Override
	public void copyFrom(Base base) {
		super.copyFrom(base);
		if(base == null || !(base instanceof Map)){
			return;
		}
		Map map = (Map)base;
		layoutIndex = map.layoutIndex;
		isGrid = map.isGrid;
		
		if (map.chipSet != null) {
			// Chips are added by reference, so both maps share the same chip objects, while the
			// grid below gets its own copy of every row.
			chipSet.removeAllElements();
			int size = map.chipSet.size();
			for (int i = 0; i < size; i++) {
				Base chip = (Base) map.chipSet.elementAt(i);
				chipSet.add(chip);
			}
		}
		
		cellWidth = map.cellWidth;
		cellHeight = map.cellHeight;
		col = map.col;
		row = map.row;
		mapType = map.mapType;
		
		if (map.mapData != null) {
			mapData = new byte[map.mapData.length][];
			for (int i = 0; i < mapData.length; i++) {
				mapData[i] = new byte[map.mapData[i].length];
				System
						.arraycopy(map.mapData[i], 0, mapData[i], 0,
								mapData[i].length);
			}
		}
		
		if(map.mapSprteList != null){
			Base sprite;
			for(int i=0;i<map.mapSprteList.size();i++){
				sprite = (Base)map.mapSprteList.elementAt(i);
				Base newSprite = null;
				try {
					// Sprites are duplicated by creating a new instance of the same class and
					// copying into it, so the two maps do not share sprite objects.
					newSprite = (Base)sprite.getClass().newInstance();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				}
				newSprite.copyFrom(sprite);
				mapSprteList.addElement(newSprite);
			}
		}
		
	}
	
	public void draw(Canvas canvas, int mapX, int mapY, int viewW, int viewH,
			XPaint paint) {
		if (isGrid) {
			if (mapData == null || mapData.length == 0 || mapData[0] == null) {
				return;
			}
			// Clips drawing to the viewport so cells that only partly overlap it do not spill
			// outside.
			canvas.save(Canvas.CLIP_SAVE_FLAG);
			canvas.clipRect(0, 0, viewW, viewH);
			Rect rect = getViewRect(mapX, mapY, viewW, viewH);

			int startX = rect.left;
			int startY = rect.top;
			int endX = rect.right;
			int endY = rect.bottom;

			int x = this.x;
			int y = this.y;
			int chipSetNum = chipSet.size();
			// getViewRect is not clamped for the default layout, so the bounds test below keeps
			// row and column indices inside mapData.
			for (int i = startY; i < endY; i++) {
				for (int j = startX; j < endX; j++) {
					if (i >= 0 && i < mapData.length && j >= 0
							&& j < mapData[i].length && mapData[i][j] != -1) {
						Base base;
						// The byte is read as unsigned so indices 128 to 254 still reach chipSet;
						// 0xFF is the byte -1 and has already been skipped as empty.
						int id = mapData[i][j] & 0x000000FF;
						if (id < chipSetNum) {
							base = (Base) chipSet.elementAt(id);
							Point p = toGraphicsPosition(j, i);
							// One chip object serves every cell that uses it, so its position must
							// be set just before each draw.
							base.setPosition((p.x - mapX) + x, 
											(p.y - mapY) + y);
							base.draw(canvas);
						}
					}
				}
			}
			canvas.restore();
		} else {
			for (int i = 0; i < mapSprteList.size(); i++) {
				Base base = (Base) mapSprteList.elementAt(i);
				base.paint(canvas, base.getX() - mapX + x, base.getY() - mapY
						+ y, paint);
			}
		}
	}

	/**
	 * 通过屏幕坐标以及视口大小，取屏幕中心的基本元素
	 * 
	 * @param mapX
	 *            地图相对地图起始点的坐标
	 * @param mapY
	 * @param viewW
	 *            视口大小
	 * @param viewH
	 * @return 屏幕中心的元素，没有则为 null
	 */
	public Base getBaseInGrid(int mapX, int mapY, int viewW, int viewH) {
		if (isGrid) {
			// Uses the rectangular cell formula whatever mapType is; e.g. viewW 240, mapX 100,
			// cellWidth 32 gives column (120 + 100) / 32 = 6.
			int indexX = (viewW / 2 + mapX) / cellWidth;
			int indexY = (viewH / 2 + mapY) / cellHeight;
			if (mapData != null && indexY < mapData.length
					&& indexX < mapData[indexY].length) {
				byte id = mapData[indexY][indexX];
				// A signed byte is compared here, so ids of 128 and above count as no chip.
				if (id >= 0 && id < chipSet.size()) {
					return (Base) chipSet.elementAt(id);
				}
			}
		}
		return null;
	}

	/**
	 * 取屏幕下可见的区域
	 * 
	 * @param mapX
	 *            地图相对地图起始点的坐标
	 * @param mapY
	 * @param viewW
	 *            视口大小
	 * @param viewH
	 * @return 可见区域的逻辑坐标范围
	 */
	public Rect getViewRect(int mapX, int mapY, int viewW, int viewH) {
		Rect rect = viewRect;
		int startX = 0, endX = 0, startY = 0, endY = 0;
		switch (mapType) {
		default:
			// Start rounds down and end rounds up, giving an exclusive end; e.g. mapX 40, viewW
			// 100, cellWidth 32 gives columns 1 to 5, covering pixels 32 to 160.
			startX = mapX / cellWidth;
			startY = mapY / cellHeight;
			endX = (mapX + viewW + cellWidth - 1) / cellWidth;
			endY = (mapY + viewH + cellHeight - 1) / cellHeight;
			break;
		case 1:
			// The diamond layout turns the screen into a rotated cell range, so the four viewport
			// corners are converted and the extreme ones are taken: bottom-left for the least
			// column, top-left for the least row, top-right for the greatest column, bottom-right
			// for the greatest row.
			Point p1 = toLogicPosition(mapX, mapY);
			Point p2 = toLogicPosition(mapX + viewW, mapY);
			Point p3 = toLogicPosition(mapX, mapY + viewH);
			Point p4 = toLogicPosition(mapX + viewW, mapY + viewH);
			
			// The ends are exclusive, so the extreme corners are moved one cell further to include
			// the cells they fall in.
			p2.x++;
			p4.y++;

			//边界裁剪
			startX = p3.x > 0 ? p3.x : 0;
			startX = startX >= col ? col : startX;
			startY = p1.y > 0 ? p1.y : 0;
			startY = startY >= row ? row : startY;
			endX = p2.x > 0 ? p2.x : 0;
			endX = endX >= col ? col : endX;
			endY = p4.y > 0 ? p4.y : 0;
			endY = endY >= row ? row : endY;
			break;
		case 2:
			// Only two opposite corners are converted; the range is widened by one cell before and
			// two after to cover the staggered offsets, then clamped.
			p1 = toLogicPosition(mapX, mapY);
			p2 = toLogicPosition(mapX + viewW, mapY+viewH);
			
			p1.x--;
			p1.y--;
			p2.x+=2;
			p2.y+=2;

			//边界裁剪
			startX = p1.x > 0 ? p1.x : 0;
			startX = startX >= col ? col : startX;
			startY = p1.y > 0 ? p1.y : 0;
			startY = startY >= row ? row : startY;
			endX = p2.x > 0 ? p2.x : 0;
			endX = endX >= col ? col : endX;
			endY = p2.y > 0 ? p2.y : 0;
			endY = endY >= row ? row : endY;
			break;
		}
		rect.set(startX, startY, endX, endY);
		return rect;
	}

	/**
	 * 取格子类型
	 * 
	 * @return 类型
	 */
	public int getMapType() {
		return mapType;
	}

	/**
	 * 逻辑坐标转显示坐标
	 * 
	 * @param logicX
	 *            地图块 X 坐标
	 * @param logicY
	 *            地图块 Y 坐标
	 * @return 显示坐标
	 */
	public Point toGraphicsPosition(int logicX, int logicY) {
		int w = getCellWidth();
		int h = getCellHeight();
		int type = getMapType();
		Point p = new Point();
		switch (type) {
			default:
				p.x = w * logicX;
				p.y = h * logicY;
				break;
			case 1:
				// Each step in logicX moves half a cell right and up, each step in logicY half a
				// cell right and down; the col term shifts rows down so column col-1 on row 0 is
				// not above y = 0, e.g. w 64, h 32, col 10 puts cell (0,0) at (0, 144).
				p.x = logicX * w / 2 + w * logicY / 2;
				p.y = logicY * h / 2 - logicX * h / 2 - h / 2 + h
						* getCol() / 2;
				break;
			case 2:
				// When cells are taller than wide, odd rows shift right by half a width and rows
				// overlap by w/(2*sqrt(3)); e.g. w 32, h 40 gives a row pitch of round(30.76) =
				// 31, so cell (2,3) lands at (80, 93). Otherwise odd columns shift down in the
				// same way.
				if(h>w){
					if(logicY%2!=0){
						p.x = (int)Math.round(logicX*w+w/2.0);
					}else{
						p.x = Math.round(logicX*w);
					}
					p.y = logicY*(int)Math.round(h-w/(2*Math.sqrt(3)));
				}else{
					if(logicX%2!=0){
						p.y = (int)Math.round(logicY*h+h/2.0);
					}else{
						p.y = Math.round(logicY*h);
					}
					p.x = logicX*(int)Math.round(w-h/(2*Math.sqrt(3)));
				}
				break;
		}
		return p;
	}

	/**
	 * 显示坐标转逻辑坐标
	 * 
	 * @param graphX
	 *            显示坐标x
	 * @param graphY
	 *            显示坐标y
	 * @return 地图块 坐标
	 */
	public Point toLogicPosition(int graphX, int graphY) {
		int w = getCellWidth();
		int h = getCellHeight();
		int type = getMapType();
		Point p = new Point();

		switch (type) {
			default:
				p.x = graphX / w;
				p.y = graphY / h;
				break;
			case 1:
				// Removes the vertical shift added in toGraphicsPosition; the extra -h/2 there
				// makes both sums land half a cell inside, so truncation toward zero finds the
				// right cell.
				graphY -= getCol() * h / 2;
				p.x = (int) ((float)graphX / w - (float)graphY / h);
				p.y = (int) ((float)graphX / w + (float)graphY / h);
				break;
			case 2:
				// 两个候选格子 M、N 的逻辑坐标
				int mX, mY, nX, nY;
				// Rows overlap, so a point can fall in the cell found by integer division (M) or
				// in the cell of the row above (N); for odd rows the half-width shift swaps which
				// column formula belongs to which candidate.
				if(h>w){
					mY = graphY/(int)Math.round(h-w/(2*Math.sqrt(3)));
					nY = mY-1;
					if(mY%2==0){
						mX=graphX/w;
						nX=(graphX-w/2)/w;
					}else{
						nX=graphX/w;
						mX=(graphX-w/2)/w;
					}
				}else{
					mX = graphX/(int)Math.round(w-h/(2*Math.sqrt(3)));
					nX = mX-1;
					if(mX%2==0){
						mY = graphY/h;
						nY = (graphY-h/2)/h;
					}else{
						nY = graphY/h;
						mY = (graphY-h/2)/h;
					}
				}
				
				//判断点在两坐标系中的距离
				Point pM = toGraphicsPosition(mX, mY);
				Point pN = toGraphicsPosition(nX, nY);
				
				// Picks the candidate whose cell centre is nearer; distances are truncated to
				// whole pixels and a tie goes to M.
				int distanceM = (int)Math.sqrt(Math.pow(graphX-(pM.x+w/2.0), 2)+Math.pow(graphY-(pM.y+h/2.0), 2));
				int distanceN = (int)Math.sqrt(Math.pow(graphX-(pN.x+w/2.0), 2)+Math.pow(graphY-(pN.y+h/2.0), 2));
				if(distanceM<=distanceN){
					p.x = mX;
					p.y = mY;
				}else{
					p.x = nX;
					p.y = nY;
				}
				break;
		}
		return p;
	}

	/**
	 * 设置格子类型
	 * 
	 * @param type
	 *            类型
	 */
	public void setMapType(int type) {
		mapType = type;
	}

	/**
	 * 取得最大宽度
	 */
	public int getMaxWidth() {
		// Rectangular product only; for mapType 1 or 2 the pixel size set by setSize(col, row,
		// cellWidth, cellHeight) can differ.
		return cellWidth * col;
	}

	/**
	 * 取得最大高度
	 */
	public int getMaxHeight() {
		return cellHeight * row;
	}

	/**
	 * 按格子数和格子大小设定地图宽度和高度
	 * 
	 * @param col
	 *            列数
	 * @param row
	 *            行数
	 * @param cellWidth
	 *            格子宽度
	 * @param cellHeight
	 *            格子高度
	 */
	public void setSize(int col, int row, int cellWidth, int cellHeight) {
		switch (getMapType()) {
		case 1:
			// Diamond bounding box: e.g. col 10, row 6, cellWidth 64 gives 64*6 + 64*4/2 = 512
			// pixels wide.
			int size = Math.min(col, row);
			int width = cellWidth * size + cellWidth
					* Math.abs(col - row) / 2;
			int height = size * cellHeight + cellHeight * Math.abs(col
					- row) / 2;
			setSize(width, height);
			break;
		case 2:
			if(cellHeight>cellWidth){
				// The staggered rows add half a cell on one axis and lose the overlap between each
				// pair of adjacent rows or columns on the other.
				int width1 = col*cellWidth+(int)Math.ceil(cellWidth/2.0);
				int height2 = row*cellHeight-(row-1)*(int)Math.floor(cellWidth/(2*Math.sqrt(3)));
				setSize(width1,height2);
			}else{
				int width2 = col*cellWidth-(col-1)*(int)Math.round(cellHeight/(2*Math.sqrt(3)));
				int height1 = row*cellHeight+(int)Math.ceil(cellHeight/2.0);
				setSize(width2,height1);
			}
			break;
		default:
			// Passes pixel sizes to the two-argument setSize overload, so the layer's extent
			// follows the layout chosen by mapType.
			setSize(col * cellWidth, row * cellHeight);
			break;

		}
	}

	public int getCellWidth() {
		return cellWidth;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public int getCol() {
		return col;
	}

	public int getRow() {
		return row;
	}

	/**
	 * Returns the live array, so writes by the caller change what draw shows.
	 */
	public byte[][] getMapData() {
		return mapData;
	}

	public Vector<Object> getChipList() {
		return chipSet;
	}

	public boolean isGrid() {
		return isGrid;
	}

	@Override
	public void handle() {
		super.handle();
		Vector<Object> list = mapSprteList;
		if (!isGrid && list != null) {
			// Only sprite maps collect fresh rectangles; null sprites and sprites without an
			// actionList are skipped.
			for (int i = list.size() - 1; i >= 0; i--) {
				Base base = (Base) list.elementAt(i);
				if (base == null || base.actionList == null) {
					continue;
				}

				mergerSubFreshRect(base);
				
				// Adds the current sub-element's fresh rectangle, moved by the sprite's position,
				// then clears it so the same area is not added on the next call.
				Base subBase = base.getBase(base.getSubIndex());
				if(subBase != null){
					addToFreshRect(base.x + subBase.freshSX, 
						base.y + subBase.freshSY, 
						subBase.freshEX - subBase.freshSX,
						subBase.freshEY - subBase.freshSY
					);
					subBase.clearFreshRect();
				}

			}
		}
	}

	 @Override
	 public void inputStream(DataInputStream in, int property) throws Exception
	 {
		 // readByte is signed, so the unsigned shift gives zero only when the top bit is clear; a
		 // set top bit selects the sprite-list form.
		 isGrid = in.readByte()>>>7==0;

		int length = in.readShort();
		chipSet.removeAllElements();
		Project loadingProject = Project.getLoadingProject();
		for(int i = 0;i < length; i++){
			// Each chip is read in stream order and given its position as id, which the grid bytes
			// and sprite records below use to refer to it.
			Base base = loadingProject.getSceneConfig().inputIdentify(loadingProject,in,property,layoutIndex);
			base.id = i;
			chipSet.add(base);
		}

		cellWidth = in.readShort();
		cellHeight = in.readShort();

		// Row comes before column in the stream, and both must be read before the grid size is
		// known.
		row = in.readShort();
		col = in.readShort();

		if (isGrid) {
			mapData = new byte[row][col];
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					mapData[i][j] = (byte) in.read();
				}
			}
			// Sets the layer's pixel size from the layout, so mapType must already be set when the
			// stream is read.
			setSize(col, row, cellWidth, cellHeight);
		} else {
			mapSprteList.removeAllElements();
			length = in.readUnsignedShort();
			for (int i = 0; i < length; i++) {
				// Each record is a chip id byte and two unsigned shorts for x and y; an id of 0xFF
				// or beyond the chip count is read and dropped.
				int id = in.read();
				int x = in.readUnsignedShort();
				int y = in.readUnsignedShort();
				if (id != 0xFF && id < chipSet.size()) {
					Base chip = (Base) chipSet.elementAt(id & 0x000000FF);
					// Each sprite gets its own copy of the chip, so moving one sprite does not
					// move the others.
					Base sprite = (Base) chip.getClass().newInstance();

					sprite.copyFrom(chip);

					sprite.setPosition(x, y);
					mapSprteList.addElement(sprite);
				}
			}
		}
	 }
	
	public void setMapData(int x, int y, byte data) {
		// Out-of-range coordinates are ignored without error.
		if (y >= 0 && y < mapData.length && x >= 0 && x < mapData[y].length) {
			mapData[y][x] = data;
		}
	}

	public void setMapData(byte[][] aMapData){
		if(aMapData != null){
			// Only an array with the same row count and first-row length replaces the grid; the
			// array is kept as given, not copied, and any other array is ignored.
			if(aMapData.length == mapData.length 
					&& aMapData[0].length == mapData[0].length){
				mapData = aMapData;
				return;
			}
		}
	}
	
	public Vector<Object> getMapSprteList() {
		return mapSprteList;
	}
}
