/*
 * Carries the new withdrawable balance as a boxed Float, so a builder that never sets it leaves
 * null.
 */
package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 用户可提现余额变化事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class UserBalanceChangeEvent {
    private Float balance;
}
