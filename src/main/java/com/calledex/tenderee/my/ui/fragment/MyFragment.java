/*
 * Shows the user's profile tab: name, masked phone, avatar and a certification badge, plus entry
 * points to account, record, settings, FAQ and support screens. ARouter injection in initView
 * fills userService before anything reads it, and the presenter built in initListener must already
 * exist when initView calls loadPersonalData. The presenter answers through showUserInfo and
 * showUserCertification; showUserInfo saves the result into userService, and refreshUserView then
 * redraws name, phone and avatar from that stored UserInfo rather than from the callback argument.
 * Reloads happen on resume, when the fragment is unhidden, and on PersonalCompleteEvent and
 * RefreshUserInfoEvent from EventBus.
 */
package com.calledex.tenderee.my.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.calledex.tenderee.common.bean.event.PersonalCompleteEvent;
import com.calledex.tenderee.common.bean.event.RefreshHeaderEvent;
import com.calledex.tenderee.common.bean.event.RefreshUserInfoEvent;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpFragment;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DataMaskUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.MyFragmentBinding;
import com.calledex.tenderee.my.ui.fragment.activity.PersonInfoActivity;
import com.calledex.tenderee.my.ui.fragment.activity.SettingActivity;
import com.calledex.tenderee.my.ui.fragment.activity.UserRecordActivity;
import com.calledex.tenderee.my.ui.fragment.bean.UserCertificationBean;
import com.calledex.tenderee.my.ui.fragment.contract.MyView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.MyModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.MyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/MyFragment")
public class MyFragment extends BaseMvpFragment<MyPresenter> implements View.OnClickListener, MyView {
    MyFragmentBinding binding;
    /**
     * Filled by ARouter.getInstance().inject(this) in initView and null until then, so no method
     * that reads it may run earlier.
     */
    @Autowired
    IUserService userService;
    @Autowired
    IUniService uniService;

