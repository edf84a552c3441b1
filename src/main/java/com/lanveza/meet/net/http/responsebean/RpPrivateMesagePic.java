/*
 * Typed response whose payload returns a PrivateMessage, stored in the field picUrl.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PrivateMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMesagePic extends BaseResponse<RpPrivateMesagePic.ResponseData> {
    @Data
    public class ResponseData {
        PrivateMessage picUrl;
    }
}
