/*
 * Holds one user post: title, text, topic, picture set, optional video with thumbnail, status,
 * coordinates, and the author's avatar and nickname. Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package com.lanveza.meet.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Movement implements Serializable {

    private Long id;

    private Long userId;
    /**
     * 主题标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 话题
     */
    private String topic;
    /**
     * 图片集
     */
    private String pics;

    /**
     * 视频
     */
    private String video;

    /**
     * 视频缩略图
     */
    private String videoThumb;

    private int thumUp;

    /**
     * 状态
     */
    private Integer status;
    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 经度
     */
    private Double longitude;
    private String fixSendTime;
    /**
     * 用户头像
     */
    private String userAvatar;
    /**
     * 用户昵称
     */
    private String userNickName;
    /**
     * Timestamps are plain strings rather than date types, so whoever fills them sets their
     * format.
     */
    private String createTime;

    private String updateTime;

    private String timeLabel;
}
