/*
 * Binds one app tile: an icon, a title and a "new" badge. An entry whose service type is "more" is
 * drawn as a fixed "更多" tile instead of a real service.
 */
package com.calledex.tenderee.service.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.service.R;

public class HomeAppAdapter extends BaseQuickAdapter<PublicServiceAppListBean, BaseViewHolder> {

    public HomeAppAdapter() {
        super(R.layout.public_item_home_app);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicServiceAppListBean bean) {
        // The "more" entry uses a bundled icon and a fixed label and never shows the badge, so its
        // URL and name fields are ignored.
        if ("more".equals(bean.getServiceType())) {
            ((ImageView) helper.getView(R.id.iv_app_icon)).setImageResource(R.mipmap.public_icon_more_app);
            helper.setText(R.id.tv_app_title, "更多");
            // In BaseQuickAdapter, setGone(id, false) hides the view (GONE) and true makes it
            // visible.
            helper.setGone(R.id.iv_is_new, false);
        } else {
            ImageLoader.loadImageWithPlaceholder(mContext, bean.getServiceIconUrl(),
                    helper.getView(R.id.iv_app_icon), R.mipmap.public_icon_app_place_holder);
            helper.setText(R.id.tv_app_title, bean.getServiceName());
            // The badge is visible only when the app is flagged with the new corner.
            helper.setGone(R.id.iv_is_new, bean.isNewCorner());
        }
    }
}
