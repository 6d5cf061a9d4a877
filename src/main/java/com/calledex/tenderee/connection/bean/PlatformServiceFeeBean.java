/*
 * Holds one fee option for a platform and CA type, keeps prices as strings, and offers two getters
 * that reformat them for display. isSelected records a selection flag on the same object.
 */
package com.calledex.tenderee.connection.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlatformServiceFeeBean implements Serializable {
    /**
     * id : "主键"
     * platformCode : "平台编码"
     * caType : "CA类型"
     * payTerm : "可支付期限"
     * currentPrice : "最终价格"
     * discountAmount : "优惠额度"
     * originalPrice : "原价"
     * preferentialDesc : "优惠描述"
     * platformSubsidy : "平台帮扶"
     * preferentialAmount : "优惠金额"
     */

    private String id;
    private String platformCode;
    private String caType;
    private String payTerm;
    private String currentPrice;
    private String discountAmount;
    private String originalPrice;
    private String preferentialDesc;
    private String platformSubsidy;
    private String preferentialAmount;

    public String getCaType() {
        return caType;
    }

    /**
     * Parses the string as a BigDecimal, truncates it to two decimals, then drops trailing zeros.
     * "12.345" gives "12.34", "10.50" gives "10.5", and "100" gives "100" because toPlainString
     * avoids the 1E+2 form that stripTrailingZeros produces. Null or empty is returned unchanged,
     * and a non-numeric string throws NumberFormatException.
     */
    public String getCurrentPrice() {
        if (!TextUtils.isEmpty(currentPrice)) {
            return new BigDecimal(currentPrice)
                    .setScale(2, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros()
                    .toPlainString();
        }
        return currentPrice;
    }

    public String getDiscountAmount() {
        // Returned raw, without the formatting applied by the two price getters.
        return discountAmount;
    }

    public String getId() {
        return id;
    }

    public String getOriginalPrice() {
        // Same two-decimal truncation as getCurrentPrice, so "9.999" becomes "9.99" and is never
        // rounded up to "10".
        if (!TextUtils.isEmpty(originalPrice)) {
            return new BigDecimal(originalPrice)
                    .setScale(2, BigDecimal.ROUND_DOWN)
                    .stripTrailingZeros()
                    .toPlainString();
        }
        return originalPrice;
    }

    public String getPayTerm() {
        return payTerm;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformSubsidy() {
        return platformSubsidy;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getPreferentialDesc() {
        return preferentialDesc;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setCurrentPrice(String currentPrice) {
        // Stores the raw string; formatting happens on each read, so the field keeps full
        // precision.
        this.currentPrice = currentPrice;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayTerm(String payTerm) {
        this.payTerm = payTerm;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPlatformSubsidy(String platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setPreferentialDesc(String preferentialDesc) {
        this.preferentialDesc = preferentialDesc;
    }

    /**
     * Defaults to false and is included in Java serialization, since it is not transient.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
