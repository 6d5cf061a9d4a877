/*
 * Binds a list of payment modes, each row showing a logo and name chosen by its mode code plus a
 * check icon; the single selected index lives here, is changed by setSelectedPosition and read by
 * getSelectedItem.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.PayModeBean;

/**
 * 支付方式列表适配器
 */
public class PayModelAdapter extends BaseQuickAdapter<PayModeBean, BaseViewHolder> {
    /**
     * Index into getData() of the chosen row; starts at 0, so the first row shows as checked until
     * the caller picks another.
     */
    private int selectedPosition = 0;

    public PayModelAdapter() {
        super(R.layout.pay_item_model);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayModeBean payModeBean) {
        ImageView img_logo = baseViewHolder.getView(R.id.img_payLogo);
        TextView tv_pay_name = baseViewHolder.getView(R.id.tv_pay_name);
        ImageView iv_sel = baseViewHolder.getView(R.id.img_sel);
        // Only codes "01" and "04" set a logo and label; any other code leaves both views as the
        // layout or a recycled row left them.
        switch (payModeBean.getPayMode()) {
            case "01":
                img_logo.setImageResource(R.mipmap.pay_new_alipay);
                tv_pay_name.setText("支付宝");
                break;
            case "04":
                img_logo.setImageResource(R.mipmap.pay_new_wechat);
                tv_pay_name.setText("微信");
                break;
            default:
                break;
        }
        iv_sel.setImageResource(selectedPosition == baseViewHolder.getAdapterPosition() ? R.mipmap.icon_check_select : R.mipmap.icon_check_unselect);
    }

    public PayModeBean getSelectedItem() {
        // Needs a list holding selectedPosition: with empty data the lookup at index 0 throws.
        return getData().get(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh redraws every row, so the old and new check icons both update.
        notifyDataSetChanged();
    }
}
