package com.telmevik.ebeauty.fragments.register;

import android.os.Bundle;

import com.telmevik.ebeauty.fragments.course.BroadcastCourseProductDetailFragment;

public class BroadCastConfirmFragment extends ConfirmFragment{

    /**
     * The detail fragment is set as the target fragment of this dialog.
     * onConfirm reads it back as the target fragment.
     */
    public static BroadCastConfirmFragment newInstance(BroadcastCourseProductDetailFragment fragment) {
        Bundle args = new Bundle();
        BroadCastConfirmFragment confirmFragment = new BroadCastConfirmFragment();
        confirmFragment.setArguments(args);
        confirmFragment.setTargetFragment(fragment, 0);
        return confirmFragment;
    }

    @Override
    public final String getMessage() {
        return "您确认学习此课程吗？";
    }

    @Override
    public final void onConfirm() {
        // The target fragment is set in newInstance.
        BroadcastCourseProductDetailFragment fragment = (BroadcastCourseProductDetailFragment) getTargetFragment();
        fragment.purchaseMembership();
    }
}
