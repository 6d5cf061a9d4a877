/*
 * Carries two string flags, whose meanings are given in their field comments, and a list of
 * selectable values, each stored and returned unchanged by plain accessors.
 */
package com.calledex.tenderee.cert.bean;

import java.util.List;

public class CertApplyNumBean {
    private String allowType;//允许申请多张同一单位的证书
    private String isAllowInput;//是否允许自定义输入
    /**
     * The list holds strings rather than numbers, so numeric use needs parsing; setSelectNum keeps
     * the caller's list reference, and the field is null until set.
     */
    private List<String> selectNum;

    public String getAllowType() {
        return allowType;
    }

    public String getIsAllowInput() {
        return isAllowInput;
    }

    public List<String> getSelectNum() {
        return selectNum;
    }

    public void setAllowType(String allowType) {
        this.allowType = allowType;
    }

    public void setIsAllowInput(String isAllowInput) {
        this.isAllowInput = isAllowInput;
    }

    public void setSelectNum(List<String> selectNum) {
        this.selectNum = selectNum;
    }
}
