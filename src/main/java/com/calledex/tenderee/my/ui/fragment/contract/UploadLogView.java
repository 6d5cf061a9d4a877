package com.calledex.tenderee.my.ui.fragment.contract;

import com.calledex.tenderee.common.view.LoadingView;

/**
 * Declares nothing beyond LoadingView, so an upload needs no view callback of its own.
 */
public interface UploadLogView extends LoadingView {
}
