/*
 * Hosts the cash charge screen by giving the base fragment activity a new ChargeByCashFragment.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.ChargeByCashFragment;

public class ChargeByCashActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ChargeByCashFragment();
    }
}
