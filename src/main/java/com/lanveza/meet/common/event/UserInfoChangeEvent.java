/*
 * Lombok data class with a builder that carries a changed UserInfo.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.UserInfo;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UserInfoChangeEvent {
    private UserInfo userInfo;
}
