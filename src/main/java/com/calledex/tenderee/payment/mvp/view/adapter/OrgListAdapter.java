/*
 * Binds organisation picker rows with the organisation name and portrait, using the org logo
 * placeholder image.
 */
package com.calledex.tenderee.payment.mvp.view.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.payment.R;

public class OrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {


    public OrgListAdapter() {
        super(R.layout.pay_item_dialog_org);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean bean) {
        // Each bind loads the check-mark icon and passes it, with the primary color, to
        // DrawableUtils.tintDrawable.
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableUtils.tintDrawable(mContext, drawable, R.color.zzColorPrimary);

        helper.setText(R.id.tv_org_name, bean.orgName);
        // The portrait is bound into this row's own image view, so recycled rows are reloaded for
        // the current bean.
        GlideImageHelper.loadImageWithPlaceholder(mContext, bean.orginfoPortraitUrl, R.mipmap.org_logo_placeholder,
                helper.getView(R.id.iv_org_logo));
    }
}
