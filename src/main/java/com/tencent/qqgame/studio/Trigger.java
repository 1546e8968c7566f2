/*
 * Trigger is a scene element that holds a script as a byte array. It is read from the stream with
 * Project.readArray and shared by reference on copyFrom. When painted, it draws a white outline
 * box labelled with its id.
 */
package com.tencent.qqgame.studio;

import android.graphics.Canvas;

import com.tencent.qqgame.ui.util.Graphics;
import com.tencent.qqgame.ui.util.XPaint;

import java.io.DataInputStream;

public class Trigger extends Base {

	/**
	 * 脚本代码
	 */
	private byte[] code = new byte[]{};	
	
	public Trigger() {
		// The default size is 32 x 16.
		setSize(32, 16);
	}
    /**
     * 构造Trigger
     * @param code 要运行的脚本
     */
	public Trigger(byte[] code) {
		this();
		setTriggerCode(code);
	}
	
    public void copyFrom(Base base) {
    	super.copyFrom(base);
		if(base!=null && base instanceof Trigger) {
			this.code = ((Trigger)base).code;
		}
	}
	
	/**
	 * 返回脚本
	 * @return
	 */
	public byte[] getTriggerCode() {
		return code;
	}

    public void inputStream(DataInputStream dis, int version) throws Exception {
    	super.inputStream(dis, version);  
    	byte[] code = (byte[])Project.readArray(dis, -1, 3);
    	this.setTriggerCode(code);

    }

	public void paint(Canvas c, int x, int y, XPaint p) {
    	p.setColor(0xffffffff);
    	Graphics.drawRoundRect(c, p, x, y, width, height, 0, 0);
    	// The label is anchored at the box's horizontal middle, 2 px below its top.
    	Graphics.drawString(c, "触发"+id, x + width / 2, y + 2, 65540, p);
	}
	
	/**
	 * 设置脚本
	 * @param code
	 */
	public void setTriggerCode(byte[] code) {
		this.code = code;
	}
}
