// Stand-in for the Alipay SDK's PayTask (served, but payV2 without the Alipay app goes to Alipay's web cashier
// and log servers, which can't be reached here): only the member the app calls. Every payment answers "not paid"
// (resultStatus 4000, the SDK's code for a failed order).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，未支付");
        return result;
    }
}
