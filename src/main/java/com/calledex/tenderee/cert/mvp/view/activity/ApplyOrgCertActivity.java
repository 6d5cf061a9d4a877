/*
 * Collects an organization certificate application, with a validity period, an optional reason and
 * a usage count, and submits it through the presenter. initListener creates the presenter.
 * initView injects orgId, orgName and caOrgType, then builds the date picker and the count grid.
 * initData requests the organization details and the allowed counts. The count comes either from a
 * four-column grid filled by showCertApplyNum or from a text field: typing hides the grid
 * highlight, and picking a grid entry clears the text. When the view is told the application
 * finished, a dialog offers to leave or to call the administrator.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.ApplyOrgBinding;
import com.calledex.tenderee.cert.bean.CertApplyNumBean;
import com.calledex.tenderee.cert.service.CertApplyView;
import com.calledex.tenderee.cert.mvp.model.ApplyOrgCertModel;
import com.calledex.tenderee.cert.mvp.presenter.ApplyOrgCertPresenter;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.dialog.CallDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.widget.tiemselect.OnTimeSelectListener;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerView;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 申请单位证书信息填写
 */
@Route(path = "/cert/ApplyOrgCertActivity")
public class ApplyOrgCertActivity extends BaseLoadingActivity<ApplyOrgCertPresenter> implements CertApplyView {
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    String caOrgType;
    ApplyOrgBinding binding;

    private CertCountAdapter countAdapter;
    /**
     * Count type sent with the application: "01" for a numbered count, "00" for the unlimited
     * entry; submitApply sets it again on each submit.
     */
    private String selectedCountType = "01";
    /**
     * True once "不限" has been inserted at list position 0.
     */
    private boolean hasUnlimitedOption = false;
    /**
     * Filled by showOrgDetails; its linkTel is the number offered when the user chooses to contact
     * the administrator.
     */
    private OrgDetailsBean orgDetails;
    private TimePickerView timePicker;
    /**
     * Date field whose picker is open; onClick sets it, and the picker's select callback reads its
     * id to decide which field receives the date.
     */
    private View clickedDateView;
    /**
     * Set once the user picks the call option; from then on every onResume rebuilds the finished
     * dialog, so coming back from the call shows the choice again.
     */
    boolean needAdminContact = false;

    /**
     * Validates the form and submits it. Both dates are required. A typed count takes priority
     * over the list. Otherwise list position 0 holding "不限" sets type "00" with no count, another position
     * sends that item as the count, and -1 leaves the count empty.
     */
    private void submitApply() {
        if (binding.startTime.getText().toString().isEmpty()) {
            showWarning("授权开始时间不能为空");
            return;
        }
        if (binding.endTime.getText().toString().isEmpty()) {
            showWarning("授权截止时间不能为空");
            return;
        }
        if (selectedCountType.isEmpty()) {
            showWarning("证书次数类型不能为空");
            return;
        }
        String applicationReason = binding.applicationReason.getText().toString();
        String apply_num = "";
        if (!TextUtils.isEmpty(binding.countInput.getText())) {
            // The typed text is parsed as an int, so "0" or "-3" stops here with a warning, while
            // "5" goes on as apply_num "5" with type "01".
            if (Integer.parseInt(binding.countInput.getText().toString()) <= 0) {
                showWarning("请输入正确的授权次数");
                return;
            }
            selectedCountType = "01";
            apply_num = binding.countInput.getText().toString();
        } else {
            selectedCountType = "01";
            // With "不限" inserted, positions shift by one: for a list [不限, 10, 20], position 0
            // gives type "00" and no count, while position 2 sends "20" with type "01".
            if (countAdapter.getSelectedPosition() == 0 && hasUnlimitedOption) {
                selectedCountType = "00";
            } else if (countAdapter.getSelectedPosition() != -1) {
                apply_num = countAdapter.getItem(countAdapter.getSelectedPosition());
            }
        }
        // Stops a submit where nothing was typed and no grid entry is selected (position -1), so a
        // numbered type is never sent with an empty count.
        if (TextUtils.isEmpty(apply_num) && !"00".equals(selectedCountType)) {
            showWarning("请选择或填写申请次数");
            return;
        }
        showProgress();
        presenter.submitApply(orgId, caOrgType, applicationReason, binding.startTime.getText().toString(), binding.endTime.getText().toString(), apply_num, selectedCountType);
    }

