/*
 * Response bean whose data carries a single payOrderInfo string. Lombok builds accessors and
 * equality over base fields.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayResponse extends BaseResponse<RpAlipayResponse.ResponseData> {

    @Data
    public class ResponseData{
        String payOrderInfo;
    }
}
