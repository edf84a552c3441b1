/*
 * Response bean carrying a list of Attention entries plus an int unReadCount. Lombok generates
 * accessors, and equality includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionMeTop3 extends BaseResponse<RpAttentionMeTop3.ResponseData>{

    @Data
    public class ResponseData{
        List<Attention> attentionList;
        int unReadCount;
    }

}
