/*
 * Drives a notice list screen. loadNoticeList fetches one page filtered by type and splits the
 * response into a notice list and a notice event for the view. readNotice and readAllNotice mark
 * notices as read and report success through a listener supplied by the caller, not through the
 * view. List-load failures go to loadNoticeListFailed, while failures of the read calls get only
 * the default ResponseCallBack handling.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityNoticeContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityNoticeModel;
import com.lanveza.meet.net.http.responsebean.RpNoticeList;

public class ActivityNoticePresenter extends BasePresenter<ActivityNoticeModel, ActivityNoticeContract.View> {

    /**
     * 加载通知列表
     *
     */
    public void loadNoticeList(int pageIndex, NoticeTypeEnum typeEnum) {
        mModel.loadNoticeList(pageIndex, typeEnum, new ResponseCallBack<RpNoticeList>() {
            @Override
            public void onSuccess(RpNoticeList result) {
                if (mRootView != null) {
                    // The list and the event arrive in two separate view calls, list first, each
                    // behind its own null check.
                    mRootView.loadNoticeListSuccess(result.getData().getNoticeList());
                }

                if (mRootView != null) {
                    mRootView.loadNoticeEventSuccess(result.getData().getNoticeEvent());
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadNoticeListFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null){
                    // Retry requests the same page index and type captured from the original call.
                    mModel.loadNoticeList(pageIndex, typeEnum, this);
                }

            }
        });
    }


    /**
     * Success goes to readListener rather than mRootView, so the caller decides what to refresh.
     * The listener is called without a null check, so callers must pass one.
     */
    public void readNotice(Long noticeId, OnNoticeReadListener readListener){
        mModel.readNotice(noticeId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                readListener.onReadSuccess();
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                // The view is not told of the failure, and only the default handling runs.
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null){
                    mModel.readNotice(noticeId, this);
                }

            }
        });
    }


    /**
     * Marks every notice of the given type as read in one request, and reports success through the
     * same listener type as readNotice.
     */
    public void readAllNotice(NoticeTypeEnum typeEnum, OnNoticeReadListener readListener){
        mModel.readAllNotice(typeEnum, new ResponseCallBack<String>() {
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
                    mModel.readAllNotice(typeEnum, this);
                }

            }
        });
    }


    /**
     * A single-method callback that lets a read result go to whoever started the read instead of
     * the whole view.
     */
    public interface OnNoticeReadListener{
        void onReadSuccess();
    }

}
