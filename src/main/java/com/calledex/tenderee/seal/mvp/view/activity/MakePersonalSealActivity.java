/*
 * Screen for making a personal seal: the user picks a seal type from a spinner, the preview is
 * filled with the user's real name, and the apply button captures, saves and uploads the preview.
 * Seal types arrive from MakeSealPresenter through showSealTypes. Once the upload finishes,
 * onUploadDone calls presenter.deleteSeal with the file id, the chosen type and "01", and
 * onSealMade confirms, posts a SealHelper event and closes the screen. Several SealTypeView
 * callbacks are left empty.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.seal.binding.MakePersonalSealBinding;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;
import com.calledex.tenderee.seal.util.SealHelper;
import com.calledex.tenderee.seal.api2.SealTypeView;
import com.calledex.tenderee.seal.mvp.model.MakeSealModel;
import com.calledex.tenderee.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.OnSpinnerItemSelectedListener;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.SpannableConverter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/seal/MakePersonSealActivity")
public class MakePersonalSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {
    private MakePersonalSealBinding binding;
    private List<SealTypeEnumBean> sealTypes;
    private SealTypeEnumBean selectedSealType;


    @Autowired
    IUserService userService;

    /**
     * The preview is captured and scaled to 180x180 before the permission request, so the image
     * shows the preview as it was when apply was clicked.
     */
    private void generateSeal() {
        Bitmap sealBitmap = BitmapUtils.captureView(binding.ivSealPreview);
        Bitmap scaledSeal = BitmapUtils.scaleBitmap(sealBitmap, 180, 180);
        PermissionRequest request = new PermissionRequest(this);
        request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.request(new PermissionCallback() {
            @Override
            public void onGranted() {
                // sealId gets a fresh value on every granted attempt.
                sealId = DeviceUtil.generateId();
                showMessage("正在制作...");
                // Saving writes to storage, so it runs only after the write permission is granted;
                // the saved file's path is what gets uploaded.
                File sealImage = new File(ImageStorage.saveBitmap(MakePersonalSealActivity.this, scaledSeal));
                presenter.uploadSealImage(sealImage.getPath());
            }

            @Override
            public void onDenied() {
                PermissionUtils.handleDenied(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }


    private void initSealTypeSpinner() {
        // One converter is used for both the dropdown rows and the selected text, so each shows
        // getSealName.
        SpannableConverter converter = new SpannableConverter<SealTypeEnumBean>() {
            @Override
            public Spannable toSpannable(SealTypeEnumBean item) {
                return new SpannableString(item.getSealName());
            }
        };
        binding.sealType.setSpinnerTextFormatter(converter);
        binding.sealType.setSelectedTextFormatter(converter);
        // Runs each time showSealTypes delivers a list, replacing the spinner's items.
        binding.sealType.setItems(sealTypes);
    }

    private void fillSealText() {
        // The seal text is always the logged-in user's real name, whichever type is chosen.
        binding.ivSealPreview.setSealText(userService.getUserInfo().getRealName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter.loadSealTypesForUser();
    }

    @Override
    public void initView() {
        onDataLoaded();
    }

    @Override
    public void initListener() {
        // Injection comes before the presenter is created, so userService is ready for
        // fillSealText.
        ARouter.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    private String sealId;

    @Override
    public void onSealMade() {
        hideProgress();

        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("制作成功");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posts a new SealHelper instance on the default EventBus before the activity
                // finishes.
                EventBus.getDefault().post(new SealHelper());
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showSealTypeDetail(String sealTypeName, String sealTypeCode) {

    }

    @Override
    public void showTypeIndex(int typeIndex) {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void showSealName(String sealName) {

    }

    @Override
    public void updateSealStatus(String sealPath, int type) {

    }

    @Override
    public void showSealTip(String tip) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onUploadDone(UploadFileResultBean uploadFileResultBean) {
        // selectedSealType is set here because the apply click refuses to start generateSeal while
        // it is null.
        presenter.deleteSeal(uploadFileResultBean.getFileId(), selectedSealType.getSealType(), "01");
    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> types) {
        // The list is kept because the spinner listener reads the chosen item from it by position.
        sealTypes = types;
        initSealTypeSpinner();
    }


    @Override
    public void initEvent() {
        binding.sealType.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int id) {
                binding.sealType.setSelectedIndex(position);
                SealTypeEnumBean item = sealTypes.get(position);
                // Only a change of type refreshes the seal text and shows the preview; the first
                // pick always counts, since selectedSealType starts as null.
                if (!item.equals(selectedSealType)) {
                    selectedSealType = sealTypes.get(position);
                    fillSealText();
                    binding.ivSealPreview.setVisibility(View.VISIBLE);
                }
            }
        });
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap starts a single generation.
        com.jakewharton.rxbinding3.view.RxView.clicks(binding.apply).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<kotlin.Unit>() {
            @Override
            public void accept(final kotlin.Unit click) throws Exception {
                // Without a type the preview has no text yet, so generation is refused.
                if (selectedSealType == null) {
                    showWarning("请选择印章类型");
                    return;
                }
                generateSeal();
            }
        });
    }

    @Override
    protected View getContentView() {
        // binding is created here, and the other methods rely on it being set.
        binding = MakePersonalSealBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "制作印章";
    }
}
