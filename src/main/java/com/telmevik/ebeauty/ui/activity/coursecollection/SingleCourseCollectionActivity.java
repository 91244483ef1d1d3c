/*
 * Hosts a SingleCourseCollectionFragment for the course collection passed with the launching
 * intent.
 */
package com.telmevik.ebeauty.ui.activity.coursecollection;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBCourseCollection;
import com.telmevik.ebeauty.fragments.serialcourse.SingleCourseCollectionFragment;

public class SingleCourseCollectionActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // Callers must store the AEBCourseCollection under the all-lowercase key coursecollection;
        // an absent extra reaches the fragment as null.
        AEBCourseCollection aebCourseCollection = (AEBCourseCollection) getIntent().getSerializableExtra("coursecollection");
        return SingleCourseCollectionFragment.newInstance(aebCourseCollection);
    }
}
