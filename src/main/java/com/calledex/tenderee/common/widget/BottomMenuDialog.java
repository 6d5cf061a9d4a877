/*
 * Builds a bottom-anchored menu dialog in code from a list of items each time it is shown. Callers
 * fill the list through setMenuItems, setData or addItems and set a listener through any of the
 * three setter names, then call show. show rebuilds the whole view tree and configures the window
 * before showing. Row taps dismiss first and then notify the listener; the cancel row only
 * dismisses.
 */
package com.calledex.tenderee.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A menu sliding from the bottom: one row per item (icon, title, description) and 取消. Tapping a
 * row closes the menu and reports the item.
 */
public class BottomMenuDialog extends Dialog {
    /**
     * Read only in show, so changes take effect the next time the dialog is shown.
     */
    private final List<BottomMenuItem> items = new ArrayList<>();
    private BottomMenuItemListener listener;

    public static class BottomMenuItem {
        public int iconRes;
        public String title;
        /**
         * The item's key; type holds the same value.
         */
        public int id;
        public int type;
        public String desc;

        public BottomMenuItem(int iconRes, String title, int id, String desc) {
            this.iconRes = iconRes;
            this.title = title;
            this.id = id;
            this.type = id;
            this.desc = desc;
        }
    }

    public interface BottomMenuItemListener {
        void onItemClick(BottomMenuItem item);
    }

    public BottomMenuDialog(Context context) {
        super(context);
        // Must come before any content is set, which show does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setMenuItems(BottomMenuItem... menuItems) {
        // Replaces the current items, while addItems appends to them.
        setData(Arrays.asList(menuItems));
    }

    public void addItems(BottomMenuItem... menuItems) {
        items.addAll(Arrays.asList(menuItems));
    }

    public void setData(List<BottomMenuItem> data) {
        items.clear();
        // Copies the elements, so later edits to the caller's list don't reach the menu.
        items.addAll(data);
    }

    public void setOnMenuItemClickListener(BottomMenuItemListener listener) {
        this.listener = listener;
    }

    public void setItemListener(BottomMenuItemListener listener) {
        setOnMenuItemClickListener(listener);
    }

    public void setListener(BottomMenuItemListener listener) {
        setOnMenuItemClickListener(listener);
    }

    @Override
    public void show() {
        Context context = getContext();
        // Density is truncated to an int: at 2.75 it becomes 2, so the 16dp padding comes out as
        // 32px rather than 44px.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (BottomMenuItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
            ImageView icon = new ImageView(context);
            // A zero icon leaves the image empty but keeps its 36dp slot, so titles stay aligned.
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
            }
            row.addView(icon, new LinearLayout.LayoutParams(36 * dp, 36 * dp));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(12 * dp, 0, 0, 0);
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextSize(16);
            title.setTextColor(ContextCompat.getColor(context, R.color.col_333));
            TextView desc = new TextView(context);
            desc.setText(item.desc);
            desc.setTextSize(13);
            desc.setTextColor(ContextCompat.getColor(context, R.color.col_999));
            texts.addView(title);
            texts.addView(desc);
            row.addView(texts);
            row.setOnClickListener(v -> {
                // The menu closes before the listener runs; with no listener a tap just closes it.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            root.addView(row);
        }
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(16);
        cancel.setPadding(0, 14 * dp, 0, 14 * dp);
        cancel.setOnClickListener(v -> dismiss());
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // An 8dp light gray band separates the items from 取消. With no items, only the band and 取消
        // appear.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8 * dp));
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        // A transparent window background, bottom gravity and full width let the white root span
        // the bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
