package com.telmevik.ebeauty.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.backend.BackendState;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.ssl.SslOkClient;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The user's part in the Me area's tests (the host's is TestHost): a signed-in member, a main looper that
 * runs until the screen shows what a test waits for, and what reached the backend stand-in.
 */
final class MeRig {

	private MeRig() {
	}

	/** Signs a seeded member in as the login screen does: /login, then the member is stored. */
	static AEBMember signIn(String phone) throws Exception {
		String url = "https://app.example:8443/EBeautyApp/rest/login?phone=" + phone + "&password=123456";
		String body = SslOkClient.createHttpClient(RuntimeEnvironment.getApplication())
				.newCall(new Request.Builder().url(url).build()).execute().body().string();
		JsonObject data = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
		AEBMember member = new Gson().fromJson(data, AEBMember.class);
		EBApplication.getInstance().saveMember(member);
		return member;
	}

	/** Runs the main looper (and the request threads meanwhile) until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the screen did not get there in time");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The last request the stand-in got whose path starts with the given one, or null. */
	static String lastCall(BackendState state, String path) {
		return lastCall(state, 0, path);
	}

	/** The same, among the requests from the given index of the stand-in's log on. */
	static String lastCall(BackendState state, int from, String path) {
		synchronized (state.log) {
			for (int i = state.log.size() - 1; i >= from; i--)
				if (state.log.get(i).startsWith(path))
					return state.log.get(i);
		}
		return null;
	}

	/** The text of the last charge result the app broadcast, or null. */
	static String chargeResult() {
		String result = null;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.telmevik.ebeauty.Charge".equals(intent.getAction()))
				result = intent.getStringExtra("com.telmevik.ebeauty.charge.result");
		return result;
	}
}
