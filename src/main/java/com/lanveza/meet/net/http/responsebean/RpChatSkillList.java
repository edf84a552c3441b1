/*
 * Here chatSkillList is a single String, not a typed list, in the envelope's data.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpChatSkillList extends BaseResponse<RpChatSkillList.ResponseData> {

    @Data
    public class ResponseData {
        String chatSkillList;
    }
}
