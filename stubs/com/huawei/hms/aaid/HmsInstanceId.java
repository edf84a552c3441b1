// Stand-in for Huawei HMS (com.huawei.hms.aaid.HmsInstanceId): there is no HMS push service here,
// so asking for a push token fails with ApiException; only the members the app calls.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not available: no token for app " + appId);
    }
}
