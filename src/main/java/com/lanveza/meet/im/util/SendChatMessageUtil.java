/*
 * Sends outgoing chat messages by two routes. Plain one-to-one text goes directly through
 * V2TIMManager, and custom emoji messages go through the chat layout's ChatManager. Neither method
 * reports the outcome to its caller.
 */
package com.lanveza.meet.im.util;

import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.CustomMessageEmoji;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class SendChatMessageUtil {
    private static final String TAG = SendChatMessageUtil.class.getSimpleName();

    public static void sendTxtMessage(String userId, String txt) {

        // The text goes as a one-to-one message to the user with this id. Success and failure are
        // only logged, so a caller cannot react to a failed send.
        V2TIMManager.getInstance().sendC2CTextMessage(txt, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "发送消息失败=" + code + "===" + desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "发送聊天消息成功");
            }
        });
    }

    public static void sendCustomEmojiMessage(ChatLayout chatLayout, ChatInfo chatInfo, CustomMessageEmoji customMessageEmoji) {

        // The emoji object is serialized to a JSON string and stored as messageContent, and then
        // the whole bean is serialized again. The payload therefore carries JSON nested as a
        // string inside JSON.
        CustomMessageBean customMessageBean = CustomMessageBean.builder()
                .messageType(CustomMessageType.EMOJI.getCode())
                .messageContent(JsonUtil.toJson(customMessageEmoji))
                .build();
        String json = JsonUtil.toJson(customMessageBean);
        // 消息发送
        MessageInfo info = MessageInfoUtil.buildCustomEmojiMessage(json);
        // The callback passed is null, so the send result is not observed here.
        chatLayout.getChatManager().sendMessage(info, true, null);

        chatLayout.setChatInfo(chatInfo);
    }

}
