/*
 * Marker view type that adds nothing beyond the loading view callbacks.
 */
package com.calledex.tenderee.cert.service;

import com.calledex.tenderee.common.view.LoadingView;

public interface CertView extends LoadingView {

}
