/*
 * Extends the order row with consumption details. After the base binding, it loads the platform
 * logo, prints the amount as a negative figure and lists the balance types that paid for the
 * order. Clicks on the type label are routed as child clicks to whatever listener the host sets.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.OrderListBean;

public class ConsumeOrderListAdapter extends OrderListAdapter {

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean bean) {
        // The base call first sets the title, time, user name and month dividers.
        super.convert(helper, bean);
        ImageView logoView = helper.getView(R.id.iv_logo);
        // 加载图片
        Glide.with(mContext)
                .load(bean.getPlatformLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.org_logo_placeholder)
                        .transform(new RoundedCorners(10)))
                .into(logoView);

        // 金额
        helper.setText(R.id.tv_amount, String.format("-%s", bean.getPayAmount()));
        // ca机构名称
        helper.setGone(R.id.tv_ca_name, true);
        // A null CA name list becomes empty text, so the label then reads only the mark followed
        // by two spaces.
        helper.setText(R.id.tv_ca_name, bean.getMark() + "  " + (bean.getCaOrgNames() == null ? "" : bean.getCaOrgNames()));
        // 支付方式
        if (bean.getPayDetailList() != null &&
                (bean.getPayDetailList().size() > 1 ||
                        (bean.getPayDetailList().size() == 1 && !"01".equals(bean.getPayDetailList().get(0).getBalanceType())))) {

            // Shown for a split payment or for a single entry whose type is not "01". For example,
            // two entries with descriptions A and B give "A / B".
            helper.setVisible(R.id.tv_type, true);
            StringBuilder sb = new StringBuilder();
            for (OrderListBean.PayDetailListBean payDetailListBean : bean.getPayDetailList()) {
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(payDetailListBean.getBalanceTypeDesc());
            }
            helper.setText(R.id.tv_type, sb.toString());
        } else {
            helper.setVisible(R.id.tv_type, false);
        }
        helper.addOnClickListener(R.id.tv_type);
    }
}
