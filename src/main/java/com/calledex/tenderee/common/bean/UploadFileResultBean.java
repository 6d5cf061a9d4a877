package com.calledex.tenderee.common.bean;

import java.io.Serializable;

/**
 * Result of a file upload; fileId is what later requests send.
 */
public class UploadFileResultBean implements Serializable {
    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
