/*
 * Shows the course fragment for the institution task passed in the launching intent.
 */
package com.telmevik.ebeauty.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBInstitutionTask;
import com.telmevik.ebeauty.fragments.task.TaskCourseFragment;

public class AEBTaskCoursesActivity extends EBFragmentActivity {
    private AEBInstitutionTask task;

    @Override
    protected Fragment createFragment() {
        return TaskCourseFragment.newInstance(task);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The task is read from the "activity_key" extra before super.onCreate, so the field is
        // already set if createFragment runs during it. A missing extra leaves it null.
        task = (AEBInstitutionTask)getIntent().getSerializableExtra("activity_key");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
