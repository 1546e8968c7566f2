/*
 * Keeps a single pending game id in private SharedPreferences so it can be written once, read
 * later and then removed. Each method opens the same file and key, catches and logs any exception,
 * and uses -1 to mean no id.
 */
package com.tencent.qqgame.client.scene.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qqgame.ui.util.Logger;

public class StartGameData {
	public static String RMS_STARTGAME_DATA = "START GAME DATA";
	public static String KEY_STARTGAME_GMID = "START GAME ID";
	
	public static void produceStartGameData(Context context, int iGmid) {
		System.out.println("-----StartGameData produceStartGameData----");
		try{
			SharedPreferences settings = context.getSharedPreferences(RMS_STARTGAME_DATA, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(KEY_STARTGAME_GMID, iGmid);
			// commit writes synchronously, so a getStartGameData call that follows sees the new
			// value.
			editor.commit();
		}
		catch(Exception e){
			Logger.error("", "produce StartGameData", e);
		}
	}
	
	public static int getStartGameData(Context context) {
		System.out.println("-----StartGameData getStartGameData----");
		// -1 is returned both when nothing is stored and when reading fails.
		int iGmid = -1;
		try{
			SharedPreferences settings = context.getSharedPreferences(RMS_STARTGAME_DATA, Context.MODE_PRIVATE);
			iGmid = settings.getInt(KEY_STARTGAME_GMID, -1);
		}
		catch(Exception e){
			Logger.error("", "load StartGameData", e);
		}
		return iGmid;
	}
	
	public static void consumeStartGameData(Context context){
		System.out.println("-----StartGameData consumeStartGameData----");
		try{
			SharedPreferences settings = context.getSharedPreferences(RMS_STARTGAME_DATA, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Removing the key, rather than writing -1, makes later reads fall back to the -1
			// default.
			editor.remove(KEY_STARTGAME_GMID);
			editor.commit();
		}
		catch(Exception e){
			Logger.error("", "consume StartGameData", e);
		}
	}
}
