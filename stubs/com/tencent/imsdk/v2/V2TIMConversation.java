// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** One user's C2C conversation with another user: its messages, oldest first, and unread count. */
public class V2TIMConversation {
    private final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    /** The other party. */
    public String getUserID() {
        return userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The newest message, or null when there is none. */
    public V2TIMMessage getLastMessage() {
        synchronized (V2TIMManager.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** The nickname on the peer's newest message, else the peer's profile nickname, else the peer's id. */
    public String getShowName() {
        V2TIMMessage peer = lastFromPeer();
        String[] profile = V2TIMManager.profile(userID);
        return peer != null && peer.nickName != null ? peer.nickName : profile != null && profile[0] != null ? profile[0] : userID;
    }

    /** The avatar on the peer's newest message, else the peer's profile avatar, or null. */
    public String getFaceUrl() {
        V2TIMMessage peer = lastFromPeer();
        String[] profile = V2TIMManager.profile(userID);
        return peer != null ? peer.faceUrl : profile != null ? profile[1] : null;
    }

    private V2TIMMessage lastFromPeer() {
        synchronized (V2TIMManager.LOCK) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (userID.equals(messages.get(i).sender)) {
                    return messages.get(i);
                }
            }
        }
        return null;
    }

    long lastTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timestamp;
    }
}
