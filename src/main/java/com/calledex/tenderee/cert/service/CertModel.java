/*
 * Marker model type that adds no calls of its own beyond ConfirmListener.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.ConfirmListener;

public interface CertModel extends ConfirmListener {

}
