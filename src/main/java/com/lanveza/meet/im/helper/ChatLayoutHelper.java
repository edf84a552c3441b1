/*
 * Hooks into the chat UI kit so that custom-element messages are drawn by this app's own
 * controllers. A caller passes a ChatLayout to customizeChatLayout, which stores it and installs
 * an inner draw listener on its message layout. For each message the listener builds a
 * CustomMessageBean. It prefers JSON cached in the message's local custom data over the converted
 * payload. The listener then switches on the bean's message type and parses the content JSON into
 * a type-specific bean. Each parsed bean goes to one static controller's onDraw, which inflates
 * and fills the bubble view.
 */
package com.lanveza.meet.im.helper;

import android.content.Context;

import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.CustomMessageAudio;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.CustomMessageEmoji;
import com.lanveza.meet.common.bean.CustomMessageGift;
import com.lanveza.meet.common.bean.CustomMessagePic;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.ServiceBuyHistory;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.im.helper.controller.CustomAppointmentTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomAudioTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomEmojiTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomGiftTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomOnlineMatchTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomPicTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomRedbagTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomRequestPhoneTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomServiceBuyTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomTipsTIMUIController;
import com.lanveza.meet.im.helper.controller.CustomUserInfoTIMUIController;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private static final String TAG = com.lanveza.meet.im.helper.ChatLayoutHelper.class.getSimpleName();
    private Context mContext;
    private ChatLayout chatLayout;
    private ChatInfo chatInfo;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Must run before messages render, since the listener reads the stored chatLayout on every
     * draw and passes it to each controller.
     */
    public void customizeChatLayout(final ChatLayout layout, ChatInfo chatInfo) {
        chatLayout = layout;
        this.chatInfo = chatInfo;
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }


    /**
     * Non-static inner class, so each instance reads the chatLayout field of the helper that
     * created it; reassigning that field affects later draws.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // 仅处理自定义消息元素(类型2)
            if (messageInfo.getTimMessage().getElemType() != 2) {
                return;
            }

            // The converted bean is only a default. When the message carries local custom data,
            // that JSON replaces it. The appointment controller writes that data after fetching
            // fresh status, so later draws show the stored status and not the original payload.
            CustomMessageBean messageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
            if (!StringUtil.empty(messageInfo.getTimMessage().getLocalCustomData())) {
                messageBean = JsonUtil.fromJson(messageInfo.getTimMessage().getLocalCustomData(), CustomMessageBean.class);
            }

            // A null bean means neither source could be parsed; the raw custom element bytes are
            // logged as a string so the payload can be inspected.
            if (messageBean == null) {
                LogUtil.e(TAG, "No Custom Data: " + new String(messageInfo.getTimMessage().getCustomElem().getData()));
                return;
            } else if (CustomMessageType.getByCode(messageBean.getMessageType()) == CustomMessageType.UNKNOWN) {
                LogUtil.w(TAG, "unsupported custom message: " + messageBean.getMessageType());
                return;
            }

            // Any exception from JSON parsing or a controller is caught and printed. A malformed
            // payload, such as a null Redbag, leaves that bubble undrawn instead of breaking the
            // whole list.
            try {
                LogUtil.d(TAG, "绘制自定义消息=" + messageBean.getMessageContent());
                // Each case parses the same content string into the bean its controller expects,
                // for example GIFT content into CustomMessageGift.
                switch (CustomMessageType.getByCode(messageBean.getMessageType())) {
                    case UNKNOWN:
                        break;
                    case TIPS:
                        // 贯穿
                    case CHAT_SKILL_TIPS:
                        CustomTipsTIMUIController.onDraw(viewGroup, messageBean.getMessageContent(), messageInfo, chatLayout);
                        break;
                    case EMOJI:
                        CustomEmojiTIMUIController.onDraw(viewGroup,
                                JsonUtil.fromJson(messageBean.getMessageContent(), CustomMessageEmoji.class), messageInfo, chatLayout);
                        break;
                    case GIFT:
                        CustomGiftTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), CustomMessageGift.class), messageInfo, chatLayout);
                        break;
                    case ONLINE_MATCH:
                        CustomOnlineMatchTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), UserInfo.class), messageInfo, chatLayout);
                        break;
                    case APPOINTMENT:
                        CustomAppointmentTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), Appointment.class), messageInfo, chatLayout);
                        break;
                    case PUBLISH_CONTENT:
                        CustomUserInfoTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), UserInfoOpen.class), messageInfo, chatLayout);
                        break;
                    case AUDIO:
                        CustomAudioTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), CustomMessageAudio.class), messageInfo, chatLayout);
                        break;
                    case PIC:
                        CustomPicTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), CustomMessagePic.class), messageInfo, chatLayout);
                        break;
                    // Red bags are routed by their own type code. Chat red bags get the red bag
                    // view, while the contact and WX types both use the request-phone view. Any
                    // other type draws nothing.
                    case REDBAG:
                        Redbag redbag = JsonUtil.fromJson(messageBean.getMessageContent(), Redbag.class);
                        RedbagTypeEnum redbagType = RedbagTypeEnum.getByCode(redbag.getType());
                        if (redbagType == RedbagTypeEnum.CHAT_REDBAG) {
                            CustomRedbagTIMUIController.onDraw(viewGroup, redbag, messageInfo, chatLayout);
                        } else if (redbagType == RedbagTypeEnum.CONTACT_REDBAG) {
                            CustomRequestPhoneTIMUIController.onDraw(viewGroup, redbag, messageInfo, chatLayout);
                        } else if (redbagType == RedbagTypeEnum.WX_REDBAG) {
                            CustomRequestPhoneTIMUIController.onDraw(viewGroup, redbag, messageInfo, chatLayout);
                        }
                        break;
                    case SERVICE_BUY:
                        CustomServiceBuyTIMUIController.onDraw(viewGroup, JsonUtil.fromJson(messageBean.getMessageContent(), ServiceBuyHistory.class), messageInfo, chatLayout);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
