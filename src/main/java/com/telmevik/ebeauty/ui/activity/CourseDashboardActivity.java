/*
 * Opens the course dashboard for the serial course id carried in the launching intent.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.home.CourseDashboardFragment;

/**
 * Activity of CourseDashboard
 *
 * Use the Fragment {@link com.telmevik.ebeauty.fragments.home.CourseDashboardFragment}
 */
public class CourseDashboardActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // If the "serialCourseId" extra is missing, the id is 0, and that 0 is passed to the
        // fragment unchanged.
        long serialCourseId = getIntent().getLongExtra("serialCourseId", 0L);
        return CourseDashboardFragment.newInstance(serialCourseId);
    }

}
