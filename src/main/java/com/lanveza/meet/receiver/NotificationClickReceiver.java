package com.lanveza.meet.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.util.ToChatActivityUtil;

/**
 * 聊天消息通知点击 (NotificationUtils, action "com.lanveza.meet.chat"): opens the chat of the
 * message the notification shows (one notification at a time, so the last one set), or brings the
 * app to the front through its launcher entry when it is not running.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    /** The chat of the notification shown: IM id, name and avatar (BaseApplication). */
    private static String[] chat;

    /**
     * Each notification shown calls this, and a later call replaces the earlier chat, so a click
     * opens the chat of the newest notification.
     */
    public static void setChat(String id, String name, String avatarUrl) {
        chat = new String[]{id, name, avatarUrl};
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity top = RuntimeData.getInstance().getTopActivity();
        // The chat opens directly only when an activity is in front and a chat has been set.
        // Otherwise the click falls through to starting the app.
        if (top != null && chat != null) {
            ToChatActivityUtil.goWithInfo(top, chat[0], chat[1], chat[2]);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        // A receiver's context has no task of its own, so NEW_TASK is needed to start an activity
        // from it.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launch);
    }
}
