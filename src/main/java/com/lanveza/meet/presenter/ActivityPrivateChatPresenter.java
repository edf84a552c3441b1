/*
 * Connects the private chat screen to its model: each public method starts one model request and
 * passes an anonymous ResponseCallBack that forwards success or failure to the view. Each callback
 * captures the method's arguments, so retry can re-issue exactly the same request through the same
 * callback object. Results reach the view only while mRootView is non-null; otherwise they are
 * dropped. loadChatSessionInfo produces the session id that loadMessages takes as its key.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityPrivateChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityPrivateChatModel;
import com.lanveza.meet.net.http.responsebean.RpPrivateChatSessionInfo;

import java.util.List;

public class ActivityPrivateChatPresenter extends BasePresenter<ActivityPrivateChatModel, ActivityPrivateChatContract.View> {

    /**
     * Looks up the chat session with the given user and gives the view three fields unpacked from
     * the response's data object: session id, nickname and photos.
     */
    public void loadChatSessionInfo(Long userId) {
        mModel.loadChatSessionInfo(userId, new ResponseCallBack<RpPrivateChatSessionInfo>() {
            @Override
            public void onSuccess(RpPrivateChatSessionInfo result) {
                if (mRootView != null) {
                    mRootView.loadChatInfoSuccess(result.getData().getSessionId(), result.getData().getNickName(), result.getData().getPhotos());
                }
            }

            // Failure goes to loadMessageFailed, the same view hook loadMessages uses, so
            // session-lookup errors and message-load errors reach the view the same way; the
            // boolean returned comes from the base callback.
            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.loadMessageFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            // Re-sends the lookup for the same userId and passes this callback again, so a retried
            // request reports through the same handlers.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadChatSessionInfo(userId, this);
                }
            }
        });
    }

    /**
     * 加载私聊消息
     * @param sessionId
     * @param page
     */
    public void loadMessages(String sessionId, int page){
        // Requests one page of messages for the session; the page number is passed through
        // unchanged, so the caller keeps track of paging.
        mModel.loadPrivateMessageList(sessionId, page, new ResponseCallBack<List<PrivateMessage>>() {
            @Override
            public void onSuccess(List<PrivateMessage> result) {
                if (mRootView !=null){
                    mRootView.loadMessageSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView!=null){
                    mRootView.loadMessageFailed(result,message);
                }

                return super.onFailed(result, message);
            }

            // Retry reuses the captured sessionId and page, so it reloads the same page rather
            // than moving to the next one.
            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.loadPrivateMessageList(sessionId,page,this);
                }
            }
        });
    }
    /**
     * 发送文本
     */
    public void sendMessageText(Long targetUserId, String text){
        // Sends text to targetUserId; on success the view gets the PrivateMessage object the model
        // returns, not the raw text.
        mModel.sendPrivateMessageText(targetUserId, text, new ResponseCallBack<PrivateMessage>() {
            @Override
            public void onSuccess(PrivateMessage result) {
                if (mRootView != null) {
                    mRootView.sendPrivateMessageTextSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.sendPrivateMessageTextFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendPrivateMessageText(targetUserId, text, this);
                }
            }
        });
    }

    /**
     * 发送图片
     */
    public void sendMessagePic(Long targetUserId, String picUrl){
        // Same flow as sendMessageText, with picUrl as the payload and separate picture success
        // and failure hooks on the view, so the view can tell which kind of send finished.
        mModel.sendPrivateMessagePic(targetUserId, picUrl, new ResponseCallBack<PrivateMessage>() {
            @Override
            public void onSuccess(PrivateMessage result) {
                if (mRootView != null) {
                    mRootView.sendPrivateMessagePicSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.sendPrivateMessagePicFailed(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendPrivateMessagePic(targetUserId, picUrl, this);
                }
            }
        });
    }
}
