/*
 * Collects a user's real name, ID number and region for real-name authentication, pre-filled from
 * the stored user info held by the injected IUserService. Picking a region in CountryListActivity
 * (request code 10006) sets the region fields and the identity type, "00" or "01", together. The
 * save button validates the form and hands everything to StatusAuthenticationPresenter. Its
 * AccountView callbacks either show a warning or offer a customer-service call. Otherwise
 * onBindSuccess reloads the user info, and onUserInfoLoaded stores it and routes to the mainland
 * or foreign identity screen before this screen closes.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.bean.event.RefreshUserInfoEvent;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.StatusAuthenBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.AccountView;
import com.calledex.tenderee.user.data.ForeignIdentityAuthEvent;
import com.calledex.tenderee.user.data.IdentityAuthEvent;
import com.calledex.tenderee.user.mvp.model.StatusAuthenticationModel;
import com.calledex.tenderee.user.mvp.presenter.StatusAuthenticationPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人用户实名认证（状态）
 */
@Route(path = "/user/authentication")
public class StatusAuthenticationActivity extends BaseMvpActivity<StatusAuthenticationPresenter> implements AccountView {


    private StatusAuthenBinding binding;
    /**
     * Filled from the form on each save click and sent to the presenter.
     */
    private String idNumber = "";
    private String realName = "";
    /**
     * Replaced by the stored type in initData and by a region pick in onActivityResult; it also
     * decides which screen onUserInfoLoaded opens.
     */
    private String identityType = "00";//身份证类型代码 ->00 内地身份证  ->01 其他证件
    /**
     * Default region, used when neither the stored info nor a region pick supplies one; it is
     * always overwritten together with regionName.
     */
    private String regionCode = "000214";
    private String regionName = "中国大陆";

    /**
     * Filled by ARouter.inject in initView and null before that; every read of user info and the
     * final save go through it.
     */
    @Autowired
    IUserService userService;

    /**
     * Returning "" drops the inserted text. The whole inserted chunk is compared, so only a single
     * typed space or newline is blocked. dend >= 18 rejects any edit whose replaced range ends at
     * index 18 or beyond: with 18 characters already typed, appending at dend 18 is refused, so
     * typing stops at 18 characters.
     */
    private void setIdNumberFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //禁止输入空格和换行符，并限制长度
                if (source.equals(" ") || source.toString().contentEquals("\n") || dend >= 18)
                    return "";
                else return source;
            }
        }});
    }

    @Override
    public void onBindSuccess() {
        // Fetches fresh user info for the current user id; the result arrives in onUserInfoLoaded.
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void showAccountMessage(String string) {
        showWarning(string);
    }

    @Override
    public void onResponse(int code, Object obj) {
        // Only code 1 is inspected. A message mentioning customer service (联系客服) opens the call
        // dialog, and any other message becomes a warning. Every branch assumes obj is a String,
        // and any other type fails the cast.
        switch (code) {
            case 1:
                String msg = (String) obj;
                if (msg.contains("联系客服")) {
                    showCustomerServiceDialog();
                } else {
                    showAccountMessage(msg);
                }
                break;
            default:
                showWarning((String) obj);
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The loaded copy is stamped with the locally chosen identity type before saving, so a
        // type changed through the region picker is kept in the stored info.
        userInfo.setIdentityType(identityType);

        userService.saveUserInfo(userInfo);
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // FLAG_ACTIVITY_CLEAR_TOP clears any screens above an existing instance of the target.
        // finish() then removes this screen in both branches.
        if ("00".equals(identityType)) {
            EventBus.getDefault().post(new IdentityAuthEvent());
            ARouter.getInstance().build("/user/identityAuthenticationActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        } else {
            EventBus.getDefault().post(new ForeignIdentityAuthEvent());
            ARouter.getInstance().build("/user/ForeignIdentityAuthenticationActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt("type", 0)
                    .navigation();
        }
        finish();
    }

    @Override
    public void initData() {
        setIdNumberFilter(binding.userId);
        binding.userName.setText(userService.getUserInfo().getRealName());
        binding.userId.setText(userService.getUserInfo().getIdNumber());
        binding.tvInfo.setText(R.string.user_aut_des);
        String regionCodeTemp = userService.getUserInfo().getRegionCode();
        String regionNameTemp = userService.getUserInfo().getRegionName();
        String identityTypeTemp = userService.getUserInfo().getIdentityType();
        // Stored values replace the defaults only when non-empty. An empty stored region name
        // leaves tvArea as the layout set it.
        if (!TextUtils.isEmpty(regionCodeTemp))
            regionCode = regionCodeTemp;
        if (!TextUtils.isEmpty(regionNameTemp)) {
            regionName = regionNameTemp;
            binding.tvArea.setText(regionName);
        }
        if (!TextUtils.isEmpty(identityTypeTemp))
            identityType = identityTypeTemp;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        presenter = new StatusAuthenticationPresenter(new StatusAuthenticationModel(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the 10006 request sent by the tvArea listener; data is assumed to carry a
        // CountryListBean under "bundle_code". Example: area code "86" gives type "00", and any
        // other area code gives "01".
        if (resultCode == RESULT_OK && requestCode == 10006) {
            CountryListBean code = (CountryListBean) data.getSerializableExtra("bundle_code");
            binding.tvArea.setText(code.getRegionName());
            if (!"86".equals(code.getAreaCode())) {
                identityType = "01";
            } else {
                identityType = "00";
            }
            regionCode = code.getRegionCode();
            regionName = code.getRegionName();
        }
    }

    @Override
    public void initEvent() {
        binding.keepUserInfo.setOnClickListener(v -> {
            // The ID is trimmed and upper-cased (" 1101x " becomes "1101X"), while every space is
            // removed from the name. Both must be non-empty before progress is shown and the form
            // is submitted.
            idNumber = binding.userId.getText().toString().toUpperCase().trim();
            realName = binding.userName.getText().toString().replaceAll(" ", "");
            if (realName.isEmpty()) {
                showAccountMessage("请输入真实姓名");
                return;
            }
            if (idNumber.length() == 0) {
                showAccountMessage("请输入证件号码");
                return;
            }
            showProgress();
            presenter.submitAuthentication(userService.getUserInfo().getUserId(), realName, idNumber, identityType, regionCode, regionName);
        });
        binding.tvArea.setOnClickListener(v -> {
            MediaPreviewNavigator.getInstance()
                    .startActivityForResult(this, CountryListActivity.class,
                            null, 10006);
        });
    }

    @Override
    protected View getContentView() {
        // binding is created only here, and every other method reads views through it.
        binding = StatusAuthenBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    private void showCustomerServiceDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("身份证号码已存在，请联系客服");
        builder.setMessage("客服电话" + getResources().getString(R.string.customer_service));
        builder.setPositiveButton("立即联系", (dialog, which) -> {
            dialog.dismiss();
            // ACTION_DIAL opens the dialer pre-filled with the R.string.customer_service number
            // without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.customer_service)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }
}
