/*
 * Response whose data holds one AppVersion object, appVersionInfo, for an update check.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.AppVersion;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpCheckUpdate extends BaseResponse<RpCheckUpdate.ResponseData> {

    @Data
    public class ResponseData {
        AppVersion appVersionInfo;
    }
}
