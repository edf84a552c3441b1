/*
 * Typed response whose payload returns one PrivateMessage in the field content.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PrivateMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMesageText extends BaseResponse<RpPrivateMesageText.ResponseData> {
    @Data
    public class ResponseData {
        PrivateMessage content;
    }

}
