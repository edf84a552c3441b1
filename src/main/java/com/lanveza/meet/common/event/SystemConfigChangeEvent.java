/*
 * Carries the changed client system configuration; other packages create it with the builder
 * because the all-args constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.SystemConfigClient;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 系统配置变化事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class SystemConfigChangeEvent {
    private SystemConfigClient systemConfigClient;
}
