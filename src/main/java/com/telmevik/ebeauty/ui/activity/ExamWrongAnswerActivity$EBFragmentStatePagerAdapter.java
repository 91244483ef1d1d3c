/*
 * A pager adapter base for the wrong-answer screen. It records the fragment the pager makes
 * primary in a private field, and subclasses supply getCount and getItem.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public abstract class ExamWrongAnswerActivity$EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private Fragment currentFragment;
    private ExamWrongAnswerActivity activity;

    public ExamWrongAnswerActivity$EBFragmentStatePagerAdapter(ExamWrongAnswerActivity examPagerActivity, FragmentManager fm) {
        super(fm);
        this.activity = examPagerActivity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The field is updated only when the pager switches to a different primary page.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
