/*
 * Single data call that fetches a user's security status from account type, identity, certificate
 * serial number and mobile.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.UserSecurityStatusBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.Flowable;

public interface UserSecurityStatusModel extends ConfirmListener {

    Flowable<UserSecurityStatusBean> getUserSecurityStatus(String accountType, String identity, String certSn, String mobile);

}
