/*
 * Response bean whose data is a single int, hasAttention. Lombok generates accessors and
 * base-inclusive equality.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionStatus extends BaseResponse<RpAttentionStatus.ResponseData>{

    @Data
    public class ResponseData{
        int hasAttention;
    }

}
