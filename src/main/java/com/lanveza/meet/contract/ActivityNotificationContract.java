/*
 * Declares the system-alert screen: marking one alert read by id, marking all alerts read, and
 * loading a page as an RpSystemAlert response, while the View takes a List<SystemAlert>.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpSystemAlert;

import java.util.List;

public interface ActivityNotificationContract {
    interface Model extends IModel {
        //一键已读
        void readAll(ResponseCallBack<String> responseCallBack);

        //标记为已读
        void readNotification(Long notificationId,ResponseCallBack<String> responseCallBack);

        //加载通知列表
        void loadNotificationList(int page, ResponseCallBack<RpSystemAlert> responseCallBack);

    }

    /**
     * Only mark-all has its own success callback, so readNotification's String result has no View
     * counterpart here.
     */
    interface View extends IView {
        //一键已读
        void readAllSuccess(String successMessage);

        //加载通知列表成功
        void loadNotificationSuccess(List<SystemAlert> systemAlertList);
        //加载通知列表失败
        void loadNotificationFailed(int code, String message);
        /**
         * Receives a SystemAlertEvent, a type that none of the Model methods deliver.
         */
        void loadNotificationEventSuccess(SystemAlertEvent systemAlertEvent);
    }
}
