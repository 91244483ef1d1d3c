/*
 * Opening screen that hosts a SplashFragment and decides where the user goes next. onCreate starts
 * the spice manager, then either shows a non-cancelable privacy dialog or calls proceedToNext
 * directly; the dialog's buttons either lead on or quit. proceedToNext sends a first-time user to
 * the guide and otherwise lets the fragment advance. The dialog is built once per instance and
 * kept in privacyDialog so the allow handler can dismiss and clear it.
 */
package com.telmevik.ebeauty.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.SplashFragment;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.util.ActivityUtil;
import com.telmevik.ebeauty.util.PreferenceUtil;

/**
 * Splash Activity
 * 
 */
public class SplashActivity extends EBFragmentActivity {

	/** Spice manager bound to the network service */
	private SpiceManager spiceManager = new SpiceManager(NetworkService.class);

	private SplashFragment splashFragment = null;

	AlertDialog privacyDialog = null;

	private void startGuideActivity() {
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, GuideActivity.class);
		startActivity(intent);
	}

	/**
	 * Reads the "first_install" flag, which is true when never stored, and clears it before
	 * starting the guide, so only the first run reaches GuideActivity. The else branch relies on
	 * createFragment having already stored splashFragment.
	 */
	final void proceedToNext() {
		boolean isFirstInstall = Boolean.valueOf(PreferenceUtil.getBoolean(this,
				"first_install", "first_install", true));

		if (isFirstInstall) {
			PreferenceUtil.putBoolean(this, "first_install", "first_install", false);
			this.startGuideActivity();
		}
		else
		{

			this.splashFragment.goToNextPage();

	}
	}

	@Override
	protected Fragment createFragment() {
		// Kept in a field so proceedToNext can call goToNextPage on this same instance.
		this.splashFragment = SplashFragment.newInstance();

		return this.splashFragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Start network service
		this.spiceManager.start(this);

		// leave when the home page is already open
		Activity homeActivity = ActivityUtil.findActivity(HomeActivity.class);
		if (homeActivity != null && !homeActivity.isFinishing()) {
			// finish only marks the activity to close, so return to skip the privacy check below.
			this.finish();
			return;
		}

		boolean showPrivacyTips = ActivityUtil.shouldShowPrivacy(this);
		if (showPrivacyTips) {
			if (privacyDialog==null)
		   {
			   View dialogPrivayView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);

			   privacyDialog = new AlertDialog.Builder(this)
					.setView(dialogPrivayView)
					.setCancelable(false)
					.create();
				   // Together with setCancelable(false), this means the dialog can only be closed
				   // through its two buttons.
				   privacyDialog.setCanceledOnTouchOutside(false);
				   TextView allowButton = (TextView)dialogPrivayView.findViewById(R.id.allowPrivateButton);
				   allowButton.setOnClickListener(new AllowPrivacyListener(this));
				   TextView noButton = (TextView)dialogPrivayView.findViewById(R.id.noPrivateButton);
				   noButton.setOnClickListener(new DeclinePrivacyListener(this));
				   TextView tipsText = (TextView)dialogPrivayView.findViewById(R.id.privacy_tips);
				   // tips text parts split by "[btn]": plain, protocol link, plain, privacy link, plain
				   String[] tips = getString(R.string.text_home_show_privacy).split("\\[btn\\]");
				   ClickableSpan clickableSpan = new ProtocolLinkSpan(this);
				   SpannableString spannableString1 = new SpannableString(tips[1]);
				   spannableString1.setSpan(clickableSpan,0,tips[1].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				   ClickableSpan clickableSpan2 = new PrivacyLinkSpan(this);
				   SpannableString spannableString2 = new SpannableString(tips[3]);
				   spannableString2.setSpan(clickableSpan2,0,tips[3].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder().append(tips[0]);
				   spannableStringBuilder.append(spannableString1);
				   spannableStringBuilder.append(tips[2]);
				   spannableStringBuilder.append(spannableString2);
				   spannableStringBuilder.append(tips[4]);
				   tipsText.setText(spannableStringBuilder);
				   // Without LinkMovementMethod, the TextView does not pass taps to the clickable
				   // spans.
				   tipsText.setMovementMethod(LinkMovementMethod.getInstance());

		   }

			privacyDialog.show();
		} else {
			proceedToNext();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (privacyDialog != null && privacyDialog.isShowing()) {
			privacyDialog.dismiss();
		}

		// Finalize SpiceManager
		this.spiceManager.shouldStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/*
	 * Allow handler for the privacy dialog. It stores false under "show_privacy" in "privacy_tips",
	 * dismisses and clears the dialog, initialises the SDKs through EBApplication, and only then calls
	 * proceedToNext.
	 */
	static final class AllowPrivacyListener implements View.OnClickListener {
		private SplashActivity activity;
		AllowPrivacyListener(SplashActivity activity){this.activity =activity;}
		@Override
		public final void onClick(View v) {
			PreferenceUtil.putBoolean(activity,
					"privacy_tips", "show_privacy", false);
			if (activity.privacyDialog != null) {
				activity.privacyDialog.dismiss();
				activity.privacyDialog = null;
			}
			EBApplication.getInstance().initSdks();
			activity.proceedToNext();
		}
	}

	/*
	 * Decline handler for the privacy dialog. It finishes the splash screen and ends the whole process
	 * with System.exit(0).
	 */
	static final class DeclinePrivacyListener implements View.OnClickListener {
		private SplashActivity activity;
		DeclinePrivacyListener(SplashActivity activity){this.activity =activity;}
		@Override
		public final void onClick(View v) {
			activity.finish();
			System.exit(0);
		}
	}

	/*
	 * Clickable span for the protocol link in the privacy text. A tap opens PrivacyActivity with
	 * content_type "protocol". updateDrawState lets the base span style the text first, then removes
	 * the underline and applies a fixed colour.
	 */
	static final class ProtocolLinkSpan extends ClickableSpan {
		private SplashActivity activity;
		ProtocolLinkSpan(SplashActivity activity){this.activity =activity;}
		@Override
		public final void onClick(@NonNull View widget) {
			Intent intent = new Intent(activity, PrivacyActivity.class);
			intent.putExtra("content_type", "protocol");
			activity.startActivity(intent);
		}

		@Override
		public final void updateDrawState(@NonNull TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(Color.parseColor("#267CC0"));
		}
	}

	/*
	 * Clickable span for the privacy link in the privacy text. A tap opens PrivacyActivity with
	 * content_type "privacy". updateDrawState lets the base span style the text first, then removes
	 * the underline and applies a fixed colour.
	 */
	static final class PrivacyLinkSpan extends ClickableSpan {
		private SplashActivity activity;
		PrivacyLinkSpan(SplashActivity activity){this.activity =activity;}
		@Override
		public final void onClick(@NonNull View widget) {
			Intent intent = new Intent(activity, PrivacyActivity.class);
			intent.putExtra("content_type", "privacy");
			activity.startActivity(intent);
		}

		@Override
		public final void updateDrawState(@NonNull TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(Color.parseColor("#267CC0"));
		}
	}
}
