/*
 * Contact-us settings: an int canCustomerServiceProvide, a CustomerService list, the current
 * CustomerService, a reason string for when service is not provided, and a tips string.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomerService;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpContactUsConfig extends BaseResponse<RpContactUsConfig.ResponseData> {

    @Data
    public class ResponseData {
        int canCustomerServiceProvide;
        List<CustomerService> customerServiceList;
        CustomerService currentCustomerService;
        String notProvideServiceReason;
        String tips;
    }
}
