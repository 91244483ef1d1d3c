// Billing stand-in for Alipay's com.alipay.sdk.app.PayTask. Maven Central serves the Alipay SDK
// (com.alipay.sdk:alipaysdk-android), but its payV2 talks to Alipay's servers and wallet app, which
// no run here may reach. This stand-in answers every payment as left unpaid: the user quit the
// cashier ("6001"). Only test code may set resultStatus to another answer, e.g. "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status payV2 answers; "6001" (unpaid) unless test code sets it. */
    public static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers the keys resultStatus, result and memo, as the Alipay SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
