/*
 * Binds each record entry into an item_user_org_record row. The platform logo loads rounded with a
 * logo placeholder, next to the platform name, creation time and operation text. A certificate
 * block and an organisation name line appear only when their text is non-empty.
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

public class UserOrgRecordAdapter extends BaseQuickAdapter<RecordDetailBean, BaseViewHolder> {
    public UserOrgRecordAdapter() {
        super(R.layout.item_user_org_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailBean item) {
        // A null entry binds nothing.
        if (item != null) {
            ImageView platformImg = helper.getView(R.id.platformImg);
            TextView platformName = helper.getView(R.id.platformName);
            TextView orgName = helper.getView(R.id.orgName);
            ImageView ivCertType = helper.getView(R.id.iv_cert_type);
            TextView creatTime = helper.getView(R.id.date);
            TextView operate = helper.getView(R.id.operate);
            GlideImageHelper.loadRoundedImage(mContext,item.platformDownUrl,R.mipmap.icon_org_logo,platformImg);
            platformName.setText(item.platformName);
            creatTime.setText(item.createTime);
            operate.setText(item.operation);
            TextView tvCaName = helper.getView(R.id.tv_ca_name);
            View llCertInfo = helper.getView(R.id.ll_cert_info);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the whole
            // certificate block. Visibility is set both ways because recycled rows keep their
            // previous state.
            llCertInfo.setVisibility(TextUtils.isEmpty(item.caOrgName)?View.GONE:View.VISIBLE);
            tvCaName .setText(item.caOrgName);
            // Same pattern for the organisation name: orgName "" hides the view, and any other
            // text shows it with that text.
            if (!TextUtils.isEmpty(item.orgName)){
                orgName.setVisibility(View.VISIBLE);
                orgName.setText(item.orgName);
            } else {
                orgName.setVisibility(View.GONE);
            }


        }
    }
}
