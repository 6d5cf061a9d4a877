// Stand-in for library PictureSelector 2.x, written from the callers.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;

    public static final int SINGLE = 1;
}
