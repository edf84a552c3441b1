/*
 * Data carries one ServiceBuyHistory object, serviceBuyHistory, the single-item counterpart of
 * RpServiceBuyHistory.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.ServiceBuyHistory;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpServiceBuyHistoryInfo extends BaseResponse<RpServiceBuyHistoryInfo.ResponseData> {

    @Data
    public class ResponseData {
        ServiceBuyHistory serviceBuyHistory;
    }
}
