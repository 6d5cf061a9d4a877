/*
 * Lists the identities a user can pick, one row each, with a single checkbox selection. Rows of
 * login type "01" show the real name, the personal avatar and the label 个人用户; all other rows show
 * the organisation name, its logo and 单位用户. A tap records both the row position and its bean, then
 * redraws every row so only that checkbox stays checked; getSelectedUser returns the recorded
 * bean. Rows flagged isFirst carry the user-type header and, once a sign-service config is
 * supplied, the sign-service text for their type.
 */
package com.calledex.tenderee.scan.mvp.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.scan.R;
import com.calledex.tenderee.scan.bean.ScanUserInfoBean;
import com.calledex.tenderee.scan.bean.SignServiceConfigBean;

public class ScanIdentityAdapter extends BaseQuickAdapter<ScanUserInfoBean, BaseViewHolder> {

    /**
     * -1 matches no position, so no checkbox is checked until a row is tapped; the field is public
     * and can be set from outside before a redraw.
     */
    public int selectedPosition = -1;
    private ScanUserInfoBean selectedUser;
    private SignServiceConfigBean signServiceConfig;

    public ScanIdentityAdapter() {
        super(R.layout.scan_identity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanUserInfoBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView orgLogo = helper.getView(R.id.orgLogo);
        TextView orgName = helper.getView(R.id.orgName);
        TextView state = helper.getView(R.id.state);
        if ("01".equals(item.getLoginUserType())) {
            orgName.setText(item.getRealName());
            GlideImageHelper.loadRoundedImageSized(mContext, item.getHeadPortraitUrl(), R.mipmap.icon_header, orgLogo,30,30,15);
        } else {
            orgName.setText(item.getOrgName());
            GlideImageHelper.loadRoundedImage(mContext, item.getOrginfoPortraitUrl(), R.mipmap.scan_org_logo_placeholder, orgLogo);
        }
        helper.itemView.setOnClickListener(v -> {
            selectedPosition = helper.getAbsoluteAdapterPosition();
            selectedUser = item;
            notifyDataSetChanged();
        });
        checkBox.setChecked(selectedPosition == helper.getAbsoluteAdapterPosition());
        helper.setGone(R.id.user_type, item.isFirst())
                .setText(R.id.tv_cert_type,
                        "01".equals(item.getLoginUserType()) ?
                                "个人用户" : "单位用户");
        // Without a config, every row hides the sign-service text. With one, a first row fills it
        // from the field for its user type and shows or hides it by whether that field is empty.
        if (item.isFirst() && signServiceConfig != null) {
            helper.getView(R.id.tv_sign_service).setVisibility(View.VISIBLE);
            if ("01".equals(item.getLoginUserType())) {
                helper.setText(R.id.tv_sign_service, signServiceConfig.getPersonSignService())
                        .setGone(R.id.tv_sign_service,
                                !TextUtils.isEmpty(signServiceConfig.getPersonSignService()));
            } else {
                helper.setText(R.id.tv_sign_service, signServiceConfig.getOrganizationSignService())
                        .setGone(R.id.tv_sign_service,
                                !TextUtils.isEmpty(signServiceConfig.getOrganizationSignService()));
            }

        } else {
            helper.getView(R.id.tv_sign_service).setVisibility(View.GONE);
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses one row's holder at a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public ScanUserInfoBean getSelectedUser() {
        return selectedUser;
    }

    /**
     * Changes only the bean that getSelectedUser returns; selectedPosition and the checkboxes stay
     * as they were.
     */
    public void setSelectedUser(ScanUserInfoBean selectedUser) {
        this.selectedUser = selectedUser;
    }

    public void setSignServiceConfig(SignServiceConfigBean signServiceConfig) {
        this.signServiceConfig = signServiceConfig;
        notifyDataSetChanged();
    }
}
