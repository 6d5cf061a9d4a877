package com.calledex.tenderee.common.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.PictureSelectorDialogBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 照相或者从相册选择照片
 */
public class PictureSelectDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only in getDialogView; initDialog relies on it having run first.
     */
    PictureSelectorDialogBinding binding;

    private Activity activity;
    private boolean mIsAvatar;

    /**
     * The window is anchored at the bottom and stretched to the display width in pixels, e.g. a
     * 1080-pixel-wide display gives a 1080-pixel-wide sheet.
     */
    public PictureSelectDialog(Activity activity, boolean mIsAvatar) {
        super(activity);
        this.activity = activity;
        this.mIsAvatar = mIsAvatar;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams wlp = window.getAttributes();
        Point point = new Point();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getSize(point);
        wlp.width = point.x;
        window.setAttributes(wlp);
    }

    @Override
    protected View getDialogView() {
        binding = PictureSelectorDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.btnCancelDialog.setOnClickListener(this);
        binding.btnSelectPhoto.setOnClickListener(this);
        binding.btnTakePhoto.setOnClickListener(this);
    }

    /**
     * dismiss() runs right after the permission request is issued, without waiting for the answer;
     * the picker is then launched from the activity, which outlives this dialog.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_take_photo) {
            // Taking a photo asks only for CAMERA; storage permission is not requested on this
            // path.
            PermissionUtils.request(granted -> {
                if (granted) {
                    // mIsAvatar picks the cropping variants: openCamera and openPhoto crop to a
                    // 1:1 square, while onCamera and onPhoto return the image uncropped.
                    if (mIsAvatar) {
                        openCamera();
                    } else {
                        onCamera();
                    }
                } else {
                    PermissionUtils.showPermissionDeniedDialog(getContext(), Manifest.permission.CAMERA);
                }
            }, Manifest.permission.CAMERA);

        } else if (i == R.id.btn_select_photo) {
            // The gallery path asks only for WRITE_EXTERNAL_STORAGE; the denied prompt names the
            // same permission.
            PermissionUtils.request(granted -> {
                if (granted) {
                    if (mIsAvatar) {
                        openPhoto();
                    } else {
                        onPhoto();
                    }
                } else {
                    PermissionUtils.showPermissionDeniedDialog(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        dismiss();
    }

    //拍照
    private void onCamera() {
        // Results come back to the activity's onActivityResult: 1001 for any camera capture and
        // 1002 for any gallery pick, cropped or not, so the request code alone does not tell
        // whether cropping ran.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)//  是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .compress(false)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .glideOverride(155, 155)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .setRequestedOrientation(14)
                .isAndroidQTransform(true)
                .forResult(1001);
    }

    //选择相册
    private void onPhoto() {
        // This gallery includes a camera tile and allows preview, unlike openPhoto; exactly one
        // image is returned.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩
                .imageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎，必传项
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .scaleEnabled(true)
                .setRequestedOrientation(14)
                .isAndroidQTransform(true)
                .forResult(1002);
    }

    /**
     * Capture followed by a 1:1 crop; its result code 1001 is the same as the uncropped camera
     * path.
     */
    private void openCamera() {
        // 单独拍照
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)//  是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .setRequestedOrientation(14)
                .isAndroidQTransform(true)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(1001);
    }

    /**
     * Exactly one image, no camera tile and no preview; the chosen image goes through a 1:1 crop
     * before returning under code 1002.
     */
    private void openPhoto() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .imageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎 必传项
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定) true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .isAndroidQTransform(true)
                .setRequestedOrientation(14)
                .forResult(1002);//结果回调onActivityResult code
    }

}
