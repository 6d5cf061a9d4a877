/*
 * Declares no members of its own; it only joins BaseModel with ConfirmListener.
 */
package com.calledex.tenderee.cert.mvp.model;

import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.common.mvp.model.BaseModel;

public class CertHomeModel extends BaseModel implements ConfirmListener {
}
