package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.qqgame.HallStart;
import com.tencent.qqgame.HallUser;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.Slider;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.SysSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.HallServer;

/** The sound and brightness sliders on the settings page (OptionScene), kept in "NormalSP". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi", shadows = HallStart.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionSceneTest {
	private HallServer server;

	@Before
	public void setUp() throws Exception {
		// The settings are made once a process, on the hall's context; this process's earlier
		// tests made them on theirs.
		Field made = SysSetting.class.getDeclaredField("sysSetting");
		made.setAccessible(true);
		// Clearing the field lets the hall that starts below make its settings again on its own
		// context.
		made.set(null, null);
		server = HallUser.serve("src/test/resources/standin/data.txt");
		HallUser.sawGuide();
		HallUser.start();
	}

	@After
	public void tearDown() {
		HallUser.leave();
		server.stop();
	}

	/** A tap on one end of a slider. */
	private static void tapEnd(Slider slider, boolean right) {
		int[] at = HallUser.at(slider);
		// The right end is the slider's last pixel, x + width - 1, since x + width is already
		// outside it; a slider at x 40 that is 400 wide is tapped at 439 or 40, always at half its
		// height.
		HallUser.tap(right ? at[0] + slider.getWidth() - 1 : at[0], at[1] + slider.getHeight() / 2);
	}

	@Test
	public void theSlidersSetTheVolumeAndTheBrightnessAndAreKept() {
		HallUser.tap(HallUser.root().getToolBar().getBaseInLayout(1, 4));
		OptionScene options = HallUser.shown(OptionScene.class);
		List<Slider> sliders = new ArrayList<Slider>();
		for (int i = 0; i < options.getComponentsCount(); i++) {
			Component c = options.getComponent(i);
			if (c instanceof Slider) {
				sliders.add((Slider) c);
			}
		}
		// The sliders are taken in the page's component order: the first is sound, the second
		// brightness.
		Slider sound = sliders.get(0);
		Slider bright = sliders.get(1);
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

		tapEnd(sound, true);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		tapEnd(bright, true);
		assertEquals(1f, SystemManager.getInstance().getActivity().getWindow().getAttributes().screenBrightness, 0.001f);
		// The default of -1 makes a missing key fail the check instead of passing as 0.
		assertEquals(1f, RuntimeEnvironment.getApplication().getSharedPreferences("NormalSP", 0).getFloat("key_light", -1), 0.001f);

		// all the way down, the screen keeps a fifth of its light
		tapEnd(bright, false);
		assertEquals(SysSetting.MIN_LIGHT, SystemManager.getInstance().getActivity().getWindow().getAttributes().screenBrightness, 0.001f);
		// The stored value is the slider's 0, not the MIN_LIGHT the window gets.
		assertEquals(0f, RuntimeEnvironment.getApplication().getSharedPreferences("NormalSP", 0).getFloat("key_light", -1), 0.001f);
	}
}
