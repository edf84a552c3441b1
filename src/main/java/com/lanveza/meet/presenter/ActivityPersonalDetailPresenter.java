/*
 * Loads and changes a user's relationship data: the public profile, the follow status, follow,
 * unfollow, and sign-up to a published item. Each method calls one model method with an anonymous
 * ResponseCallBack. That callback sends success to a matching view method and failures to
 * onApiFailure, skipping both when mRootView is null. The one-argument addAttention overload is
 * silent: it ignores success and leaves failures to the default handling. Retries resend the
 * captured arguments with the same callback instance.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityPersonalDetailContract;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityPersonalDetailModel;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;

public class ActivityPersonalDetailPresenter extends
        BasePresenter<ActivityPersonalDetailModel, ActivityPersonalDetailContract.View> {

    /**
     * 获取外部用户信息
     *
     * @param userId
     */
    public void getOpenUserInfo(long userId) {
        // userId is a primitive long here, so it cannot be null, unlike the Long ids taken by the
        // follow and sign-up methods.
        mModel.getOpenUserInfo(userId, new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
            @Override
            public void onSuccess(RpOpenUserInfo.ResponseData result) {
                if (mRootView != null) {
                    mRootView.getOpenUserInfoSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.getOpenUserInfo(userId, this);
            }
        });
    }

    /**
     * 获取关注状态
     *
     * @param targetId
     */
    public void getAttentionStatus(long targetId) {
        // The status arrives as a boxed Integer and is passed to the view unchanged; this
        // presenter does not interpret its values.
        mModel.attentionStatus(targetId, new ResponseCallBack<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (mRootView != null) {
                    mRootView.getAttentionStatusSuccess(integer);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.attentionStatus(targetId, this);
            }
        });
    }

    /**
     * 关注
     *
     * @param targetId
     */
    public void addAttention(Long targetId, int onlyVisit) {
        // onlyVisit is an int code that goes to the model as given and is repeated unchanged on
        // retry.
        mModel.addAttention(targetId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.addAttentionSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.addAttention(targetId, onlyVisit, this);
            }
        });
    }

    /**
     * For callers that need no view update: it sends OnlyVisitEnum.YES's code as onlyVisit, and
     * nothing is reported to the view.
     */
    public void addAttention(Long targetId) {
        mModel.addAttention(targetId, OnlyVisitEnum.YES.getCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.addAttention(targetId, YesOrNoEnum.YES.getTypeCode(), this);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param targetId
     */
    public void cancelAttention(Long targetId, int onlyVisit) {
        // Mirrors the two-argument addAttention, with success going to cancelAttentionSuccess and
        // the same onlyVisit code repeated on retry.
        mModel.cancelAttention(targetId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.cancelAttentionSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.cancelAttention(targetId, onlyVisit, this);
            }
        });
    }

    /**
     * The SignUp result goes straight to signUpSuccess without being inspected here.
     */
    public void signUp(Long publishContentId) {
        mModel.signUp(publishContentId, new ResponseCallBack<SignUp>() {
            @Override
            public void onSuccess(SignUp result) {
                if (mRootView != null) {
                    mRootView.signUpSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // This retry checks mModel before resending the captured publishContentId.
                if (mModel != null){
                    mModel.signUp(publishContentId, this);
                }
            }
        });
    }
}
