/*
 * Scans a QR code either live from the camera or from one cropped gallery image, then opens a
 * screen chosen by the code's type. initView sets up the title bar and puts a CaptureFragment into
 * the container, wired to scanCallback; gallery images decoded through analyzeBitmap reach the
 * same callback. A successful decode goes to the presenter, which answers through showQrCode or
 * showQrExpired. A failed decode or an expired code restarts the preview so the user can scan
 * again. The callback uses presenter, so initListener must have set it before any result arrives.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.engine.PictureImageEngine;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.scan.R;
import com.calledex.tenderee.scan.binding.CameraActivityBinding;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.contract.ScanQrView;
import com.calledex.tenderee.scan.mvp.model.ScanModel;
import com.calledex.tenderee.scan.mvp.presenter.ScanPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 扫描页
 */
@Route(path = "/scan/ScanActivity")
public class ScanActivity extends BaseMvpActivity<ScanPresenter> implements ScanQrView {

    /**
     * Assigned in getContentView; initView reads the title bar through it, so inflation must come
     * first.
     */
    CameraActivityBinding binding;

    /**
     * Created in initView. The failure path, showQrExpired and the gallery result all call into
     * it, so they rely on initView having run.
     */
    private CaptureFragment scanFragment;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = CameraActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initData() {

    }

    /**
     * The picker allows exactly one image: max and min are both 1 and SINGLE mode is set, so the
     * result list holds at most one item. Crop is forced to a 1:1 ratio, and the result returns to
     * onActivityResult under the given request code.
     */
    private void openGallery(int requestCode) {
        AppLogger.event("选择相册");
        PictureSelector.create(ScanActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .loadImageEngine(PictureImageEngine.createEngine())
                .compress(false)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .setRequestedOrientation(14)
                .forResult(requestCode);
    }

    @Override
    public void initView() {
        AppLogger.event("扫码开始");
        binding.titleBar.setBgColor(R.color.scan_transparent);
        binding.titleBar.hideBottomLine();
        binding.titleBar.applyWhiteStyle();
        binding.titleBar.getRightTextView().setText("相册");
        // The request code 102 must match the check in onActivityResult, or the picked image is
        // ignored.
        binding.titleBar.getRightTextView().setOnClickListener(view -> openGallery(102));

        //扫描码
        scanFragment = new CaptureFragment();
        // The callback is set before the transaction commits, so the fragment has a receiver from
        // its first decoded frame.
        scanFragment.setAnalyzeCallback(scanCallback);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_zxing_container, scanFragment);
        fragmentTransaction.commit();

        scanFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
            }
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * Shared by camera decoding and gallery decoding, so both sources end in the same success and
     * failure handling.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            AppLogger.event("扫码结束")
                    .verbose("无法识别二维码");
            // Restarting preview and decode lets the user retry without leaving the screen after a
            // failed read.
            scanFragment.restartPreviewAndDecode();
            Toast.makeText(getBaseContext(), "无法识别二维码", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String text) {
            AppLogger.event("扫码结束")
                    .verbose("扫码结果" + text);
            // The camera is not restarted here; the presenter's answer decides whether this screen
            // closes or decoding resumes.
            presenter.loadQrCode(text);
        }
    };

    @Override
    public void initListener() {
        presenter = new ScanPresenter(new ScanModel(), this);
    }

    @Override
    public void showQrCode(QrCodeBean qrCodeBean) {
        // Types "01", "02", "04" and "05" open the identity screen, and "03" opens the revocation
        // screen with an empty ScanUserInfoBean. Any other type changes nothing and does not
        // restart decoding.
        switch (qrCodeBean.getQRCodeType()) {
            case "01":
            case "02":
            case "04":
            case "05":
                ARouter.getInstance().build("/scan/ScanIdentityActivity")
                        .withSerializable("qrCodeBean", qrCodeBean)
                        .navigation();
                // Finishing removes the scanner from the back stack, so going back from the next
                // screen skips it.
                finish();
                break;
            case "03":
                ARouter.getInstance().build("/scan/ScanRevocationSealActivity")
                        .withSerializable("qrCodeBean", qrCodeBean)
                        .withSerializable("userInfoBean", new ScanUserInfoBean())
                        .navigation();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showQrExpired() {
        // An expired code only resumes scanning; this method shows no message of its own.
        scanFragment.restartPreviewAndDecode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes are ignored, so the camera keeps running.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            if (requestCode == 102) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.size() > 0) {
                    LocalMedia media = result.get(0);
                    // On Android 10 or newer the path comes from getAndroidQToPath, otherwise from
                    // the crop output path.
                    if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getCutPath();
                    }
                    // An empty path shows a warning instead of attempting a decode.
                    if (StringUtils.isEmpty(path)) {
                        showWarning("图片获取失败");
                    } else {
                        // A decoded image goes to scanCallback, so a gallery success also ends in
                        // presenter.loadQrCode.
                        scanFragment.analyzeBitmap(path, scanCallback);
                    }
                }
            }
        }
    }

}
