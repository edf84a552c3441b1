/*
 * Serves a system alert screen with the same shape as the notice presenter. One paged load splits
 * its response into an alert list and an alert event for the view, and separate calls mark one
 * alert or all alerts as read. A single read reports through a listener supplied by the caller,
 * while readAll reports to the view. Neither read call tells the view about failures; both leave
 * those to the default ResponseCallBack handling.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityNotificationContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityNotificationModel;
import com.lanveza.meet.net.http.responsebean.RpSystemAlert;

public class ActivityNotificationPresenter extends BasePresenter<ActivityNotificationModel, ActivityNotificationContract.View> {

    /**
     * 加载通知列表
     *
     */
    public void loadNotificationList(int pageIndex) {
        // pageIndex is captured so that a retry asks for the same page.
        mModel.loadNotificationList(pageIndex, new ResponseCallBack<RpSystemAlert>() {
            @Override
            public void onSuccess(RpSystemAlert result) {
                if (mRootView != null) {
                    // The list is delivered first, then the event, each only while mRootView is
                    // non-null.
                    mRootView.loadNotificationSuccess(result.getData().getSystemAlertList());
                }

                if (mRootView != null) {
                    mRootView.loadNotificationEventSuccess(result.getData().getSystemAlertEvent());
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadNotificationFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null){
                    mModel.loadNotificationList(pageIndex, this);
                }

            }
        });
    }


    /**
     * Success goes to readListener, which is invoked without a null check, so a listener must be
     * supplied.
     */
    public void readNotification(Long systemAlertId, OnNotificationReadListener readListener){
        mModel.readNotification(systemAlertId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                readListener.onReadSuccess();
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null){
                    mModel.readNotification(systemAlertId, this);
                }
            }
        });
    }


    /**
     * Unlike the single read, this takes no listener and passes the server's string to
     * readAllSuccess on the view.
     */
    public void readAll() {
        mModel.readAll(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.readAllSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                // Failures skip the view and fall through to the default handling.
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null){
                    mModel.readAll(this);
                }
            }
        });

    }


    public interface OnNotificationReadListener{
        void onReadSuccess();
    }

}
