/*
 * Carries update details between screens as a Parcelable value. writeToParcel and the Parcel
 * constructor move the ten fields in one fixed order, and CREATOR rebuilds instances from that
 * stream. The public no-argument constructor leaves every field empty for the generated setters to
 * fill.
 */
package com.lanveza.meet.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 版本更新信息. Parcelable because it is passed to BrandUpgradeActivity in a Bundle.
 */
@Data
public class AppVersion implements Parcelable {

    /**
     * Strings start null and the switch codes start at 0.
     */
    public AppVersion() {
    }

    private String appVersionName;  // 最新版本名称
    private String versionDesc;     // 更新内容, HTML
    private String fileUrl;         // 安装包地址, empty means update through the app store
    private String appStoreUrl;     // 应用市场地址
    /**
     * The switches below hold YesOrNoEnum codes (1 是, 0 否).
     */
    private int isForceUpdate;
    private int isSilenceDownload;
    private int isBrandUpgrading;
    // 品牌升级页面内容
    private String brandUpgradingDescOne;
    private String brandUpgradingDescTwo;
    private String brandUpgradingAppIconUrl;

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in AppVersion(Parcel).
        dest.writeString(this.appVersionName);
        dest.writeString(this.versionDesc);
        dest.writeString(this.fileUrl);
        dest.writeString(this.appStoreUrl);
        dest.writeInt(this.isForceUpdate);
        dest.writeInt(this.isSilenceDownload);
        dest.writeInt(this.isBrandUpgrading);
        dest.writeString(this.brandUpgradingDescOne);
        dest.writeString(this.brandUpgradingDescTwo);
        dest.writeString(this.brandUpgradingAppIconUrl);
    }

    /**
     * Reads in exactly the write order; a new field must be added at the same place in both
     * methods, or every later field reads shifted values.
     */
    protected AppVersion(Parcel in) {
        this.appVersionName = in.readString();
        this.versionDesc = in.readString();
        this.fileUrl = in.readString();
        this.appStoreUrl = in.readString();
        this.isForceUpdate = in.readInt();
        this.isSilenceDownload = in.readInt();
        this.isBrandUpgrading = in.readInt();
        this.brandUpgradingDescOne = in.readString();
        this.brandUpgradingDescTwo = in.readString();
        this.brandUpgradingAppIconUrl = in.readString();
    }

    /**
     * Found by name by the Parcelable machinery when an instance is read back from a Bundle.
     */
    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            return new AppVersion(source);
        }

        @Override
        public AppVersion[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new AppVersion[size];
        }
    };
}
