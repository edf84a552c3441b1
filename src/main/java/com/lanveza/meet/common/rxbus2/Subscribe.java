/*
 * Runtime-retained marker read by RxBus.register through reflection; code chooses which send calls
 * reach the method and threadMode chooses its delivery thread.
 */
package com.lanveza.meet.common.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 标记接收RxBus消息的方法。
 * 不带code时按参数类型接收 RxBus.send(event)；带code时接收 RxBus.send(code, data) 或 RxBus.send(code)。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code() default RxBus.NO_CODE;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
