package com.telmevik.ebeauty.fragments.register;

import android.os.Bundle;

import com.telmevik.ebeauty.fragments.course.BroadcastCourseProductDetailFragment;

public class BroadCastConfirmFragment extends ConfirmFragment{

    /**
     * The detail fragment is stored in the arguments Bundle as a Serializable under this key.
     * onConfirm reads it back with the same key.
     */
    public static BroadCastConfirmFragment newInstance(BroadcastCourseProductDetailFragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable("BroadCastConfirmFragment", fragment);
        BroadCastConfirmFragment confirmFragment = new BroadCastConfirmFragment();
        confirmFragment.setArguments(args);
        return confirmFragment;
    }

    @Override
    public final String getMessage() {
        return "您确认学习此课程吗？";
    }

    @Override
    public final void onConfirm() {
        // The key must match the one used in newInstance.
        BroadcastCourseProductDetailFragment fragment = (BroadcastCourseProductDetailFragment) getArguments().getSerializable("BroadCastConfirmFragment");
        fragment.purchaseMembership();
    }
}
