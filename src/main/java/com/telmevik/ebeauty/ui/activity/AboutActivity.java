/*
 * Hosts the about fragment in the shared fragment-activity shell. createFragment returns a new
 * AboutFragment, and saving state is left to the base class.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.AboutFragment;

/**
 * Activity about APP information
 */
public class AboutActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AboutFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
