/*
 * Shows the outcome of a daily exam by passing the AEBExamPaperAnswer stored under examResult,
 * which DailyExamPagerActivity puts there, to DailyExamResultFragment.
 */
package com.telmevik.ebeauty.ui.activity.dailyexam;

import android.support.v4.app.Fragment;

import com.telmevik.ebeauty.base.EBFragmentActivity;
import com.telmevik.ebeauty.entity.AEBExamPaperAnswer;
import com.telmevik.ebeauty.fragments.dailyexam.DailyExamResultFragment;

public class DailyExamResultActivity extends EBFragmentActivity {


    @Override
    protected Fragment createFragment() {
        AEBExamPaperAnswer paperAnswerResult = (AEBExamPaperAnswer) getIntent().getSerializableExtra("examResult");
        return DailyExamResultFragment.newInstance(paperAnswerResult);
    }
}
