/*
 * Response whose data holds a list of ServiceBuyHistory entries named inServiceList, the list form
 * of RpServiceBuyHistoryInfo.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.ServiceBuyHistory;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpServiceBuyHistory extends BaseResponse<RpServiceBuyHistory.ResponseData> {

    @Data
    public class ResponseData {
        List<ServiceBuyHistory> inServiceList;
    }
}
