/*
 * Unzips a game archive on a background thread and reports each step to an InstallListener. The
 * constructor checks that the archive path is an existing file; if not, it reports an install
 * error and starts nothing. Otherwise it starts the thread at once. run steps through pre,
 * installing and finish states, calling onStartInstall, then unzipping, then onFinishInstall with
 * the unzip result, all on the worker thread.
 */
package com.tencent.qqgame.client.scene.nineblock;

import com.tencent.qqgame.ui.util.ThreadProxy;
import com.tencent.qqgame.ui.util.ZipUtil;

import java.io.File;

public class GameInstaller implements Runnable {
	private final int STATE_PRE = 0;

	private final int STATE_INSTALLING = 1;

	private final int STATE_FINISH = 2;

	private boolean isInstalling;

	private String unZipPath;

	private InstallListener installListener;

	private boolean isNeedToStart;

	private boolean optionUpdate;

	private Game game;

	private boolean unZipSuc;

	private int installState;

	private String savePath;

	public GameInstaller(String unZipPath, String savePath,
			boolean isNeedToStart, boolean optionUpdate, Game game,
			InstallListener l) {
		this.unZipPath = unZipPath;
		this.installListener = l;
		this.optionUpdate = optionUpdate;
		File f = new File(unZipPath);
		if (!(f.exists() && f.isFile())) {
			// Reports the error before this.game is assigned, so the game argument goes directly
			// to the listener.
			installListener.onInstallError(game);
			return;
		}
		// With a null save path the archive is extracted into its own directory.
		if (savePath == null) {
			this.savePath = f.getParent();
		} else {
			this.savePath = savePath;
		}
		this.isNeedToStart = isNeedToStart;
		this.game = game;
		start();
	}

	private void start() {
		installState = STATE_PRE;
		isInstalling = true;
		ThreadProxy tp = new ThreadProxy(this);
		tp.start();
	}

	@Override
	public void run() {
		while (isInstalling) {
			switch (installState) {
			case STATE_PRE:
				installListener.onStartInstall(this.game);
				installState = STATE_INSTALLING;
				break;
			case STATE_INSTALLING:
				unZipSuc = ZipUtil.unzip(unZipPath, savePath);
				installState = STATE_FINISH;
				break;
			case STATE_FINISH:
				this.installListener.onFinishInstall(isNeedToStart, unZipSuc,
						optionUpdate, game);
				// -1 matches no case, and clearing isInstalling ends the loop after this pass.
				installState = -1;
				isInstalling = false;
				break;

			}
		}
	}

}
