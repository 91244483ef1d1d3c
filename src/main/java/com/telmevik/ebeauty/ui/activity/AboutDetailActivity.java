/*
 * Hosts the about-detail screen. createFragment returns a fresh AboutDetailFragment on every call,
 * and state saving is left entirely to the base class.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.AboutDetailFragment;

public class AboutDetailActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AboutDetailFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
