/*
 * Landscape, full-screen screen for drawing a handwritten signature on a SignaturePad and
 * submitting it through SignaturePresenter. Pen colour and stroke width are tracked by name in
 * penColorName and penType, and any change to either wipes the pad so one signature never mixes
 * styles. Keep turns a non-empty pad into a transparent bitmap for presenter.generateSignature.
 * Presenter results come back through three callbacks: onSignatureGenerated forwards the string to
 * saveSignature, onUploadSuccess forwards the file id to submitSignature, and showSaveSuccess ends
 * the flow with a dialog that posts a SealHelper event and closes the screen.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.util.ClickUtils;
import com.calledex.tenderee.common.util.ViewUtils;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.SignatureActivityBinding;
import com.calledex.tenderee.seal.api2.SealUploadView;
import com.calledex.tenderee.seal.mvp.model.SignatureModel;
import com.calledex.tenderee.seal.mvp.presenter.SignaturePresenter;
import com.calledex.tenderee.seal.util.SealHelper;
import com.github.gcacace.signaturepad.views.SignaturePad;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/seal/SignatureActivity")
public class SignatureActivity extends BaseMvpActivity<SignaturePresenter> implements SealUploadView {

    /**
     * Assigned only in getContentView, so every view access below depends on that method having
     * run first.
     */
    SignatureActivityBinding binding;

    /**
     * Resolved colour int kept alongside the name; the branches compare only penColorName when
     * deciding whether to clear.
     */
    private int penColor;
    private String penColorName = "black";
    private String penType = "fine";

    /**
     * Stays 0 unless the "pageType" int extra is injected.
     */
    @Autowired
    int pageType;

    @Override
    public void initData() {

    }

    @Override
    public void showSaveSuccess() {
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
    public void onUploadSuccess(UploadFileResultBean bean) {
        // The constants "11" and "02" are passed as they stand; "11" is the same type code
        // UploadSealActivity gives its 5:2 crop.
        presenter.submitSignature(bean.getFileId(), "11", "02");
    }

    @Override
    public void onSignatureGenerated(String fileBytes) {
        presenter.saveSignature(fileBytes);
    }

    @Override
    public void initView() {
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Starting state matches the field defaults: fine pen, stroke width 2–3, black.
        binding.fineRadio.setChecked(true);
        penType = "fine";
        binding.signaturePad.setMaxWidth(3f);
        binding.signaturePad.setMinWidth(2f);
        penColor = getResources().getColor(R.color.black);
        ViewUtils.getScreenWidth();
        // Posted so it runs after layout, when the measured height is real. The width is set to
        // height × 300 / 120, a 2.5:1 box; for example, a height of 400 gives a width of 1000. The
        // cast assumes the pad sits in a RelativeLayout.
        binding.signaturePad.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.signaturePad.getLayoutParams();
                int height = binding.signaturePad.getMeasuredHeight();

                layoutParams.width = (int) (height * 300f / 120f);
                binding.signaturePad.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void initListener() {
        // The presenter only exists after this runs, and onClick and the callbacks dereference it.
        presenter = new SignaturePresenter(new SignatureModel(), this);
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without saving. Keep is debounced by ClickUtils.isFastClick, which returns
        // early on a rapid repeat tap.
        int id = v.getId();
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.keep) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // When isEmpty() is false the transparent bitmap is generated; otherwise the user is asked
            // to sign.
            if (!binding.signaturePad.isEmpty()) {
                // Progress is shown before the bitmap is handed over; the presenter's reply
                // arrives later through onSignatureGenerated.
                showProgress();
                Bitmap signatureBitmap = binding.signaturePad.getTransparentSignatureBitmap();
                presenter.generateSignature(signatureBitmap);
            } else {
                showWarning("请设置您的签名信息");
            }
        } else if (id == R.id.close) {
            binding.signaturePad.clear();
        } else if (id == R.id.black) {
            // clear() runs only when the colour actually changes; tapping the current colour skips it.
            if (!penColorName.equals("black")) {
                binding.signaturePad.clear();
            }
            penColorName = "black";
            penColor = getResources().getColor(R.color.black);
            binding.signaturePad.setPenColor(penColor);
            // The selected pen swatch grows to 60×60 px with its "_on" icon, and the other shrinks
            // to 40×40 px.
            ViewGroup.LayoutParams layoutParams = binding.blackPen.getLayoutParams();
            layoutParams.width = 60;
            layoutParams.height = 60;
            ViewGroup.LayoutParams layoutParams2 = binding.bluePen.getLayoutParams();

            layoutParams2.width = 40;
            layoutParams2.height = 40;

            binding.blackPen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_black_color_on, null));
            binding.blackPen.setLayoutParams(layoutParams);
            binding.bluePen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_blue_color, null));
            binding.bluePen.setLayoutParams(layoutParams2);
        } else if (id == R.id.blue) {
            // Mirror of the black branch: clear() runs only on an actual change, and the sizes and
            // icons are swapped the other way.
            if (!penColorName.equals("blue")) {
                binding.signaturePad.clear();
            }
            penColorName = "blue";
            // Blue uses the framework Color.BLUE constant, while black comes from a colour
            // resource.
            penColor = Color.BLUE;
            binding.signaturePad.setPenColor(Color.BLUE);
            ViewGroup.LayoutParams layoutParams = binding.blackPen.getLayoutParams();

            layoutParams.width = 40;
            layoutParams.height = 40;
            ViewGroup.LayoutParams layoutParams2 = binding.bluePen.getLayoutParams();
            layoutParams2.width = 60;
            layoutParams2.height = 60;
            binding.blackPen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_black_color, null));
            binding.blackPen.setLayoutParams(layoutParams);
            binding.bluePen.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_blue_color_on, null));
            binding.bluePen.setLayoutParams(layoutParams2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to the base class; the init hooks come from BaseMvpActivity.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initEvent() {
        // Same rule as the colour buttons: clear() runs only when the width mode changes. Crude mode
        // widens the stroke range to 2.6–3.6.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.fine) {
                if (!penType.equals("fine")) {
                    binding.signaturePad.clear();
                }
                penType = "fine";
                binding.signaturePad.setMaxWidth(3f);
                binding.signaturePad.setMinWidth(2f);
            } else if (checkedId == R.id.crude) {
                if (!penType.equals("crude")) {
                    binding.signaturePad.clear();
                }
                penType = "crude";
                binding.signaturePad.setMaxWidth(3.6f);
                binding.signaturePad.setMinWidth(2.6f);
            }
        });
        // These five views all route to onClick, which dispatches on view id.
        binding.cancelText.setOnClickListener(this);
        binding.keepText.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
        binding.bluePen.setOnClickListener(this);
        binding.blackPen.setOnClickListener(this);
        // The hint is shown from onSigned() and hidden from onClear(); onStartSigning() does nothing.
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                binding.hintText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClear() {
                binding.hintText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected View getContentView() {
        // binding is created here and its root is returned as the screen's content.
        binding = SignatureActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getScreenOrientation() {
        // Fixed landscape, in line with the wide 2.5:1 pad box set in initView.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

}
