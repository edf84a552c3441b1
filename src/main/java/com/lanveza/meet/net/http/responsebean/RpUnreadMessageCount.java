/*
 * Response whose data carries one UnreadMessageCount object, unreadMessageCount, in the shared
 * envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UnreadMessageCount;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpUnreadMessageCount extends BaseResponse<RpUnreadMessageCount.ResponseData> {

    @Data
    public class ResponseData {
        UnreadMessageCount unreadMessageCount;
    }
}
