/*
 * Lombok data class with a builder that carries a UserInfo whose login status changed.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.UserInfo;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UserLoginStatusChangeEvent {
    private UserInfo userInfo;

}
