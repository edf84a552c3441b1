/*
 * Hands one statistics event's id and attribute map to Umeng analytics, with the context taken
 * from RuntimeData.
 */
package com.lanveza.meet.sdk.umeng.statistic;

import android.util.Log;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * 统计事件上传：事件 id 和属性交给友盟统计。
 * 事件的属性未填全时（getMap 取不到必填项）只记日志，统计不影响业务流程。
 */
public class StatisticDataUpload {
    private static final String TAG = "StatisticDataUpload";

    public static void UploadEvent(BaseEvent event) {
        try {
            // Any RuntimeException from building the map or from the SDK call is caught and
            // logged, so the caller carries on.
            MobclickAgent.onEventObject(RuntimeData.getInstance().getContext(), event.getEventId(), event.getMap());
        } catch (RuntimeException e) {
            Log.w(TAG, "event " + event.getEventId() + " not uploaded: " + e);
        }
    }
}
