/*
 * Response whose data holds a list of Bill items named myBills. Lombok's equals also compares the
 * inherited fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Bill;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpBillList extends BaseResponse<RpBillList.ResponseData> {

    @Data
    public class ResponseData {
        List<Bill> myBills;
    }
}
