/*
 * Lists the certificates available for a scanned QR code and has the user pick one and confirm
 * identity before registration is submitted. initListener injects qrCodeBean, userInfoBean and
 * userService from the launching intent, then creates the presenter. loadData asks the presenter
 * for certificates, and showCertList hands them to the base loader. Submit verifies by fingerprint
 * when possible, otherwise by password; both paths call checkVerifyStatus, and the presenter
 * answers through onVerifyIdReceived, which submits with the selected certificate. Subclasses
 * choose how to react to an empty list, and every back press first reports an exit to the
 * presenter.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.text.Html;
import android.util.Base64;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.PasswordDialog;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.util.DeviceUtil;
import com.calledex.tenderee.common.util.FingerPrintManager;
import com.calledex.tenderee.common.util.RsaUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.scan.R;
import com.calledex.tenderee.scan.bean.QrCodeBean;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.binding.CertListBinding;
import com.calledex.tenderee.scan.contract.ScanCertListView;
import com.calledex.tenderee.scan.mvp.model.ScanCertListModel;
import com.calledex.tenderee.scan.mvp.presenter.ScanCertListPresenter;
import com.calledex.tenderee.scan.mvp.view.adapter.ScanCertListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 选择证书页
 */
public abstract class ScanCertListActivity extends LoadHelperActivity<ScanCertListPresenter, CertListBean> implements ScanCertListView {
    /**
     * These fields are filled by ARouter injection in initListener; until then they are null.
     */
    @Autowired
    QrCodeBean qrCodeBean;
    @Autowired
    ScanUserInfoBean userInfoBean;
    @Autowired
    IUserService userService;
    CertListBinding binding;
    /**
     * Created in createAdapter; onClick and onVerifyIdReceived both read the current selection
     * from it.
     */
    ScanCertListAdapter certListAdapter;


    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyUnit;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void reloadContent() {
        // Routes submit clicks to this activity's onClick, where the rl_submit id is handled.
        binding.rlSubmit.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        // Html.fromHtml renders the platform name in the font color set by the markup.
        binding.title.setText(Html.fromHtml("正在使用<font color='#7D5821'>" + qrCodeBean.getPlatformName() + "</font>，请选择证书"));
        if (userInfoBean != null) {
            // A login type of "01" picks the first label and any other value the second; with no
            // user info the label keeps its layout text.
            binding.certType.setText("01".equals(userInfoBean.getLoginUserType()) ? "个人证书" : "单位证书");
        }
    }

    @Override
    protected void loadData(int page) {
        // The page argument is not used; load-more is disabled, so one request returns the whole
        // list.
        presenter.queryCertList(qrCodeBean.getPId(), qrCodeBean.getTId(), qrCodeBean.getQRCodeType(), userInfoBean.getOrgId(), userInfoBean.getLoginUserType());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Injection must run before the presenter is used and before bindViews or loadData read
        // qrCodeBean and userInfoBean.
        ARouter.getInstance().inject(this);
        presenter = new ScanCertListPresenter(new ScanCertListModel(), this);
    }

    @Override
    public void showCertList(List<CertListBean> certListBeans) {
        // The list goes to the base loader first, so the adapter holds the items before the
        // single-item case triggers submit.
        onDataLoaded(certListBeans);
        // An empty list goes to the subclass hook. With exactly one certificate, a programmatic
        // click on submit runs the same checks as a user tap.
        if (certListBeans.size() == 0) {
            onNoCertAvailable();
        } else if (certListBeans.size() == 1) {
            //只有一个证书时直接提交
            findViewById(R.id.rl_submit).performClick();
        }
    }

    protected abstract void onNoCertAvailable();

    /**
     * Built on first use and then reused; the isShowing check keeps repeated empty loads, such as
     * one on each onResume, from stacking copies.
     */
    private GXAlertDialog applyCertDialog;

