/*
 * Shows a live camera preview in a SurfaceView and drives the android.hardware.Camera API through
 * the surface lifecycle. surfaceCreated opens the camera via CameraUtils and starts the preview,
 * surfaceChanged stops and restarts it, and surfaceDestroyed releases it. openPreview sets the
 * orientation and a 16:9 size, and if that throws it retries with orientation settings only. The
 * static previewing flag is shared by all instances and gates takePicture to one capture per
 * preview start.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calledex.tenderee.common.util.CameraUtils;

/**
 * 自定义的预览相机
 */
public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static, so every instance reads and writes the same flag. openPreview sets it to true and
     * takePicture clears it after a capture.
     */
    public static boolean previewing = false;
    /**
     * Null before the surface exists, after a release, or when CameraUtils returned no camera. The
     * public methods either check it or catch the failure.
     */
    private Camera camera;

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSurfaceHolder();
    }

    private void setupSurfaceHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        // 不需要自己的缓冲区
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * The preview is stopped before release, and the field is nulled afterwards, so later
     * autoFocus and takePicture calls do nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openPreview(SurfaceHolder sh) {
        previewing = true;
        try {
            camera.setPreviewDisplay(sh);
            Camera.Parameters params = camera.getParameters();

            // In portrait the display is turned 90 degrees. In landscape it stays at 0 and the
            // picture rotation is reset to 0 as well.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
            } else {
                camera.setDisplayOrientation(0);
                params.setRotation(0);
            }
            // 16:9 比例的存在最大尺寸
            Camera.Size largest16By9Size = CameraUtils.getLargest16By9Size(params.getSupportedPreviewSizes());
            if (largest16By9Size != null) {
                // 16:9 横屏预览
                params.setPreviewSize(largest16By9Size.width, largest16By9Size.height);
                params.setPictureSize(largest16By9Size.width, largest16By9Size.height);
            } else {
                // 默认比例
                params.setPreviewSize(1920, 1080);
                params.setPictureSize(1920, 1080);
            }
            camera.setParameters(params);
            camera.startPreview();
            autoFocus();
        } catch (Exception e) {
            // Retry path: the size settings are not reapplied. Only display orientation and
            // picture rotation are set, with rotation 90 in portrait, before the preview is
            // started again.
            try {
                Camera.Parameters params = camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    params.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    params.setRotation(0);
                }
                camera.setParameters(params);
                camera.startPreview();
                autoFocus();
            } catch (Exception e1) {
                e.printStackTrace();
                // After a second failure the camera is released and the reference is dropped, so
                // autoFocus and takePicture then do nothing.
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * 自动对焦
     */
    public void autoFocus() {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拍照
     */
    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (camera != null && previewing) {
            // Null shutter and raw callbacks mean only the JPEG data reaches pictureCallback.
            // Clearing previewing blocks a second capture until openPreview runs again.
            camera.takePicture(null, null, pictureCallback);
            previewing = false;
        }
    }

    /**
     * 关闭闪光灯模式
     */
    public void turnFlashOff() {
        // Any failure is swallowed, including a null camera after release, so the call then does
        // nothing.
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        } catch (Exception e) {
        }
    }

    /**
     * 打开闪光灯模式
     */
    public void turnFlashOn() {
        try {
            Camera.Parameters params = camera.getParameters();
            // Torch mode keeps the flash lit continuously rather than firing it only for a
            // capture.
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // The running preview is stopped before openPreview reconfigures the camera for the
            // changed surface.
            camera.stopPreview();
            openPreview(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = CameraUtils.openCamera();
        if (camera != null) {
            openPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
