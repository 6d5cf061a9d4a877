/*
 * Abstract month-filtered order list: subclasses supply the adapter, loadData and the order type
 * name, while this class wires route extras, a year-month picker and sticky section headers.
 * initListener injects orgId, customerType and accountInfo and creates the presenter that
 * subclasses call from loadData. Picking a month stores it in selectedMonth and refreshes the
 * list. Results arrive in showOrderList, which records the last row's year-month in lastYearMonth
 * as the cursor for the next page. Otherwise they arrive in showEmptyView or showNetworkError,
 * which then show a top bar with the chosen month and a zero total.
 */
package com.calledex.tenderee.payment.mvp.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.common.widget.tiemselect.OnTimeSelectListener;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerView;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.binding.OrderBinding;
import com.calledex.tenderee.payment.bean.AccountInfoBean;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.calledex.tenderee.payment.contract.OrderListView;
import com.calledex.tenderee.payment.mvp.model.OrderListModel;
import com.calledex.tenderee.payment.mvp.presenter.OrderListPresenter;
import com.calledex.tenderee.payment.mvp.view.adapter.OrderListAdapter;
import com.calledex.tenderee.payment.widget.StickyHeaderTouchListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.Date;
import java.util.List;

@Route(path = "/pay/PayOrderActivity")
public abstract class PayOrderActivity extends LoadHelperActivity<OrderListPresenter, OrderListBean> implements OrderListView {

    OrderBinding binding;
    private TimePickerView timePicker;
    @Autowired
    String orgId;
    @Autowired
    int customerType;
    @Autowired
    AccountInfoBean accountInfo;
    //筛选时间
    String selectedMonth;
    String monthYear;
    //列表最后一项的年月，加载更多时传给接口
    String lastYearMonth;

    @Override
    public void initListener() {
        // Fills orgId, customerType and accountInfo from the launching intent, so it must run
        // before anything reads those fields.
        ARouter.getInstance().inject(this);
        presenter = new OrderListPresenter(new OrderListModel(), this);
    }

    @Override
    public void showEmptyView() {
        // selectedMonth stays null until the user picks a month, so with no filter only the plain
        // empty view is shown, without the month bar.
        if (selectedMonth != null) {
            binding.topStickyLayout.setVisibility(View.VISIBLE);
            binding.monthText.setText(selectedMonth);
            // With no rows for the month, the total is shown as a fixed 0.00 after the subclass's
            // type name.
            binding.detailText.setText(String.format("%s \uffe5%s", getOrderTypeName(), "0.00"));
        }
        super.showEmptyView();
    }

    @Override
    public void showOrderList(List<OrderListBean> list) {
        // The month bar belongs only to the empty and error states, so a successful load hides it
        // again.
        binding.topStickyLayout.setVisibility(View.GONE);
        // An empty page leaves the previous cursor in place. The cursor is the last row's year and
        // month joined with a hyphen, with no zero padding added here.
        if (list.size() > 0) {
            lastYearMonth = list.get(list.size() - 1).getYear() + "-" + list.get(list.size() - 1).getMonth();
        }
        // A first page replaces the list, so it scrolls to the top; later pages append and keep
        // the scroll position.
        if (getPage() == 1) {
            recyclerView.scrollToPosition(0);
        }
        onDataLoaded(list);
    }

    @Override
    public void showNetworkError(String s) {
        if (selectedMonth != null) {
            binding.topStickyLayout.setVisibility(View.VISIBLE);
            binding.monthText.setText(selectedMonth);
            binding.detailText.setText(String.format("%s \uffe5%s", getOrderTypeName(), "0.00"));
        }
        super.showNetworkError(s);
    }

    @Override
    protected View getContentView() {
        binding = OrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        // The cast requires createAdapter to return an OrderListAdapter; any other adapter throws
        // ClassCastException here.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration((OrderListAdapter) adapter);
        recyclerView.addItemDecoration(headersDecor);
        //数据变化时刷新header
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full onChanged notifications clear the cached headers; item-range
                // notifications leave them as they are.
                headersDecor.invalidateHeaders();
            }
        });
        ((OrderListAdapter) adapter).setHeaderListener(new OrderListAdapter.OrderHeaderListener() {


        });

        // Header taps are found through the same decoration, so tapping any section header opens
        // the month picker, just as the date button does.
        StickyHeaderTouchListener touchListener = new StickyHeaderTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View headerView, int position, long headerId) {
                // timePicker is built in bindViews, so a tap depends on that having run first.
                timePicker.show();
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        binding.dateButton.setOnClickListener(v -> timePicker.show());
    }


    private void initTimePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // selectedMonth gets the zero-padded yyyy-MM form that loadData sends as the
                // filter; monthYear keeps a second form from DateUtils.formatMonthYear.
                String dateTime = DateUtils.formatDate(date,"yyyy-MM");
                monthYear = DateUtils.formatMonthYear(date);
                //切换时间就重新加载
                selectedMonth = dateTime;
                // refreshData clears lastYearMonth first, so the old month's paging cursor is not
                // reused.
                refreshData();
            }

        });
        timePickerBuilder.setLineSpacingMultiplier(2.3f);
        timePickerBuilder.setCyclic(true);
        timePickerBuilder.setTextGravity(0);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#013DB3"));
        timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        timePickerBuilder.setOutSideCancelable(true);
        // After build the picker may or may not own a dialog, and the sizing below is applied only
        // when it does.
        timePicker = timePickerBuilder.build();

        //修改pickerView显示大小
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            // The container is stretched to full width with zero side margins and anchored to the
            // bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A light dim keeps the list behind the picker visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Name of the order type shown before the zero total in the empty and error month bar.
     */
    protected abstract String getOrderTypeName();

    @Override
    protected void bindViews() {
        // Builds the picker that the header-tap and date-button listeners show.
        initTimePicker();
        DateUtils.formatMonthYear(new Date());
    }

    @Override
    protected void refreshData() {
        // Clearing before super.refreshData means the first-page loadData call sends a null
        // lastYearMonth.
        lastYearMonth = null;
        super.refreshData();
    }
}
