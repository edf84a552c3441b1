/*
 * Response whose data carries one NearbyUserInfo object under the field name nearbyUserInfoVO.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.NearbyUserInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyUserInfo extends BaseResponse<RpNearbyUserInfo.ResponseData> {

    @Data
    public class ResponseData {
        NearbyUserInfo nearbyUserInfoVO;
    }
}
