/*
 * Hands the serializable "questionDetail" extra, cast to AEBCourseQuestion, to
 * QADetailFragment.newInstance. Without the extra the fragment receives null, and a different type
 * makes the cast throw.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBCourseQuestion;
import com.telmevik.ebeauty.fragments.question.QADetailFragment;

public class QADetailActivity extends EBFragmentActivity {
    @Override
    protected Fragment createFragment() {
        AEBCourseQuestion question = (AEBCourseQuestion) this.getIntent().getSerializableExtra("questionDetail");
        return QADetailFragment.newInstance(question);
    }
}
