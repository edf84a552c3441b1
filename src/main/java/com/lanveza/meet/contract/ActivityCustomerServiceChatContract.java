/*
 * Pairs a Model and a View for chatting with customer service. The Model loads session info and
 * paged message lists, sends text, emoji, picture and audio messages, and marks a session read.
 * Each of these returns its result through a ResponseCallBack rather than a return value. For each
 * send type and for message loading, the View has one success method and one failure method that
 * takes a code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface ActivityCustomerServiceChatContract {
  interface Model extends IModel {

    void loadChatSessionInfo(Long userId, Long customerServiceId, ResponseCallBack<CustomerServiceChatSessionInfo> callBack);

    void sendMessageText(Long userId, Long customerServiceId, String content, ResponseCallBack<CustomerServiceMessage> callBack);

    /**
     * Selects messages by a session id and a page, unlike the send methods, which take the user
     * and service ids.
     */
    void loadMessageList(String sessionId, int page, ResponseCallBack<List<CustomerServiceMessage>> callBack);

    void sendMessageEmoji(Long userId, Long customerServiceId, String emoji, ResponseCallBack<CustomerServiceMessage> callBack);

    void sendMessagePic(Long userId, Long customerServiceId, String url, ResponseCallBack<CustomerServiceMessage> callBack);

    /**
     * Audio travels as a string together with an int duration.
     */
    void sendMessageAudio(Long userId, Long customerServiceId, String audio, int duration, ResponseCallBack<CustomerServiceMessage> callBack);

    void readSession(String sessionId, ResponseCallBack<String> callBack);
  }


  interface View extends IView {

    void sendMessageTextSuccess(CustomerServiceMessage message);

    void sendMessageTextFailed(int code, String msg);

    void loadMessageSuccess(List<CustomerServiceMessage> messages);

    void loadMessageFailed(int code, String msg);

    void sendMessageEmojiSuccess(CustomerServiceMessage message);

    void sendMessageEmojiFailed(int code, String msg);

    void sendMessagePicSuccess(CustomerServiceMessage message);

    void sendMessagePicFailed(int code, String msg);

    void sendMessageAudioSuccess(CustomerServiceMessage message);

    void sendMessageAudioFailed(int code, String msg);

    /**
     * Three View methods below take the same session-info type, so a single load call can feed
     * different handling; this interface does not say which one runs.
     */
    void servicerUserInfo(UserInfo userInfo);
    void loadChatInfoSuccessNoDialog(CustomerServiceChatSessionInfo customerServiceChatSessionInfo);
    void loadChatInfoSuccessForMessage(CustomerServiceChatSessionInfo customerServiceChatSessionInfo);
    void loadChatInfoSuccess(CustomerServiceChatSessionInfo customerServiceChatSessionInfo);
  }
}
