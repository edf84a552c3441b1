/*
 * Response wrapper whose payload carries a list of CustomerServiceMessage objects.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerServiceMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equality also compare the fields inherited from BaseResponse.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageList extends BaseResponse<RpCustomerServiceMessageList.ResponseData> {
    @Data
    public class ResponseData{
        private List<CustomerServiceMessage> messageList;
    }
}
