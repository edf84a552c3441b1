/*
 * Data holds a single token string, nothing else.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpToken extends BaseResponse<RpToken.ResponseData> {

    @Data
    public class ResponseData {
        String token;
    }
}
