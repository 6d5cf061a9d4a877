/*
 * Shows a paged, refreshable list of the orders behind one invoice. bindViews fills invoiceId from
 * the router extras, initListener builds the presenter, and each loadData call asks it for one
 * page. The presenter answers through onOrdersLoaded, which passes the rows to the base class.
 * Tapping a row's shown payment-type label opens a dialog with that order's payment details and
 * amount.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.bean.OrderInfoBean;
import com.calledex.tenderee.invoice_module.contract.OrderListView;
import com.calledex.tenderee.invoice_module.mvp.model.OrderListModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.OrderListPresenter;
import com.calledex.tenderee.invoice_module.mvp.view.adapter.OrderListAdapter;
import com.calledex.tenderee.payment.mvp.view.dialog.ConsumeDetailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/invoice/OrderListActivity")
public class OrderListActivity extends LoadHelperActivity<OrderListPresenter, OrderInfoBean> implements OrderListView {

    /**
     * Set only by the router injection in bindViews; stays null if the intent carries no such
     * extra.
     */
    @Autowired
    String invoiceId;

    BaseListPageBinding binding;

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onOrdersLoaded(List<OrderInfoBean> list) {
        onDataLoaded(list);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter<OrderInfoBean, BaseViewHolder> createAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected void reloadContent() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // OrderListAdapter registers tv_type for child clicks on every row, so the
                // visibility check limits this to rows where the adapter showed the label: several
                // payment details, or one whose balance type is not "01".
                if (view.getId() == R.id.tv_type) {
                    if (view.getVisibility() == View.VISIBLE) {
                        OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);

                        if (orderInfoBean != null) {
                            new ConsumeDetailDialog(OrderListActivity.this.context).showConsumeDetail(orderInfoBean.payDetailList, orderInfoBean.payAmount);
                        }
                    }
                }
            }
        });

    }


    @Override
    protected void bindViews() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void loadData(int page) {

        // Asks for 15 rows of the given page for this invoice; the 0 goes to the presenter
        // unchanged.
        presenter.loadOrderList(page, 15, 0, invoiceId);

    }

    @Override
    public void initListener() {

        // The activity is passed as the view, so results come back through onOrdersLoaded.
        presenter = new OrderListPresenter(new OrderListModel(), this);

    }

}
