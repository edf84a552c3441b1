/*
 * Data holds a comment string and a boxed Long matchRateMaxId, which may be null.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpCheck extends BaseResponse<RpSignUpCheck.ResponseData> {

    @Data
    public class ResponseData {
        String comment;
        Long matchRateMaxId;
    }
}
