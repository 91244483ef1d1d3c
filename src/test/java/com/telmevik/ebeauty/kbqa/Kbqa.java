package com.telmevik.ebeauty.kbqa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.Result;
import com.telmevik.ebeauty.network.retrofit.RetrofitHelper;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.network.serviceimpl.LoginRequest;
import com.telmevik.ebeauty.testing.TestHost;




/** The host's part for the knowledge, Q&A and exam tests: backend stand-in, bound NetworkService, signed-in member. */
final class Kbqa {

	private Kbqa() {
	}


	/** Runs one of the app's requests on the calling thread and answers its data. */
	@SuppressWarnings("unchecked")
	static <D> D call(RetrofitSpiceRequest<? extends Result<?>, ?> request) throws Exception {
		setService(request);
		return (D) request.loadDataFromNetwork().getData();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void setService(RetrofitSpiceRequest request) {
		request.setService(RetrofitHelper.createApiRestAdapter(null).build().create(request.getRetrofitedInterfaceClass()));
	}

	/** Signs a seeded member in through the app's login request (password 123456). */
	static void signIn(String phone) throws Exception {
		EBApplication.getInstance().clearMember();
		EBApplication.getInstance().saveMember(call(new LoginRequest(phone, "123456")));
	}


	/** Waits for the list to show at least n rows and answers it. */
	static AbsListView rows(AbsListView list, int n) {
		TestHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	/** Taps row position of the list (header rows included), as a user would. */
	static void tapRow(AbsListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
