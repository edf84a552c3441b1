/*
 * Response whose data carries one Redbag object, redbagInfo, inside the shared envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Redbag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpRedbagInfo extends BaseResponse<RpRedbagInfo.ResponseData> {

    @Data
    public class ResponseData {
        Redbag redbagInfo;
    }
}
