/*
 * Seeds the backend with 21 transactions that alternate between minus and plus ten. It then checks
 * that the transaction screen shows 20 rows, loads the last row on a pull-up gesture, and toasts
 * when nothing more remains. It also checks the row colours, and that the intent from a tapped row
 * opens a detail screen for that row. A second test buys through CourseProductBuyRequest directly,
 * then reads the one resulting row and the new balance. The tall screen qualifier gives room for
 * several rows to be laid out as child views that can be indexed.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.network.api.EbeautyApi;
import com.telmevik.ebeauty.network.retrofit.RetrofitHelper;
import com.telmevik.ebeauty.network.serviceimpl.CourseProductBuyRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.TransactionActivity;
import com.telmevik.ebeauty.ui.activity.TransactionItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The transactions: a page, the next page by pulling up, the end, income in green, a row's detail, and its amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TransactionsTest {

	/**
	 * Sends only a down at y 900 and an up at y 100, 100 ms apart, with no move events between
	 * them, so the view sees an 800-pixel upward drag as its two endpoints.
	 */
	static void pullUp(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	@Test
	public void pagesColoursAndOpensADetail() throws Exception {
		BackendState backend = TestHost.start();
		// Odd i gives -10 and even i gives +10, so the row for i = 21 is an expense and the row
		// for i = 20 is income. Ids run from 990001 to 990021, and seria repeats the id, for
		// example EB990020.
		for (int i = 1; i <= 21; i++) {
			BackendState.Transaction t = new BackendState.Transaction();
			t.id = 990000 + i;
			t.member = 101;
			t.name = "记录" + i;
			t.amount = i % 2 == 0 ? 10 : -10;
			t.money = 1.0;
			t.status = 1;
			t.dateTime = "2026-12-01 10:00";
			t.seria = "EB" + t.id;
			t.order = "C:C60";
			backend.transactions.add(t);
		}
		MeRig.signIn("13900000101");
		Activity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
		PullToRefreshListView pull = screen.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		MeRig.waitFor(() -> list.getAdapter().getCount() == 20);
		pullUp(pull);
		// The second page holds only the 21st row, so a count that moves from 20 to 21 shows that
		// the pull-up fetched exactly one more item.
		MeRig.waitFor(() -> list.getAdapter().getCount() == 21);
		pullUp(pull);
		// A third pull-up finds nothing left, so a toast appears and the count stays at 21.
		MeRig.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(21, list.getAdapter().getCount());

		// newest first: 记录21 (-10) then 记录20 (+10, green)
		MeRig.waitFor(() -> list.getChildCount() > 1);
		// The expense row is drawn in opaque dark grey 0xFF333333, while the income row uses the
		// app's green colour resource.
		assertEquals(0xFF333333, ((TextView) list.getChildAt(0).findViewById(R.id.amout)).getCurrentTextColor());
		assertEquals(screen.getResources().getColor(R.color.green),
				((TextView) list.getChildAt(1).findViewById(R.id.amout)).getCurrentTextColor());

		// Position 1 is the +10 row, so the detail screen built from the started intent must show
		// that row's name and serial.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		Activity item = Robolectric.buildActivity(TransactionItemActivity.class, detail).setup().get();
		assertEquals("记录20", ((TextView) item.findViewById(R.id.name)).getText().toString());
		assertEquals("EB990020", ((TextView) item.findViewById(R.id.seria)).getText().toString());
	}

	@Test
	public void aPurchaseShowsWhatItTookFromTheBalance() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000001");
		// The request gets its own Retrofit service so the purchase runs on the test thread before
		// the screen opens, which leaves exactly one transaction to list.
		CourseProductBuyRequest buy = new CourseProductBuyRequest(1L, 202L);
		buy.setService(RetrofitHelper.createApiRestAdapter(null).build().create(EbeautyApi.class));
		int before = backend.members.get(1L).balance;
		buy.loadDataFromNetwork();
		Activity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		MeRig.waitFor(() -> list.getChildCount() == 1);
		assertEquals("-100.00元", ((TextView) list.getChildAt(0).findViewById(R.id.amout)).getText().toString());
		// The balance is stored in fen, so the 100.00 shown in the row equals 10000 taken from the
		// stored value.
		assertEquals(before - 10000, backend.members.get(1L).balance); // fen
	}
}
