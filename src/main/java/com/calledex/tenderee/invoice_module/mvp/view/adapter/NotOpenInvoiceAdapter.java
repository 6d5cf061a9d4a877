/*
 * Lists orders not yet invoiced, lets the user check them, and reports the count and three amount
 * totals of the checked orders through OnTotalChangedListener. A row tap flips the item's isCheck
 * and its checkbox; the checkbox listener then updates checkedItems and calls calculateTotals,
 * which rebuilds the totals and orderIds from that list. selectAll sets every row's flag and
 * recomputes once, muting the listener while rows rebind.
 */
package com.calledex.tenderee.invoice_module.mvp.view.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.invoice_module.R;
import com.calledex.tenderee.invoice_module.bean.NotOpenInvoiceBean;
import com.calledex.tenderee.payment.bean.OrderListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotOpenInvoiceAdapter extends BaseQuickAdapter<NotOpenInvoiceBean, BaseViewHolder> {

    private OnTotalChangedListener totalListener;

    /**
     * Public, but only calculateTotals assigns them, from checkedItems as of its last run.
     */
    public int selectedCount = 0;
    public double totalActualAmount = 0.0d, totalPayAmount = 0.0d, totalOtherAmount = 0.0d;

    /**
     * checkedItems keeps check order; allItems is filled only by selectAll, as a copy of the data
     * it rebinds.
     */
    public List<NotOpenInvoiceBean> checkedItems, allItems;

    public ArrayList<String> orderIds;

    /**
     * Turned off by selectAll so rebinding rows cannot feed checkbox changes back into
     * checkedItems; a row tap turns it on again.
     */
    private boolean checkListenerEnabled = true;

    public interface OnTotalChangedListener {
        void onTotalChanged(int selectedCount, double totalActualAmount, double totalPayAmount, double totalOtherAmount);
    }

    public NotOpenInvoiceAdapter(OnTotalChangedListener totalListener) {
        super(R.layout.item_not_open_invoice);

        this.totalListener = totalListener;

        checkedItems = new ArrayList<>();
        allItems = new ArrayList<>();

        orderIds = new ArrayList<>();
    }

    /**
     * Starts from zero each time; an amount that is null or not numeric counts as 0, e.g. checked
     * payAmounts "10.5" and "x" give totalPayAmount 10.5 and selectedCount 2.
     */
    private void calculateTotals() {
        selectedCount = 0;
        totalActualAmount = 0.0;
        totalPayAmount = 0.0;
        totalOtherAmount = 0.0;
        orderIds.clear();
        for (NotOpenInvoiceBean item : checkedItems) {
            selectedCount++;
            try {
                totalActualAmount += Double.parseDouble(item.actualPayAmount);
            } catch (Exception e) {
                totalActualAmount += 0.000000000000d;
            }
            try {
                totalPayAmount += Double.parseDouble(item.payAmount);
            } catch (Exception ignored) {
                totalPayAmount += 0.000000000000d;
            }

            try {
                totalOtherAmount += Double.parseDouble(item.otherAmount);
            } catch (Exception ignored) {
                totalOtherAmount += 0.000000000000d;
            }
            orderIds.add(item.orderId);

        }
        // Runs on every recompute, even for an empty selection, so the constructor's listener must
        // not be null.
        totalListener.onTotalChanged(selectedCount, totalActualAmount, totalPayAmount, totalOtherAmount);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotOpenInvoiceBean item) {
        if (item == null) return;

        helper.setText(R.id.tvTitle, item.orderTitle);
        helper.setText(R.id.tvDate, item.realName + " : " + item.createTime);
        helper.setText(R.id.tvPayAmount, "-" + item.payAmount);
        helper.setText(R.id.tv_ca_name, item.mark + "  " + (item.caOrgNames == null ? "" : item.caOrgNames));
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        // 清除旧的监听器防止干扰
        checkBox.setOnCheckedChangeListener(null);
        // Restores the row from the item's own flag; with clicks off on the checkbox, the row tap
        // below is its only toggle.
        checkBox.setChecked(item.isCheck);
        checkBox.setClickable(false);
        helper.itemView.setOnClickListener(v -> {
            checkListenerEnabled = true;
            // Flips the stored flag and the box together; the listener set at the end of convert
            // then updates checkedItems.
            checkBox.setChecked(item.isCheck = !item.isCheck);
        });
        if ("01".equals(item.getIsMonthFirst())) {
            // With this adapter library, setGone(id, true) shows the view and false removes it
            // from the layout.
            helper.setGone(R.id.ll_date, true);

            helper.setText(R.id.tv_month, item.getMonth()).setText(R.id.tv_detail, "消费 ￥" + item.getAmount());

            Calendar calendar = Calendar.getInstance();
            // A header in the current calendar year shows only the month unit; any other year is
            // appended after a slash. getYear must be numeric.
            if (Integer.parseInt(item.getYear()) == calendar.get(Calendar.YEAR)) {
                helper.setText(R.id.tv_unit, "月");

            } else {
                helper.setText(R.id.tv_unit, "月" + "/" + item.getYear());

            }
        } else {
            helper.setGone(R.id.ll_date, false);
        }
        // Shown for several payment details, or one whose balance type is not "01"; descriptions
        // join with " / ", so details A and B read "A / B". setVisible(false) hides the label but
        // keeps its space.
        if (item.getPayDetailList() != null && (item.getPayDetailList().size() > 1 || item.getPayDetailList().size() == 1 && !"01".equals(item.getPayDetailList().get(0).getBalanceType()))) {
            helper.setVisible(R.id.tv_type, true);
            StringBuilder typeBuilder = new StringBuilder();

            for (OrderListBean.PayDetailListBean detailListBean : item.getPayDetailList()) {

                if (typeBuilder.length() > 0) {
                    typeBuilder.append(" / ");
                }

                typeBuilder.append(detailListBean.getBalanceTypeDesc());
            }
            helper.setText(R.id.tv_type, typeBuilder.toString());
        } else {
            helper.setVisible(R.id.tv_type, false);
        }
        helper.addOnClickListener(R.id.tv_type);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds the item unless an entry with the same orderId is already there;
                // every other case goes to remove(item), which matches by equals.
                if (!checkListenerEnabled) return;
                boolean isSelected = false;
                for (NotOpenInvoiceBean checked : checkedItems) {
                    isSelected = checked.orderId.equals(item.orderId);
                    if (isSelected) break;
                }
                if (isChecked && !isSelected) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
                calculateTotals();
            }
        });
    }

    /**
     * Each id is followed by a comma, so ids a and b give "a,b," and no selection gives an empty
     * string.
     */
    public String joinOrderIds() {
        StringBuilder allListBuff = new StringBuilder();
        for (String id : orderIds) {
            allListBuff.append(id);
            allListBuff.append(",");
        }
        return allListBuff.toString();
    }

    public double getTotalOtherAmount() {
        return totalOtherAmount;
    }

    public String getSelectedCount() {
        return selectedCount + "";
    }

    public String getTotalActualAmount() {
        return totalActualAmount + "";
    }

    public double getTotalPayAmount() {
        return totalPayAmount;
    }

    /**
     * The part of the checked orders' amounts that was neither paid (actualPayAmount) nor deducted
     * (otherAmount), i.e. refunded.
     */
    public double getRefundMoney() {
        // Example: payAmount 100, actualPayAmount 80 and otherAmount 5 over the checked orders
        // give 15.
        return totalPayAmount - totalActualAmount - totalOtherAmount;
    }

    public void selectAll(boolean isChecked) {

        // Mutes the checkbox listener so the rebind at the end cannot change checkedItems.
        checkListenerEnabled = false;
        checkedItems.clear();
        allItems.clear();

        for(NotOpenInvoiceBean item : getData()){
            item.isCheck = isChecked;
            allItems.add(item);
        }

        if (isChecked) {
            checkedItems.addAll(allItems);
        } else {
            checkedItems.clear();
        }
        calculateTotals();

        // allItems is a separate list, so clearing the data first still leaves the items that
        // addData puts back.
        getData().clear();

        addData(allItems);

        notifyDataSetChanged();
    }

}
