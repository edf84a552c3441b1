/*
 * Holds one user's profile record and lets it travel between Android components as a Parcel. The
 * record covers identity, appearance, membership, location, pricing and presence fields.
 * writeToParcel flattens every field in one fixed order. The Parcel constructor, reached through
 * CREATOR, and readFromParcel read the fields back in that same order.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoOpen implements Parcelable {

    /**
     * Boxed fields like this one may be null; they go through writeValue and readValue, which
     * store a type tag, so null survives the round trip.
     */
    private Long id;
    private String nickname;
    private String mobile;
    private Integer gender;
    private String birthday;
    private String profession;
    private String incomeYear;
    private String car;
    private Integer height;
    private Integer weight;
    private String photos;
    private String characterLabel;
    private Integer vipGrade;
    /**
     * currentRole, onlineStatus and canVoice are primitives sent with writeInt, so they default to
     * 0 and can never be null.
     */
    private int currentRole;
    private Double creditScore;
    private String vipExpireTime;
    private Double latitude;
    private Double longitude;
    private Integer thumbUpCount;
    private Integer hasCertificate;
    private String skilled;
    private Long publishContentId;
    private Double commission;
    private Double originalCommission;
    private Double serviceHours;
    private String onlineTime;
    private int onlineStatus;
    private int canVoice;

    // 影子男友类型展示信息
    private String shadowLoverTypeDesc="";
    // 影子男友类型描述信息
    private String shadowLoverIntroduct="";

    /**
     * Parcelled as a typed list using LittleVideo's CREATOR; a null list is written as a null
     * marker and comes back as null, while an empty list comes back empty.
     */
    private List<LittleVideo> littleVideos;

    /**
     * Like the two fields above, this empty-string default applies only to objects built without a
     * parcel; the parcel readers overwrite it with whatever was written, null included.
     */
    private String updateTimeLabel="";

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel's order exactly; a
     * reordered, added or removed field shifts every later read and yields wrong values or a
     * ClassCastException.
     */
    protected UserInfoOpen(Parcel in) {
        // readValue returns the boxed object or null according to the tag writeValue stored, which
        // is why the result is cast rather than unboxed.
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        mobile = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        profession = in.readString();
        incomeYear = in.readString();
        car = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.readString();
        characterLabel = in.readString();
        vipGrade = (Integer) in.readValue(Integer.class.getClassLoader());
        currentRole = in.readInt();
        creditScore = (Double) in.readValue(Double.class.getClassLoader());
        vipExpireTime = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        thumbUpCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasCertificate = (Integer) in.readValue(Integer.class.getClassLoader());
        skilled = in.readString();
        publishContentId = (Long) in.readValue(Long.class.getClassLoader());
        commission = (Double) in.readValue(Double.class.getClassLoader());
        originalCommission = (Double) in.readValue(Double.class.getClassLoader());
        serviceHours = (Double) in.readValue(Double.class.getClassLoader());
        onlineTime = in.readString();
        onlineStatus = in.readInt();
        canVoice = in.readInt();

        // Any new field must be added at the same position here, in writeToParcel and in
        // readFromParcel.
        shadowLoverTypeDesc = in.readString();
        shadowLoverIntroduct = in.readString();
        littleVideos = in.createTypedArrayList(LittleVideo.CREATOR);
        updateTimeLabel = in.readString();
    }

    /**
     * Defines the wire order the constructor and readFromParcel depend on; flags are not used,
     * since no field needs special handling for return values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeValue(gender);
        dest.writeString(birthday);
        dest.writeString(profession);
        dest.writeString(incomeYear);
        dest.writeString(car);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeString(photos);
        dest.writeString(characterLabel);
        dest.writeValue(vipGrade);
        dest.writeInt(currentRole);
        dest.writeValue(creditScore);
        dest.writeString(vipExpireTime);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(thumbUpCount);
        dest.writeValue(hasCertificate);
        dest.writeString(skilled);
        dest.writeValue(publishContentId);
        dest.writeValue(commission);
        dest.writeValue(originalCommission);
        dest.writeValue(serviceHours);
        dest.writeString(onlineTime);
        dest.writeInt(onlineStatus);
        dest.writeInt(canVoice);

        dest.writeString(shadowLoverTypeDesc);
        dest.writeString(shadowLoverIntroduct);
        dest.writeTypedList(littleVideos);
        dest.writeString(updateTimeLabel);
    }

    /**
     * Performs the same reads as the constructor but refills this existing instance, so it must
     * change in step with writeToParcel whenever a field is added or moved.
     */
    public void readFromParcel(Parcel in){
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        mobile = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        profession = in.readString();
        incomeYear = in.readString();
        car = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.readString();
        characterLabel = in.readString();
        vipGrade = (Integer) in.readValue(Integer.class.getClassLoader());
        currentRole = in.readInt();
        creditScore = (Double) in.readValue(Double.class.getClassLoader());
        vipExpireTime = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        thumbUpCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasCertificate = (Integer) in.readValue(Integer.class.getClassLoader());
        skilled = in.readString();
        publishContentId = (Long) in.readValue(Long.class.getClassLoader());
        commission = (Double) in.readValue(Double.class.getClassLoader());
        originalCommission = (Double) in.readValue(Double.class.getClassLoader());
        serviceHours = (Double) in.readValue(Double.class.getClassLoader());
        onlineTime = in.readString();
        onlineStatus = in.readInt();
        canVoice = in.readInt();

        shadowLoverTypeDesc = in.readString();
        shadowLoverIntroduct = in.readString();
        littleVideos = in.createTypedArrayList(LittleVideo.CREATOR);
        updateTimeLabel = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero signals that no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Creator<UserInfoOpen> CREATOR = new Creator<UserInfoOpen>() {
        @Override
        public UserInfoOpen createFromParcel(Parcel in) {
            return new UserInfoOpen(in);
        }

        @Override
        public UserInfoOpen[] newArray(int size) {
            // Returns an array of the requested size with all slots null, used when an array of
            // these objects is unparcelled.
            return new UserInfoOpen[size];
        }
    };
}
