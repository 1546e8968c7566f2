/*
 * Holds app-wide sound, brightness, vibration and extension settings in a lazily created singleton
 * and persists them to three SharedPreferences files. Power-save mode overrides several of them:
 * while it is on, the getters report background sound off, brightness 0 and vibrate off, and the
 * setters for those three ignore input. load() reads the power-save file first and reads the
 * normal file only when power save is off; save() follows the same order. Brightness changes go
 * through a main-looper Handler that updates the window; volume calls go straight to AudioManager.
 */
package com.tencent.qqgame.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.tencent.qqgame.ui.item.SystemManager;

public class SysSetting {
	public static final String fileNormalSP = "NormalSP";
	public static final String powerSaveSP = "powerSaveSP";
	public static final String extendSP = "extendSP";

	private static SysSetting sysSetting;

	/**
	 * Created on first call; the constructor reads SystemManager's context, so that must be
	 * available by then.
	 */
	public static SysSetting getInstance() {
		if (sysSetting == null) {
			sysSetting = new SysSetting();
		}
		return sysSetting;
	}

	private boolean bgSound;
	private boolean effectSound;
	private boolean vibrate;
	private boolean nightMode;
	private float light;// 亮度
	private boolean hint;

	public static final float MIN_LIGHT = 0.2F;
	public static final int MIN_SOUND = 0;

	public static final int MSG_ID_ADJUST_BRIGHT = 1;

	private static final String KEY_BGSOUND = "key_bgsound";
	private static final String KEY_EFFECTSOUND = "key_effectsound";
	private static final String KEY_LIGHT = "key_light";
	private static final String KEY_HINT = "key_hint";
	private static final String KEY_VIBRATE = "key_vibrate";
	private static final String KEY_LIGHTMODE = "key_lightmode";
	private static final String KEY_POWERSAVE= "key_powersave";
	private static final String KEY_VOLUME= "key_volumne_bg";

	/**
	 * Bound to the main looper, so the window is updated on the UI thread whatever thread calls
	 * adjustBright.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			Activity activity = SystemManager.getInstance().getActivity();

						
			if (msg.what == MSG_ID_ADJUST_BRIGHT) {
				if (activity != null) {
					WindowManager.LayoutParams lp = activity.getWindow()
							.getAttributes();
					// Maps the stored value from [0,1] onto [0.2,1]: 0 gives 0.2, 0.5 gives 0.6,
					// and 1 gives 1.0. In power save getBright is 0, so the screen gets 0.2.
					lp.screenBrightness = SysSetting.getInstance().getBright() * (1 - MIN_LIGHT) + MIN_LIGHT;
					activity.getWindow().setAttributes(lp);
				}
			}
		}

	};

	private static final String KEY_SETTINGEXT1 = "key_ext1";
	private static final String KEY_SETTINGEXT2 = "key_ext2";

	private boolean gameSettingExt1;
	private boolean gameSettingExt2;

	public AudioManager mgr;

	/**
	 * Static, and overwritten by each construction.
	 */
	private static Context context;

	private boolean powerSave;
	
	private int powerSaveVolume;

