/*
 * Covers buying coins with cash, from the charge chooser through the cash screen and its item
 * list. The charge request is followed by the payment screen, whose result goes back to the cash
 * screen. PayTask.resultStatus is a static setting that decides what the Alipay payment reports,
 * so a test sets it and unpaidAgain restores it. MeRig.chargeResult reads the outcome the app
 * broadcasts.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.ChargeActivity;
import com.telmevik.ebeauty.ui.activity.ChargeByCashActivity;
import com.telmevik.ebeauty.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Buying coins: the chooser, the cash list, the charge handed to the payment page and its outcome. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

	@After
	public void unpaidAgain() {
		// Restores the default status; with it unpaidChargeIsCancelled ends with a cancelled
		// charge.
		PayTask.resultStatus = "6001";
	}


	/** Chooses cash, picks the second item and pays with the button (one: Alipay, two: WeChat); returns the cash screen. */
	private static Activity payForTheSecondItem(BackendState backend, int button, int resultCode) {
		Activity chooser = Robolectric.buildActivity(ChargeActivity.class).setup().get();
		chooser.findViewById(R.id.tv_charge_cash_button).performClick();
		Intent toCash = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ChargeByCashActivity.class.getName(), toCash.getComponent().getClassName());
		Activity cash = Robolectric.buildActivity(ChargeByCashActivity.class, toCash).setup().get();
		ListView list = cash.findViewById(R.id.lv_list_charge_by_cash);
		// The list is filled from a request; three rows must be shown before the second is checked
		// and clicked.
		MeRig.waitFor(() -> list.getChildCount() == 3);
		assertEquals("金币3000（优惠价：￥30.0）", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
		// Position 1 is the 3000-coin item, so the charge request must carry its code C300.
		list.performItemClick(list.getChildAt(1), 1, 1);
		cash.findViewById(button).performClick();
		// The payment intent is queued only after the charge request returns, so the looper runs
		// until it is there.
		MeRig.waitFor(() -> shadowOf(cash).peekNextStartedActivity() != null);
		assertTrue(MeRig.lastCall(backend, "/chargeViaCash4Android").contains("cashItemCode=C300"));
		Intent toPayment = shadowOf(cash).getNextStartedActivity();
		Activity payment = Robolectric.buildActivity(WXPayEntryActivity.class, toPayment).setup().get();
		MeRig.waitFor(payment::isFinishing);
		assertEquals(resultCode, shadowOf(payment).getResultCode());
		// The payment screen's result code and intent are handed back to the cash screen as the
		// system would deliver them.
		shadowOf(cash).receiveResult(toPayment, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		return cash;
	}

	@Test
	public void unpaidChargeIsCancelled() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000002");
		Activity cash = payForTheSecondItem(backend, R.id.tv_charge_button_one, Activity.RESULT_CANCELED);
		assertEquals("充值已取消", MeRig.chargeResult());
		assertTrue(cash.isFinishing());
		// The cancelled charge leaves member 2's balance at 2000.
		assertEquals(2000, backend.members.get(2L).balance);
	}

	@Test
	public void paidChargeCreditsTheCoins() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000003");
		PayTask.resultStatus = "9000";
		int before = backend.members.get(3L).balance;
		Activity cash = payForTheSecondItem(backend, R.id.tv_charge_button_one, Activity.RESULT_OK);
		// Settles this member's newest transaction in the backend; only after that does the app
		// report success and the balance grow by 3000.
		backend.transactions.stream().filter(t -> t.member == 3).reduce((a, b) -> b).ifPresent(t -> backend.settle(t.id));
		MeRig.waitFor(() -> "操作成功".equals(MeRig.chargeResult()));
		assertTrue(cash.isFinishing());
		assertEquals(before + 3000, backend.members.get(3L).balance);
	}

	@Test
	public void wechatWithoutTheAppFails() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000002");
		// The WeChat button still ends the payment screen with RESULT_OK, but the broadcast result
		// reads failure.
		Activity cash = payForTheSecondItem(backend, R.id.tv_charge_button_two, Activity.RESULT_OK);
		assertEquals("操作失败", MeRig.chargeResult());
		assertTrue(cash.isFinishing());
	}
}
