package com.lanveza.meet.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GroupMessageCondition {

    /**
     * 是否有过付费记录
     */
    private int hasCharged;

    /**
     * 注册时间（精度：天）
     */
    private String registTime;

    /**
     * 最近一次在线：0在线  1.5h内  2.24h内  3.3天内  4.5天内
     */
    private int lastOnlineTime;



}
