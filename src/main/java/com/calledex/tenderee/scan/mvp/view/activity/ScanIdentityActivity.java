/*
 * Lets the user pick the identity to act under after scanning a QR code, then routes onward by the
 * code's type. initListener injects qrCodeBean and creates the presenter, and nearly every other
 * member reads both. Login and identity-check codes go straight to ScanLoginActivity or through a
 * fingerprint or password check. Signing codes first ask the presenter for seal status, and the
 * org-switch code loads one user and submits it without a tap. Presenter callbacks such as
 * showUserInfoList, showUserInfo, onIdentityEmpty, onVerifyComplete, showFailure and showLoading
 * choose the next screen or dialog, and backing out reports a user exit through the presenter.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.PasswordDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.RsaUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.scan.R;
import com.calledex.tenderee.scan.binding.IdentityBinding;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;
import com.calledex.tenderee.scan.contract.ScanIdentityView;
import com.calledex.tenderee.scan.mvp.model.ScanIdentityModel;
import com.calledex.tenderee.scan.mvp.presenter.ScanIdentityPresenter;
import com.calledex.tenderee.scan.mvp.view.adapter.ScanIdentityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/scan/ScanIdentityActivity")
public class ScanIdentityActivity extends LoadHelperActivity<ScanIdentityPresenter, ScanUserInfoBean> implements ScanIdentityView {
    IdentityBinding binding;
    ScanIdentityAdapter identityAdapter;
    /**
     * Filled from the "qrCodeBean" Intent extra by ARouter.getInstance().inject in initListener.
     * Almost every method dereferences it, so a launch without that extra ends in a
     * NullPointerException.
     */
    @Autowired
    QrCodeBean qrCodeBean;

    @Override
    protected View getContentView() {
        // binding is assigned only here; getLoadingRecyclerView, bindViews and reloadContent all
        // read it afterwards.
        binding = IdentityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "选择身份";
    }

    @Override
    protected BaseQuickAdapter<ScanUserInfoBean, BaseViewHolder> createAdapter() {
        return identityAdapter = new ScanIdentityAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvList;
    }

    /**
     * Only wires the submit button to this activity's onClick; nothing is reloaded here.
     */
    @Override
    protected void reloadContent() {
        binding.submit.setOnClickListener(this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void bindViews() {
        binding.tvInfo.setText(Html.fromHtml("正在使用<font color='#7D5821'>" + qrCodeBean.getPlatformName() + "</font>，请选择用户"));
        // Only types "01", "02", "04" and "05" set a title; any other type keeps getTitleText's
        // default. Type "02" also fetches sign-service config, which arrives in
        // showSignServiceConfig, and "04" fetches a single user instead of a list.
        switch (qrCodeBean.getQRCodeType()) {
            case "01":
                //扫码登录
                getTitleBar().setTitleText("扫码登录");
                break;
            case "02":
                //扫码签章
                getTitleBar().setTitleText("扫码签章");
                //获取设置信息
                presenter.loadSignServiceConfig(qrCodeBean);
                break;
            case "04":
                //切换企业
                getTitleBar().setTitleText("切换机构");
                presenter.loadScanUserInfo(qrCodeBean);
                break;
            case "05":
                //身份验证
                getTitleBar().setTitleText("身份验证");
                break;
        }
    }

    @Override
    protected void loadData(int page) {
        // The org-switch type "04" skips the list load; its user comes from loadScanUserInfo in
        // bindViews rather than from loadUserInfos.
        if ("04".equals(qrCodeBean.getQRCodeType())) {
            return;
        }
        presenter.loadUserInfos(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType());
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();

        // An empty identity list means the user has joined no organization, so after the base
        // empty view a blocking dialog sends them to the org tab of the main screen.
        showCertErrorDialog("您未加入任何单位，请先在“我的单位”加入或注册单位！");
    }

    private void submitIdentity() {
        // qrCodeType is dereferenced directly, so a null type throws here, while the
        // getRequiredCACert comparison uses the constant-first form and tolerates null.
        String qrCodeType = qrCodeBean.getQRCodeType();
        // Types "04" and "05", or any code whose getRequiredCACert is "01", skip local
        // verification and hand the QR code and selected user to ScanLoginActivity. Every other
        // case must first pass a fingerprint or password check.
        if (qrCodeType.equals("04") || qrCodeType.equals("05") || "01".equals(qrCodeBean.getRequiredCACert())) {
            ARouter.getInstance().build("/scan/ScanLoginActivity")
                    .withSerializable("qrCodeBean", qrCodeBean)
                    .withSerializable("userInfoBean", identityAdapter.getSelectedUser())
                    .navigation();
            finish();
        } else if (FingerPrintManager.getInstance().canVerify(context)) {
            FingerPrintManager instance = FingerPrintManager.getInstance();
            instance.setCallback(new FingerPrintManager.FingerPrintCallback() {
                @Override
                public void onSuccess() {
                    showProgress();
                    // Builds the verification payload as mode "02", the Base64 (NO_WRAP) device id
                    // and a yyyyMMddHHmmss timestamp joined by "&", e.g. "02&<base64 id>&<14-digit
                    // time>". The RSA-encrypted payload from RsaUtils is sent along as the
                    // signature.
                    String nowTime = DateUtils.formatDate("yyyyMMddHHmmss", "" + System.currentTimeMillis());
                    String encode = Base64.encodeToString(DeviceUtil.getDeviceId().getBytes(), Base64.NO_WRAP);
                    String str = "02&" + encode + "&" + nowTime;
                    String sign = RsaUtils.rsaEncrypt(str);
                    presenter.checkVerifyStatus("02", encode, nowTime, sign);
                }

                @Override
                public void onClose() {
                    showPasswordDialog();
                }
            });
            instance.startVerify(context);
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        // Uses the same signature scheme as the fingerprint path, but with mode "01" and the
        // Base64 of the typed password in place of the device id. The dialog dismisses itself
        // after sending.
        PasswordDialog dialog = new PasswordDialog(this) {
            @Override
            public void passwordInput(String password) {
                showProgress();
                String nowTime = DateUtils.formatDate("yyyyMMddHHmmss", "" + System.currentTimeMillis());
                String encode = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
                String str = "01&" + encode + "&" + nowTime;
                String sign = RsaUtils.rsaEncrypt(str);
                presenter.checkVerifyStatus("01", encode, nowTime, sign);
                dismiss();
            }
        };
        dialog.show();
    }

    @Override
    public void showUserInfoList(List<ScanUserInfoBean> list) {
        // Flags only the first entry with login type "02" and then the first with "01" via
        // setFirst(true). Later entries of the same type and entries of other types get no flag.
        // Two passes are needed because each pass stops at its first match.
        for (ScanUserInfoBean item : list) {
            if ("02".equals(item.getLoginUserType())) {
                item.setFirst(true);
                break;
            }
        }

        for (ScanUserInfoBean item : list) {
            if ("01".equals(item.getLoginUserType())) {
                item.setFirst(true);
                break;
            }
        }

        onDataLoaded(list);
    }

    @Override
    public void showUserInfo(ScanUserInfoBean userInfoBean) {
        // The user delivered by the presenter becomes the selection and is submitted at once. For
        // type "04", submitIdentity routes straight to ScanLoginActivity.
        identityAdapter.setSelectedUser(userInfoBean);

        submitIdentity();
    }

    @Override
    public void onIdentityEmpty() {
        // Passes the QR code and the selected user to the signing screen and closes this one.
        ARouter.getInstance().build("/scan/ScanSignSealActivity")
                .withSerializable("qrCodeBean", qrCodeBean)
                .withSerializable("userInfoBean", identityAdapter.getSelectedUser())
                .navigation();
        finish();
    }

    @Override
    public void showAlert(String message) {
        // Titled as a certificate-password error. Retry reopens the password dialog, while
        // forget-password opens the certificate password screen and leaves this one open.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("证书密码错误");
        builder.setMessage(message);
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPasswordDialog();
            }
        });
        builder.setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
            }
        });
        builder.show();
    }

    @Override
    public void showError(String message) {
        showCertErrorDialog(message);
    }

    @Override
    public void initListener() {
        // Injection must come first because it fills qrCodeBean from the Intent extras. Until this
        // method runs, presenter is null.
        ARouter.getInstance().inject(this);

        presenter = new ScanIdentityPresenter(new ScanIdentityModel(), this);
    }

    @Override
    public void onBackPressed() {
        // Reports exit status "00" with an empty value and a user-exit reason before the default
        // back handling. showInfo and the seal dialog also leave through this path, so they report
        // the exit too.
        presenter.submitAndFinish(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "用户主动退出");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.submit) {
            // A selection is required before submitting. After that, the QR type decides the
            // action: "04" and any other unlisted type do nothing on tap, since "04" is submitted
            // from showUserInfo.
            if (identityAdapter.getSelectedUser() == null) {
                showWarning("请选择身份");
            } else {
                switch (qrCodeBean.getQRCodeType()) {
                    case "01":
                    case "05":
                        submitIdentity();
                        break;
                    case "02":
                        //扫码签章
                        presenter.checkSealStatus(identityAdapter.getSelectedUser().getOrgId(), qrCodeBean.getPlatformCode());
                        break;
                }
            }
        }
    }

    @Override
    public void showFailure(String message) {
        // Registers the failure with the QR ids, the type, the selected user's login type and org
        // id, and the message, leaving the three middle arguments null. A selected user must exist
        // here.
        presenter.submitRegistration(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType(),
                identityAdapter.getSelectedUser().getLoginUserType(), identityAdapter.getSelectedUser().getOrgId(), null, null, null, message);
    }

    @Override
    public void showLoading() {
        showWarning("操作成功");
        finish();
    }

    @Override
    public void showInfo(String info) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(info);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public void onVerifyComplete() {
        String title;
        String right;
        // The wording asks to apply for a seal unless the user has login type "01" or getIsManager
        // is "01"; otherwise it asks to make one. The button target depends only on login type:
        // "01" opens the personal seal home, and any other type opens the org seal screen with the
        // org info.
        if (!"01".equals(identityAdapter.getSelectedUser().getLoginUserType()) && !"01".equals(identityAdapter.getSelectedUser().getIsManager())) {
            title = "你尚未申请印章或已有印章在当前平台不可用";
            right = "立即申请";
        } else {
            title = "你尚未设置印章或已有印章在当前平台不可用";
            right = "立即制作";
        }
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton(right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("01".equals(identityAdapter.getSelectedUser().getLoginUserType())) {
                    ARouter.getInstance().build("/seal/PersonSealHomeActivity")
                            .withInt("pageType", 1).navigation();
                } else {
                    ARouter.getInstance().build("/seal/OrgSealActivity")
                            .withInt("pageType", 1).withSerializable("orgInfo", identityAdapter.getSelectedUser().getOrgInfo()).withBoolean("is_from_scan_page", true).navigation();
                }
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public void showSignServiceConfig(SignServiceConfigBean bean) {
        // The config only goes to the adapter; the identity list is loaded separately in loadData.
        identityAdapter.setSignServiceConfig(bean);
    }

    private void showCertErrorDialog(String title) {
        // Builds a non-cancelable, centered dialog at 80% of the screen width whose only exit is
        // the examine button. That button posts "event_switch_org_tab" and opens MainActivity
        // without finishing this activity.
        SYDialog.Builder builder = new SYDialog.Builder(context);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_apply_cert);
        builder.setBuildChildListener((dialog, view, position) -> {
            TextView tv = view.findViewById(R.id.title);
            ImageView img = view.findViewById(R.id.img);
            img.setImageResource(R.mipmap.icon_fail);
            tv.setText(title);
            tv.getPaint().setFakeBoldText(true);
            view.findViewById(R.id.examine).setOnClickListener((v) -> {
                dialog.dismiss();
                EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
                ARouter.getInstance().build("/main/MainActivity").navigation();
            });
        });
        builder.setCancelable(false);
        builder.setCancelableOutSide(false);
        builder.setGravity(Gravity.CENTER);
        builder.setScreenWidthP(0.8f);
        builder.show();
    }
}
