// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Makes, sends, lists and deletes C2C messages of the in-process IM (see V2TIMManager). */
public class V2TIMMessageManager {
    /** Error code for calls made while nobody is logged in. */
    static final int NOT_LOGGED_IN = 6014;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    /** A picture message of the file at imagePath. */
    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /** A voice message of the recording at soundPath, duration seconds long. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /** Sends msg from the logged-in user to receiver; the callback runs before this returns. */
    public void sendMessage(V2TIMMessage msg, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        // Takes no group id, priority or offline push info, which the SDK's sendMessage also
        // takes.
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (receiver == null || receiver.isEmpty()) {
            V2TIMManager.fail(callback, 6017, "invalid receiver");
            return;
        }
        msg.sender = self;
        msg.receiver = receiver;
        V2TIMManager.route(msg);
        if (callback != null) {
            callback.onSuccess(msg);
        }
        V2TIMManager.ServerCallback server = V2TIMManager.serverCallback;
        if (server != null) {
            server.afterSendMessage(self, receiver, msg);
        }
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void dispatch(V2TIMMessage msg) {
        V2TIMManager.onMain(() -> {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(msg);
            }
        });
    }

    /**
     * Up to count messages of the logged-in user's conversation with userID, newest first,
     * starting just before lastMsg (or at the newest when lastMsg is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            List<V2TIMMessage> all = V2TIMManager.conversation(self, userID).messages;
            // Sequence numbers, not positions, mark the place, so lastMsg may have been deleted since.
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                if (lastMsg == null || all.get(i).seq < lastMsg.seq) {
                    page.add(all.get(i));
                }
            }
        }
        callback.onSuccess(page);
    }

    /** Removes msg from the logged-in user's copy of the conversation only. */
    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.fail(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (V2TIMManager.LOCK) {
            V2TIMManager.conversation(self, msg.getUserID()).messages.remove(msg);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
