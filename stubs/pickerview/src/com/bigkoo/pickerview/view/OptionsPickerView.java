// Stand-in for library Android-PickerView 4.x, written from the callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen with one to three linked columns (lists) and a bar with
 * 取消, the title and 确定. Tapping an entry selects it; choosing in a column resets the columns to
 * its right to their first entry and fills them from the choice. 确定 reports the three selected
 * indexes (0 for absent columns) to the OnOptionsSelectListener and closes; 取消 just closes.
 * Entries show their toString().
 */
public class OptionsPickerView<T> {
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Context context;
    private final int textColorCenter;
    private final int contentTextSize;
    private final Dialog dialog;
    private final ListView[] columns = new ListView[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private OnDismissListener onDismissListener;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int titleColor,
                             int textColorCenter, int dividerColor, int contentTextSize) {
        this.context = context;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        int dp = (int) context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            final int column = i;
            columns[i] = new ListView(context);
            columns[i].setDivider(new ColorDrawable(dividerColor));
            columns[i].setDividerHeight(1);
            // An entry is chosen by tapping its row, while the library's wheel columns select
            // whichever entry is scrolled to the centre.
            columns[i].setOnItemClickListener((parent, view, position, id) -> select(column, position));
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, 220 * dp, 1));
        }
        root.addView(wheels);

        // This stub always shows the picker as a dialog, whereas the library by default attaches
        // it to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            dialog.dismiss();
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        refresh();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        dialog.show();
    }

    private void select(int column, int position) {
        selected[column] = position;
        for (int i = column + 1; i < selected.length; i++) {
            selected[i] = 0;
        }
        refresh();
    }

    private void refresh() {
        fill(0, options1Items);
        fill(1, options2Items == null ? null : options2Items.get(selected[0]));
        fill(2, options3Items == null ? null : options3Items.get(selected[0]).get(selected[1]));
    }

    private void fill(int column, List<?> items) {
        ListView list = columns[column];
        list.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) {
            return;
        }
        list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new ArrayList<Object>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(contentTextSize);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(position == selected[column] ? textColorCenter : TEXT_COLOR_OUT);
                return view;
            }
        });
        list.setSelection(selected[column]);
    }
}
