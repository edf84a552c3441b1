/*
 * Response whose data holds a list of CreditScoreHistory entries named creditList, inside the
 * shared code and msg envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CreditScoreHistory;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpCreditScoreHistory extends BaseResponse<RpCreditScoreHistory.ResponseData> {

    @Data
    public class ResponseData {
        List<CreditScoreHistory> creditList;
    }
}
