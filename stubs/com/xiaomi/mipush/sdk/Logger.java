// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.Logger): keeps the app's log sink; the
// stand-in push client has nothing to log to it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
