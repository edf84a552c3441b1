/*
 * Presenter for the customer-service chat screen. It loads message pages, marks a session as read,
 * sends text, image, audio and emoji messages, and loads session and agent info. Each request goes
 * through the model, except the agent lookup, which goes through the HttpModelUtil singleton.
 * Every callback forwards its result to the view only when the view reference is non-null. On
 * failure, most callbacks call a view failure method before delegating to the base handler. Retry
 * repeats the same call with the same callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityCustomerServiceChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityCustomerServiceChatModel;
import com.lanveza.meet.util.HttpModelUtil;

import java.util.List;

public class ActivityCustomerServiceChatPresenter extends BasePresenter<ActivityCustomerServiceChatModel, ActivityCustomerServiceChatContract.View> {

    /**
     * 加载消息列表
     */
    public void loadMessages(String session, final int pageIndex) {
        // One page of messages is requested per call, and the list is passed to loadMessageSuccess
        // as received; merging pages is left to the view.
        mModel.loadMessageList(session, pageIndex, new ResponseCallBack<List<CustomerServiceMessage>>() {
            @Override
            public void onSuccess(List<CustomerServiceMessage> o) {
                if (mRootView != null) {
                    mRootView.loadMessageSuccess(o);
                }

            }

            // The view's failure method runs first, then the base handler's boolean result is
            // returned unchanged, so whatever that result controls still happens after the view
            // has reacted.
            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadMessageFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMessageList(session, pageIndex, this);
                }
            }
        });
    }

    /**
     * Success is ignored here, and a failure is reported through loadMessageFailed, so the view
     * sees a failed read-mark the same way it sees a failed page load.
     */
    public void readSession(String session){
        mModel.readSession(session, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String o) {
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadMessageFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.readSession(session, this);
                }
            }
        });
    }

    /**
     * 发送图片消息
     */
    public void sendMessagePic(Long sendId, Long receiveId, String pic) {
        // Image, audio, text and emoji sends each have their own success and failure view methods,
        // so the view can update the message that matches the type it sent.
        mModel.sendMessagePic(sendId, receiveId, pic, new ResponseCallBack<CustomerServiceMessage>() {
            @Override
            public void onSuccess(CustomerServiceMessage o) {
                if (mRootView != null) {
                    mRootView.sendMessagePicSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.sendMessagePicFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendMessagePic(sendId, receiveId, pic, this);
                }
            }
        });
    }


    /**
     * 发送语音消息
     */
    public void sendMessageAudio(Long sendId, Long receiveId, String mediaUrl, int duration) {
        // The media URL and duration are passed through unchanged; a retry resends with the same
        // values rather than reading them again.
        mModel.sendMessageAudio(sendId, receiveId, mediaUrl, duration, new ResponseCallBack<CustomerServiceMessage>() {
            @Override
            public void onSuccess(CustomerServiceMessage o) {
                if (mRootView != null) {
                    mRootView.sendMessageAudioSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.sendMessageAudioFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendMessageAudio(sendId, receiveId, mediaUrl, duration, this);
                }
            }
        });
    }

    /**
     * 发送文本消息
     */
    public void sendMessageText(Long sendId, Long receiveId, String text) {
        // Each send returns the server's CustomerServiceMessage, which the view receives in place
        // of the text it submitted.
        mModel.sendMessageText(sendId, receiveId, text, new ResponseCallBack<CustomerServiceMessage>() {
            @Override
            public void onSuccess(CustomerServiceMessage o) {
                if (mRootView != null) {
                    mRootView.sendMessageTextSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.sendMessageTextFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendMessageText(sendId, receiveId, text, this);
                }
            }
        });
    }


    /**
     * 发送表情包消息
     */
    public void sendMessageEmoji(Long sendId, Long receiveId, String emoji) {
        mModel.sendMessageEmoji(sendId, receiveId, emoji, new ResponseCallBack<CustomerServiceMessage>() {
            @Override
            public void onSuccess(CustomerServiceMessage o) {
                if (mRootView != null) {
                    mRootView.sendMessageEmojiSuccess(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.sendMessageEmojiFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.sendMessageEmoji(sendId, receiveId, emoji, this);
                }
            }
        });
    }


    /**
     * When the request succeeds, loadMessage takes precedence over the dialog flag. For example,
     * (true, true) and (true, false) both go to loadChatInfoSuccessForMessage, (false, true) goes
     * to loadChatInfoSuccess, and (false, false) goes to loadChatInfoSuccessNoDialog. On failure
     * no view method is called.
     */
    public void loadChatSessionInfo(Long senderId, Long receiverId, boolean loadMessage, boolean isLoadMessageForShowLoadingDialog) {
        mModel.loadChatSessionInfo(senderId, receiverId, new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo o) {
                if (mRootView != null) {
                    if (loadMessage) {
                        mRootView.loadChatInfoSuccessForMessage(o);
                    } else if (isLoadMessageForShowLoadingDialog) {
                        mRootView.loadChatInfoSuccess(o);
                    } else {
                        mRootView.loadChatInfoSuccessNoDialog(o);
                    }
                }

            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadChatSessionInfo(senderId, receiverId, this);
                }
            }
        });
    }


    /**
     * Agent info is fetched through the shared HttpModelUtil instance instead of the model, and a
     * failure shows the server message through showMessage.
     */
    public void getServicerUserInfo(Long userId) {
        HttpModelUtil.getInstance().getBaseUserInfo(userId, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo o) {
                if (mRootView != null) {
                    mRootView.servicerUserInfo(o);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.showMessage(msg);
                }
                return super.onFailed(code, msg);
            }

            // Retry goes straight to the singleton, so unlike the model-based retries it does not
            // depend on the model reference still being set.
            @Override
            public void retry() {
                HttpModelUtil.getInstance().getBaseUserInfo(userId, this);
            }
        });
    }
}
