/*
 * Lists the user's saved invoice titles on one page, with load-more disabled, and hands the chosen
 * one back to the form over EventBus. Tapping a row posts that bean and finishes the screen. The
 * "no open" row posts an empty bean, which the form treats as clearing its fields. When the screen
 * closes without a choice, hasMatchingInvoice checks whether the title passed in through the
 * extras is still in the loaded list, and if it is not, the empty bean is posted so the caller
 * does not keep a title that no longer exists. An InvoiceEvent, such as one posted after a title
 * is added, reloads the list.
 */
package com.calledex.tenderee.invoice_module.mvp.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.event.InvoiceEvent;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.invoice_module.binding.OpenInvoiceListBinding;
import com.calledex.tenderee.invoice_module.bean.OpenInvoiceListBean;
import com.calledex.tenderee.invoice_module.contract.OpenInvoiceListView;
import com.calledex.tenderee.invoice_module.mvp.model.OpenInvoiceListModel;
import com.calledex.tenderee.invoice_module.mvp.presenter.OpenInvoiceListPresenter;
import com.calledex.tenderee.invoice_module.mvp.view.adapter.AdapterOpenInvoiceList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择发票抬头
 */
public class OpenInvoiceListActivity extends LoadHelperActivity<OpenInvoiceListPresenter, OpenInvoiceListBean> implements OpenInvoiceListView, AdapterOpenInvoiceList.OnInvoiceClickListener {

    OpenInvoiceListBinding binding;
    /**
     * Set from the "bundle_type" extra. It shows or hides the "no open" row and the information
     * view.
     */
    private boolean isSelectMode = false;

    private AdapterOpenInvoiceList openInvoiceListAdapter;

    /**
     * Title and type the caller is currently using, from the extras. getString may set them to
     * null, and TextUtils.isEmpty covers that case.
     */
    private String invoiceTitle = "";
    private String invoiceType = "";
    /**
     * Set once a row is tapped, so onPause does not post the clearing bean after a real choice.
     */
    private boolean invoiceChosen = false;

    @Override
    protected String getTitleText() {
        return "发票抬头";
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Returns true when there is no caller title, since there is nothing to clear. Otherwise it
     * returns true only if a loaded row has both the same title and the same type. For example,
     * title "A" with type "00" does not match a row "A" with type "01".
     */
    private boolean hasMatchingInvoice() {
        if (TextUtils.isEmpty(invoiceTitle)) {
            return true;
        }
        if (adapter.getData().size() > 0) {
            for (OpenInvoiceListBean item : adapter.getData()) {
                if (item.invoiceTitle.equals(invoiceTitle) && item.invoiceType.equals(invoiceType)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvoiceEvent(InvoiceEvent event) {
        // Reloads the list, for example after AddInvoiceTitleActivity saves a new title.
        presenter.loadOpenInvoiceList();
    }

    @Override
    public void showOpenInvoiceList(List<OpenInvoiceListBean> datas) {
        onDataLoaded(datas);
    }

    @Override
    protected BaseQuickAdapter<OpenInvoiceListBean, BaseViewHolder> createAdapter() {
        openInvoiceListAdapter = new AdapterOpenInvoiceList();
        openInvoiceListAdapter.setListener(this);
        return openInvoiceListAdapter;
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
    protected void reloadContent() {
        getTitleBar().getRightTextView().setText("新增");
        getTitleBar().getRightTextView().setOnClickListener(v -> {
            startActivity(new Intent(this, AddInvoiceTitleActivity.class));
        });
        binding.noOpenLayout.setOnClickListener(v -> {
            // An OpenInvoiceListBean with no fields set tells the form to clear its title details.
            EventBus.getDefault().post(new OpenInvoiceListBean());
            finish();
        });
    }

    @Override
    protected void loadData(int PageIndex) {
        presenter.loadOpenInvoiceList();
    }

    @Override
    public void onInvoiceClick(OpenInvoiceListBean bean) {
        // Marks the bean as an existing saved title before it is posted. invoiceChosen stops
        // onPause from sending a clearing bean afterwards.
        bean.setExist(true);
        invoiceChosen = true;
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void initView() {
        // The base initView runs first, then extras are read and the mode-dependent rows are shown
        // or hidden.
        super.initView();
        ARouter.getInstance().inject(this);
        if (getIntent().getExtras() != null) {
            isSelectMode = getIntent().getExtras().getBoolean("bundle_type");
            invoiceTitle = getIntent().getExtras().getString("bundle_invoice_title");
            invoiceType = getIntent().getExtras().getString("bundle_invoice_type");
        }
        binding.noOpenLayout.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        binding.informationView.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        // The presenter must exist before loadData or the InvoiceEvent handler use it.
        presenter = new OpenInvoiceListPresenter(new OpenInvoiceListModel(), this);
    }

    @Override
    public void onBackPressed() {
        // Backing out while the caller's title is no longer listed clears the caller's form.
        if (!hasMatchingInvoice()) {
            EventBus.getDefault().post(new OpenInvoiceListBean());
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a finish without a chosen title posts the empty bean, so neither a title the user
        // just chose nor opening AddInvoiceTitleActivity clears the caller's form.
        if (isFinishing() && !invoiceChosen && !hasMatchingInvoice()) {
            EventBus.getDefault().post(new OpenInvoiceListBean());
        }
    }

    @Override
    protected View getContentView() {
        // Inflated here because getLoadingRecyclerView and getRefreshLayout read from this
        // binding.
        binding = OpenInvoiceListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
