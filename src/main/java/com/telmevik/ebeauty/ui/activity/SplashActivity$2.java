/*
 * Decline handler for the privacy dialog. It finishes the splash screen and ends the whole process
 * with System.exit(0).
 */
package com.telmevik.ebeauty.ui.activity;

import android.view.View;

final class SplashActivity$2 implements View.OnClickListener {
    private SplashActivity activity;
    SplashActivity$2(SplashActivity activity){this.activity =activity;}
    @Override
    public final void onClick(View v) {
        activity.finish();
        System.exit(0);
    }
}
