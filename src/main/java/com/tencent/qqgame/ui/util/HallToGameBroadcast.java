/*
 * Holds the broadcast action string for notifications from the hall.
 */
package com.tencent.qqgame.ui.util;

public class HallToGameBroadcast
{
	/** 广播的ACTION */
	public static final String HALL_NOTIFICATION_ACTION = "com.tencent.qqgame.hallnotification";
}
