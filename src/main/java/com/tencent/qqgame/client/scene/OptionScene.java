/*
 * Settings screen with two sliders, one for music-stream volume and one for screen brightness.
 * Each slider has a fill bar behind it whose length follows the slider's progress. The constructor
 * loads the scene map and the saved settings, then `initScene` builds both pairs and calls
 * `updateSetting` to set the sliders from the current values. Slider callbacks apply changes as
 * they happen through `SysSetting`, and lifting the finger saves them.
 */
package com.tencent.qqgame.client.scene;

import android.media.AudioManager;
import android.view.ViewConfiguration;

import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Frame;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.Slider;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.SysSetting;

public class OptionScene extends StudioWindow implements
		Slider.OnSliderChangeListener
{
	private Slider sliderSound;
	private Slider sliderBright;

	FillComponent soundProcess;
	FillComponent brightProcess;

	Base soundBound;
	Base brightBound;

	int volumne;
	int brightness;

	int sliderW;

	public OptionScene(Project prj)
	{
		super(prj);
		initWhenLoad = false;
		loadMapScene(20);

		// Loaded before `initScene`, so `updateSetting` reads the stored brightness.
		SysSetting.getInstance().loadNormalSetting();
		initScene();
	}

	private void initScene()
	{
		SysSetting setting = SysSetting.getInstance();

		Sprite sliderSoundSprite = (Sprite) getBaseInChipSet(
				1, 2);
		soundProcess = new FillComponent(sliderSoundSprite, 0, 0);
		soundProcess.focusable = false;

		soundBound = getBaseInLayout(0, 4);
		// The slider fields start null, so on the constructor path both sliders are always created
		// here.
		if (sliderSound == null)
		{
			volumne = setting.getSysStreamVolume(AudioManager.STREAM_MUSIC);

			int maxVolume = setting
					.getMaxStreamVolume(AudioManager.STREAM_MUSIC);

			sliderSound = new Slider();
			sliderSound.touchIntercept = false;
			// Horizontal padding equals the platform touch slop, narrowed to a byte.
			sliderSound.setPaddingH((byte) ViewConfiguration.getTouchSlop());
			Base ba = getBaseInLayout(1, 1);
			Logger.debug("Benson", "==OptionScene ba= " + ba);

			sliderW = ba.width;
			((Sprite) ba).touchSound = false;

			// Base 0 of the thumb sprite supplies the normal thumb and base 1 the highlighted one.
			sliderSound.setThumbComponentNormal(
					(Frame) ba.getBase(0).getBase(0),
					3, (Action)
							ba.getBase(0), 0, 0);
			sliderSound.setThumbComponentHighlight(
					(Frame) ba.getBase(1).getBase(0), 3,
							(Action) ba.getBase(1), 0, 0);
			sliderSound.setBound(soundBound);
			// Maximum is the system's maximum music volume, so progress maps one-to-one onto
			// volume steps.
			sliderSound.setMax(maxVolume);

		}
		// Centres the bar vertically: a 40-high bound with a 10-high bar gives a y offset of 15.
		soundProcess.setPosition(soundBound.x, soundBound.y
				+ (soundBound.height - soundProcess.height) / 2);
		append(soundProcess);

		sliderSound.setOnSliderChangeListener(this);
		append(sliderSound);

		// A copy keeps the brightness bar from sharing the sprite instance the sound bar uses.
		Sprite sliderLightSprite = new Sprite();
		sliderLightSprite.copyFrom((Sprite) getBaseInChipSet(
				1, 2));

		brightProcess = new FillComponent(sliderLightSprite, 0, 0);
		brightProcess.focusable = false;

		brightBound = getBaseInLayout(0, 5);
		if (sliderBright == null)
		{

			sliderBright = new Slider();
			sliderBright.touchIntercept = false;
			sliderBright.setPaddingH((byte) ViewConfiguration.getTouchSlop());
			Sprite brightThumb = (Sprite) getBaseInLayout(1, 0);
			brightThumb.touchSound = false;

			sliderBright.setThumbComponentNormal((Frame) brightThumb.getBase(0)
					.getBase(0), 3, (Action)
							brightThumb.getBase(0), 0, 0);
			sliderBright
					.setThumbComponentHighlight((Frame) brightThumb.getBase(1)
							.getBase(0), 3, (Action) brightThumb
									.getBase(1), 0, 0);
			// No `setMax` is called here, so brightness uses the slider's own maximum.
			sliderBright.setBound(brightBound);
		}
		brightProcess.setPosition(brightBound.x, brightBound.y
				+ (brightBound.height - brightProcess.height) / 2);
		append(brightProcess);

		sliderBright.setOnSliderChangeListener(this);
		append(sliderBright);

		updateSetting();
	}

	private void updateBrightProcess()
	{
		// Float division avoids truncating to 0. With progress 5, max 10, width 200 and thumb 20:
		// 0.5 × 180 = 90, minus 2 = 88. A zero max gives NaN, cast to 0, and the clamp below keeps
		// it at 0.
		int len = (int) (sliderBright.getProgress() / (float) sliderBright
				.getMax()
				* (sliderBright.width - sliderBright.getNormalThumbWith()));
		len -= 2;
		if (len < 0)
		{
			len = 0;
		}
		brightProcess.setLength(len);
	}

	private void updateSetting()
	{
		SysSetting setting = SysSetting.getInstance();
		// In power-save mode the volume is forced to 0 before the slider reads it back.
		if (setting.isPowerSave())
		{
			// 当手机设置为省电模式时，关闭声音
			setting.adjustVolumne(AudioManager.STREAM_MUSIC, 0);
		}
		sliderSound.setProgress(setting
				.getSysStreamVolume(AudioManager.STREAM_MUSIC));
		updateSoundProcess();

		// Brightness is stored as a fraction and scaled to slider units here; the callbacks divide
		// by the max to convert back.
		sliderBright.setProgress((int) (setting.getBright() * sliderBright
				.getMax()));
		updateBrightProcess();

		// Reapplies the stored brightness to the screen when the scene opens.
		setting.adjustBright(setting.getBright());
	}

	private void updateSoundProcess()
	{
		int len = (int) (sliderSound.getProgress() / (float) sliderSound
				.getMax()
				* (sliderSound.width - sliderSound.getNormalThumbWith()));
		len -= 2;
		if (len < 0)
		{
			len = 0;
		}
		soundProcess.setLength(len);
	}

	@Override
	public boolean itemAction(Object c, Component item)
	{
		// Adds no handling beyond the base class.
		if (super.itemAction(c, item))
		{
			return true;
		}

		return false;
	}

	@Override
	public void onProgressChanged(Slider seekBar, int progress)
	{
		// Applies the change live and redraws only the matching bar.
		if (seekBar == sliderBright)
		{
			SysSetting.getInstance().adjustBright(
					(float) progress / (float) seekBar.getMax());
			updateBrightProcess();
		} else if (seekBar == sliderSound)
		{
			SysSetting.getInstance().adjustVolumne(
					AudioManager.STREAM_MUSIC, progress);
			updateSoundProcess();
		}
	}

	@Override
	public void onStartTrackingTouch(Slider seekBar, int progress)
	{
		// Same handling as a progress change, so a single tap takes effect at once.
		if (seekBar == sliderBright)
		{
			SysSetting.getInstance().adjustBright(
					(float) progress / (float) seekBar.getMax());
			updateBrightProcess();
		} else if (seekBar == sliderSound)
		{
			SysSetting.getInstance().adjustVolumne(
					AudioManager.STREAM_MUSIC, progress);
			updateSoundProcess();
		}
	}

	@Override
	public void onStopTrackingTouch(Slider seekBar)
	{
		// Persists only when the finger lifts, not on every progress step.
		SysSetting.getInstance().saveNormalSetting();
	}

}
