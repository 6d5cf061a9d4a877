package com.calledex.tenderee.cert.bean;

import android.text.TextUtils;

import com.calledex.tenderee.common.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class CaBean implements Serializable {
    //单位证书id
    public String id;
    //证书串号
    public String certSn;
    //企业名称
    public String caOrgName;
    //授权登录状态 1：已授权，0：未授权
    public String authorizationStatus;
    //证书类型 01：个人证书
    public String caType;
    //有效日期起始时间
    public String caEffectiveStartDate;
    //有效日期结束时间
    public String caEffectiveEndDate;
    //有效日期
    public String caEffectiveDate;
    //有效状态 00：已过期 01：生效中
    public String validStatus;
    //ca申请状态 00：待审核          01：已申请      02：已拒绝              03：未申请
    public String caApplyStatus;
    //ca变更状态
    public String caChangeStatus;
    //签名类型
    public String signType;
    //单位类型字典编码
    public String caOrgType;
    //加密证书串号
    public String encCertSn;
    //证书到期时间
    public String endDate;
    //证书生效时间
    public String startDate;
    public String endTime;
    public String startTime;
    public String hashType;
    //0：待缴费 1：已购买 2：当前无需缴费
    public String payStatus;
    //平台编码
    public String platformCode;
    //算法类型编码
    public String algorithmType;

    //是否已安装
    public boolean isInstall;

    //当前证书被授权的平台数量
    public Object supportPlatformNum;

    //证书申请状态描述
    public String caApplyStatusDescription = "";

    // 流程类别（01签发证书，02签章，03：签名，04：加密）
    public String flowType;

    // 双证书密钥对数量
    public int copKeyNum;
    //logo下载地址
    public String caLogoDownUrl;

    public String orgType;

    public CaBean() {}

    public CaBean(String caOrgName, boolean isInstall) {
        this.caOrgName = caOrgName;
        this.isInstall = isInstall;
    }

    /**
     * Maps caApplyStatus "00" to "03" onto labels. Null, empty or unknown codes give "". The
     * caApplyStatusDescription field is neither read nor updated here.
     */
    public String getCaApplyStatusDescription() {
        if (StringUtils.isEmpty(this.caApplyStatus)) return "";
        switch (caApplyStatus) {
            case "00"://待审核
                return "待审核";
            case "01"://已申请
                return "已申请";
            case "02"://已拒绝
                return "已拒绝";
            case "03"://未申请
                return "未申请";
            default:
                return "";
        }
    }

    /**
     * Sort rule: validStatus "01" first, then beans with a non-empty endDate, then installed ones;
     * otherwise 0. Example: A valid with no endDate against B valid with an endDate gives 1, so B
     * sorts first. The class is not Comparable, so callers must call this explicitly. ca must not
     * be null.
     */
    public int compareTo(CaBean ca) {
        if ("01".equals(this.validStatus) && !"01".equals(ca.validStatus)) {
            return -1;
        } else if (!"01".equals(this.validStatus) && "01".equals(ca.validStatus)) {
            return 1;
        } else {
            //有到期时间的靠前
            if (!TextUtils.isEmpty(this.endDate) && TextUtils.isEmpty(ca.endDate)) {
                return -1;
            } else if (TextUtils.isEmpty(this.endDate) && !TextUtils.isEmpty(ca.endDate)) {
                return 1;
            } else {
                //已安装的靠前
                if (this.isInstall && !ca.isInstall) {
                    return -1;
                } else if (!this.isInstall && ca.isInstall) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * 证书串号是否为空
     *
     * @return true 证书串号为空
     */
    public boolean certSnEmpty() {
        return StringUtils.isEmpty(certSn);
    }

    /**
     * 判断证书类型
     *
     * @return true 是个人证书 false 非个人证书
     */
    public boolean isPerson() {
        return StringUtils.isEqual("01", caType);
    }

    /**
     * 获取证书标签
     *
     * @return Z 自然人 N 单位职员
     */
    public String getIdentCode() {
        // This reads orgType, not the caType that isPerson checks. Only "01" gives "Z"; anything
        // else, null included, gives "N".
        if (StringUtils.isEqual(orgType, "01")) {
            return "Z";
        } else {
            return "N";
        }
    }

    /**
     * Equality uses only caOrgType and algorithmType, so two beans with different id or certSn
     * count as equal. Either field may be null; two nulls compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (CaBean.class != obj.getClass()) return false;
        CaBean caBean = (CaBean) obj;
        return Objects.equals(caOrgType, caBean.caOrgType) && Objects.equals(algorithmType, caBean.algorithmType);
    }

    /**
     * Hashes the same two fields that equals compares. Keep the two methods in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(caOrgType, algorithmType);
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    /**
     * Not part of equals or hashCode, so toggling it does not change set or map membership.
     */
    public boolean isSelected;
}
