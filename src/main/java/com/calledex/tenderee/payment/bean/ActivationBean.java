/*
 * Holds one page of activation records: a record list plus current, pages, size and total
 * counters.
 */
package com.calledex.tenderee.payment.bean;

import java.util.List;

public class ActivationBean {
    /**
     * Only getters exist, so these stay null and zero unless set reflectively; getRecords exposes
     * this field.
     */
    private List<ActivationRecodeBean> data;

    private int current;
    private int pages;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<ActivationRecodeBean> getRecords() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }
}
