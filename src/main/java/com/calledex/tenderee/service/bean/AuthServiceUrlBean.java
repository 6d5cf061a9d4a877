package com.calledex.tenderee.service.bean;

import java.io.Serializable;

/**
 * The landing address of an external service, from doAuthThirdJumpLand.
 */
public class AuthServiceUrlBean implements Serializable {
    private String authServiceUrl;

    public String getAuthServiceUrl() {
        return authServiceUrl;
    }
}
