/*
 * Shows the fill-info fragment through the fragment-activity base; saving state passes straight to
 * the base.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.register.FillinfoFragment;

public class FillinfoActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new FillinfoFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
