/*
 * Styles a member's certificate row by its audit status code. "04" gives a grey card labelled 未授权,
 * "00" a white card labelled 待授权, and any other code the 已授权 look. Each branch sets the icon,
 * background, divider colour, label colour and the apply button's text and setGone flag. Taps on
 * that button reach the owner through the adapter's child click callback. Date range and remaining
 * count are filled last.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ImageLoader;

/**
 * 证书管理适配器
 */
public class OrgMemberCertAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    public OrgMemberCertAdapter() {
        super(R.layout.cert_item_org_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, CertListBean data) {
        holder.setText(R.id.tv_cert_name, data.getCaOrgName());
        ImageLoader.loadImageWithPlaceholder(mContext, data.getCaLogoDownUrl(), holder.getView(R.id.iv_cert_logo), R.mipmap.org_ca_placeholder);

        ImageView iv_status = holder.getView(R.id.iv_apply_status);
        TextView tv_status = holder.getView(R.id.tv_apply_status);
        View line = holder.getView(R.id.line);
        // A string switch throws NullPointerException on a null status. Any unknown code, for
        // example "01", falls to default and is shown as authorised.
        switch (data.getAuditStatus()) {
            case "04": //未授权
                iv_status.setImageResource(R.mipmap.icon_no_use);
                // Every branch sets all of the same attributes, so a recycled row never keeps the
                // styling of a different status.
                holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_grey));
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.org_cert_line));
                tv_status.setText("未授权");
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_no_use));
                holder.setText(R.id.btn_apply, "申请使用");
                // The setGone flag is true for "04" and for default, and false only for "00".
                holder.setGone(R.id.btn_apply, true);
                break;

            case "00": //待授权
                iv_status.setImageResource(R.mipmap.icon_applying);
                holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_white));
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.col_eee));
                tv_status.setText("待授权");
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_applying));
                holder.setText(R.id.btn_apply, "修改申请");
                holder.setGone(R.id.btn_apply, false);
                break;

            default: //已授权
                holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_white));
                iv_status.setImageResource(R.mipmap.icon_already_apply);
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.org_cert_line));
                tv_status.setText("已授权");
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.org_cert_already_apply));
                holder.setText(R.id.btn_apply, "重新申请");
                holder.setGone(R.id.btn_apply, true);
                break;
        }

        // Registering the id lets the screen handle button taps in its item child click listener
        // instead of here.
        holder.addOnClickListener(R.id.btn_apply);

        holder.setText(R.id.tv_time, data.getAuthDateRange())
                .setText(R.id.tv_count, "剩余次数：" + data.getExpectTimes())
                .setGone(R.id.ll_apply_info, !"04".equals(data.getAuditStatus()));
    }
}
