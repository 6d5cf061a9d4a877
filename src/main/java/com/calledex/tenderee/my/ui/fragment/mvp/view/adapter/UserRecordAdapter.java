/*
 * Binds each record entry into an item_user_record row with the platform logo, platform name,
 * creation time and operation text. The certificate block shows only when a CA organisation name
 * is present. Unlike the org adapter, this row has no organisation name line.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.my.R;

public class UserRecordAdapter extends BaseQuickAdapter<RecordDetailBean, BaseViewHolder> {
    public UserRecordAdapter() {
        super(R.layout.item_user_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailBean item) {
        // Null entries are skipped.
        if (item != null) {
            ImageView platformImg = helper.getView(R.id.platformImg);
            TextView platformName = helper.getView(R.id.platformName);
            ImageView ivCertType = helper.getView(R.id.iv_cert_type);
            TextView creatTime = helper.getView(R.id.date);
            TextView operate = helper.getView(R.id.operate);
            // icon_org_logo is the placeholder passed along with the image URL and target view.
            GlideImageHelper.loadRoundedImage(mContext,item.platformDownUrl,R.mipmap.icon_org_logo,platformImg);
            platformName.setText(item.platformName);
            creatTime.setText(item.createTime);
            operate.setText(item.operation);
            TextView tvCaName = helper.getView(R.id.tv_ca_name);
            View llCertInfo = helper.getView(R.id.ll_cert_info);
            // An empty or null caOrgName hides the block. Both states are set because rows are
            // recycled.
            llCertInfo.setVisibility(TextUtils.isEmpty(item.caOrgName)?View.GONE:View.VISIBLE);
            tvCaName .setText(item.caOrgName);

        }
    }
}
