/*
 * Full-screen landscape camera that captures a photo, crops it to an on-screen frame, saves it as
 * a JPEG and returns the saved path. A caller starts it with startForResult, and the request code,
 * also passed as "type", picks the frame image and tip text. Tapping the preview focuses, the
 * close button finishes with no result, and the shutter runs takePicture. Decoding, cropping and
 * saving run on a background thread, which then sets RESULT_OK with the path in the "result" extra
 * and finishes.
 */
package com.calledex.tenderee.common.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.widget.CustomCameraPreview;

/**
 * 拍摄照片界面
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    private CustomCameraPreview preview;
    private View cropContainer;
    private ImageView cropImage;
    private TextView tipText;
    private View optionBar;
    /**
     * Request code from the launching intent (0 if absent); 102 and 103 pick an overlay and tip,
     * and any other value keeps the layout defaults.
     */
    private int type;

    /**
     * context is cast to Activity, so it must be one; the result comes back to its
     * onActivityResult under the same requestCode.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("type", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void takePicture() {
        // Hiding the buttons and disabling the preview keeps a second tap from starting another
        // capture while this one is processed.
        optionBar.setVisibility(View.GONE);
        preview.setEnabled(false);
        preview.takePicture(new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(final byte[] data, final Camera camera) {
                preview.previewing = true;
                // Decoding, cropping and JPEG writing run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap src = null;
                        Bitmap dst = null;
                        if (data != null) {
                            // 从byte数组转化为bitmap
                            src = ImageStorage.decodeBitmap(data);
                            camera.stopPreview();
                        }

                        // 按裁剪框相对预览的位置换算裁剪比例
                        if (src != null) {
                            float scaleLeft, scaleTop, scaleRight, scaleBottom;
                            scaleLeft = (float) (cropContainer.getLeft() - preview.getLeft()) / preview.getWidth();
                            scaleTop = (float) cropImage.getTop() / preview.getHeight();
                            scaleRight = (float) (cropContainer.getRight() - preview.getLeft()) / preview.getWidth();
                            scaleBottom = (float) cropImage.getBottom() / preview.getHeight();
                            dst = Bitmap.createBitmap(src, (int) (src.getWidth() * scaleLeft),
                                    (int) (src.getHeight() * scaleTop),
                                    (int) ((scaleRight - scaleLeft) * src.getWidth()),
                                    (int) ((scaleBottom - scaleTop) * src.getHeight()));
                            // On Android 10 or newer the JPEG goes to shared pictures through the
                            // activity; otherwise saveJpeg writes it. Either way the path is read
                            // afterwards from getSavedImagePath.
                            if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
                                ImageStorage.saveJpegToPictures(CameraActivity.this, dst);
                            } else {
                                ImageStorage.saveJpeg(dst);
                            }

                            // Both bitmaps are freed once saved. dst can be the same object as src
                            // when the crop covers the whole image, hence the isRecycled checks.
                            if (!src.isRecycled()) {
                                src.recycle();
                            }
                            if (!dst.isRecycled()) {
                                dst.recycle();
                            }

                            Intent intent = new Intent();
                            Log.d("CameraActivity", "run: "+ImageStorage.getSavedImagePath());
                            intent.putExtra("result", ImageStorage.getSavedImagePath());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.camera_surface) {
            preview.autoFocus();
        } else if (viewId == R.id.camera_close) {
            finish();
        } else if (viewId == R.id.camera_take) {
            takePicture();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the switch below, which depends on it.
        type = getIntent().getIntExtra("type", 0);
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_camera);
        preview = ((CustomCameraPreview) findViewById(R.id.camera_surface));
        cropContainer = findViewById(R.id.camera_crop_container);
        cropImage = (ImageView) findViewById(R.id.camera_crop);
        optionBar = findViewById(R.id.camera_option);
        tipText=(TextView)findViewById(R.id.tvTip);

        //让预览的屏幕比例变成 16 / 9
        int minPreviewScreen = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                (int) ((minPreviewScreen / 9F) * 16), minPreviewScreen);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setLayoutParams(rlp);

        //让图片裁剪框的比例变成 75 / 47
        int minCropScreen = (int) ((minPreviewScreen) * 0.75);
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                (int) (minCropScreen * 75F / 47.0F),
                LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(
                (int) (minCropScreen * 75F / 47.0F),
                minCropScreen);
        cropContainer.setLayoutParams(clp);
        cropImage.setLayoutParams(ilp);

        switch (type) {
            case 102:
                cropImage.setImageResource(R.mipmap.icon_background_face);
                tipText.setText(R.string.user_touch_to_focus_face);
                break;
            case 103:
                cropImage.setImageResource(R.mipmap.icon_background_embeem);
                tipText.setText(R.string.user_touch_to_focus_back);
                break;
        }

        preview.setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);

    }
}
