/*
 * Holds a price summary as strings: original price, discount sum, total money and a list of
 * discount detail rows, each exposed through a getter and a setter.
 */
package com.calledex.tenderee.connection.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class TotalPriceBean {

    private String originalPrice;
    private String preferentialSum;
    private String totalMoney;
    /**
     * Each row is a string-to-string map, so rows keep whatever keys arrive without a dedicated
     * type; LinkedTreeMap is Gson's own map class.
     */
    private List<LinkedTreeMap<String, String>> discountDetail;

    public List<LinkedTreeMap<String, String>> getDiscountDetail() {
        return discountDetail;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPreferentialSum() {
        return preferentialSum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setDiscountDetail(List<LinkedTreeMap<String, String>> discountDetail) {
        this.discountDetail = discountDetail;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPreferentialSum(String preferentialSum) {
        this.preferentialSum = preferentialSum;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

}
