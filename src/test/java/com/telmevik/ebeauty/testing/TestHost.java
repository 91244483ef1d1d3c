package com.telmevik.ebeauty.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.request.RequestProcessor;
import com.squareup.okhttp.internal.tls.OkHostnameVerifier;
import com.telmevik.ebeauty.backend.Backend;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.util.ActivityUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/**
 * What a device's system does for the app, set up for the harness and the tests: the backend stand-in runs,
 * the platform's default host-name verifier is okhttp's (as on Android), and binding the declared
 * NetworkService reaches that service.
 */
public final class TestHost {
	private TestHost() {
	}

	/** The last test's network service: its screens are gone, but requests they queued may still run. */
	private static NetworkService service;

	/** Each test starts from the backend's seed, and as a fresh process knows no activity of the last test. */
	public static BackendState start() {
		if (service != null)
			stop(service);
		try {
			Field activities = ActivityUtil.class.getDeclaredField("activities");
			activities.setAccessible(true);
			activities.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		BackendState state = Backend.startFresh();
		HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, NetworkService.class);
		service = Robolectric.buildService(NetworkService.class, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class), service.onBind(intent));
		return state;
	}

	/**
	 * Stops the last test's service as the system does once its clients are gone, and drops the listeners of
	 * its requests: else the fresh backend refuses their tokens (2010), and the answer recreates a screen of
	 * the last test inside the next one.
	 */
	@SuppressWarnings("unchecked")
	private static void stop(NetworkService old) {
		old.onDestroy();
		try {
			Field processor = SpiceService.class.getDeclaredField("requestProcessor");
			Field listeners = RequestProcessor.class.getDeclaredField("mapRequestToRequestListener");
			processor.setAccessible(true);
			listeners.setAccessible(true);
			Map<?, Set<?>> requests = (Map<?, Set<?>>) listeners.get(processor.get(old));
			synchronized (requests) {
				for (Set<?> set : requests.values())
					set.clear();
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the main looper run until the condition holds (requests finish on RoboSpice's threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
