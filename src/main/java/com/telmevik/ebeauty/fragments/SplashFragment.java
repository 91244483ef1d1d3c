/*
 * Splash screen that, when goToNextPage is called, waits one second and then opens
 * FillinfoActivity for a logged-in member who is not activated, or HomeActivity otherwise.
 * Instances from newInstance are retained across activity recreation.
 */
package com.telmevik.ebeauty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.ui.activity.FillinfoActivity;
import com.telmevik.ebeauty.ui.activity.HomeActivity;

public class SplashFragment extends BaseFragment {

	public static SplashFragment newInstance() {
		SplashFragment f = new SplashFragment();
		// Retention applies only to fragments created through this factory, not to ones made with
		// the plain constructor.
		f.setRetainInstance(true);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_splash, container, false);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public final void goToNextPage() {
		// Only a logged-in, not activated member takes this branch; logged-out users also fall to
		// HomeActivity.
		if (EBApplication.getInstance().isLoggedIn() && !EBApplication.getInstance().isMemberActivated()) { // logged in but not activated, go fillinfo page
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// isAdded skips the start if the fragment was detached during the 1000 ms
					// delay, when getActivity could return null.
					if (isAdded()) {
						startActivity(new Intent(getActivity(), FillinfoActivity.class));
					}
				}
			}, 1000);
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Same guard as the other branch, applied after the same one-second delay.
					if (isAdded()) {
						startActivity(new Intent(getActivity(), HomeActivity.class));
					}
				}
			}, 1000);
		}
	}
}
