/*
 * Account overview screen: it shows the balance string it was routed with, plus the account's
 * balance entries loaded through BalanceDetailPresenter. initListener injects the route extras and
 * builds the presenter. loadData requests details for accountId, and showAccountDetails filters
 * the result before handing it to showListData. Tapping an entry opens the recharge order list for
 * type "01" or the activation records for type "02". Both receive orgId and a customerType derived
 * from whether orgId is empty.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.payment.binding.BalanceDetailBinding;
import com.calledex.tenderee.payment.bean.AccountDetailListBean;
import com.calledex.tenderee.payment.contract.AccountDetailView;
import com.calledex.tenderee.payment.mvp.model.BalanceDetailModel;
import com.calledex.tenderee.payment.mvp.presenter.BalanceDetailPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.BalanceDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/pay/BalanceDetailActivity")
public class BalanceDetailActivity extends LoadHelperActivity<BalanceDetailPresenter, AccountDetailListBean> implements AccountDetailView {

    BalanceDetailBinding binding;
    @Autowired
    String accountId;
    @Autowired
    String balance;
    @Autowired
    String orgId;

    @Override
    protected String getTitleText() {
        return "账户总览";
    }

    @Override
    protected View getContentView() {
        binding = BalanceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BalanceDetailAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This page gives the base class no pull-to-refresh layout.
        return null;
    }

    @Override
    protected void bindViews() {
        // The page is marked as loaded right away, and the routed balance string is displayed
        // exactly as received.
        onDataLoaded();
        binding.balanceText.setText(balance);
    }

    @Override
    protected void loadData(int page) {
        presenter.loadAccountDetails(accountId);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void reloadContent() {
        // Rows whose balance type is neither "01" nor "02" do nothing when tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountDetailListBean bean = (AccountDetailListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                if ("01".equals(bean.getBalanceType())) {//充值金额
                    // customerType is 1 when orgId is empty and 2 otherwise. In
                    // ActivationRecordActivity, 1 becomes org type "01" and 2 becomes "02".
                    ARouter.getInstance().build("/pay/RechargeOrderListActivity")
                            .withString("orgId", orgId).withInt("customerType", TextUtils.isEmpty(orgId) ? 1 : 2).navigation();
                } else if ("02".equals(bean.getBalanceType())) {
                    ARouter.getInstance().build("/pay/ActivationRecordActivity")
                            .withInt("customerType", TextUtils.isEmpty(orgId) ? 1 : 2)
                            .withString("orgId", orgId).navigation();
                }
            }
        });
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new BalanceDetailPresenter(new BalanceDetailModel(), this);
    }


    @Override
    public void showAccountDetails(List<AccountDetailListBean> list) {
        // Removes, in place, the type "03" entries whose balance is empty or parses to zero. After
        // each removal i is stepped back so the entry that shifted into slot i is checked too.
        // Example: [03 "0", 03 "0.00", 01 "5"] removes index 0, rechecks index 0 and removes it
        // again, then keeps the "01" entry. A non-numeric balance throws NumberFormatException
        // from parseDouble.
        for (int i = 0; i < list.size(); i++) {
            if ("03".equals(list.get(i).getBalanceType())) {
                if (TextUtils.isEmpty(list.get(i).getBalance()) || Double.parseDouble(list.get(i).getBalance()) == 0d) {
                    list.remove(i--);
                }
            }
        }
        showListData(list);
    }

    /**
     * Empty results and network errors show nothing on this page.
     */
    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNetworkError(String errorMessage) {
    }

}
