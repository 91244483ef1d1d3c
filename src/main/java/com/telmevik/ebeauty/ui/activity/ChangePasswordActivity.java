/*
 * Hosts the change-password screen by returning a new ChangePasswordFragment. onCreate only calls
 * the base class, so all setup belongs to EBFragmentActivity.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.ChangePasswordFragment;

public class ChangePasswordActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
