/*
 * Data holds a list of ShadowLover entries under the field bindCustomerServiceShadowLoverList,
 * inside the common envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.ShadowLover;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpShadowLoverList extends BaseResponse<RpShadowLoverList.ResponseData> {

    @Data
    public class ResponseData {
        List<ShadowLover> bindCustomerServiceShadowLoverList;
    }
}
