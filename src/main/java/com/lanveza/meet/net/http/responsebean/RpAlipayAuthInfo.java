/*
 * Response bean whose data carries a single authInfo string. Lombok builds accessors and equality
 * over base fields.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayAuthInfo extends BaseResponse<RpAlipayAuthInfo.ResponseData> {

    @Data
    public class ResponseData {
        String authInfo;
    }
}
