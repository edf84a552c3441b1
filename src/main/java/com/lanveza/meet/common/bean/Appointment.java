package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * 约会请求, sent as the content of a custom chat message and refreshed from the server.
 */
@Data
public class Appointment {
    /**
     * Boxed Long: compare ids with equals(), as == compares references outside the small cached
     * range.
     */
    private Long id;
    /**
     * 约会内容
     */
    private String content;
    /**
     * 佣金(元)
     */
    private Double commission;
    /**
     * AppointmentStatusEnum code: 1 等待接受, 2 已接受, 3 已拒绝, 4 已过期.
     */
    private int status;
}
