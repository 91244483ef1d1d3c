/*
 * Marked deprecated; it only hosts whatever CourseCollectionFragment.newInstance returns when
 * called with no arguments.
 */
package com.telmevik.ebeauty.ui.activity.coursecollection;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.serialcourse.CourseCollectionFragment;

@Deprecated
public class CourseCollectionActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CourseCollectionFragment.newInstance();
    }
}
