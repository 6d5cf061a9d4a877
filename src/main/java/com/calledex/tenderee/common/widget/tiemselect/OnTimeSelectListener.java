/*
 * Receives the confirmed time and the clicked confirm button from TimePickerView.
 */
package com.calledex.tenderee.common.widget.tiemselect;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
