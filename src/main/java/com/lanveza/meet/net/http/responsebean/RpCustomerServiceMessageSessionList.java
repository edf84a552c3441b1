/*
 * Response wrapper whose payload carries a list of CustomerServiceMessageSessionList objects named
 * sessionList.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code include BaseResponse fields as well as the payload.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageSessionList extends BaseResponse<RpCustomerServiceMessageSessionList.ResponseData> {
    @Data
    public  class ResponseData{
        List<CustomerServiceMessageSessionList>sessionList;

    }
}
