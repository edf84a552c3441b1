// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/** Builds chat-list items around new or stored IM messages. */
public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    /** A custom message whose payload is data as UTF-8 bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** An emoji is sent as a custom message like any other; its JSON says it is an emoji. */
    public static MessageInfo buildCustomEmojiMessage(String data) {
        return buildCustomMessage(data);
    }

    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage msg) {
        return new MessageInfo(msg);
    }
}
