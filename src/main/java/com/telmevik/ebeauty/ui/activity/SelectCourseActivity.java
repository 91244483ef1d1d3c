/*
 * Supplies a new SelectCourseFragment through the createFragment hook of EBFragmentActivity. The
 * onCreate override only calls the base class and adds nothing.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.course.SelectCourseFragment;

public class SelectCourseActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new SelectCourseFragment();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
