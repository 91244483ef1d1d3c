/*
 * Forwards pay-result broadcasts to the owning fragment's message handler. It copies the intent's
 * code and message extras into a Message, and the handler acts on that code.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class MembershipPriceItemFragment$1 extends BroadcastReceiver {

    private MembershipPriceItemFragment fragment;

    MembershipPriceItemFragment$1(MembershipPriceItemFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the pay-result action is acted on; any other action reaching this receiver is
        // ignored.
        if(intent.getAction().equals("com.telmevik.ebeauty.payresult")) {
            Message message = this.fragment.messageHandler.obtainMessage();
            // A missing code extra defaults to 3, which the handler treats as an unknown result
            // and answers with a toast.
            message.what = intent.getIntExtra("pay_result_code", 3);
            message.obj = intent.getStringExtra("pay_result_msg");
            this.fragment.messageHandler.sendMessage(message);
        }
    }
}
