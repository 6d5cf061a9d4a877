/*
 * Shows certificate rows with a single selection. convert fills the name, the management fee and
 * the logo, and copies each bean's selected flag onto its row. A row tap, or selectByOrgType for
 * the first bean whose org type matches, clears the flag on the previous choice, sets it on the
 * new bean and redraws the list. The choice is stored in two places, selectedCert and the beans'
 * own flags, so any change has to update both or rows and getSelectedCert will disagree.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.mvp.view.activity.CertSupportPlatformActivity;
import com.calledex.tenderee.common.contract.CertListBean;
import com.calledex.tenderee.common.util.ImageLoader;

import java.util.List;

public class HandleCertListAdapter extends BaseQuickAdapter<CertListBean, BaseViewHolder> {

    /**
     * Last chosen bean, or null until a row is tapped or selectByOrgType finds a match;
     * getSelectedCert returns it as is.
     */
    private CertListBean selectedCert = null;

    public HandleCertListAdapter() {
        super(R.layout.cert_item_apply_handle);
    }


    @Override
    protected void convert(BaseViewHolder holder, CertListBean cert) {
        holder.setText(R.id.tv_cert_name, cert.getCaOrgName());
        holder.setText(R.id.tv_management_fee, "证书管理费：" + cert.getFrozenBalance());
        ImageLoader.loadImageWithPlaceholder(mContext, cert.getCaLogoDownUrl(), holder.getView(R.id.iv_cert_logo), R.mipmap.org_ca_placeholder);
        // Row state is taken from the bean's flag on every bind, so a recycled view shows the
        // right selection after a redraw.
        holder.itemView.setSelected(cert.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCert != null) {
                    selectedCert.setSelected(false);
                }
                cert.setSelected(true);
                selectedCert = cert;
                // The whole list is refreshed because two rows change look, the one that lost
                // selection and the one that gained it.
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.tvUsefulPlatform).setOnClickListener(v -> {
            Intent intent = new Intent();
            // The whole bean travels as the "cert_data" extra, so CertListBean must be a type
            // putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra("cert_data", cert);
            intent.setClass(mContext, CertSupportPlatformActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * 获取选中的证书
     * @return CertListBean
     */
    public CertListBean getSelectedCert() {
        return selectedCert;
    }

    /**
     * 通过数据自动选择类型
     *
     * @param cert 证书数据
     */
    public void selectByOrgType(CertListBean cert) {
        List<CertListBean> data = getData();
        for (CertListBean bean : data
        ) {
            // Only the first match is selected because of the break. If nothing matches, the old
            // selection stays and the list is still redrawn. A bean whose org type is null would
            // throw here.
            if (bean.getCaOrgType().equals(cert.getCaOrgType())) {
                if (selectedCert != null) {
                    selectedCert.setSelected(false);
                }
                bean.setSelected(true);
                selectedCert = bean;
                break;
            }
        }
        notifyDataSetChanged();
    }
}
