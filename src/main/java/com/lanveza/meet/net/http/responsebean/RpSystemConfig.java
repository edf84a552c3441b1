/*
 * Response whose data carries one SystemConfigClient object, systemConfig.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.SystemConfigClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemConfig extends BaseResponse<RpSystemConfig.ResponseData> {

    @Data
    public class ResponseData {
        SystemConfigClient systemConfig;
    }
}
