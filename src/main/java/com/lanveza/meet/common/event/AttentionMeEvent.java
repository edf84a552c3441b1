package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.Attention;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 关注我事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class AttentionMeEvent {
    /**
     * The builder does not require this field, so it may be null.
     */
    private Attention attention;
}
