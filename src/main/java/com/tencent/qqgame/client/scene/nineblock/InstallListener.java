/*
 * Callbacks from GameInstaller for the start of an install, a missing archive, and the end of an
 * unzip with its success flag.
 */
package com.tencent.qqgame.client.scene.nineblock;

public interface InstallListener {
	public void onFinishInstall(boolean isNeedToStart, boolean unZipSuc,
			boolean optionUpdate, Game game);

	public void onInstallError(Game g);

	public void onStartInstall(Game g);

}
