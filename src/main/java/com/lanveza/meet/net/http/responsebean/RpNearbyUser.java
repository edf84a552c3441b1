/*
 * Data wraps a list of UserInfoOpen objects named userList, the type the nearby-user contracts
 * deliver.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyUser extends BaseResponse<RpNearbyUser.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInfoOpen> userList;
    }
}
