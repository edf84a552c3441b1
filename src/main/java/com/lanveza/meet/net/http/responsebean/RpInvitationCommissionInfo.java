/*
 * Response wrapper whose payload carries one InvitationCommissionInfo object.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.InvitationCommissionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邀请佣金信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationCommissionInfo extends BaseResponse<RpInvitationCommissionInfo.ResponseData> {
    /**
     * Inner, non-static class; Lombok supplies its accessors, equals and toString.
     */
    @Data
    public class ResponseData{
        InvitationCommissionInfo invitationCommissionInfo;
    }
}