    protected void showApplyCertDialog() {
        if (applyCertDialog == null) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("暂无可用证书");
            builder.setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This screen stays open under the apply screen, so onResume reloads the list
                    // when the user comes back.
                    ARouter.getInstance().build("/cert/OrgCertMemberActivity")
                            .withString("orgId", userInfoBean.getOrgId())
                            .withString("orgName", userInfoBean.getOrgName())
                            .withString("platformCode", qrCodeBean.getPlatformCode())
                            .withString("toolCode", qrCodeBean.getToolCode())
                            .navigation();


                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel behaves as back, which reports the exit and closes the screen.
                    onBackPressed();
                }
            });
            applyCertDialog = builder.create();
        }
        if (!applyCertDialog.isShowing()) {
            applyCertDialog.show();
        }
    }

    private GXAlertDialog handleCertOrgDialog;

    @Override
    public void onBackPressed() {
        // The exit is reported with the fixed code "00", an empty value and a quit reason before
        // super closes the screen.
        presenter.submitAndFinish(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "用户主动退出");
        super.onBackPressed();
    }

    /* 处理事件 */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Submit needs a selected certificate; without one the user gets a warning and no
        // verification starts.
        if (id == R.id.rl_submit) {
            CertListBean certListBean = certListAdapter.getSelectedCert();
            if (certListBean == null) {
                showWarning("请选择证书");
                return;
            }
            // Closing the fingerprint prompt falls back to the password dialog, so the user always
            // has a way to confirm.
            if (FingerPrintManager.getInstance().canVerify(context)) {
                FingerPrintManager fingerPrintManager = FingerPrintManager.getInstance();
                fingerPrintManager.setCallback(new FingerPrintManager.FingerPrintCallback() {
                    @Override
                    public void onSuccess() {

                        showProgress();
                        String timestamp = DateUtils.formatTimestamp("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                        String id = DeviceUtil.getDeviceId();
                        // After a fingerprint match the device id, Base64-encoded without line
                        // breaks, takes the place of a password.
                        String newPass = Base64.encodeToString(id.getBytes(), Base64.NO_WRAP);
                        String type = "02";
                        // The RSA payload joins type, encoded value and timestamp with "&", for
                        // example "02&<base64>&<14-digit time>", and is sent with the three plain
                        // parts.
                        final String str = RsaUtils.rsaEncrypt(type + "&" + newPass + "&" + timestamp);
                        presenter.checkVerifyStatus(type, newPass, timestamp, str);
                    }

                    @Override
                    public void onClose() {
                        showPasswordInput();
                    }
                });
                fingerPrintManager.startVerify(context);
            } else {
                showPasswordInput();
            }
        }
    }


    /**
     * Builds the same request as the fingerprint path, but with type "01" and the Base64 of the
     * typed password.
     */
    private void showPasswordInput() {
        new PasswordDialog(this) {
            @Override
            public void passwordInput(String password) {
                showProgress();
                String timestamp = DateUtils.formatTimestamp("yyyyMMddHHmmss", System.currentTimeMillis() + "");
                String newPass = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
                String type = "01";
                final String str = RsaUtils.rsaEncrypt(type + "&" + newPass + "&" + timestamp);


                presenter.checkVerifyStatus(type, newPass, timestamp, str);

                // The dialog closes once the request is sent; the outcome arrives through
                // onVerifyIdReceived or showAlert.
                dismiss();
            }
        }.show();
    }

    /**
     * Called by the presenter once verification succeeds; the certificate used is whatever is
     * selected at that moment.
     */
    @Override
    public void onVerifyIdReceived(String password) {
        //证书信息
        CertListBean certListBean = certListAdapter.getSelectedCert();

        presenter.submitRegistration(qrCodeBean.getPId(), qrCodeBean.getTId(),
                qrCodeBean.getQRCodeType(), userInfoBean.getLoginUserType(),
                userInfoBean.getOrgId(), certListBean.getCaType(),
                certListBean.getCaOrgType(), certListBean.getAlgorithmType(), password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the apply or handle screens refreshes the
        // list and can auto-submit.
        refreshContent();
    }

    /**
     * The organisation variant passes customerType 2 with the org id and name. The person variant
     * below passes customerType 1 with only the platform and tool codes.
     */
    protected void showHandleCertOrgDialog() {
        if (handleCertOrgDialog == null) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("暂无可用证书");
            builder.setPositiveButton("去办理", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/cert/HandleCertActivity")
                            .withInt("customerType", 2)
                            .withString("orgId", userInfoBean.getOrgId())
                            .withString("orgName", userInfoBean.getOrgName())
                            .withString("platformCode", qrCodeBean.getPlatformCode())
                            .withString("toolCode", qrCodeBean.getToolCode())
                            .navigation(context);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            handleCertOrgDialog = builder.create();
        }
        if (!handleCertOrgDialog.isShowing()) {
            handleCertOrgDialog.show();
        }
    }

    private GXAlertDialog handleCertPersonDialog;

    protected void showHandleCertPersonDialog() {
        if (handleCertPersonDialog == null) {
            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("暂无可用证书");
            builder.setPositiveButton("去办理", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/cert/HandleCertActivity")
                            .withInt("customerType", 1)
                            .withString("platformCode", qrCodeBean.getPlatformCode())
                            .withString("toolCode", qrCodeBean.getToolCode())
                            .navigation(context);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            handleCertPersonDialog = builder.create();
        }
        if (!handleCertPersonDialog.isShowing()) {
            handleCertPersonDialog.show();
        }
    }

    /**
     * A new dialog is built on each call. Retry reopens password entry, and the other button opens
     * the password screen without closing this one.
     */
    @Override
    public void showAlert(String message) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("证书密码错误");
        builder.setMessage(message);
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPasswordInput();
            }
        });
        builder.setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ARouter.getInstance().build("/cert/CertPasswordActivity")
                        .navigation();
            }
        });
        builder.show();
    }

    @Override
    protected BaseQuickAdapter<CertListBean, BaseViewHolder> createAdapter() {
        // The reference is kept so the click and verification paths can read the selection.
        certListAdapter = new ScanCertListAdapter();
        return certListAdapter;
    }

    @Override
    protected View getContentView() {
        binding = CertListBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    /**
     * 提示文字，返回上一页
     */
    @Override
    public void showInfo(String message) {
        // The message becomes the title, and confirming acts as a back press, which reports the
        // exit and closes the screen; showFailure behaves the same way.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }

    /**
     * 提示文字，返回上一页
     */
    @Override
    public void showFailure(String message) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }
}
