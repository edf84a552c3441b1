// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): keeps the platform keys the app
// registers; with no share service here nothing else reads them.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
