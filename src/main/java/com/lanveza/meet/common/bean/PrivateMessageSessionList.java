/*
 * Holds a summary of one private-message conversation (peer, unread count, latest content, update
 * time and its messages) and turns it into an Android Parcel and back, so both sides must keep the
 * same field order.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class PrivateMessageSessionList implements Parcelable {
    private String sessionId;
    private Long peerId;
    private String peerPhotos;
    private String peerNickname;
    private int unReadCount;
    private String latestMessageContent;
    private String updateTime;
    private ArrayList<PrivateMessage> messages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        // writeValue is used because peerId is a boxed Long that may be null, which writeLong
        // could not carry.
        dest.writeValue(this.peerId);
        dest.writeString(this.peerPhotos);
        dest.writeString(this.peerNickname);
        dest.writeInt(this.unReadCount);
        dest.writeString(this.latestMessageContent);
        dest.writeString(this.updateTime);
        // Needs PrivateMessage to be Parcelable; the list is rebuilt through
        // PrivateMessage.CREATOR.
        dest.writeTypedList(this.messages);
    }

    public PrivateMessageSessionList() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering only one side would
     * put values into the wrong fields.
     */
    protected PrivateMessageSessionList(Parcel in) {
        this.sessionId = in.readString();
        // Returns the Long, or null, written by writeValue.
        this.peerId = (Long) in.readValue(Long.class.getClassLoader());
        this.peerPhotos = in.readString();
        this.peerNickname = in.readString();
        this.unReadCount = in.readInt();
        this.latestMessageContent = in.readString();
        this.updateTime = in.readString();
        this.messages = in.createTypedArrayList(PrivateMessage.CREATOR);
    }

    /**
     * Used by the framework to rebuild instances, and to allocate arrays of them.
     */
    public static final Parcelable.Creator<PrivateMessageSessionList> CREATOR = new Parcelable.Creator<PrivateMessageSessionList>() {
        @Override
        public PrivateMessageSessionList createFromParcel(Parcel source) {
            return new PrivateMessageSessionList(source);
        }

        @Override
        public PrivateMessageSessionList[] newArray(int size) {
            return new PrivateMessageSessionList[size];
        }
    };
}
