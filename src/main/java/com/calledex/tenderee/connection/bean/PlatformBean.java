/*
 * Describes one trading platform as public string fields and moves it between Android components
 * as a Parcelable. writeToParcel writes the eighteen strings in declaration order. The Parcel
 * constructor, which CREATOR calls to rebuild the object, reads them back in that same order.
 */
package com.calledex.tenderee.connection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformBean implements Parcelable {

    public String platformIcon;
    public String operateOrganCode;
    public String industryCode;
    public String platformNet;
    public String platformName;
    public String platformCode;
    public String platformShortname;
    public String platformClassify;
    /**
     * The empty default holds only for instances not built from a Parcel; the Parcel constructor
     * overwrites it with the stored value, which may be null.
     */
    public String belongLetter = "";
    public String areaCode;
    public String province;
    public String organizationName;
    public String states;
    public String starPlatform;
    public String chargingMethod;
    public String caCertification;
    public String checkCertification;
    public String publicChainCertification;

    /**
     * Reads are positional: swapping two lines here or in writeToParcel shifts every later field
     * into the wrong slot without any error.
     */
    protected PlatformBean(Parcel in) {
        platformIcon = in.readString();
        operateOrganCode = in.readString();
        industryCode = in.readString();
        platformNet = in.readString();
        platformName = in.readString();
        platformCode = in.readString();
        platformShortname = in.readString();
        platformClassify = in.readString();
        belongLetter = in.readString();
        areaCode = in.readString();
        province = in.readString();
        organizationName = in.readString();
        states = in.readString();
        starPlatform = in.readString();
        chargingMethod = in.readString();
        caCertification = in.readString();
        checkCertification = in.readString();
        publicChainCertification = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Creator<PlatformBean> CREATOR = new Creator<PlatformBean>() {
        @Override
        public PlatformBean createFromParcel(Parcel in) {
            return new PlatformBean(in);
        }

        @Override
        public PlatformBean[] newArray(int size) {
            return new PlatformBean[size];
        }
    };


    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the
        // constructor.
        dest.writeString(platformIcon);
        dest.writeString(operateOrganCode);
        dest.writeString(industryCode);
        dest.writeString(platformNet);
        dest.writeString(platformName);
        dest.writeString(platformCode);
        dest.writeString(platformShortname);
        dest.writeString(platformClassify);
        dest.writeString(belongLetter);
        dest.writeString(areaCode);
        dest.writeString(province);
        dest.writeString(organizationName);
        dest.writeString(states);
        dest.writeString(starPlatform);
        dest.writeString(chargingMethod);
        dest.writeString(caCertification);
        dest.writeString(checkCertification);
        dest.writeString(publicChainCertification);
    }
}
