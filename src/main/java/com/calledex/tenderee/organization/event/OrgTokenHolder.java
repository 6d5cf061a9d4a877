/*
 * Wraps one public, mutable token string supplied at construction.
 */
package com.calledex.tenderee.organization.event;

public class OrgTokenHolder {

    public String token;

    public OrgTokenHolder(String token) {
        this.token = token;
    }
}
