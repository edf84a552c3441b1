/*
 * Singleton that hands activity launches to MeetUtils.startActivity, which launches from the top
 * activity or else from the application context with a new-task flag.
 */
package com.lanveza.meet.common.manager;

import android.content.Intent;

import com.lanveza.meet.common.util.MeetUtils;

/**
 * 应用级的页面跳转入口：从栈顶页面启动，还没有页面时用应用上下文
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void startActivity(Intent intent) {
        MeetUtils.startActivity(intent);
    }
}
