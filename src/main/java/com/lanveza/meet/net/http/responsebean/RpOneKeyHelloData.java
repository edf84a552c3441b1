/*
 * Typed response whose payload wraps a single OneKeyHelloData value.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.OneKeyHelloData;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpOneKeyHelloData extends BaseResponse<RpOneKeyHelloData.ResponseData> {
    @Data
    public class ResponseData {
        OneKeyHelloData helloData;
    }
}
