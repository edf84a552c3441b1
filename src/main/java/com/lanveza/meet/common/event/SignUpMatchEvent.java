/*
 * Carries the user matched through a sign-up; other packages create it with the builder because
 * the all-args constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.UserInfoOpen;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 报名匹配成功事件, carries the matched user
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class SignUpMatchEvent {
    private UserInfoOpen userInfoOpen;
}
