/*
 * Shows the progress of an organization application review from a record passed in the intent
 * extras. initView reads the extras and sets the status icon, message and visibility from the
 * record's auditStatus. It then fills a row list either from the record's task attributes or from
 * fixed fields. initData asks the presenter for organization details by orgId, and
 * showOrgFetchResult stores the returned contact phone, which the call-admin button prefers over
 * the manager phone from the extras.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.dialog.CallDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.ReviewScheduleBinding;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.mvp.contract.FetchOrgResultView;
import com.calledex.tenderee.organization.mvp.model.ReviewScheduleModel;
import com.calledex.tenderee.organization.mvp.presenter.ReviewSchedulePresenter;

/**
 * 审核进度界面
 */
@Route(path = "/org/ReviewScheduleActivity")
public class ReviewScheduleActivity extends BaseLoadingActivity<ReviewSchedulePresenter>
        implements
        FetchOrgResultView {


    ReviewScheduleBinding binding;

    /**
     * Read from the "recordBean" extra; when it is null, initView skips all record display and
     * only wires the call button.
     */
    ApplyOrgRecordBean applyRecord;
    String orgManageName;
    String managerPhone;
    /**
     * Starts empty, so the call button falls back to managerPhone until showOrgFetchResult
     * supplies a number.
     */
    String linkTel = "";
    String orgName;
    String orgId;
    /**
     * From the "isFromUnitDetail" extra; it picks which set of rows is shown.
     */
    boolean fromUnitDetail;


    @Override
    public void initData() {
        // Requests organization details for orgId; the answer arrives in showOrgFetchResult.
        presenter.loadOrgDetail(orgId);

    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        // Assumes the launching intent carries extras; every key below is read from them.
        applyRecord = (ApplyOrgRecordBean) getIntent().getExtras().getSerializable("recordBean");
        // Missing manager name or phone extras default to empty strings.
        orgManageName = getIntent().getExtras().getString("orgManageName", "");
        managerPhone = getIntent().getExtras().getString("manager_phone", "");
        fromUnitDetail = getIntent().getExtras().getBoolean("isFromUnitDetail");
        getIntent().getExtras().getString("auditTime");
        orgName = getIntent().getExtras().getString("orgName");
        orgId = getIntent().getExtras().getString("orgId");

        if (applyRecord != null) {
            // "00" shows the waiting message with the admin name and call button, and hides the
            // audit time. "01" shows the approved message and audit time without contact. Any
            // other value shows the rejected message with all three visible.
            if (applyRecord.auditStatus.equals("00")) {
                binding.callAdminText.setVisibility(View.VISIBLE);
                binding.adminNameText.setVisibility(View.VISIBLE);
                binding.scheduleTimeText.setVisibility(View.GONE);
                binding.scheduleMsgText.setText("请耐心等待管理员审核");
                binding.stateImage.setImageResource(R.mipmap.icon_examine);
            } else if (applyRecord.auditStatus.equals("01")) {
                binding.stateImage.setImageResource(R.mipmap.icon_adopt);
                binding.callAdminText.setVisibility(View.GONE);
                binding.adminNameText.setVisibility(View.GONE);
                binding.scheduleTimeText.setVisibility(View.VISIBLE);
                binding.scheduleMsgText.setText("本次审核已通过");
            } else {
                binding.callAdminText.setVisibility(View.VISIBLE);
                binding.adminNameText.setVisibility(View.VISIBLE);
                binding.scheduleTimeText.setVisibility(View.VISIBLE);
                binding.stateImage.setImageResource(R.mipmap.icon_reject);
                binding.scheduleMsgText.setText("本次审核未通过");
            }
            binding.scheduleTimeText.setText(applyRecord.auditTime);
            // createTime is shown when present, otherwise applyTime, in both date fields.
            binding.applyTimeText.setText(applyRecord.createTime == null ? applyRecord.applyTime : applyRecord.createTime);
            binding.dateText.setText(applyRecord.createTime == null ? applyRecord.applyTime : applyRecord.createTime);
            binding.adminNameText.setText("管理员：" + StringUtils.displayText(orgManageName));
            LinearLayout llMsg = findViewById(R.id.ll_msg);
            // Clears any rows in the container before adding the ones for this record.
            llMsg.removeAllViews();
            // From unit detail, one attribute-value row is added per taskAttributeList entry; an
            // empty list adds no rows.
            if (fromUnitDetail) {
                binding.titleText.setText(applyRecord.taskTitle);
                for (ApplyOrgRecordBean.TswaitReadyTaskVoListBean taskAttribute : applyRecord.taskAttributeList) {
                    View view = View.inflate(this, R.layout.item_unit_message, null);
                    TextView tvAttribute = view.findViewById(R.id.tv_attribute);
                    TextView tvValue = view.findViewById(R.id.tv_value);
                    tvAttribute.setText(taskAttribute.bizAttribute);
                    tvValue.setText(taskAttribute.bizAttributeValue);
                    llMsg.addView(view);
                }
            } else {
                // Otherwise five fixed rows are built from the same item layout: unit name,
                // certificate name, authorization period, application count and reason.
                binding.titleText.setText(applyRecord.title);
                View itemMessage1 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tv1 = itemMessage1.findViewById(R.id.tv_attribute);
                TextView tvValue1 = itemMessage1.findViewById(R.id.tv_value);
                tv1.setText("单位名称:");
                tvValue1.setText(orgName);
                llMsg.addView(itemMessage1);
                View itemMessage2 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tv2 = itemMessage2.findViewById(R.id.tv_attribute);
                TextView tvValue2 = itemMessage2.findViewById(R.id.tv_value);
                tv2.setText("证书名称:");
                tvValue2.setText(applyRecord.caOrgName);
                llMsg.addView(itemMessage2);
                View itemMessage3 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tv3 = itemMessage3.findViewById(R.id.tv_attribute);
                TextView tvValue3 = itemMessage3.findViewById(R.id.tv_value);
                tv3.setText("授权时效:");
                tvValue3.setText(applyRecord.authDateRange);
                llMsg.addView(itemMessage3);
                View itemMessage4 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tv4 = itemMessage4.findViewById(R.id.tv_attribute);
                TextView tvValue4 = itemMessage4.findViewById(R.id.tv_value);
                tv4.setText("申请次数:");
                tvValue4.setText(applyRecord.expectTimes);
                llMsg.addView(itemMessage4);
                View itemMessage5 = View.inflate(this, R.layout.item_unit_message, null);
                TextView tv5 = itemMessage5.findViewById(R.id.tv_attribute);
                TextView tvValue5 = itemMessage5.findViewById(R.id.tv_value);
                tv5.setText("申请理由:");
                tvValue5.setText(applyRecord.applyReason);
                llMsg.addView(itemMessage5);
                // The auditor row is added only once the record is no longer pending ("00").
                if (!applyRecord.auditStatus.equals("00")) {
                    View itemMessage6 = View.inflate(this, R.layout.item_unit_message, null);
                    TextView tv6 = itemMessage6.findViewById(R.id.tv_attribute);
                    TextView tvValue6 = itemMessage6.findViewById(R.id.tv_value);
                    tv6.setText("审 核 人:");
                    tvValue6.setText(applyRecord.auditUserName);
                    llMsg.addView(itemMessage6);
                }
            }
        }

        //点击联系管理员按钮
        binding.callAdminText.setOnClickListener(v -> {
            // Prefers the organization's linkTel; when it is empty, the manager phone from the
            // extras is passed to CallDialog.
            String needCallPhone;
            if (StringUtils.isEmpty(linkTel)) {
                needCallPhone = managerPhone;
            } else {
                needCallPhone = linkTel;
            }
            CallDialog callDialog = new CallDialog(this, needCallPhone);
            callDialog.show();
        });
    }


    @Override
    protected View getContentView() {
        binding = ReviewScheduleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "审核进度";
    }

    @Override
    public void initListener() {
        // The presenter is created here; initData calls it to load the organization.
        presenter = new ReviewSchedulePresenter(new ReviewScheduleModel(), this);
    }


    @Override
    public void initEvent() {

    }

    /**
     * Ends the loading state and stores the organization's contact phone for the call button.
     */
    @Override
    public void showOrgFetchResult(FetchOrgBean fetchOrgBean) {
        onDataLoaded();
        linkTel = fetchOrgBean.linkTel;
    }
}
