/*
 * Hosts the charge screen by returning a new ChargeFragment on request. onCreate adds nothing
 * beyond the base class.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.ChargeFragment;

public class ChargeActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ChargeFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
