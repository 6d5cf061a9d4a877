/*
 * Fills the rows of dialog_amount_summary from the given amounts and shows the dialog; the close
 * button dismisses it without calling the listener.
 */
package com.calledex.tenderee.invoice_module.mvp.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.view.ConfirmListener;
import com.calledex.tenderee.invoice_module.R;

import java.text.DecimalFormat;

/**
 * Sums up the chosen orders before invoicing: order amount, refunds, deductions and what is left to
 * invoice. Confirm calls the listener, which dismisses the dialog when it goes on.
 */
public class AmountSummaryDialog extends BaseDialog {

    /**
     * Set by getDialogView; initDialog and showSummary look up their rows in it.
     */
    private View view;
    /**
     * No grouping and exactly two decimals: 1234.5 prints as 1234.50 and 0.3 as 0.30.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    public AmountSummaryDialog(Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        view = View.inflate(getContext(), R.layout.dialog_amount_summary, null);
        return view;
    }

    @Override
    protected void initDialog() {
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The last row is total minus refund minus deductions, e.g. 100 − 20 − 5 = 75 shows ¥75.00; a
     * negative result prints with a minus sign.
     */
    public void showSummary(double totalMoney, double refundMoney, double deductedMoney, ConfirmListener listener) {
        ((TextView) view.findViewById(R.id.tv_total_price)).setText("¥" + decimalFormat.format(totalMoney));
        ((TextView) view.findViewById(R.id.tv_refund_amount)).setText("¥" + decimalFormat.format(refundMoney));
        ((TextView) view.findViewById(R.id.tv_other_amount)).setText("¥" + decimalFormat.format(deductedMoney));
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + decimalFormat.format(totalMoney - refundMoney - deductedMoney));
        // Each call replaces the confirm handler with the newest listener.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> listener.onConfirm());
        show();
    }
}
