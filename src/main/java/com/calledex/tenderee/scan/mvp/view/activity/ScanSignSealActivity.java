/*
 * Certificate-list screen for scan-to-sign that, after a successful submit, stays open in a
 * continuous signing mode instead of closing. showLoading shows a loading dialog, keeps the screen
 * on and asks ScanSignSealPresenter for an exit notice. Each empty answer reschedules pollTask on
 * handler, and a received notice ends the mode with a dialog chosen by its exit type. Exit reports
 * still go through the base presenter, and onDestroy clears the screen flag, the dialog and any
 * pending poll.
 */
package com.calledex.tenderee.scan.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.log.core.AppLogger;
import com.calledex.tenderee.scan.bean.ExitNoticeBean;
import com.calledex.tenderee.scan.contract.ScanExitNoticeView;
import com.calledex.tenderee.scan.mvp.model.ScanSignSealModel;
import com.calledex.tenderee.scan.mvp.presenter.ScanSignSealPresenter;
import com.calledex.tenderee.scan.mvp.view.dialog.ScanLoadingDialog;

@Route(path = "/scan/ScanSignSealActivity")
public class ScanSignSealActivity extends ScanCertListActivity implements ScanExitNoticeView {
    private ScanSignSealPresenter signSealPresenter;
    private ScanLoadingDialog signLoadingDialog;
    /**
     * Counts empty exit-notice replies and is never reset; onExitNoticeEmpty uses it to choose the
     * polling delay.
     */
    private int retryCount = 0;
    private Handler handler = new Handler();
    /**
     * Re-queries the exit notice and does nothing once the activity is destroyed, because a
     * delayed post can fire after teardown.
     */
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            signSealPresenter.loadExitNotice(qrCodeBean.getPId(), qrCodeBean.getTId());
        }
    };

    @Override
    protected void onNoCertAvailable() {
        if ("01".equals(userInfoBean.getLoginUserType())) {
            showHandleCertPersonDialog();
        } else {
            if ("01".equals(userInfoBean.getIsManager())) {
                showHandleCertOrgDialog();
            } else {
                showApplyCertDialog();
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "扫码签章";
    }

    @Override
    public void showLoading() {
        showExitDialog();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        signSealPresenter.loadExitNotice(qrCodeBean.getPId(), qrCodeBean.getTId());
    }

    private void showExitDialog() {
        // The dialog is built once and reused, so its texts and exit-confirm override are set only
        // on first creation.
        if (signLoadingDialog == null) {
            signLoadingDialog = new ScanLoadingDialog(this) {
                @Override
                public void dismissLoading() {
                    super.dismissLoading();

                    GXAlertDialog.Builder builder = new GXAlertDialog.Builder(ScanSignSealActivity.this.context);
                    builder.setTitle("确认退出签章吗？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showMessage("正在退出连续签章模式");
                            presenter.submitAndFinish(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            };

            signLoadingDialog.setTexts("扫码签章", "正在获取签名信息..", "退出签章");
        }

        signLoadingDialog.show();
    }

    @Override
    public void initListener() {
        // The base setup runs first, then a second presenter is added just for exit notices; exits
        // are still submitted through presenter.
        super.initListener();

        signSealPresenter = new ScanSignSealPresenter(new ScanSignSealModel(), this);
    }

    @Override
    public void showExitNotice(ExitNoticeBean bean) {
        // Exit type "01" offers an org certificate application using the selected certificate's
        // caOrgType and only dismisses the loading dialog. Type "02" offers a recharge and
        // finishes. Any other type shows the reason and finishes on confirm. The "退出" buttons
        // report exit status "00" before finishing, and a null exit type throws in this switch.
        switch (bean.getExitType()) {
            case "01": {
                //显示退出弹出框
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle(bean.getExitReason());
                builder.setPositiveButton("立即申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/cert/ApplyOrgCertActivity")
                                .withString("orgId", userInfoBean.getOrgId())
                                .withString("caOrgType", certListAdapter.getSelectedCert().getCaOrgType())
                                .withString("orgName", userInfoBean.getOrgName())
                                .withBoolean("is_from_scan_page", true)
                                .navigation();

                        if (signLoadingDialog != null) {
                            signLoadingDialog.dismiss();
                        }
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitAndFinish(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                        finish();
                    }
                });
                builder.show();
                break;
            }
            case "02": {
                //显示退出弹出框
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle(bean.getExitReason());
                builder.setPositiveButton("立即充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", userInfoBean.getOrgId());
                        bundle.putString("orgName", userInfoBean.getOrgName());
                        // customerType is 1 for login type "01" and 2 otherwise, and from is fixed
                        // at 1.
                        bundle.putInt("customerType", "01".equals(userInfoBean.getLoginUserType()) ? 1 : 2);
                        bundle.putInt("from", 1);
                        ARouter.getInstance().build("/pay/RechargePayActivity").with(bundle).navigation();

                        finish();
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitAndFinish(qrCodeBean.getPId(), qrCodeBean.getTId(), "00", "", "收到退出指令后退出");
                        finish();
                    }
                });
                builder.show();
                break;
            }
            default: {
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle(bean.getExitReason());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public void onExitNoticeEmpty() {
        // The delay is read before the increment, so replies with retryCount 0 to 19 wait 3000 ms
        // and every later one waits 6000 ms. The first 20 empty replies therefore poll for about
        // 60 s before slowing down.
        handler.postDelayed(pollTask, retryCount >= 20 ? 6000 : 3000);
        retryCount++;
    }

    @Override
    protected void onDestroy() {
        // Clears the screen-on flag set in showLoading. Removing pollTask after super.onDestroy
        // still cancels any pending poll, and pollTask also checks isDestroyed itself.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (signLoadingDialog != null) {
            signLoadingDialog.dismiss();
        }

        AppLogger.tag("onDestroy").v("onDestroy");
        super.onDestroy();
        handler.removeCallbacks(pollTask);
    }
}
