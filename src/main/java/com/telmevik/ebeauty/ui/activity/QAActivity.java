/*
 * Builds a QAFragment from two intent extras: "courseProductId", which is 0 when absent, and
 * "courseName", which is null when absent.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.fragments.question.QAFragment;

public class QAActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return QAFragment.newInstance(getIntent().getLongExtra("courseProductId", 0),
                getIntent().getStringExtra("courseName"));
    }
}
