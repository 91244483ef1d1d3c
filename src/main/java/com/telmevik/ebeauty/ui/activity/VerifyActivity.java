/*
 * Shows a new VerifyFragment in the shared EBFragmentActivity frame; saving state only defers to
 * the base class.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.VerifyFragment;

public class VerifyActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new VerifyFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
