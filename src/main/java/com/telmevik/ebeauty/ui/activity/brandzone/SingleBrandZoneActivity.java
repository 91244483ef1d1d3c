/*
 * Hosts a SingleBrandZoneFragment for the brand zone passed with the launching intent.
 */
package com.telmevik.ebeauty.ui.activity.brandzone;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBBrandZone;
import com.telmevik.ebeauty.fragments.serialcourse.SingleBrandZoneFragment;

public class SingleBrandZoneActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The extra under brandZone must be an AEBBrandZone or the cast fails; an absent extra
        // gives null.
        AEBBrandZone brandZone = (AEBBrandZone) getIntent().getSerializableExtra("brandZone");
        return SingleBrandZoneFragment.newInstance(brandZone);
    }
}
