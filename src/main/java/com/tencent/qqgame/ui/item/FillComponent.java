/*
 * Draws a bar of a given length from a three-frame sprite: frame 0 is the leading cap, frame 1 is
 * tiled across the middle, and frame 2 is the trailing cap, laid out horizontally or vertically.
 * The constructor reads the cap size from the sprite, and setLength turns the requested length
 * into width and height. draw then reads those to place the caps and tiles.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Canvas;

import com.tencent.qqgame.studio.Sprite;

public class FillComponent extends Component{
	private Sprite skin;
	private int lbw, lbh, type;
	/**
	 * 横向填充
	 */
	public static final int FILL_TYPE_H=0;
	/**
	 * 纵向填充
	 */
	public static final int FILL_TYPE_V=1;
	/**
	 * 组件的填充功能,填充含有0，1，2
	 * @param skin
	 * @param length
	 * @param type
	 */
	public FillComponent(Sprite skin, int length, int type){
		this.skin = skin;
		// The cap size and type must be set before setLength, which depends on both.
		lbw = this.skin.getActWidth();
		lbh = this.skin.getActHeight();
		this.type = type;
		setLength(length);
	}
	public void draw(Canvas g){
        super.draw(g);
        //开始绘制
        if(skin!=null&&(type!=FILL_TYPE_H||width>0)&&(type!=FILL_TYPE_V||height>0)){
        	//画左边的
        	g.save(Canvas.CLIP_SAVE_FLAG);
        	skin.getBase(0).paint(g,x, y, paint);
        	int mid_w=0;
        	if(type==FILL_TYPE_H)
        		mid_w = width - lbw * 2;//画中间的
        	if(type==FILL_TYPE_V)
        		mid_w = height - lbh * 2;//画中间的
        	if(mid_w>0){
        		g.save(Canvas.CLIP_SAVE_FLAG);
        		int count, posx, posy;
        		if(type==FILL_TYPE_H){
        			posx = x+lbw;
        			posy = y;
        			// Rounds the tile count up: with width 100 and lbw 16 the middle is 68, giving
        			// 67/16+1 = 5 tiles of 80 px, clipped back to 68.
        			count = (mid_w-1)/lbw+1;
        			g.clipRect(posx, posy, posx+mid_w, posy+lbh);
        			for(int i=0; i<count; ++i){
        				skin.getBase(1).paint(g, posx, posy, paint);
        				posx+=lbw;
        			}
        		}else if(type==FILL_TYPE_V){
        			posx = x;
        			posy = y+lbh;
        			count = (mid_w-1)/lbh+1;
        			g.clipRect(posx, posy, posx+lbw, posy+mid_w);
        			for(int i=0; i<count; ++i){
        				skin.getBase(1).paint(g, posx, posy, paint);
        				posy+=lbh;
        			}        			
        		}
        		// Dropping the middle clip here lets the end cap draw unclipped.
        		g.restore();
        	}
        	if(type==FILL_TYPE_V){
        		skin.getBase(2).paint(g,x, y+mid_w+lbh, paint);
        	}else if(type==FILL_TYPE_H){
        		// The end cap starts after the start cap and the middle, at x+16+68 = x+84 in the
        		// example above.
        		skin.getBase(2).paint(g,x+mid_w+lbw, y, paint);
        	}
        	g.restore();
        }
	}	
	/**
	 * 始终以布局坐标来确定
	 * @param length
	 */
	public void setLength(int length){
		if(type==FILL_TYPE_H){
			if(length>0){
				// A horizontal bar shorter than both caps collapses to width 0, which draw skips.
				if(length<lbw*2)//就是两个端点的宽度
					width = 0;
				else
					width = length;
			}else
				width = 0;
			height = skin.getActHeight();
		}else if(type==FILL_TYPE_V){
			width = skin.getActWidth();
			if(length>0){
				// A vertical bar shorter than both caps is raised to exactly two caps, so draw
				// shows the caps with no middle.
				if(length<lbh*2)//宽/高 至少是跟端点一样宽或高
					height = lbh*2;
				else
					height = length;
			}else
				height = 0;
		}
	}
}
