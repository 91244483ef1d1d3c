/*
 * Turns the server's answer to a membership purchase into a payment on the device.
 * MembershipPriceItemDoctorFragment builds it with a pay type and passes it to its spice manager.
 * On success, handleSuccess stops the fragment's loading view and parses the charge. For pay type
 * 1 it runs Alipay on a background thread and broadcasts the outcome inside the app; for pay type
 * 2 it sends a WeChat pay request through the fragment's wxApi. The error and failure callbacks
 * also stop the loading view, so every path ends with it off.
 */
package com.telmevik.ebeauty.fragments.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.telmevik.ebeauty.entity.AEBCharge;
import com.telmevik.ebeauty.entity.AliPayResult;
import com.telmevik.ebeauty.entity.ChargeMeta;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.Map;

final class ChargeListener extends ApiRequestListener {
    private MembershipPriceItemDoctorFragment fragment;
    /**
     * Chooses the branch in handleSuccess: 1 runs Alipay and 2 runs WeChat Pay. Any other value
     * only stops the loading view.
     */
    private int payType;

    ChargeListener(final MembershipPriceItemDoctorFragment fragment, final Context context, final int payType) {
        super(context);
        this.fragment = fragment;
        this.payType = payType;
    }

    public final void handleSuccess(Object data) {
        AEBCharge result = (AEBCharge) data;
        // Loading is stopped first, before the charge is parsed or any payment starts.
        fragment.stopLoading();
        // The parsed charge holds both Alipay and WeChat data, and only the part that matches
        // payType is read.
        ChargeMeta meta = ChargeMeta.toChargeMeta(result.getCharge());
        switch (payType) {
            case 1:
                ChargeMeta.AliMetaData alipay = meta.getAlipay();
                final String orderInfo = alipay.orderInfo;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The activity is looked up on the payment thread. If the fragment has
                        // been detached by then, no payment runs and no result is broadcast.
                        Activity activity = fragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        PayTask alipay = new PayTask(activity);
                        // payV2 blocks this thread until the user finishes or leaves the Alipay
                        // flow. The true argument is the SDK's show-loading flag.
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        final AliPayResult payResult = new AliPayResult(result);
                        // 同步返回需要验证的信息
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        String message = payResult.getMemo();
                        // Maps Alipay status to pay_result_code: 9000 gives 1, 6001 gives 0, 6004
                        // or 8000 gives 2, and anything else gives -1 with the memo as the
                        // message. Receivers of com.telmevik.ebeauty.payresult depend on this mapping.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Intent broadcastIntent = new Intent("com.telmevik.ebeauty.payresult");

                            broadcastIntent.putExtra("pay_result_code", 1);
                            broadcastIntent.putExtra("pay_result_msg", "");
                            // setPackage limits delivery to receivers inside this app's own
                            // package, and every branch below does the same.
                            broadcastIntent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(broadcastIntent);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Intent broadcastIntent = new Intent("com.telmevik.ebeauty.payresult");

                            broadcastIntent.putExtra("pay_result_code", 0);
                            broadcastIntent.putExtra("pay_result_msg", "");
                            broadcastIntent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(broadcastIntent);
                        } else if (TextUtils.equals(resultStatus, "6004") || TextUtils.equals(resultStatus, "8000")) {
                            Intent broadcastIntent = new Intent("com.telmevik.ebeauty.payresult");

                            broadcastIntent.putExtra("pay_result_code", 2);
                            broadcastIntent.putExtra("pay_result_msg", "");
                            broadcastIntent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(broadcastIntent);
                        } else {
                            // 其它值判断为支付失败
                            Intent broadcastIntent = new Intent("com.telmevik.ebeauty.payresult");

                            broadcastIntent.putExtra("pay_result_code", -1);
                            // Only the failure branch carries text in pay_result_msg; the other
                            // branches send an empty string.
                            broadcastIntent.putExtra("pay_result_msg", message);
                            broadcastIntent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(broadcastIntent);
                        }
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
            case 2:
                ChargeMeta.WxMetaData wx = meta.getWeixin();
                // When the charge has no WeChat data, nothing is sent and no result is broadcast.
                if (wx != null) {
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    // The fields are copied unchanged from the server data, which includes the
                    // sign computed over them.
                    req.partnerId = wx.partnerid;
                    req.prepayId = wx.prepayid;
                    req.nonceStr = wx.noncestr;
                    req.timeStamp = wx.timestamp;
                    req.packageValue = wx.packagestr;
                    req.sign = wx.sign;

                    // A failure to send is only printed, and the fragment gets no further
                    // callback.
                    try {
                        fragment.wxApi.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final void handleError(int i, String s) {
        // The base listener handles the error first, then the loading view is cleared so it does
        // not stay up.
        super.handleError(i, s);
        fragment.stopLoading();
    }

    @Override
    public final void onRequestFailure(SpiceException spiceException) {
        // Same pattern for a transport failure: base handling, then the loading view is stopped.
        super.onRequestFailure(spiceException);
        fragment.stopLoading();
    }
}
