/*
 * Opens the membership price screen for a signed-in member on a 400 by 1600 dp screen, waits for
 * its normal price list and pays with Alipay or WeChat. PayTask.resultStatus chooses the Alipay
 * outcome before a tap and is reset after each test. Outcomes are read from MeRig.chargeResult,
 * the latest toast, the backend's member records and whether the screen finishes.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.MemberShipPriceItemActivity;
import com.telmevik.ebeauty.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Buying a membership: the price lists, Alipay and WeChat, and each payment outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MembershipTest {

	/**
	 * Returned by TestHost.start() before each test; its log and members are checked after
	 * payments.
	 */
	private BackendState backend;
	/**
	 * Set by open, so every test that checks finishing must call open first.
	 */
	private Activity screen;

	@Before
	public void setUp() {
		backend = TestHost.start();
	}

	@After
	public void unpaidAgain() {
		PayTask.resultStatus = "6001";
	}

	/** Opens the screen for a member without the doctor title and answers its normal price list. */
	private View open(String phone) throws Exception {
		MeRig.signIn(phone);
		screen = Robolectric.buildActivity(MemberShipPriceItemActivity.class).setup().get();
		View normal = screen.findViewById(R.id.pp_item_frame_normal);
		// The price items are added after a request, so the wait lasts until both the price text
		// and the Alipay button exist inside the normal frame.
		MeRig.waitFor(() -> normal.findViewById(R.id.item_doctor_membership_price_item_price) != null
				&& normal.findViewById(R.id.item_doctor_membership_price_alipay_btn) != null);
		return normal;
	}


	@Test
	public void alipayEndsUnpaid() throws Exception {
		View normal = open("13800000002");
		assertEquals("马上成为会员开始学习",
				((TextView) normal.findViewById(R.id.item_normal_membership_price_header_subtitle)).getText().toString());
		assertEquals("普通会员 30.0元/1月",
				((TextView) normal.findViewById(R.id.item_doctor_membership_price_item_price)).getText().toString());
		normal.findViewById(R.id.item_doctor_membership_price_alipay_btn).performClick();
		MeRig.waitFor(() -> "充值已取消".equals(MeRig.chargeResult()));
		// The request must carry the N1 item code and buyWay=1, in either order.
		assertTrue(MeRig.lastCall(backend, "/buyMembership4Android").matches(".*msItemCode=N1.*buyWay=1.*|.*buyWay=1.*msItemCode=N1.*"));
		assertFalse(screen.isFinishing());
		// Member 2 gets no membership date when the payment ends unpaid.
		assertNull(backend.members.get(2L).memberUntil);
	}

	@Test
	public void wechatFindsNoApp() throws Exception {
		View normal = open("13800000002");
		// Only requests logged after this index count, so the wait below sees this tap's request
		// and not an earlier one.
		int calls = backend.log.size();
		normal.findViewById(R.id.item_doctor_membership_price_wechat_btn).performClick();
		MeRig.waitFor(() -> MeRig.lastCall(backend, calls, "/buyMembership4Android") != null);
		MeRig.waitFor(() -> true);
		// The WeChat button sends buyWay=2, broadcasts no result and leaves the screen open.
		assertTrue(MeRig.lastCall(backend, "/buyMembership4Android").contains("buyWay=2"));
		assertNull(MeRig.chargeResult());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void paidRefetchesTheMemberAndCloses() throws Exception {
		// Set before open, so the first Alipay tap reports a paid result.
		PayTask.resultStatus = "9000";
		View normal = open("13800000005");
		int calls = backend.log.size();
		normal.findViewById(R.id.item_doctor_membership_price_alipay_btn).performClick();
		MeRig.waitFor(() -> MeRig.lastCall(backend, calls, "/buyMembership4Android") != null);
		// Settles member 5's newest transaction in the backend; the success broadcast follows it.
		backend.transactions.stream().filter(t -> t.member == 5).reduce((a, b) -> b).ifPresent(t -> backend.settle(t.id));
		MeRig.waitFor(() -> "操作成功".equals(MeRig.chargeResult()));
		assertTrue(screen.isFinishing());
		// After paying, the member is fetched again, and the stored member now reports a
		// membership.
		assertTrue(EBApplication.getInstance().readMember().getMemberShip().getIsMember());
	}

	@Test
	public void pendingIsToastedAndFailedBroadcast() throws Exception {
		View normal = open("13800000002");
		// A status of 8000 only toasts that payment is pending; then 4000 broadcasts a failure;
		// the screen stays open in both cases.
		PayTask.resultStatus = "8000";
		normal.findViewById(R.id.item_doctor_membership_price_alipay_btn).performClick();
		MeRig.waitFor(() -> "支付处理中...，请稍后查询支付状态".equals(ShadowToast.getTextOfLatestToast()));
		PayTask.resultStatus = "4000";
		normal.findViewById(R.id.item_doctor_membership_price_alipay_btn).performClick();
		MeRig.waitFor(() -> "操作失败".equals(MeRig.chargeResult()));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void wechatAnswersAreTurnedIntoResults() throws Exception {
		open("13800000002");
		// The WeChat callback screen is built directly and fed PayResp answers: errCode -2
		// broadcasts the cancelled text and -1 the failure text.
		WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		PayResp resp = new PayResp();
		resp.errCode = -2;
		callback.onResp(resp);
		MeRig.waitFor(() -> "充值已取消".equals(MeRig.chargeResult()));
		resp.errCode = -1;
		callback.onResp(resp);
		MeRig.waitFor(() -> "操作失败".equals(MeRig.chargeResult()));
		assertFalse(screen.isFinishing());
	}
}
