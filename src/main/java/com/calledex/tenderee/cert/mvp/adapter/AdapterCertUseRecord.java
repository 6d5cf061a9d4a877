/*
 * Binds each certificate usage record to a list row: the platform logo (rounded, with an
 * organisation-logo placeholder), the platform name, a prefixed usage time and the operation text.
 * The row also shows the user's real name unless the adapter was built for view mode 1.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.bean.CertRecordBean;
import com.calledex.tenderee.common.util.GlideImageHelper;

/**
 * 证书使用记录列表
 */

public class AdapterCertUseRecord extends BaseQuickAdapter<CertRecordBean, BaseViewHolder> {
    /**
     * Fixed at construction, so every row of one adapter uses the same mode: 1 hides the name
     * column and any other value shows it.
     */
    private int viewMode;

    public AdapterCertUseRecord(int viewMode) {
        super(R.layout.cert_item_cert_record);
        this.viewMode = viewMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertRecordBean item) {
        if (item != null) {
            ImageView platformImg = helper.getView(R.id.platformImg);
            TextView platformName = helper.getView(R.id.platformName);
            TextView date = helper.getView(R.id.date);
            TextView operate = helper.getView(R.id.operate);
            GlideImageHelper.loadRoundedImage(mContext, item.platformDownUrl, R.mipmap.icon_org_logo, platformImg);
            platformName.setText(item.platformName);
            date.setText("使用时间：" + item.createTime);
            operate.setText(item.operation);

            TextView tvName = helper.getView(R.id.tvName);
            // Mode 1 collapses the name view with GONE so it takes no space. Otherwise the view is
            // made visible and filled with the record's real name.
            if (viewMode == 1) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(item.realName);
            }

        }
    }
}
