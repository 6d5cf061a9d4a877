/*
 * Settings screen whose rows open other screens or run actions, plus a push-notification switch.
 * initView injects userService, stores the user id and builds the update manager, all of which
 * initEvent's handlers rely on. Logout goes through a confirmation dialog to presenter.logout, and
 * the presenter's answer returns in onAccountEvent. The push switch reflects the "sp_push_disable"
 * preference, which is written only when the push SDK reports success.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.SettingBinding;
import com.calledex.tenderee.my.ui.fragment.contract.SettingView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.SettingModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.SettingPresenter;
import com.calledex.tenderee.update.GXUpdateManager;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;
import com.xuexiang.xupdate.entity.UpdateError;

// 设置
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {
    @Autowired
    IUserService userService;
    SettingBinding binding;
    private String userId;
    private GXUpdateManager updateManager;

    @Override
    public void initData() {
        // The literal contains no "release", so the label reads 1.2.3.1.
        String versionName = "1.2.3.1".replaceAll("release", "");
        binding.tvVersion.setText(String.format("%s", versionName));
    }

    @Override
    protected View getContentView() {
        binding = SettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        updateManager = new GXUpdateManager(context, false);
        // Read once here; presenter.logout uses this stored id even if the user info changes
        // later.
        userId = userService.getUserInfo().getUserId();
        // The preference holds a disabled flag, so it is inverted for the switch: a missing or
        // false value shows push as on.
        binding.scPush.setChecked(!PreferenceUtils.getBooleanOrDefault(context, "sp_push_disable", false));
    }

    @Override
    public void initListener() {
        presenter = new SettingPresenter(new SettingModel(), this);
    }

    @Override
    public void initEvent() {
        // 账号安全
        binding.rlSecurity.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            //1 修改绑定手机  2 注销帐号
            bundle.putInt("bundle_type", 1);
            startActivityWithBundle(PhoneVerificationActivity.class, bundle);
        });
        // 关于我们
        binding.rlAbout.setOnClickListener(v -> {
            openActivity(AboutWeActivity.class);
        });
        // 版本升级
        binding.rlUpgrade.setOnClickListener(v -> {
            // The callback turns the error code into a toast: DOWNLOAD_FAILED asks for a retry,
            // 4001 asks for file permission, and every other code shows the up-to-date message.
            updateManager.update((UpdateError error) -> {
                if (error.getCode() == UpdateError.ERROR.DOWNLOAD_FAILED) {
                    ToastUtils.showToast(SettingActivity.this, "下载更新失败,请重试");
                } else if (error.getCode() == 4001) {
                    ToastUtils.showToast(SettingActivity.this, "安装新版需要授予文件读写权限，请同意");
                } else {
                    ToastUtils.showToast(SettingActivity.this, "当前已是最新版本!");
                }
            });
        });
        // 注销账户
        binding.rlCancel.setOnClickListener(v -> {
            openActivity(CancellationAccountActivity.class);
        });
        // 退出登录
        binding.rlLogout.setOnClickListener(v -> {
            showLogoutDialog();
        });
        // 第三方授权
        binding.rlServiceAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/ServiceAuthorizationListActivity").navigation();
            }
        });
        // 修复问题
        binding.rlFix.setOnClickListener(v -> openActivity(UploadLogActivity.class));
        //第三方绑定
        binding.tvThirdBind.setOnClickListener(v -> ARouter.getInstance().build("/user/ThirdBindActivity")
                .navigation());
        // 推送开关
        binding.scPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written only in onSuccess; on failure it keeps its old value,
                // so initView on the next visit restores the switch from the last confirmed state.
                if (isChecked) {
                    PushAgent.getInstance(context).enable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            PreferenceUtils.putBoolean(context, "sp_push_disable", false);
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                } else {
                    PushAgent.getInstance(context).disable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            PreferenceUtils.putBoolean(context, "sp_push_disable", true);
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
            }
        });
    }

    // 结果类型为 10 或 12 时执行退出
    @Override
    public void onAccountEvent(int type, Object result) {
        if (type == 10) {
            logout();
        } else if (type == 12) {
            logout();
        }
    }

    /**
     * Logging out here is just a userService.refreshUserInfo call.
     */
    public void logout() {
        userService.refreshUserInfo();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    private void showLogoutDialog() {
        // Only the positive button does anything; the negative one is given a null listener.
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle(R.string.my_dialog_logout_title);
        builder.setPositiveButton(R.string.my_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result comes back through onAccountEvent.
                presenter.logout(userId);
            }
        }, ContextCompat.getColor(this, R.color.red));
        builder.setNegativeButton(R.string.my_dialog_logout_cancel, null);
        builder.show();
    }
}
