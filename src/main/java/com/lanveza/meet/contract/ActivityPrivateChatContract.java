/*
 * Declares a one-to-one chat screen: loading a page of messages for a session, sending text or a
 * picture URL, and loading session details. Each send returns the created PrivateMessage to its
 * own success callback. Loading and each send also have their own failure callback with an HTTP
 * code and message, but session info has no failure callback.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpPrivateChatSessionInfo;

import java.util.List;

public interface ActivityPrivateChatContract {

    interface Model extends IModel{
        /**
         * The session is identified by a String here, while the send and session-info calls take a
         * Long id.
         */
        void loadPrivateMessageList(String sessionId,int page, ResponseCallBack<List<PrivateMessage>> responseCallBack);

        void sendPrivateMessageText(Long privateMessageSessionlId,String content, ResponseCallBack<PrivateMessage> responseCallBack);

        /**
         * Takes the picture as a URL string, not as image data or a file.
         */
        void sendPrivateMessagePic(Long privateMessageSessionlId,String picUrl, ResponseCallBack<PrivateMessage> responseCallBack);
        void loadChatSessionInfo(Long privateMessageSessionlId, ResponseCallBack<RpPrivateChatSessionInfo> responseCallBack);

    }

    interface View extends IView{
        void loadMessageSuccess(List<PrivateMessage> privateMessageList);
        void loadMessageFailed(int httpCode,String errorMessage);
        void sendPrivateMessageTextSuccess(PrivateMessage privateMessage);
        void sendPrivateMessageTextFailed(int httpCode,String errorMessage);

        void sendPrivateMessagePicSuccess(PrivateMessage privateMessage);
        void sendPrivateMessagePicFailed(int httpCode,String errorMessage);

        /**
         * Receives three Strings instead of the RpPrivateChatSessionInfo the Model delivers, and
         * the session id arrives as a String even though the send calls take a Long.
         */
        void loadChatInfoSuccess(String targetAvatar, String sendbirdUserId, String privateMessageSessionId);

    }
}
