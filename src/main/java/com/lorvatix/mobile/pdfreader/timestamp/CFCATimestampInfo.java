/*
 * Holds a signature's timestamp details, filled through setters, and carries them between Android
 * components as a Parcelable: writeToParcel and the Parcel constructor, reached through CREATOR,
 * move the four fields in one fixed order.
 */
package com.lorvatix.mobile.pdfreader.timestamp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The timestamp of a signature: its status, signing time, hash and time value.
 */
public class CFCATimestampInfo implements Parcelable {
    private int status;
    private String signTime;
    private byte[] timeHashCode;
    private long timeStamp;

    public CFCATimestampInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to either order must be matched in
     * the other, or later fields read the wrong bytes.
     */
    protected CFCATimestampInfo(Parcel in) {
        status = in.readInt();
        signTime = in.readString();
        // createByteArray returns null when writeByteArray was given null, so an unset hash
        // survives the trip.
        timeHashCode = in.createByteArray();
        timeStamp = in.readLong();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setTimeHashCode(byte[] timeHashCode) {
        this.timeHashCode = timeHashCode;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(signTime);
        dest.writeByteArray(timeHashCode);
        dest.writeLong(timeStamp);
    }

    @Override
    public String toString() {
        // The hash bytes are left out of this text.
        return "CFCATimestampInfo{" +
                "status=" + status +
                ", signTime='" + signTime + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }

    public static final Creator<CFCATimestampInfo> CREATOR = new Creator<CFCATimestampInfo>() {
        @Override
        public CFCATimestampInfo createFromParcel(Parcel source) {
            return new CFCATimestampInfo(source);
        }

        @Override
        public CFCATimestampInfo[] newArray(int size) {
            return new CFCATimestampInfo[size];
        }
    };
}
