// Stand-in for library PictureSelector 2.x, written from the callers.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked picture. Serializable because the app passes lists of it in a Bundle.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Set only when the picture was cropped; this stand-in does not crop.
     */
    public String getCutPath() {
        return cutPath;
    }

    /**
     * The picture's copy in the app's own storage.
     */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
