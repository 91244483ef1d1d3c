/*
 * On-demand course detail screen. It creates the demand detail fragment and sends the back key to
 * it.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.telmevik.ebeauty.fragments.course.DemandCourseProductDetailFragment;

public class DemandCourseProductDetailActivity extends CourseProductDetailActivity {

    @Override
    public final Fragment createCourseFragment(long courseProductId) {
        return DemandCourseProductDetailFragment.newInstance(courseProductId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the inherited fragment is a demand detail fragment, back goes to its onBackPressed
        // and returning true consumes the key. Any other key, or back with another fragment,
        // returns false without reaching the superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK && fragment instanceof DemandCourseProductDetailFragment) {
            DemandCourseProductDetailFragment detailFragment = (DemandCourseProductDetailFragment) fragment;
            detailFragment.onBackPressed();
            return true;
        }
        return false;
    }
}
