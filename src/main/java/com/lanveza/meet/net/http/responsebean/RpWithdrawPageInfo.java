/*
 * Response bean whose data payload, the inner ResponseData, holds one WithdrawPageInfo; Lombok
 * generates accessors, toString, and equality that includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.WithdrawPageInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawPageInfo extends BaseResponse<RpWithdrawPageInfo.ResponseData> {

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public class ResponseData{
        WithdrawPageInfo withdrawPageInfo;
    }
}
