/*
 * Holds one customer-service chat message: the sender and receiver, text, emoji, picture, voice or
 * video content, and the payment, reply and read flags, so it can be passed between Android
 * components. Lombok generates the accessors, equals, hashCode, toString and the no-argument
 * constructor. The protected Parcel constructor and writeToParcel must handle the fields in the
 * same fixed order, and CREATOR rebuilds instances from that stream. Any field that is added or
 * moved must change in both places identically.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CustomerServiceMessage implements Parcelable {
    private Long id;
    private Long senderUserId;
    private String senderNickName;
    private String senderPhotos;
    private Long receiverUserId;
    private String receiverNickName;
    private String receiverPhotos;
    private String content;        //聊天文本
    // 表情相关
    private String emojiContent;
    private String emojiId;
    private int emojiType;
    private String emojiImageId;
    private int emojiImageWidth;
    private int emojiImageHeight;
    private boolean emojiImageIsAnimated;

    private String picture;      //聊天图片消息
    private String sound;        //语音
    private String video;        //视频
    private int soundDuration; //语音时长
    private String sessionId;    //客服 sessionId
    private Integer isFreeMessage; //是否强制免费消息、1：强制免费、0：强制收费
    private Integer isUserPayment; //是否已收费、1:已收费、0：未收费
    private Integer isReply;       //是否客服已回复  1：已回复、0：客服未回复
    private Integer isRead;        //是否已读、1：已读、0：未读
    private String createTime;
    private String updateTime;
    //用作判断语音下载的工具
    private String soundLocalPath;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so one mismatch shifts every later value. The boxed Long and Integer fields use
     * readValue, which keeps a null as null where readInt could not.
     */
    protected CustomerServiceMessage(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        senderUserId = (Long) in.readValue(Long.class.getClassLoader());
        senderNickName = in.readString();
        senderPhotos = in.readString();
        receiverUserId = (Long) in.readValue(Long.class.getClassLoader());
        receiverNickName = in.readString();
        receiverPhotos = in.readString();
        content = in.readString();
        emojiContent = in.readString();
        emojiId = in.readString();
        emojiType = in.readInt();
        emojiImageId = in.readString();
        emojiImageWidth = in.readInt();
        emojiImageHeight = in.readInt();
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        emojiImageIsAnimated = in.readByte() != 0;
        picture = in.readString();
        sound = in.readString();
        video = in.readString();
        soundDuration = in.readInt();
        sessionId = in.readString();
        isFreeMessage = (Integer) in.readValue(Integer.class.getClassLoader());
        isUserPayment = (Integer) in.readValue(Integer.class.getClassLoader());
        isReply = (Integer) in.readValue(Integer.class.getClassLoader());
        isRead = (Integer) in.readValue(Integer.class.getClassLoader());
        createTime = in.readString();
        updateTime = in.readString();
        soundLocalPath = in.readString();
    }

    /**
     * Android requires a public static CREATOR on every Parcelable and uses it to rebuild single
     * objects and arrays from a Parcel.
     */
    public static final Creator<CustomerServiceMessage> CREATOR = new Creator<CustomerServiceMessage>() {
        @Override
        public CustomerServiceMessage createFromParcel(Parcel in) {
            return new CustomerServiceMessage(in);
        }

        @Override
        public CustomerServiceMessage[] newArray(int size) {
            return new CustomerServiceMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each boxed value, so a null id or flag survives the
        // round trip and matches readValue in the constructor.
        dest.writeValue(id);
        dest.writeValue(senderUserId);
        dest.writeString(senderNickName);
        dest.writeString(senderPhotos);
        dest.writeValue(receiverUserId);
        dest.writeString(receiverNickName);
        dest.writeString(receiverPhotos);
        dest.writeString(content);
        dest.writeString(emojiContent);
        dest.writeString(emojiId);
        dest.writeInt(emojiType);
        dest.writeString(emojiImageId);
        dest.writeInt(emojiImageWidth);
        dest.writeInt(emojiImageHeight);
        // Writes 1 for true and 0 for false.
        dest.writeByte((byte) (emojiImageIsAnimated ? 1 : 0));
        dest.writeString(picture);
        dest.writeString(sound);
        dest.writeString(video);
        dest.writeInt(soundDuration);
        dest.writeString(sessionId);
        dest.writeValue(isFreeMessage);
        dest.writeValue(isUserPayment);
        dest.writeValue(isReply);
        dest.writeValue(isRead);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // The local voice path is parceled too, so whether the voice file has been downloaded goes
        // along with the message.
        dest.writeString(soundLocalPath);
    }
}
