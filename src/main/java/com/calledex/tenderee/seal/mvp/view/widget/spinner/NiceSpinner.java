/*
 * A tappable text view that shows its items in a popup ListView below itself. attachDataSource,
 * also reached through setItems and setDataSource, stores the list and builds an adapter over it.
 * setSelectedIndex then marks an item and writes that item's selected-text form into the view. A
 * tap on a popup row dismisses the popup and notifies the listener but does not change the
 * selection.
 */
package com.calledex.tenderee.seal.mvp.view.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.calledex.tenderee.seal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that drops down a list of items when tapped. Picking a row only reports it to the
 * listener, with the index selected so far; the caller shows the choice with setSelectedIndex.
 * Until then the view shows its hint.
 */
public class NiceSpinner extends AppCompatTextView {
    private final ListView listView;
    private final PopupWindow popupWindow;
    /**
     * The adapter reads this field on every call, so it always reflects the list attached most
     * recently.
     */
    private List<?> items = new ArrayList<>();
    /**
     * Stays null until attachDataSource; showDropDown checks for that, but setSelectedIndex does
     * not.
     */
    private SpinnerAdapter<Object> adapter;
    /**
     * Read only when the adapter is built, so a formatter set after attachDataSource takes effect
     * at the next attach.
     */
    private SpannableConverter spinnerTextFormatter = new DefaultSpannableConverter();
    private SpannableConverter selectedTextFormatter = new DefaultSpannableConverter();
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Stays 0 until setSelectedIndex is called; the row click listener reports it as the previous
     * choice.
     */
    private int selectedIndex;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // The final true makes the popup focusable, so the list inside it receives touches.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            if (onItemSelectedListener != null) {
                // this is the spinner, because a lambda has no this of its own.
                onItemSelectedListener.onItemSelected(this, position, selectedIndex);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnClickListener(this::showDropDown);
    }

    private void showDropDown(View view) {
        // A tap before any data is attached does nothing, and the isShowing check keeps a second
        // tap from showing the popup twice.
        if (adapter != null && !popupWindow.isShowing()) {
            // The width is taken at tap time, so the list always matches the spinner's current
            // width.
            popupWindow.setWidth(getWidth());
            popupWindow.showAsDropDown(this);
        }
    }

    public void setSpinnerTextFormatter(SpannableConverter spinnerTextFormatter) {
        this.spinnerTextFormatter = spinnerTextFormatter;
    }

    public void setSelectedTextFormatter(SpannableConverter selectedTextFormatter) {
        this.selectedTextFormatter = selectedTextFormatter;
    }

    public <T> void attachDataSource(List<T> list) {
        items = list;
        // The text colour is captured when the adapter is built, so a later colour change reaches
        // the rows only after the next attach.
        adapter = new SpinnerAdapter<Object>(getContext(), getCurrentTextColor(), R.color.white, spinnerTextFormatter, PopUpTextAlignment.START) {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItemAt(int position) {
                return items.get(position);
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Same as attachDataSource.
     */
    public <T> void setItems(List<T> list) {
        attachDataSource(list);
    }

    /**
     * Same as attachDataSource.
     */
    public <T> void setDataSource(List<T> list) {
        attachDataSource(list);
    }

    /**
     * attachDataSource must have been called first, and index must lie within the items. Otherwise
     * the adapter call or items.get throws.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        adapter.setSelectedIndex(index);
        setText(selectedTextFormatter.toSpannable(items.get(index)));
    }

    public void setOnSpinnerItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
