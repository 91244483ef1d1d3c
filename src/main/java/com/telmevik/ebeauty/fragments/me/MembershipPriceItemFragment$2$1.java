/*
 * Refreshes the member's profile after a successful payment. It shows the loading indicator, then
 * issues a member-info request for the current member id, and MembershipPriceItemFragment$3
 * handles the outcome.
 */
package com.telmevik.ebeauty.fragments.me;

import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.network.serviceimpl.GetMemberInfoRequest;

final class MembershipPriceItemFragment$2$1 implements Runnable {
    private MembershipPriceItemFragment$2 handler;

    MembershipPriceItemFragment$2$1(MembershipPriceItemFragment$2 handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Every callback path of MembershipPriceItemFragment$3 (error, success and failure) clears
        // this indicator.
        this.handler.fragment.showLoading();
        GetMemberInfoRequest request = new GetMemberInfoRequest(EBApplication.getInstance().getMemberId());
        this.handler.fragment.getSpiceManager().execute(request, "", 0xFFFFFFFFFFFFFFFFL, new MembershipPriceItemFragment$3(this.handler.fragment, this.handler.fragment.getActivity()));
    }
}
