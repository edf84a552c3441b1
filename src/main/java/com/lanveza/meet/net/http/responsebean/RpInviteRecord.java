/*
 * Response whose data holds a list of InviteRecord entries named inviteRecordList, with Lombok
 * getters and setters.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.InviteRecord;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpInviteRecord extends BaseResponse<RpInviteRecord.ResponseData> {

    @Data
    public class ResponseData {
        List<InviteRecord> inviteRecordList;
    }
}
