/*
 * Typed response whose payload holds one sign-up, in waitConfirmSignUp.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.SignUp;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpNotificationList extends BaseResponse<RpNotificationList.ResponseData> {
    /**
     * Being non-static, each payload instance belongs to an enclosing response object.
     */
    @Data
    public class ResponseData {
        SignUp waitConfirmSignUp;
    }
}
