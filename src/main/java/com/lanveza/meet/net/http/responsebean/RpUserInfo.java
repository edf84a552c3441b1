/*
 * Response whose data carries one UserInfo object, userInfo.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserInfo extends BaseResponse<RpUserInfo.ResponseData> {

    @Data
    public class ResponseData {
        UserInfo userInfo;
    }
}
