/*
 * Lists the organisations the user can recharge for, next to a button for the personal account.
 * initData asks the presenter for the accounts, which arrive in showOrgDetails and replace the
 * adapter's data. Tapping a row opens the organisation account screen with that row's bean. With
 * no organisations the error layout shows a join-organisation tip, and tapping it posts a JoinOrg
 * event and opens the main screen.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.bean.event.JoinOrg;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.binding.AccountListBinding;
import com.calledex.tenderee.payment.contract.OrgDetailsView;
import com.calledex.tenderee.payment.mvp.model.PaymentAccountListModel;
import com.calledex.tenderee.payment.mvp.presenter.PaymentAccountListPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.OrgListAdapter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/PaymentAccountListActivity")
public class PaymentAccountListActivity extends BaseLoadingActivity<PaymentAccountListPresenter> implements OrgDetailsView {

    AccountListBinding binding;
    private OrgListAdapter adapter;

    @Override
    protected View getContentView() {
        binding = AccountListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "充值账户";
    }

    @Override
    public void initListener() {
        presenter = new PaymentAccountListPresenter(new PaymentAccountListModel(), this);
    }

    @Override
    public void initData() {
        presenter.loadOrgAccounts();
    }

    @Override
    public void initView() {
        // The adapter is created here and used by initEvent and showOrgDetails, which would meet a
        // null adapter if they ran before this.
        onDataLoaded();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrgListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.errorLayout.setOnLayoutClickListener(v -> {
            EventBus.getDefault().post(new JoinOrg());
            ARouter.getInstance().build("/main/MainActivity").navigation();
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a view with id btn_person opens the personal account screen; other clicks get only
        // the base handling.
        if (v.getId() == R.id.btn_person) {
            ARouter.getInstance().build("/pay/PersonPayAccountActivity").navigation();
        }
    }

    @Override
    public void initEvent() {
        binding.personButton.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's adapter field, because the callback's
                // parameter shadows it; the row is cast to Serializable to travel as the orgInfo
                // extra.
                ARouter.getInstance().build("/pay/OrgPayAccountActivity")
                        .withSerializable("orgInfo", (Serializable) PaymentAccountListActivity.this.adapter.getItem(position))
                        .navigation();
            }
        });
    }


    @Override
    public void showOrgDetails(List<OrgDetailsBean> list) {
        adapter.setNewData(list);
        // A non-empty list sets the error layout's type to 4 and shows the organisation button. An
        // empty one shows the tip instead, whose coloured part is rendered by Html.fromHtml.
        if (list.size() > 0) {
            binding.errorLayout.setErrorType(4);
            binding.orgButton.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.showStyledTip(Html.fromHtml("您还未加入单位，请立即<font color='#4B92FF'>加入单位</font>"),
                    R.mipmap.empty_org_pay);
        }
    }

}
