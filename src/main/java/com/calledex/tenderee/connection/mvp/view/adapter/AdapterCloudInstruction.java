/*
 * Renders each PlatformToolBean as a fee card with a title, rounded logo, person and organisation
 * fee texts, and a nested four-column grid of supported CA entries drawn by AdapterCloudCert. The
 * flag for each section is derived from whether its data is present.
 */
package com.calledex.tenderee.connection.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.CaBean;
import com.calledex.tenderee.connection.bean.PlatformToolBean;

/**
 * 云平台收费说明 适配器
 */
public class AdapterCloudInstruction extends BaseQuickAdapter<PlatformToolBean, BaseViewHolder> {

    public AdapterCloudInstruction() {
        super(R.layout.item_cloud_instruction);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformToolBean toolBean) {
        holder.setText(R.id.tv_title, toolBean.getToolName() + "收费说明");

        GlideImageHelper.loadRoundedImage(mContext, toolBean.getToolLogo(), R.mipmap.icon_tool_placeholder, (ImageView) holder.getView(R.id.iv_tool_logo));

        // Each fee row's flag is true only when its text is non-empty. The CA section's flag is
        // true only for a non-null list with at least one entry, so a null list gives false
        // without an exception.
        holder.setText(R.id.tv_user_service_fee, toolBean.getPersonSignService())
                .setText(R.id.tv_org_service_fee, toolBean.getOrganizationSignService())
                .setGone(R.id.ll_user_fee, !TextUtils.isEmpty(toolBean.getPersonSignService()))
                .setGone(R.id.ll_org_fee, !TextUtils.isEmpty(toolBean.getOrganizationSignService()))
                .setGone(R.id.ll_support_ca, null != toolBean.getSupportCa() && toolBean.getSupportCa().size() > 0);
        RecyclerView recyclerView = holder.getView(R.id.rv_support_cert);
        // A new inner adapter and GridLayoutManager are attached on every bind, so a recycled card
        // drops the previous item's CA list and shows only this item's.
        BaseQuickAdapter<CaBean, BaseViewHolder> cloudCertAdapter = new AdapterCloudCert();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(cloudCertAdapter);
        cloudCertAdapter.setNewData(toolBean.getSupportCa());
    }
}
