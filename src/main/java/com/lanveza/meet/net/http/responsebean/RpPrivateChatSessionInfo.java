/*
 * Typed response whose payload carries a session id plus photos and nickname, all as plain
 * strings.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateChatSessionInfo extends BaseResponse<RpPrivateChatSessionInfo.ResponseData> {
    @Data
    public class ResponseData {
        String sessionId;

        /**
         * 照片
         */
        String photos;

        /**
         * 昵称
         */
        String nickName;
    }
}
