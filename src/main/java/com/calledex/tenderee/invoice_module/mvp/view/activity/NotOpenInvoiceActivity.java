/*
 * Shows a paged list of orders still waiting for an invoice and lets the user tick some or all of
 * them, with a running count and total at the bottom. NotOpenInvoiceAdapter holds the checked rows
 * and order ids, and reports changes back through onTotalChanged, which keeps isSelectAll and the
 * select-all icon in step. loadData and showNotOpenInvoices work together on paging: page 1 clears
 * the selection and the lastMonth cursor, and each loaded page sets lastMonth for the next
 * request. Confirming the AmountSummaryDialog routes to OpenInvoiceActivity with the selected ids
 * and amount. A RefreshOrderEvent reloads the list from page 1.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.event.RefreshOrderEvent;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.invoice_module.binding.NotOpenInvoiceBinding;
import com.calledex.tenderee.invoice_module.contract.NotOpenInvoiceView;
import com.calledex.tenderee.invoice_module.mvp.model.NotOpenInvoiceModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.NotOpenInvoicePresenter;
import com.calledex.tenderee.invoice_module.mvp.view.adapter.NotOpenInvoiceAdapter;
import com.calledex.tenderee.invoice_module.mvp.view.dialog.AmountSummaryDialog;
import com.calledex.tenderee.payment.mvp.view.dialog.ConsumeDetailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待开发票
 */
@Route(path = "/invoice/NotOpenInvoiceActivity")
public class NotOpenInvoiceActivity extends LoadHelperActivity<NotOpenInvoicePresenter, NotOpenInvoiceBean> implements NotOpenInvoiceView, NotOpenInvoiceAdapter.OnTotalChangedListener {

