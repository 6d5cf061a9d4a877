/*
 * Holds three counts, for the month, for today and in total, as strings with plain accessors, so
 * any numeric parsing falls to whoever reads them.
 */
package com.calledex.tenderee.connection.bean;

public class TenderInfoBean {

    private String monthCount;
    private String toDayCount;
    private String totalCount;

    public String getMonthCount() {
        return monthCount;
    }

    public String getToDayCount() {
        return toDayCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setToDayCount(String toDayCount) {
        this.toDayCount = toDayCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
