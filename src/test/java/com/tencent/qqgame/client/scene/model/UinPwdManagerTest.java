package com.tencent.qqgame.client.scene.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.qqgame.client.scene.LoginGameScene;
import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The accounts a sign-in saves (LoginGameScene.saveUserData through UinPwdManager, under the
 * CommonKey store names) read back in a new UinPwdManager, as LogoScene loads them at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class UinPwdManagerTest {
	private SystemManager before;
	private SystemManager hall;

	@Before
	public void setUp() {
		before = SystemManager.getInstance();
		hall = new SystemManager();
		hall.setActivity(Robolectric.buildActivity(Activity.class).get());
		SystemManager.setInstance(hall);
	}

	@After
	public void tearDown() {
		SystemManager.setInstance(before);
		QQGameSystem.currUinPwd.reset();
	}

	/** What LoginGameScene does with a typed number and password once the sign-in succeeds. */
	private static void signIn(long typed, long signedInUin, String password) {
		LoginGameScene.setLoginInfoToCurrUinPwd(typed, password, MD5.toMD5(password), true, false, false);
		if (QQGameSystem.currUinPwd.ifCTNumber()) {
			// LoginGameScene.onLoginSucc: a phone number takes the uin it signed in as
			QQGameSystem.currUinPwd.uin = signedInUin;
		}
		LoginGameScene.saveUserData();
	}

	@Test
	public void aPlainAccountAndAPhoneNumberAccountReadBack() {
		signIn(20001, 20001, "secret");
		signIn(13800000000L, 20002, "other");

		QQGameSystem.currUinPwd.reset();
		UinPwdManager loaded = new UinPwdManager();
		loaded.loadAllUinPwd();

		assertArrayEquals(new String[] { "20002", "20001" }, loaded.getAllUinFromList());
		UinPwd plain = loaded.getUinPwd(20001);
		assertTrue(plain.savePwd);
		assertFalse(plain.autoLogin);
		assertArrayEquals(MD5.toMD5("secret"), plain.pwdBytes);
		assertFalse(plain.ifCTNumber());
		UinPwd phone = loaded.getUinPwd(13800000000L);
		assertEquals(20002, phone.uin);
		assertArrayEquals(MD5.toMD5("other"), phone.pwdBytes);
		assertEquals("13800000000", loaded.getUIShowUin(20002));
		// the most recent account becomes the current one
		assertEquals(20002, QQGameSystem.currUinPwd.uin);
		assertEquals("13800000000", QQGameSystem.currUinPwd.ctNumber);

		// the older store, read when the full one is empty, holds no phone number account
		hall.getContext().getSharedPreferences(CommonKey.RMS_UinPwd_Total, 0).edit().clear().commit();
		loaded = new UinPwdManager();
		loaded.loadAllUinPwd();
		assertArrayEquals(new String[] { "20001" }, loaded.getAllUinFromList());
		assertArrayEquals(MD5.toMD5("secret"), loaded.getUinPwd(20001).pwdBytes);
	}
}