    @Autowired
    IUserService userService;
    NotOpenInvoiceBinding binding;
    /**
     * Read from the intent extras in initListener. It is sent both to the presenter query and to
     * OpenInvoiceActivity. A missing extra can leave it null in place of "".
     */
    private String orgId = "";
    private boolean isOrg = false;
    /**
     * Paging cursor in "year-month" form, taken from the last row of the latest page and sent with
     * the next request. It is null for page 1.
     */
    private String lastMonth;
    /**
     * True when the checked count equals the number of loaded rows. It decides what a select-all
     * tap does and is forwarded to the invoice form.
     */
    private boolean isSelectAll = false;
    private NotOpenInvoiceAdapter notOpenInvoiceAdapter;
    /**
     * Always prints two decimals, so 150.5 becomes "150.50" and 0 becomes "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");
    private AmountSummaryDialog amountDialog;

    @Override
    public void showNotOpenInvoiceError(String message) {
        getLoadingRecyclerView().showError(message);
    }

    @Override
    protected BaseQuickAdapter<NotOpenInvoiceBean, BaseViewHolder> createAdapter() {
        // Keeps a typed reference so the selection API (checkedItems, orderIds, joinOrderIds,
        // totals) can be reached. The activity is passed in as the totals listener.
        notOpenInvoiceAdapter = new NotOpenInvoiceAdapter(this);
        return notOpenInvoiceAdapter;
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
    public void onTotalChanged(int checkedNum, double totalOrderMoney, double refundMoney, double invoicedMoney) {
        // For example, 3 checked rows totalling 150.5 show "3个订单，共150.50元".
        binding.totalMoneyView.setText(String.format("%d个订单，共%s元", checkedNum, decimalFormat.format(totalOrderMoney)));
        // Only loaded rows are compared, so ticking all 15 rows of one page counts as select-all
        // even if more pages exist. An empty list with 0 checked also counts as all selected.
        if (checkedNum == notOpenInvoiceAdapter.getData().size()) {
            isSelectAll = true;
        } else {
            isSelectAll = false;
        }
        if (isSelectAll) {
            binding.selectAllView.setSelected(true);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_check, null);
            binding.selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            binding.selectAllView.setSelected(false);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_uncheck, null);
            binding.selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * OpenInvoiceActivity posts this after a successful invoice, so the orders just invoiced drop
     * out of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshOrderEvent event) {
        refreshData();
    }

    @Override
    protected void reloadContent() {
        binding.openInvoiceText.setOnClickListener(v -> {
            // An empty joined id string means no row is checked.
            if (notOpenInvoiceAdapter.joinOrderIds().isEmpty()) {
                showWarning("请至少选择一个订单");
                return;
            }
            showOpenInvoiceDialog();
        });
        //选择所有订单
        binding.selectAllView.setOnClickListener(v -> {
            // This only tells the adapter what to do; isSelectAll and the icon are recomputed in
            // onTotalChanged.
            if (isSelectAll) {
                notOpenInvoiceAdapter.selectAll(false);
            } else {
                notOpenInvoiceAdapter.selectAll(true);
            }
        });
        //开票记录
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceRecordActivity.class);
                // Forwards this screen's extras, such as orgId and isOrg, so the record screen
                // queries the same account.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only a visible tv_type child opens the payment breakdown for that row's pay
                // details and payAmount.
                if (id == R.id.tv_type && view.getVisibility() == View.VISIBLE) {
                    NotOpenInvoiceBean notOpenInvoiceBean = (NotOpenInvoiceBean) adapter.getItem(position);
                    if (notOpenInvoiceBean != null) {
                        new ConsumeDetailDialog(context).showConsumeDetail(notOpenInvoiceBean.getPayDetailList(), notOpenInvoiceBean.payAmount);

                    }
                }
            }
        });
    }

    @Override
    protected void bindViews() {
        // Fills the @Autowired userService field.
        ARouter.getInstance().inject(this);
        getTitleBar().getRightTextView().setText("开票记录");
        // Created once and reused for each "open invoice" tap.
        amountDialog = new AmountSummaryDialog(context);
    }

    private void showOpenInvoiceDialog() {
        // The lambda runs when the summary dialog is confirmed. The dialog stays open if the
        // amount check below fails.
        amountDialog.showSummary(notOpenInvoiceAdapter.getTotalPayAmount(), notOpenInvoiceAdapter.getRefundMoney(), notOpenInvoiceAdapter.getTotalOtherAmount(), () -> {
            // For example, paying 100 with 100 in other amounts leaves 0, so no invoice can be
            // opened.
            if (notOpenInvoiceAdapter.getTotalPayAmount() - notOpenInvoiceAdapter.getTotalOtherAmount() <= 0) {
                showWarning("开票总金额为0元，无法开具发票");
                return;
            }
            Bundle bundle = new Bundle();
            // OpenInvoiceActivity.initView reads these keys. order_money becomes its displayed
            // amount and order_id its submitted order list.
            bundle.putString("order_money", notOpenInvoiceAdapter.getTotalActualAmount());
            bundle.putString("order_id", notOpenInvoiceAdapter.joinOrderIds());
            bundle.putBoolean("isOrg", isOrg);
            bundle.putString("orgId", orgId);
            bundle.putBoolean("isSelectAll", isSelectAll);
            ARouter.getInstance().build("/invoice/OpenInvoiceActivity").with(bundle).navigation();
            amountDialog.dismiss();
        });
    }

    @Override
    protected void loadData(int PageIndex) {
        // A fresh first page must start with no selection, a cleared id list, an unchecked icon
        // and a null cursor, or stale picks would carry into the reloaded list.
        if (PageIndex == 1) {
            binding.totalMoneyView.setText("0个订单，共0.00元");
            notOpenInvoiceAdapter.checkedItems.clear();
            isSelectAll = false;
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_invoice_uncheck, null);
            binding.selectAllView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            notOpenInvoiceAdapter.orderIds.clear();
            lastMonth = null;
        }
        // Requests 15 rows per page. The user type is "00" for an organisation and "01" otherwise,
        // the same code OpenInvoiceActivity submits.
        presenter.loadNotOpenInvoices(PageIndex, 15, 0, isOrg ? "00" : "01", orgId, lastMonth);
    }

    @Override
    public void showNotOpenInvoices(List<NotOpenInvoiceBean> data) {
        // When a later page arrives while everything was selected, selectAll(true) is run again so
        // the selection keeps covering the list.
        if (getPage() != 1 && data.size() > 0) {
            //加载更多的时候并且全选了，就全选新加载的数据
            if (isSelectAll) {
                notOpenInvoiceAdapter.selectAll(true);
            }
        }
        if (data.size() > 0) {
            // Year and month are joined with "-" exactly as the bean returns them, with no padding
            // added.
            lastMonth = data.get(data.size() - 1).getYear() + "-" + data.get(data.size() - 1).getMonth();
        }
        onDataLoaded(data);
        // The bottom bar is hidden only when this response and the whole list are both empty. An
        // empty later page keeps it visible.
        if (data.size() == 0 && adapter.getData().size() == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.totalMoneyView.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.totalMoneyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString can return null when the key is absent.
            orgId = bundle.getString("orgId");
            isOrg = bundle.getBoolean("isOrg", false);
        }
        // The presenter must exist before loadData calls it.
        presenter = new NotOpenInvoicePresenter(new NotOpenInvoiceModel(), this);
    }

    @Override
    protected View getContentView() {
        // Every view getter above reads from this binding, so it must be inflated first.
        binding = NotOpenInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables EventBus registration so the RefreshOrderEvent subscriber receives events.
        return true;
    }

    @Override
    protected String getTitleText() {
        return "开具发票";
    }
}
