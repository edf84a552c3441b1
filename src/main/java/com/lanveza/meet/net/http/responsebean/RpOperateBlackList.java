/*
 * Typed response whose payload returns only a target id string.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpOperateBlackList extends BaseResponse<RpOperateBlackList.ResponseData> {
    @Data
    public class ResponseData {
        String targetId;

    }

}
