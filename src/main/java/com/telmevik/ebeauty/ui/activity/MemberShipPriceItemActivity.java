/*
 * Chooses the fragment from the stored member. A getDoctor value of 0 gives
 * MembershipPriceItemFragment, and any other value gives MembershipPriceItemDoctorFragment. The
 * member is read again each time createFragment runs.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.me.MembershipPriceItemDoctorFragment;
import com.telmevik.ebeauty.fragments.me.MembershipPriceItemFragment;

public class MemberShipPriceItemActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        if (EBApplication.getInstance().readMember().getDoctor() == 0) {
            return new MembershipPriceItemFragment();
        } else {
            return new MembershipPriceItemDoctorFragment();
        }
    }
}
