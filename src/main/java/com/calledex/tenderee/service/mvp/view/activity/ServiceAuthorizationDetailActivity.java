/*
 * Shows one authorized service, with its name, validity time, icon and reminder text, and lets the
 * user revoke the authorization. The bean arrives through ARouter injection in initListener, which
 * also creates the presenter; initData reads the bean, so injection has to happen first. The
 * remove button asks for confirmation, then shows progress and asks the presenter to revoke by
 * service id. onServiceAuthSuccess hides the progress and closes the screen.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.service.R;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.databinding.ActivityServiceAuthorizationDetailBinding;
import com.calledex.tenderee.service.contract.ServiceAuthView;
import com.calledex.tenderee.service.mvp.model.ServiceAuthModel;
import com.calledex.tenderee.service.mvp.presenter.ServiceAuthPresenter;

import java.util.List;

@Route(path = "/public/ServiceDetailActivity")
public class ServiceAuthorizationDetailActivity extends BaseLoadingActivity<ServiceAuthPresenter> implements ServiceAuthView {

    ActivityServiceAuthorizationDetailBinding binding;

    @Autowired
    ServiceListBean service;


    /**
     * Only the positive button sends the revoke request; the cancel button just dismisses the
     * dialog.
     */
    private void showRevokeDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否解除应用授权");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress();
                presenter.requestServiceAuth(service.getId());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void showServiceList(List<ServiceListBean> list) {

    }

    @Override
    public void onServiceAuthSuccess() {
        // Hides the progress shown by the confirm handler and closes the screen, going back to
        // whatever launched it.
        hideProgress();
        finish();
    }

    @Override
    public void initData() {
        binding.tvServiceName.setText(service.getServiceName());
        // The bean's update time is shown as the validity period text.
        binding.tvAuthTime.setText(String.format("有效期：%s", service.getUpdateTime()));
        GlideImageHelper.loadImageWithPlaceholder(context, service.getServiceIconUrl(),R.mipmap.public_icon_app_place_holder, binding.serviceLogo);
        binding.tvServiceDesc.setText(service.getFriendlyRemind());
    }

    @Override
    public void initView() {
        // Shows the content at once, because all data comes from the injected bean and nothing is
        // loaded.
        showContent();
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new ServiceAuthPresenter(new ServiceAuthModel(), this);
    }

    @Override
    public void initEvent() {
        binding.btnRemoveGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRevokeDialog();
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = ActivityServiceAuthorizationDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "服务授权";
    }
}
