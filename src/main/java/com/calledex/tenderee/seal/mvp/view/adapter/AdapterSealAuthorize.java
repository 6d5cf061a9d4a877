/*
 * Binds each seal-usage record to a row with the platform name, the user name, the time of use and
 * the platform avatar, loaded with a logo placeholder.
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealRecordBean;

/**
 * @Description 印章授权管理adapter
 */

public class AdapterSealAuthorize extends BaseQuickAdapter<SealRecordBean, BaseViewHolder> {

    public AdapterSealAuthorize() {
        super(R.layout.seal_item_user_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealRecordBean item) {
        // A null item leaves the recycled row untouched.
        if (item != null) {
            TextView platformName = helper.getView(R.id.platformName);
            TextView useName = helper.getView(R.id.useName);
            View view = helper.getView(R.id.view);
            // A null or empty user name hides both the name and the divider view. A non-empty one
            // shows both again, so a recycled row is reset either way.
            useName.setVisibility(item.userName == null || item.userName.isEmpty() ? View.GONE : View.VISIBLE);
            view.setVisibility(item.userName == null || item.userName.isEmpty() ? View.GONE : View.VISIBLE);
            TextView useDate = helper.getView(R.id.useData);
            ImageView img = helper.getView(R.id.header);
            platformName.setText(item.platformName);
            useName.setText(item.userName);
            useDate.setText("使用时间：" + item.createTime);
            GlideImageHelper.loadImageWithPlaceholder(mContext, item.headPortraitUrl, R.mipmap.icon_org_logo, img);
        }
    }

}
