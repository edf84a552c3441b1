/*
 * Builds synthetic conversation entries for three kinds of in-app events and pushes each one into
 * the Tencent UIKit conversation list. Every method takes the same path. It copies the title,
 * icon, time and unread count from the event into a fresh ConversationInfo and wraps one line of
 * event text as a text message for the preview. It then passes a one-element list to the
 * ConversationManagerKit singleton. The methods differ only in the fixed id string and in which
 * nested event field supplies the preview text.
 */
package com.lanveza.meet.im.util;

import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomConversationUpdateUtil {

    /**
     * The id "notice" is fixed, so every notice event yields an entry with the same conversation
     * id. event.getNotice() must be non-null, or building the preview throws a
     * NullPointerException.
     */
    public static void onNoticeUpdate(NoticeEvent event) {
        List<ConversationInfo> list = new ArrayList<>();
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setTitle(event.getTitle());
        conversationInfo.setIconUrlList(Arrays.asList(event.getNoticeIcon()));
        conversationInfo.setConversationId("notice");
        conversationInfo.setId("notice");
        // All three builders use the same type value 2.
        conversationInfo.setType(2);
        conversationInfo.setLastMessageTime(event.getLastMessageTime());
        conversationInfo.setLastMessage(MessageInfoUtil.buildTextMessage(event.getNotice().getTitle()));
        conversationInfo.setUnRead(event.getUnreadCount());

        //添加到会话列表
        list.add(conversationInfo);
        // The list always holds exactly this one entry.
        ConversationManagerKit.getInstance().onRefreshConversation(list);
    }

    /**
     * Uses the fixed id "notification", and the preview comes from the system alert's content
     * rather than a title; getSystemAlert() must be non-null.
     */
    public static void onSystemAlertUpdate(SystemAlertEvent event) {
        List<ConversationInfo> list = new ArrayList<>();
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setTitle(event.getTitle());
        conversationInfo.setIconUrlList(Arrays.asList(event.getNoticeIcon()));
        conversationInfo.setConversationId("notification");
        conversationInfo.setId("notification");
        conversationInfo.setType(2);
        conversationInfo.setLastMessageTime(event.getLastMessageTime());
        conversationInfo.setLastMessage(MessageInfoUtil.buildTextMessage(event.getSystemAlert().getContent()));
        conversationInfo.setUnRead(event.getUnreadCount());

        //添加到会话列表
        list.add(conversationInfo);
        ConversationManagerKit.getInstance().onRefreshConversation(list);
    }

    /**
     * Uses the fixed id "income", and the preview text comes from
     * getIncomeTips().getTipsContent(), so getIncomeTips() must be non-null.
     */
    public static void onIncomeAlertUpdate(IncomeTipsEvent event) {
        List<ConversationInfo> list = new ArrayList<>();
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setTitle(event.getTitle());
        conversationInfo.setIconUrlList(Arrays.asList(event.getNoticeIcon()));
        conversationInfo.setConversationId("income");
        conversationInfo.setId("income");
        conversationInfo.setType(2);
        conversationInfo.setLastMessageTime(event.getLastMessageTime());
        conversationInfo.setLastMessage(MessageInfoUtil.buildTextMessage(event.getIncomeTips().getTipsContent()));
        conversationInfo.setUnRead(event.getUnreadCount());

        //添加到会话列表
        list.add(conversationInfo);
        ConversationManagerKit.getInstance().onRefreshConversation(list);
    }

}
