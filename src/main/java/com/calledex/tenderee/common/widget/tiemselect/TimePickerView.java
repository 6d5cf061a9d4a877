/*
 * Builds the whole picker once, in the constructor: a bottom panel with the button bar over a row
 * of NumberPicker wheels, one for each field switched on in type, inside a bottom-aligned dialog.
 * wheels follows FIELDS index by index and holds null for hidden fields. Every wheel change
 * re-runs updateDays, and 确定 reads the wheels through getSelectedCalendar.
 */
package com.calledex.tenderee.common.widget.tiemselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A date/time picker in a bottom dialog: a bar with 取消 and 确定 over one number wheel per shown
 * field. 确定 reports the chosen time to the OnTimeSelectListener and closes the dialog.
 */
public class TimePickerView {
    /**
     * UNITS, wheels and the builder's type array share this index order; index 2, day of month,
     * gets special handling.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final boolean[] type;
    private OnTimeSelectListener listener;

    TimePickerView(TimePickerBuilder builder) {
        Context context = builder.context;
        this.listener = builder.listener;
        this.type = builder.type;
        // Density is truncated to an int, e.g. 2.75 becomes 2 and 1.5 becomes 1, and every
        // dp-based size below uses that whole number.
        int dp = (int) context.getResources().getDisplayMetrics().density;

        FrameLayout rootView = new FrameLayout(context);
        rootView.setBackgroundColor(builder.outSideColor);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(builder.bgColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton(context, "取消", builder.themeColor, dp);
        TextView submit = barButton(context, "确定", builder.themeColor, dp);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        contentContainer.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            // A type array shorter than FIELDS hides the fields it does not reach.
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            // Ranges: year 1900–2100, month 0–11 as Calendar counts months, day 1–31 until
            // updateDays narrows it, hour 0–23, and 0–59 for minute and second.
            wheel.setMinValue(i == 0 ? 1900 : i == 2 ? 1 : 0);
            wheel.setMaxValue(i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59);
            wheel.setWrapSelectorWheel(builder.cyclic);
            if (i == 1) {
                // Shows months as 1–12 while the stored value stays zero-based for Calendar.
                wheel.setFormatter(value -> String.valueOf(value + 1));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            unit.setTextColor(builder.textColorCenter);
            row.addView(unit);
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200 * dp));
        setDate(now);

        dialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (listener != null) {
                // listener is read at click time, so one set later through setOnTimeSelectListener
                // is used.
                listener.onTimeSelect(getSelectedCalendar().getTime(), v);
            }
            dialog.dismiss();
        });
    }

    private TextView barButton(Context context, String text, int color, int dp) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        return button;
    }

    private Calendar getSelectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        // After clear, hidden fields fall back to the calendar's defaults, so with only date
        // wheels the result is midnight at the start of the chosen day.
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                calendar.set(FIELDS[i], wheels[i].getValue());
            }
        }
        // Day is set last; if its wheel is hidden it stays 1.
        if (wheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, wheels[2].getValue());
        }
        return calendar;
    }

    /**
     * Keeps the day wheel within the chosen month.
     */
    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar calendar = getSelectedCalendar();
        // Resetting to day 1 keeps a lenient overflow from moving the month: day 31 with February
        // would resolve into March and report 31 days instead of 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // NumberPicker pulls a current value above the new maximum down to it, so 31 becomes 30
        // when April is chosen.
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(date.get(FIELDS[i]));
            }
        }
        // Called directly because setValue does not fire the change listeners that would otherwise
        // update the day range.
        updateDays();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }
}
