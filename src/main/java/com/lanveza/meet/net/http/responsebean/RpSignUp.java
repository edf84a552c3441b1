/*
 * Response whose data carries one SignUp object, signUpInfo.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.SignUp;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUp extends BaseResponse<RpSignUp.ResponseData> {

    @Data
    public class ResponseData {
        SignUp signUpInfo;
    }
}
