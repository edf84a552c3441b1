// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.lanveza.meet.common.enums.CustomMessageType;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the open chat, shown in its MessageLayout: loads the history, sends, and, while
 * registered as a message listener (ChatLayout does so while on screen), appends the peer's new
 * messages and marks them read. Use on the main thread.
 */
public class ChatManagerKit extends V2TIMAdvancedMsgListener {
    private static final String MODULE = "ChatManagerKit";
    private final MessageLayout messageLayout;
    private final List<MessageInfo> messages = new ArrayList<>();
    private ChatInfo chatInfo;

    public ChatManagerKit(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
        messageLayout.setData(messages);
    }

    /** Switches to the chat with info's peer; the same peer again keeps the list as it is. */
    public void setChatInfo(ChatInfo info) {
        boolean same = chatInfo != null && chatInfo.getId().equals(info.getId());
        chatInfo = info;
        if (!same) {
            loadChatMessages();
        }
    }

    /** Reloads the whole conversation from the IM and marks it read. */
    public void loadChatMessages() {
        messages.clear();
        if (chatInfo != null) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> list) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        messages.add(MessageInfoUtil.convertTIMMessage2MessageInfo(list.get(i)));
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            V2TIMManager.getConversationManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
        messageLayout.refresh();
        messageLayout.scrollToEnd();
    }

    /**
     * Sends info to the chat's peer and puts it last in the list (a resent message moves there);
     * a failed one stays, marked failed. callBack may be null.
     */
    public void sendMessage(MessageInfo info, boolean retry, IUIKitCallBack callBack) {
        if (chatInfo == null) {
            if (callBack != null) {
                callBack.onError(MODULE, -1, "no chat open");
            }
            return;
        }
        messages.remove(info);
        messages.add(info);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                if (callBack != null) {
                    callBack.onSuccess(info);
                }
            }

            @Override
            public void onError(int code, String desc) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
        messageLayout.refresh();
        messageLayout.scrollToEnd();
    }

    /**
     * Redraws the list when it holds a custom message of this type whose content has this id, so
     * the message's drawer shows (and fetches) its new state.
     */
    public void onCustomMessageStatusUpdate(CustomMessageType type, String orderNo) {
        for (MessageInfo info : messages) {
            V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
            if (elem == null) {
                continue;
            }
            try {
                JSONObject bean = new JSONObject(new String(elem.getData(), StandardCharsets.UTF_8));
                if (bean.optInt("messageType") == type.getCode()
                        && new JSONObject(bean.optString("messageContent")).optString("id").equals(orderNo)) {
                    messageLayout.refresh();
                    return;
                }
            } catch (JSONException e) {
                // not a payload of this app: cannot match
            }
        }
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        if (chatInfo == null || !chatInfo.getId().equals(msg.getUserID())) {
            return;
        }
        messages.add(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
        V2TIMManager.getConversationManager().markC2CMessageAsRead(chatInfo.getId(), null);
        messageLayout.refresh();
        messageLayout.scrollToEnd();
    }
}
