/*
 * Pairs two user ids as a Lombok @Data bean with generated accessors and field-based equality.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class ShadowLover {
    //这是一个瞒着自己爱人的第三者
    private Long userId;
    private Long shadowLoverUserId;
}
