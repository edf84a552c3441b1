// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows the app adds to the conversation list itself (by id: a new row with the same id
 * replaces the old) and the total unread count over those rows and the IM conversations.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<ConversationInfo> customConversations = new ArrayList<>();
    private volatile long unreadTotal;
    /** The conversation lists on screen, told when the app's own rows change. */
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void onRefreshConversation(List<ConversationInfo> list) {
        synchronized (customConversations) {
            for (ConversationInfo info : list) {
                customConversations.removeIf(old -> old.getId().equals(info.getId()));
                customConversations.add(info);
            }
        }
        updateUreadTotal();
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    /** A copy of the app's own rows. */
    List<ConversationInfo> getCustomConversations() {
        synchronized (customConversations) {
            return new ArrayList<>(customConversations);
        }
    }

    void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** Recounts the total unread count. */
    public void updateUreadTotal() {
        long[] total = {0};
        synchronized (customConversations) {
            for (ConversationInfo info : customConversations) {
                total[0] += info.getUnRead();
            }
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                total[0] += count;
            }

            @Override
            public void onError(int code, String desc) {
                // nobody logged in: no IM conversations to count
            }
        });
        unreadTotal = total[0];
    }
}
