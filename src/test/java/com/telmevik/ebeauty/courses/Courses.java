package com.telmevik.ebeauty.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.entity.Result;
import com.telmevik.ebeauty.network.retrofit.RetrofitHelper;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.testing.TestHost;
import com.telmevik.ebeauty.ui.activity.HomeActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;


/** Steps of the course tests: the test host, a signed-in member, waiting for the stand-in, taps and pulls. */
final class Courses {

	private Courses() {
	}

	static BackendState backend() {
		return TestHost.start();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	static <D, R extends Result<D>> D call(RetrofitSpiceRequest<R, ?> request) throws Exception {
		((RetrofitSpiceRequest) request).setService(RetrofitHelper.createApiRestAdapter(null).build().create(request.getRetrofitedInterfaceClass()));
		return request.loadDataFromNetwork().getData();
	}

	/** Signs a seeded member in through the app's login request (password 123456); null signs out. */
	static void signIn(String phone) throws Exception {
		EBApplication.getInstance().clearMember();
		if (phone != null)
			EBApplication.getInstance().saveMember(call(new LoginRequest(phone, "123456")));
	}


	/** Waits until the backend stand-in has answered a request whose path and query contain every part. */
	static String request(BackendState state, String... parts) {
		String[] found = new String[1];
		TestHost.waitFor(() -> {
			synchronized (state.log) {
				for (String line : state.log) {
					boolean all = true;
					for (String p : parts)
						all &= line.contains(p);
					if (all)
						found[0] = line;
				}
			}
			return found[0] != null;
		});
		// let the answer reach the screen before the next step
		long settled = System.currentTimeMillis() + 400;
		TestHost.waitFor(() -> System.currentTimeMillis() > settled);
		return found[0];
	}

	static void lay(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1080, 4000);
	}

	/** Waits for the list to hold at least n rows, lays it out and answers it. */
	static AbsListView rows(AbsListView list, int n) {
		TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
		lay(list);
		return list;
	}

	/** Taps row position of the list, as a user would. */
	static void tapRow(AbsListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags a finger down (refresh) or up (next page) across a pull-to-refresh view. */
	static void pull(View view, boolean down) {
		lay(view);
		long t = SystemClock.uptimeMillis();
		MotionEvent press = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 2000, 0);
		MotionEvent release = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, down ? 2600 : 1400, 0);
		view.dispatchTouchEvent(press);
		view.dispatchTouchEvent(release);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The names on the course cards a user sees: shown, of a size, within the window. */
	static List<String> cards(RecyclerView grid) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView name = grid.getChildAt(i).findViewById(R.id.course_title);
			if (name != null && name.isShown() && name.getGlobalVisibleRect(new Rect()))
				names.add(name.getText().toString());
		}
		return names;
	}

	/** Swipes a finger up across the grid, through the window, until it shows its end (at most 20 swipes). */
	static void scrollDown(RecyclerView grid) {
		View window = grid.getRootView();
		int[] at = new int[2];
		grid.getLocationInWindow(at);
		float x = at[0] + grid.getWidth() / 2f, top = at[1] + 1, bottom = at[1] + grid.getHeight() - 1;
		long t = SystemClock.uptimeMillis();
		for (int n = 0; n < 20 && grid.canScrollVertically(1); n++, t += 1000) {
			window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
			for (int i = 1; i <= 4; i++)
				window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, bottom - (bottom - top) * i / 4, 0));
			// the finger rests before it lifts, so the grid does not fling
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, x, top, 0));
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, top, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The one visible view under root that shows exactly this word, as a user finds a control. */
	static View byText(View root, String word) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.removeIf(v -> !word.contentEquals(((TextView) v).getText()));
		if (found.size() != 1)
			throw new AssertionError(found.size() + " views show " + word);
		return found.get(0);
	}

	/** Opens the course as a user would: the main screen's course tab, a tap on its row. */
	static <A extends Activity> A fromHome(Class<A> type, long id) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView grid = home.findViewById(R.id.recycler_view);
		TestHost.waitFor(() -> grid.getAdapter().getItemCount() >= 6);
		lay(grid);
		for (int i = 0; i < grid.getChildCount(); i++)
			if (grid.getChildAt(i).getTag() instanceof AEBCourseProduct && ((AEBCourseProduct) grid.getChildAt(i).getTag()).getId() == id)
				grid.getChildAt(i).performClick();
		return Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
