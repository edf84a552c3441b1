/*
 * Typed response whose payload carries a notice list, a notice event and one separately held
 * forced notice.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.event.NoticeEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing also include the inherited base response fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNoticeList extends BaseResponse<RpNoticeList.ResponseData>{
    @Data
    public class ResponseData {
        List<Notice> noticeList;
        NoticeEvent noticeEvent;
        Notice forceNotice;
    }
}
