/*
 * Receives the member-info response fetched after a successful payment. When a member is returned,
 * it stores the member in the application, broadcasts a charge-result intent with a success string
 * and finishes the host activity. A request failure instead broadcasts the failure string and
 * leaves the activity open. Every callback stops the loading indicator started by
 * MembershipPriceItemFragment$2$1.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Context;
import android.content.Intent;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.entity.AEBMember;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

final class MembershipPriceItemFragment$3 extends ApiRequestListener {

    private MembershipPriceItemFragment fragment;

    MembershipPriceItemFragment$3(MembershipPriceItemFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void handleError(int code, String message) {
        // Base handling runs first; unlike onRequestFailure, this path sends no charge-result
        // broadcast.
        super.handleError(code, message);
        this.fragment.stopLoading();
    }

    @Override
    public void handleSuccess(Object result) {
        AEBMember member = (AEBMember)result;
        this.fragment.stopLoading();
        // A null member skips the update and the broadcast, but the activity below is still
        // finished.
        if(member != null) {
            EBApplication.getInstance().updateMember(member);
            Intent intent = new Intent("com.telmevik.ebeauty.Charge");
            intent.putExtra("com.telmevik.ebeauty.charge.result", this.fragment.getString(0x7F0D0055));
            this.fragment.getActivity().sendBroadcast(intent);
        }

        this.fragment.getActivity().finish();
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        // The base onRequestFailure is not called here, so this charge-result broadcast is the
        // only report of the failure.
        this.fragment.stopLoading();
        Intent intent = new Intent("com.telmevik.ebeauty.Charge");
        intent.putExtra("com.telmevik.ebeauty.charge.result", this.fragment.getString(0x7F0D0051));
        this.fragment.getActivity().sendBroadcast(intent);
    }
}
