/*
 * Shows each PlatformBean from a search result as a row with its name, logo and three
 * certification check boxes. Tapping the row opens the platform detail screen through ARouter.
 */
package com.calledex.tenderee.connection.mvp.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.PlatformBean;

import java.util.List;

public class AdapterSearchPlatform extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    public AdapterSearchPlatform(List<PlatformBean> data) {
        super(R.layout.item_search_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformBean bean) {
        holder.setText(R.id.name, bean.platformName);
        CheckBox imgEds = holder.getView(R.id.img_eds);
        CheckBox imgCa = holder.getView(R.id.img_ca);
        CheckBox imgLink = holder.getView(R.id.img_link);
        // A flag counts as set only when it equals the string 01, and because the literal is on
        // the left, a null field just clears the box. Both branches are needed because a recycled
        // holder keeps the previous item's checked state.
        if ("01".equals(bean.checkCertification)) {
            imgEds.setChecked(true);
        } else {
            imgEds.setChecked(false);
        }
        if ("01".equals(bean.caCertification)) {
            imgCa.setChecked(true);
        } else {
            imgCa.setChecked(false);
        }
        if ("01".equals(bean.publicChainCertification)) {
            imgLink.setChecked(true);
        } else {
            imgLink.setChecked(false);
        }
        ImageView imageView = holder.getView(R.id.iv_logo);
        GlideImageHelper.loadImageWithPlaceholder(mContext, bean.platformIcon, R.mipmap.icon_org_logo, imageView);

        // The listener is replaced on each bind and captures this bind's bean, so a tap routes
        // with the platformCode of the row now shown, under the extra key platformcode.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/connection/PlatformDetailActivity")
                        .withString("platformcode", bean.platformCode)
                        .navigation();
            }
        });
    }
}
