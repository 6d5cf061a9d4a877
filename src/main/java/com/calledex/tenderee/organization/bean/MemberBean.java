/*
 * Represents one member entry, with image, name, pinyin, initial letter, type, user id and header
 * image, and can be passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances
 * from that data.
 */
package com.calledex.tenderee.organization.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calledex.tenderee.common.util.StringUtils;

public class MemberBean implements Parcelable {

    public MemberBean(String imgUrl, String userName, String namePinYin
            , String belongLetter, int type, String userId) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.namePinYin = namePinYin;
        this.belongLetter = belongLetter;
        this.type = type;
        this.userId = userId;
    }

    /**
     * Leaves namePinYin, belongLetter, userId and headerUrl null and type at 0.
     */
    public MemberBean(String imgUrl, String userName) {
        this.imgUrl = imgUrl;
        this.userName = userName;
    }

    /**
     * When StringUtils.isEmpty reports the name as empty, this stores "" into the field before
     * returning it, so reading the name also changes the public field.
     */
    public String getUserName() {
        if (StringUtils.isEmpty(userName)) {
            userName = "";
        }
        return userName;
    }

    public String imgUrl;//图片Url
    public String userName;//名称
    public String namePinYin;//名称拼音集合
    public String belongLetter;//名称拼音首字母
    public int type;
    public String userId;
    /**
     * This flag is not written to the Parcel, so a copy rebuilt through CREATOR starts unselected.
     */
    public boolean isSelected;//是否选中
    public String headerUrl;


    public MemberBean(String imgUrl, String userName, String headerUrl) {
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.headerUrl = headerUrl;
    }

    /**
     * The reads must keep the exact order and types of writeToParcel: four strings, an int, then
     * two strings. Any new field has to be added at the same position in both methods.
     */
    protected MemberBean(Parcel in) {
        imgUrl = in.readString();
        userName = in.readString();
        namePinYin = in.readString();
        belongLetter = in.readString();
        type = in.readInt();
        userId = in.readString();
        headerUrl = in.readString();
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(userName);
        dest.writeString(namePinYin);
        dest.writeString(belongLetter);
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(headerUrl);
    }
}
