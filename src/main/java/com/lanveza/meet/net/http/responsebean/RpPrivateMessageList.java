/*
 * Typed response whose payload holds a list of PrivateMessage entries.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PrivateMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageList extends BaseResponse<RpPrivateMessageList.ResponseData>{
    @Data
    public class ResponseData {
        /**
         * Private, so callers read it through the Lombok getter getMessageList.
         */
        private List<PrivateMessage> messageList;
    }
}
