/*
 * Holds one private chat message between a sender and a receiver: their ids, nicknames and avatar
 * addresses, text or picture content, a session id, a deleted flag and timestamps. Lombok
 * generates the accessors and value methods, and the Parcelable methods let the message travel
 * inside an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PrivateMessage implements Parcelable {

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is restated
     * here for plain construction.
     */
    public PrivateMessage() {
    }

    private Long id;               // 消息id
    private Long senderUserId;     // 发送人id
    private String senderNickName; // 发送人昵称
    private String senderPhotos;   // 发送人头像地址
    private Long receiverUserId;   // 接收人id
    private String receiverNickName;// 接收人昵称
    private String receiverPhotos; // 接收人头像地址
    private String content;        // 文本信息
    private String picture;        // 图片地址
    private String sessionId;      // 消息session id
    private int deleted;
    private String createTime;
    private String updateTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Long fields use writeValue, which stores a type tag, so a null id round-trips as
        // null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeValue(this.senderUserId);
        dest.writeString(this.senderNickName);
        dest.writeString(this.senderPhotos);
        dest.writeValue(this.receiverUserId);
        dest.writeString(this.receiverNickName);
        dest.writeString(this.receiverPhotos);
        dest.writeString(this.content);
        dest.writeString(this.picture);
        dest.writeString(this.sessionId);
        // deleted is a primitive, so writeInt suffices.
        dest.writeInt(this.deleted);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    /**
     * Reads must match writeToParcel field for field; adding or reordering a field on only one
     * side shifts every later read.
     */
    protected PrivateMessage(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.senderUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.senderNickName = in.readString();
        this.senderPhotos = in.readString();
        this.receiverUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.receiverNickName = in.readString();
        this.receiverPhotos = in.readString();
        this.content = in.readString();
        this.picture = in.readString();
        this.sessionId = in.readString();
        this.deleted = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android locates this static field to rebuild messages from a Parcel.
     */
    public static final Creator<PrivateMessage> CREATOR = new Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel source) {
            return new PrivateMessage(source);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
