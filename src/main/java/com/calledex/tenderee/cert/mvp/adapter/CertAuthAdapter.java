/*
 * Lists the users a certificate has been delegated to, with avatar, name, validity range and
 * signing counts, and lets the owner revoke an active delegation. A tap on the take-back button
 * opens a confirmation dialog. Only its positive button passes the record's authorize id to the
 * listener supplied by the screen, which carries out the revoke.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.bean.CertAuthBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.util.GlideImageHelper;

/**
 * <p>Description: 证书代理-被授权方列表</p>
 */
public class CertAuthAdapter extends BaseQuickAdapter<CertAuthBean, BaseViewHolder> {

    /**
     * Set through setRevokeListener. It must be assigned before any user confirms a revoke,
     * because the dialog calls it directly.
     */
    private OnRevokeListener revokeListener;

    public CertAuthAdapter() {
        super(R.layout.cert_item_auth);
    }

    private void showRevokeDialog(CertAuthBean bean) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(mContext);
        builder.setTitle("您确定收回此证书授权？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                revokeListener.onRevoke(bean.getAuthorizeId());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void convert(BaseViewHolder helper, CertAuthBean item) {
        ImageView imgHead = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_uname);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvQmCount = helper.getView(R.id.tv_count);
        // The granted and remaining counts fill the two %s slots in that order; for example, 10
        // and 3 yield 10 granted with 3 remaining.
        tvQmCount.setText(String.format("签章授权次数：%s  剩余：%s", item.getExpectTimes(), item.getReaminTimes()));
        tvTime.setText("有效期：" + item.getAuthDateRange());

        TextView tvAlreadyTakeBack = helper.getView(R.id.tv_already_take_back);
        TextView tvTakeBack = helper.getView(R.id.tv_take_back);

        GlideImageHelper.loadImageWithPlaceholder(mContext, item.getHeadPortraitUrl(), R.mipmap.icon_member_header, imgHead);
        tvName.setText(item.getRealName());

        // Status 01 marks a delegation that is still active, so the take-back button shows and the
        // already-revoked label hides. Any other status swaps the two.
        tvAlreadyTakeBack.setVisibility("01".equals(item.getAuditStatus()) ? View.GONE : View.VISIBLE);
        tvTakeBack.setVisibility("01".equals(item.getAuditStatus()) ? View.VISIBLE : View.GONE);
        // Re-registered on each bind, so a recycled row always revokes the item it currently
        // shows.
        tvTakeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRevokeDialog(item);
            }
        });
    }

    public void setRevokeListener(OnRevokeListener revokeListener) {
        this.revokeListener = revokeListener;
    }

    public interface OnRevokeListener {
        void onRevoke(String authorizeId);
    }

}
