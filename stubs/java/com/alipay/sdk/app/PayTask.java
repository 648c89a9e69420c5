// Stand-in for the Alipay SDK's PayTask (not served here): only the member the app calls. Alipay cannot be
// reached here, so every payment answers "not paid" (resultStatus 4000, the SDK's code for a failed order).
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
