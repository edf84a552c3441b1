/*
 * Declares the notice screen's requests: marking one notice read, marking all notices of a
 * NoticeTypeEnum read, and loading a page of notices filtered by type. Loading yields an
 * RpNoticeList response object, but the View's success callback takes a List<Notice> instead of
 * that object.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpNoticeList;

import java.util.List;

public interface ActivityNoticeContract {
    interface Model extends IModel {
        //一键已读
        void readAllNotice(NoticeTypeEnum noticeTypeEnum,ResponseCallBack<String> responseCallBack);

        //标记为已读
        void readNotice(Long noticeId,ResponseCallBack<String> responseCallBack);

        //加载通知列表
        void loadNoticeList(int page, NoticeTypeEnum noticeTypeEnum,ResponseCallBack<RpNoticeList> responseCallBack);

    }

    interface View extends IView {
        //加载通知列表成功
        void loadNoticeListSuccess(List<Notice> noticeList);
        //加载通知列表失败
        void loadNoticeListFailed(int code, String message);
        /**
         * This is a separate entry for a NoticeEvent, outside the request/response pairs above,
         * and no Model method here delivers this type.
         */
        void loadNoticeEventSuccess(NoticeEvent noticeEvent);
    }
}
