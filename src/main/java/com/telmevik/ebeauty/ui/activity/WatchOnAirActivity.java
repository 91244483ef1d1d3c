/*
 * Hosts a WatchOnAirFragment built from the broadcastUrl string extra of the launching intent.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.course.WatchOnAirFragment;

public class WatchOnAirActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // If the extra is absent, getStringExtra gives null, and that null is what the fragment
        // factory receives.
        String broadcastUrl = getIntent().getStringExtra("broadcastUrl");
        return WatchOnAirFragment.newInstance(broadcastUrl);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
