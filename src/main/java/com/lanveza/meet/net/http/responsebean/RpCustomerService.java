/*
 * Response wrapper whose payload, ResponseData, holds a single CustomerService record.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerService;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerService extends BaseResponse<RpCustomerService.ResponseData>{
    /**
     * Non-static inner class, so each instance belongs to an enclosing response object.
     */
    @Data
    public class ResponseData{
        CustomerService customerService;
    }
}
