/*
 * Event carrying a useRemain flag and one CaRemainBean.CaRemainListBean entry, both stored by the
 * constructor in public, mutable fields.
 */
package com.calledex.tenderee.connection.bean.event;

import com.calledex.tenderee.connection.bean.CaRemainBean;

/**
 * Describe: 选择剩余证书
 */
public class SelectCertRemainEvent {
    public boolean useRemain;
    public CaRemainBean.CaRemainListBean cert;
    public SelectCertRemainEvent(boolean useRemain, CaRemainBean.CaRemainListBean cert) {
        this.useRemain = useRemain;
        this.cert = cert;
    }
}
