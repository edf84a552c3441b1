/*
 * Response whose data carries one PayResponse object, payOrderInfo.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PayResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpWechatPayResponse extends BaseResponse<RpWechatPayResponse.ResponseData> {

    @Data
    public class ResponseData {
        PayResponse payOrderInfo;
    }
}
