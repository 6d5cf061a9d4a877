package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * The platform chosen along with an organisation in CertOrgIdEvent.
 */
public class PlatformListBean implements Serializable {
}
