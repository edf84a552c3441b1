/*
 * Data carries one LoveValue object, loveValue, inside the shared envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.LoveValue;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpLoveValue extends BaseResponse<RpLoveValue.ResponseData> {

    @Data
    public class ResponseData {
        LoveValue loveValue;
    }
}
