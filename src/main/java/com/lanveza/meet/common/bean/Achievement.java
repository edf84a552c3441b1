package com.lanveza.meet.common.bean;

import java.util.List;

import lombok.Data;

/**
 * A user's matching record shown on the profile page.
 */
@Data
public class Achievement {
    /**
     * 已收到匹配次数
     */
    private int orderTotal;
    /**
     * 最近匹配用户的头像地址
     */
    private List<String> top5UserPhotos;
}
