/*
 * Response bean whose data is a list of Attention entries. Lombok generates accessors, and
 * equality includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttention extends BaseResponse<RpAttention.ResponseData>{

    @Data
    public class ResponseData{
        List<Attention> attentionList;
    }
}
