package com.telmevik.ebeauty.ui.activity.starteacher;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.starteacher.StarTeacherFragment;

/**
 * The star teachers' grid, opened from the home tab's star-teacher link.
 */
public class StarTeacherActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return StarTeacherFragment.newInstance();
    }
}
