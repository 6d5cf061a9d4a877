/*
 * Shows a bottom-sheet dialog listing per-item payment details with formatted amounts and a total
 * price. The constructor inflates the layout, sizes the window and attaches the list adapter once.
 * Callers then only pass data to showConsumeDetail, which fills the list and the total before
 * showing the dialog.
 */
package com.calledex.tenderee.payment.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.ScreenUtils;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.OrderListBean;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumeDetailDialog extends Dialog {

    private TextView totalPriceView;
    private DiscountDetailListAdapter discountAdapter;

    public ConsumeDetailDialog(Context context) {
        super(context, R.style.custom_dialog2);
        initView();
    }

    private void initView() {
        View mView = View.inflate(getContext(), R.layout.pay_dialog_consume_detail, null);
        setContentView(mView);

        // 设置window属性
        Window dialogWindow = getWindow();
        // Bottom gravity with MATCH_PARENT width makes the dialog a full-width sheet; the AnimUp
        // style supplies its enter and exit animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.AnimUp); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Pins the width to the screen width in pixels; the change takes effect only once the
        // attributes are written back with setAttributes.
        lp.width = ScreenUtils.getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);

        discountAdapter = new DiscountDetailListAdapter();
        RecyclerView rv = mView.findViewById(R.id.rv_discount_list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(discountAdapter);

        totalPriceView = mView.findViewById(R.id.tv_total_price);
        mView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping outside, the back key and the close button all dismiss the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void showConsumeDetail(List<OrderListBean.PayDetailListBean> list, String totalPrice) {
        discountAdapter.setNewData(list);
        // The total is shown as passed with 元 appended and no number formatting, e.g. "12.5" gives
        // "12.5元"; only the rows go through priceFormat.
        totalPriceView.setText(String.format("%s元", totalPrice));
        show();
    }

    public static class DiscountDetailListAdapter extends BaseQuickAdapter<OrderListBean.PayDetailListBean, BaseViewHolder> {
        /**
         * Keeps at least one integer digit and exactly two decimals: a numeric amount of 3.5 shows
         * as "3.50", and 0 shows as "0.00".
         */
        private final DecimalFormat priceFormat = new DecimalFormat("######0.00");

        public DiscountDetailListAdapter() {
            super(R.layout.item_discount_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderListBean.PayDetailListBean item) {
            holder.setText(R.id.tv_title, item.getBalanceTypeDesc())
                    .setText(R.id.tv_value, priceFormat.format(item.getPayAmount())+"元");
        }
    }
}
