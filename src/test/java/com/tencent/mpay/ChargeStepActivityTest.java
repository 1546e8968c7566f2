package com.tencent.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The charge screen sends through the sign-in framework's payment channel, which answers unpaid,
 * and shows the answer in ChargeResultActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeStepActivityTest {

	private ChargeStepActivity start() {
		Intent intent = new Intent().putExtra("KEY_CURACCOUNT", 123456L);
		return Robolectric.buildActivity(ChargeStepActivity.class, intent).setup().get();
	}

	/** Runs the answer and opens the screen the charge screen started. */
	private ChargeResultActivity result(ChargeStepActivity step) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(step).getNextStartedActivity();
		assertEquals(ChargeResultActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ChargeResultActivity.class, next).setup().get();
	}

	private static String text(ChargeResultActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aGameCardChargeEndsNotPaid() {
		ChargeStepActivity step = start();
		((EditText) step.findViewById(R.id.gmNumET)).setText("1234567890");
		((EditText) step.findViewById(R.id.gmPsdET)).setText("12345678");
		step.findViewById(R.id.gmCommitBut).performClick();

		ChargeResultActivity result = result(step);
		assertEquals("Sorry,充值出错", text(result, R.id.resultTV));
		assertEquals("原因交易失败  ", text(result, R.id.result_detailTV));
	}

	@Test
	public void aCardNumberOfTheWrongFormIsRefusedBeforeAnythingIsSent() {
		ChargeStepActivity step = start();
		((EditText) step.findViewById(R.id.gmNumET)).setText("123456789");
		((EditText) step.findViewById(R.id.gmPsdET)).setText("12345678");
		step.findViewById(R.id.gmCommitBut).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("请输入正确的充值卡号和卡密", ShadowToast.getTextOfLatestToast());
		// start() would have disabled the buttons while a request is out
		assertTrue(step.findViewById(R.id.gmCommitBut).isEnabled());
		assertNull(shadowOf(step).getNextStartedActivity());
	}

	@Test
	public void anAmountThatIsNotANumberIsRefusedBeforeAnythingIsSent() {
		ChargeStepActivity step = start();
		((EditText) step.findViewById(R.id.qqPsdET)).setText("12345678");
		((EditText) step.findViewById(R.id.qqMountET)).setText("  ");
		step.findViewById(R.id.qqCommitBut).performClick();
		assertEquals("请输入所需要充值的数量", ShadowToast.getTextOfLatestToast());

		((EditText) step.findViewById(R.id.tenMountET)).setText("ten");
		step.findViewById(R.id.tenCommitBut).performClick();
		assertEquals("请输入所需要充值的数量", ShadowToast.getTextOfLatestToast());

		((EditText) step.findViewById(R.id.telET)).setText("13800138000");
		((EditText) step.findViewById(R.id.telMountET)).setText("99999999999");
		step.findViewById(R.id.telCommitBut).performClick();
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("请输入所需要充值的数量", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(step).getNextStartedActivity());
	}

	@Test
	public void theBalanceIsZero() {
		ChargeStepActivity step = start();
		step.findViewById(R.id.BalancegmBut).performClick();

		assertEquals("Q币余额：0Q币", text(result(step), R.id.resultTV));
	}
}
