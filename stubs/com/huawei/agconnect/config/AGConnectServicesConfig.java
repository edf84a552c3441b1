// Stand-in for Huawei AppGallery Connect config (com.huawei.agconnect.config.AGConnectServicesConfig):
// the app ships no agconnect-services config here, so every key reads as null.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
