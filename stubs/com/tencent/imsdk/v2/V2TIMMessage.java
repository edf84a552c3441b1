// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

/**
 * A one-to-one (C2C) message of the in-process IM (see V2TIMManager). Made by the message
 * manager's createXxxMessage; sender, receiver and time are stamped when it is sent.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    final int elemType;
    /** The element of that type (a V2TIMTextElem, V2TIMCustomElem, ...). */
    private final Object elem;
    String sender;
    String receiver;
    /** Seconds since the epoch. */
    long timestamp;
    /** Order of sending across the whole IM; set when sent. */
    long seq;
    String nickName;
    String faceUrl;
    private String localCustomData;

    V2TIMMessage(int elemType, Object elem) {
        this.elemType = elemType;
        this.elem = elem;
        this.sender = V2TIMManager.loginUser;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public int getElemType() {
        return elemType;
    }

    /** Null unless this is a text message. */
    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    /** Null unless this is a custom message. */
    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    /** Null unless this is a picture message. */
    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    /** Null unless this is a voice message. */
    public V2TIMSoundElem getSoundElem() {
        return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the conversation, seen from the logged-in user. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** True when the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.loginUser);
    }

    /** The sender's nickname, from V2TIMManager.setUserProfile; null if none was set. */
    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Data kept only on this device, never sent. */
    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
