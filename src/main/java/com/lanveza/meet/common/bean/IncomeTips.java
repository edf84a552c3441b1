/*
 * Carries one income announcement, with title, content and creation time all as strings, and is
 * built through the Lombok builder.
 */
package com.lanveza.meet.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class IncomeTips {

    /**
     * 播报主题（用户名切成5汉字省略）
     */
    private String tipsTitle;

    /**
     * 播报内容（金额阿拉伯数字）
     */
    private String tipsContent;

    /**
     * 创建时间
     */
    private String createTime;
}
