package com.tencent.qqgame.client.game;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SoundPlayer;

import dalvik.system.DexClassLoader;

/**
 * Runs a downloaded game that is not installed as its own package, on the hall's own engine. The
 * game's classes are loaded with DexClassLoader from the "dexpath" extra, optimised into
 * "dexoutputpath". Its entry is the first activity its package names (the one Game.startGame reads
 * the orientation from), taken to be a SystemManager with a public no-argument constructor. It is
 * started and driven as QQGameHallActivity drives QQGameSystem, with startFromHall set and its
 * resources read from the "resBase" extra. The extras are those Game.startGame puts (its KEY_INTENT_*
 * names); the others are read by the game itself.
 */
public class PortraitGameActivity extends Activity {
	private static final String TAG = PortraitGameActivity.class.getSimpleName();

	private SystemManager system;

	protected byte getOrientation() {
		return SystemManager.ORIENTATION_PORTRAIT;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String dexPath = getIntent().getStringExtra(Game.KEY_INTENT_DEX_PATH);
		try {
			PackageInfo info = getPackageManager().getPackageArchiveInfo(dexPath, PackageManager.GET_ACTIVITIES);
			ClassLoader loader = new DexClassLoader(dexPath,
					getIntent().getStringExtra(Game.KEY_INTENT_DEX_OUTPUT_PATH), null, getClassLoader());
			system = (SystemManager) loader.loadClass(info.activities[0].name).newInstance();
		} catch (Exception e) {
			Logger.error(TAG, "--onCreate-- cannot load the game from " + dexPath, e);
			finish();
			return;
		}
		// Set before init, so that the engine reads the game's resources from resBase from the start.
		system.setStartFromHall(true);
		system.setResBase(getIntent().getStringExtra(Game.KEY_INTENT_RES_BASE));
		SystemManager.setInstance(system);
		system.init(this);
		system.setOrientation(getOrientation());
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (system != null) {
			system.start();
			system.getView().onStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (system != null) {
			system.getView().onRestart();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (system != null) {
			system.getView().onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (system != null) {
			system.getView().onPause();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getRepeatCount() > 0 || system == null) {
			return false;
		}
		return system.getView().onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SoundPlayer.releaseAll();
		if (system != null) {
			system.exit();
		}
	}
}
