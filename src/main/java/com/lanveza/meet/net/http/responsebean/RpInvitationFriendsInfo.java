/*
 * Wraps one InvitationFriendsInfo object, invitationFriendsInfo, as the data of the common
 * envelope, with Lombok accessors.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.InvitationFriendsInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationFriendsInfo extends BaseResponse<RpInvitationFriendsInfo.ResponseData> {

    @Data
    public class ResponseData {
        InvitationFriendsInfo invitationFriendsInfo;
    }
}
