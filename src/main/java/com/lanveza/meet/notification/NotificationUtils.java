/*
 * Posts one chat notification whose tap sends a broadcast to NotificationClickReceiver, and picks
 * how to build it from the running SDK level. On API 26 and above it first registers a
 * high-importance channel and builds against that channel. Below API 26 it builds without a
 * channel. The four SDK branches together cover every level, so a notification is always built
 * before it is posted.
 */
package com.lanveza.meet.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanveza.meet.R;
import com.lanveza.meet.receiver.NotificationClickReceiver;

public class NotificationUtils {
    public static void showNotification(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.setAction("com.lanveza.meet.chat");
        // Request code 1 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent for
        // this action, so all posted notifications share the same tap target.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = null;
        // Below API 16 only the icon and auto-cancel flag are set, so title, text and the tap
        // intent are not attached on this path.
        if (Build.VERSION.SDK_INT < 16) {
            notification = new Notification();
            notification.icon = R.mipmap.ic_launcher;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 22) {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .build();
        } else if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 22) {
            // -1 is the value of DEFAULT_ALL, so sound, vibration and lights use system defaults;
            // the later setAutoCancel(true) replaces the earlier false, so a tap dismisses the
            // notification.
            notification = new Notification.Builder(context)
                    .setAutoCancel(false)
                    .setDefaults(-1)
                    .setContentTitle(title)//设置标题
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "com.lanveza.meet.chat";
            // The channel is created on every call, but the system keeps one channel per id, so
            // repeated calls do not add channels; its id is the same string as the intent action.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,  "聊天消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("聊天消息通知");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setShowBadge(false);//是否显示角标
            manager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentText(content)
                    .setAutoCancel(true)//点击后收起
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .build();
        }
        // The fixed id 12234 makes each call replace the notification shown by the previous call
        // instead of stacking a new one.
        manager.notify(12234, notification);
    }
}
