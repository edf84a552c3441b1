/*
 * Presenter for an interest detail screen. It loads a post by id, signs the user up, reads follow
 * status, and adds or removes a follow. Each method issues one model request whose success goes to
 * a dedicated view method. Every failure goes to the shared apiFailure(code, msg) before the base
 * handler runs. Retry repeats the same model call with the same arguments while the model
 * reference is set.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityInterestDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityInterestDetailModel;

public class ActivityInterestDetailPresenter extends BasePresenter<ActivityInterestDetailModel, ActivityInterestDetailContract.View> {

    /**
     * 获取发布内容按照id
     */
    public void getPublishContentById(Long id){
        // The loaded PublishContent is handed to the view as is; a null view reference at reply
        // time drops the result.
        mModel.getPublishContentById(id, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent o) {
                if(mRootView != null){
                    mRootView.getPublishContentByIdSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if(mRootView != null){
                    // All five requests in this class report failure through this one view method,
                    // so the code and message alone have to tell the view which action failed.
                    mRootView.apiFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.getPublishContentById(id, this);
                }
            }
        });
    }

    /**
     * 报名
     */
    public void signUp(Long id){
        // The sign-up result is typed SignUp and goes to signUpSuccess; a retry signs up again for
        // the same id.
        mModel.signUp(id, new ResponseCallBack<SignUp>() {
            @Override
            public void onSuccess(SignUp o) {
                if(mRootView != null){
                    mRootView.signUpSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if(mRootView != null){
                    mRootView.apiFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.signUp(id, this);
                }
            }
        });
    }

    /**
     * 获取关注状态
     */
    public void getAttentionStatus(long id){
        // The id arrives as a primitive long and is autoboxed for the model call; the status comes
        // back as an Integer whose meaning is left to the view.
        mModel.attentionStatus(id, new ResponseCallBack<Integer>() {
            @Override
            public void onSuccess(Integer o) {
                if(mRootView != null){
                    mRootView.getAttentionStatusSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if(mRootView != null){
                    mRootView.apiFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.attentionStatus(id, this);
                }
            }
        });
    }

    /**
     * 添加关注
     */
    public void addAttention(Long attentionId, int onlyVisit){
        // onlyVisit is forwarded unchanged to both the add and cancel requests, and each request
        // reports success through its own view method with the server's String reply.
        mModel.addAttention(attentionId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if(mRootView != null){
                    mRootView.addAttentionSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if(mRootView != null){
                    mRootView.apiFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.addAttention(attentionId, onlyVisit, this);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelAttention(Long attentionId, int onlyVisit){
        // Cancelling mirrors adding: same arguments, a separate success method, and the same
        // shared failure path.
        mModel.cancelAttention(attentionId, onlyVisit, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if(mRootView != null){
                    mRootView.cancelAttentionSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if(mRootView != null){
                    mRootView.apiFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.cancelAttention(attentionId, onlyVisit, this);
                }
            }
        });
    }
}
