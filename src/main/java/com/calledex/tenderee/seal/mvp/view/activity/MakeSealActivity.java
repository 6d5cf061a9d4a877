/*
 * Lets an organisation build a seal image from server-provided templates and submit it. After
 * ARouter injection and presenter creation, initData asks the presenter for seal types.
 * showSealTypes then fills the spinner, and each selection restyles the OrgSealView preview or,
 * for type "24", asks the presenter to check legal-seal power first. The Apply button captures the
 * preview as a bitmap, writes it as a PNG once storage permission is granted and uploads it.
 * onUploadDone then saves the seal record. The closing dialog posts a SealHelper event through
 * EventBus so listening screens can react before this one finishes.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.helper.BitmapUtils;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.ClickUtils;
import com.calledex.tenderee.common.util.FormUtils;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.common.util.permission.PermissionCallback;
import com.calledex.tenderee.common.util.permission.PermissionRequest;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealTypeEnumBean;
import com.calledex.tenderee.seal.binding.MakeSealBinding;
import com.calledex.tenderee.seal.api2.SealTypeView;
import com.calledex.tenderee.seal.mvp.model.MakeSealModel;
import com.calledex.tenderee.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.tenderee.seal.mvp.view.widget.OrgSealView;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.NiceSpinner;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.OnItemSelectedListener;
import com.calledex.tenderee.seal.mvp.view.widget.spinner.SpannableConverter;
import com.calledex.tenderee.seal.util.SealHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

@Route(path = "/seal/MakeSealActivity")
public class MakeSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {

    /**
     * Filled by ARouter.inject in initListener; setupSealView, onUploadDone and the spinner
     * listener read it, so it must be injected before they run.
     */
    @Autowired
    OrgDetailsBean orgInfo;
    /**
     * Kept so that spinner positions in onItemSelected and showTypeIndex can be mapped back to
     * their beans; it stays null until showSealTypes runs.
     */
    private List<SealTypeEnumBean> sealTypes;
    /**
     * Size seek-bar position; the first text size is always progress + 15.
     */
    int firstTextProgress;
    /**
     * Stretch seek-bar position; the first-text scale is 0.5 + 0.05 × progress.
     */
    int secondTextProgress;
    /**
     * Null until a non-"24" spinner item or showTypeIndex sets it; saveSealImage refuses to
     * continue while it is null.
     */
    private String sealType = null;
    /**
     * Mirrors the seal-number field and is null until the user types in it, so it is passed on
     * as-is when the tax template is shown.
     */
    private String sealSecondText;
    private MakeSealBinding binding;

    @Override
    public void onUploadDone(UploadFileResultBean fileId) {
        presenter.saveSeal(orgInfo.orgId, fileId.getFileId(), sealType, "01");
    }

    /**
     * Validates the selection, renders the chosen preview into sealImage, scales it to a square
     * bitmap and uploads it after storage permission is granted. The upload result comes back
     * through onUploadDone.
     */
    private void saveSealImage() {
        if (sealType == null) {
            showWarning("");
            return;
        }
        if (!binding.seal.isSelected() && !binding.sealTax.isSelected()) {
            showWarning("请选择一个印章模版");
            return;
        }
        // When the numbered template is chosen, a non-empty seal number is required unless the
        // type is "24"; thanks to short-circuiting, the "24" test only runs when checkNotEmpty
        // returns false.
        if (binding.sealTax.isSelected() && !(FormUtils.checkNotEmpty(context, binding.etSealNum) || "24".equals(sealType))) {
            return;
        }

        // The preview view is drawn into sealImage first, so the second capture below records
        // whatever sealImage displays; ivSealPreview is used only when sealType is the empty
        // string, otherwise orgSeal.
        binding.sealImage.setImageBitmap(BitmapUtils.captureView(("".equals(sealType)) ? binding.ivSealPreview : binding.orgSeal));
        // Type "24" is saved as a 180×180 bitmap, every other type as 500×500.
        int size = "24".equals(sealType) ? 180 : 500;
        // Captured before the permission request so the callback uploads the bitmap as it stood at
        // the moment Apply was pressed.
        final Bitmap bitmap = BitmapUtils.scaleBitmap(BitmapUtils.captureView(binding.sealImage), size, size);
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onGranted() {
                showMessage("");
                // The PNG is written only inside onGranted; on denial nothing is saved and only
                // the permission dialog is shown.
                File file = new File(ImageStorage.savePngToImageDir(MakeSealActivity.this, bitmap));
                presenter.uploadSealImage(file.getPath());
            }

            @Override
            public void onDenied() {
                PermissionUtils.showPermissionDeniedDialog(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> result) {
        sealTypes = result;
        // One converter serves both the dropdown rows and the selected-item text, so both show
        // getSealName().
        SpannableConverter<SealTypeEnumBean> converter = new SpannableConverter<SealTypeEnumBean>() {
            @Override
            public Spannable toSpannable(SealTypeEnumBean selectedItem) {
                return new SpannableString(selectedItem.getSealName());
            }
        };
        binding.sealType.setSpinnerTextFormatter(converter);
        binding.sealType.setSelectedTextFormatter(converter);
        binding.sealType.setDataSource(sealTypes);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * Puts the organisation name on the first text ring and fixes the sizes, margins, star width
     * and colour; orgInfo must already be injected.
     */
    private void setupSealView() {
        binding.orgSeal.setTextFirst(orgInfo.orgName);
        binding.orgSeal.setSecondTextSize(12);
        binding.orgSeal.setSecondTextMarginMultiple(1.14f);
        binding.orgSeal.setStarWidthMultiple(1.2f);
        binding.orgSeal.setFirstTextSize(21);
        binding.orgSeal.setThreeTextSize(20);
        binding.orgSeal.setFirstTextMarginMultiple(0.84f);
        binding.orgSeal.setColor(context.getResources().getColor(R.color.red));
    }

    /**
     * The third text always follows the chosen type, while the second text (the seal number) is
     * shown only while the numbered template is selected.
     */
    private void updateSealText(String text) {
        binding.orgSeal.setTextThree(text);
        if (binding.sealTax.isSelected()) {
            binding.orgSeal.setTextSecond(sealSecondText);
        } else {
            binding.orgSeal.setTextSecond("");
        }
        binding.orgSeal.invalidate();
    }

    private void refreshSecondText() {
        binding.orgSeal.setTextSecond(sealSecondText);
        binding.orgSeal.invalidate();
    }

    @Override
    public void initData() {
        // Seal types are requested on every initData call; the spinner has no data until
        // showSealTypes answers.
        ViewUtils.hideKeyboard();
        presenter.loadSealTypes();
    }

    @Override
    public void initView() {
        onDataLoaded();
        // Preselects the plain template so the template check in saveSealImage passes without a
        // tap.
        binding.seal.setSelected(true);

        binding.animationHintView.showHint(getString(R.string.seal_hint_org_make_seal), "hint_org_make_seal");

        setupSealView();
    }

    @Override
    public void initListener() {
        // Must come before any use of orgInfo, since injection is what assigns it.
        ARouter.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    @Override
    public void initEvent() {
        // Starting size progress is getTextFirst() minus 13; for example, a value of 21 gives
        // progress 8.
        firstTextProgress = binding.orgSeal.getTextFirst() - 5 - 8;
        // Converts the current scale back to a progress value: scale 1.0 gives 1.0 / 0.05 = 20,
        // minus 10 = 10, and the listener maps 10 back to 0.5 + 0.5 = 1.0. intValue truncates, so
        // 0.99 gives 19.8 → 19 → 9.
        secondTextProgress = new Double(binding.orgSeal.getTextScale(OrgSealView.TYPE_FIRST) / 0.05).intValue() - 10;
        binding.sizeSeekBar.setProgress(firstTextProgress);
        binding.stretchingSeekBar.setProgress(secondTextProgress);
        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.setEnabled(true);
                // Progress 8, for example, sets size 23.
                binding.orgSeal.setFirstTextSize(progress + 15);
                binding.orgSeal.invalidate();
                firstTextProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.stretchingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.setEnabled(true);
                // Progress 0 gives a scale of 0.5, and each step adds 0.05.
                binding.orgSeal.setTextScale(OrgSealView.TYPE_FIRST, 0.5f + progress * 0.05f);
                binding.orgSeal.invalidate();
                secondTextProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.etSealNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored so that refreshSecondText and updateSealText can reapply the number when
                // the templates are switched.
                sealSecondText = s.toString();
                binding.orgSeal.setTextSecond(sealSecondText);
            }
        });

        binding.sealType.setOnSpinnerItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int id) {
                // The position indexes sealTypes, which showSealTypes must have filled.
                final SealTypeEnumBean sealTypeEnumBean = sealTypes.get(position);
                // Each selection first restores the organisation-seal layout; showTypeIndex swaps
                // in the legal-seal layout only after a "24" check succeeds.
                binding.llLegalSeal.setVisibility(View.GONE);
                binding.llOrgSeal.setVisibility(View.VISIBLE);
                // For type "24", sealType and the spinner index stay unchanged here; the presenter
                // receives the position so its callback, showTypeIndex, can apply them once the
                // check passes.
                if ("24".equals(sealTypeEnumBean.getSealType())) {
                    showProgress();
                    presenter.checkLegalSealPower(orgInfo.orgId, position);
                } else {
                    ImageLoader.loadImageWithPlaceholder(context, sealTypeEnumBean.getSealImageUrl(), binding.seal, R.mipmap.seal_icon_official_seal);
                    ImageLoader.loadImageWithPlaceholder(context, sealTypeEnumBean.getSealImageNumberUrl(), binding.sealTax, R.mipmap.seal_icon_official_seal_number);
                    updateSealText(sealTypeEnumBean.getSealFullName());
                    // The selected index and sealType are set only on this branch, after the
                    // template images and text have been updated.
                    binding.sealType.setSelectedIndex(position);
                    sealType = sealTypeEnumBean.getSealType();
                }
            }
        });

        binding.seal.setOnClickListener(this);
        binding.sealTax.setOnClickListener(this);
        binding.apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The seal and sealTax views behave as an exclusive pair: choosing the plain template
        // clears the second text and hides the number row, while choosing sealTax restores the
        // stored number and shows the row.
        if (v.getId() == R.id.seal) {
            binding.sealTax.setSelected(false);
            binding.orgSeal.setTextSecond("");
            binding.orgSeal.invalidate();
            if (!binding.seal.isSelected()) {
                binding.seal.setSelected(true);
            }
            binding.llSealNum.setVisibility(View.GONE);
        } else if (v.getId() == R.id.sealTax) {
            if (!binding.sealTax.isSelected()) {
                binding.sealTax.setSelected(true);
            }
            binding.seal.setSelected(false);
            refreshSecondText();
            binding.llSealNum.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.apply) {
            // Returns early when isFastClick reports true, so rapid repeated taps do not start
            // several captures and uploads.
            if (ClickUtils.isFastClick()) {
                return;
            }
            saveSealImage();
        }
    }

    /**
     * Shows the presenter's message in a single-button dialog; the selection is left unchanged.
     */
    @Override
    public void updateSealStatus(String string, int position) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(string);
        builder.setPositiveButton("", null);
        builder.show();
    }

    @Override
    public void showTypeIndex(int position) {
        // Without a legal representative name, nothing switches, and sealType keeps its earlier
        // value.
        if (orgInfo.legalRealName == null) {
            return;
        }
        // Type "24" is committed here rather than in the spinner listener, once the legal-seal
        // check has passed.
        sealType = sealTypes.get(position).getSealType();
        binding.ivSealPreview.setSealText(orgInfo.legalRealName);
        binding.llLegalSeal.setVisibility(View.VISIBLE);
        binding.llOrgSeal.setVisibility(View.GONE);
        binding.sealType.setSelectedIndex(position);
    }

    @Override
    public void clearSelection() {
        // Its positive button is the only shown route to finishWithResult.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage("可在\"我的单位-单位印章管理\"进行印章更新、作废、收回授权等操作");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishWithResult();
            }
        });
        builder.show();
    }

    /**
     * Posts a SealHelper so that OrgSealActivity.setSignature can close that list when its
     * pageType is 1, then finishes this screen.
     */
    protected void finishWithResult() {
        EventBus.getDefault().post(new SealHelper());
        finish();
    }

    @Override
    public void showSealName(String string) {

    }

    @Override
    public void showSealTip(String string) {

    }

    @Override
    public void showSealTypeDetail(String sealType, String order) {

    }

    @Override
    public void onSealMade() {
    }

    @Override
    protected View getContentView() {
        // The binding is created here, and every other method dereferences it, so this must run
        // before them.
        binding = MakeSealBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showErrorMessage(String message) {

    }
}
