/*
 * Binds each organisation seal to a tile showing its image and type description, and opens the
 * seal licence logging screen when the tile is tapped. The launch extras carry the tapped item as
 * a Serializable under orgInfo, together with its orgId and a fixed bundle_seal_status of "01".
 */
package com.calledex.tenderee.seal.mvp.view.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.mvp.view.activity.SealLicenseLoggingActivity;

/**
 * @Description 企业印章管理页adapter
 */

public class OrgSealManageAdapter extends BaseQuickAdapter<SealOrgBean, BaseViewHolder> {

    public OrgSealManageAdapter() {
        super(R.layout.seal_item_org_seal_manage);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SealOrgBean item) {
        ImageView img = helper.getView(R.id.sealImg);
        TextView sealName = helper.getView(R.id.sealName);
        GlideImageHelper.loadImageWithPlaceholder(mContext, item.getSealImageUrl(), R.mipmap.seal_icon_official_seal, img);
        sealName.setText(item.getSealTypeDesc());
        // Set on every bind so the extras always describe the item currently shown in the recycled
        // tile.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, SealLicenseLoggingActivity.class);
                // putSerializable needs SealOrgBean to be Serializable; the whole bean is carried
                // to the next screen.
                bundle.putSerializable("orgInfo", item);
                bundle.putString("orgId", item.getOrgId());
                bundle.putString("bundle_seal_status","01");
                mContext.startActivity(intent.putExtras(bundle));
            }
        });
    }
}
