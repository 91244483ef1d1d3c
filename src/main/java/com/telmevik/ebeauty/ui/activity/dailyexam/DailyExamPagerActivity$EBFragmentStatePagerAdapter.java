package com.telmevik.ebeauty.ui.activity.dailyexam;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telmevik.ebeauty.fragments.exam.ExamItemFragment;

/**
 * Remembers the fragment on the primary page so the activity can read its answer.
 */
public abstract class DailyExamPagerActivity$EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private DailyExamPagerActivity activity;


    private ExamItemFragment currentFragment;

    public DailyExamPagerActivity$EBFragmentStatePagerAdapter(DailyExamPagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public final ExamItemFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // setPrimaryItem runs on many layout passes. The field changes only when the primary page
        // changes, and it stays null until the first call.
        if (currentFragment != object) {
            currentFragment = (ExamItemFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }


}
