/*
 * Carries one service purchase order as a plain data holder; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class ServiceBuyHistory {
    //服务购买的订单表
    private Long id;
    private Long userId;
    private Long servicerId;
    private String publishContent;
    private Double serviceHours;
    private Double commission;
    //下单时间
    private String onlineTime;
    /**
     * Primitive int, so an unset status reads 0, not null.
     */
    private int status;

    //当前服务开始时间
    private String serviceStartTime;
    //当前作用的剩余时间
    private Long remainderTime;
    //当前作用的结束时间
    private String serviceEndTime;
}
