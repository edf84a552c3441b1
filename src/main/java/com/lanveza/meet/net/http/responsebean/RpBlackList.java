/*
 * Wraps a list of UserBlacklist entries as blackList inside the common code, msg and data
 * envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.UserBlacklist;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpBlackList extends BaseResponse<RpBlackList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserBlacklist> blackList;
    }
}
