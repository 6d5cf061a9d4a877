/*
 * Paged list of activation records for an organisation, built on LoadHelperActivity. initListener
 * creates the presenter and bindViews injects the routed orgId, customerType and userService.
 * loadData turns customerType into an org type code and asks the presenter for records. The
 * presenter answers through showActivationRecords or showLoadError, and both pass the result to
 * the base class's list and error handling.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;
import com.calledex.tenderee.payment.contract.ActivationRecordView;
import com.calledex.tenderee.payment.mvp.model.ActivationRecordModel;
import com.calledex.tenderee.payment.mvp.presenter.ActivationRecordPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.ActivationRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pay/ActivationRecordActivity")
public class ActivationRecordActivity extends LoadHelperActivity<ActivationRecordPresenter, ActivationRecodeBean> implements ActivationRecordView {

    BaseListPageBinding binding;
    /**
     * The adapter receives this list when it is created. showActivationRecords later replaces the
     * field, and the new rows reach the screen through showListData.
     */
    List<ActivationRecodeBean> records = new ArrayList<>();
    @Autowired
    IUserService userService;
    @Autowired
    String orgId;
    @Autowired
    int customerType;


    @Override
    protected String getTitleText() {
        return "激活记录";
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ActivationRecordAdapter(records);
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindViews() {
        // Fills orgId, customerType and userService from the route, which loadData then reads.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void loadData(int page) {
        String orgType;
        // customerType 1 maps to "01" and 2 maps to "02". Any other value, including 0 when the
        // extra was missing, maps to "03".
        if (customerType == 1) {
            orgType = "01";
        } else if (customerType== 2) {
            orgType = "02";
        } else {
            orgType = "03";
        }
        // Requests the given page with a fixed page size of 15.
        presenter.loadActivationRecords(orgType,orgId,page,15);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    public void initListener() {
        // The presenter is created here with a fresh ActivationRecordModel and this activity as
        // its view.
        presenter = new ActivationRecordPresenter(new ActivationRecordModel(), this);
    }

    @Override
    public void showLoadError(String message) {
        // Record load failures are shown through the base network-error display.
        showNetworkError(message);
    }

    @Override
    public void showActivationRecords(List<ActivationRecodeBean> bean) {
        this.records = bean;
        showListData(bean);
    }
}
