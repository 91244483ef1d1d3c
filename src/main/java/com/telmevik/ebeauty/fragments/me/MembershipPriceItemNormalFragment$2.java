/*
 * Runs one Alipay payment off the main thread and reports its outcome as a pay-result broadcast,
 * which MembershipPriceItemFragment$1 relays to its handler. The SDK's status string is mapped to
 * the codes MembershipPriceItemFragment$2 understands: "9000" to 1, "6001" to 0, and "6004" and
 * "8000" both to 2. Any other status maps to -1, with the SDK memo as the message.
 */
package com.telmevik.ebeauty.fragments.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.telmevik.ebeauty.entity.AliPayResult;

import java.util.Map;

final class MembershipPriceItemNormalFragment$2 implements Runnable {
    private MembershipPriceItemNormalFragment fragment;
    private String orderInfo;

    MembershipPriceItemNormalFragment$2(MembershipPriceItemNormalFragment fragment, String orderInfo) {
        super();
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        // The activity is read once, before the blocking call, and that same instance builds the
        // PayTask and sends the broadcast. If the fragment is already detached, the payment is
        // never started.
        Activity activity = this.fragment.getActivity();
        if(activity == null) {
            return;
        }
        PayTask payTask = new PayTask(activity);
        // payV2 blocks this worker thread until the user leaves the Alipay flow.
        Map<String, String> payResult = payTask.payV2(this.orderInfo, true);
        AliPayResult result = new AliPayResult(payResult);
        result.getResult();
        String resultStatus = result.getResultStatus();
        String memo = result.getMemo();
        if(TextUtils.equals(resultStatus, "9000")) {
            Intent successIntent = new Intent("com.telmevik.ebeauty.payresult");
            successIntent.putExtra("pay_result_code", 1);
            successIntent.putExtra("pay_result_msg", "");
            activity.sendBroadcast(successIntent);
        }
        else if(TextUtils.equals(resultStatus, "6001")) {
            Intent cancelIntent = new Intent("com.telmevik.ebeauty.payresult");
            cancelIntent.putExtra("pay_result_code", 0);
            cancelIntent.putExtra("pay_result_msg", "");
            activity.sendBroadcast(cancelIntent);
        }
        else if(TextUtils.equals(resultStatus, "6004")) {
            // "6004" and "8000" give the same code 2, so both show the same toast. For example, a
            // "6004" status is broadcast with code 2 and an empty message.
            Intent pendingIntent = new Intent("com.telmevik.ebeauty.payresult");
            pendingIntent.putExtra("pay_result_code", 2);
            pendingIntent.putExtra("pay_result_msg", "");
            activity.sendBroadcast(pendingIntent);
        }
        else if(TextUtils.equals(resultStatus, "8000")) {
            Intent processingIntent = new Intent("com.telmevik.ebeauty.payresult");
            processingIntent.putExtra("pay_result_code", 2);
            processingIntent.putExtra("pay_result_msg", "");
            activity.sendBroadcast(processingIntent);
        }
        else {
            // Any other status, including null, becomes code -1, which the host fragment turns
            // into a failure charge-result broadcast; only this branch carries the memo.
            Intent failIntent = new Intent("com.telmevik.ebeauty.payresult");
            failIntent.putExtra("pay_result_code", -1);
            failIntent.putExtra("pay_result_msg", memo);
            activity.sendBroadcast(failIntent);
        }
    }
}
