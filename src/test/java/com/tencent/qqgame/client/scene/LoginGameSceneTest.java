package com.tencent.qqgame.client.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The login dialog checks what was typed before anything goes to the sign-in framework.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginGameSceneTest {

	@Test
	public void anEmptyPasswordNeverReachesTheSignIn() {
		SystemManager.setInstance(new QQGameSystem(Robolectric.buildActivity(Activity.class).setup().get()));
		LoginRootScene loginRoot = new RootComponent().getMainHallScene().createLoginView();
		LoginGameScene login = loginRoot.loginGame;
		MSFManager.instance = null;

		login.getUidEditField().setString("123456");
		// the login button: sprite 11 of the dialog's scene 10
		login.itemAction(login.getBaseInLayout(1, 11), login);

		// MSFManager, which holds the framework's LoginHelper, was not even asked for
		assertNull(MSFManager.instance);
		Component tip = login.getPopComponent();
		StringItem text = null;
		for (int i = 0; i < tip.getComponentsCount(); i++) {
			if (tip.getComponent(i) instanceof StringItem) {
				text = (StringItem) tip.getComponent(i);
			}
		}
		assertEquals("对不起，密码不能为空!", text.getString());
	}
}
