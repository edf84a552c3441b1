/*
 * Data holds only a comment string; no structured contact fields are declared.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserContactInfo extends BaseResponse<RpUserContactInfo.ResponseData> {

    @Data
    public class ResponseData {
        String comment;
    }
}
