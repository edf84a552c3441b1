/*
 * Carries a video's id, URL and cover URL and implements Parcelable, so an instance can be passed
 * between Android components inside a Parcel.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class LittleVideo implements Parcelable {
    private String videoId;
    private String videoUrl;
    private String videoCoverUrl;

    /**
     * Declared explicitly because the Parcel constructor would otherwise leave no public no-arg
     * constructor.
     */
    public LittleVideo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the exact order the Parcel constructor reads them back, so reordering only
        // one side would mix up the fields.
        dest.writeString(this.videoId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoCoverUrl);
    }

    protected LittleVideo(Parcel in) {
        this.videoId = in.readString();
        this.videoUrl = in.readString();
        this.videoCoverUrl = in.readString();
    }

    /**
     * The Parcelable contract requires this static CREATOR field to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<LittleVideo> CREATOR = new Parcelable.Creator<LittleVideo>() {
        @Override
        public LittleVideo createFromParcel(Parcel source) {
            return new LittleVideo(source);
        }

        @Override
        public LittleVideo[] newArray(int size) {
            return new LittleVideo[size];
        }
    };
}
