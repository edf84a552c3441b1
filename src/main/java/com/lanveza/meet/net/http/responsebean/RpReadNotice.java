/*
 * Its nested ResponseData has no members at all, the same as in RpNearbyGoldService.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 阅读系统通知：调用方只读取code和msg，不读取data
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpReadNotice extends BaseResponse<RpReadNotice.ResponseData> {

    @Data
    public class ResponseData {
    }
}
