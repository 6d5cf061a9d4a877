/*
 * Binds a CertModel to a CertView through BasePresenter and declares no members beyond its
 * constructor.
 */
package com.calledex.tenderee.cert.mvp.presenter;

import com.calledex.tenderee.cert.service.CertModel;
import com.calledex.tenderee.cert.service.CertView;
import com.calledex.tenderee.common.mvp.presenter.BasePresenter;

public class OrgMemberCertDetailPresenter extends BasePresenter<CertModel, CertView> {

    public OrgMemberCertDetailPresenter(CertModel model, CertView view) {
        super(model, view);
    }
}
