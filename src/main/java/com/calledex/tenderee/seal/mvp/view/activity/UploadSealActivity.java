/*
 * Screen for choosing a seal type, photographing or cropping a seal image, and submitting it
 * through MakeSealPresenter. orgId selects between two modes: with it, the code loads types with
 * loadSealTypes and saves with saveSeal; without it, it uses loadSealTypeList and deleteSeal,
 * shows a different hint, and hides the example button. Choosing type "24" first goes through
 * presenter.checkLegalSealPower, and selectedSealType is set only when showTypeIndex calls back.
 * Camera results are cropped by UCrop and scanned by the presenter, and a non-empty path from
 * showSealName becomes sealImagePath. Apply uploads that path, onUploadDone asks for recognition,
 * and showSealTypeDetail lets the user rescan or accept. The success dialogs post a SealHelper on
 * EventBus and finish.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.UploadActivityBinding;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;
import com.calledex.tenderee.seal.api2.SealTypeView;
import com.calledex.tenderee.seal.mvp.model.MakeSealModel;
import com.calledex.tenderee.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.OnItemSelectedListener;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.SpannableConverter;
import com.calledex.tenderee.seal.util.SealHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/seal/UploadSealActivity")
public class UploadSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {

    private UploadActivityBinding binding;
    /**
     * Empty means no accepted image. It is set only by showSealName, cleared on every type change,
     * and apply refuses to upload while it is empty.
     */
    private String sealImagePath = "";
    /**
     * Null until showSealTypes runs; the spinner listener and showTypeIndex index straight into
     * it.
     */
    private List<SealTypeEnumBean> sealTypes;
    /**
     * Result of OpenCV initDebug, forwarded to presenter.scanSeal with each cropped bitmap.
     */
    private boolean opencvLoaded = false;
    /**
     * Null until a type is accepted. onClick blocks the camera and apply buttons while it is null,
     * because openCamera, cropSealImage, onUploadDone and showSealTip all dereference it.
     */
    private SealTypeEnumBean selectedSealType;
    /**
     * False until the first spinner pick, so the first selection always runs even if it repeats an
     * index.
     */
    private boolean spinnerSelected = false;
    @Autowired
    String orgId;

    private void cropSealImage(String path, int requestCode) {
        if (!TextUtils.isEmpty(path)) {
            // FileProvider needs the "<package>.provider" authority to match a provider declared
            // for the app, or getUriForFile throws.
            Uri inputUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                    new File(path));
            Uri outUri = Uri.fromFile(new File(ImageStorage.getImageDir(context) + File.separator + System.currentTimeMillis() + ".jpg"));
            // 获取设置相关配置
            UCrop.Options options = new UCrop.Options();
            // 设置是否隐藏底部容器
            options.setHideBottomControls(true);
            // 控制是否可以旋转图片
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE);
            options.setFreeStyleCropEnabled(true);
            options.setToolbarTitle("双指缩放图片可调整图片裁剪范围");
            // Type "11" crops at 5:2 with a maximum result of 500 × (500·2/5) = 500×200; every
            // other type crops at 1:1 with a maximum of 500×500.
            int widthRatio = 1;
            int heightRatio = 1;
            if ("11".equals(selectedSealType.getSealType())) {
                widthRatio = 5;
                heightRatio = 2;
            }
            // The cropped file comes back through onActivityResult under UCrop.REQUEST_CROP.
            UCrop.of(inputUri, outUri)
                    .withAspectRatio(widthRatio, heightRatio)
                    .withMaxResultSize(500, 500 * heightRatio / widthRatio)
                    .withOptions(options)
                    .start(UploadSealActivity.this);
        } else {
            showWarning("获取印章图片失败，请重试");
        }
    }

    /**
     * Preview width seen on the first adjustImageSize call, used as the fixed base.
     */
    private int basePreviewWidth = 0;

    /**
     * Scales from the base width seen on the first call. For "11", a width of 300 becomes 360
     * and the height (int)(360*3/7) = 154. Any other type restores the base, 300x300. The
     * height is derived from the already updated width.
     */
    private void adjustImageSize(String sealType) {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.sealPreview.getLayoutParams();
        // Zero means the base width is not yet captured, so it is read only once and repeated "11"
        // selections don't compound the 1.2 factor.
        if (basePreviewWidth == 0) {
            basePreviewWidth = layoutParams.width;
        }
        if ("11".equals(sealType)) {
            layoutParams.width = (int) (basePreviewWidth * 1.2);
            layoutParams.height = (int) (layoutParams.width * 3f / 7f);
        } else {
            layoutParams.width = basePreviewWidth;
            layoutParams.height = layoutParams.width;
        }
        binding.sealPreview.setLayoutParams(layoutParams);
    }

    private void openCamera() {
        // The boolean "bundle_type" extra is true only for type "11"; request code 19 is what
        // onActivityResult matches for the photo path.
        Intent sealCameraIntent = new Intent(context, SealCameraActivity.class);
        // 11-签名
        sealCameraIntent.putExtra("bundle_type", "11".equals(selectedSealType.getSealType()));
        startActivityForResult(sealCameraIntent, 19);
    }

    private void setupSpinner() {
        // One converter renders each bean by its sealName, both in the dropdown and as the
        // selected text.
        SpannableConverter<SealTypeEnumBean> stringSpannableConverter = new SpannableConverter<SealTypeEnumBean>() {
            @Override
            public Spannable toSpannable(SealTypeEnumBean o) {
                return new SpannableString(o.getSealName());
            }
        };

        binding.sealTypeSpinner.setSpinnerTextFormatter(stringSpannableConverter);
        binding.sealTypeSpinner.setSelectedTextFormatter(stringSpannableConverter);

        binding.sealTypeSpinner.attachDataSource(sealTypes);
    }

    private void showLegalHintDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        // Reached only from showTypeIndex, which is the path taken after the type "24" check.
        builder.setMessage("在制作法定代表人章之前，请注意阅读以下注意事项：\n\n" + getString(R.string.seal_legal_seal_hint));
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    private void finishWithSealCreated() {
        // Same ending as the onSealMade dialog: post the SealHelper event, then close.
        EventBus.getDefault().post(new SealHelper());
        finish();
    }

    private void uploadSeal() {
        showMessage("正在上传");
        DeviceUtil.prepare();
        presenter.uploadSealImage(sealImagePath);
    }

    @Override
    public void onSealMade() {
        hideProgress();
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("制作成功");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new SealHelper());
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onUploadDone(UploadFileResultBean bean) {
        // Hands the uploaded file id to recognition together with the current type and orgId,
        // which is empty in personal mode.
        presenter.recognizeSeal(selectedSealType.getSealType(), bean.getFileId(), orgId);
    }

    @Override
    public void showSealTypeDetail(String message, String sealTip) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                openCamera();
            }
        });
        builder.setNegativeButton("知悉并上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSealTip(sealTip);
            }
        });
        builder.show();
    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> sealTypeEnumBeans) {
        // Each call replaces the list and reattaches it to the spinner.
        sealTypes = sealTypeEnumBeans;
        setupSpinner();
    }

    @Override
    public void showTypeIndex(int selectedIndex) {
        binding.sealTypeSpinner.setSelectedIndex(selectedIndex);
        sealImagePath = "";
        binding.sealPreview.setImageDrawable(null);
        selectedSealType = sealTypes.get(selectedIndex);
        showLegalHintDialog();
    }

    @Override
    public void clearSelection() {
        hideProgress();
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("制作成功");
        builder.setMessage("可在\"我的单位-单位印章管理\"进行印章更新、作废、收回授权等操作");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finishWithSealCreated();
            }
        });
        builder.show();
    }

    @Override
    public void showSealName(String path) {
        // A non-empty path becomes the image that apply will upload and is shown in the preview;
        // an empty path leaves the earlier state and warns.
        if (!TextUtils.isEmpty(path)) {
            sealImagePath = path;
            GlideImageHelper.loadImageNoPlaceholder(context, sealImagePath, binding.sealPreview);
        } else {
            showWarning("图片剪裁失败");
        }
    }

    @Override
    public void updateSealStatus(String errorMessage, int code) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(errorMessage);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    public void initData() {
        // The mode decides which presenter loader fills the spinner through showSealTypes.
        if (!TextUtils.isEmpty(orgId)) {
            presenter.loadSealTypes();
        } else {
            presenter.loadSealTypeList();
        }
        // The hint key and the hint text are both chosen by orgId, so the two modes keep separate
        // hint records.
        String hintKey = TextUtils.isEmpty(orgId) ? "hint_user_upload_sign" : "hint_org_upload_seal";
        int hintRes = R.string.seal_hint_user_upload_sign;
        if (!TextUtils.isEmpty(orgId)) {
            hintRes = R.string.seal_hint_org_upload_seal;
        }
        binding.animationHintView.showHint(getString(hintRes), hintKey);
    }

    @Override
    public void initView() {
        // initDebug reports whether OpenCV's native code loaded; scanning later receives that
        // flag.
        opencvLoaded = org.opencv.android.OpenCVLoader.initDebug();
        onDataLoaded();

        // In org mode only, while the stored "sp_upload_seal" flag reads false, opens the example
        // page 300 ms later and then stores true so it is not shown again.
        if (!PreferenceUtils.getBoolean(context, "sp_upload_seal") && !TextUtils.isEmpty(orgId)) {
            binding.animationHintView.postDelayed(() -> {
                ARouter.getInstance().build("/public/PublicWebActivity").withString("url", Config.getBaseUrl() + "zbapp/announcement/sealdemo.html").withString("title", "印章扫描示例").navigation();
                overridePendingTransition(R.anim.anim_bottom_in, R.anim.fake_anim);
                PreferenceUtils.putBoolean(context, "sp_upload_seal", true);
            }, 300);
        }

        if (TextUtils.isEmpty(orgId)) {
            // The example button only applies to org seals, so personal mode hides it.
            binding.sealExampleBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSealTip(String seal_base64) {
        // Both branches pass the selected type and the fixed "02"; only org mode also sends orgId.
        if (TextUtils.isEmpty(orgId)) { // 上传个人签名
            presenter.deleteSeal(seal_base64, selectedSealType.getSealType(), "02");
        } else { // 上传公章
            presenter.saveSeal(orgId, seal_base64, selectedSealType.getSealType(), "02");
        }
    }

    @Override
    public void initListener() {
        // Injection fills orgId here, so initData, initView and showSealTip see the intent value
        // only if this runs before them.
        ARouter.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only the first picked item is used; on API 29 and above the path comes from
            // getAndroidQToPath instead of getPath.
            if (requestCode == 103) { //相册选择图片
                List<LocalMedia> permitList = PictureSelector.obtainMultipleResult(data);
                if (permitList.size() > 0) {
                    LocalMedia media = permitList.get(0);
                    int sdkVersion = Build.VERSION.SDK_INT;
                    String imagePath = media.getPath();
                    if (sdkVersion >= 29) {
                        imagePath = media.getAndroidQToPath();
                    }

                    cropSealImage(imagePath, 203);
                }

            } else if (requestCode == 19) { //拍摄照片
                // A null result Intent is ignored; an empty "result" path ends in cropSealImage's
                // warning.
                if (data != null) {
                    String path = data.getStringExtra("result");
                    cropSealImage(path, 204);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) { //裁剪图片回调
                // Any failure decoding the crop output, including a missing Uri, is caught and
                // reported the same way as a null bitmap; 300 is passed to scanSeal as given.
                try {
                    final Uri resultUri = UCrop.getOutput(data);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    if (bitmap != null) {
                        presenter.scanSeal(bitmap, opencvLoaded, selectedSealType.getSealType(), 300);
                    } else {
                        showWarning("图片剪裁失败");
                    }
                } catch (Exception e) {
                    showWarning("图片剪裁失败");
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR){
            showWarning("图片剪裁失败");
        }
    }

    @Override
    public void onClick(View v) {
        // The example button works before a type is chosen; the other buttons need
        // selectedSealType.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_seal_example) {
            ARouter.getInstance().build("/public/PublicWebActivity").withString("url", Config.getBaseUrl() + "zbapp/announcement/sealdemo.html").withString("title", "印章扫描示例").navigation();
            return;
        }
        if (selectedSealType == null) {
            showWarning("请选择印章类型");
            return;
        }

        if (id == R.id.btn_select_seal) {
            // If the permission request is granted the camera opens; otherwise the denied dialog
            // names the camera permission.
            PermissionUtils.request(new PermissionUtils.PermissionResultListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        openCamera();
                    } else {
                        PermissionUtils.showPermissionDeniedDialog(context, Manifest.permission.CAMERA);
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else if (id == R.id.apply) {
            // Apply needs an image accepted through showSealName.
            if (TextUtils.isEmpty(sealImagePath)) {
                showWarning("请扫描印章图片");
                return;
            }
            uploadSeal();
        }
    }

    @Override
    public void initEvent() {
        binding.sealTypeSpinner.setOnSpinnerItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int id) {
                // After the first pick, a callback whose position equals id returns without
                // resetting anything.
                if (spinnerSelected && position == id) { //相同的不需要重复操作
                    return;
                }

                spinnerSelected = true;
                SealTypeEnumBean sealTypeBean = sealTypes.get(position);
                // The preview is resized before the type is accepted, so a rejected "24" pick has
                // already changed its size.
                adjustImageSize(sealTypeBean.getSealType());

                // Type "24" defers the selection to checkLegalSealPower, showing progress
                // meanwhile; showTypeIndex clears the old image once the type is accepted.
                if ("24".equals(sealTypeBean.getSealType())) {
                    showProgress();
                    presenter.checkLegalSealPower(orgId, position);
                } else {
                    // Types other than "24" are accepted at once and any earlier image is
                    // discarded.
                    sealImagePath = "";
                    binding.sealPreview.setImageDrawable(null);
                    selectedSealType = sealTypes.get(position);
                    binding.sealTypeSpinner.setSelectedIndex(position);
                }
            }
        });

        binding.applyText.setOnClickListener(this);
        binding.selectSealBtn.setOnClickListener(this);
        binding.sealExampleBtn.setOnClickListener(this);
    }

    @Override
    public void showErrorMessage(String message) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    protected View getContentView() {
        // binding is created here; every view reference in this class goes through it.
        binding = UploadActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "扫描印章";
    }

}
