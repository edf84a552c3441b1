// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay app or service
// here, so a pay request answers "user cancelled" (resultStatus 6001) and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, unlike the SDK's blocking call.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return AuthTask.cancelled();
    }
}
