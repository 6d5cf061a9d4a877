/*
 * Home-page list of organizations. Each row has a logo, a name, an unread-task badge and a colored
 * status line built from the registration, certification, verification and audit codes. convert
 * stores a missing verification status as "00" and sets unitCertName from orgType before calling
 * bindStatusText. The order matters because the status text reads that field.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.organization.R;

public class OrgHomeListAdapter extends BaseQuickAdapter<OrgDetailsBean, BaseViewHolder> {
    /**
     * Set in convert for the item being bound and read straight away by bindStatusText. It holds
     * the name of the document this organization type must upload.
     */
    String unitCertName;

    public OrgHomeListAdapter() {
        super(R.layout.org_item_home_list);
    }

    /**
     * Example: registerStatus "01", certificationStatus "01", enterpriseVerificationStatus "06",
     * auditStatus "01" and memberNumber 12 give "成员数：12" in gray. Every other combination gives a
     * red prompt or a red waiting message.
     */
    private void bindStatusText(OrgDetailsBean item, TextView member) {
        if ("01".equals(item.registerStatus)) {
            if ("00".equals(item.certificationStatus)) { // 单位尚未认证，请上传营业执照、单位证件照
                member.setText("单位尚未认证，请上传" + unitCertName);
            } else if ("01".equals(item.certificationStatus)) { // 单位已认证
                if ("06".equals(item.enterpriseVerificationStatus)) { // 06 单位已认证成功
                    if ("01".equals(item.auditStatus)) { // 01 审核通过
                        member.setText("成员数：" + item.memberNumber);
                    } else { // 申请已发送管理员，请耐心等待
                        member.setText("您的申请已发送管理员，请耐心等待");
                    }
                } else {
                    // Certified but not yet verified with "06": the server's
                    // enterpriseVerificationMessage is shown as it is.
                    member.setText(item.enterpriseVerificationMessage);
                }
            } else if ("02".equals(item.certificationStatus)) { // 02 单位认证审核未通过
                member.setText("审核未通过，请点击查看详情");
            } else {
                member.setText(unitCertName + "信息正在人工审核中，请耐心等待");
            }
        } else if ("02".equals(item.registerStatus)) { // 02 单位注册审核未通过
            member.setText("审核未通过，请点击查看详情");
        } else {
            member.setText("单位信息正在人工审核中，请耐心等待");
        }
        // Gray only in the fully approved case, which is the one that shows the member count.
        if ("01".equals(item.certificationStatus) && "01".equals(item.auditStatus) && "06".equals(item.enterpriseVerificationStatus)) {
            member.setTextColor(Color.parseColor("#999999"));
        } else {
            member.setTextColor(Color.parseColor("#fd3535"));
        }
    }

    /**
     * The badge is hidden for zero or negative counts and shows 1 to 99 exactly; 100 or more shows
     * "99+".
     */
    private void bindTaskCount(OrgDetailsBean item, TextView tvUnreadNum) {
        if (item.taskCount > 0) {
            tvUnreadNum.setVisibility(View.VISIBLE);
            if (item.taskCount > 99) {
                tvUnreadNum.setText("99+");
            } else {
                tvUnreadNum.setText(String.valueOf(item.taskCount));
            }
        } else {
            tvUnreadNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgDetailsBean item) {
        ImageLoader.loadImageWithPlaceholder(mContext, item.getOrginfoPortraitUrl(), helper.getView(R.id.orgLogo), R.mipmap.org_logo_placeholder);
        helper.setText(R.id.orgName, item.getOrgName());
        TextView member = helper.getView(R.id.member);
        TextView tvUnreadNum = helper.getView(R.id.tv_unread_num);
        member.setTextColor(mContext.getResources().getColor(R.color.red));
        // The default is written to the bean itself. "00" never equals "06", so such items always
        // get the verification-message branch.
        if (item.enterpriseVerificationStatus == null) {
            item.enterpriseVerificationStatus = "00";
        }
        bindTaskCount(item, tvUnreadNum);
        // orgType "00" asks for a business license (营业执照); any other type asks for an organization
        // certificate photo (单位证件照).
        if (StringUtils.isEqual("00", item.orgType)) {
            unitCertName = "营业执照";
        } else {
            unitCertName = "单位证件照";
        }
        bindStatusText(item, member);
    }
}
