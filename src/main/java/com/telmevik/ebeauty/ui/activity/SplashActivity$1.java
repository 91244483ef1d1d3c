/*
 * Allow handler for the privacy dialog. It stores false under "show_privacy" in "privacy_tips",
 * dismisses and clears the dialog, initialises the SDKs through EBApplication, and only then calls
 * proceedToNext.
 */
package com.telmevik.ebeauty.ui.activity;

import android.view.View;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.util.PreferenceUtil;

final class SplashActivity$1 implements View.OnClickListener {
    private SplashActivity activity;
    SplashActivity$1(SplashActivity activity){this.activity =activity;}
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
