/*
 * Describes one platform list entry with thirty public string fields covering identity, audit,
 * leader contact and timestamps, and parcels all of them. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that order through CREATOR. The
 * two must stay in step.
 */
package com.calledex.tenderee.connection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformListBean implements Parcelable {

    public String areaCode;
    /**
     * Audit, creation and update times are kept as raw strings; no date parsing happens here.
     */
    public String auditComments;
    public String auditTime;
    public String auditor;
    public String belongLetter;
    public String caCode;
    public String createTime;
    public String createUser;
    /**
     * delFlag and states are stored as received, without interpretation.
     */
    public String delFlag;
    public String id;
    public String industryCode;
    public String leaderMail;
    public String leaderName;
    public String leaderPhone;
    public String operateOrganCode;
    public String organizationName;
    public String platformClassify;
    public String platformCode;
    public String platformIcon;
    public String platformName;
    public String platformNet;
    public String platformShortname;
    public String platformType;
    public String province;
    public String pubServicePlatCode;
    public String states;
    public String updateTime;
    public String updateUser;
    public String userId;
    public String chargingMethod;

    /**
     * The only declared constructor takes a Parcel, so code outside this package and its
     * subclasses obtains instances through CREATOR.
     */
    protected PlatformListBean(Parcel in) {
        areaCode = in.readString();
        auditComments = in.readString();
        auditTime = in.readString();
        auditor = in.readString();
        belongLetter = in.readString();
        caCode = in.readString();
        createTime = in.readString();
        createUser = in.readString();
        delFlag = in.readString();
        id = in.readString();
        industryCode = in.readString();
        leaderMail = in.readString();
        leaderName = in.readString();
        leaderPhone = in.readString();
        operateOrganCode = in.readString();
        organizationName = in.readString();
        platformClassify = in.readString();
        platformCode = in.readString();
        platformIcon = in.readString();
        platformName = in.readString();
        platformNet = in.readString();
        platformShortname = in.readString();
        platformType = in.readString();
        province = in.readString();
        pubServicePlatCode = in.readString();
        states = in.readString();
        updateTime = in.readString();
        updateUser = in.readString();
        userId = in.readString();
        // chargingMethod is read last because writeToParcel writes it last; a field appended to
        // the class goes after it in both methods.
        chargingMethod = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR for Parcel to find it.
     */
    public static final Creator<PlatformListBean> CREATOR = new Creator<PlatformListBean>() {
        @Override
        public PlatformListBean createFromParcel(Parcel in) {
            return new PlatformListBean(in);
        }

        @Override
        public PlatformListBean[] newArray(int size) {
            // Returns an array of nulls sized to receive the parcelled entries.
            return new PlatformListBean[size];
        }
    };


    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip as null.
        dest.writeString(areaCode);
        dest.writeString(auditComments);
        dest.writeString(auditTime);
        dest.writeString(auditor);
        dest.writeString(belongLetter);
        dest.writeString(caCode);
        dest.writeString(createTime);
        dest.writeString(createUser);
        dest.writeString(delFlag);
        dest.writeString(id);
        dest.writeString(industryCode);
        dest.writeString(leaderMail);
        dest.writeString(leaderName);
        dest.writeString(leaderPhone);
        dest.writeString(operateOrganCode);
        dest.writeString(organizationName);
        dest.writeString(platformClassify);
        dest.writeString(platformCode);
        dest.writeString(platformIcon);
        dest.writeString(platformName);
        dest.writeString(platformNet);
        dest.writeString(platformShortname);
        dest.writeString(platformType);
        dest.writeString(province);
        dest.writeString(pubServicePlatCode);
        dest.writeString(states);
        dest.writeString(updateTime);
        dest.writeString(updateUser);
        dest.writeString(userId);
        dest.writeString(chargingMethod);
    }
}
