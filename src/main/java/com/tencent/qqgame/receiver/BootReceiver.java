/*
 * Starts PushService when a broadcast arrives and keeps a persisted boolean flag that PushService
 * sets when it receives a system-message list. The flag lives in a private SharedPreferences file:
 * produce sets it true, consume sets it false and get reads it, with false as the default.
 */
package com.tencent.qqgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.qqgame.pushService.PushService;
import com.tencent.qqgame.ui.util.Logger;

/**
 * 开机启动广播
 *
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Preference file name shared by the three flag methods.
     */
    public static String RMS_BROADCASTFLAG = "broadcast flag";

    /**
     * Clears the flag; a write failure is logged and otherwise ignored.
     */
    public static void consumeBroadCastFlag(Context context) {
        System.out.println("-----BootReceiver consumeBroadCastFlag----");
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    RMS_BROADCASTFLAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("broadcast_flag", false);
            editor.commit();
        } catch (Exception e) {
            Logger.error("", "load Non broadcast flag", e);
        }
    }

    /**
     * Returns false when the flag was never produced or the read fails.
     */
    public static boolean getBroadCastFlag(Context context) {
        System.out.println("-----BootReceiver getBroadCastFlag----");
        boolean result = false;
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    RMS_BROADCASTFLAG, Context.MODE_PRIVATE);
            result = preferences.getBoolean("broadcast_flag", false);
        } catch (Exception e) {
            Logger.error("", "load Non broadcast flag", e);
        }
        return result;
    }

    public static void produceBroadCastFlag(Context context) {
        System.out.println("-----BootReceiver produceBroadCastFlag----");
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    RMS_BROADCASTFLAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("broadcast_flag", true);
            editor.commit();
        } catch (Exception e) {
            Logger.error("", "produce broadcast flag", e);
        }
    }

    /**
     * Starts the service for any broadcast delivered here; starting it again while it runs does
     * not add a second polling thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out
                .println("-----com.tencent.qqgame.BootReceiver-------");
        Intent startIntent = new Intent(context, PushService.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(startIntent);
    }
}
