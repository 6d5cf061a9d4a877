/*
 * Event that bundles a selected OrgDetailsBean with a PlatformListBean; the constructor stores
 * both references as given in public fields that receivers read directly.
 */
package com.calledex.tenderee.common.bean.event;

import com.calledex.tenderee.common.bean.PlatformListBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;

/**
 * 选择颁发机构、申请订单的事件传递
 */
public class CertOrgIdEvent {
    public OrgDetailsBean orgBean;
    public PlatformListBean platformBean;

    public CertOrgIdEvent(OrgDetailsBean orgBean,PlatformListBean platformBean){
        this.orgBean = orgBean;
        this.platformBean = platformBean;

    }
}
