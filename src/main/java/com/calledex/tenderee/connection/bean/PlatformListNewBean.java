/*
 * Holds the same platform entry as the thirty-field list bean plus platformDownUrl, and parcels
 * all thirty-one strings. writeToParcel writes them in declaration order, and the Parcel
 * constructor, invoked by CREATOR, reads them back in that order. A mismatch in either method
 * silently shifts values into neighbouring fields.
 */
package com.calledex.tenderee.connection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformListNewBean implements Parcelable {


    /**
     * areaCode:地区编码
     * auditComments:审核意见
     * auditTime:审核时间
     * auditor:审核人
     * belongLetter:字母
     * caCode:ca编码
     * createTime:创建时间
     * createUser:创建人
     * delFlag:是否已删除
     * id:主键
     * industryCode:行业code
     * leaderMail:负责人邮箱
     * leaderName:负责人
     * leaderPhone:负责人电话
     * operateOrganCode:运营机构编码
     * organizationName:运营机构名称
     * platformClassify:电子交易平台分类
     * platformCode:电子交易平台编码
     * platformIcon:电子交易平台图标
     * platformName:电子交易平台名称
     * platformNet:电子交易平台地址
     * platformShortname:电子交易平台简称
     * platformType:交易平台状态
     * province:所属省市
     * pubServicePlatCode:公共服务平台编码
     * states:状态
     * updateTime:更新时间
     * updateUser:更新人
     * userId:用户id
     * platformDownUrl:平台资源包
     */

    public String areaCode;
    public String auditComments;
    public String auditTime;
    public String auditor;
    public String belongLetter;
    /**
     * caCode is a plain string here, and nothing in this class links it to a CaBean.
     */
    public String caCode;
    public String createTime;
    public String createUser;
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
    /**
     * Stored uninterpreted, like states.
     */
    public String platformType;
    public String province;
    public String pubServicePlatCode;
    public String states;
    public String updateTime;
    public String updateUser;
    public String userId;
    public String chargingMethod;
    /**
     * Appended after chargingMethod and parcelled last in both directions, so the first thirty
     * fields keep the same parcel order as in PlatformListBean.
     */
    public String platformDownUrl;

    /**
     * Protected and Parcel-only, so outside this package and its subclasses instances come through
     * CREATOR. Each readString consumes the next string in the parcel, which makes this order the
     * wire format.
     */
    protected PlatformListNewBean(Parcel in) {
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
        chargingMethod = in.readString();
        // Read last to match the final writeString in writeToParcel.
        platformDownUrl = in.readString();
    }

    /**
     * Parcel locates this field reflectively by the exact name CREATOR, so it must remain public
     * static final.
     */
    public static final Creator<PlatformListNewBean> CREATOR = new Creator<PlatformListNewBean>() {
        @Override
        public PlatformListNewBean createFromParcel(Parcel in) {
            return new PlatformListNewBean(in);
        }

        @Override
        public PlatformListNewBean[] newArray(int size) {
            // Array slots start as null and are filled by the caller.
            return new PlatformListNewBean[size];
        }
    };


    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and read back as null, so a bean with missing
        // fields round-trips unchanged.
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
        // Must stay the last write while the constructor reads platformDownUrl last.
        dest.writeString(platformDownUrl);
    }
}
