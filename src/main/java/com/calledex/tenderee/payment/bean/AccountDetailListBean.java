/*
 * Holds one account balance entry as plain strings: an account id, a balance with its type code
 * and display name, an entry id and a summed balance. Every field starts null and is read and
 * written only through its matching getter and setter, with no parsing or checks. Callers must
 * convert the amounts to numbers and handle null themselves.
 */
package com.calledex.tenderee.payment.bean;

import java.io.Serializable;

public class AccountDetailListBean implements Serializable {

    private String accountId;
    private String balance;
    private String balanceType;
    private String balanceTypeName;
    private String id;
    private String sumBalance;

    public String getAccountId() {
        return accountId;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public String getId() {
        return id;
    }

    public String getSumBalance() {
        return sumBalance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSumBalance(String sumBalance) {
        this.sumBalance = sumBalance;
    }
}
