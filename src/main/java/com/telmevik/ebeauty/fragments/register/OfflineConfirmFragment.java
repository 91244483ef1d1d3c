package com.telmevik.ebeauty.fragments.register;

import android.os.Bundle;

import com.telmevik.ebeauty.fragments.course.OfflineCourseProductDetailFragment;

/**
 * Confirmation for starting an offline course; confirming refreshes the member account of the
 * detail fragment that created it.
 */
public class OfflineConfirmFragment extends ConfirmFragment
{
    /**
     * The detail fragment is stored as the target fragment. Create instances only
     * through this method, because onConfirm reads it back from the target.
     */
    public static OfflineConfirmFragment newInstance(OfflineCourseProductDetailFragment fragment) {
        Bundle args = new Bundle();
        OfflineConfirmFragment fragment1 = new OfflineConfirmFragment();
        fragment1.setArguments(args);
        fragment1.setTargetFragment(fragment, 0);
        return fragment1;
    }

    @Override
    public final String getMessage() {
        return "您确认学习此课程吗？";
    }

    @Override
    public final void onConfirm() {
        ((OfflineCourseProductDetailFragment)getTargetFragment()).refreshMemberAccount();
    }
}
