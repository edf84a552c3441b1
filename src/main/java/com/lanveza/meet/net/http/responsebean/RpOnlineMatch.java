/*
 * Typed response whose payload holds one user's UserInfoOpen record.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInfoOpen;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpOnlineMatch extends BaseResponse<RpOnlineMatch.ResponseData> {
    @Data
    public class ResponseData {
        //user 对象
        private UserInfoOpen userInfoOpen;
    }

}
