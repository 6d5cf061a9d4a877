/*
 * Declares the screen callbacks for a file download's failure or saved location, and for an
 * authorized service URL.
 */
package com.calledex.tenderee.service.contract;

import com.calledex.tenderee.common.view.ContentView;

public interface ExtServiceView extends ContentView {
    void showDownloadError(String message);

    void showDownloadedFile(String path, String fileName);

    void showAuthServiceUrl(String authServiceUrl);
}
