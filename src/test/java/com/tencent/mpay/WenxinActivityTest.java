package com.tencent.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.qqgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WenxinActivityTest {

	private WenxinActivity start(int typeId) {
		Intent intent = new Intent().putExtra("typeId", typeId);
		return Robolectric.buildActivity(WenxinActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheTipOfItsTypeAndBackFinishes() {
		WenxinActivity activity = start(1);
		TextView tip = activity.findViewById(R.id.wenxinTV);
		assertEquals("【温馨提示】\n\n\t目前仅支持移动手机号码支付。", tip.getText().toString());

		activity.findViewById(R.id.wenxinBlackBut).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownTypeLeavesTheTextEmpty() {
		TextView tip = start(3).findViewById(R.id.wenxinTV);
		assertEquals("", tip.getText().toString());
	}
}
