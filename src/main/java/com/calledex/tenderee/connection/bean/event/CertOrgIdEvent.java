/*
 * Event that pairs an OrgDetailsBean with a PlatformListBean in public fields; the constructor
 * stores both references as given, nulls included.
 */
package com.calledex.tenderee.connection.bean.event;

import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.connection.bean.PlatformListBean;

public class CertOrgIdEvent {
    public OrgDetailsBean orgBean;
    public PlatformListBean platformBean;
    public CertOrgIdEvent(OrgDetailsBean orgBean,PlatformListBean platformBean) {
        this.orgBean = orgBean;
        this.platformBean = platformBean;
    }
}
