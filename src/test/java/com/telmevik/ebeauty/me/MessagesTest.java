/*
 * Drives the messages screen against the backend from TestHost.start after signing in through
 * MeRig. It checks the deal labels of the two rows and taps a row, then long-presses the second
 * row and chooses the first entry of the dialog that opens. The test ends once that row's label
 * leaves its first value and the last invitation call carries dealResult=0.
 */
package com.telmevik.ebeauty.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.sundeinfo.vellatia.pullrefresh.PullToRefreshListView;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The messages: the list, a tap on a row, and refusing an invitation by a long press. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Test
	public void listsAndRefusesAnInvitation() throws Exception {
		BackendState backend = TestHost.start();
		MeRig.signIn("13800000001");
		Activity screen = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
		// The rows exist only after the list has loaded, so every lookup by child index below
		// depends on this count of two.
		MeRig.waitFor(() -> list.getChildCount() == 2);
		TextView invitation = list.getChildAt(1).findViewById(R.id.deal_text_view);
		assertEquals("接受", invitation.getText().toString());
		assertEquals("已读", ((TextView) list.getChildAt(0).findViewById(R.id.deal_text_view)).getText().toString());

		// a tap on a row opens nothing and breaks nothing
		list.performItemClick(list.getChildAt(0), 0, 0);

		list.getChildAt(1).findViewById(R.id.container).performLongClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("拒绝", dialog.getListView().getAdapter().getItem(0));
		dialog.getListView().performItemClick(null, 0, 0);
		MeRig.waitFor(() -> !"接受".equals(((TextView) list.getChildAt(1).findViewById(R.id.deal_text_view)).getText().toString()));
		// The refusal is checked through the query of the last call rather than the row's new
		// text, so the label shown afterwards is not fixed by the test.
		assertEquals(true, MeRig.lastCall(backend, "/dealInsInvitation").contains("dealResult=0"));
	}
}
