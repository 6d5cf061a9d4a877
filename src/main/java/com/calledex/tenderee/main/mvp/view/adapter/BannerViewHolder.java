/*
 * Binds one AdvertisingBean to a banner page's image view, which is looked up once in initView.
 */
package com.calledex.tenderee.main.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.main.R;

public class BannerViewHolder extends Holder<AdvertisingBean> {

    private ImageView bannerImage;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        bannerImage = itemView.findViewById(R.id.iv_banner_item);
    }

    @Override
    public void updateUI(AdvertisingBean item) {
        // An empty or null picture URL shows the bundled default banner instead of starting an
        // image load.
        if (TextUtils.isEmpty(item.getPictureUrl())) {
            bannerImage.setImageResource(R.mipmap.main_img_banner_default);
        } else {
            ImageLoader.loadImage(itemView.getContext(), item.getPictureUrl(), bannerImage);
        }
    }
}
