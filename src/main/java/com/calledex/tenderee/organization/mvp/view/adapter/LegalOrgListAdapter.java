/*
 * Lists organizations with a name, a rounded logo that falls back to R.mipmap.icon_org_logo, and a
 * check mark tinted with the primary color. The mark shows only when the bean's isSelected flag is
 * true. The adapter keeps no selection of its own, so callers set isSelected on the beans and
 * refresh.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.DrawableUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.organization.R;

public class LegalOrgListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {

    public LegalOrgListAdapter() {
        super(R.layout.item_org_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageView imgCheck = helper.getView(R.id.check);
        // The check mark drawable is loaded and tinted again on every bind before being set on the
        // view.
        Drawable check_mark = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_check_mark, null);
        DrawableUtils.tintDrawable(mContext, check_mark, R.color.zzColorPrimary);
        imgCheck.setImageDrawable(check_mark);
        TextView orgName = helper.getView(R.id.orgName);
        orgName.setText(item.orgName);
        ImageView imgOrgLogo = helper.getView(R.id.img_ca);
        GlideImageHelper.loadRoundedImage(mContext, item.orginfoPortraitUrl, R.mipmap.icon_org_logo, imgOrgLogo);
        // GONE rather than INVISIBLE, so unselected rows give up the mark's space.
        if (item.isSelected) {
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            imgCheck.setVisibility(View.GONE);
        }
    }
}
