/*
 * Lombok data bean for one bill record; amounts, discounts and statuses arrive as display strings.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class Bill {
    private Long id;
    private Long userId;
    private String payDesc;
    private String discountDesc;
    private String amountDesc;
    private String statusDesc;
    private String createTime;
    private String updateTime;

}
