package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * Video message content, parsed from the JSON in a customer service message's video field.
 */
@Data
public class TIMVideoElem {
    /**
     * A missing key leaves the strings null and videoSecond at 0.
     */
    private String videoUrl;
    /**
     * 缩略图地址
     */
    private String thumbUrl;
    /**
     * 时长(秒)
     */
    private int videoSecond;
}
