/*
 * Captures a photo through the custom camera preview and returns the saved image path to the
 * caller. initView sizes the preview window from the screen: square, or 300:120 when the intent
 * sets bundle_type. Capturing disables the controls and stops the preview. A worker thread then
 * decodes, rotates, crops and saves the image as PNG. On success the path goes back as the result
 * extra with RESULT_OK; on any failure, onCaptureFailed restores the controls and the preview on
 * the UI thread.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.widget.CustomCameraPreview;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.SealCameraActivityBinding;

public class SealCameraActivity extends BaseMvpActivity {
    SealCameraActivityBinding binding;
    /**
     * Read from the bundle_type extra; when true, the preview window is 120/300 as tall as it is
     * wide.
     */
    private boolean isBundleType;

    /**
     * Posts its work to the UI thread because it is called from the capture worker thread. It
     * undoes takePicture: it hides progress, re-enables both controls and restarts the preview
     * that the callback stopped.
     */
    private void onCaptureFailed(final Camera camera) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showWarning("拍照失败，请重试");
                binding.cameraSurface.setEnabled(true);
                binding.cameraTake.setEnabled(true);
                camera.startPreview();
            }
        });
    }

    private void takePicture() {
        showMessage("正在拍摄");
        // Both controls stay disabled until the capture ends, so a second tap cannot start another
        // capture while one is pending.
        binding.cameraTake.setEnabled(false);
        binding.cameraSurface.setEnabled(false);
        binding.cameraSurface.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                CustomCameraPreview.previewing = true;
                camera.stopPreview();
                hideProgress();
                // Decoding, rotating and saving run on a new thread; a null byte array, a failed
                // decode or any exception all lead to onCaptureFailed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = null;
                            if (data != null) {
                                bitmap = ImageStorage.decodeBitmap(data);
                            }
                            if (bitmap != null) {
                                bitmap = rotateBitmap(bitmap, 90);
                                String path = ImageStorage.savePngFile(SealCameraActivity.this, bitmap);
                                // The bitmap is recycled once the PNG is written, since only its
                                // path is returned.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                Intent intent = new Intent();
                                intent.putExtra("result", path);
                                SealCameraActivity.this.setResult(RESULT_OK, intent);
                                SealCameraActivity.this.finish();
                            } else {
                                onCaptureFailed(camera);
                            }
                        } catch (Exception e) {
                            onCaptureFailed(camera);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Rotates by angle, then crops by the ratio of the container height to the surface height. If
     * the rotation runs out of memory, the unrotated source is used and kept; otherwise the source
     * is recycled. For 90, a 3000x4000 image with a 960 px container over a 1920 px surface gives
     * a ratio of 0.5 and keeps the top 3000x2000. For 180 and 360 the ratio is applied to the
     * width instead. Other angles return the rotated bitmap uncropped.
     */
    public Bitmap rotateBitmap(Bitmap src, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),src.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (newBitmap == null) {
            newBitmap = src;
        }
        if (src != newBitmap) {
            src.recycle();
        }

        switch (angle){
            case 90:
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,newBitmap.getWidth(),
                        (int)(newBitmap.getHeight() * ((float)binding.cameraContainer.getHeight()/(float)binding.cameraSurface.getHeight())));
                break;
            case 180:
                // only the height of this crop is used below
                Bitmap croppedBitmap = Bitmap.createBitmap(newBitmap, (int)(newBitmap.getWidth() * (1.0f - (float)binding.cameraContainer.getHeight()/(float)binding.cameraSurface.getHeight())), 0,
                        (int)(newBitmap.getWidth() * ((float)binding.cameraContainer.getHeight()/(float)binding.cameraSurface.getHeight())), newBitmap.getHeight());
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        (int)(newBitmap.getWidth() * ((float)binding.cameraContainer.getHeight()/(float)binding.cameraSurface.getHeight())), croppedBitmap.getHeight());
                break;
            case 360:
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        (int)(newBitmap.getWidth() * ((float)binding.cameraContainer.getHeight()/(float)binding.cameraSurface.getHeight())), newBitmap.getHeight());
                break;
        }

        return newBitmap;
    }

    @Override
    protected View getContentView() {
        binding = SealCameraActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        isBundleType = getIntent().getBooleanExtra("bundle_type", false);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The preview window is 75% of the shorter screen side: 1080 px gives an 810 px square, or
        // 810x324 in bundle mode.
        int cameraWidth = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.75);
        int cameraHeight = cameraWidth;
        if (isBundleType) {
            cameraHeight = (int) (cameraWidth * 120f / 300f);
        }
        binding.rlCameraPreview.setLayoutParams(new LinearLayout.LayoutParams(cameraWidth, cameraHeight));

        // The surface keeps a 1920:1080 shape at full width, so a 1080 px wide screen gives a 1920
        // px tall surface.
        int surfaceHeight = getResources().getDisplayMetrics().widthPixels * 1920 / 1080;
        binding.cameraSurface.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, surfaceHeight));
        StatusBarUtils.setStatusBarDarkMode(this, false, true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.camera_surface) {
            binding.cameraSurface.autoFocus();
        } else if (vId == R.id.camera_take) {
            takePicture();
        } else if (vId == R.id.camera_close) {
            finish();
        } else if (vId == R.id.btn_camera_lamp) {
            if (v.isSelected()) {
                binding.cameraSurface.turnFlashOff();
            } else {
                binding.cameraSurface.turnFlashOn();
            }
            v.setSelected(!v.isSelected());
        }
    }

    @Override
    public void initEvent() {
        binding.cameraSurface.setOnClickListener(this);
        binding.cameraTake.setOnClickListener(this);
        binding.cameraClose.setOnClickListener(this);
        binding.cameraLamp.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The flash is switched off when the screen is destroyed.
        super.onDestroy();
        if (binding.cameraSurface != null) {
            binding.cameraSurface.turnFlashOff();
        }
    }

    @Override
    protected void onPause() {
        // Only the lamp button's selected state is reset here; the flash itself is not switched
        // off, so the next lamp tap calls turnFlashOn.
        super.onPause();
        binding.cameraLamp.setSelected(false);
    }
}
