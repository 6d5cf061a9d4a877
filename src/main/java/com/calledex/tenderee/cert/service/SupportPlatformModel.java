/*
 * Single data call that fetches, as a Flowable, the platforms supported for the given organisation
 * code.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.view.ConfirmListener;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface SupportPlatformModel extends ConfirmListener {
    Flowable<List<SupportPlatformBean>> getSupportPlatforms(String mineOrgCode);

}
