package com.telmevik.ebeauty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.telmevik.ebeauty.entity.AliPayResult;
import com.telmevik.ebeauty.entity.ChargeMeta;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's callback screen, which WeChat starts by this class name, and the payment page of
 * the coin charge.
 * <p>
 * Started by WeChat, it broadcasts com.telmevik.ebeauty.payresult with pay_result_code 1 (paid),
 * 0 (cancelled) or -1 (failed) and pay_result_msg, then closes.
 * <p>
 * Started with the extra "charge" (the charge JSON of ChargeByCashFragment), it pays that charge:
 * with Alipay when the charge holds alipay data, with WeChat when it holds weixin data. It returns
 * RESULT_OK with pay_result "success", "pending" or "fail" (and error_msg, extra_msg), or
 * RESULT_CANCELED when the payment was cancelled.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    private String charge;
    // The live payment page, which receives the Alipay result; touched on the main thread only.
    private static WXPayEntryActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        charge = getIntent().getStringExtra("charge");
        if (charge != null) {
            current = this;
        }
        if (charge == null) {
            // Nothing to handle when the intent is not WeChat's answer.
            if (!wxApi.handleIntent(getIntent(), this)) {
                finish();
            }
        } else if (savedInstanceState == null) {
            pay(ChargeMeta.toChargeMeta(charge));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat's answer to a payment this page started arrives here (singleTop).
        wxApi.handleIntent(intent, this);
    }

    private void pay(ChargeMeta meta) {
        if (meta != null && meta.getAlipay() != null) {
            final String orderInfo = meta.getAlipay().orderInfo;
            // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final AliPayResult result = new AliPayResult(new PayTask(WXPayEntryActivity.this).payV2(orderInfo, true));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WXPayEntryActivity page = current;
                            // Only the page paying this same charge (this one or its recreation) takes the result.
                            if (page == null || !charge.equals(page.charge)) {
                                return;
                            }
                            String status = result.getResultStatus();
                            if ("9000".equals(status)) {
                                page.finishPayment(1, "");
                            } else if ("6001".equals(status)) {
                                page.finishPayment(0, "");
                            } else if ("6004".equals(status) || "8000".equals(status)) {
                                page.finishPayment(2, result.getMemo());
                            } else {
                                page.finishPayment(-1, result.getMemo());
                            }
                        }
                    });
                }
            }).start();
        } else if (meta != null && meta.getWeixin() != null) {
            ChargeMeta.WxMetaData wx = meta.getWeixin();
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = wx.partnerid;
            req.prepayId = wx.prepayid;
            req.nonceStr = wx.noncestr;
            req.timeStamp = wx.timestamp;
            req.packageValue = wx.packagestr;
            req.sign = wx.sign;
            // sendReq fails when no WeChat app is installed; WeChat would answer through onResp.
            if (!wxApi.sendReq(req)) {
                finishPayment(-1, "WeChat is not installed");
            }
        } else {
            finishPayment(-1, "no payment data in the charge");
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is paid, -2 cancelled by the user, anything else failed.
            int code = resp.errCode == 0 ? 1 : resp.errCode == -2 ? 0 : -1;
            if (charge != null) {
                finishPayment(code, resp.errStr);
                return;
            }
            Intent intent = new Intent("com.telmevik.ebeauty.payresult");
            intent.putExtra("pay_result_code", code);
            intent.putExtra("pay_result_msg", resp.errStr);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }

    /**
     * Returns the payment page's result: code 1 paid, 0 cancelled, 2 pending, -1 failed.
     */
    private void finishPayment(int code, String message) {
        if (code == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("pay_result", code == 1 ? "success" : code == 2 ? "pending" : "fail");
            data.putExtra("error_msg", message);
            data.putExtra("extra_msg", "");
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
