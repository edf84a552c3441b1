/*
 * Carries a received sign-up as an event payload; other packages create it with the builder
 * because the constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.SignUp;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 收到报名事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class SignUpEvent {
    private SignUp signUp;
}
