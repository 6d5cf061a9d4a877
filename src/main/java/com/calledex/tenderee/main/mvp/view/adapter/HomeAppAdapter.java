/*
 * Renders home-screen app tiles from PublicServiceAppListBean items into main_item_home_app. A
 * service type of "more" gets a fixed icon and title; every other item loads its icon from a URL
 * and uses its own name and new-corner flag.
 */
package com.calledex.tenderee.main.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.main.R;

public class HomeAppAdapter extends BaseQuickAdapter<PublicServiceAppListBean, BaseViewHolder> {

    public HomeAppAdapter() {
        super(R.layout.main_item_home_app);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublicServiceAppListBean model) {
        // The "more" tile ignores the bean's icon, name and flag, so a placeholder bean with only
        // that type is enough.
        if ("more".equals(model.getServiceType())) {
            ImageView image = baseViewHolder.getView(R.id.iv_app_icon);
            image.setImageResource(R.mipmap.main_icon_more_app);
            baseViewHolder.setText(R.id.tv_app_title, "更多");
            baseViewHolder.setGone(R.id.iv_is_new, false);
        } else {
            ImageView image = baseViewHolder.getView(R.id.iv_app_icon);
            // The placeholder icon is shown until the remote icon loads.
            ImageLoader.loadImageWithPlaceholder(mContext, model.getServiceIconUrl(), image, R.mipmap.main_icon_app_place_holder);
            baseViewHolder.setText(R.id.tv_app_title, model.getServiceName());
            baseViewHolder.setGone(R.id.iv_is_new, model.isNewCorner());
        }
    }
}
