/*
 * Response wrapper whose payload pairs a list of target user ids with one content string.
 */
package com.lanveza.meet.net.http.responsebean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 多人 打招呼 普通消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpGroupHelloNormal extends BaseResponse<RpGroupHelloNormal.ResponseData> {
    @Data
    public class ResponseData{
         List<Long> targetUserId;
         String content;
    }
}
