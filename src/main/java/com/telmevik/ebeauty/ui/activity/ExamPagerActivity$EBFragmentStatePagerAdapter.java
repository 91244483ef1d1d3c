/*
 * A pager adapter base that remembers which ExamItemFragment the pager made primary, so the exam
 * screen can read the answer on the page shown. Subclasses supply getCount and getItem.
 */
package com.telmevik.ebeauty.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telmevik.ebeauty.fragments.exam.ExamItemFragment;

public abstract class ExamPagerActivity$EBFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private ExamItemFragment currentFragment;
    private ExamPagerActivity activity;

    public ExamPagerActivity$EBFragmentStatePagerAdapter(ExamPagerActivity examPagerActivity, FragmentManager fm) {
        super(fm);
        this.activity = examPagerActivity;
    }

    /**
     * Returns the fragment most recently made primary, or null before any page is shown.
     */
    public final ExamItemFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast assumes every page is an ExamItemFragment, as the exam screen's getItem
        // produces. The field is assigned only when the primary page changes.
        if (currentFragment != object) {
            currentFragment = (ExamItemFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

}