    /**
     * One picker serves both date fields; the field that gets the result depends on
     * clickedDateView at the moment a date is chosen.
     */
    private void initTimePicker() {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                int id = clickedDateView.getId();
                if (id == R.id.startTime) {
                    binding.startTime.setText(time);
                } else if (id == R.id.endTime) {
                    binding.endTime.setText(time);
                }
            }
        });
        builder.setLineSpacingMultiplier(2.3f);
        builder.isDialog(true);
        // A colour of 0 is fully transparent in Android's ARGB encoding.
        builder.setBgColor(0);
        int color = Color.parseColor("#013DB3");
        builder.setTextColorCenter(color);
        // The first three columns are enabled and the last three disabled, which fits the
        // date-only yyyy-MM-dd text written in onTimeSelect.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setOutSideCancelable(true);
        timePicker = builder.build();
        Dialog mDialog = timePicker.getDialog();
        // These tweaks apply only when the picker runs as a dialog; they stretch its container to
        // full width and anchor the window at the bottom with a light dim.
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "申请单位证书";
    }

    /**
     * When the screen was opened from the scan page, the main screen is opened before this one
     * finishes. Otherwise it just finishes.
     */
    public void finishPage() {
        boolean isFromScanPage = getIntent().getExtras().getBoolean("is_from_scan_page", false);
        if (isFromScanPage) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/MainActivity")
                    .navigation();
        }
        finish();
    }

    /**
     * The two requests are independent; their results arrive through showOrgDetails and
     * showCertApplyNum in whatever order they complete.
     */
    @Override
    public void initData() {
        presenter.loadOrgDetails(orgId);
        presenter.loadApplyNum();
    }

    @Override
    public void initView() {
        showContent();
        // Injection has to come before the info text is built, because that text reads orgName; a
        // null orgName would show as the word "null".
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .inject(this);
        String content = "正在申请<font color='#7D5821'>" + orgName + "</font>的单位证书";
        binding.infoText.setText(Html.fromHtml(content));
        initTimePicker();

        // The grid starts empty and is filled later by showCertApplyNum; initEvent attaches its
        // select listener to this adapter, so it relies on the adapter existing by then.
        countAdapter = new CertCountAdapter();
        binding.countList.setLayoutManager(new GridLayoutManager(context, 4));
        binding.countList.setAdapter(countAdapter);
    }

    @Override
    public void initListener() {
        presenter = new ApplyOrgCertPresenter(new ApplyOrgCertModel(), this);
    }

    /**
     * Runs as a view callback and again on each resume after the call option; each run builds a
     * new dialog.
     */
    @Override
    public void onApplyFinished() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("已提交至管理员进行审核，请耐心等待！");
        builder.setNegativeButton("退出", (dialogInterface, i) -> finishPage());
        builder.setPositiveButton("联系管理员", (dialogInterface, i) -> {
            needAdminContact = true;
            // Reads linkTel from orgDetails, so the details from showOrgDetails must have arrived;
            // finishPage is handed to CallDialog as a callback.
            CallDialog callDialog = new CallDialog(context, orgDetails.linkTel, this::finishPage);
            callDialog.show();
        });
        builder.create().show();
    }

    /**
     * The picker is shown before clickedDateView is set, which works because the select callback
     * reads that field only after the user picks a date.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.startTime) {
            timePicker.show();
            clickedDateView = binding.startTime;
        } else if (id == R.id.endTime) {
            timePicker.show();
            clickedDateView = binding.endTime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needAdminContact) {
            onApplyFinished();
        }
    }

    @Override
    public void showOrgDetails(OrgDetailsBean orgDetails) {
        this.orgDetails = orgDetails;
    }

    @Override
    public void initEvent() {
        binding.startTime.setOnClickListener(this);
        binding.endTime.setOnClickListener(this);
        // throttleFirst lets the first click through and drops any further clicks within one
        // second, so a double tap submits once.
        com.jakewharton.rxbinding3.view.RxView.clicks(binding.submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<kotlin.Unit>() {
                    @Override
                    public void accept(kotlin.Unit unit) {
                        submitApply();
                    }
                });
        binding.countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text marks the input as filled. The grid then draws no selection
                // but keeps selectedPosition, so clearing the text brings the old highlight back.
                countAdapter.setInputFilled(binding.countInput.getText().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countAdapter.setOnItemSelectListener(new CertCountAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected() {
                // Clearing the text fires onTextChanged, which sets inputFilled back to false so
                // the newly picked entry is drawn as selected.
                binding.countInput.setText("");
            }
        });
    }

    @Override
    protected View getContentView() {
        binding = ApplyOrgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Nothing is revealed when the selectable list is null or empty, even if free input is
     * allowed, because the input layout is shown only inside this branch.
     */
    @Override
    public void showCertApplyNum(CertApplyNumBean bean) {
        if (bean.getSelectNum() != null && bean.getSelectNum().size() > 0) {
            if ("01".equals(bean.getIsAllowInput())) {
                binding.countInputLayout.setVisibility(View.VISIBLE);
            }
            if ("01".equals(bean.getAllowType())) {
                // Prepending shifts every count one place; submitApply treats position 0 as
                // unlimited only when hasUnlimitedOption is set.
                bean.getSelectNum().add(0, "不限");
                hasUnlimitedOption = true;
            }
            countAdapter.setNewData(bean.getSelectNum());
            binding.applyNumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grid of count choices with at most one selected position, drawn as unselected while the text
     * count is filled.
     */
    static class CertCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starts at 0, so the first entry is preselected, and that is "不限" when it was inserted;
         * -1 means nothing is selected.
         */
        private int selectedPosition = 0;
        private OnItemSelectListener itemSelectListener;

        private boolean inputFilled;

        public CertCountAdapter() {
            super(R.layout.cert_item_apply_count);
        }

        private int getSelectedPosition() {
            return selectedPosition;
        }

        private void setInputFilled(boolean inputFilled) {
            this.inputFilled = inputFilled;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_count, item);
            // The selected state and the check icon below use the same condition, so both stay in
            // step.
            helper.itemView.setSelected(helper.getLayoutPosition() == selectedPosition && !inputFilled);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the highlighted entry clears the selection. Tapping another entry
                    // selects it and notifies the listener. While text is typed, every tap counts
                    // as a new pick: for example, tapping stored position 1 keeps 1 and clears the
                    // text.
                    if (selectedPosition == helper.getLayoutPosition() && !inputFilled) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = helper.getLayoutPosition();
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected();
                        }
                    }
                    // Every item is rebound so that both the old and the new position redraw.
                    notifyDataSetChanged();
                }
            });

            helper.getView(R.id.iv_selected).setVisibility(helper.getLayoutPosition() == selectedPosition && !inputFilled ? View.VISIBLE : View.GONE);
        }

        public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
            this.itemSelectListener = itemSelectListener;
        }

        interface OnItemSelectListener {
            void onItemSelected();
        }
    }
}
