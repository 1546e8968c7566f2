/*
 * Decodes head images from "/CommHead.pak" and caches one Bitmap per head id in a static map
 * shared by all callers. getIcon is the cached entry point, and getIconImageArray loads the pack's
 * raw data once and decodes one id.
 */
package com.tencent.qqgame.client.scene.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

import java.util.HashMap;
import java.util.Map;

public class GamePlayer extends ImageItem{
	

	private static Map<Integer, Bitmap> iconArray = new HashMap<Integer, Bitmap>();
	private static byte[][] data = null;

	public static Bitmap getIcon(int headID ,boolean isPlayer_Opponent){
		// Ids outside 0 to 99 fall back to 0; for example, 150 shows head 0.
		if(headID<0 ||headID>=100){
			headID = 0;
		}
		if(iconArray.get(headID)==null){
			Logger.debug("", "--getIcon-- id="+headID);
			iconArray.put(headID,getIconImageArray(headID));
		}
		return iconArray.get(headID);
	}
	
	 public static Bitmap[] getIconImageArr(int[] ids){
		 return ResManager.createImageFromLib(ids, "/CommHead.pak");
	 }
	
	public static Bitmap getIconImageArray(int id){
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = Bitmap.Config.RGB_565;
		op.inDither = true;
		op.inSampleSize = 1;
		Bitmap b = null;
		if(data==null){
			data = ResManager.getDataFromLib(new int[]{0}, "/CommHead.pak",0);
		}
		// The raw bytes are dropped once decodeByteArray returns without throwing, so a second
		// direct call for the same id returns null. getIcon's map keeps the decoded bitmap.
		if(data==null||id<0||id>=data.length||data[id]==null)
			return null;
		 try {
	       	  b = BitmapProxy.decodeByteArray(data[id], 0,
	       			  data[id].length, op);
	       	  // 解码成功后释放原始数据
	       	  data[id] = null;
	    	}
	        catch (Exception e) {
	        	e.printStackTrace();
	        }
		return b;
	}
}
