/*
 * Base adapter for a spinner's dropdown list. Subclasses supply the count and the items, and
 * getView draws each row as a recycled TextView. Row text comes from the converter, while the text
 * colour, background drawable and gravity come from constructor settings applied to every row. The
 * selected index is kept here for subclasses or package code; getView does not read it.
 */
package com.calledex.tenderee.seal.mvp.view.widget.spinner;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.seal.R;

public abstract class SpinnerAdapter<T> extends BaseAdapter {

    /**
     * Holds the row's TextView in the view tag so recycled rows skip findViewById.
     */
    static class ViewHolder {

        TextView textView;

        ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    private int textColor;
    private int backgroundId;

    private final SpannableConverter converter;
    private final PopUpTextAlignment alignment;

    int selectedIndex;

    /**
     * backgroundSelector is a drawable resource id that is set on each newly inflated row.
     */
    SpinnerAdapter(Context context, int textColor, int backgroundSelector,
                   SpannableConverter converter, PopUpTextAlignment alignment) {
        this.converter = converter;
        this.backgroundId = backgroundSelector;
        this.textColor = textColor;
        this.alignment = alignment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract int getCount();

    public abstract T getItemAt(int position);

    @Override
    public abstract T getItem(int position);

    void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        Context context = parent.getContext();
        int i = position;

        // A row is inflated only when no recycled view is offered, so its background is set once
        // here and kept on reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.seal_spinner_list_item, null);
            TextView textView = convertView.findViewById(R.id.text_view_spinner);

            // setBackground needs API 16, so rows on older releases get no background from here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setBackground(ContextCompat.getDrawable(context, backgroundId));
            }

            viewHolder = new ViewHolder(textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Text, colour and gravity are set on every call because a recycled row may still show
        // another position's values.
        viewHolder.textView.setText(converter.toSpannable(getItem(i)));
        viewHolder.textView.setTextColor(textColor);

        applyAlignment(viewHolder.textView);

        return convertView;
    }

    private void applyAlignment(TextView textView) {
        // Only START, END and CENTER change the gravity; any other value leaves the row's existing
        // gravity.
        switch (alignment) {
            case START:
                textView.setGravity(Gravity.START);
                break;
            case END:
                textView.setGravity(Gravity.END);
                break;
            case CENTER:
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }
    }
}
