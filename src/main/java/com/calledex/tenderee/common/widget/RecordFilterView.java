/*
 * Filter panel that lets the user pick options from groups of conditions and set a start and end
 * date, then reports the dates to a listener on confirm. Each option carries two flags:
 * isSelectedPreview holds edits while the panel is open, and isSelected holds the confirmed
 * choice. setFilterData copies confirmed into preview, reset clears only preview, and confirm
 * copies preview back. Dates are kept as yyyy-MM-dd strings, with an empty string meaning unset
 * while the labels show placeholder text. A single time picker dialog serves both dates, and each
 * show method installs its own selection listener before opening it.
 */
package com.calledex.tenderee.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.mvp.view.adapter.SealFilterAdapter;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.widget.tiemselect.OnTimeSelectListener;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordFilterView extends LinearLayout implements View.OnClickListener {

    public interface OnFilterConfirmListener {
        /**
         * Called with the two date strings, either of which may be empty, and a range code that is
         * empty when no date is set.
         */
        void onFilterConfirm(String startTime, String endTime,String timeConfirm);
    }

    private OnFilterConfirmListener filterConfirmListener;

    private SealFilterAdapter adapter;

    RecyclerView filterList;
    TextView endTimeView;
    TextView startTimeView;
    private LinearLayout timeSelectorLayout;
    TextView timeTitleView;

    private String startDate;
    private String endDate;
    /**
     * Empty when neither date is set and "01" once at least one is; recomputed on every confirm.
     */
    private String timeRange;

    private TimePickerView timePicker;

    public RecordFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void resetFilter() {
        // Clears only the date strings and preview flags. Confirmed isSelected values stay as they
        // were until confirmFilter copies the previews over them.
        this.startDate = "";
        this.endDate = "";
        // The same placeholder texts that setFilterData shows for empty dates.
        this.endTimeView.setText("结束时间");
        this.startTimeView.setText("开始时间");
        this.timeRange = "";
        for (FilterConditionBean bean : this.adapter.getData()) {
            for (FilterConditionBean.ListBean data : bean.list) {
                if (data.isSelectedPreview) {
                    data.isSelectedPreview = false;
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    private void confirmFilter() {
        // Preview choices are committed before the date check below, so a rejected date range
        // still keeps the new list selections.
        for (FilterConditionBean bean : this.adapter.getData()) {
            for (FilterConditionBean.ListBean data : bean.list) {
                data.isSelected = data.isSelectedPreview;
            }
        }
        if (TextUtils.isEmpty(this.startDate) && TextUtils.isEmpty(this.endDate)) {
            this.timeRange = "";
        } else {
            this.timeRange = "01";
        }
        // The order is compared only when both dates are set. If either string fails to parse, the
        // check is skipped and the listener is still called.
        if (!(TextUtils.isEmpty(this.startDate) || TextUtils.isEmpty(this.endDate))) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // End earlier than start shows a toast and returns without notifying the listener;
                // equal dates pass.
                if (simpleDateFormat.parse(this.endDate).getTime() < simpleDateFormat.parse(this.startDate).getTime()) {
                    Toast.makeText(getContext(), "结束时间需要大于开始时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (this.filterConfirmListener != null) {
            this.filterConfirmListener.onFilterConfirm(this.startDate, this.endDate, this.timeRange);
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and added below with MATCH_PARENT for both dimensions.
        View inflate = inflater.inflate(R.layout.record_filter_view, null);
        this.filterList = (RecyclerView) (inflate.findViewById(R.id.rv_filters));
        this.timeTitleView = (TextView) (inflate.findViewById(R.id.tv_time_title));
        this.startTimeView = (TextView) (inflate.findViewById(R.id.tv_start_time));
        this.endTimeView = (TextView) (inflate.findViewById(R.id.tv_end_time));
        this.timeSelectorLayout = (LinearLayout) (inflate.findViewById(R.id.ll_time_selector));
        addView(inflate, new LayoutParams(-1, -1));
        this.filterList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new SealFilterAdapter();
        this.filterList.setAdapter(this.adapter);
        initTimePicker();
        setFocusable(true);
        // Click listeners are attached on a later message-loop turn, so taps before that runs do
        // nothing.
        post(() -> {
            inflate.findViewById(R.id.btn_reset).setOnClickListener(this);
            inflate.findViewById(R.id.btn_confirm).setOnClickListener(this);
            this.startTimeView.setOnClickListener(this);
            this.endTimeView.setOnClickListener(this);
        });
    }

    private void initTimePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext());
        timePickerBuilder.setLineSpacingMultiplier(2.3f);
        timePickerBuilder.setDialogMode(true);
        timePickerBuilder.setDividerColor(0);
        timePickerBuilder.setThemeColor(getResources().getColor(R.color.zzColorPrimary));
        // One picker instance is built here and reused for both dates.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setOutsideCancelable(true);
        this.timePicker = timePickerBuilder.build();
        Dialog timeDialog = this.timePicker.getDialog();
        if (timeDialog != null) {
            Window window = timeDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_translation_anim);
                window.setGravity(Gravity.BOTTOM);
                // A light dim behind a bottom-anchored dialog that uses the project's slide
                // animation style.
                window.setDimAmount(0.1f);
            }
        }
    }

    private void showEndTimePicker() {
        // Replaces any listener left by the start picker, so the chosen date is written to endDate
        // only.
        this.timePicker.setOnTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                RecordFilterView.this.endDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                RecordFilterView.this.endTimeView.setText(RecordFilterView.this.endDate);
            }
        });
        // Opens on the currently stored end date string.
        this.timePicker.setDate(DateUtils.parseCalendar(this.endDate, "yyyy-MM-dd"));
        this.timePicker.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_reset) {
            resetFilter();
        } else if (id == R.id.btn_confirm) {
            confirmFilter();
        } else if (id == R.id.tv_start_time) {
            showStartTimePicker();
        } else if (id == R.id.tv_end_time) {
            showEndTimePicker();
        }
    }

    /**
     * Each group's list is read here, so filterData and every bean.list must be non-null.
     */
    public void setFilterData(List<FilterConditionBean> filterData, String startDate, String endDate) {
        for (FilterConditionBean bean : filterData) {
            for (FilterConditionBean.ListBean data : bean.list) {
                data.isSelectedPreview = data.isSelected;
            }
        }
        this.adapter.setNewData(filterData);
        // The fields keep the raw, possibly empty strings, while the labels below swap in
        // placeholder text; an empty start gives startDate "" and the label "开始时间".
        this.startDate = startDate;
        this.endDate = endDate;
        if (TextUtils.isEmpty(startDate)) {
            startDate = "开始时间";
        }
        this.startTimeView.setText(startDate);
        if (TextUtils.isEmpty(endDate)) {
            endDate = "结束时间";
        }
        this.endTimeView.setText(endDate);
    }

    public void setMoreItemClickListener(SealFilterAdapter.OnAllPlatformClickListener moreItemClickListener) {
        this.adapter.setAllPlatformListener(moreItemClickListener);
    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener filterConfirmListener) {
        this.filterConfirmListener = filterConfirmListener;
    }

    public void setTimeTitleText(String timeTitle) {
        this.timeTitleView.setText(timeTitle);
    }

    private void showStartTimePicker() {
        // Replaces any listener left by the end picker, so the chosen date is written to startDate
        // only.
        this.timePicker.setOnTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                RecordFilterView.this.startDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                RecordFilterView.this.startTimeView.setText(RecordFilterView.this.startDate);
            }
        });
        this.timePicker.setDate(DateUtils.parseCalendar(this.startDate, "yyyy-MM-dd"));
        this.timePicker.show();
    }
}
