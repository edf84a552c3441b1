/*
 * Data holds a list of UserInvitationInfo entries named userList; equality includes the inherited
 * envelope fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserInvitationInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationUsersList extends BaseResponse<RpInvitationUsersList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInvitationInfo> userList;
    }
}
