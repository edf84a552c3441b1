// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask): there is no Alipay app or service
// here, so an auth request answers "user cancelled" (resultStatus 6001). Only a test may make it
// answer otherwise, by setting nextResult, which is used for one call.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** For tests only: the result the next authV2 call returns; null means "user cancelled". */
    public static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once, whereas the SDK's call blocks until Alipay answers.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result != null ? result : cancelled();
    }

    /** The answer of both tasks (of this one when no test result is set): "user cancelled", nothing authorised or paid. */
    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled: Alipay is not available");
        result.put("result", "");
        return result;
    }
}
