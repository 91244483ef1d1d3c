/*
 * Hosts the card charge screen by giving the base fragment activity a new ChargeByCardFragment.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.ChargeByCardFragment;

public class ChargeByCardActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ChargeByCardFragment();
    }
}
