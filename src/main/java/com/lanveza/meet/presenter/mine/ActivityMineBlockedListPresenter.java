/*
 * Lists the users the current user has blocked, page by page, and removes one of them by ID. Each
 * operation has its own pair of view methods for success and failure. Both follow the same shape:
 * call the model with an anonymous ResponseCallBack, notify mRootView only when it is non-null,
 * return the base callback's onFailed result, and retry with the same captured arguments.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineBlockedListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineBlockedListModel;

import java.util.List;

public class ActivityMineBlockedListPresenter extends BasePresenter<ActivityMineBlockedListModel, ActivityMineBlockedListContract.View> {

    /**
     * targetId is a boxed Long passed to the model unchanged; on success the view receives the
     * String the model returns.
     */
    public void removeBlackList(Long targetId) {
        mModel.removeBlackList(targetId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) {
                    mRootView.removeBlackListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.removeBlackListFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry resends removal for the same captured targetId.
                mModel.removeBlackList(targetId, this);
            }
        });
    }

    /**
     * pageIndex is fixed in the callback, so a retry for page 3 fetches page 3 again.
     */
    public void myBlackList(int pageIndex) {
        mModel.myBlackList(pageIndex, new ResponseCallBack<List<UserBlacklist>>() {
            @Override
            public void onSuccess(List<UserBlacklist> data) {
                if (mRootView != null) {
                    mRootView.myBlackListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.myBlackListFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resends the same page request with this callback.
                mModel.myBlackList(pageIndex, this);
            }
        });
    }
}
