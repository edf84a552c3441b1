/*
 * Response wrapper reporting a send count and a sender info string.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发送成功的多人消息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpGroupMesage extends BaseResponse<RpGroupMesage.ResponseData> {
    @Data
    public class ResponseData{
         /**
          * Primitive int, so it defaults to 0 instead of null.
          */
         int hasSendCount;//已发送数量
         String sendUserInfo;//发送的 用户 昵称头像等
    }
}
