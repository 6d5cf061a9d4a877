/*
 * Shows payment orders grouped under sticky month headers. getHeaderId joins year and month into
 * one number, so consecutive items of the same month share a header. onBindHeaderViewHolder fills
 * that header from the item at the given position. Row binding draws a bold divider before an item
 * flagged as the first of its month.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.OrderListBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Calendar;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public OrderListAdapter() {
        super(R.layout.pay_item_order);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_order_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        OrderListBean bean = getItem(position);
        if (bean != null) {
            holder.monthView.setText(bean.getMonth());
            Calendar calendar = Calendar.getInstance();
            // A non-numeric year throws NumberFormatException. A year equal to the current
            // calendar year shows just "月"; otherwise the year is appended, as in "月/<year>".
            int year = Integer.parseInt(bean.getYear());
            if (year == calendar.get(Calendar.YEAR)) {
                holder.unitView.setText("月");
            } else {
                holder.unitView.setText(String.format("月/%s", bean.getYear()));
            }
            // Pay mode "01" labels the total as recharge, and anything else as spending.
            holder.detailView.setText(String.format("%s ￥%s", "01".equals(bean.getPayMode()) ? "充值" : "消费", bean.getAmount()));
        }
    }

    @Override
    public long getHeaderId(int position) {
        OrderListBean bean = getItem(position);
        if (bean == null) {
            // A missing item gets -1 instead of a parsed id.
            return - 1;
        }
        // The strings are concatenated, not added: year "12" and month "05" give 1205. Non-digit
        // text makes parseLong throw.
        String id = bean.getYear() + bean.getMonth();
        return Long.parseLong(id);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean bean) {
        // The user name and its separator view hide together when the name is empty or null.
        helper.getView(R.id.tv_username).setVisibility(TextUtils.isEmpty(bean.getUserName()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.view).setVisibility(TextUtils.isEmpty(bean.getUserName()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_name, bean.getOrderTitle())
              .setText(R.id.tv_time, bean.getCreateTime())
              .setText(R.id.tv_username, bean.getUserName());
        // indexOf scans the data list for this bean, and the next item's month-first flag decides
        // the divider. The last item and a bean that is not found both get the thin line.
        int index = getData().indexOf(bean);
        if (index != - 1 && index + 1 < getData().size() && "01".equals(getData().get(index + 1).getIsMonthFirst())) {
            helper.setGone(R.id.divider_line, false);
            helper.setGone(R.id.divider_bold, true);
        } else {
            helper.setGone(R.id.divider_line, true);
            helper.setGone(R.id.divider_bold, false);
        }
    }

    public void setHeaderListener(OrderHeaderListener listener) {

    }

    public interface OrderHeaderListener {

    }

    /**
     * Caches the header's month, detail, unit and date button views so binding avoids repeated
     * lookups.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView monthView;
        private TextView detailView;
        private TextView unitView;
        private View dateButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
            detailView = itemView.findViewById(R.id.tv_detail);
            unitView = itemView.findViewById(R.id.tv_unit);
            dateButton = itemView.findViewById(R.id.btn_date);
        }
    }
}
