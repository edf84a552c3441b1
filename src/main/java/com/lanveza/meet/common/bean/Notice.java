/*
 * Holds one user notice with its title, summary, thumbnail, detail URL, type, force-read flag and
 * read flag, which starts false; Lombok generates the accessors.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class Notice {

    private Long id;

    private Long userId;
    /**
     * 标题
     */
    private String title;
    /**
     * 摘要
     */
    private String summary;
    /**
     * 缩略图
     */
    private String thumbnail;
    /**
     * 详情URL
     */
    private String detailUrl;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 是否强提醒
     */
    private int isForceRead;
    /**
     * 是否已读
     */
    private boolean hasRead =false;

    private String createTime;

    private String updateTime;

}
