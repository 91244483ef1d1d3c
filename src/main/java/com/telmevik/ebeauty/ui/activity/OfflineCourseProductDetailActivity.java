/*
 * Specialises CourseProductDetailActivity by building an OfflineCourseProductDetailFragment for
 * the given course id. The override is final, so subclasses cannot change it.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.fragments.course.OfflineCourseProductDetailFragment;

public class OfflineCourseProductDetailActivity extends CourseProductDetailActivity {
    @Override
    public final Fragment createCourseFragment(long id) {
        return OfflineCourseProductDetailFragment.newInstance(id);
    }
}
