/*
 * Renders frozen certificate funds: the frozen amount, yearly management fee, end date, CA name
 * and CA logo. When the valid status is "01", the valid icon and a refund label appear. Tapping
 * the refund label opens a dialog with the refund explanation.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.FrozenDetailListBean;

public class FrozenDetailListAdapter extends BaseQuickAdapter<FrozenDetailListBean, BaseViewHolder> {

    public FrozenDetailListAdapter() {
        super(R.layout.pay_item_frozen_detail);
    }

    private void showRefundExplain(String text) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(mContext);
        builder.setMessage(text);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    protected void convert(BaseViewHolder helper, FrozenDetailListBean bean) {
        // The units are drawn in grey through HTML font tags, so a balance of 300 shows as "300 元"
        // with a lighter unit.
        helper.setText(R.id.tv_amount, Html.fromHtml(bean.getFrozenBalance() + "<font color='#999999'> 元</font>"))
              .setText(R.id.tv_fee, Html.fromHtml(bean.getCaManagementFee() + "<font color='#999999'> 元/年</font>"))
              .setText(R.id.tv_date, bean.getEndDate())
              .setText(R.id.tv_cert_name, bean.getCaOrgName())
              .setText(R.id.tv_time, bean.getCreateDate());
        // setGone takes a visibility flag here: status "01" shows both views, and any other status
        // hides them.
        helper.setGone(R.id.iv_valid, "01".equals(bean.getValidStatus()))
              .setGone(R.id.tv_take_back, "01".equals(bean.getValidStatus()))
              .setText(R.id.tv_take_back, "已退还 " + bean.getRefundBalance() + "元");
        GlideImageHelper.loadImageWithPlaceholder(mContext, bean.getCaLogoDownUrl(), R.mipmap.org_ca_placeholder,
                helper.getView(R.id.iv_cert_logo));
        // The listener is replaced on every bind, so after recycling it reads the bean of the row
        // now shown.
        helper.getView(R.id.tv_take_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefundExplain(bean.getRefundExplain());
            }
        });
    }
}
