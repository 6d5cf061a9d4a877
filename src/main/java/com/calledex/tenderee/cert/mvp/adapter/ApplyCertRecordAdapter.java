/*
 * Renders one row per organisation certificate application. The organisation name, authorised date
 * range, reason, apply time and expected count are copied into text views, and the audit status
 * code becomes a colored label.
 */
package com.calledex.tenderee.cert.mvp.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;

public class ApplyCertRecordAdapter extends BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> {

    public ApplyCertRecordAdapter() {
        super(R.layout.cert_item_apply_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrgRecordBean item) {
        // setGone shows the expectation row only when expectTimes is non-empty and collapses it
        // otherwise, so a record with no expected count takes no space.
        helper.setText(R.id.certificate_name, item.caOrgName)
                .setText(R.id.certificate_limit_time, item.authDateRange)
                .setText(R.id.certificate_reason, item.applyReason)
                .setText(R.id.certificate_time, item.applyTime)
                .setText(R.id.expect_time, item.expectTimes)
                .setGone(R.id.ll_expect,!TextUtils.isEmpty(item.expectTimes));

        TextView certState = helper.getView(R.id.cert_state);
        // Maps the two-digit audit code to a label: 00 is pending in grey, 01 approved in the
        // primary color, 02 rejected in red and 03 revoked in grey. Any other code sets nothing.
        switch (item.auditStatus) {
            case "00":
                certState.setText("待审核");
                certState.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
                break;
            case "01":
                certState.setText("已通过");
                certState.setTextColor(ContextCompat.getColor(mContext, R.color.zzColorPrimary));
                break;
            case "02":
                certState.setText("已拒绝");
                certState.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "03":
                certState.setText("已收回");
                certState.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
                break;
        }

    }
}
