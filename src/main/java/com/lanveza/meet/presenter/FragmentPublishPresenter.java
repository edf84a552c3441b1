/*
 * Loads the user's own published content and four paged sign-up lists through the model, and
 * passes each result or error to the view. Each method gives the model an anonymous
 * ResponseCallBack. Its onSuccess and onFailed call mRootView only when it is non-null, and
 * onFailed then returns whatever the base callback's onFailed returns. retry sends the same
 * request again with the same captured arguments and this same callback, so a retried response
 * goes through the same handlers. All four sign-up lists report to loadDataSuccess and
 * loadDataFailure, so the view call does not say which list a result belongs to.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentPublishContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentPublishModel;

import java.util.List;

public class FragmentPublishPresenter extends BasePresenter<FragmentPublishModel, FragmentPublishContract.View> {

    /**
     * 获取自己发布的内容列表
     */
    public void loadMyPublishContent() {
        // Success goes to loadPublishContentSuccess, but failure shares loadDataFailure with the
        // sign-up lists.
        mModel.loadMyPublishContent(new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                // A null mRootView means the result is dropped, not delivered, which avoids a
                // NullPointerException when no view is attached.
                if (mRootView != null) {
                    mRootView.loadPublishContentSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(errorCode, errorMsg);
                }
                // The view has already been told about the error; the boolean returned comes from
                // the base callback and is decided there.
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // The retry runs only while a model is present, and it reuses this callback
                // instance.
                if (null != mModel) {
                    mModel.loadMyPublishContent(this);
                }
            }
        });
    }

    /**
     * 加载等待确认报名列表
     */
    public void loadMyWaitConfirmSignUpList(int pageIndex) {
        // pageIndex is captured by the callback, so a retry fetches the same page: a failed
        // request for page 2 asks for page 2 again, not page 1.
        mModel.loadMyWaitConfirmSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // With no model the retry does nothing, the same guard used for the
                // published-content retry.
                if (mModel != null)
                    mModel.loadMyWaitConfirmSignUpList(pageIndex, this);
            }
        });
    }

    /**
     * 加载等待对方确认列表
     */
    public void loadMyRequestingSignUpList(int pageIndex) {
        // Same shape as the waiting-for-confirmation list, differing only in the model call.
        mModel.loadMyRequestingSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.loadMyRequestingSignUpList(pageIndex, this);
            }
        });
    }

    /**
     * 加载已完成的报名列表
     */
    public void loadMyCompleteSignUpList(int pageIndex) {
        // Same shape again; the page number is captured for retry.
        mModel.loadMyCompleteSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.loadMyCompleteSignUpList(pageIndex, this);
            }
        });
    }

    /**
     * 加载已取消的报名列表
     */
    public void loadMyCancelSignUpList(int pageIndex) {
        // Same shape again; cancelled-list results also arrive through loadDataSuccess.
        mModel.loadMyCancelSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> data) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.loadMyCancelSignUpList(pageIndex, this);
            }
        });
    }
}