	public SysSetting() {
		context = SystemManager.getInstance().getContext();
		vibrate = true;
		bgSound = true;
		effectSound = true;
		// Default 0.8, which the handler turns into a window brightness of 0.84.
		light = 0.8F; // 80%亮度
		hint = true;
		nightMode = false;
		this.setPowerSave(false);
		
		gameSettingExt1 = false;
		gameSettingExt2 = true;
		
		mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	private void setStreamVolume(int streamId, int setVolume) {
		// The flag removes any queued sound or vibration for this volume change.
		mgr.setStreamVolume(streamId, setVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
	}

	/**
	 * Stores the value (ignored in power save), then posts a message; the handler reads getBright
	 * when it runs, not this argument.
	 */
	public void adjustBright( float brightValue) { // 亮度值[0~1]
		
		getInstance().setBright(brightValue);
		
		handler.sendEmptyMessage(MSG_ID_ADJUST_BRIGHT);
		
	}
	
	/*
	 * 调节音量
	 */

	public void adjustVolumne(int streamId, int setVolume) {

		setStreamVolume(streamId, setVolume);

	}

	/**
	 * Clears the flag first so the following setters are not ignored; this leaves brightness at 0
	 * and vibrate off.
	 */
	public void cancelPowerSave() {
		if( this.isPowerSave() ) {
			this.setPowerSave(false);
			this.setBright(0);
			this.setVibrate(false);
		}
	}

	public float getBright() {
		
		return isPowerSave() ? 0 : light;
	}

	public int getMaxStreamVolume(int streamId) {
		return mgr.getStreamMaxVolume(streamId);
	}

	public int getPowerSaveVolumne() {
		
		return this.powerSaveVolume;
	}

	public int getSysStreamVolume(int streamId) {
		return mgr.getStreamVolume(streamId);
	}

	public boolean isBgSound() {
		return isPowerSave() ? false : bgSound;
	}

	public boolean isEffectSound() {
		return this.effectSound;
	}

	public boolean isHint() {
		// Returns a constant false regardless of the hint field.
		return false;
	}

	public boolean isLightMode() {
		return nightMode;
	}
	
	public boolean isPowerSave(){
		
		return powerSave;
	}

	public boolean isSettingExt1() {
		return gameSettingExt1;
	}

	public boolean isSettingExt2() {

		return gameSettingExt2;
	}

	/**
	 * Constant false, so SoundPlayer's silent checks never block playback.
	 */
	public boolean isSilent() {
		return false;
	}

	public boolean isVibrate() {
		return isPowerSave() ? false: vibrate;
	}

	/**
	 * 读取全局属性
	 */
	public  void load() {
		SharedPreferences sp = context.getSharedPreferences(powerSaveSP, Context.MODE_PRIVATE);
		
		// The default is the in-memory value, so a missing key leaves power save as constructed.
		setPowerSave(sp.getBoolean(KEY_POWERSAVE, isPowerSave()));
		
		// With no stored value, the current music stream volume is used.
		setPowerSaveVolumne( sp.getInt(KEY_VOLUME, getSysStreamVolume(AudioManager.STREAM_MUSIC)) );
		
		if( !isPowerSave() ) {
			loadNormalSetting();
		}
	}

	public void loadExtendSetting() {
		SharedPreferences sp = context.getSharedPreferences(extendSP, Context.MODE_PRIVATE);

		setSettingExt1(sp.getBoolean(KEY_SETTINGEXT1, isSettingExt1()));
		setSettingExt2(sp.getBoolean(KEY_SETTINGEXT2, isSettingExt2()));

	}

	/**
	 * Each default is the current getter, so absent keys keep the in-memory values.
	 */
	public void loadNormalSetting() {
		SharedPreferences sp = context.getSharedPreferences(fileNormalSP, Context.MODE_PRIVATE);

		setBgSound(sp.getBoolean(KEY_BGSOUND, isBgSound()));
		setEffectSound(sp.getBoolean(KEY_EFFECTSOUND, isEffectSound()));
		setBright(sp.getFloat(KEY_LIGHT, getBright()));
		setHint(sp.getBoolean(KEY_HINT, isHint()));
		setVibrate(sp.getBoolean(KEY_VIBRATE, isVibrate()));
		setLightMode(sp.getBoolean(KEY_LIGHTMODE, isLightMode()));
	}

	/**
	 * 保存全局属性
	 */
	public  void save() {

		SharedPreferences sp = context.getSharedPreferences(powerSaveSP,Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		
		editor.putBoolean(KEY_POWERSAVE, isPowerSave());
		
		editor.putInt(KEY_VOLUME, getPowerSaveVolumne());
		
		// commit() writes synchronously; its boolean result is ignored.
		editor.commit();
		
		// Skipped in power save so the overridden values (brightness 0, sounds off) do not
		// overwrite the stored normal settings.
		if (!isPowerSave()) {
			saveNormalSetting();
		}	
	}

	public void saveExtendSetting() {
		SharedPreferences sp = context.getSharedPreferences(extendSP,Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(KEY_SETTINGEXT1, isSettingExt1());
		editor.putBoolean(KEY_SETTINGEXT2, isSettingExt2());
		editor.commit();
	}

	public void saveNormalSetting() {
		SharedPreferences sp = context.getSharedPreferences(fileNormalSP,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putBoolean(KEY_BGSOUND, isBgSound());
		editor.putBoolean(KEY_EFFECTSOUND, isEffectSound());
		editor.putFloat(KEY_LIGHT, getBright());
		editor.putBoolean(KEY_HINT, isHint());
		editor.putBoolean(KEY_VIBRATE, isVibrate());
		editor.putBoolean(KEY_LIGHTMODE, isLightMode());
		
		editor.commit();
	}

	/**
	 * Ignored while power save is on.
	 */
	public void setBgSound(boolean bgSound) {
		if( !isPowerSave() ) {
			this.bgSound = bgSound;
		}
	}

	public void setBright(float f) {
		if( !isPowerSave() ) {
			this.light = f;
		}
	}

	public void setEffectSound(boolean sound) {
		this.effectSound = sound;
	}

	public void setHint(boolean hint) {
		this.hint = hint;
	}

	public void setLightMode(boolean lightMode) {
		this.nightMode = lightMode;
	}
	
	public void setPowerSave(boolean isPowerSave) {
		this.powerSave = isPowerSave;
	}
	
	public void setPowerSaveVolumne(int volumne) {
		this.powerSaveVolume = volumne;
		
		
	}

	public void setSettingExt1(boolean gameSettingExt1) {

		this.gameSettingExt1 = gameSettingExt1;
	}

	public void setSettingExt2(boolean gameSettingExt2) {

		this.gameSettingExt2 = gameSettingExt2;
	}

	public void setVibrate(boolean vibrate) {
		if( !isPowerSave() ) {
			this.vibrate = vibrate;
		}
	}

}
