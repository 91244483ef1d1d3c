/*
 * Shows a new WebFragment in the shared EBFragmentActivity frame and saves nothing beyond the base
 * class state.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.WebFragment;

public class WebActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new WebFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