    @Override
    protected View createContentView() {
        binding = MyFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Saving first matters: refreshUserView below reads everything back from userService, so
        // without this save it would redraw the old values.
        userService.saveUserInfo(info);
        // Posted after the save, so any subscriber that reads userService sees the new info.
        EventBus.getDefault().post(new RefreshHeaderEvent());
        GlideImageHelper.loadRoundedImageSized(context, info.getHeadPortraitUrl(), R.mipmap.icon_header, binding.header, 170, 170, 20);
        refreshUserView();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        loadPersonalData();
        binding.rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkLogin gates the profile screen; when it returns false nothing opens here.
                if (userService.checkLogin()) {
                    openActivity(PersonInfoActivity.class);
                }
            }
        });
        binding.myKf.setOnClickListener(view -> showServiceDialog());
        refreshUserView();
    }

    /**
     * Builds a centered support dialog from my_dialog_service: the child listener fills the QQ
     * group and phone text once the view is built, and the call button closes the dialog before
     * handing the number to the dialer.
     */
    private void showServiceDialog() {
        SYDialog.Builder builder = new SYDialog.Builder(getContext());
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.my_dialog_service);
        builder.setBuildChildListener((dialog, itemView, layoutRes) -> {
            TextView qq_service = itemView.findViewById(R.id.tv_qq);
            TextView tv_service = itemView.findViewById(R.id.tv_phone);
            qq_service.setText(String.format("QQ客服群: %s", getString(R.string.my_customer_qq)));
            tv_service.setText(R.string.customer_service);
            itemView.findViewById(R.id.callService).setOnClickListener(v -> {
                dialog.dismiss();
                // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so
                // no call permission is needed and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getResources().getString(R.string.customer_service)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        });

        builder.setGravity(Gravity.CENTER);
        // Parses to 0.8f, the fraction passed to the builder's screen-width setting.
        builder.setScreenWidthP(Float.parseFloat("0.8"));
        builder.show();
    }

    @Override
    public void initListener() {
        // The presenter is created here, not in initView; loadPersonalData and the lifecycle
        // callbacks all call presenter, so this must run before them.
        presenter = new MyPresenter(new MyModel(), this);

    }

    @Override
    public void showUserCertification(UserCertificationBean bean) {
        // Reads the status from the stored user info, not from the bean argument; only the exact
        // string "01" swaps in the badge, and no other value resets the image.
        if ("01".equals(userService.getUserInfo().getCertificationStatus())) {
            binding.isRealName.setImageResource(R.mipmap.real_name);
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onClick(View view) {
        // Top-up account and activation key check login first; settings, records, identity test
        // and FAQ open without the check, and an unmatched id does nothing.
        if (view.getId() == R.id.topupAccount) {
            if (userService.checkLogin()) {
                ARouter.getInstance().build("/pay/PaymentAccountListActivity").navigation();
            }
        } else if (view.getId() == R.id.setting) {
            openActivity(SettingActivity.class);
        } else if (view.getId() == R.id.operationRecord) {
            openActivity(UserRecordActivity.class);
        } else if (view.getId() == R.id.identityTest) {
            ARouter.getInstance().build("/user/authentication").navigation();
        } else if (view.getId() == R.id.commonQuestion) {
            // The web page route gets its address as the configured base URL joined with the FAQ
            // page path, plus a localized title.
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "zbapp/announcement/answer.html")
                    .withString("title", getString(R.string.myStr_FAQ)).navigation();
        } else if (view.getId() == R.id.activationKey) {
            if (userService.checkLogin()) {
                ARouter.getInstance().build("/pay/KeyActivity").navigation();
            }
        }

    }

    private void openActivity(Class<?> clss) {
        Intent intent = new Intent();
        intent.setClass(getContext(), clss);
        startActivity(intent);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; hiding it triggers nothing.
        if (!hidden) {
            showUserGuide();
            presenter.loadCertification(userService.getUserInfo().getUserId());

        }

    }

    /**
     * 显示用户引导
     */
    private void showUserGuide() {
        Builder builder = NewbieGuide.with(this);
        // The label identifies this guide to NewbieGuide.
        builder.setLabel("guide_user");
        GuidePage model = GuidePage.newInstance();
        // Highlights the header row that opens PersonInfoActivity, with guide_edit_user as the
        // guide's layout.
        model.addHighLight(binding.rlHeader, HighLight.Shape.ROUND_RECTANGLE);
        model.setLayoutRes(R.layout.guide_edit_user);
        builder.addGuidePage(model).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The certification badge and the full user info are refetched on every resume, so changes
        // made in other screens show on return.
        presenter.loadCertification(userService.getUserInfo().getUserId());
        loadPersonalData();
    }

    /**
     * 加载用户数据
     */
    private void loadPersonalData() {
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void initEvent() {

        binding.topupAccount.setOnClickListener(this);
        binding.operationRecord.setOnClickListener(this);
        binding.commonQuestion.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.titleBar.setStatusBarHeight();
        binding.identityTest.setOnClickListener(this);
        binding.activationKey.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(PersonalCompleteEvent personalCompleteEvent) {
        loadPersonalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
        // The name is set straight from the stored info here and then set again by
        // refreshUserView, which substitutes the placeholder for an empty name.
        binding.name.setText(userService.getUserInfo().getRealName());
        // Hidden without checking the name or ID number; nothing in this class makes the entry
        // visible again.
        binding.identityTest.setVisibility(View.GONE);
        presenter.loadCertification(userService.getUserInfo().getUserId());
        refreshUserView();
    }

    private void refreshUserView() {
        String name;
        // getRealName() must not be null, since isEmpty is called on it directly; an empty name
        // such as "" shows the placeholder 未设置姓名 instead.
        name = userService.getUserInfo().getRealName().isEmpty()
                ? "未设置姓名"
                : userService.getUserInfo().getRealName();

        binding.name.setText(name);
        binding.phone.setText(DataMaskUtils.maskPhone(
                userService.getUserInfo().getTelephoneNum())
        );

        GlideImageHelper.loadRoundedImageSized(getContext(),
                userService.getUserInfo().getHeadPortraitUrl(),
                R.mipmap.icon_header,
                binding.header,
                170, 170, 20);

        // The identity-test entry hides only when both real name and ID number are non-empty, with
        // TextUtils.isEmpty also treating null as empty; if either is missing the visibility is
        // left as it is.
        if (!TextUtils.isEmpty(userService.getUserInfo().getRealName()) && !TextUtils.isEmpty(userService.getUserInfo().getIdNumber())) {
            binding.identityTest.setVisibility(View.GONE);
        }
    }
}
