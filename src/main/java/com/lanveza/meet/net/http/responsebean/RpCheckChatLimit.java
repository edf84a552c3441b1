/*
 * Data holds a primitive boolean hasUnlock and an int canUnlockCount, which stay false and 0
 * unless set.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpCheckChatLimit extends BaseResponse<RpCheckChatLimit.ResponseData> {

    @Data
    public class ResponseData {
        boolean hasUnlock;
        int canUnlockCount;
    }
}
