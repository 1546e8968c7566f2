/*
 * Keeps a static cache of face images indexed from 0 to staticFaceNum-1 and fills it lazily.
 * drawFace checks the index, asks initFace to build a missing entry, and draws the entry if there
 * is one. initFace loads the project from pakName, takes the sprite and the base at startID plus
 * the index, and stores that base's animation item in faceList. Width_FaceItem and Height_FaceItem
 * are shared by all faces and are overwritten by each face that is loaded.
 */
package com.tencent.qqgame.ui.util;

import android.graphics.Canvas;

import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.Window;

/**
 * 动画界面：表情<br>
 * **/
public class FaceWindow extends Window {

	/** 键值： 表情标识 **/
	public final static int KEY_FACE_FLAG = 0;

	public final static char FACE_FLAG_START = '/';

	protected static String pakName = "/CommGame.pak";
	/** 静态表情起始精灵ID **/
	protected static int faceSpriteID;
	/** 静态表情起始ID **/
	protected static int startID;
	/** 静态表情总个数 **/
	public final static int staticFaceNum = 54;
	/** 单个表情宽 **/
	public static int Width_FaceItem = 22;
	/** 单个表情长 **/
	public static int Height_FaceItem = 22;
	/** 表情缩写表 **/
	public final static String[] FACE_TABLE = { "wx", "pz", "se", "fd",
			"dy", "ll", "hx", "bz", "shui", "dk", "gg", "fn", "tp", "cy",
			"jy", "ng", "kuk", "feid", "zk", "tu", "tx", "ka", "baiy", "am",
			"jie", "kun", "jk", "lh", "hanx", "db", "fendou", "zhm", "yiw",
			"xu", "yun", "zhem", "shuai", "kl", "qiao", "zj", "shan", "fad",
			"aiq", "tiao", "zhao", "mm", "zhd", "dao", "qiang", "ruo", "ws",
			"shl", "fw", "oh" };

	/** 最大表情字符长度 **/
	public static int MaxLength_FACE = 3;

	static {
		// Finds the longest abbreviation: starting from 3, "fendou" raises the value to 6, and the
		// increment below makes MaxLength_FACE 7.
		for (int i = FACE_TABLE.length - 1; i >= 0; i--) {
			if (MaxLength_FACE < FACE_TABLE[i].length()) {
				MaxLength_FACE = FACE_TABLE[i].length();
			}
		}
		MaxLength_FACE++;
	}

	/** 表情列表 **/
	protected static Component[] faceList = new Component[staticFaceNum];

	public static void drawFace(Canvas canvas, int faceIndex) {
		if (faceIndex >= 0 && faceIndex < staticFaceNum) {
			if (faceList[faceIndex] == null) {
				FaceWindow.initFace(faceIndex);
			}
			// Checked again because initFace returns without filling the slot when pakName is
			// null.
			if (faceList[faceIndex] != null) {
				faceList[faceIndex].draw(canvas);
			}
		}
	}

	public static void initFace(int faceIndex) {
		if (faceIndex < 0 || faceIndex >= staticFaceNum
				|| faceList[faceIndex] != null || pakName == null) {
			return;
		}
		// The project is loaded on every call that builds a face not yet in the cache.
		Project faceProject = Project.loadProject(pakName);
		Sprite faceSprite = (Sprite) faceProject.getObject(5,
				faceSpriteID);
		faceProject.initFileRes(faceSprite);
		Base tmp = faceSprite.getBase(startID + faceIndex);
		faceList[faceIndex] = faceSprite.getBase(startID + faceIndex)
				.toAniItem();
		Width_FaceItem = tmp.getWidth();
		Height_FaceItem = tmp.getHeight();
	}

	/** 帮助信息 **/
	public final String[] FACE_MSG = WordingRes.FaceWindow_Str_FaceMsg;

}
