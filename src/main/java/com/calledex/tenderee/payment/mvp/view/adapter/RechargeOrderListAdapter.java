/*
 * Shows recharge orders by running the base order-row binding and then changing a few views for
 * this list.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.payment.R;
import com.calledex.tenderee.payment.bean.OrderListBean;

/**
 * 充值订单列表适配器
 **/
public class RechargeOrderListAdapter extends OrderListAdapter {

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        super.convert(holder, item);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        // Glide loads the head portrait cropped to a circle, showing icon_header until the image
        // arrives.
        Glide.with(mContext).load(item.getOrderHeadPortrait()).apply(new RequestOptions().placeholder(R.mipmap.icon_header).transform(new CircleCrop())).into(iv_logo);
        // Set after super.convert, so these values replace any the base wrote; setGone with false
        // hides the CA name view.
        holder.setText(R.id.tv_amount, item.getPayAmount());
        holder.setGone(R.id.tv_ca_name,false);
    }
}
