package com.tencent.qqgame.core.protocolopen.openstruct;

/**
 * Values shared by the open API for the game that is talking to the hall.
 */
public class Common {
	/** SDK version of the game that last asked to start (SDK_VERSION of its request). */
	public static int sdkVersion;
}
