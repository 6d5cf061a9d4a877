/*
 * Lists third-party social accounts, each with its name, icon and a bind button whose label and
 * background show whether that account is bound. Clicks on the button are registered per row, so
 * the owning screen receives them through the adapter's child-click callback rather than the
 * whole-row click.
 */
package com.calledex.tenderee.user.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.bean.ThirdBindListBean;

import java.util.List;

public class ThirdBindAdapter extends BaseQuickAdapter<ThirdBindListBean, BaseViewHolder> {

    public ThirdBindAdapter(List<ThirdBindListBean> data) {
        super(R.layout.item_third_bind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdBindListBean item) {
        helper.setText(R.id.tv_name, item.getSocialName());
        GlideImageHelper.loadImageNoPlaceholder(mContext, item.getSocialImage(), (ImageView) helper.getView(R.id.iv_icon));
        // Social state "00" means not yet bound. Any other value, null included, gets the bound
        // label and the selected background.
        if ("00".equals(item.getSocialState())) {
            helper.setText(R.id.tv_bind, "去绑定");
            helper.setBackgroundRes(R.id.tv_bind, R.drawable.btn_blue_stoke_5dp);
        } else {
            helper.setText(R.id.tv_bind, "已绑定");
            helper.setBackgroundRes(R.id.tv_bind, R.drawable.btn_blue_stoke_selected);
        }
        // Without this registration, taps on tv_bind would not reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_bind);
    }
}
