/*
 * Data holds a list of PrivateMessageSessionList objects named sessionList; each element's type
 * carries the word List in its name.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PrivateMessageSessionList;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageSessionList extends BaseResponse<RpPrivateMessageSessionList.ResponseData> {

    @Data
    public class ResponseData {
        List<PrivateMessageSessionList> sessionList;
    }
}
