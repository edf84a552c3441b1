/*
 * Response wrapper typing BaseResponse's payload as ResponseData, which carries one
 * CustomerServiceChatSessionInfo.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服聊天信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceChatSessionInfo extends BaseResponse<RpCustomerServiceChatSessionInfo.ResponseData>{
    /**
     * Lombok generates accessors, equals, hashCode and toString for the session field.
     */
    @Data
    public class ResponseData{
        CustomerServiceChatSessionInfo sessionInfo;
    }
}
