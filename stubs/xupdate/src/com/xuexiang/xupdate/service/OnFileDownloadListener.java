// Stand-in for the XUpdate 2.x library (com.xuexiang.xupdate), written from the project's callers.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    /** Returns true to have the installer opened on the file. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
