/*
 * ResponseData declares no fields, so only the inherited code and msg carry information.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附近的金牌服务者：接口nearbyGoldServicer目前没有调用方读取data
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyGoldService extends BaseResponse<RpNearbyGoldService.ResponseData> {

    @Data
    public class ResponseData {
    }
}
