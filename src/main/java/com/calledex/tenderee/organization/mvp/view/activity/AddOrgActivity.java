/*
 * Shows a screen for applying to join an organization found by a search, with the signed-in user's
 * name and the found organization's name and code. It sends an application with an explanation
 * text and then opens a dialog that can't be cancelled. ARouter fills userService and
 * searchOrgBean, and the presenter is created in initListener. The OrgFormView callback
 * resetOrgForm posts an OrgAppliedEvent and opens the dialog.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.EventFactory;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgLayoutSearchSuccessBinding;
import com.calledex.tenderee.organization.bean.SearchOrgBean;
import com.calledex.tenderee.organization.event.OrgAppliedEvent;
import com.calledex.tenderee.organization.mvp.contract.OrgFormView;
import com.calledex.tenderee.organization.mvp.model.AddOrgModel;
import com.calledex.tenderee.organization.mvp.presenter.AddOrgPresenter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/AddOrgActivity")
public class AddOrgActivity extends BaseMvpActivity<AddOrgPresenter> implements OrgFormView {

    /**
     * initView checks this for null, but the apply click handler reads it directly, so it must be
     * set before the button is tapped.
     */
    @Autowired
    IUserService userService;

    @Autowired
    SearchOrgBean searchOrgBean;


    OrgLayoutSearchSuccessBinding binding;




    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        if (userService != null && userService.getUserInfo() != null) {
            binding.userName.setText(userService.getUserInfo().getRealName());
        }
        binding.orgName.setText(searchOrgBean.orgName);
        binding.orgCode.setText(searchOrgBean.orgCode);
    }

    @Override
    public void initListener() {
        // This call fills both @Autowired fields, so any code that reads them must run after
        // initListener.
        ARouter.getInstance().inject(this);

        AddOrgModel model = new AddOrgModel();

        presenter = new AddOrgPresenter(model, this);

    }


    @Override
    public void resetOrgForm() {
        // The event is posted before the dialog opens.
        EventBus.getDefault().post(new OrgAppliedEvent());

        showWaitExamineDialog();

    }


    /**
     * 显示等待审核窗口
     */
    public void showWaitExamineDialog() {
        SYDialog.Builder builder = new SYDialog.Builder(AddOrgActivity.this);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_apply_cert);
        // The dialog's title is replaced. Its examine button dismisses the dialog, opens the main
        // activity and posts "event_switch_org_tab" with no payload.
        builder.setBuildChildListener((dialog, childView, position) -> {
            ((TextView) childView.findViewById(R.id.title)).setText(R.string.org_wait_org_examine);
            childView.findViewById(R.id.examine).setOnClickListener(view -> {
                dialog.dismiss();
                ARouter.getInstance().build("/main/MainActivity").navigation();
                EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
            });
        });
        // With both cancel flags off, back presses and outside taps leave the dialog open; in this
        // code only the examine button dismisses it.
        builder.setCancelable(false);
        builder.setCancelableOutSide(false);
        builder.setGravity(Gravity.CENTER);
        builder.setScreenWidthP(0.8f);
        builder.show();
    }


    @Override
    public void initEvent() {
        binding.applyOrg.setOnClickListener(view -> {
            showProgress();
            // Sends the user id, the searched organization's id, the explanation text, the fixed
            // code "02" and the user's phone number. showProgress runs first, so hiding it is left
            // to the view callbacks.
            presenter.addOrg(userService.getUserInfo().getUserId(), searchOrgBean.orgId, binding.editExplain.getText().toString(), "02", userService.getUserInfo().getTelephoneNum());
        });
    }

    @Override
    protected View getContentView() {
        // The binding is created only here, so its fields can't be used until getContentView has
        // run.
        binding = OrgLayoutSearchSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
