/*
 * Broadcast course detail screen. The base class reads the product id from the intent, and this
 * subclass turns it into the broadcast detail fragment.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.fragments.course.BroadcastCourseProductDetailFragment;

public class BroadcastCourseProductDetailActivity extends CourseProductDetailActivity {

    @Override
    public final Fragment createCourseFragment(long courseProductId) {
        return BroadcastCourseProductDetailFragment.newInstance(courseProductId);
    }
}
