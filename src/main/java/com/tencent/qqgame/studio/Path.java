/*
 * Stores a timed path as points of two short coordinates, an int tick and a further int, read from
 * a stream. calculateCurrentPointIndex and exePoint look up the segment for a tick by scanning for
 * the first point whose tick is not earlier, so the points must be in ascending tick order;
 * exePoint also interpolates linearly inside a segment. paint draws the points as a red polyline
 * offset by the given position.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * 功能：路径点数组
 */
public class Path extends Base {

    private Vector<int[]> _points = new Vector<int[]>();
    
    @Override
	public void inputStream(DataInputStream in, int version) throws Exception {
        super.inputStream(in, version);
        _points.removeAllElements();
        short tLen = in.readShort();
        for (int i = 0; i < tLen; i++) {
        	// Slots are x, y, the tick at which the path reaches the point, and an int the shown
        	// code does not use.
        	int tPoint[] = new int[4];
            tPoint[0] = in.readShort();
            tPoint[1] = in.readShort();
            tPoint[2] = in.readInt();
            tPoint[3] = in.readInt();
            _points.add(tPoint);
        }
    }
    /**
     * 计算游戏当前帧的x,y坐标索引，当计算条件不满足时返回-1;
     * @param tick Studio编辑器内的TICK值
     * @return 坐标点索引
     */
    public int calculateCurrentPointIndex(int tick) {
        if (tick < 0) {
        	return -1;
        } else if (_points.isEmpty() || tick >= _points.lastElement()[2]) {
        	return -1;
        }
        for (int i = 0; i < _points.size(); i++) {
        	int[] tPoint = _points.get(i);
        	int tDur = tick - tPoint[2];
        	if (tDur == 0) {
        		return i;
        	} else if (tDur < 0) {
        		// Returns the index of the last point whose tick is not later than tick; before
        		// the first point's tick this is -1.
        		return i - 1;
        	}
        }
        return -1;
    } 

    /**
     * 计算游戏当前帧的x,y坐标，当计算条件不满足时返回null;
     * @param tick Studio编辑器内的TICK值
     * @return int[]
     */
    public int[] exePoint(int tick) {
        if (tick < 0) {
        	return null;
        } else if (_points.isEmpty() || tick >= _points.lastElement()[2]) {
        	return null;
        }
        for (int i = 0; i < _points.size(); i++) {
        	int[] tPoint = _points.get(i);
        	int tDur = tick - tPoint[2];
        	if (tDur == 0) {
        		// Returns the stored four-slot array itself, so writes by the caller change the
        		// path; interpolated results are new two-slot arrays.
        		return tPoint;
        	} else if ((tDur < 0) && (i == 0)) {
        		// Before the first point's tick the sprite holds there; null would restart the path.
        		return tPoint;
        	} else if ((tDur < 0) && (i > 0)) {
        		int[] tLstPoint = _points.get(i - 1);
        		int tR = tPoint[0] - tLstPoint[0];
        		int tB = tPoint[1] - tLstPoint[1];
        		int tLen = tPoint[2] - tLstPoint[2];
        		if (tLen > 0) {
	        		// Integer interpolation along the segment; e.g. from (0,0) at tick 0 to
	        		// (100,50) at tick 10, tick 4 gives (40,20).
	        		int tX = tR * (tick - tLstPoint[2]) / tLen;
	        		int tY = tB * (tick - tLstPoint[2]) / tLen;
	        		return new int[]{tLstPoint[0] + tX,tLstPoint[1] + tY};
        		}
        	}
        }
        return null;
    }    
    
    public int getPointCount() {
    	return _points.size();
    }

    public int[] getPoint(int idx) {
    	return _points.get(idx);
    }
    
    @Override
    public void copyFrom(Base base) {
    	super.copyFrom(base);
    	if (base == null || (!(base instanceof Path))) {
			return;
		}
    	Path tPath = (Path) base;
    	_points.clear();
    	// Copies the list but shares the point arrays with the source path.
    	_points.addAll(tPath._points);
    }
    

	@Override
	public void paint(Canvas canvas, int x, int y, XPaint paint) {
		if (!visible)
			return;
		
		if (_points.size() < 1) {
			return;
		}
		paint.setColor(0xffff0000);
		int[] point0 = _points.get(0);
		// Point coordinates are relative to the position passed in, so the whole path moves with x
		// and y.
		int offX= point0[0] + x;
		int offY = point0[1] + y;
		
		for (int i = 1; i < _points.size(); i++) {
			int[] point1 = _points.get(i);
			int curX= point1[0] + x;
			int curY = point1[1] + y;
			canvas.drawLine(offX, offY, curX, curY, paint);
			offX = curX;
			offY = curY;
		}
    }	
}
