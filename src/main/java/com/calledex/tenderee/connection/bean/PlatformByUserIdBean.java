/*
 * Holds a platform entry tied to a user and parcels a subset of its fields. The two public
 * constructors fill name and code, and the second also fills caCertification.
 */
package com.calledex.tenderee.connection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformByUserIdBean implements Parcelable {

    /**
     * platformCode : "平台编码",
     * platformName : "平台名称",
     * platformDownUrl : "平台资源包"
     */

    public String platformCode;
    /**
     * caCertification, startDate, endDate and linkCaAvailable are neither written to nor read from
     * a Parcel, so they come back null after a round trip.
     */
    public String caCertification;
    public String platformName;
    public String platformDownUrl;
    public String isPay;
    public String payState;
    public String startDate;
    public String endDate;
    public String linkCaAvailable;

    public PlatformByUserIdBean(String platformName, String platformCode) {
        this.platformName = platformName;
        this.platformCode = platformCode;
    }

    public PlatformByUserIdBean(String platformName, String platformCode, String caCertification) {
        this.platformName = platformName;
        this.platformCode = platformCode;
        this.caCertification = caCertification;
    }

    /**
     * Reads five strings in the order writeToParcel writes them: name, code, download URL, isPay,
     * payState.
     */
    protected PlatformByUserIdBean(Parcel in) {
        platformName = in.readString();
        platformCode = in.readString();
        platformDownUrl = in.readString();
        isPay = in.readString();
        payState = in.readString();
    }

    public static final Creator<PlatformByUserIdBean> CREATOR = new Creator<PlatformByUserIdBean>() {
        @Override
        public PlatformByUserIdBean createFromParcel(Parcel in) {
            return new PlatformByUserIdBean(in);
        }

        @Override
        public PlatformByUserIdBean[] newArray(int size) {
            return new PlatformByUserIdBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here differs from declaration order, and the constructor mirrors this
        // order, not the declarations.
        dest.writeString(platformName);
        dest.writeString(platformCode);
        dest.writeString(platformDownUrl);
        dest.writeString(isPay);
        dest.writeString(payState);
    }
}
