/*
 * Handles the charge response for a membership purchase and passes it to the payment SDK chosen by
 * payType. The charge payload is parsed into ChargeMeta. Type 1 starts a background thread that
 * runs the Alipay order through MembershipPriceItemNormalFragment$2, which reports back through
 * pay-result broadcasts. Type 2 builds a WeChat PayReq from the weixin metadata and sends it
 * through the fragment's wxApi. Any other type only stops the loading indicator.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.telmevik.ebeauty.entity.AEBCharge;
import com.telmevik.ebeauty.entity.ChargeMeta;
import com.telmevik.ebeauty.entity.ChargeMeta.WxMetaData;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

final class MembershipPriceItemNormalFragment$1 extends ApiRequestListener {

    private MembershipPriceItemNormalFragment fragment;
    /**
     * Selects the branch in handleSuccess; it is the same value that was sent with the buy
     * request.
     */
    private int payType;

    MembershipPriceItemNormalFragment$1(MembershipPriceItemNormalFragment fragment, Context context, int payType) {
        super(context);
        this.fragment = fragment;
        this.payType = payType;
    }

    @Override
    public void handleError(int code, String message) {
        super.handleError(code, message);
        this.fragment.stopLoading();
    }

    @Override
    public void handleSuccess(Object result) {
        AEBCharge charge = (AEBCharge)result;
        // Loading stops before the SDK hand-off, so the indicator is not shown while the external
        // payment screen runs.
        this.fragment.stopLoading();
        ChargeMeta meta = ChargeMeta.toChargeMeta(charge.getCharge());
        switch(this.payType) {
            case 1: {
                // The order string goes to a separate thread because PayTask.payV2 blocks until
                // the Alipay flow returns.
                new Thread(new MembershipPriceItemNormalFragment$2(this.fragment, meta.getAlipay().orderInfo)).start();
                return;
            }
            case 2: {
                WxMetaData wxData = meta.getWeixin();
                // Without weixin metadata no request is sent and nothing is reported to the user.
                if(wxData != null) {
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    // Each field is copied unchanged from the server-built metadata, including its
                    // sign.
                    request.partnerId = wxData.partnerid;
                    request.prepayId = wxData.prepayid;
                    request.nonceStr = wxData.noncestr;
                    request.timeStamp = wxData.timestamp;
                    request.packageValue = wxData.packagestr;
                    request.sign = wxData.sign;
                    try {
                        this.fragment.wxApi.sendReq(request);
                        break;
                    }
                    catch(Exception exception) {
                        exception.printStackTrace();
                        break;
                    }
                }

                return;
            }
        }

    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        super.onRequestFailure(exception);
        this.fragment.stopLoading();
    }
}
