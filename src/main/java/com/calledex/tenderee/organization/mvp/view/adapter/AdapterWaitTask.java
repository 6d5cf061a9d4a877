/*
 * Shows pending audit tasks or, in record mode, past audit results, using one row layout. Each
 * bind fills the title and the creation time and rebuilds a table of attribute/value rows. Values
 * that look like phone numbers are tinted and open a call dialog. Refuse and agree report through
 * OnAuditListener, with task type "06" going through a delete confirmation first. Record mode
 * swaps the action panel for a panel with an agree/refuse status icon.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.TaskListBean;

import java.util.List;

public class AdapterWaitTask extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {
    /**
     * Set once in the constructor. It decides which date view is filled and which panel is
     * visible.
     */
    boolean isRecordMode = false;
    public OnAuditListener listener;

    /**
     * No list is passed, so items must be supplied later through the base adapter's data methods.
     */
    public AdapterWaitTask(boolean isRecordMode) {
        super(R.layout.item_wait_task);
        this.isRecordMode = isRecordMode;
    }

    /**
     * Asks whether to delete the member and warns that its active certificates stop working. Only
     * the confirm button reports, with isAgree true; cancel just closes the dialog.
     */
    private void showDeleteConfirm(TaskListBean item) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(mContext);
        builder.setTitle("确定删除该成员");
        builder.setMessage("如该成员存在已生效的证书，删除后证书将失效，是否确认删除？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            listener.onAuditResult(true, item);
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean item) {
        // A null item skips binding, so the recycled row keeps whatever it showed before.
        if (item != null) {
            TextView title = helper.getView(R.id.title);
            TextView refuse = helper.getView(R.id.refuse);
            TextView agree = helper.getView(R.id.agree);
            TextView date = helper.getView(R.id.date);
            TextView recordDate = helper.getView(R.id.recordDate);
            if (isRecordMode) {
                recordDate.setText(item.createTime);
            } else {
                date.setText(item.createTime);
            }
            title.setText(item.taskTitle);
            //动态添加Message信息
            TableLayout ll_msg = helper.getView(R.id.ll_msg);
            // Rows are added on every bind, so clearing first stops a recycled row from keeping
            // the previous task's attributes.
            ll_msg.removeAllViews();
            List<TaskListBean.TswaitReadyTaskVoListBean> taskAttributeList = item.taskAttributeList;
            if (taskAttributeList != null) {
                for (TaskListBean.TswaitReadyTaskVoListBean taskAttributeListBean : taskAttributeList) {
                    // Inflated without a parent. addView below gives it the TableLayout's default
                    // layout parameters, and SuppressLint silences the warning about the null
                    // root.
                    @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.item_unit_message, null);
                    TextView tv_attribute = view.findViewById(R.id.tv_attribute);
                    TextView tv_value = view.findViewById(R.id.tv_value);
                    tv_attribute.setText(taskAttributeListBean.bizAttribute);
                    tv_value.setText(taskAttributeListBean.bizAttributeValue);
                    // Each value view is inflated fresh, so values that are not phone numbers need
                    // no reset of color or click listener.
                    if (StringUtils.isPhoneNumber(taskAttributeListBean.bizAttributeValue, false)) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.zzColorPrimary));
                        tv_value.setOnClickListener(v -> {
                            GXAlertDialog.Builder builder = new GXAlertDialog.Builder(mContext);
                            builder.setTitle("手机号：" + taskAttributeListBean.bizAttributeValue);
                            builder.setPositiveButton("呼叫", new DialPhoneListener(AdapterWaitTask.this, taskAttributeListBean));
                            builder.setNegativeButton("取消", null).show();
                        });
                    }
                    ll_msg.addView(view);
                }
            }
            ImageView image_auditStatus = helper.getView(R.id.image_auditStatus);
            // Refuse reports at once with isAgree false. Like agree, it needs the listener to be
            // set.
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAuditResult(false, item);
                }
            });
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only task type "06" asks for confirmation first. Every other type, null
                    // included, reports agree immediately.
                    if ("06".equals(item.taskType)) {
                        showDeleteConfirm(item);
                    } else {
                        listener.onAuditResult(true, item);
                    }
                }
            });
            if (isRecordMode) {
                helper.getView(R.id.ll_task).setVisibility(View.GONE);
                helper.getView(R.id.ll_record).setVisibility(View.VISIBLE);

                //显示记录状态
                image_auditStatus.setVisibility(View.VISIBLE);
                // "01" shows the agree icon and "02" the refuse icon. Any other status, null
                // included, hides the icon but keeps its space.
                if ("01".equals(item.auditStatus)) {
                    image_auditStatus.setImageResource(R.mipmap.icon_agree);
                } else if ("02".equals(item.auditStatus)) {
                    image_auditStatus.setImageResource(R.mipmap.icon_refuse);
                } else {
                    image_auditStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                helper.getView(R.id.ll_task).setVisibility(View.VISIBLE);

                // INVISIBLE rather than GONE, so the row keeps the same width whether or not the
                // icon is used.
                image_auditStatus.setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_record).setVisibility(View.GONE);
            }
        }
    }

    public void setListener(OnAuditListener listener) {
        this.listener = listener;
    }

    public interface OnAuditListener {
        void onAuditResult(boolean isAgree, TaskListBean bean);
    }
}
