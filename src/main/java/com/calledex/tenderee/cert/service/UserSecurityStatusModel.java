package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.cert.bean.UserSecurityStatusBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import io.reactivex.rxjava3.core.c_2;

/**
 * Model for the security status query. Its extra callbacks come from ConfirmListener.
 */
public interface UserSecurityStatusModel extends ConfirmListener {

    c_2<UserSecurityStatusBean> getUserSecurityStatus(String accountType, String identity, String certSn, String mobile);

}
