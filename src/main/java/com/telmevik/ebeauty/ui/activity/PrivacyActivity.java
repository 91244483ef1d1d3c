package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.PrivacyFragment;

/**
 * Shows the user protocol or the privacy policy: the extra "content_type" ("protocol" or
 * "privacy") goes on to PrivacyFragment as an argument.
 */
public class PrivacyActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
