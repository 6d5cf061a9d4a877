/*
 * Carries an account's totals as strings: its id, income, amount paid, available balance and
 * frozen balance. The getters and setters pass references in and out without validation, so an
 * unset field reads as null. Any arithmetic on these amounts needs parsing by the caller.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;

public class AccountInfoBean implements Serializable {

    private String accountId;
    private String accountIncome;
    private String accountPaid;
    private String balance;
    private String frozenBalance;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountIncome() {
        return accountIncome;
    }

    public String getAccountPaid() {
        return accountPaid;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountIncome(String accountIncome) {
        this.accountIncome = accountIncome;
    }

    public void setAccountPaid(String accountPaid) {
        this.accountPaid = accountPaid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }
}
