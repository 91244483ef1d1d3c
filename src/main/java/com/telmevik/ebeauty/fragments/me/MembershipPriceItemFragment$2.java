/*
 * Turns payment-result codes into UI reactions. Failure (-1) and cancellation (0) are rebroadcast
 * as a charge-result intent carrying a string resource, and success (1) schedules a member-info
 * refresh. Codes 2 and 3 show short toasts asking the user to check the status later. Codes
 * outside -1..3 match no case and have no effect.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telmevik.ebeauty.handler.ContextHandler;

final class MembershipPriceItemFragment$2 extends ContextHandler {
    /**
     * Package-visible so the delayed refresh runnable can reach the fragment through this handler.
     */
    final MembershipPriceItemFragment fragment;

    MembershipPriceItemFragment$2(MembershipPriceItemFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        int code = message.what;
        Object obj = message.obj;
        switch(code) {
            case -1: {
                // The failure text uses the same string resource that
                // MembershipPriceItemFragment$3 broadcasts when the member refresh itself fails.
                Intent failIntent = new Intent("com.telmevik.ebeauty.Charge");
                failIntent.putExtra("com.telmevik.ebeauty.charge.result", this.fragment.getString(0x7F0D0051));
                this.fragment.getActivity().sendBroadcast(failIntent);
                break;
            }
            case 0: {
                Intent cancelIntent = new Intent("com.telmevik.ebeauty.Charge");
                cancelIntent.putExtra("com.telmevik.ebeauty.charge.result", this.fragment.getString(0x7F0D004E));
                this.fragment.getActivity().sendBroadcast(cancelIntent);
                break;
            }
            case 1: {
                // Payment succeeded: refresh the member info shortly afterwards
                new Handler().postDelayed(new MembershipPriceItemFragment$2$1(this), 300L);
                break;
            }
            case 2: {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.getContext(), "支付处理中...，请稍后查询支付状态", 0).show();
                break;
            }
            case 3: {
                Toast.makeText(this.fragment.getContext(), "支付结果未知...，请稍后查询支付状态", 0).show();
                break;
            }
        }
    }
}
