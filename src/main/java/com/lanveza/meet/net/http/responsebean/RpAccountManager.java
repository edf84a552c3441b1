/*
 * Response bean whose data holds one main UserInfo account and a list of child accounts. Lombok
 * generates accessors, and equality includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAccountManager extends BaseResponse<RpAccountManager.ResponseData>{

    @Data
    public class ResponseData{
        UserInfo mainAccount;
        List<UserInfo> childAccount;
    }

}
