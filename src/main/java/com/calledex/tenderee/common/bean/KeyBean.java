package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * An activation code's details.
 */
public class KeyBean implements Serializable {
    public String accountTypeDesc;
    public String activationDeadline;
    public String amount;
    public String payAccountType;
    private boolean isUnit;
    private boolean isForAll;

    /**
     * A code for unit accounts only.
     */
    public boolean isUnit() {
        return isUnit;
    }

    /**
     * A code for any account.
     */
    public boolean isForAll() {
        return isForAll;
    }
}
