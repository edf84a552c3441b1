/*
 * Presenter for the chat screen. Each method starts one request on the model and passes a
 * ResponseCallBack that forwards a successful result to one matching view method. Failures fall
 * through to the base callback's default, and the view is not told. Retry re-issues the same model
 * call with the same arguments and the same callback object.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityChatModel;

public class ActivityChatPresenter extends BasePresenter<ActivityChatModel, ActivityChatContract.View> {


    /**
     * Session info for the sender and receiver pair goes only to onChatSessionInfoSuccess; if the
     * view reference is null when the reply arrives, the result is dropped.
     */
    public void loadChatSessionInfo(Long senderId, Long receiverId) {
        mModel.loadChatSessionInfo(senderId, receiverId, new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo o) {
                if (mRootView != null) {
                    mRootView.onChatSessionInfoSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            // Passing this reuses the same anonymous callback, so a retried request reports to the
            // same view method and can itself be retried again; nothing is sent if the model
            // reference has become null.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadChatSessionInfo(senderId, receiverId, this);
                }
            }
        });
    }

    /**
     * 获取用户聊天技能的列表
     */
    public void getUserChatSkillList(Long userId) {
        // The skill list comes back as a raw String and is handed to the view unparsed, so the
        // view must interpret its format.
        mModel.getUserChatSkillList(userId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if(mRootView != null){
                    mRootView.userChatSkillListSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getUserChatSkillList(userId, this);
                }
            }
        });
    }

    /**
     * 编辑用户聊天技能列表
     */
    public void editUserChatSkillList(String chatSkillList) {
        // On success the view first receives the server response and then a fixed success message,
        // in that order; a failure shows nothing through this presenter.
        mModel.editUserChatSkillList(chatSkillList, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if(mRootView != null){
                    mRootView.editChatSkillSuccess(o);
                    mRootView.showMsg("编辑成功！");
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.editUserChatSkillList(chatSkillList, this);
                }
            }
        });
    }

    /**
     * 获取双方的关系值
     */
    public void getLoveValue(Long targetId){
        // The relationship value for targetId is pushed to freshLoveValue; as elsewhere in this
        // class, a failure gives the view no callback.
        mModel.getLoveValue(targetId, new ResponseCallBack<LoveValue>() {
            @Override
            public void onSuccess(LoveValue o) {
                if(mRootView != null){
                    mRootView.freshLoveValue(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if(mModel != null){
                    mModel.getLoveValue(targetId, this);
                }
            }
        });
    }
}
