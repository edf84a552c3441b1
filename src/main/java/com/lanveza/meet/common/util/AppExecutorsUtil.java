/*
 * Process-wide singleton holding three executors that are created once and never shut down: a
 * single disk thread, a three-thread network pool, and a main-thread executor that posts to the
 * main Looper.
 */
package com.lanveza.meet.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 全局线程池：磁盘读写（单线程，按提交顺序执行）、网络请求（3 个线程）、主线程
 */
public class AppExecutorsUtil {
    private static final AppExecutorsUtil INSTANCE = new AppExecutorsUtil();

    /**
     * A single thread means disk tasks never overlap and run in the order they were submitted.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    /**
     * When all three threads are busy, further network tasks wait in the pool's unbounded queue.
     */
    private final Executor networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private AppExecutorsUtil() {
    }

    public static AppExecutorsUtil getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    /**
     * 总是 post 到主线程队列，即使调用方已在主线程也不会同步执行
     */
    public Executor mainThread() {
        return mainThread;
    }
}
