package com.telmevik.ebeauty.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.Result;
import com.telmevik.ebeauty.network.retrofit.RetrofitHelper;
import com.telmevik.ebeauty.network.serviceimpl.RegCodeRequest;
import com.telmevik.ebeauty.network.serviceimpl.RegisterRequest;
import com.telmevik.ebeauty.testing.TestHost;

import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Small user actions and stand-in look-ups for the start-up and account tests. */
final class Start {

	private static final Random RANDOM = new Random();

	private Start() {
	}

	/** Runs one of the app's requests on the calling thread and answers its data. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static <D, R extends Result<D>> D call(RetrofitSpiceRequest<R, ?> request) throws Exception {
		((RetrofitSpiceRequest) request).setService(RetrofitHelper.createApiRestAdapter(null).build().create(request.getRetrofitedInterfaceClass()));
		return request.loadDataFromNetwork().getData();
	}

	/** A phone number nobody has registered yet. */
	static String newPhone() {
		return "137" + (10000000 + RANDOM.nextInt(90000000));
	}

	/** Registers a new (not yet activated) member through the app's requests; its password is 123456. */
	static String newMember(BackendState backend) throws Exception {
		String phone = newPhone();
		call(new RegCodeRequest(phone));
		call(new RegisterRequest(phone, "123456", backend.codes.get(phone)));
		return phone;
	}


	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the activity to start another one and answers that one's class name. */
	static String waitForNext(Activity activity) {
		Intent[] next = new Intent[1];
		TestHost.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0].getComponent().getClassName();
	}

	/** Waits for a toast with the text. */
	static void waitForToast(String text) {
		TestHost.waitFor(() -> ShadowToast.showedToast(text));
	}

	/** The backend calls since the given count, as "path?query". */
	static String callsSince(BackendState backend, int count) {
		synchronized (backend.log) {
			return String.join("\n", backend.log.subList(count, backend.log.size()));
		}
	}
}
