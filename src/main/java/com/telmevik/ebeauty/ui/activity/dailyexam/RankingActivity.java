/*
 * Hosts a RankingFragment for the institution name and task id passed with the launching intent
 * under the INSTITUTION_NAME and TASK_ID keys.
 */
package com.telmevik.ebeauty.ui.activity.dailyexam;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.dailyexam.RankingFragment;

public class RankingActivity extends EBFragmentActivity {

    public static final String INSTITUTION_NAME = "insName";
    public static final String TASK_ID = "taskId";

    @Override
    protected Fragment createFragment() {
        // A missing task id falls back to 0 and a missing name arrives as null.
        return RankingFragment.newInstance(getIntent().getStringExtra(INSTITUTION_NAME), getIntent().getLongExtra(TASK_ID, 0l));
    }
}
