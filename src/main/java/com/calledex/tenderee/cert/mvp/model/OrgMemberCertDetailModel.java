/*
 * Declares no members of its own; it only joins BaseModel with CertModel.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.cert.service.CertModel;
import com.calledex.tenderee.common.mvp.model.BaseModel;

public class OrgMemberCertDetailModel extends BaseModel implements CertModel {
}
