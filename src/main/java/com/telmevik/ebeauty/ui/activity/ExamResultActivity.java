/*
 * Shows the exam result fragment, built from the graded answer and enrollment id that the exam
 * screen passes in.
 */
package com.telmevik.ebeauty.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.fragments.exam.ExamResultFragment;

public class ExamResultActivity extends EBFragmentActivity {

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // The enrollment id defaults to 0 when the extra is missing.
        return ExamResultFragment.newInstance((AEBExamPaperAnswer) intent.getSerializableExtra("examResult"),intent.getLongExtra("examEnrollmentId", 0l));
    }
}
