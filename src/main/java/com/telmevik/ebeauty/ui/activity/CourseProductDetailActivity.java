/*
 * Shared base for course product detail screens. createFragment reads the product id from the
 * intent and asks the subclass for the matching fragment through createCourseFragment.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;

public abstract class CourseProductDetailActivity extends EBFragmentActivity {

    public abstract Fragment createCourseFragment(long courseProductId);

    @Override
    protected Fragment createFragment() {
        // Without a "courseProductId" extra, the id passed on is 0.
        long mCourseProductId = getIntent().getLongExtra("courseProductId", 0L);
        return createCourseFragment(mCourseProductId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
