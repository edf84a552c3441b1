/*
 * Holds one customer-service chat session (both participant ids, the sender's profile data, unread
 * count, latest preview and the message list) and converts it to and from an Android Parcel.
 * Lombok @Data supplies the accessors, and writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class CustomerServiceMessageSessionList implements Parcelable {

    /**
     * sessionId
     */
    private String sessionId;

    /**
     * 私信收信人id
     */
    private Long receiverId;

    /**
     * 私信发信人id
     */
    private Long senderId;

    /**
     * 发信人头像
     */
    private String senderPhotos;

    /**
     * 发信人昵称
     */
    private String senderNickname;

    /**
     * 私信未读数
     */
    private int unReadCount;

    /**
     * 最近一条消息内容
     */
    private String latestMessageContent;

    /**
     * 最近一次私信通信时间
     */
    private String updateTime;

    /**
     * 聊天列表
     */
    private ArrayList<CustomerServiceMessage> messages;

    public CustomerServiceMessageSessionList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        // writeValue is used instead of writeLong so that a null id survives, because the boxed
        // Long is written with a type tag. The constructor reads it back with readValue and a
        // cast.
        dest.writeValue(this.receiverId);
        dest.writeValue(this.senderId);
        dest.writeString(this.senderPhotos);
        dest.writeString(this.senderNickname);
        dest.writeInt(this.unReadCount);
        dest.writeString(this.latestMessageContent);
        dest.writeString(this.updateTime);
        // The list is written as typed CustomerServiceMessage entries, so that class has to be
        // Parcelable itself. createTypedArrayList in the constructor rebuilds the list through its
        // CREATOR.
        dest.writeTypedList(this.messages);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If one is swapped or
     * skipped, every later read lands on the wrong field's data.
     */
    protected CustomerServiceMessageSessionList(Parcel in) {
        this.sessionId = in.readString();
        this.receiverId = (Long) in.readValue(Long.class.getClassLoader());
        this.senderId = (Long) in.readValue(Long.class.getClassLoader());
        this.senderPhotos = in.readString();
        this.senderNickname = in.readString();
        this.unReadCount = in.readInt();
        this.latestMessageContent = in.readString();
        this.updateTime = in.readString();
        this.messages = in.createTypedArrayList(CustomerServiceMessage.CREATOR);
    }

    public static final Parcelable.Creator<CustomerServiceMessageSessionList> CREATOR = new Parcelable.Creator<CustomerServiceMessageSessionList>() {
        @Override
        public CustomerServiceMessageSessionList createFromParcel(Parcel source) {
            return new CustomerServiceMessageSessionList(source);
        }

        @Override
        public CustomerServiceMessageSessionList[] newArray(int size) {
            return new CustomerServiceMessageSessionList[size];
        }
    };
}
