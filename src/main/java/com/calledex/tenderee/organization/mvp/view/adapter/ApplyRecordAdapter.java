/*
 * Shows a user's applications to organizations, each with a status icon, title, creation time and
 * a list of attribute/value lines. The lines are rebuilt on every bind, and long values are cut at
 * three lines.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.organization.R;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyOrgRecordBean, BaseViewHolder> {
    public ApplyRecordAdapter() {
        super(R.layout.org_item_apply_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrgRecordBean item) {
        if (item != null) {
            TextView title = helper.getView(R.id.title);
            ImageView state = helper.getView(R.id.state);
            TextView date = helper.getView(R.id.date);
            // auditStatus must not be null, because equals is called on it. "00" shows the
            // under-review icon, "01" the approved icon, and any other value the rejected icon.
            if (item.auditStatus.equals("00")) {
                state.setImageResource(R.mipmap.icon_examine);
            } else if (item.auditStatus.equals("01")) {
                state.setImageResource(R.mipmap.icon_adopt);
            } else {
                state.setImageResource(R.mipmap.icon_reject);
            }
            title.setText(item.taskTitle);
            date.setText(item.createTime);
            //动态添加Message信息
            LinearLayout ll_msg = helper.getView(R.id.ll_msg);
            // Lines are appended on each bind, so the container is cleared to drop lines from a
            // recycled row.
            ll_msg.removeAllViews();
            List<ApplyOrgRecordBean.TswaitReadyTaskVoListBean> taskAttributeList = item.taskAttributeList;
            // taskAttributeList must not be null, because it is iterated without a check. An empty
            // list leaves the container empty.
            for (ApplyOrgRecordBean.TswaitReadyTaskVoListBean taskAttributeListBean : taskAttributeList) {
                @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.item_unit_message, null);
                TextView tv_attribute = view.findViewById(R.id.tv_attribute);
                TextView tv_value = view.findViewById(R.id.tv_value);
                // Together with the END ellipsis, a value longer than three lines ends in an
                // ellipsis on the third line. valueOf("END") gives TruncateAt.END.
                tv_value.setMaxLines(3);
                tv_value.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                tv_attribute.setText(taskAttributeListBean.bizAttribute);
                tv_value.setText(taskAttributeListBean.bizAttributeValue);
                ll_msg.addView(view);
            }
        }
    }
}
