/*
 * Response whose data wraps a list of SignUp entries named signUpList, the item type the publish
 * contract delivers.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.SignUp;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpList extends BaseResponse<RpSignUpList.ResponseData> {

    @Data
    public class ResponseData {
        List<SignUp> signUpList;
    }
}
