/*
 * Binds one activation-record row per bean, using the list passed in at construction. The
 * organisation-name row is shown only for organisation records.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.ActivationRecodeBean;

import java.util.List;

public class ActivationRecordAdapter extends BaseQuickAdapter<ActivationRecodeBean, BaseViewHolder> {


    public ActivationRecordAdapter(List<ActivationRecodeBean> data) {
        super(R.layout.pay_item_activation_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivationRecodeBean bean) {
        TextView tvCode = baseViewHolder.getView(R.id.tv_code);
        TextView typeName = baseViewHolder.getView(R.id.tv_type_name);
        TextView tvMoney = baseViewHolder.getView(R.id.tv_money);
        TextView tvName = baseViewHolder.getView(R.id.tv_userName);
        TextView tvDate = baseViewHolder.getView(R.id.tv_date);
        TextView tvValidity = baseViewHolder.getView(R.id.tv_validity);
        LinearLayout llOrgName = baseViewHolder.getView(R.id.ll_orgName);
        TextView tvOrgName = baseViewHolder.getView(R.id.tv_orgName);

        tvCode.setText(bean.cardNo);
        typeName.setText(bean.accountTypeDesc);
        // Appending an empty string turns the amount into text, so the CharSequence form of
        // setText is used whatever numeric type the field has.
        tvMoney.setText(bean.amount + "");
        tvName.setText(bean.realName);
        tvDate.setText(bean.createTime);
        llOrgName.setVisibility(bean.isOrg() ? View.VISIBLE : View.GONE);
        // The org name is set even when its row is hidden, so a recycled row never keeps the
        // previous item's name.
        tvOrgName.setText(bean.orgName);
    }
}
