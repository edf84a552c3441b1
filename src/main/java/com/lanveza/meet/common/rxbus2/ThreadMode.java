package com.lanveza.meet.common.rxbus2;

/**
 * description: 发布消息在哪个线程
 */

public enum ThreadMode {
    /**
     * Posting event和event处理在同一个线程
     */
    CURRENT_THREAD,

    /**
     * Posting event在主线程
     */
    MAIN,

    /**
     * Posting event在新线程
     */
    NEW_THREAD
}
