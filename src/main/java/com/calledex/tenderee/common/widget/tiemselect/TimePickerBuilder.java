/*
 * Holds the options that TimePickerView's constructor reads from these package-private fields.
 * Each setter returns the builder for chaining, and build() makes a new picker from the values at
 * that moment. Several setters store nothing and just return the builder.
 */
package com.calledex.tenderee.common.widget.tiemselect;

import android.content.Context;
import android.graphics.Color;

/**
 * Settings for a TimePickerView.
 */
public class TimePickerBuilder {
    final Context context;
    OnTimeSelectListener listener;
    /**
     * By default the year, month and day wheels show and the time wheels stay hidden; index i
     * matches TimePickerView's field order.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Used for both the back key and taps outside the dialog.
     */
    boolean cancelable = true;
    /**
     * Whether the wheels wrap from their last value to their first.
     */
    boolean cyclic;
    int textColorCenter = Color.BLACK;
    int themeColor = 0xFF2F6BFF;
    int bgColor = Color.WHITE;
    int outSideColor = 0x60000000;

    public TimePickerBuilder(Context context) {
        this.context = context;
    }

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Which of year, month, day, hour, minute and second are shown.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is kept, not copied. Entries past its end count as hidden, so a three-entry
        // array shows at most the date.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Same as setOutSideCancelable, under the other spelling.
     */
    public TimePickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setThemeColor(int color) {
        this.themeColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        this.outSideColor = color;
        return this;
    }

    /**
     * The picker always shows in a dialog here, so the dialog flags change nothing.
     */
    public TimePickerBuilder setDialogMode(boolean dialog) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        return this;
    }

    /**
     * The wheels are plain number pickers, so line spacing, divider and gravity are not drawn.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setDividerSpacing(int spacing) {
        return this;
    }

    public TimePickerBuilder setTextGravity(int gravity) {
        return this;
    }

    /**
     * Each call builds a separate view and dialog.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
