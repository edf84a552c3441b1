/*
 * Response bean whose data payload, the inner ResponseData, holds a list of Withdraw records;
 * Lombok generates accessors, toString, and equality that includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Withdraw;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawList extends BaseResponse<RpWithdrawList.ResponseData> {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public class ResponseData{
        List<Withdraw> withdrawList;
    }
}
