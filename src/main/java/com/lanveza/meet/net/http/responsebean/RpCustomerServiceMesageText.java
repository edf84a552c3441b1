/*
 * Response wrapper whose payload holds one CustomerServiceMessage under the field name content.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerServiceMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文本的客服消息体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMesageText extends BaseResponse<RpCustomerServiceMesageText.ResponseData> {
    /**
     * Inner, non-static class; instances need an enclosing response object.
     */
    @Data
    public class ResponseData{
        CustomerServiceMessage content;
    }
}
