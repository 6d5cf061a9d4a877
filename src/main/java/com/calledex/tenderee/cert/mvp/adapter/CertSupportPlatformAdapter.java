/*
 * Shows the platforms a certificate can be used on, each with a logo, a name, an optional validity
 * range and a tag. Tapping a row opens the platform detail page through an ARouter route, passing
 * the platform code under the key PlatformCode.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.bean.SupportPlatformBean;
import com.calledex.tenderee.common.util.GlideImageHelper;

public class CertSupportPlatformAdapter extends BaseQuickAdapter<SupportPlatformBean, BaseViewHolder> {

    public CertSupportPlatformAdapter() {
        super(R.layout.cert_item_support_platform);
    }


    @Override
    protected void convert(BaseViewHolder helper, final SupportPlatformBean item) {
        View itemContentLayout = helper.getView(R.id.ll_item_content);

        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) itemContentLayout.getLayoutParams();

        if (item != null) {
            ImageView ivPlatformLogo = (ImageView) helper.getView(R.id.iv_platform_logo);
            TextView tvPlatformName = (TextView) helper.getView(R.id.tv_platform_name);
            TextView tvValidDate = (TextView) helper.getView(R.id.tv_valid_date);
            ImageView ivHlTag = helper.getView(R.id.iv_hl_tag);

            // The tag image appears only when caCertification equals 01. Calling equals on the
            // literal means a null value just hides the tag.
            ivHlTag.setVisibility("01".equals(item.caCertification) ? View.VISIBLE : View.GONE);

            tvValidDate.setText(String.format("平台有效期：%s - %s", item.startDate, item.endDate));
            // The range text is always formatted, but the line is hidden if either date is empty.
            // A platform with only a start date therefore shows no range.
            tvValidDate.setVisibility(TextUtils.isEmpty(item.startDate) || TextUtils.isEmpty(item.endDate) ? View.GONE : View.VISIBLE);

            GlideImageHelper.loadImageWithPlaceholder(mContext, item.platformDownUrl, R.mipmap.org_ca_placeholder, ivPlatformLogo);
            tvPlatformName.setText(item.platformName);

        }

        // The listener is attached even for a null item; in that case a tap does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PlatformCode", item.platformCode);
                    ARouter.getInstance().build("/connection/PlatformDetailActivity").with(bundle).navigation();
                }
            }
        });
    }
}
