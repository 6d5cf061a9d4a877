/*
 * Holds one CA certificate record as public fields and derives display values from its codes.
 * equals and hashCode use only caOrgType and algorithmType, so records that differ elsewhere count
 * as duplicates in sets and maps.
 */
package com.calledex.tenderee.connection.bean;

import android.text.TextUtils;

import com.calledex.tenderee.common.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class CaBean implements Serializable {

    public String caType;
    public String caOrgType;
    public String caLogoDownUrl;
    public String signType;
    public String hashType;
    public String algorithmType;
    /**
     * Starts empty, but getCaApplyStatusDescription derives its result from caApplyStatus and
     * never reads this field.
     */
    public String caApplyStatusDescription = "";
    public String caApplyStatus;
    public String authorizationStatus;
    public String caEffectiveStartDate;
    public String caEffectiveEndDate;
    public String payStatus;
    public String flowType;
    public String caChangeStatus;
    public String validStatus;
    public String id;
    public String certSn;
    public String encCertSn;
    public String caEffectiveDate;
    public int copKeyNum;
    public String endTime;
    public String caOrgName;
    public String startDate;
    public String startTime;
    public Object supportPlatformNum;
    public String endDate;

    public String platformCode;
    public boolean isSelected;
    public boolean isInstall;

    public CaBean() {

    }

    /**
     * Sets only the name and the install flag; every other field stays null, and copKeyNum stays
     * 0.
     */
    public CaBean(String name, boolean isInstall) {
        caOrgName = name;
        this.isInstall = isInstall;
    }

    public boolean certSnEmpty() {
        return StringUtils.isEmpty(certSn);
    }

    public boolean isPerson() {
        return StringUtils.isEquals("01", caType);
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public String getIdentCode() {
        // Reads orgType, declared at the end of the class, not caOrgType; every value other than
        // "01" yields "N".
        return StringUtils.isEquals(orgType, "01") ? "Z" : "N";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans get equal hash codes.
        return Objects.hash(caOrgType, algorithmType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CaBean.class != o.getClass()) {
            return false;
        }
        CaBean caBean = (CaBean) o;
        // Either bean's caOrgType and algorithmType may be null. Two nulls compare equal, and a null
        // compares unequal to a non-null value.
        return Objects.equals(caOrgType, caBean.caOrgType) && Objects.equals(algorithmType, caBean.algorithmType);
    }

    /**
     * Orders valid certificates first, then those with an end date, then installed ones.
     */
    public int compareTo(CaBean another) {
        // This is not from Comparable, so callers invoke it directly, for example inside a
        // Comparator. A tier decides only when exactly one side passes, and otherwise falls
        // through. Example: validStatus "01" with no endDate against "02" with an endDate returns
        // -1 at the first tier.
        if ("01".equals(this.validStatus) && !"01".equals(another.validStatus)) {
            return -1;
        } else if (!"01".equals(this.validStatus) && "01".equals(another.validStatus)) {
            return 1;
        } else if (!TextUtils.isEmpty(this.endDate) && TextUtils.isEmpty(another.endDate)) {
            return -1;
        } else if (TextUtils.isEmpty(this.endDate) && !TextUtils.isEmpty(another.endDate)) {
            return 1;
        } else if (this.isInstall() && !another.isInstall()) {
            return -1;
        } else if (!this.isInstall() && another.isInstall()) {
            return 1;
        } else {
            // Zero when all three tests tie, which leaves such beans in their input order under a
            // stable sort.
            return 0;
        }
    }

    public String getCaApplyStatusDescription() {
        // The early return keeps null out of the String switch, which would throw
        // NullPointerException.
        if (StringUtils.isEmpty(caApplyStatus)) {
            return "";
        }
        String description = "";
        switch (caApplyStatus) {
            case "00":
                description = "待审核";
                break;
            case "01":
                description = "已申请";
                break;
            case "02":
                description = "已拒绝";
                break;
            case "03":
                description = "未申请";
                break;
            // Unknown codes leave the description empty.
            default:
        }
        return description;
    }

    public String orgType;

}
