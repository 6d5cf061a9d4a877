/*
 * Event carrying a PlatformByUserIdBean and a useLinkCert flag in public fields, both stored
 * exactly as passed to the constructor.
 */
package com.calledex.tenderee.connection.bean.event;

import com.calledex.tenderee.connection.bean.PlatformByUserIdBean;

public class CertOrgIdUserEvent {
    public PlatformByUserIdBean platformBean;
    public boolean useLinkCert;
    public CertOrgIdUserEvent(PlatformByUserIdBean platformBean,boolean useLinkCert) {
        this.platformBean = platformBean;
        this.useLinkCert = useLinkCert;
    }
}
