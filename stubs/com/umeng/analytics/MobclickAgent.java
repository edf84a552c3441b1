// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): there is no analytics service
// here, so calls are only logged (when UMConfigure logging is on); only the members the app calls.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("pageCollectionMode=" + mode);
    }

    public static void onPageStart(String page) {
        UMConfigure.log("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        UMConfigure.log("pageEnd " + page);
    }

    public static void onProfileSignIn(String userId) {
        UMConfigure.log("signIn " + userId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        UMConfigure.log("event " + eventId + " " + properties);
    }

    public static void onProfileSignOff() {
        UMConfigure.log("signOff");
    }
}
