/*
 * Screen for requesting authorization to use one of an organization's seals. initListener injects
 * the route extras and creates the presenter, initView builds the date picker and a two-column
 * seal grid, and initData asks the presenter for the organization details and its seal list. The
 * user picks a seal and a start and end date, and onClick validates them before calling
 * presenter.applySeal. The presenter answers through showOrgSeals, showOrgInfo and showEmpty;
 * showEmpty opens a pending-review dialog, and the pendingCall flag reopens that dialog on every
 * resume once the user has chosen to contact the manager.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.dialog.CallDialog;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.widget.tiemselect.OnTimeSelectListener;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.binding.SealApplyBinding;
import com.calledex.tenderee.seal.bean.FetchOrgBean;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.api2.SealOrgView;
import com.calledex.tenderee.seal.mvp.model.ApplySealModel;
import com.calledex.tenderee.seal.mvp.presenter.ApplySealPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.ApplySealAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/seal/ApplySealActivity")
public class ApplySealActivity extends BaseLoadingActivity<ApplySealPresenter> implements SealOrgView, BaseQuickAdapter.OnItemClickListener {
    private SealApplyBinding binding;

    ApplySealAdapter sealAdapter;
    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    String orgManageName;
    @Autowired
    String manager_phone;
    @Autowired
    int pageType;
    @Autowired
    boolean is_from_scan_page;
    /**
     * hasSelectedSeal and selectedPosition are set together in onItemClick; submit checks the flag
     * and then uses the position to index sealOrgList.
     */
    private boolean hasSelectedSeal = false;
    private ArrayList<SealOrgBean> sealOrgList = new ArrayList<>();
    private int selectedPosition = -1;
    private TimePickerView datePicker;
    /**
     * Records which date field opened the shared picker, so onTimeSelect knows which text field
     * receives the chosen date.
     */
    private View selectedDateView;

    /**
     * Both dates are parsed with the same yyyy-MM-dd pattern and compared as timestamps; only an
     * end before the start is rejected, so equal start and end dates pass.
     */
    private Boolean checkAuthorizeDates(String startTime, String endTime) {
        long endTimeStamp = DateUtils.parseTimestamp(endTime, "yyyy-MM-dd");

        long startTimeStamp = DateUtils.parseTimestamp(startTime, "yyyy-MM-dd");

        if (endTimeStamp < startTimeStamp) {
            showWarning("授权有效期开始时间不能晚于结束时间");
            return false;
        }
        return true;
    }

    private void initDatePicker() {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String d = DateUtils.formatDate(date, "yyyy-MM-dd");
                // selectedDateView is set in onClick in the same step that shows the picker,
                // before the user can choose a date, so it is set when this callback runs.
                int id = selectedDateView.getId();
                if (id == R.id.startTime) {
                    binding.startTime.setText(d);
                } else if (id == R.id.endTime) {
                    binding.endTime.setText(d);
                }
            }
        });
        builder.setLineSpacingMultiplier(2.3f);
        builder.setDialogMode(true);
        builder.setOutSideColor(0);

        builder.setDividerColor(getResources().getColor(R.color.zzColorPrimary));

        // Shows only the year, month and day columns; hour, minute and second are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setOutSideCancelable(true);
        datePicker = builder.build();
        // 设置样式

        Dialog mDialog = datePicker.getDialog();
        // The layout changes apply only when the picker has a dialog; they stretch the content to
        // full width and anchor the picker and its window to the bottom of the screen.
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getContentContainer().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    public void finishApply() {

        // When the screen was opened from the scan page, the main route is opened before this
        // activity finishes instead of just closing.
        if (getIntent().getExtras().getBoolean("is_from_scan_page", false)) {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }
        finish();
    }

    @Override
    public void showOrgSeals(List<SealOrgBean> list) {
        // The list is replaced, not appended, so grid positions match the indexes used on submit;
        // the adapter's highlighted selection is reset to -1.
        sealOrgList.clear();
        sealOrgList.addAll(list);
        // An empty result hides the grid and shows the empty layout instead.
        if (sealOrgList.size() > 0) {
            sealAdapter.setSelectedPosition(-1);
            sealAdapter.setNewData(list);
            binding.certRecycle.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.certRecycle.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showOrgInfo(FetchOrgBean orgBean) {
        // A null bean leaves manager_phone as passed in the intent, which the contact button later
        // hands to CallDialog.
        if (orgBean != null) manager_phone = orgBean.linkTel;
    }

    @Override
    public void showEmpty() {

        showAuditPendingDialog();
    }

    @Override
    public void initData() {
        // Both requests use orgId, which the ARouter injection in initListener must already have
        // filled.
        presenter.fetchOrg(orgId);
        presenter.loadSealOrgs(orgId);
    }

    @Override
    public void initView() {
        onDataLoaded();
        if (getIntent().getExtras() != null) {
            // orgName is placed inside HTML markup so it renders in brown within the sentence.
            binding.tvInfo.setText(Html.fromHtml("正在申请<font color='#7D5821'>" + orgName + "</font>的单位印章授权"));
        }

        initDatePicker();
        sealAdapter = new ApplySealAdapter(this);
        // Two columns of seals per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.certRecycle.setLayoutManager(layoutManager);
        sealAdapter.setOnItemClickListener(this);
        binding.certRecycle.setAdapter(sealAdapter);
        binding.certRecycle.setNestedScrollingEnabled(false);


    }

    @Override
    public void initListener() {
        // Injection has to come before initData, since orgId and the other route fields are read
        // from the intent here.
        ARouter.getInstance().inject(this);
        presenter = new ApplySealPresenter(new ApplySealModel(), this);
    }

    public void showAuditPendingDialog() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("已提交至管理员进行审核，请耐心等待！");
        builder.setNegativeButton("退出", (dialog, which) -> {
            finishApply();
        });
        builder.setPositiveButton("联系管理员", (dialog, which) -> {
            // Set before the call dialog opens, so onResume shows the pending-review dialog again
            // when the activity comes back to the foreground.
            pendingCall = true;
            // finishApply is passed as the dialog's callback, so the screen closes the same way as
            // with the exit button.
            new CallDialog(this, manager_phone, this::finishApply).show();
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order: seal, start date, end date, then date order; the first that fails
        // shows its warning and stops the submit.
        if (id == R.id.submit) {//未选择需要申请的章
            if (!hasSelectedSeal) {
                showWarning("请选择需要申请的印章");
                return;
            }
            //未选择开始时间
            if (TextUtils.isEmpty(binding.startTime.getText().toString())) {
                showWarning("请选择开始时间");
                return;
            }
            //未选择结束时间
            if (TextUtils.isEmpty(binding.endTime.getText().toString())) {
                showWarning("请选择结束时间");
                return;
            }
            //检查授权时间
            if (!checkAuthorizeDates(binding.startTime.getText().toString(), binding.endTime.getText().toString())) {
                return;
            }

            // Progress is shown only after every check has passed, so a failed check never leaves
            // a spinner behind.
            showProgress();

            // selectedPosition is valid here because hasSelectedSeal, checked above, is only set
            // together with it; the reason text may be empty.
            presenter.applySeal(orgId, sealOrgList.get(selectedPosition).getSealId(), binding.startTime.getText().toString(), binding.endTime.getText().toString(), binding.applicationReason.getText().toString());
        } else if (id == R.id.startTime) {
            // The picker is shown and the target field recorded in the same click, before the user
            // can pick, so onTimeSelect sees the right field.
            datePicker.show();
            selectedDateView = binding.startTime;
        } else if (id == R.id.endTime) {
            datePicker.show();
            selectedDateView = binding.endTime;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        sealAdapter.setSelectedPosition(position);
        hasSelectedSeal = true;
    }

    /**
     * Stays false until the user chooses to contact the manager; onResume reads it.
     */
    boolean pendingCall = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingCall) {
            showAuditPendingDialog();
        }
    }

    @Override
    public void initEvent() {

        // The activity itself handles clicks for submit and both date fields, and onClick tells
        // them apart by view id.
        binding.submit.setOnClickListener(this);
        binding.startTime.setOnClickListener(this);
        binding.endTime.setOnClickListener(this);

    }

    @Override
    protected View getContentView() {
        // binding is created here, and the other methods that use binding rely on this having run
        // first.
        binding = SealApplyBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "申请印章授权";
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }


}
