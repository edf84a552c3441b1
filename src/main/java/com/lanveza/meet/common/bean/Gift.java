/*
 * Describes a gift for display: its icon, its name, the pre-discount price as text and the
 * discounted price as a float.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class Gift {

    /**
     * 图标地址
     */
    private String iconUrl;

    /**
     * 礼物名称
     */
    private String giftName;

    /**
     * 礼物折扣前金额（>0）
     */
    private String showPrice;

    /**
     * 礼物折扣后金额（>=0）
     */
    private float price;

    /**
     * 礼物折扣说明（如果该字段有值，showPrice使用中划线）
     */
    private String discountLabel;
}
