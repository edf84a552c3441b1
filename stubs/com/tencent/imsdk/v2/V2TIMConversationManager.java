// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The logged-in user's conversations of the in-process IM (see V2TIMManager). */
public class V2TIMConversationManager {
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    /** For the TUIKit stand-in's conversation list: runs the listener when a conversation is marked read. */
    public void addChangeListener(Runnable listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /**
     * A page of count conversations, most recent message first, starting at nextSeq (0 for the
     * first page). The callback runs before this returns.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMMessageManager.NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all;
        synchronized (V2TIMManager.LOCK) {
            all = new ArrayList<>(V2TIMManager.box(self).values());
            all.sort((a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        }
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    /**
     * The total reaches the callback before this returns; the SDK answers later, asynchronously.
     */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMMessageManager.NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        synchronized (V2TIMManager.LOCK) {
            for (V2TIMConversation conversation : V2TIMManager.box(self).values()) {
                total += conversation.unreadCount;
            }
        }
        callback.onSuccess(total);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMMessageManager.NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.conversation(self, userID).unreadCount = 0;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }
}
