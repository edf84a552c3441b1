// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay app or service
// here, so a pay request answers "user cancelled" (resultStatus 6001) and nothing is paid. Only a
// test may make it answer otherwise, by setting nextResult, which is used for one call.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    /** For tests only: the result the next payV2 call returns; null means "user cancelled". */
    public static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result != null ? result : AuthTask.cancelled();
    }
}
