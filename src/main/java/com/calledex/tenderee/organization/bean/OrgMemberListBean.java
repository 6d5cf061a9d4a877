/*
 * Describes one organization member with contact, identity, role and permission fields, and can be
 * passed through Android Parcels. The Parcel constructor and writeToParcel handle the same fields
 * in the same order, and CREATOR rebuilds instances from that data. hasManagePower derives the one
 * computed answer, from managePower.
 */
package com.calledex.tenderee.organization.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OrgMemberListBean implements Parcelable {
    /**
     * These are the values for type. The class itself only copies type through the Parcel and
     * never compares it with these constants.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    //姓名
    public String realName;
    //证件号
    public String idNumber;
    //手机号
    public String telephoneNum;
    //是否管理员
    public String isManager;
    //是否负责人
    public String isLegal;
    //用户头像
    public String headPortraitUrl;
    //用户编号
    public String userId;
    public String networkIdCard;
    //邮箱
    public String email;
    //有效期时间
    public String effectDate;
    /**
     * auditState and joinedDate are typed Object and are not written to the Parcel, so copies
     * rebuilt through CREATOR have both null.
     */
    public Object auditState;
    //入职日期
    public Object joinedDate;
    //操作类型 用于界面 1：添加 2：删除
    public int type;
    //管理员权限
    public String managePower;

    /**
     * Returns true only when managePower equals "01" exactly. Null, empty or any other text gives
     * false; for example, "1" or "01 " both return false.
     */
    public boolean hasManagePower() {
        return !TextUtils.isEmpty(managePower) && "01".equals(managePower);
    }

    /**
     * The read order must mirror writeToParcel: ten strings, then the int type, then managePower.
     */
    protected OrgMemberListBean(Parcel in) {
        realName = in.readString();
        idNumber = in.readString();
        telephoneNum = in.readString();
        isManager = in.readString();
        isLegal = in.readString();
        headPortraitUrl = in.readString();
        userId = in.readString();
        networkIdCard = in.readString();
        email = in.readString();
        effectDate = in.readString();
        type = in.readInt();
        managePower = in.readString();
    }

    public static final Creator<OrgMemberListBean> CREATOR = new Creator<OrgMemberListBean>() {
        @Override
        public OrgMemberListBean createFromParcel(Parcel in) {
            return new OrgMemberListBean(in);
        }

        @Override
        public OrgMemberListBean[] newArray(int size) {
            return new OrgMemberListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(idNumber);
        dest.writeString(telephoneNum);
        dest.writeString(isManager);
        dest.writeString(isLegal);
        dest.writeString(headPortraitUrl);
        dest.writeString(userId);
        dest.writeString(networkIdCard);
        dest.writeString(email);
        dest.writeString(effectDate);
        dest.writeInt(type);
        dest.writeString(managePower);
    }
}
