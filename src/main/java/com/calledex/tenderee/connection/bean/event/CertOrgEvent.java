/*
 * Event carrying a single PlatformListNewBean in a public field that the constructor sets.
 */
package com.calledex.tenderee.connection.bean.event;

import com.calledex.tenderee.connection.bean.PlatformListNewBean;

public class CertOrgEvent {
    public PlatformListNewBean platformBean;
    public CertOrgEvent(PlatformListNewBean platformBean) {
        this.platformBean = platformBean;
    }
}
