/*
 * Asks the user to confirm studying an on-demand course, then hands control back to the detail
 * fragment given to newInstance. If no user is logged in it calls checkBuyAccess, otherwise
 * checkMembership.
 */
package com.telmevik.ebeauty.fragments.register;

import android.os.Bundle;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.fragments.course.DemandCourseProductDetailFragment;

public class DemandConfirmFragment extends ConfirmFragment {

    public static DemandConfirmFragment newInstance(DemandCourseProductDetailFragment fragment) {
        Bundle args = new Bundle();
        DemandConfirmFragment confirmFragment = new DemandConfirmFragment();
        confirmFragment.setArguments(args);
        // The argument bundle stays empty; the only state is the target fragment, which must be
        // non-null or the call in onConfirm fails.
        confirmFragment.setTargetFragment(fragment, 0);
        return confirmFragment;
    }

    @Override
    public final String getMessage() {
        return "您确认学习此课程吗？";
    }

    @Override
    public final void onConfirm() {
        // The detail fragment is the target set in newInstance.
        DemandCourseProductDetailFragment fragment = (DemandCourseProductDetailFragment) getTargetFragment();
        // The login state is read when OK is tapped, not when the dialog was created.
        if (!EBApplication.getInstance().isLoggedIn()) {
            fragment.checkBuyAccess();
        } else {
            fragment.checkMembership();
        }
    }
}
