// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of an in-process IM: every user's C2C conversations live in memory here, a sent
 * message lands in both the sender's and the receiver's conversation (unread for the receiver),
 * and when the receiver is the logged-in user the message listeners hear of it on the main
 * thread. Another in-process party (a backend stand-in) hands messages to the logged-in user with
 * deliverIncoming, or between any two users with deliver, as the IM server's admin API does, and
 * hears of what the app sends through the server callback. Messages of the "administrator" account
 * are online messages: they reach the listeners and are kept in no conversation. There is no
 * server, so the user signature is not checked.
 */
public class V2TIMManager {
    static final Object LOCK = new Object();
    /** owner user id -> peer user id -> conversation; guarded by LOCK. */
    private static final Map<String, Map<String, V2TIMConversation>> BOXES = new HashMap<>();
    /** user id -> {nickname, face url}; guarded by LOCK. */
    private static final Map<String, String[]> PROFILES = new HashMap<>();
    static volatile String loginUser;
    /** The account whose messages are the server's online (cloud control) messages. */
    private static final String ADMINISTRATOR = "administrator";
    static volatile ServerCallback serverCallback;
    /** Last sequence number given to a message; guarded by LOCK. */
    private static long lastSeq;
    /** Told after a login or logout, as the SDK's conversation sync tells TUIKit's conversation list. */
    private static final List<Runnable> LOGIN_LISTENERS = new CopyOnWriteArrayList<>();

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, 6017, "invalid userID");
            return;
        }
        // Login takes effect at once and the callback runs before this returns, while the SDK
        // answers later, after its server has checked the signature.
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
        for (Runnable listener : LOGIN_LISTENERS) {
            listener.run();
        }
    }

    /** For the TUIKit stand-in's conversation list: runs the listener after each login and logout. */
    public static void addLoginListener(Runnable listener) {
        LOGIN_LISTENERS.add(listener);
    }

    public static void removeLoginListener(Runnable listener) {
        LOGIN_LISTENERS.remove(listener);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
        for (Runnable listener : LOGIN_LISTENERS) {
            listener.run();
        }
    }

    /** The logged-in user id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Returns nothing, while the SDK's sendC2CTextMessage returns the new message's id.
        MESSAGE_MANAGER.sendMessage(MESSAGE_MANAGER.createTextMessage(text), userID, callback);
    }

    /** The user's {nickname, face url} as last set, or null. */
    static String[] profile(String userID) {
        synchronized (LOCK) {
            return PROFILES.get(userID);
        }
    }

    /** Sets the nickname and avatar stamped on the messages this user sends from now on. */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        synchronized (LOCK) {
            PROFILES.put(userID, new String[]{nickName, faceUrl});
        }
    }

    /**
     * Hands msg (made with the message manager's createXxxMessage) to the logged-in user as if
     * fromUserID had sent it. Returns false, dropping it, when nobody is logged in.
     */
    public static boolean deliverIncoming(String fromUserID, V2TIMMessage msg) {
        String to = loginUser;
        if (to == null) {
            return false;
        }
        msg.sender = fromUserID;
        msg.receiver = to;
        route(msg);
        return true;
    }

    /**
     * Hands msg (made with the message manager's createXxxMessage) from fromUserID to toUserID,
     * whoever is logged in, as the IM server's admin API sends a message in a user's name: it is
     * kept in both users' conversations, and the listeners hear of it when toUserID is logged in.
     */
    public static void deliver(String fromUserID, String toUserID, V2TIMMessage msg) {
        msg.sender = fromUserID;
        msg.receiver = toUserID;
        route(msg);
    }

    /** What the IM server tells the app's backend (its after-send callback). */
    public interface ServerCallback {
        /** A user sent msg to toUserID through the SDK (not through deliver or deliverIncoming). */
        void afterSendMessage(String fromUserID, String toUserID, V2TIMMessage msg);
    }

    /** Sets the backend that hears of what users send (null: none). */
    public static void setServerCallback(ServerCallback callback) {
        serverCallback = callback;
    }

    /** Stores msg (sender and receiver set) in both parties' conversations and tells listeners. */
    static void route(V2TIMMessage msg) {
        msg.timestamp = System.currentTimeMillis() / 1000;
        synchronized (LOCK) {
            msg.seq = ++lastSeq;
            String[] profile = PROFILES.get(msg.sender);
            if (profile != null) {
                msg.nickName = profile[0];
                msg.faceUrl = profile[1];
            }
        }
        if (!ADMINISTRATOR.equals(msg.sender)) {
            store(msg);
        }
        if (msg.receiver.equals(loginUser) && !msg.sender.equals(loginUser)) {
            MESSAGE_MANAGER.dispatch(msg);
        }
    }

    private static void store(V2TIMMessage msg) {
        synchronized (LOCK) {
            conversation(msg.sender, msg.receiver).messages.add(msg);
            if (!msg.receiver.equals(msg.sender)) {
                V2TIMConversation in = conversation(msg.receiver, msg.sender);
                in.messages.add(msg);
                in.unreadCount++;
            }
        }
    }

    /** The conversation of owner with peer, made when missing; call holding LOCK. */
    static V2TIMConversation conversation(String owner, String peer) {
        Map<String, V2TIMConversation> box = BOXES.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        return box.computeIfAbsent(peer, V2TIMConversation::new);
    }

    /** The owner's conversations; call holding LOCK. */
    static Map<String, V2TIMConversation> box(String owner) {
        return BOXES.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
