/*
 * Supplies a new MyMessageFragment through the createFragment hook of EBFragmentActivity.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.MyMessageFragment;

public class MyMessageActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new MyMessageFragment();
    }
}
