// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Payment is a billing service that
// is not rebuilt here: every payment ends as cancelled by the user (resultStatus "6001"), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocking call (run it off the main thread); answers resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
