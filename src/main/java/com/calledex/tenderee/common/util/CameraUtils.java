package com.calledex.tenderee.common.util;

import android.hardware.Camera;

import java.util.List;

public class CameraUtils {

    /**
     * Opens the back camera; null when it can't be opened.
     */
    public static Camera openCamera() {
        try {
            return Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The largest 16:9 size, or the largest size when none is 16:9.
     */
    public static Camera.Size getLargest16By9Size(List<Camera.Size> sizes) {
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
            if (size.width * 9 == size.height * 16
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }
}
