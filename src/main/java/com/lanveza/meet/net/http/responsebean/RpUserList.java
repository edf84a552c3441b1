/*
 * Data wraps a list of UserInfo objects named users, unlike the UserInfoOpen lists of nearby
 * responses.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserList extends BaseResponse<RpUserList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInfo> users;
    }
}
